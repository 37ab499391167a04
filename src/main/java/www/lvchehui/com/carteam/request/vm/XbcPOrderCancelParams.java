/*
 * Carries the fields for cancelling a supply-demand order as five nullable values with plain
 * getters and setters. Each getter is named get plus the field name with its first letter
 * upper-cased, so cancel_type gives getCancel_type, which is the name ReflectionUtil.getObjectMap
 * looks up.
 */
package www.lvchehui.com.carteam.request.vm;

/**
 * 供需订单取消参数
 */
public class XbcPOrderCancelParams {
    /**
     * Every field starts as null, which means not set.
     */
    private String demand_gid;
    private Integer cancel_type;
    private String cancel_pics;
    private String cancel_reason;
    private String cancel_remark;

    public String getCancel_pics() {
        return cancel_pics;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public String getCancel_remark() {
        return cancel_remark;
    }

    public Integer getCancel_type() {
        return cancel_type;
    }

    public String getDemand_gid() {
        return demand_gid;
    }

    public void setCancel_pics(String cancel_pics) {
        this.cancel_pics = cancel_pics;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public void setCancel_remark(String cancel_remark) {
        this.cancel_remark = cancel_remark;
    }

    public void setCancel_type(Integer cancel_type) {
        this.cancel_type = cancel_type;
    }

    public void setDemand_gid(String demand_gid) {
        this.demand_gid = demand_gid;
    }
}
