/*
 * Holds one withdrawal application record: user, money, account, type codes, card gid, serial,
 * status and gid. All fields are strings, so status codes such as 0, 1 and 2 arrive as text, and
 * toString prints each one quoted.
 */
package www.lvchehui.com.carteam.entity;

public class WithdrawApplySucceedEntity {
    /**
     * users_gid : '' // 用户gid,
     * money : '' // 提现金额,
     * account : '' // 银行账号,
     * apply_type : '' // 提现类型 1普通提现 2用户保证金提现,
     * users_type : '' // 用户类型 1车方 2需方,
     * card_gid : '',
     * apply_serial : '',
     * status : '' //  0待审核 1已审核 2已驳回
     * gid : '',
     */
    public String users_gid;
    public String money;
    public String account;
    public String apply_type;
    public String users_type;
    public String card_gid;
    public String apply_serial;
    /**
     * Compare as text, for example "0".equals(status), because comparing it with an int will not
     * compile.
     */
    public String status;
    public String gid;

    @Override
    public String toString() {
        return "WithdrawApplySucceedEntity{" +
                "users_gid='" + users_gid + '\'' +
                ", money='" + money + '\'' +
                ", account='" + account + '\'' +
                ", apply_type='" + apply_type + '\'' +
                ", users_type='" + users_type + '\'' +
                ", card_gid='" + card_gid + '\'' +
                ", apply_serial='" + apply_serial + '\'' +
                ", status='" + status + '\'' +
                ", gid='" + gid + '\'' +
                '}';
    }
}
