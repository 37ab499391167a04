/*
 * Deposit details for an order: the quote and flow amounts as Strings, the first customer payment
 * and its type, the first_status and is_settle flags, and the related user and flow ids.
 */
package www.lvchehui.com.carteam.entity.vm;

public class VmOrderDepositDetailEntity {

    public String quote_money;
    public String vehicle_users_gid;
    public String vehicle_demand_flow_gid;
    public String money;
    public String no_tell_money; // 未通知金额
    public String types;
    public String first_pay_money;  // 该订单的第一笔客收金额
    public int first_pay_type;
    public int first_status;
    public int is_settle;
    public String identity_users_gid;
}
