/*
 * Carries the full price setup of one custodied vehicle: area and city identity, stock and deal
 * counters, the fee standards, and the ranges of empty-driving, over-kilometre and road-and-bridge
 * charges. Each range list holds entities whose bounds are strings, while the flat min and max
 * fields on this class are floats, so comparing the two forms needs a conversion. There is no
 * constructor, so unset numbers stay 0 and the three lists stay null.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

public class TrusteeShipCarPriceEntity implements Serializable {
    /**
     * The times here are longs, unlike the String times in TrusteeShipCarItemEntity.
     */
    public long add_time;
    public String area_id;
    public String area_name;
    public String base_money;
    public int car_type;     //1: 标准车型 2:商务车
    public String car_type_name;
    public String car_type_tip;
    public String check_remark; // 审核不通过原因
    public int check_status; // 审核状态1待审核2审核通过3审核不通过
    public String city_id;
    public String city_name;
    public String empty_driving_money;
    public int everyday_stock; // 每天库存
    public int finish_count;  // 成交数
    public float finish_rate; // 完成率
    public String gid;
    public String identity_users_gid;
    public float max_empty_driving_money;
    public float max_road_and_bridge_money;
    public float min_empty_driving_money;
    public float min_road_and_bridge_money;
    public float moreday_moreway_rate;
    public float moreday_rate;
    public float oneday_moreway_rate;
    public int online_status;
    public float onway_rate;
    public String over_kilo_money_step;
    public String over_time_money;  // '超出时间收费(元)标准',
    public String plate_number;
    public String province_id;
    public String province_name;
    public int quotation_count; // '报价次数',
    public List<TrusteeShipRangeEmptyEntity> range_empty_driving_money;// '空驶费区间',
    public List<TrusteeShipOverKilometerRangeEntity> range_over_kilo_money; //'列表 超出公里费标准',
    public List<TrusteeShipRangeRoadBridgeEntity> range_road_and_bridge_money; // '过路过桥费用区间 ',
    public String road_and_bridge_money;  // '过路过桥费用标准',
    public int seat_number_just;
    public int stock_nobook_status; // '库存不预约状态,1可出售不提前预订，2可出售提前预订，3不可出售不提前预订，4不可出售提前预订',
    public String tip_empty_driving_money;// 空驶费提示
    public String tmp_vehicle_address; // '最后出现的地点',
    public long update_time;
    public String vehicle_address; // '车辆地址',
    public String vehicle_cars_gid;
    public String vehicle_location; // '车辆位置',
    public String vehicle_model;
}
