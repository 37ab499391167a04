/*
 * Holds the result of one quote: the vehicle, the minimum and maximum final money, the rate parts,
 * and the estimated empty-driving, over-kilometre, over-time and meal charges with the tip texts
 * that go with them. Most charges appear twice, once as a float amount and once as a display
 * string. cost_str_list repeats the breakdown for each day using TrusteeShipFullDayCostEntity.
 * Nothing here computes values, and every field stays at its Java default until it is filled.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

public class TrusteeShipQuotionResultEntity implements Serializable {
    public String date_price_str;//':'周末需求'//  按照real_date_price_rate显示或隐藏该字段
    public String date_price_type;
    public float max_last_money;//": 总费率 * 最大租金
    public float min_last_money;//": 总费率 * 最小租金
    public int seat_number_just;//": 4  量车座位数  整数
    public String plate_number;// 车牌号
    public String vehicle_model;// 车型
      public String passenger_and_empty_driving_str;
      public String empty_driving_money;//": "1.5", // (空驶费标准)
      public String empty_driving_intro;
      public String use_type;//": 1,
      public float min_date_price_rate;//": 0.25, // 当日费率
      public float max_date_price_rate;//": 0.25, // 不默认值
      public float urgent_rate;
      public float empty_driving_total_money;//": 0, // 空驶费用
      public String empty_driving_total_str;//": 0,  // 空驶费提示信息
      public String min_last_str;//": 总           // 预估费
      public float use_type_rate;//": 0,         // 用车方式加费比率
      public String use_type_str;//": 0,         // 用车方式加费提示信息
      public float eat_stay_money;//": 0,        // 餐补
     public String eat_stay_money_str;//": 0,   // 餐补
      public String empty_driving_mileage_str;//": 0,         // 预估空驶费里程
      public String over_kilo_mileage_str;//": 3.69, // 预估超出里程
      public float over_kilo_money;//": 1.5, // 预估超出里程费
      public String over_kilo_str;//": "4.5"    // 预估超出里程费提示信息
      public String over_time_money;// 预估超出时间费
      public float total_money ;//": "1.5",
      public String tip_str;//": "",   // 提示
      public String base_money_str;// 车费 100+remark
      public float over_time_total_money;
      public String over_time_str;
      public String base_money;
      /**
       * Defaults to 0, which is neither listed code, until a value is assigned.
       */
      public int is_urgent;//          1非紧急  2紧急
    public String use_type_ps;//: "",         // 用车方式提示信息
      public List<TrusteeShipFullDayCostEntity> cost_str_list;//[]      // 每天的
}
