/*
 * Holds only public fields and has no methods: demand gids, money, remark and car gid strings, int
 * flags, and long booking times. Until set, each is null or 0.
 */
package www.lvchehui.com.carteam.request;

public class QuoteSubmitOthersParams {
    public String demand_address_gid;
    public String demand_other_gid;
    public String demand_other_deal_gid;
    public String motorcade_quotation_money;
    public String quotation_remark;
    public String cars_gids;
    public int is_change_car;
    public int is_daily;
    public int is_table;
    public long start_booking_time;
    public long end_booking_time;
    public String loss_percent; //盈亏比例
    public int is_lodging;
    public int is_parking;
    public int is_gasoline;
    public int is_road_and_bridge;

}
