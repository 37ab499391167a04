/*
 * Response body that XbcResultParser fills: the inherited BaseBean fields plus resData, a list of
 * IntegralItemEntity score items.
 */
package www.lvchehui.com.carteam.bean;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.IntegralItemEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class MotorcadeScoreGetListBean extends BaseBean {
    public List<IntegralItemEntity> resData;
}
