package www.lvchehui.com.carteam.entity.wallet.newVer;

import java.io.Serializable;

/**
 * Serializable, so every field type must stay serializable. Amounts are Strings and must be parsed
 * before doing any arithmetic.
 */
public class FundsDetailItemEntity implements Serializable{

    public String account_str; // 文字描述
    public String add_time; // 操作时间
    public String amount; // 转入转出金额
    public int apply_status; // 操作状态(2待审核,3未通过,4审核成功)
    public String change_money; // 转入转出
    public String change_type; // 转入转出状态
    public int chartered_type; // 包车类型
    public String commission_money; // 佣金金额（仅自由资金钱包可见）
    public String demand_gid; // 需求单ID
    public String demand_other_gid; // 其他需求单ID
    public int demand_type; // 需求类型(1实时包车、2路线报价、3万能抢单)
    public int dispatch_status; // 派单状态（1已调度，2待调度，3已完成，4已取消）
    public int order_type; // 订单类型（1实时包车，2路线订单，3万能抢单，4包车）
    public String quotation_gid; // 报价ID
    public String quotation_money; // 报价金额
    public String quotation_other_gid; // 其他ID
    public String replace; // 默认代替调出（仅报价可见）
    public String replace_status; // 代替调出金额（仅报价可见）
    public String request_order; // 需求单编码
    public int res_source_type; // 资源来源
    public String source_str; // 资金来源/资金去向
    public int source_type; // 来源

    /**
     * The only Double amount and the only field with a getter; it may be null.
     */
    public Double au_account; // 入账金额

    public Double getAu_account() {
        return au_account;
    }
}
