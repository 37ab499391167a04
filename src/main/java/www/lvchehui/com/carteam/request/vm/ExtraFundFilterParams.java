/*
 * Mutable set of filter values for listing extra fund records. Callers set only the criteria they
 * need, and the rest stay null. Nothing here orders or checks the time range, so a begin_time
 * later than end_time is stored as given.
 */
package www.lvchehui.com.carteam.request.vm;

public class ExtraFundFilterParams {
    private String cars_gid;
    /**
     * Nullable Integer, so an unset filter stays absent rather than meaning 0.
     */
    private Integer confirm_type;
    private String driver_id;
    private String nickname;
    private String orderno;
    private Integer flow_type;
    /**
     * Boxed Long bounds let either end of the range be left open as null; the class does not fix
     * the time unit.
     */
    private Long begin_time;
    private Long end_time;

    public Long getBegin_time() {
        return begin_time;
    }

    public String getCars_gid() {
        return cars_gid;
    }

    public Integer getConfirm_type() {
        return confirm_type;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public Integer getFlow_type() {
        return flow_type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setBegin_time(Long begin_time) {
        this.begin_time = begin_time;
    }

    public void setCars_gid(String cars_gid) {
        this.cars_gid = cars_gid;
    }

    public void setConfirm_type(Integer confirm_type) {
        this.confirm_type = confirm_type;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public void setFlow_type(Integer flow_type) {
        this.flow_type = flow_type;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }
}
