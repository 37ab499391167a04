/*
 * Serializable pair of payable and paid order totals, both kept as strings.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class OrderItemOrderEntity implements Serializable {

    public String order_amount;  // 应付总金额
    public String order_paid_money;  // 已支付总金额

}
