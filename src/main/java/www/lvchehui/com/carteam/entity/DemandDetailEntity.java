/*
 * Holds one charter demand's full detail as public fields. These cover start and end points with
 * their province, city and area ids and names, requested car models, passenger count, times,
 * invoice and status flags, trip stops and the fee-inclusion record in cost_include. Its only
 * method is toString. It is Serializable, and cost_include's type, FeesDetailEntity, is
 * Serializable too, which serializing this object requires.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * demand/Demand/detail,读取详情
 */
public class DemandDetailEntity implements Serializable{
    /** Demand 表 gid */
    public String demand_gid;
    /** 包车形式 */
    public int use_type;
    public int demand_type;
    /** 从哪里 */
    public String begin_address;
    /**出发地市代码*/
    public String start_city_id;
    public String start_city;
    /**出发地省份id*/
    public String start_province_id;
    public String start_province;
    /**出发地区域id*/
    public String start_area_id;
    public String start_area;
    /** 到哪里 */
    public String end_address;
    /**目的地市代码*/
    public String end_city_id;
    public String end_city;
    /**目的地省份id*/
    public String end_province_id;
    public String end_province;
    /**目的地区域id*/
    public String end_area_id;
    public String end_area;
    /**车子类型*/
    public List<String> car_model;
    /**乘坐人数*/
    public int pepole_num;
    /**出发时间*/
    public long begin_time;
    /**服务结束时间*/
    public String end_time;
    /**是否需要发票*/
    public int is_need_invoice;
    /**包车人gid*/
    public String users_gid;
    /**客服是否补价*/
    public int quotation_check;
    /**状态*/
    public int request_status;
    /**添加时间*/
    public int add_time;
    /**订单gid*/
    public String order_gid;

    /**预计结束时间*/
    public Long end_booking_time;
    /**费用包含对象*/
    public FeesDetailEntity cost_include;
    /**用车说明*/
    public String pepole_note;
    /**用车行程*/
    public List<String> midway_address;
    /**用车行程地点*/
    public HashMap<String, String> use_trip;
    /**用车说明 备注*/
    public String use_remark;
    /**原始上车地点*/
    public  String tmp_begin_address;

    /**
     * Builds a one-line dump for logs from the id, address, car, time, invoice, status and cost
     * fields. It leaves out demand_type, the city, province and area names, end_booking_time,
     * pepole_note, midway_address, use_trip, use_remark and tmp_begin_address.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one prints as 'null'. Numbers,
        // car_model and cost_include are appended bare, so a null list or cost_include prints as
        // null.
        return "DemandDetailEntity{" +
                "demand_gid='" + demand_gid + '\'' +
                ", use_type=" + use_type +
                ", begin_address='" + begin_address + '\'' +
                ", start_city_id='" + start_city_id + '\'' +
                ", start_province_id='" + start_province_id + '\'' +
                ", start_area_id='" + start_area_id + '\'' +
                ", end_address='" + end_address + '\'' +
                ", end_province_id='" + end_province_id + '\'' +
                ", end_city_id='" + end_city_id + '\'' +
                ", end_area_id='" + end_area_id + '\'' +
                ", car_model=" + car_model +
                ", pepole_num=" + pepole_num +
                ", begin_time=" + begin_time +
                ", end_time='" + end_time + '\'' +
                ", is_need_invoice=" + is_need_invoice +
                ", users_gid='" + users_gid + '\'' +
                ", quotation_check=" + quotation_check +
                ", request_status=" + request_status +
                ", add_time=" + add_time +
                ", order_gid='" + order_gid + '\'' +
                ", cost_include=" + cost_include +
                '}';
    }
}
