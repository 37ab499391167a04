/*
 * Holds one day's charge breakdown, with the totals as floats next to ready-made strings for the
 * lease, over-kilometre and empty-driving lines.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class TrusteeShipFullDayCostEntity implements Serializable {
    //整天收费信息
   public String title;//（1天：12小时-24小时）
   public float total_money;//     总费用
   public float empty_driving_total_money;//    空驶总费用
   public float over_kilo_money;    // 超出里程费
   public String base_money_str;        // 租赁费用
   public String over_kilo_str;        // 超出里程费
   public String empty_driving_total_str;     // 空驶总费用
}
