/*
 * Holds the fee terms of an order as plain fields with getters and setters. It does not implement
 * IParams and has no conversion method of its own, so code that sends it must read the values back
 * through the getters. Money amounts are kept as strings and passed through untouched. The flags
 * and choices are Integer objects, so each one is null until its setter is called.
 */
package www.lvchehui.com.carteam.request.vm;

/**
 * 订单费用 参数
 */
public class VmOrderFeeParams {

    /**
     * 需求gid
     */
    private String vehicle_demand_gid;
    /**
     * 报价金额
     */
    private String quote_money;
    /**
     * 首付金额
     */
    private String first_pay_money;
    /**
     * 首付类型
     */
    private Integer first_pay_type;
    /**
     * 首付方式
     */
    private Integer first_pay_way;
    /**
     * 付款方式
     */
    private Integer pay_way;
    /**
     * 是否包含路桥费
     */
    private Integer is_road_and_bridge;
    /**
     * 是否包含油费
     */
    private Integer is_gasoline;
    /**
     * Like every Integer field here, this is null by default, which keeps an unset value apart
     * from any number the caller stores.
     */
    private Integer is_table;
    /**
     * 是否包含停车费
     */
    private Integer is_parking;
    /**
     * 是否包含住宿费
     */
    private Integer is_lodging;
    /**
     * 是否需要发票
     */
    private Integer is_need_invoice;
    /**
     * No rule here ties cost_status to notice_status or to the fee flags; each field is set and
     * read on its own.
     */
    private Integer cost_status;
    /**
     * 通知状态
     */
    private Integer notice_status;

    public Integer getCost_status() {
        return cost_status;
    }

    /**
     * Returned exactly as stored. The class never parses or rounds amounts, so a value such as
     * 100.50 stays the text 100.50.
     */
    public String getFirst_pay_money() {
        return first_pay_money;
    }

    public Integer getFirst_pay_type() {
        return first_pay_type;
    }

    public Integer getFirst_pay_way() {
        return first_pay_way;
    }

    public Integer getIs_gasoline() {
        return is_gasoline;
    }

    public Integer getIs_lodging() {
        return is_lodging;
    }

    public Integer getIs_need_invoice() {
        return is_need_invoice;
    }

    public Integer getIs_parking() {
        return is_parking;
    }

    public Integer getIs_road_and_bridge() {
        return is_road_and_bridge;
    }

    public Integer getIs_table() {
        return is_table;
    }

    public Integer getNotice_status() {
        return notice_status;
    }

    public Integer getPay_way() {
        return pay_way;
    }

    public String getQuote_money() {
        return quote_money;
    }

    public String getVehicle_demand_gid() {
        return vehicle_demand_gid;
    }

    /**
     * Setters store the argument as given with no check, so null, negative or out-of-range codes
     * are all kept.
     */
    public void setCost_status(Integer cost_status) {
        this.cost_status = cost_status;
    }

    public void setFirst_pay_money(String first_pay_money) {
        this.first_pay_money = first_pay_money;
    }

    public void setFirst_pay_type(Integer first_pay_type) {
        this.first_pay_type = first_pay_type;
    }

    public void setFirst_pay_way(Integer first_pay_way) {
        this.first_pay_way = first_pay_way;
    }

    public void setIs_gasoline(Integer is_gasoline) {
        this.is_gasoline = is_gasoline;
    }

    public void setIs_lodging(Integer is_lodging) {
        this.is_lodging = is_lodging;
    }

    public void setIs_need_invoice(Integer is_need_invoice) {
        this.is_need_invoice = is_need_invoice;
    }

    public void setIs_parking(Integer is_parking) {
        this.is_parking = is_parking;
    }

    public void setIs_road_and_bridge(Integer is_road_and_bridge) {
        this.is_road_and_bridge = is_road_and_bridge;
    }

    public void setIs_table(Integer is_table) {
        this.is_table = is_table;
    }

    public void setNotice_status(Integer notice_status) {
        this.notice_status = notice_status;
    }

    public void setPay_way(Integer pay_way) {
        this.pay_way = pay_way;
    }

    public void setQuote_money(String quote_money) {
        this.quote_money = quote_money;
    }

    public void setVehicle_demand_gid(String vehicle_demand_gid) {
        this.vehicle_demand_gid = vehicle_demand_gid;
    }
}
