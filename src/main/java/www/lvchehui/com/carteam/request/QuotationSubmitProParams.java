/*
 * Collects the twenty-two String values of a quotation submission: is_ flags, day detail, remark,
 * booking window, loss percent, quoted money, demand ids, route addresses and times, use type and
 * car ids. Every field is public and also has a getter and setter that just read or assign it, and
 * toString prints them all. Only demand_gid starts non-null.
 */
package www.lvchehui.com.carteam.request;

public class QuotationSubmitProParams {

    /**
     * The six is_ fields and is_daily are Strings rather than booleans; no setter checks or
     * converts them, so the caller decides their text form.
     */
    public String is_table;
    public String is_lodging;
    public String is_gasoline;
    public String is_road_and_bridge;
    public String is_parking;
    public String is_change_car;
    public String is_daily;
    /**
     * day_detail is one String, so any per-day structure must already be encoded by the caller
     * before it is set.
     */
    public String day_detail;
    public String quotation_remark;
    /**
     * Booking and trip times are Strings with no parsing or ordering check; nothing stops an end
     * time earlier than its start.
     */
    public String start_booking_time;
    public String end_booking_time;
    /**
     * loss_percent and motorcade_quotation_money are kept as text, so no rounding or range check
     * happens here.
     */
    public String loss_percent;
    public String motorcade_quotation_money;
    /**
     * demand_gid defaults to an empty string, so toString shows demand_gid='' and getDemand_gid
     * returns non-null until something assigns null; every other field starts null.
     */
    public String demand_gid = "";
    /**
     * midway_address is a single String with no list form, unlike a per-stop collection.
     */
    public String midway_address;
    public String begin_address;
    public String end_address;
    public String begin_time;
    public String end_time;
    /**
     * use_type is a String here, while PayPeriodParams maps codes through UseType.getTypeByCode;
     * nothing here converts it or checks it against UseType.
     */
    public String use_type;
    /**
     * cars_gids holds all car ids in one String; any separator is up to the caller.
     */
    public String cars_gids;
    public String demand_deal_gid;

    /**
     * The getters and setters below only read and assign the same public fields, so direct field
     * access and the accessors are interchangeable.
     */
    public String getBegin_address() {
        return begin_address;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getCars_gids() {
        return cars_gids;
    }

    public String getDay_detail() {
        return day_detail;
    }

    public String getDemand_deal_gid() {
        return demand_deal_gid;
    }

    public String getDemand_gid() {
        return demand_gid;
    }

    public String getEnd_address() {
        return end_address;
    }

    public String getEnd_booking_time() {
        return end_booking_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getIs_change_car() {
        return is_change_car;
    }

    public String getIs_daily() {
        return is_daily;
    }

    public String getIs_gasoline() {
        return is_gasoline;
    }

    public String getIs_lodging() {
        return is_lodging;
    }

    public String getIs_parking() {
        return is_parking;
    }

    public String getIs_road_and_bridge() {
        return is_road_and_bridge;
    }

    public String getIs_table() {
        return is_table;
    }

    public String getLoss_percent() {
        return loss_percent;
    }

    public String getMidway_address() {
        return midway_address;
    }

    public String getMotorcade_quotation_money() {
        return motorcade_quotation_money;
    }

    public String getQuotation_remark() {
        return quotation_remark;
    }

    public String getStart_booking_time() {
        return start_booking_time;
    }

    public String getUse_type() {
        return use_type;
    }

    public void setBegin_address(String begin_address) {
        this.begin_address = begin_address;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setCars_gids(String cars_gids) {
        this.cars_gids = cars_gids;
    }

    public void setDay_detail(String day_detail) {
        this.day_detail = day_detail;
    }

    public void setDemand_deal_gid(String demand_deal_gid) {
        this.demand_deal_gid = demand_deal_gid;
    }

    public void setDemand_gid(String demand_gid) {
        this.demand_gid = demand_gid;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setEnd_booking_time(String end_booking_time) {
        this.end_booking_time = end_booking_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIs_change_car(String is_change_car) {
        this.is_change_car = is_change_car;
    }

    public void setIs_daily(String is_daily) {
        this.is_daily = is_daily;
    }

    public void setIs_gasoline(String is_gasoline) {
        this.is_gasoline = is_gasoline;
    }

    public void setIs_lodging(String is_lodging) {
        this.is_lodging = is_lodging;
    }

    public void setIs_parking(String is_parking) {
        this.is_parking = is_parking;
    }

    public void setIs_road_and_bridge(String is_road_and_bridge) {
        this.is_road_and_bridge = is_road_and_bridge;
    }

    public void setIs_table(String is_table) {
        this.is_table = is_table;
    }

    public void setLoss_percent(String loss_percent) {
        this.loss_percent = loss_percent;
    }

    public void setMidway_address(String midway_address) {
        this.midway_address = midway_address;
    }

    public void setMotorcade_quotation_money(String motorcade_quotation_money) {
        this.motorcade_quotation_money = motorcade_quotation_money;
    }

    public void setQuotation_remark(String quotation_remark) {
        this.quotation_remark = quotation_remark;
    }

    public void setStart_booking_time(String start_booking_time) {
        this.start_booking_time = start_booking_time;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }

    /**
     * Concatenates all twenty-two fields in declaration order; null fields print as 'null' inside
     * quotes.
     */
    @Override
    public String toString() {
        return "QuotationSubmitProParams{" +
                "is_table='" + is_table + '\'' +
                ", is_lodging='" + is_lodging + '\'' +
                ", is_gasoline='" + is_gasoline + '\'' +
                ", is_road_and_bridge='" + is_road_and_bridge + '\'' +
                ", is_parking='" + is_parking + '\'' +
                ", is_change_car='" + is_change_car + '\'' +
                ", is_daily='" + is_daily + '\'' +
                ", day_detail='" + day_detail + '\'' +
                ", quotation_remark='" + quotation_remark + '\'' +
                ", start_booking_time='" + start_booking_time + '\'' +
                ", end_booking_time='" + end_booking_time + '\'' +
                ", loss_percent='" + loss_percent + '\'' +
                ", motorcade_quotation_money='" + motorcade_quotation_money + '\'' +
                ", demand_gid='" + demand_gid + '\'' +
                ", midway_address='" + midway_address + '\'' +
                ", begin_address='" + begin_address + '\'' +
                ", end_address='" + end_address + '\'' +
                ", begin_time='" + begin_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", use_type='" + use_type + '\'' +
                ", cars_gids='" + cars_gids + '\'' +
                ", demand_deal_gid='" + demand_deal_gid + '\'' +
                '}';
    }
}
