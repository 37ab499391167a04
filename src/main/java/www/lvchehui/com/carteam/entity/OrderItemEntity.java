/*
 * Serializable item in the user's order list, built by Gson. It groups the demand summary,
 * addresses and times, passenger info, quotation and driver data, temporary cars, cancellation and
 * adjustment records, order totals, rating, deposit, payment split and follower contact. Most
 * nested types are entities defined alongside this one, so changing a key means changing the
 * matching field name here.
 */
package www.lvchehui.com.carteam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单
 */

public class OrderItemEntity implements Serializable{
    /**
     * The JSON key is the capitalized Demand; the annotation maps it onto the lowercase field.
     */
    @SerializedName("Demand")
    public OrderItemDemandEntity demand;
    public String begin_address; // 开始地址
    public String end_address; // 结束地址
    /**
     * begin_time is a long while end_time is a string, so the two cannot be compared without
     * converting one of them.
     */
    public long begin_time; // 开始时间
    public String end_time; // 结束时间
    public OrderItemPsgerEntity usersInfo;//用车人信息
    public String motorcade_quotation_money; // 车队所报金额(发车价格)
    public String driver_time;              // 司机来车时间
    public List<QuotationDriverEntity> Quotation_Driver;            //承接当前车辆的司机数据 !!!!!!(  !!!!!!!!!!  [ (车辆车牌)承接数组的第一个司机, 不为空时, 意味着第一次创建的车辆到场, 该车辆有司机承接 ]  ,   ????????????????(   [ (车辆车牌) 承接数组的第一个司机为一个空数组  时  , 意味着司机和车辆都未找到过一次   ]  )
    public List<QuoteCarDriverTempItemEntity> interimDriverCars;  //包含当前车和临时车等车辆
    public int use_type; // 用车类型 1.机场接送,2.商务接待 3.活动会议,4.婚庆用车,5.旅游用车,6.学生包车 ,7.行李运输,8.拼车
    public int is_change_car;
    public String quotation_gid;
    public String demand_gid;
    public OrderItemDemandCancelEntity demand_cancel; // 需求取消记录(该字段存在进行中(section=2)才会存在)
    public List<QuotationAdjuestmentEntity> QuotationAdjuestment; // 补贴(私户金额)
    public OrderItemOrderEntity order_info; // 订单信息
    public String tmp_begin_address;
    public String end_booking_time; // 预约时间

    public AssessEntity assess;  // 评论
    public String deposit;  // 押金
    public String loss_percent; // 扣款比例(违章等等)

    public String order_gid;

    public OrderItemMoneyInfoEntity money_info; // 支付信息;

    public  OrderItemTracerEntity gendan_info; // 跟单信息

    /**
     * Prints every field, but use_type is moved up next to demand instead of following declaration
     * order. Nested objects and lists are printed through their own toString.
     */
    @Override
    public String toString() {
        return "OrderItemEntity{" +
                "demand=" + demand +
                ", use_type=" + use_type +
                ", begin_address='" + begin_address + '\'' +
                ", end_address='" + end_address + '\'' +
                ", begin_time=" + begin_time +
                ", end_time='" + end_time + '\'' +
                ", usersInfo=" + usersInfo +
                ", motorcade_quotation_money='" + motorcade_quotation_money + '\'' +
                ", driver_time='" + driver_time + '\'' +
                ", Quotation_Driver=" + Quotation_Driver +
                ", interimDriverCars=" + interimDriverCars +
                ", is_change_car=" + is_change_car +
                ", quotation_gid='" + quotation_gid + '\'' +
                ", demand_gid='" + demand_gid + '\'' +
                ", demand_cancel=" + demand_cancel +
                ", QuotationAdjuestment=" + QuotationAdjuestment +
                ", order_info=" + order_info +
                ", tmp_begin_address='" + tmp_begin_address + '\'' +
                ", end_booking_time='" + end_booking_time + '\'' +
                ", assess=" + assess +
                ", deposit='" + deposit + '\'' +
                ", loss_percent='" + loss_percent + '\'' +
                ", order_gid='" + order_gid + '\'' +
                ", money_info=" + money_info +
                ", gendan_info=" + gendan_info +
                '}';
    }
}
