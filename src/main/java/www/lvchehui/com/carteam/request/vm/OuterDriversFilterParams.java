package www.lvchehui.com.carteam.request.vm;

/**
 * Plain holder with no toMap, unlike OuterVehiclesFilterParams, which drops unset values itself.
 * The times are boxed Long, so null means no bound rather than 0.
 */
public class OuterDriversFilterParams {


    private Long begin_time;
    private String car_gid;
    /**
     * Sort fields are free strings, and no allowed values are checked here.
     */
    private String demand_sort;
    private Long end_time;
    private String keywords;
    private String motorcade_gid;
    private String motorcade_money_sort;

    public Long getBegin_time() {
        return begin_time;
    }

    public String getCar_gid() {
        return car_gid;
    }

    public String getDemand_sort() {
        return demand_sort;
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

    public String getMotorcade_money_sort() {
        return motorcade_money_sort;
    }

    public void setBegin_time(Long begin_time) {
        this.begin_time = begin_time;
    }

    public void setCar_gid(String car_gid) {
        this.car_gid = car_gid;
    }

    public void setDemand_sort(String demand_sort) {
        this.demand_sort = demand_sort;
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

    public void setMotorcade_money_sort(String motorcade_money_sort) {
        this.motorcade_money_sort = motorcade_money_sort;
    }
}
