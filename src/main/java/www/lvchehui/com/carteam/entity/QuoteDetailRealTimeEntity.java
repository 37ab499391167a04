/*
 * Serializable snapshot of a quotation's current detail: the service flags, money figures as
 * strings, brokerage rate, order source and charter type, with car quotes and the order.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

public class QuoteDetailRealTimeEntity implements Serializable {

    public int is_table;//	是否有桌签
    public int is_lodging;//	是否有住宿
    public int is_gasoline;//	是否有油费
    public int is_road_and_bridge;//	是否有过路费
    public int is_parking;//	是否有停车费
    public int is_change_car;//	是否换车
    public int is_daily;//	是否日租
    public String quotation_remark;//	报价备注
    public String motorcade_quotation_money;//	车队报价
    public String brokerage_money;//	佣金报价
    public String changes_motorcade_quotation_money;//	车队调整报价
    public String demand_deal_gid;//	订单GID
    public int source;//	订单方式
    public String brokerage_rate;//	车队分佣比例
    public int chartered_type;//	包车类型

    public String demand_gid;//	请求GID

    /**
     * end_time has no note, unlike end_booking_time below; both are strings.
     */
    public String end_time;
    public String end_booking_time;//	结束日期

    /**
     * One CarQuoteEntity per quoted car, read alongside the order info.
     */
    public List<CarQuoteEntity> cars_info;
    public OrderInfoEntity order;


}
