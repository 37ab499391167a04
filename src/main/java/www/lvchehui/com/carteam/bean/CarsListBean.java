/*
 * Response model that XbcResultParser fills, via @HttpResponse, with a list of CarsGetListEntity
 * in resData.
 */
package www.lvchehui.com.carteam.bean;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.CarsGetListEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class CarsListBean extends BaseBean{
    public List<CarsGetListEntity> resData;
}
