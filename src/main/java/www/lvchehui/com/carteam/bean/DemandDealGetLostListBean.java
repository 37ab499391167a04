/*
 * Response model that XbcResultParser fills, as @HttpResponse names it, with a list of
 * DemandDealGetLostListEntity in resData.
 */
package www.lvchehui.com.carteam.bean;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.DemandDealGetLostListEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class DemandDealGetLostListBean extends BaseBean{

    public List<DemandDealGetLostListEntity> resData;
}
