package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class CarQuoteEntity implements Serializable {

    public String motorcade_gid;
    public String motorcade_name;
    public String cars_gid;//车gid
    public String plate_number;//车牌号
    public String vehicle_model;//车型
    public int seat_number_just;//座位数
    public int end_booking_time;
    public int order_nums;
    public int use_type;
    public String motorcade_quotation_money;//小时价格
    public String quotation_other_gid;
    public String over_time_money;//超时费
    public String over_kilo_money;//超公里费
    public int is_change_car;//是否换车1是
    public int online_status;//在线情况0下线1在线2车队全下线
    public int chartered_type;//0 无 1 机构 2 个人 3，机构个人都有
    public int check_status;//审核状态 -1,车审核失败， 0 审核中， 1订单报价（意向提交） 2 车队未报价（未收单） 3立即报价(已收单但是未报价)-活动定制

    public CarQuoteEntity() {
    }

    /**
     * Fills only plate and seats, and the rest keep their defaults. So online_status 0 reads as 下线
     * and check_status 0 as 审核中.
     */
    public CarQuoteEntity(String plate_number, int seat_number_just) {
        this.plate_number = plate_number;
        this.seat_number_just = seat_number_just;
    }
}
