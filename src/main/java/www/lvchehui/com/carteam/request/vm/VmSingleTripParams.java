/*
 * Holds one trip of a vehicle demand: times, passenger count, start and end places, stops along
 * the way and remarks. Each place is kept as eight flat strings (province, city and county ids and
 * names, plus address and location). The AreaParams getters and setters convert between that flat
 * form and one AreaParams object built from Province, City and County. The flat fields are what
 * the class stores and what Serializable writes, and AreaParams is rebuilt on each read.
 */
package www.lvchehui.com.carteam.request.vm;

import android.text.TextUtils;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.io.Serializable;
import java.util.List;

import www.lvchehui.com.carteam.request.AreaParams;

/**
 * 单条行程信息 参数
 */
public class VmSingleTripParams implements Serializable {

    /**
     * 需求单据gid
     */
    private String vehicle_demand_gid;
    /**
     * 需求单据详情gid
     */
    private String gid;
    /**
     * 用车开始时间
     */
    private Long begin_time;
    /**
     * begin_name and end_name are kept apart from the area fields; neither AreaParams conversion
     * reads or writes them.
     */
    private String begin_name;
    /**
     * 用车结束时间
     */
    private Long end_time;
    /**
     * 乘车人数
     */
    private Integer pepole_num;
    /**
     * pepole_note is stored and returned but not shown by toString.
     */
    private String pepole_note;
    /**
     * 出发省份id
     */
    private String start_province_id;
    /**
     * 出发城市id
     */
    private String start_city_id;
    /**
     * 出发地县级id
     */
    private String start_area_id;
    /**
     * 详细出发地地址
     */
    private String begin_address;
    /**
     * 出发地位置
     */
    private String begin_location;
    /**
     * 途经地址
     */
    private List<String> midway_address;
    /**
     * 目的地省份id
     */
    private String end_province_id;
    /**
     * 目的地城市id
     */
    private String end_city_id;
    /**
     * 目的地县级id
     */
    private String end_area_id;
    /**
     * 详细去向地地址
     */
    private String end_address;
    /**
     * 目的地位置
     */
    private String end_location;
    /**
     * 用车备注
     */
    private String use_remark;
    /**
     * 行程类型
     */
    private String use_trip;
    /**
     * 用车时间定制
     */
    private String use_trip_new;
    /**
     * 需求单排序数字
     */
    private String request_order;

    /**
     * These display names pair with the matching *_id fields. The AreaParams conversions fill and
     * read both halves together, but setting an id through its own setter does not change its
     * name.
     */
    private String start_province;
    private String start_city;
    private String start_area;
    private String end_name;
    private String end_province;
    private String end_city;
    private String end_area;

    /**
     * Defaults to 0 and is only stored and returned; no method here branches on it.
     */
    private int templateType = 0;

    /**
     * Builds a new AreaParams on every call from the start ids and names, then adds address and
     * location. Unlike getEndAreaParams it has no emptiness check, so a trip with no start set
     * still returns an object, built from null values.
     */
    public AreaParams getBeginAreaParams() {
        // Province, City and County each take an id and a name, and passing the stored pairs keeps
        // ids and names matched as they were set.
        AreaParams areaParams = new AreaParams(new Province(start_province_id, start_province), new City(start_city_id, start_city), new County(start_area_id, start_area));
        areaParams.setAddress(begin_address);
        areaParams.setLocation(begin_location);
        return areaParams;
    }

    public String getBegin_address() {
        return begin_address;
    }

    public String getBegin_location() {
        return begin_location;
    }

    public String getBegin_name() {
        return begin_name;
    }

    /**
     * This is a Long, not a long: it is null until set, and unboxing it to a long before then
     * throws NullPointerException.
     */
    public Long getBegin_time() {
        return begin_time;
    }

    /**
     * Returns null when end_province_id is null or empty, so callers can tell that no destination
     * was chosen; the city and county ids are not checked. For example, with end_province_id ""
     * and end_city_id set, the result is still null.
     */
    public AreaParams getEndAreaParams() {
        if (TextUtils.isEmpty(end_province_id))
            return null;
        // Same shape as the start side: a new object on each call, with address and location added
        // after the constructor.
        AreaParams areaParams = new AreaParams(new Province(end_province_id, end_province), new City(end_city_id, end_city), new County(end_area_id, end_area));
        areaParams.setAddress(end_address);
        areaParams.setLocation(end_location);
        return areaParams;
    }

    public String getEnd_address() {
        return end_address;
    }

    public String getEnd_area() {
        return end_area;
    }

    public String getEnd_area_id() {
        return end_area_id;
    }

    public String getEnd_city() {
        return end_city;
    }

    public String getEnd_city_id() {
        return end_city_id;
    }

    public String getEnd_location() {
        return end_location;
    }

    public String getEnd_name() {
        return end_name;
    }

    public String getEnd_province() {
        return end_province;
    }

    public String getEnd_province_id() {
        return end_province_id;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public String getGid() {
        return gid;
    }

    /**
     * Returns the stored list itself, so edits made through it change this trip.
     */
    public List<String> getMidway_address() {
        return midway_address;
    }

    public String getPepole_note() {
        return pepole_note;
    }

    public Integer getPepole_num() {
        return pepole_num;
    }

    public String getRequest_order() {
        return request_order;
    }

    public String getStart_area() {
        return start_area;
    }

    public String getStart_area_id() {
        return start_area_id;
    }

    public String getStart_city() {
        return start_city;
    }

    public String getStart_city_id() {
        return start_city_id;
    }

    public String getStart_province() {
        return start_province;
    }

    public String getStart_province_id() {
        return start_province_id;
    }

    public int getTemplateType() {
        return templateType;
    }

    public String getUse_remark() {
        return use_remark;
    }

    public String getUse_trip() {
        return use_trip;
    }

    public String getUse_trip_new() {
        return use_trip_new;
    }

    public String getVehicle_demand_gid() {
        return vehicle_demand_gid;
    }

    /**
     * A null argument is ignored and the current start is kept. Otherwise all eight start fields
     * are overwritten from the argument, even with null where it has no value, so a partial
     * AreaParams clears the parts it lacks.
     */
    public void setBeginAreaParams(AreaParams areaParams) {
        if (areaParams != null) {
            start_province_id = areaParams.getProvinceId();
            start_province = areaParams.getProvinceName();
            start_city_id = areaParams.getCityId();
            start_city = areaParams.getCityName();
            start_area_id = areaParams.getCountyId();
            start_area = areaParams.getCountyName();
            // Address and location are copied last and also overwrite, so they follow the argument
            // even when its province is empty.
            begin_address = areaParams.getAddress();
            begin_location = areaParams.getLocation();
        }
    }

    public void setBegin_address(String begin_address) {
        this.begin_address = begin_address;
    }

    public void setBegin_location(String begin_location) {
        this.begin_location = begin_location;
    }

    public void setBegin_name(String begin_name) {
        this.begin_name = begin_name;
    }

    public void setBegin_time(Long begin_time) {
        this.begin_time = begin_time;
    }

    /**
     * Mirror of setBeginAreaParams for the eight end fields; with a null argument the end stays as
     * it was.
     */
    public void setEndAreaParams(AreaParams areaParams) {
        if (areaParams != null) {
            end_province_id = areaParams.getProvinceId();
            end_province = areaParams.getProvinceName();
            end_city_id = areaParams.getCityId();
            end_city = areaParams.getCityName();
            end_area_id = areaParams.getCountyId();
            end_area = areaParams.getCountyName();
            end_address = areaParams.getAddress();
            end_location = areaParams.getLocation();
        }
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setEnd_area(String end_area) {
        this.end_area = end_area;
    }

    public void setEnd_area_id(String end_area_id) {
        this.end_area_id = end_area_id;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public void setEnd_city_id(String end_city_id) {
        this.end_city_id = end_city_id;
    }

    public void setEnd_location(String end_location) {
        this.end_location = end_location;
    }

    public void setEnd_name(String end_name) {
        this.end_name = end_name;
    }

    public void setEnd_province(String end_province) {
        this.end_province = end_province;
    }

    public void setEnd_province_id(String end_province_id) {
        this.end_province_id = end_province_id;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Keeps the caller's list, not a copy.
     */
    public void setMidway_address(List<String> midway_address) {
        this.midway_address = midway_address;
    }

    public void setPepole_note(String pepole_note) {
        this.pepole_note = pepole_note;
    }

    /**
     * No range check is made, so null, zero or negative counts are all stored.
     */
    public void setPepole_num(Integer pepole_num) {
        this.pepole_num = pepole_num;
    }

    public void setRequest_order(String request_order) {
        this.request_order = request_order;
    }

    public void setStart_area(String start_area) {
        this.start_area = start_area;
    }

    public void setStart_area_id(String start_area_id) {
        this.start_area_id = start_area_id;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public void setStart_city_id(String start_city_id) {
        this.start_city_id = start_city_id;
    }

    public void setStart_province(String start_province) {
        this.start_province = start_province;
    }

    public void setStart_province_id(String start_province_id) {
        this.start_province_id = start_province_id;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setUse_remark(String use_remark) {
        this.use_remark = use_remark;
    }

    public void setUse_trip(String use_trip) {
        this.use_trip = use_trip;
    }

    public void setUse_trip_new(String use_trip_new) {
        this.use_trip_new = use_trip_new;
    }

    public void setVehicle_demand_gid(String vehicle_demand_gid) {
        this.vehicle_demand_gid = vehicle_demand_gid;
    }

    /**
     * Lists every field except pepole_note, use_trip_new and templateType. A null string field
     * shows as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "VmSingleTripParams{" +
                "vehicle_demand_gid='" + vehicle_demand_gid + '\'' +
                ", gid='" + gid + '\'' +
                ", begin_time=" + begin_time +
                ", end_time=" + end_time +
                ", pepole_num=" + pepole_num +
                ", start_province_id='" + start_province_id + '\'' +
                ", start_city_id='" + start_city_id + '\'' +
                ", start_area_id='" + start_area_id + '\'' +
                ", begin_address='" + begin_address + '\'' +
                ", begin_location='" + begin_location + '\'' +
                ", midway_address=" + midway_address +
                ", end_province_id='" + end_province_id + '\'' +
                ", end_city_id='" + end_city_id + '\'' +
                ", end_area_id='" + end_area_id + '\'' +
                ", end_address='" + end_address + '\'' +
                ", end_location='" + end_location + '\'' +
                ", use_remark='" + use_remark + '\'' +
                ", use_trip='" + use_trip + '\'' +
                ", request_order='" + request_order + '\'' +
                ", begin_name='" + begin_name + '\'' +
                ", start_province='" + start_province + '\'' +
                ", start_city='" + start_city + '\'' +
                ", start_area='" + start_area + '\'' +
                ", end_name='" + end_name + '\'' +
                ", end_province='" + end_province + '\'' +
                ", end_city='" + end_city + '\'' +
                ", end_area='" + end_area + '\'' +
                '}';
    }
}
