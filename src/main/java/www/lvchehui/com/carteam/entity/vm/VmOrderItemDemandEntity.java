/*
 * Describes one demand of an order, with start and end regions, addresses, times and passenger
 * data, and carries its list of VmOrderItemDemandQuoteEntity quotes. Besides the public data
 * fields it keeps two private flags, collapsed and selected, changed only through their setters
 * and serialized with the data since they are not transient. The two area getters turn the stored
 * region names and ids into Province, City and County objects wrapped in an AreaParams, or yield
 * null when any part is missing.
 */
package www.lvchehui.com.carteam.entity.vm;

import android.text.TextUtils;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.io.Serializable;
import java.util.List;

import www.lvchehui.com.carteam.request.AreaParams;

public class VmOrderItemDemandEntity implements Serializable {
    public String vehicle_demand_gid;
    public String gid;
    /**
     * request_order is the only data field kept private behind a getter and setter; the rest are
     * read and written directly.
     */
    private String request_order;
    public String begin_address;
    public String end_address;
    public String start_province;
    /**
     * Region ids here are Strings, unlike the int ids of VmOrderDetailEntity.
     */
    public String start_province_id;
    public String start_city;
    public String start_city_id;
    public String start_area;
    public String start_area_id;
    public String end_province;
    public String end_province_id;
    public String end_city;
    public String end_city_id;
    public String end_area;
    public String end_area_id;
    public String begin_location;
    public String end_location;
    public String begin_name;
    public String end_name;
    public int pepole_num;
    public String pepole_note;
    public int use_type;
    public List<String> midway_address;
    public String begin_time;
    public String end_time;
    public String use_remark;
    public List<VmOrderItemDemandQuoteEntity> quotation_list;


    public int motor_flow_count; //	是 int 车队回单流单数量(车队确认过才可以)
    public int drivers_pay_check_count; //	否 int 0表示联系司机已确认
    private boolean mIsCollapsed;//是否已折叠
    private boolean mIsSelected;
    public String use_trip; //	否 string（256） 价格行程备注
    public String cars_describe; //	否 string（256） 车辆其他备注
    public int xbc_status; //	是 int 是否需要携程车（0否 1是）


    public String getRequest_order() {
        return request_order;
    }

    public void setRequest_order(String request_order) {
        this.request_order = request_order;
    }

    public void setCollapsed(boolean collapsed) {
        mIsCollapsed = collapsed;
    }

    public boolean isCollapsed() {
        return mIsCollapsed;
    }

    public void setSelected(boolean select) {
        mIsSelected = select;
    }

    public boolean getSelected() {
        return mIsSelected;
    }

    public AreaParams getBeginAreaParams() {
        // Returns non-null only when all six start values are non-empty; e.g. a null start_city_id
        // gives null even if province and area are set, so callers must handle null. Each part is
        // built with its id first and its name second.
        if (!TextUtils.isEmpty(start_province) && !TextUtils.isEmpty(start_province_id) && !TextUtils.isEmpty(start_city) && !TextUtils.isEmpty(start_city_id) && !TextUtils.isEmpty(start_area) && !TextUtils.isEmpty(start_area_id)) {
            return new AreaParams(new Province(start_province_id, start_province), new City(start_city_id, start_city), new County(start_area_id, start_area));
        } else {
            return null;
        }

    }

    public AreaParams getEndAreaParams() {
        // Same all-or-nothing rule for the six end values; the checks run in a different order but
        // cover the same fields.
        if (!TextUtils.isEmpty(end_province_id) && !TextUtils.isEmpty(end_province) && !TextUtils.isEmpty(end_city_id) && !TextUtils.isEmpty(end_city) && !TextUtils.isEmpty(end_area_id) && !TextUtils.isEmpty(end_area)) {
            return new AreaParams(new Province(end_province_id, end_province), new City(end_city_id, end_city), new County(end_area_id, end_area));
        } else {
            return null;
        }

    }
}
