/*
 * Quotation as submitted or returned on submission. It has the same service flags, money strings
 * and route fields as QuotationGetListEntity, but with booking times, loss_percent, status and
 * begin_time as ints. It also carries extra time fields typed Object.
 */
package www.lvchehui.com.carteam.entity;

import java.util.List;

public class QuotationSubmitEntity {

    public int add_time;
    public int update_time;
    public int is_table;
    public int is_lodging;
    public int is_gasoline;
    public int is_road_and_bridge;
    public int is_parking;
    public int is_change_car;
    public int is_daily;
    public String quotation_remark;
    /**
     * Ints here, where QuotationGetListEntity uses strings for the same names.
     */
    public int start_booking_time;
    public int end_booking_time;
    public int loss_percent;
    public String motorcade_quotation_money;
    public String brokerage_money;
    public String invoice_money;
    public String deposit;
    public int quotation_status;
    public String users_gid;
    public String belong_users_gid;
    /**
     * Waypoints and address are nested string lists with no fixed inner layout.
     */
    public List<List<String>> midway_address;
    public String begin_address;
    public String end_address;
    public int begin_time;
    public int use_type;
    public String quotation_gid;
    public String demand_gid;
    public String quotation_changes_gid;
    public List<List<String>> address;
    /**
     * Object-typed times accept whatever the data gives, including null, so callers must check the
     * type before use.
     */
    public Object go_time;
    public Object finish_time;
    public Object cancel_time;
    public Object end_time;
    public Object booked_time;
    public List<List<String>> day_detail;

    @Override
    public String toString() {
        // Omits demand_gid, quotation_changes_gid, the five Object time fields and day_detail. It
        // prints address inside single quotes like the string fields, although address is a list.
        return "QuotationSubmitEntity{" +
                "add_time=" + add_time +
                ", update_time=" + update_time +
                ", is_table=" + is_table +
                ", is_lodging=" + is_lodging +
                ", is_gasoline=" + is_gasoline +
                ", is_road_and_bridge=" + is_road_and_bridge +
                ", is_parking=" + is_parking +
                ", is_change_car=" + is_change_car +
                ", is_daily=" + is_daily +
                ", quotation_remark='" + quotation_remark + '\'' +
                ", start_booking_time=" + start_booking_time +
                ", end_booking_time=" + end_booking_time +
                ", loss_percent=" + loss_percent +
                ", motorcade_quotation_money='" + motorcade_quotation_money + '\'' +
                ", brokerage_money='" + brokerage_money + '\'' +
                ", invoice_money='" + invoice_money + '\'' +
                ", deposit='" + deposit + '\'' +
                ", quotation_status=" + quotation_status +
                ", users_gid='" + users_gid + '\'' +
                ", belong_users_gid='" + belong_users_gid + '\'' +
                ", midway_address=" + midway_address +
                ", begin_address='" + begin_address + '\'' +
                ", end_address='" + end_address + '\'' +
                ", begin_time=" + begin_time +
                ", use_type=" + use_type +
                ", address='" + address + '\'' +
                ", quotation_gid='" + quotation_gid + '\''  +
                '}';
    }
}
