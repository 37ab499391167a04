/*
 * Response model parsed by XbcResultParser per @HttpResponse that holds DriverPermissionItemEntity
 * records in resData; toString prints the list through each element's own toString and omits the
 * inherited BaseBean fields.
 */
package www.lvchehui.com.carteam.bean;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.DriverPermissionItemEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class DriverPermissionResultBean extends  BaseBean{
   public List<DriverPermissionItemEntity> resData;

    @Override
    public String toString() {
        return "DriverPermissionResultBean{" +
                "resData=" + resData +
                '}';
    }
}
