/*
 * Prepayment record: status and serial strings, gids, int times and a double amount. It also
 * carries the handling and channel options as lists of string pairs, each a label followed by a
 * code.
 */
package www.lvchehui.com.carteam.entity;

import java.util.List;

public class PrepayInfoEntity {
    public String status; // 付款状态:1:待付款,2:已付款,3:已关闭
    public String pay_serial; // 支付流水号
    public String order_gid;
    public String gid ;
    public int update_time;
    public int add_time;
    public double pay_money;

    public List<List<String>> pay_handle; // ["直接付款", 1]
    public List<List<String>> pay_channel;// ["支付宝支付", "1"],["微信支付", "2"],["线下支付", "4"]
}
