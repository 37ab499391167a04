package www.lvchehui.com.carteam.request.vm;

import java.io.Serializable;

/**
 * Serializable and holding only String and Long fields, so a whole filter can be written out and
 * read back. It has no toMap, so the sender reads the getters.
 */
public class OuterMotorcadesFilterParams implements Serializable {
    /**
     * begin_time and end_time are boxed, so null means no bound. Unboxing a null one throws
     * NullPointerException.
     */
    private Long begin_time;
    private String cars_sort;
    private String company_gid;
    private String demand_sort;
    private String drivers_sort;
    private Long end_time;
    private String keywords;
    private String motorcade_money_sort;
    /**
     * related_demand_gid and vehicle_demand_gid are separate fields, and setting one does not fill
     * the other.
     */
    private String related_demand_gid;

    private String vehicle_demand_gid;

    public Long getBegin_time() {
        return begin_time;
    }

    public String getCars_sort() {
        return cars_sort;
    }

    public String getCompany_gid() {
        return company_gid;
    }

    public String getDemand_sort() {
        return demand_sort;
    }

    public String getDrivers_sort() {
        return drivers_sort;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getMotorcade_money_sort() {
        return motorcade_money_sort;
    }

    public String getRelated_demand_gid() {
        return related_demand_gid;
    }

    public String getVehicle_demand_gid() {
        return vehicle_demand_gid;
    }

    public void setBegin_time(Long begin_time) {
        this.begin_time = begin_time;
    }

    public void setCars_sort(String cars_sort) {
        this.cars_sort = cars_sort;
    }

    public void setCompany_gid(String company_gid) {
        this.company_gid = company_gid;
    }

    public void setDemand_sort(String demand_sort) {
        this.demand_sort = demand_sort;
    }

    public void setDrivers_sort(String drivers_sort) {
        this.drivers_sort = drivers_sort;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setMotorcade_money_sort(String motorcade_money_sort) {
        this.motorcade_money_sort = motorcade_money_sort;
    }

    public void setRelated_demand_gid(String related_demand_gid) {
        this.related_demand_gid = related_demand_gid;
    }

    public void setVehicle_demand_gid(String vehicle_demand_gid) {
        this.vehicle_demand_gid = vehicle_demand_gid;
    }

    @Override
    public String toString() {
        // Lists every field, printing unset ones as the text null. Keep this list in step when a
        // field is added, or the new field will be missing from the output.
        return "OuterMotorcadesFilterParams{" +
                "begin_time=" + begin_time +
                ", end_time=" + end_time +
                ", keywords='" + keywords + '\'' +
                ", cars_sort='" + cars_sort + '\'' +
                ", drivers_sort='" + drivers_sort + '\'' +
                ", demand_sort='" + demand_sort + '\'' +
                ", motorcade_money_sort='" + motorcade_money_sort + '\'' +
                ", vehicle_demand_gid='" + vehicle_demand_gid + '\'' +
                ", related_demand_gid='" + related_demand_gid + '\'' +
                ", company_gid='" + company_gid + '\'' +
                '}';
    }
}
