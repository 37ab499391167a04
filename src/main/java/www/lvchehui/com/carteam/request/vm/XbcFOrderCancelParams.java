/*
 * Holds the inputs for cancelling an order (the demand gid, a cancel type, a reason, a remark and
 * a picture field) as plain fields with getters and setters. Nothing is checked or converted, and
 * every field is null until set.
 */
package www.lvchehui.com.carteam.request.vm;

/**
 * 取消订单 参数
 */
public class XbcFOrderCancelParams {

    /**
     * 取消备注
     */
    private String cancel_remark;
    /**
     * 取消原因
     */
    private String cancel_reason;
    /**
     * 取消照片凭证
     */
    private String cancel_pics;
    /**
     * 需求gid
     */
    private String demand_gid;
    /**
     * 取消类型
     */
    private Integer cancel_type;

    /**
     * cancel_pics is one String, not a list, and is returned exactly as set.
     */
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

    /**
     * cancel_type is an Integer, so null stays possible and no range is enforced.
     */
    public void setCancel_type(Integer cancel_type) {
        this.cancel_type = cancel_type;
    }

    public void setDemand_gid(String demand_gid) {
        this.demand_gid = demand_gid;
    }
}
