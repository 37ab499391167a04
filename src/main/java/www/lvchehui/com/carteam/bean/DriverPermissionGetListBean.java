/*
 * Response model that XbcResultParser fills, as named by @HttpResponse, with a list of
 * DriverPermissionGetListEntity in resData.
 */
package www.lvchehui.com.carteam.bean;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.DriverPermissionGetListEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class DriverPermissionGetListBean extends BaseBean{

   public  List<DriverPermissionGetListEntity> resData;
}
