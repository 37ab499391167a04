package www.lvchehui.com.carteam.request.vm;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

import www.lvchehui.com.carteam.request.IParams;

/**
 * Serializable. All three fields are strings, so no field needs special handling when written out.
 */
public class OrderInnerDriverParams implements IParams,Serializable {

    /**
     * Fills only name and phone. driverGid stays null, so toMap on this instance returns an empty
     * map.
     */
    public static OrderInnerDriverParams mock() {
        OrderInnerDriverParams orderInnerDriverParams = new OrderInnerDriverParams();
        orderInnerDriverParams.driverName = "张师傅";
        orderInnerDriverParams.driverPhone = "13800000000";
        return orderInnerDriverParams;
    }

    private String driverGid;

    private String driverName;

    private String driverPhone;

    public String getDriverGid() {
        return driverGid;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverGid(String driverGid) {
        this.driverGid = driverGid;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    @Override
    public HashMap<String, String> toMap() {
        // Only driverGid is sent, under the key drivers_gid, and name and phone never reach the
        // map. A null or empty gid gives an empty map.
        HashMap<String,String> map = new HashMap<>(3);
        if (!TextUtils.isEmpty(driverGid)){
            map.put("drivers_gid",driverGid);
        }
        return map;
    }
}
