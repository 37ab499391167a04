/*
 * Serializable filter and sort options for choosing drivers during in-house dispatch. Callers set
 * the criteria they need and leave the rest null. The class stores every value as given, so any
 * check on the time range or the sort codes happens outside it.
 */
package www.lvchehui.com.carteam.request.vm;

import java.io.Serializable;

/**
 * 车调：内调，司机筛选表单
 */
public class InnerDriversFilterParams implements Serializable {
    /**
     * Together with end_time, this bounds a time window; both are boxed Long and may be null to
     * leave that end open.
     */
    private Long begin_time;
    private String car_gid;
    /**
     * Sort flags are nullable Integer codes, so an unset flag stays null instead of reading as 0.
     */
    private Integer demand_sort;
    private Integer drivers_type;
    private Long end_time;
    /**
     * Free-text search words, stored without trimming or splitting.
     */
    private String keywords;
    private String motorcade_gid;
    private Integer motorcade_money_sort;
    private Integer working_status;

    public Long getBegin_time() {
        return begin_time;
    }

    public String getCar_gid() {
        return car_gid;
    }

    public Integer getDemand_sort() {
        return demand_sort;
    }

    public Integer getDrivers_type() {
        return drivers_type;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getMotorcade_gid() {
        return motorcade_gid;
    }

    public Integer getMotorcade_money_sort() {
        return motorcade_money_sort;
    }

    public Integer getWorking_status() {
        return working_status;
    }

    public void setBegin_time(Long begin_time) {
        this.begin_time = begin_time;
    }

    public void setCar_gid(String car_gid) {
        this.car_gid = car_gid;
    }

    public void setDemand_sort(Integer demand_sort) {
        this.demand_sort = demand_sort;
    }

    public void setDrivers_type(Integer drivers_type) {
        this.drivers_type = drivers_type;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setMotorcade_gid(String motorcade_gid) {
        this.motorcade_gid = motorcade_gid;
    }

    public void setMotorcade_money_sort(Integer motorcade_money_sort) {
        this.motorcade_money_sort = motorcade_money_sort;
    }

    public void setWorking_status(Integer working_status) {
        this.working_status = working_status;
    }
}
