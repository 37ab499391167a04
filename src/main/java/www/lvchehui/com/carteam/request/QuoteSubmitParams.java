/*
 * Public-field holder for a quote submission: gids, money, remark, car gids, times, addresses, a
 * loss percent and int flags. No method reads or checks any of them.
 */
package www.lvchehui.com.carteam.request;

public class QuoteSubmitParams {
    //包车需求id
    public String demand_gid = "";
    public String demand_deal_gid;
    public String motorcade_quotation_money;
    public String quotation_remark;
    public String quotation_gid;
    /*
    format:
    gid1<cars_other_name2>_gid2<cars_other_name>....
    */
    public String cars_gids;

    /**
     * begin_time is a long while end_time is a String, so the two are filled and read in different
     * ways.
     */
    public long begin_time;
    public String end_time;

    //1,2,3 天
    public String day_detail;
    public int is_change_car;
    public String midway_address;
    public int use_type;
    //这里两个时间不是只传日期，后面的时分秒也会传，时分秒：00:00:00
    public long start_booking_time;
    public long end_booking_time;

    public String begin_address;
    public String end_address;
    //输入的盈亏比例% , 小数点前2位和小数点后一位，10.0
    public String loss_percent;
    public int is_lodging;
    public int is_parking;
    public int is_gasoline;
    public int is_road_and_bridge;
    public int is_daily;
    public int is_table;
}
