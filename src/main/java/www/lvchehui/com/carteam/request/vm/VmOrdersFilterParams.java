/*
 * Describes the filters for an order list and turns them into request parameters through toMap.
 * Each enum filter starts at its UNKNOWN value and the two times start at zero, and both of these
 * mean no filter. isEmpty reports whether every such filter is still unset, and toMap sends only
 * the set ones. sort_type is handled by toMap but ignored by isEmpty.
 */
package www.lvchehui.com.carteam.request.vm;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.item.OrderSourceType;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.item.VmFlowStatusType;
import www.lvchehui.com.carteam.request.IParams;

/**
 * 订单列表过滤 参数
 */
public class VmOrdersFilterParams implements IParams, Serializable {

    /**
     * UNKNOWN and null both count as unset in isEmpty and toMap, so either one clears this filter.
     */
    private UseType use_type = UseType.UNKNOWN;// 用车类型
    private OrderSourceType source = OrderSourceType.UNKNOWN;// 来源类型
    private VmFlowStatusType follow_status = VmFlowStatusType.FLOW_STATUS_UNKNOWN;// 订单状态
    private VehicleType quote_car_type = VehicleType.UNKNOWN;
    private CustomerType contact_type = CustomerType.UNKNOWN;

    /**
     * Zero means no bound for either time. Any other value, even a negative one, is sent as its
     * decimal text.
     */
    private long begin_time;
    private long end_time;

    private String sort_type;

    public long getBegin_time() {
        return begin_time;
    }

    public CustomerType getContact_type() {
        return contact_type;
    }

    public long getEnd_time() {
        return end_time;
    }

    public VmFlowStatusType getFollow_status() {
        return follow_status;
    }

    public VehicleType getQuote_car_type() {
        return quote_car_type;
    }

    public String getSort_type() {
        return sort_type;
    }

    public OrderSourceType getSource() {
        return source;
    }

    public UseType getUse_type() {
        return use_type;
    }

    /**
     * The nested checks return true only when all five enum filters are null or UNKNOWN and both
     * times are zero. For example, with only end_time set to 1000 the innermost test fails and
     * false is returned, while a set sort_type alone still gives true.
     */
    public boolean isEmpty() {
        if (use_type == null || use_type == UseType.UNKNOWN) {
            if (source == null || source == OrderSourceType.UNKNOWN) {
                if (follow_status == null || follow_status == VmFlowStatusType.FLOW_STATUS_UNKNOWN) {
                    if (quote_car_type == null || quote_car_type == VehicleType.UNKNOWN) {
                        if (contact_type == null || contact_type == CustomerType.UNKNOWN) {
                            if (begin_time == 0 && this.end_time == 0) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public void setContact_type(CustomerType contact_type) {
        this.contact_type = contact_type;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setFollow_status(VmFlowStatusType follow_status) {
        this.follow_status = follow_status;
    }

    public void setQuote_car_type(VehicleType quote_car_type) {
        this.quote_car_type = quote_car_type;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    public void setSource(OrderSourceType source) {
        this.source = source;
    }

    public void setUse_type(UseType use_type) {
        this.use_type = use_type;
    }

    /**
     * Builds a fresh map on each call, so changes to the map do not touch this object. A filter
     * with nothing set yields an empty map.
     */
    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> params = new HashMap<>();
        // Each enum is sent as the text of its getType() value; a type of 2 becomes "2".
        if (use_type != null && use_type != UseType.UNKNOWN)
            params.put("use_type", use_type.getType() + "");
        if (source != null && source != OrderSourceType.UNKNOWN)
            params.put("source", source.getType() + "");
        if (follow_status != null && follow_status != VmFlowStatusType.FLOW_STATUS_UNKNOWN)
            params.put("follow_status", follow_status.getType() + "");
        if (quote_car_type != null && quote_car_type != VehicleType.UNKNOWN) {
            params.put("quote_car_type", quote_car_type.getType() + "");
        }
        if (contact_type != null && contact_type != CustomerType.UNKNOWN) {
            params.put("contact_type", contact_type.getType() + "");
        }
        if (begin_time != 0)
            params.put("begin_time",  begin_time + "");
        if (end_time != 0)
            params.put("end_time",  end_time + "");
        // Null and empty sort_type are both skipped.
        if (!TextUtils.isEmpty(sort_type))
            params.put("sort_type", sort_type);
        return params;
    }

}
