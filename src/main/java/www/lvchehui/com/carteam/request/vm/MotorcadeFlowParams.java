package www.lvchehui.com.carteam.request.vm;

/**
 * Plain holder with no toMap and no checks. Each field stays null until its setter runs, so a
 * sender can tell an untouched field from 0 or "".
 */
public class MotorcadeFlowParams {

    private String account_remark;
    private String account_type;

    /**
     * back_type and receivables_type are Integer, while the account, bank and number fields are
     * strings. No field is converted or checked against the others.
     */
    private Integer back_type;

    private String bank_name;

    /**
     * Boxed Long: null when unset. Unboxing it to long while it is null throws
     * NullPointerException.
     */
    private Long expect_settle_time;
    private Integer receivables_type;
    private String number;
    private String number_name;
    private String number_type;
    /**
     * Both gids are plain strings, and no format check is done here.
     */
    private String vehicle_demand_gid;
    private String vehicle_motorcade_gid;

    private String img_attachment;
    /**
     * money and receivables are strings, so amounts reach the sender unparsed and unrounded.
     */
    private String money;
    private String receivables;
    private String remarks;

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

    public String getMoney() {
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

    public String getVehicle_demand_gid() {
        return vehicle_demand_gid;
    }

    public String getVehicle_motorcade_gid() {
        return vehicle_motorcade_gid;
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

    public void setMoney(String money) {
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

    public void setVehicle_demand_gid(String vehicle_demand_gid) {
        this.vehicle_demand_gid = vehicle_demand_gid;
    }

    public void setVehicle_motorcade_gid(String vehicle_motorcade_gid) {
        this.vehicle_motorcade_gid = vehicle_motorcade_gid;
    }
}
