/*
 * Carries nine private String values: a user gid, two demand gids, a quotation gid, a fee, car
 * gids, start and end booking times and a change-car value. They are reachable only through
 * getters and setters, which copy nothing, check nothing and give no defaults.
 */
package www.lvchehui.com.carteam.request;

public class QuoteGrabParams {

    private String users_gid;//车队人员gid
    private String demand_deal_gid;//抢需求的gid
    private String demand_gid;//抢包车需求gid
    private String quotation_gid;//抢拼车需求gid
    private String motorcade_quotation_money;//费用
    /**
     * A single String rather than a list, so several car gids must already be joined into one
     * string by the caller.
     */
    private String cars_gids;
    /**
     * The booking times are Strings here, while QuoteSubmitParams holds the same names as long, so
     * the caller chooses the text format.
     */
    private String start_booking_time;//用车开始时间
    private String end_booking_time;//用车结束时间
    /**
     * A String here, while QuoteSubmitParams and QuoteSubmitOthersParams hold is_change_car as
     * int.
     */
    private String is_change_car;

    /**
     * Each getter returns null for any value that was never set.
     */
    public String getCars_gids() {
        return cars_gids;
    }

    public String getDemand_deal_gid() {
        return demand_deal_gid;
    }

    public String getDemand_gid() {
        return demand_gid;
    }

    public String getEnd_booking_time() {
        return end_booking_time;
    }

    public String getIs_change_car() {
        return is_change_car;
    }

    public String getMotorcade_quotation_money() {
        return motorcade_quotation_money;
    }

    public String getQuotation_gid() {
        return quotation_gid;
    }

    public String getStart_booking_time() {
        return start_booking_time;
    }

    public String getUsers_gid() {
        return users_gid;
    }

    public void setCars_gids(String cars_gids) {
        this.cars_gids = cars_gids;
    }

    public void setDemand_deal_gid(String demand_deal_gid) {
        this.demand_deal_gid = demand_deal_gid;
    }

    public void setDemand_gid(String demand_gid) {
        this.demand_gid = demand_gid;
    }

    public void setEnd_booking_time(String end_booking_time) {
        this.end_booking_time = end_booking_time;
    }

    public void setIs_change_car(String is_change_car) {
        this.is_change_car = is_change_car;
    }

    public void setMotorcade_quotation_money(String motorcade_quotation_money) {
        this.motorcade_quotation_money = motorcade_quotation_money;
    }

    public void setQuotation_gid(String quotation_gid) {
        this.quotation_gid = quotation_gid;
    }

    public void setStart_booking_time(String start_booking_time) {
        this.start_booking_time = start_booking_time;
    }

    public void setUsers_gid(String users_gid) {
        this.users_gid = users_gid;
    }
}
