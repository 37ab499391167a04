/*
 * Response model parsed by XbcResultParser per @HttpResponse, whose resData holds
 * RealTimeItemEntity records; toString prints only resData and leaves out the inherited BaseBean
 * fields.
 */
package www.lvchehui.com.carteam.bean;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.RealTimeItemEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class DemandDealsListBean extends BaseBean{

    public List<RealTimeItemEntity> resData;

    @Override
    public String toString() {
        return "DemandDealsListBean{" +
                "resData=" + resData +
                '}';
    }
}
