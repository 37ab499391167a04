/*
 * Holds one deposit account movement with its user, money, amount, direction type, source type,
 * description and the linked order or withdrawal gid. Every field is a String except type, which
 * is an int, so an unset type reads 0 rather than null.
 */
package www.lvchehui.com.carteam.entity;

public class WarrantyFlowEntity {
    /**
     * gid : '',
     * add_time : '',
     * update_time : '',
     * create_user : '',
     * update_user : '',
     * status : '',
     * users_gid : '',
     * money: '',
     * type: ''  1收入2支出,
     * amount: '',  支持浮点
     * source_type: '' 1活动保证金,
     * description: '操作描述,
     * demand_gid: '' // 保证金充值时为空或则为订单id,
     * apply_cash_gid: '' // 提现时为提现申请id
     */
    public String gid;
    public String add_time;
    public String update_time;
    public String create_user;
    public String update_user;
    public String status;
    public String users_gid;
    public String money;
    /**
     * Checked against the documented codes 1 and 2; 0 is the default when nothing assigns it.
     */
    public int type;
    /**
     * amount is a String, so a fractional value keeps its exact text until something parses it.
     */
    public String amount;
    public String source_type;
    public String description;
    public String demand_gid;
    public String apply_cash_gid;

    /**
     * Prints every declared field in declaration order.
     */
    @Override
    public String toString() {
        return "WarrantyFlowEntity{" +
                "gid='" + gid + '\'' +
                ", add_time=" + add_time +
                ", update_time=" + update_time +
                ", create_user=" + create_user +
                ", update_user=" + update_user +
                ", status='" + status + '\'' +
                ", users_gid='" + users_gid + '\'' +
                ", money='" + money + '\'' +
                ", type=" + type +
                ", amount='" + amount + '\'' +
                ", source_type='" + source_type + '\'' +
                ", description='" + description + '\'' +
                ", demand_gid='" + demand_gid + '\'' +
                ", apply_cash_gid='" + apply_cash_gid + '\'' +
                '}';
    }
}
