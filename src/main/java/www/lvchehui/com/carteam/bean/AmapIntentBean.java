/*
 * Serializable holder with public fields for the passenger, quotation, order and driver ids, the
 * plate number, and the driver's name and phone.
 */
package www.lvchehui.com.carteam.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述：切换到另一个页面时保留的必要信息实体
 */
public class AmapIntentBean implements Serializable {
    public String passenger_gid;
    public String quotation_gid;
    public String order_gid;
    public String driver_gid;
    public String plate_number;
    public String driver_name;
    public String driver_phone;
    /**
     * 存储多个司机gid
     */
    public ArrayList<String> driver_gid_list = new ArrayList<>();
    /**
     * 当前订单分单是否是自己的单子
     */
    public boolean isThisOrderDriver;

    @Override
    public String toString() {
        // Leaves driver_name and driver_phone out of the text.
        return "AmapIntentBean{" +
                "passenger_gid='" + passenger_gid + '\'' +
                ", quotation_gid='" + quotation_gid + '\'' +
                ", order_gid='" + order_gid + '\'' +
                ", driver_gid='" + driver_gid + '\'' +
                ", plate_number='" + plate_number + '\'' +
                ", driver_gid_list=" + driver_gid_list +
                ", isThisOrderDriver=" + isThisOrderDriver +
                '}';
    }
}
