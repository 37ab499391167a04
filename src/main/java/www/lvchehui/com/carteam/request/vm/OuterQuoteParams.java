package www.lvchehui.com.carteam.request.vm;

/**
 * Plain holder with no toMap and no checks. All eleven fields are strings, including the amounts,
 * so nothing is parsed, rounded or compared here. An unset field stays null.
 */
public class OuterQuoteParams {
    private String cars_gid;
    /**
     * child_drivers_gid and drivers_gid are independent fields, and nothing here ties one to the
     * other.
     */
    private String child_drivers_gid;
    private String drivers_gid;
    /**
     * drivers_pay_money, drivers_salary and motorcade_money are held separately. No total or
     * difference is derived from them in this class.
     */
    private String drivers_pay_money;
    private String drivers_salary;
    private String motorcade_gid;
    private String motorcade_money;
    private String sales_remark;
    private String vehicle_demand_detail_gid;
    private String vehicle_demand_gid;
    /**
     * 车型报价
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

    public String getDrivers_pay_money() {
        return drivers_pay_money;
    }

    public String getDrivers_salary() {
        return drivers_salary;
    }

    public String getMotorcade_gid() {
        return motorcade_gid;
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

    public void setMotorcade_gid(String motorcade_gid) {
        this.motorcade_gid = motorcade_gid;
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
