/*
 * Serializable order detail that joins the demand and quotation records with their gids, payable
 * and paid totals as strings, and an invoice flag.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class OrderDetailEntity implements Serializable {
    public String demand_gid;
    public OrderDetailDemandEntity Demand;
    public String quotation_gid;
    public OrderDetailQuoteEntity Quotation;
    public String order_amount; // 应支付总价
    public String order_paid_money; // 已支付总价
    public int is_need_invoice; // 是否需要发票(0:否,1:是)
    public long update_time;
}
