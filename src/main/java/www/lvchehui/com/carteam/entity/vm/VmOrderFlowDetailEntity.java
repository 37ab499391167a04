package www.lvchehui.com.carteam.entity.vm;

import java.util.List;

/**
 * @Describe 交易流单详情
 */

public class VmOrderFlowDetailEntity {
    /**
     * Unlike the detail and demand entities, this class is not Serializable. It cannot be written
     * with Java serialization as it stands.
     */
    public String request_order; //订单号
    public int add_time; //订单时间
    public String money; //流单金额
    /**
     * The type codes come as strings, so compare them as text, e.g. "16", not as the number 16.
     */
    public String types; //类型 16车队  14车辆 15驾驶员
    public String types_str; //类型说明
    public Object motorcade_name; //车队名称
    public Object motogid; //车队收款账号表id
    public String nickname; //名称
    public String receivables_type; //收款方式  alipay 支付宝 bank 银行卡 wechat 微信
    public String receivables_account; //收款账号
    public String receivables_account_gid; //收款账号的gid
    /**
     * This holds a 0/1 flag, not an amount.
     */
    public int begin_money; //起场费 0 没有 1有
    public Object cars_gid; //车辆GID
    public Object drivers_gid; //驾驶员gid
    public int confirm_type; //流单不需要确认的类型
    public int is_confirm; //是否已经确认0:未确认 1:已确认
    public Object vehicle_motorcade_gid; //车队gid
    public String confirm_nickname; //确认人姓名
    /**
     * Uses the same 1/2 coding as gendan_type.
     */
    public int drivers_type; //调流单据  1:调单 2流单
    public String drivers_back_money; //调单金额
    public int drivers_back_type; //回款方式  1:线上 2:线下
    public int back_type;
    public String remarks; //备注
    public int first_status; //首单 0否 1是
    /**
     * The element type is left open, so check each element's type before use.
     */
    public List<?> img_attachment; //图片列表地址
    public Object confirm_remarks; //驳回备注
    public Object confirm_vehicle_users_gid; //确认人GID
    public Object confirm_time; //确认时间
    public List<?> confirm_attachment; //确认图片地址
    public int gendan_type; //调流单据  1:调单 2流单
    public String gendan_nickname; //跟单人员
    public Object gendan_confirm_remarks; //跟单驳回备注
    public Object gendan_confirm_vehicle_users_gid; //跟单确认人GID
    public Object gendan_confirm_time; //跟单确认时间
    public Object gendan_confirm_attachment; //跟单确认图片地址
    public int gendan_is_confirm; //跟单是否已经确认0:未确认 1:已确认

    /**
     * is_settle_str is display text, and is_settle is the code to branch on.
     */
    public String is_settle_str;
    public int is_settle;

    public Object account_remark;
    public Object identity_name;
    public Object identity_phone;
}
