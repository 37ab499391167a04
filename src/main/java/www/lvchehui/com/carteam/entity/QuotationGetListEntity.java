/*
 * Serializable quotation record used in quotation lists. It holds the service inclusion flags,
 * booking window, money amounts as strings, status, route and times, and the related demand,
 * assessment, user, order, adjustments, drivers and temporary car assignments. The nested entity
 * types carry most of the detail, and toString joins them through their own toString methods. Some
 * values share a name with QuotationSubmitEntity but not a type, so code moving data between the
 * two must convert.
 */
package www.lvchehui.com.carteam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuotationGetListEntity implements Serializable {

    public String quotation_gid;
    /**
     * Int flags, the same set as in QuotationSubmitEntity, QuoteOthersDetailEntity and
     * QuoteDetailRealTimeEntity.
     */
    public int is_table;
    public int is_lodging;
    public int is_gasoline;
    public int is_road_and_bridge;
    public int is_parking;
    public int is_change_car;
    public int is_daily;
    public String quotation_remark;
    /**
     * Booking times are strings here but ints in QuotationSubmitEntity.
     */
    public String start_booking_time;
    public String end_booking_time;
    /**
     * A string here but an int in QuotationSubmitEntity.
     */
    public String loss_percent;
    /**
     * Money amounts are strings and must be parsed before any arithmetic; a null or non-numeric
     * value will fail parsing.
     */
    public String motorcade_quotation_money;
    public String brokerage_money;
    public String invoice_money;
    public String deposit;
    public String quotation_status;//报价状态
    public String demand_gid;//	请求GID
    public String users_gid;//	下单人GID
    public String quotation_changes_gid;// 报价申诉GID
    public String belong_users_gid;//谁（那个用户账号）创建的 报价
    public String begin_address;//	出发地详细地址
    public String end_address;//	目的地详细地址
    /**
     * begin_time is a long while end_time is a String, so the two cannot be compared without
     * converting.
     */
    public long begin_time;//	出发时间
    public String end_time;//	到达时间
    public int use_type;//用车类型
    /**
     * Gson binds the JSON key "Demand" to this field; without the annotation, the capitalized key
     * would no longer fill it and demand would stay null.
     */
    @SerializedName("Demand")
    public DemandEntity demand;//	DemandInfo	车的下单信息
    public AssessEntity assess;//	用车评价
    public String order_gid;

    public String request_start_city_name;//下单中的 始发地城市

    public String cus_time;//通知客户时间
    public String driver_time;//通知司机时间
    public UserDetailEntity usersInfo;
    /**
     * Nested string lists for per-day detail and waypoints; the types do not fix the inner layout.
     */
    public List<List<String>> day_detail;
    public List<List<String>> midway_address; //途径地址
    public OrderInfoEntity order_info;

    /**
     * Gson binds by field name unless annotated, so this name and Quotation_Driver match their
     * JSON keys as written; renaming either would leave it null.
     */
    public List<QuotationAdjuestmentEntity> QuotationAdjuestment;//调整信息
    public List<QuotationDriverEntity> Quotation_Driver;

    /**
     * Typed Object, so it holds whatever value shape the data gives.
     */
    public Object gendan_phone;//司机回复电话
    public String cancelpublictxt;//取消原因

    /**
     * Each item pairs a temporary car with a temporary driver.
     */
    public List<QuoteCarDriverTempItemEntity> interimDriverCars;//排车信息
    public String check_reason;//订单驳回原因

    @Override
    public String toString() {
        // Prints every field, including the nested entities through their own toString.
        return "QuotationGetListEntity{" +
                "quotation_gid='" + quotation_gid + '\'' +
                ", is_table=" + is_table +
                ", is_lodging=" + is_lodging +
                ", is_gasoline=" + is_gasoline +
                ", is_road_and_bridge=" + is_road_and_bridge +
                ", is_parking=" + is_parking +
                ", is_change_car=" + is_change_car +
                ", is_daily=" + is_daily +
                ", quotation_remark='" + quotation_remark + '\'' +
                ", start_booking_time='" + start_booking_time + '\'' +
                ", end_booking_time='" + end_booking_time + '\'' +
                ", loss_percent='" + loss_percent + '\'' +
                ", motorcade_quotation_money='" + motorcade_quotation_money + '\'' +
                ", brokerage_money='" + brokerage_money + '\'' +
                ", invoice_money='" + invoice_money + '\'' +
                ", deposit='" + deposit + '\'' +
                ", quotation_status='" + quotation_status + '\'' +
                ", demand_gid='" + demand_gid + '\'' +
                ", users_gid='" + users_gid + '\'' +
                ", quotation_changes_gid='" + quotation_changes_gid + '\'' +
                ", belong_users_gid='" + belong_users_gid + '\'' +
                ", begin_address='" + begin_address + '\'' +
                ", end_address='" + end_address + '\'' +
                ", begin_time=" + begin_time +
                ", end_time='" + end_time + '\'' +
                ", use_type=" + use_type +
                ", demand=" + demand +
                ", assess=" + assess +
                ", order_gid='" + order_gid + '\'' +
                ", request_start_city_name='" + request_start_city_name + '\'' +
                ", cus_time='" + cus_time + '\'' +
                ", driver_time='" + driver_time + '\'' +
                ", usersInfo=" + usersInfo +
                ", day_detail=" + day_detail +
                ", midway_address=" + midway_address +
                ", QuotationAdjuestment=" + QuotationAdjuestment +
                ", order_info=" + order_info +
                ", Quotation_Driver=" + Quotation_Driver +
                ", gendan_phone=" + gendan_phone +
                ", cancelpublictxt='" + cancelpublictxt + '\'' +
                ", interimDriverCars=" + interimDriverCars +
                ", check_reason='" + check_reason + '\'' +
                '}';
    }
}
