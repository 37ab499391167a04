/*
 * Describes one vehicle under custody, with its identity, its location and its outside-rental
 * price settings, all in public fields. Only the constructor sets anything, and it fills just the
 * four identity fields. Every other field keeps its Java default until something assigns it.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class TrusteeShipCarItemEntity implements Serializable {

    public String vehicle_cars_gid;                           ////车辆全局唯一索引号
    public String plate_number; // 车牌号
    public String vehicle_model; // 车型
    public int seat_number_just; // 量车座位数  整数

    public String vehicle_location; // 车辆位置， 经度，纬度
    public String vehicle_address; // 车辆地址

    //外租配置价格接口
    public String city;
    public int everyday_stock; // 每天库存
    public int finish_count; // 成交数
    /**
     * These rates are doubles, while the matching rate fields in TrusteeShipCarPriceEntity are
     * floats, so assigning one of these to one of those needs an explicit cast.
     */
    public double onway_rate; // 在途费率
    public double moreday_rate; // 多天费率
    public String over_kilo_money_step; // '超出公里收费(元)标准',
    public String over_time_money; // '超出时间收费(元)标准',
    public int online_status; // 微信小程序上下架状态(1:下架，2:上架)，
    public int stock_nobook_status; // '库存不预约状态,1可出售不提前预订，2可出售提前预订，3不可出售不提前预订，4不可出售提前预订',
    public String gid; // '唯一索引',
    public String identity_users_gid; // '用户gid',
    public int status;// 车型状态1正常2删除',
    public String add_time;
    public String update_time;
    public String base_money;
    public int check_status;// 审核状态1待审核2审核通过3审核不通过
    public String check_remark;// 审核不通过原因
    public String empty_driving_money; // '空驶费(元)标准',
    public int quotation_count; // '报价次数',
    public double oneday_moreway_rate; // 一天多路费率
    public double  moreday_moreway_rate ; //  多天多路费率

    /**
     * Sets only the identity fields. status, check_status and online_status stay 0, which is none
     * of their listed codes.
     */
    public TrusteeShipCarItemEntity(String vehicle_cars_gid, String plate_number, String vehicle_model, int seat_number_just) {
        this.vehicle_cars_gid = vehicle_cars_gid;
        this.plate_number = plate_number;
        this.vehicle_model = vehicle_model;
        this.seat_number_just = seat_number_just;
    }
}
