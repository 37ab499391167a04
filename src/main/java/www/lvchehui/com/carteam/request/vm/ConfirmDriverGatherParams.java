/*
 * Mutable parameter holder for confirming a driver's collected payment. Callers fill it through
 * the setters and read it back through the getters. No method checks, converts or links one field
 * to another. Every field starts as null, so any value that is never set is still null when the
 * object is read.
 */
package www.lvchehui.com.carteam.request.vm;

/**
 * 确认司机回款
 */
public class ConfirmDriverGatherParams {
    private Integer back_type;
    /**
     * Money amounts here and in money and receivables are kept as String, so this class does no
     * numeric parsing or rounding and passes the text on exactly as set.
     */
    private String drivers_back_money;
    private Integer drivers_back_type;
    private String gendan_confirm_attachment;
    private String gendan_confirm_remarks;
    /**
     * This is a nullable Integer rather than int, so an unset confirmation flag can be told apart
     * from an explicit value such as 0.
     */
    private Integer gendan_is_confirm;
    private String money;
    private String receivables;
    private Integer receivables_type;
    /**
     * Identifies the demand flow record that this confirmation belongs to; like every other field
     * it has no default and stays null until set.
     */
    private String vehicle_demand_flow_gid;

    public Integer getBack_type() {
        return back_type;
    }

    public String getDrivers_back_money() {
        return drivers_back_money;
    }

    public Integer getDrivers_back_type() {
        return drivers_back_type;
    }

    public String getGendan_confirm_attachment() {
        return gendan_confirm_attachment;
    }

    public String getGendan_confirm_remarks() {
        return gendan_confirm_remarks;
    }

    public Integer getGendan_is_confirm() {
        return gendan_is_confirm;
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

    public String getVehicle_demand_flow_gid() {
        return vehicle_demand_flow_gid;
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

    public void setGendan_confirm_attachment(String gendan_confirm_attachment) {
        this.gendan_confirm_attachment = gendan_confirm_attachment;
    }

    public void setGendan_confirm_remarks(String gendan_confirm_remarks) {
        this.gendan_confirm_remarks = gendan_confirm_remarks;
    }

    public void setGendan_is_confirm(Integer gendan_is_confirm) {
        this.gendan_is_confirm = gendan_is_confirm;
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

    public void setVehicle_demand_flow_gid(String vehicle_demand_flow_gid) {
        this.vehicle_demand_flow_gid = vehicle_demand_flow_gid;
    }
}
