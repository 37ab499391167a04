/*
 * One loaded-route list item: its demand part, two other-demand gids kept outside that demand, and
 * quote counts.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 载入路线 - item
 */
public class RouteUniversalItemEntity implements Serializable {
    public RouteUniversalItemDemandEntity demand;// 需求部分
    public String demand_other_gid;
    public String demand_other_deal_gid;
    public QuoteNumsEntity quote_nums;
}
