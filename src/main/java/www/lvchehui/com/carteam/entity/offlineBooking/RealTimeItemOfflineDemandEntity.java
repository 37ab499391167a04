/*
 * Holds an offline demand's money fields as strings and its codes as ints, read only through
 * getters. No setters exist, so the private values come only from reflective filling such as JSON
 * binding, while the public fields can also be assigned directly.
 */
package www.lvchehui.com.carteam.entity.offlineBooking;

public class RealTimeItemOfflineDemandEntity { // 线下需求信息
    /**
     * add_time : 1508486925
     * deposit : 1
     * gid : 950644bf960bd321f97adf1635dc2e91
     * order_amount : null
     * quotation_min_price : 1
     * last_money_type : 2
     */

    private String deposit;
    private String gid;
    private String order_amount;
    private String quotation_min_price;
    /**
     * Boxed Integer, so unlike source_type and quotation_type it stays null when absent instead of
     * reading as 0.
     */
    private Integer last_money_type;// 1 尾款待收款2 尾款已收款  3 尾款待退款 4 尾款已退款
    public String manage_name;
    public int source_type;// 派单来源 (OfflineOrderSourceType)
    public int quotation_type;//  1 : 自己车队报价  2 车队询价
    public String security_deposit;// 保证金

    /**
     * A long here, whereas RealTimeItemDemandEntity holds add_time as int.
     */
    public long add_time;

    public long getAdd_time() {
        return add_time;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getGid() {
        return gid;
    }

    public Integer getLast_money_type() {
        return last_money_type;
    }

    public String getManage_name() {
        return manage_name;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getQuotation_min_price() {
        return quotation_min_price;
    }

    public String getSecurity_deposit() {
        return security_deposit;
    }
}
