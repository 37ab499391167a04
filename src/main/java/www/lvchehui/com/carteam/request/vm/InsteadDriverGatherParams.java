package www.lvchehui.com.carteam.request.vm;

/**
 * Plain holder with no toMap, so whatever sends it decides which fields go out. Every field is a
 * reference type and stays null until its setter runs.
 */
public class InsteadDriverGatherParams {

    /**
     * Integer, not int: an unset type stays null and is never confused with 0.
     */
    private Integer back_type;
    /**
     * 返还给司机金额
     */
    private String drivers_back_money;
    private Integer drivers_back_type;
    private String img_attachment;
    /**
     * 代收车队
     */
    private String money;
    /**
     * money, drivers_back_money and receivables are strings. Nothing in this class parses, rounds
     * or checks them as amounts.
     */
    private String receivables;
    private Integer receivables_type;
    private String remarks;
    private String vehicle_demand_flow_gid;
    private String vehicle_quotation_car_gid;

    public Integer getBack_type() {
        return back_type;
    }

    public String getDrivers_back_money() {
        return drivers_back_money;
    }

    public Integer getDrivers_back_type() {
        return drivers_back_type;
    }

    public String getImg_attachment() {
        return img_attachment;
    }

    public String getMoney() {
        return money;
    }

    public String getReceivables() {
        return receivables;
    }

    public Integer getReceivables_type() {
        return receivables_type;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getVehicle_demand_flow_gid() {
        return vehicle_demand_flow_gid;
    }

    public String getVehicle_quotation_car_gid() {
        return vehicle_quotation_car_gid;
    }

    public void setBack_type(Integer back_type) {
        this.back_type = back_type;
    }

    public void setDrivers_back_money(String drivers_back_money) {
        this.drivers_back_money = drivers_back_money;
    }

    public void setDrivers_back_type(Integer drivers_back_type) {
        this.drivers_back_type = drivers_back_type;
    }

    public void setImg_attachment(String img_attachment) {
        this.img_attachment = img_attachment;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setReceivables(String receivables) {
        this.receivables = receivables;
    }

    public void setReceivables_type(Integer receivables_type) {
        this.receivables_type = receivables_type;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setVehicle_demand_flow_gid(String vehicle_demand_flow_gid) {
        this.vehicle_demand_flow_gid = vehicle_demand_flow_gid;
    }

    public void setVehicle_quotation_car_gid(String vehicle_quotation_car_gid) {
        this.vehicle_quotation_car_gid = vehicle_quotation_car_gid;
    }
}
