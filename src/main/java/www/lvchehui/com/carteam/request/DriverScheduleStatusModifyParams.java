/*
 * Holds one driver schedule status change, a time window, driver id, status code and remark, each
 * behind a getter and setter.
 */
package www.lvchehui.com.carteam.request;

/**
 * 调度排班实体参数
 */

public class DriverScheduleStatusModifyParams {
    /**
     * The times are boxed Long, so an unset value stays null rather than 0; nothing here checks
     * their unit or that begin comes before end.
     */
    private Long begin_time;
    private Long end_time;
    private String drivers_gid;
    /**
     * drivers_status is a boxed Integer for the same reason, so unboxing it while unset throws a
     * NullPointerException.
     */
    private Integer drivers_status;
    private String operate_remark;

    public Long getBegin_time() {
        return begin_time;
    }

    public String getDrivers_gid() {
        return drivers_gid;
    }

    public Integer getDrivers_status() {
        return drivers_status;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public String getOperate_remark() {
        return operate_remark;
    }

    public void setBegin_time(Long begin_time) {
        this.begin_time = begin_time;
    }

    public void setDrivers_gid(String drivers_gid) {
        this.drivers_gid = drivers_gid;
    }

    public void setDrivers_status(Integer drivers_status) {
        this.drivers_status = drivers_status;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public void setOperate_remark(String operate_remark) {
        this.operate_remark = operate_remark;
    }
}
