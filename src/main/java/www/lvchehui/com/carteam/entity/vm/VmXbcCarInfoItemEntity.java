/*
 * Serializable record of one car and its driver within a quotation. A nested VehicleQuotationCar
 * holds that car's quotation gid and driver-notice status.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class VmXbcCarInfoItemEntity implements Serializable {

    public String gid; //车辆gid
    public String quotation_gid; // 报价
    public String plate_number; // 车牌号
    public String vehicle_model;// 车型
    public String true_name; //司机姓名
    public String drivers_tmp_gid;
    public String phone;
    public String phone_x;
    public String isuse;
    public int drivers_type; // 0 自派单，1 仲裁系统派单
    public int seat_number_just;
    public VehicleQuotationCar vehicle_quotation_car;

    /**
     * An inner, non-static class, so each instance keeps a reference to its enclosing
     * VmXbcCarInfoItemEntity, and serializing it also serializes that outer object.
     */
    public class VehicleQuotationCar implements Serializable {
        public String gid;
        public int notice_driver_status;

    }
}
