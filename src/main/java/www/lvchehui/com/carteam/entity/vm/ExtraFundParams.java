/*
 * Mutable holder for the parameters of one extra-fund entry, filled through setters and read back
 * through getters. Nothing here validates or converts values. The no-argument constructor leaves
 * every field null, including the numeric ones, because they are all boxed (Integer, Long) or
 * String. A caller must therefore check a field for null before unboxing it.
 */
package www.lvchehui.com.carteam.entity.vm;

public class ExtraFundParams {

    private Integer back_type;
    private String car_gid;
    private Integer channel_type;
    private String driver_gid;
    /**
     * Boxed Long, so "not set" stays null rather than 0. Calling getExpect_settle_time() into a
     * primitive long throws NullPointerException while the field is unset.
     */
    private Long expect_settle_time;
    private Integer flow_type;
    private String img_attachment;
    private String out_data;
    private Integer out_type;
    private String receivables_account_gid;
    private String receivables_account_type;
    private String remarks;
    /**
     * Kept as a String rather than a number, so its format is not checked here. Any arithmetic on
     * it needs an explicit parse, which fails on null or on non-numeric text.
     */
    private String total_money;
    /**
     * Field names are snake_case. If these objects are serialized by field name, as Gson does by
     * default, renaming a field changes its key.
     */
    private String vehicle_demand_gid;

    public ExtraFundParams() {

    }

    public Integer getBack_type() {
        return this.back_type;
    }

    public String getCar_gid() {
        return this.car_gid;
    }

    public Integer getChannel_type() {
        return this.channel_type;
    }

    public String getDriver_gid() {
        return this.driver_gid;
    }

    public Long getExpect_settle_time() {
        return this.expect_settle_time;
    }

    public Integer getFlow_type() {
        return this.flow_type;
    }

    public String getImg_attachment() {
        return this.img_attachment;
    }

    public String getOut_data() {
        return this.out_data;
    }

    public Integer getOut_type() {
        return this.out_type;
    }

    public String getReceivables_account_gid() {
        return this.receivables_account_gid;
    }

    public String getReceivables_account_type() {
        return this.receivables_account_type;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public String getTotal_money() {
        return this.total_money;
    }

    public String getVehicle_demand_gid() {
        return this.vehicle_demand_gid;
    }

    /**
     * Setters store the given reference as is, with no checks, so null is accepted and clears the
     * field.
     */
    public void setBack_type(Integer back_type) {
        this.back_type = back_type;
    }

    public void setCar_gid(String car_gid) {
        this.car_gid = car_gid;
    }

    public void setChannel_type(Integer channel_type) {
        this.channel_type = channel_type;
    }

    public void setDriver_gid(String driver_gid) {
        this.driver_gid = driver_gid;
    }

    public void setExpect_settle_time(Long expect_settle_time) {
        this.expect_settle_time = expect_settle_time;
    }

    public void setFlow_type(Integer flow_type) {
        this.flow_type = flow_type;
    }

    public void setImg_attachment(String img_attachment) {
        this.img_attachment = img_attachment;
    }

    public void setOut_data(String out_data) {
        this.out_data = out_data;
    }

    public void setOut_type(Integer out_type) {
        this.out_type = out_type;
    }

    public void setReceivables_account_gid(String receivables_account_gid) {
        this.receivables_account_gid = receivables_account_gid;
    }

    public void setReceivables_account_type(String receivables_account_type) {
        this.receivables_account_type = receivables_account_type;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setVehicle_demand_gid(String vehicle_demand_gid) {
        this.vehicle_demand_gid = vehicle_demand_gid;
    }
}
