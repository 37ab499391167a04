/*
 * Response model parsed by XbcResultParser that holds one DemandDetailEntity in resData.
 */
package www.lvchehui.com.carteam.bean;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.DemandDetailEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class DemandBean extends BaseBean {

    public DemandDetailEntity resData;

    @Override
    public String toString() {
        // The printed label is OrderDemandVehicleDetailDemandEntity rather than this class's name,
        // so search logs for that text.
        return "OrderDemandVehicleDetailDemandEntity{" +
                "resData=" + resData +
                '}';
    }
}
