/*
 * Pairs the demand half and the quotation half of one route quote; neither half's class is
 * Serializable.
 */
package www.lvchehui.com.carteam.entity;

/**
 * 业务路线 - 报价 - 拼装 - item
 */
public class RouteUniversalQuoteItemEntity {
    public RouteUniversalQuoteItemDemandEntity demand_other_info;
    public RouteUniversalQuoteItemQuoteEntity quotation_other_info;
}
