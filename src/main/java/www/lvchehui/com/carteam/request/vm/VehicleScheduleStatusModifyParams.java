package www.lvchehui.com.carteam.request.vm;

public class VehicleScheduleStatusModifyParams {

    /**
     * Boxed Long times are null when unset. Nothing here checks that begin_time precedes end_time.
     */
    private Long begin_time;
    private String cars_gid;
    /**
     * The Integer status stays null until set, and no value range is enforced here.
     */
    private Integer cars_status;
    private Long end_time;
    private String operate_remark;

    public Long getBegin_time() {
        return begin_time;
    }

    public String getCars_gid() {
        return cars_gid;
    }

    public Integer getCars_status() {
        return cars_status;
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

    public void setCars_gid(String cars_gid) {
        this.cars_gid = cars_gid;
    }

    public void setCars_status(Integer cars_status) {
        this.cars_status = cars_status;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public void setOperate_remark(String operate_remark) {
        this.operate_remark = operate_remark;
    }
}
