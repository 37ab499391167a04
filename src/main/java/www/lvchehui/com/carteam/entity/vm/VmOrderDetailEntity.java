/*
 * Carries the full detail of one order as public fields: contact and company data, times, start
 * and end regions by id and name, payment and invoice state, flow and notice counters, and nested
 * demand, invoice and flow records. Its one lookup, getDemandEntity, searches detail_list for the
 * VmOrderItemDemandEntity whose gid matches, so a caller can go from the order to a single demand.
 * toString builds a one-line text of every field in a fixed order. Because the class is
 * Serializable, every object it references at runtime must also be serializable when an instance
 * is serialized.
 */
package www.lvchehui.com.carteam.entity.vm;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import www.lvchehui.com.carteam.entity.OrderDetailDemand;
import www.lvchehui.com.carteam.entity.invoice.InvoiceInfoEntity;
import www.lvchehui.com.carteam.tools.CollectionUtils;

public class VmOrderDetailEntity implements Serializable {
    /**
     * Every int field reads 0 and every reference field reads null until assigned, so a 0 here
     * cannot be told apart from a value that was never set.
     */
    public String group_number;
    public int pepole_num;
    public String pepole_note;
    public int contact_type;
    public String company_name;
    public String contact_name;
    public String contact_phone;
    public String car_users_name;
    public String car_users_phone;
    public String impression;
    public String gid;
    /**
     * add_time and the other time fields are ints in this class, whereas VmOrderItemEntity holds
     * its times as longs, so copying between the two needs a cast.
     */
    public int add_time;
    /**
     * status is a String while request_status below is an int; they are separate fields and
     * neither is derived from the other here.
     */
    public String status;
    /**
     * remark and the other Object fields (car_users_gid, use_remark, company_gid, service_remark,
     * vehicle_invoice_gid) accept any value, so code that reads them must check the runtime type
     * before casting.
     */
    public Object remark;
    public int begin_time;
    public int end_time;
    public String begin_address;
    public String end_address;
    public int use_type;
    public Object car_users_gid;
    public Object use_remark;
    public String contact_gid;
    public Object company_gid;
    public int request_status;
    /**
     * request_start_city_name is typed Object while request_start_city is a String, so only the
     * latter can be used as text without a check.
     */
    public Object request_start_city_name;
    public String request_serial_number;
    public String request_order;
    public int booked_time;
    public int go_time;
    public int cancel_time;
    public int finish_time;
    public Object service_remark;
    /**
     * Region ids are ints here, whereas VmOrderItemDemandEntity keeps its region ids as Strings,
     * so comparing or copying ids between the two needs a conversion.
     */
    public int start_city_id;
    public int start_province_id;
    public int start_area_id;
    public int end_province_id;
    public int end_city_id;
    public int end_area_id;
    public String request_start_city;
    public int source;
    public int pay_type;
    public int is_need_invoice;
    /**
     * Money values such as quote_money, first_pay_money and profit are Strings, so sums or
     * comparisons require parsing them to numbers first.
     */
    public String quote_money;
    public int first_pay_type;
    public String first_pay_money;
    public String first_pay_way;
    public int pay_way;
    public int notice_status;
    public int cost_status;
    public int download_status;
    public String download;
    public int invoice_status;
    public String invoice_gid;
    public InvoiceInfoEntity invoice_info;
    public String profit;
    public String quote_dypls_phone;

    public List<String> todo_pics;
    /**
     * detail_list is the list getDemandEntity scans; entries with the same gid are allowed, but
     * only the first of them is ever returned.
     */
    public List<VmOrderItemDemandEntity> detail_list;
    public List<String> other_cars_list;
    public List<String> other_drivers_list;
    /**
     * quote_car_type is a String here, while VmOrderItemDemandQuoteEntity keeps an int of the same
     * name that its getItemType switches on.
     */
    public String quote_car_type;
    public String identity_users_gid;
    public String vehicle_users_gid;
    public int order_type;
    public int model_type;
    public Object vehicle_invoice_gid;
    public String invoice_money;

    /**
     * Region names sit beside the int ids above; nothing in this class keeps a name and its id in
     * step.
     */
    public String start_province;
    public String start_city;
    public String start_area;
    public String end_province;
    public String end_city;
    public String end_area;
    public String tmp_begin_address;
    public String tmp_end_address;

    public int first_is_confirm;
    public int no_confirm_status;
    public String no_settle_motorcade_money;//未结算车队款
    public String no_flow_money;//当前流单未结算总金额：包含车队、车辆/驾驶员、其他支出、微信端部分打钱（暂不记录）
    public int cars_status;//当前流单未收齐车辆和驾驶员状态
    public int drivers_status;
    public int follow_status;//当前流单是否完全的状态
    public String no_tell_money;//未通知工资
    public String no_settle_contact_money;//未结算客户
    public String motor_no_tell_money;//未通知车队工资
    public String no_notice_contact_count;//尾款通知数
    public String no_notice_driver_count;//年审通知数
    public String no_confirm_driver_count;//当前流单司机未确认数
    public String confirm_driver_count;//当前流单司机已确认数
    /**
     * demand_flow_list holds VmFlowItemEntity records, the same element type
     * VmOrderFlowsDetailEntity uses for its flow lists.
     */
    public List<VmFlowItemEntity> demand_flow_list;
    public int notice_contact_status;//通知客户状态
    public String pay_str;//付款流程
    public int update_status;//变更状态
    public String update_str;//变更文字
    public int first_pay_status;//首付款状态
    public int last_pay_status;//尾款状态
    public int hidden_notice_drivers_bt;///bool 0:不隐藏 1:隐藏通知司机年审按钮/驾驶证按钮
    public int all_driver_status;///int 0:没有车队 1:该车队所有司机资料未维护2:该车队所有司机资料已维护,使用车辆所大于0时才开启此判断
    public int dypls_status;//int 0:没有多余派零散 1-该需求没有任何零散司机 2-该需求存在零散司机
    public int quote_dypls_status;//0 否 1是
    public int is_table ;//是否带桌
    public int is_lodging ;//是否包住宿
    public int is_gasoline ;//是否包油费
    public int is_road_and_bridge ;//是否包过路费
    public int is_parking;//是否包停车费
    /**
     * demand and the lists above may be null; toString prints them as null rather than failing.
     */
    public OrderDetailDemand demand;
    public int online_pay_finish_status;//线上付款流程是否完成 0未完成 1已完成

    /**
     * Linear search: returns null at once when the list is empty or demandGid is null or empty,
     * otherwise compares each entry's gid with TextUtils.equals, which tolerates null gids, and
     * returns the first match. E.g. with gids "a", "b", "b" and demandGid "b", the second entry is
     * returned; with "c" the loop ends and null is returned, so callers must handle null.
     */
    public VmOrderItemDemandEntity getDemandEntity(String demandGid) {
        if (!CollectionUtils.isEmpty(detail_list) && !TextUtils.isEmpty(demandGid)) {
            for (VmOrderItemDemandEntity demandEntity : detail_list) {
                if (TextUtils.equals(demandEntity.gid, demandGid)) {
                    return demandEntity;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and print as 'null' when unset; ints, Object
        // fields, lists and nested records are appended bare, the latter through their own
        // toString. The order differs from the declaration order, so a new field must be added
        // here by hand to appear.
        return "VmOrderDetailEntity{" +
                "group_number='" + group_number + '\'' +
                ", pepole_num=" + pepole_num +
                ", pepole_note='" + pepole_note + '\'' +
                ", contact_type=" + contact_type +
                ", company_name='" + company_name + '\'' +
                ", contact_name='" + contact_name + '\'' +
                ", contact_phone='" + contact_phone + '\'' +
                ", car_users_name='" + car_users_name + '\'' +
                ", car_users_phone='" + car_users_phone + '\'' +
                ", impression='" + impression + '\'' +
                ", gid='" + gid + '\'' +
                ", add_time=" + add_time +
                ", status='" + status + '\'' +
                ", remark=" + remark +
                ", begin_time=" + begin_time +
                ", end_time=" + end_time +
                ", begin_address='" + begin_address + '\'' +
                ", end_address='" + end_address + '\'' +
                ", use_type=" + use_type +
                ", car_users_gid=" + car_users_gid +
                ", use_remark=" + use_remark +
                ", contact_gid='" + contact_gid + '\'' +
                ", company_gid=" + company_gid +
                ", request_status=" + request_status +
                ", request_start_city='" + request_start_city + '\'' +
                ", request_start_city_name=" + request_start_city_name +
                ", request_serial_number='" + request_serial_number + '\'' +
                ", request_order='" + request_order + '\'' +
                ", booked_time=" + booked_time +
                ", go_time=" + go_time +
                ", cancel_time=" + cancel_time +
                ", finish_time=" + finish_time +
                ", service_remark=" + service_remark +
                ", start_city_id=" + start_city_id +
                ", start_province_id=" + start_province_id +
                ", start_area_id=" + start_area_id +
                ", end_province_id=" + end_province_id +
                ", end_city_id=" + end_city_id +
                ", end_area_id=" + end_area_id +
                ", source=" + source +
                ", pay_type=" + pay_type +
                ", is_need_invoice=" + is_need_invoice +
                ", quote_money='" + quote_money + '\'' +
                ", first_pay_type=" + first_pay_type +
                ", first_pay_money='" + first_pay_money + '\'' +
                ", first_pay_way='" + first_pay_way + '\'' +
                ", pay_way=" + pay_way +
                ", notice_status=" + notice_status +
                ", cost_status=" + cost_status +
                ", download_status=" + download_status +
                ", download =" + download +
                ", invoice_status=" + invoice_status +
                ", invoice_gid='" + invoice_gid + '\'' +
                ", invoice_info=" + invoice_info +
                ", other_cars_list=" + other_cars_list +
                ", other_drivers_list=" + other_drivers_list +
                ", quote_car_type='" + quote_car_type + '\'' +
                ", identity_users_gid='" + identity_users_gid + '\'' +
                ", vehicle_users_gid='" + vehicle_users_gid + '\'' +
                ", order_type=" + order_type +
                ", model_type=" + model_type +
                ", vehicle_invoice_gid=" + vehicle_invoice_gid +
                ", invoice_money='" + invoice_money + '\'' +
                ", start_province='" + start_province + '\'' +
                ", start_city='" + start_city + '\'' +
                ", start_area='" + start_area + '\'' +
                ", end_province='" + end_province + '\'' +
                ", end_city='" + end_city + '\'' +
                ", end_area='" + end_area + '\'' +
                ", tmp_begin_address='" + tmp_begin_address + '\'' +
                ", tmp_end_address='" + tmp_end_address + '\'' +
                ", detail_list=" + detail_list +
                ", profit='" + profit + '\'' +
                ", first_is_confirm=" + first_is_confirm +
                ", no_confirm_status=" + no_confirm_status +
                ", no_settle_motorcade_money='" + no_settle_motorcade_money + '\'' +
                ", cars_status=" + cars_status +
                ", drivers_status=" + drivers_status +
                ", follow_status=" + follow_status +
                ", no_flow_money='" + no_flow_money + '\'' +
                ", no_tell_money='" + no_tell_money + '\'' +
                ", no_settle_contact_money='" + no_settle_contact_money + '\'' +
                ", motor_no_tell_money='" + motor_no_tell_money + '\'' +
                ", no_notice_contact_count='" + no_notice_contact_count + '\'' +
                ", no_notice_driver_count='" + no_notice_driver_count + '\'' +
                ", no_confirm_driver_count='" + no_confirm_driver_count + '\'' +
                ", confirm_driver_count='" + confirm_driver_count + '\'' +
                ", notice_contact_status=" + notice_contact_status +
                ", pay_str='" + pay_str + '\'' +
                ", update_status=" + update_status +
                ", update_str='" + update_str + '\'' +
                ", first_pay_status=" + first_pay_status +
                ", last_pay_status=" + last_pay_status +
                ", hidden_notice_drivers_bt=" + hidden_notice_drivers_bt +
                ", all_driver_status=" + all_driver_status +
                ", dypls_status=" + dypls_status +
                ", todo_pics=" + todo_pics +
                ", demand_flow_list=" + demand_flow_list +
                ", quote_dypls_status=" + quote_dypls_status +
                ", quote_dypls_phone='" + quote_dypls_phone + '\'' +
                ", is_table=" + is_table +
                ", is_lodging=" + is_lodging +
                ", is_gasoline=" + is_gasoline +
                ", is_road_and_bridge=" + is_road_and_bridge +
                ", is_parking=" + is_parking +
                ", demand=" + demand +
                ", online_pay_finish_status=" + online_pay_finish_status +
                '}';
    }
}
