/*
 * Holds one fee adjustment as public fields: ids and reason as Strings, amounts as doubles that
 * start at 0, and a type that starts at 1.
 */
package www.lvchehui.com.carteam.request;

/**
 * 更改运费参数
 */

public class FeeChangeParams {
    public String users_gid;
    public double changes_parking_money;
    public double changes_road_money;
    public double over_time;
    public double over_kilo;
    public String quotation_gid;
    public String quotation_adjuestment_gid;
    public double changes_motorcade_quotation_money;
    public String adjuestment_reason;
    public int type = 1;
}
