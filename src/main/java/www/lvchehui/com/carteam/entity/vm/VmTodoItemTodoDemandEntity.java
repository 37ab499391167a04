/*
 * Describes the sub-order nested in a to-do item. It holds the renter and leader contacts, the
 * start and end times, headcount and car count, and the use type. It also holds the start address
 * split into province, city and area with their ids and coordinates, plus the trip, remark,
 * pictures and contact person.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.util.List;

/**
 * Todo订单实体 里面的子订单实体
 */
public class VmTodoItemTodoDemandEntity {
    public String gid;

    public String company_name; //公司名称

    public String car_users_name; //租车人

    public String car_users_phone; //租车人电话

    public String leader_name; //领导名称

    public String leader_phone; //领导手机号

    public String begin_time; //用车开始时间

    public String end_time; //用车结束时间

    /**
     * Counts are ints and stay 0 until set.
     */
    public int pepole_num; //用车人数

    public int car_num; //用车数量

    /**
     * Adds a sixth value, 6 长租, beyond the five listed for VmTodoItemDemandEntity.use_type.
     */
    public int use_type;// 1.接送机 2.接送站 3.包车 4.往返接送 5.半包 6.长租

    public String tmp_begin_address;

    public String begin_address;

    public String start_province_id;

    public String start_province;

    public String start_city_id;

    public String start_city;

    public String start_area_id;

    public String start_area;

    /**
     * Coordinates are kept as Strings, so any numeric use needs the caller to parse them.
     */
    public String lng;

    public String lat;

    public String use_trip; //行程

    public String use_remark; //备注信息

    public List<String> pics; //图片

    public String contacts_name; //联系人姓名

    public String contacts_phone; //联系人号码

    /**
     * contacts_type and contact_type are distinct fields with different codes: 1 customer and 2
     * passenger here, versus 1 company and 2 leader below.
     */
    public int contacts_type; //联系人类型 1客户，2乘车人

    public String tmp_end_address;

    public String midway_address; //调度拼车 途经地址

    /**
     * add_time is a long here, while begin_time and end_time are Strings.
     */
    public long add_time;

    public int contact_type; //联系人角色 1企业 2领导，必填

    @Override
    public String toString() {
        // Output order differs from declaration order, and use_type, tmp_end_address and
        // midway_address are not printed.
        return "VmTodoItemTodoDemandEntity{" +
                "gid='" + gid + '\'' +
                ", car_users_name='" + car_users_name + '\'' +
                ", car_users_phone='" + car_users_phone + '\'' +
                ", begin_time='" + begin_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", pepole_num=" + pepole_num +
                ", car_num=" + car_num +
                ", tmp_begin_address='" + tmp_begin_address + '\'' +
                ", begin_address='" + begin_address + '\'' +
                ", leader_name='" + leader_name + '\'' +
                ", leader_phone='" + leader_phone + '\'' +
                ", company_name='" + company_name + '\'' +
                ", start_province_id='" + start_province_id + '\'' +
                ", start_province='" + start_province + '\'' +
                ", start_city_id='" + start_city_id + '\'' +
                ", start_city='" + start_city + '\'' +
                ", start_area_id='" + start_area_id + '\'' +
                ", start_area='" + start_area + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", use_trip='" + use_trip + '\'' +
                ", use_remark='" + use_remark + '\'' +
                ", pics=" + pics +
                ", contacts_name='" + contacts_name + '\'' +
                ", contacts_phone='" + contacts_phone + '\'' +
                ", contacts_type=" + contacts_type +
                ", add_time=" + add_time +
                ", contact_type=" + contact_type +
                '}';
    }
}
