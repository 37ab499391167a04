/*
 * Holds the record returned after submitting a recharge, with a getter and setter for each of its
 * ten private fields as described in the field notes below.
 */
package www.lvchehui.com.carteam.entity.wallet;

public class SubmitRechargeResponse {

    /**
     *  "add_time": int, //添加时间
     *     "amount": string, //充值金额
     *     "create_user": int, //操作人id
     *     "describe": string, //充值描述
     *     "gid": string,
     *     "name": string, //充值标题
     *     "serial": string, //线下支付的单号
     *     "status": int, //充值状态
     *     "update_time": int, //修改时间
     *     "users_gid": string //用户id
     */
    private int add_time;
    /**
     * amount is text, so it must be parsed before any arithmetic, and its formatting is kept
     * exactly as set.
     */
    private String amount;
    /**
     * create_user, status and the two times are int, so they read as 0 when never set.
     */
    private int create_user;
    private String describe;
    private String gid;
    private String name;
    private String serial;
    /**
     * status is an int code; this class defines no named values for it.
     */
    private int status;
    private int update_time;
    private String users_gid;

    /**
     * Getters return stored values unchanged; String fields read as null when never set.
     */
    public int getAdd_time() {
        return add_time;
    }

    public String getAmount() {
        return amount;
    }

    public int getCreate_user() {
        return create_user;
    }

    public String getDescribe() {
        return describe;
    }

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getSerial() {
        return serial;
    }

    public int getStatus() {
        return status;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public String getUsers_gid() {
        return users_gid;
    }

    /**
     * Setters store what they are given without checks, so empty or negative values pass through.
     */
    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public void setUsers_gid(String users_gid) {
        this.users_gid = users_gid;
    }
}
