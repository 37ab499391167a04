/*
 * Mutable parameter holder for the quote request sent from the demand fleet list. Setters store
 * each id, amount or remark unchanged, and getters return it. Nothing enforces the fields that the
 * existing comments mark as required, so a caller must set vehicle_demand_gid and
 * vehicle_quotation_car_gid itself.
 */
package www.lvchehui.com.carteam.request.vm;

/**
 *  车调：需求车队列表的 “报价”，请求报价接口的参数
 */
public class InnerQuoteParams {
    /**
     * “员工操作指定车辆调度”时，需要传递此参数
     */
    private String cars_gid;
    /**
     * 副司机，适用于 “员工操作指定车辆调度”
     */
    private String child_drivers_gid;

    /**
     * The main driver id, paired with child_drivers_gid for the second driver; it is stored as a
     * String with no check that the two ids differ.
     */
    private String drivers_gid;
    /**
     * 报单时司机小计金额
     */
    private String drivers_pay_money;
    /**
     * 司机报单时的主司机薪酬
     */
    private String drivers_salary;
    /**
     * 报单车队收款金额
     */
    private String motorcade_money;

    /**
     * 报单时的备注
     */
    private String sales_remark;
    /**
     * Identifies the demand detail row being quoted; unlike vehicle_demand_gid it has no required
     * note, and it starts as null like every other field.
     */
    private String vehicle_demand_detail_gid;
    /**
     * required（必填）  适用于 “员工操作指定车辆调度”
     */
    private String vehicle_demand_gid;

    /**
     * required（必填）  适用于 “员工操作指定车辆调度”
     */
    private String vehicle_quotation_car_gid;

    public String getCars_gid() {
        return cars_gid;
    }

    public String getChild_drivers_gid() {
        return child_drivers_gid;
    }

    public String getDrivers_gid() {
        return drivers_gid;
    }

    /**
     * Amounts such as this one, drivers_salary and motorcade_money are Strings, so they are passed
     * on as text with no parsing, no rounding and no check that they add up.
     */
    public String getDrivers_pay_money() {
        return drivers_pay_money;
    }

    public String getDrivers_salary() {
        return drivers_salary;
    }

    public String getMotorcade_money() {
        return motorcade_money;
    }

    public String getSales_remark() {
        return sales_remark;
    }

    public String getVehicle_demand_detail_gid() {
        return vehicle_demand_detail_gid;
    }

    /**
     * Returns null if never set, even though quoting for a specified vehicle needs this value.
     */
    public String getVehicle_demand_gid() {
        return vehicle_demand_gid;
    }

    public String getVehicle_quotation_car_gid() {
        return vehicle_quotation_car_gid;
    }

    public void setCars_gid(String cars_gid) {
        this.cars_gid = cars_gid;
    }

    public void setChild_drivers_gid(String child_drivers_gid) {
        this.child_drivers_gid = child_drivers_gid;
    }

    public void setDrivers_gid(String drivers_gid) {
        this.drivers_gid = drivers_gid;
    }

    public void setDrivers_pay_money(String drivers_pay_money) {
        this.drivers_pay_money = drivers_pay_money;
    }

    public void setDrivers_salary(String drivers_salary) {
        this.drivers_salary = drivers_salary;
    }

    public void setMotorcade_money(String motorcade_money) {
        this.motorcade_money = motorcade_money;
    }

    public void setSales_remark(String sales_remark) {
        this.sales_remark = sales_remark;
    }

    public void setVehicle_demand_detail_gid(String vehicle_demand_detail_gid) {
        this.vehicle_demand_detail_gid = vehicle_demand_detail_gid;
    }

    public void setVehicle_demand_gid(String vehicle_demand_gid) {
        this.vehicle_demand_gid = vehicle_demand_gid;
    }

    public void setVehicle_quotation_car_gid(String vehicle_quotation_car_gid) {
        this.vehicle_quotation_car_gid = vehicle_quotation_car_gid;
    }
}
