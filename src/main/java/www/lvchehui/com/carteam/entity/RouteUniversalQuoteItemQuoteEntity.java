/*
 * Quotation half of a route quote: its gid, the booking end time as a String, a price range and
 * quote statistics.
 */
package www.lvchehui.com.carteam.entity;

/**
 * 业务路线 - 报价 - 拼装 - 报价部分
 */
public class RouteUniversalQuoteItemQuoteEntity {
    public String quotation_other_gid;
    public String end_booking_time; // 结束预定时间
    public PriceRangeEntity price_range;

    public QuoteStatisticsEntity quote_nums;
}
