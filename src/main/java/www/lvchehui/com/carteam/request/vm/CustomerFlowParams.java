/*
 * Mutable form object for adding a follow-up flow record. Setters store each value as given,
 * getters return it, and toString joins every field into one line for logging or debugging.
 * Nothing validates or cross-checks the fields, and each starts as null. Money is held as a boxed
 * Double with two setters, one taking Double and one taking double, and expect_settle_time is a
 * boxed Long, so both can stay unset.
 */
package www.lvchehui.com.carteam.request.vm;

/**
 * 添加跟单记录的表单对象
 */
public class CustomerFlowParams {
    private String account_remark;
    private String account_type;
    private Integer back_type;
    private String bank_name;
    /**
     * This is a boxed Long, so an unset settle time stays null; the class does not say what unit
     * the number is in.
     */
    private Long expect_settle_time;
    private String img_attachment;
    /**
     * This is the only numeric amount among the fields, and it is a Double that can hold null;
     * receivables, by contrast, is a String.
     */
    private Double money;
    private String number;
    private String number_name;
    private String number_type;
    /**
     * Kept as String, so any amount or text stored here is passed along without parsing.
     */
    private String receivables;
    private Integer receivables_type;
    private String remarks;
    private String types;
    private String vehicle_demand_flow_gid;
    private String vehicle_demand_gid;

    public String getAccount_remark() {
        return account_remark;
    }

    public String getAccount_type() {
        return account_type;
    }

    public Integer getBack_type() {
        return back_type;
    }

    public String getBank_name() {
        return bank_name;
    }

    public Long getExpect_settle_time() {
        return expect_settle_time;
    }

    public String getImg_attachment() {
        return img_attachment;
    }

    /**
     * Returns null while money is unset.
     */
    public Double getMoney() {
        return money;
    }

    public String getNumber() {
        return number;
    }

    public String getNumber_name() {
        return number_name;
    }

    public String getNumber_type() {
        return number_type;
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

    public String getTypes() {
        return types;
    }

    public String getVehicle_demand_flow_gid() {
        return vehicle_demand_flow_gid;
    }

    public String getVehicle_demand_gid() {
        return vehicle_demand_gid;
    }

    public void setAccount_remark(String account_remark) {
        this.account_remark = account_remark;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public void setBack_type(Integer back_type) {
        this.back_type = back_type;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setExpect_settle_time(Long expect_settle_time) {
        this.expect_settle_time = expect_settle_time;
    }

    public void setImg_attachment(String img_attachment) {
        this.img_attachment = img_attachment;
    }

    /**
     * Takes a boxed Double, so passing null puts money back into its unset state.
     */
    public void setMoney(Double money) {
        this.money = money;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumber_name(String number_name) {
        this.number_name = number_name;
    }

    public void setNumber_type(String number_type) {
        this.number_type = number_type;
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

    public void setTypes(String types) {
        this.types = types;
    }

    public void setVehicle_demand_flow_gid(String vehicle_demand_flow_gid) {
        this.vehicle_demand_flow_gid = vehicle_demand_flow_gid;
    }

    public void setVehicle_demand_gid(String vehicle_demand_gid) {
        this.vehicle_demand_gid = vehicle_demand_gid;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field prints as the word null instead
        // of failing. expect_settle_time is wrapped in quotes like the String fields even though
        // it is a Long, so an empty object prints money=null but expect_settle_time='null'.
        return "CustomerFlowParams{" +
                "vehicle_demand_gid='" + vehicle_demand_gid + '\'' +
                ", vehicle_demand_flow_gid='" + vehicle_demand_flow_gid + '\'' +
                ", types='" + types + '\'' +
                ", money=" + money +
                ", back_type=" + back_type +
                ", receivables_type=" + receivables_type +
                ", receivables='" + receivables + '\'' +
                ", account_type='" + account_type + '\'' +
                ", account_remark='" + account_remark + '\'' +
                ", remarks='" + remarks + '\'' +
                ", img_attachment='" + img_attachment + '\'' +
                ", number_type='" + number_type + '\'' +
                ", number='" + number + '\'' +
                ", number_name='" + number_name + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", expect_settle_time='" + expect_settle_time + '\'' +
                '}';
    }

    /**
     * Overload for a primitive argument. The double is autoboxed into the Double field, so after
     * this call getMoney can no longer return null. A literal such as 12.5 resolves to this
     * overload, while a Double variable resolves to the boxed setter.
     */
    public void setMoney(double money) {
        this.money = money;
    }
}
