/*
 * Holds one fund-detail record as plain mutable fields, each with a getter and setter that only
 * read or write it, so the class enforces no rule of its own. Setters can be called in any order,
 * and any field may be left unset. Fields declared int fall back to 0 when unset, while money is a
 * boxed Double and reads as null instead.
 */
package www.lvchehui.com.carteam.entity.wallet.newVer;

public class FundDetailDealNewResponse {

    private String account;
    private String add_time;
    private String apply_cash_gid;
    private String apply_serial;
    //源资金表状态(5成功,4失败,6转账处理中,7返还中,8待入账,9待返还)
    private int apply_status;
    private int apply_type;
    private String car_info;
    //资金详情卡片id
    private Object card_gid;
    /**
     * Boxed Double: getMoney can return null, so unboxing it without a check throws
     * NullPointerException.
     */
    private Double money;
    private int source_type;
    private String users_gid;
    private int users_type;

    public String getAccount() {
        return account;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getApply_cash_gid() {
        return apply_cash_gid;
    }

    public String getApply_serial() {
        return apply_serial;
    }

    public int getApply_status() {
        return apply_status;
    }

    public int getApply_type() {
        return apply_type;
    }

    public String getCar_info() {
        return car_info;
    }

    public Object getCard_gid() {
        return card_gid;
    }

    public Double getMoney() {
        return money;
    }

    public int getSource_type() {
        return source_type;
    }

    public String getUsers_gid() {
        return users_gid;
    }

    public int getUsers_type() {
        return users_type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setApply_cash_gid(String apply_cash_gid) {
        this.apply_cash_gid = apply_cash_gid;
    }

    public void setApply_serial(String apply_serial) {
        this.apply_serial = apply_serial;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public void setCar_info(String car_info) {
        this.car_info = car_info;
    }

    public void setCard_gid(Object card_gid) {
        this.card_gid = card_gid;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public void setUsers_gid(String users_gid) {
        this.users_gid = users_gid;
    }

    public void setUsers_type(int users_type) {
        this.users_type = users_type;
    }
}
