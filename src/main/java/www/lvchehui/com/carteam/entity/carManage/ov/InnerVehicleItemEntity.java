/*
 * Keeps one vehicle row: public fields take the received data and the drivers_list. Private fields
 * behind accessors carry the selected and immutable flags, a timeline list, and money and remark
 * text. toString reports only the scalar fields.
 */
package www.lvchehui.com.carteam.entity.carManage.ov;

import java.io.Serializable;
import java.util.List;

import www.lvchehui.com.carteam.entity.CarsStatusHourListEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;

public class InnerVehicleItemEntity implements Serializable {

// ------------------------------ FIELDS ------------------------------

    //原始数据接收
    public String motorcade_gid;
    public int seat_number_just;
    public String vehicle_model;
    public String plate_number;
    public int demand_nums;

    //用做筛选 es:这辆车对应的驾驶员信息（可能为多个驾驶员始发地型号）
    public List<VmDriverItemEntity> drivers_list;

    //用做匹配使用
    public String gid;
    /**
     * Both flags start false until setSelected or setImmutable is called; isSelected and
     * isImmutable read them back unchanged.
     */
    private boolean mIsSelected;//是否在编辑模式下被选中
    private boolean mIsImmutable;//是否可编辑，即集团内车辆信息当前可编辑，集团外车辆信息当前不可编辑
    private List<CarsStatusHourListEntity> cars_status_hour_list;//时间轴使用
    //添加自定义字段
    private String motorcade_money;//车费
    private String drivers_pay_money;//驾驶员工资
    private String sales_remark;//备注

/* --------------------- GETTER / SETTER METHODS --------------------- */

    public List<CarsStatusHourListEntity> getCars_status_hour_list() {
        return cars_status_hour_list;
    }

    public String getDrivers_pay_money() {
        return drivers_pay_money;
    }

    public String getMotorcade_money() {
        return motorcade_money;
    }

    public String getSales_remark() {
        return sales_remark;
    }

    public boolean isImmutable() {
        return mIsImmutable;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setCars_status_hour_list(List<CarsStatusHourListEntity> cars_status_hour_list) {
        this.cars_status_hour_list = cars_status_hour_list;
    }

    public void setDrivers_pay_money(String drivers_pay_money) {
        this.drivers_pay_money = drivers_pay_money;
    }

    public void setImmutable(boolean immutable) {
        mIsImmutable = immutable;
    }

    public void setMotorcade_money(String motorcade_money) {
        this.motorcade_money = motorcade_money;
    }

    public void setSales_remark(String sales_remark) {
        this.sales_remark = sales_remark;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    /* -------------------------- OTHER METHODS -------------------------- */
    @Override
    public String toString() {
        // Leaves out drivers_list and cars_status_hour_list, so printing an item never walks those
        // lists.
        return "InnerVehicleItemEntity{" +
                "motorcade_gid='" + motorcade_gid + '\'' +
                ", seat_number_just=" + seat_number_just +
                ", vehicle_model='" + vehicle_model + '\'' +
                ", plate_number='" + plate_number + '\'' +
                ", demand_nums=" + demand_nums +
                ", gid='" + gid + '\'' +
                ", mIsSelected=" + mIsSelected +
                ", mIsImmutable=" + mIsImmutable +
                ", motorcade_money='" + motorcade_money + '\'' +
                ", drivers_pay_money='" + drivers_pay_money + '\'' +
                ", sales_remark='" + sales_remark + '\'' +
                '}';
    }
}
