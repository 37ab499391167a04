/*
 * Response model parsed by XbcResultParser per @HttpResponse that carries a single
 * DriverGroupDataEntity in resData; toString shows only that entity, through the entity's own
 * toString.
 */
package www.lvchehui.com.carteam.bean;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.DriverGroupDataEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class DriverGroupDataBean extends BaseBean {

    public DriverGroupDataEntity resData;

    @Override
    public String toString() {
        return "DriverGroupDataBean{" +
                "resData=" + resData +
                '}';
    }
}
