package www.lvchehui.com.carteam.entity;

/**
 * 业务路线 - 报价 - 拼装 - 需求部分
 */
public class RouteUniversalQuoteItemDemandEntity {
    public int use_type; // 车座类型
    public int days; // 天数
    public String title; // 标题
    public String request_order; // 需求单号
    public String route_remark; // 路线备注
    /**
     * demand_other_gid sits on the demand part here, but on the item itself in
     * RouteUniversalItemEntity.
     */
    public String demand_other_gid;
}
