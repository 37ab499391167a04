/*
 * Holds one dated entry of a vehicle schedule search result: a begin_date string, a cars_status
 * integer and the demand items for that date. Unlike the per-hour item, it does not implement
 * Serializable.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.util.List;

public class VehicleScheduleSearchDetailItemEntity {

    private String begin_date;
    private int cars_status;
    /**
     * setDemand stores the caller's list itself and getDemand hands back that same list, so the
     * two sides share it; an unset list reads as null.
     */
    private List<VehicleScheduleDemandItemEntity> demand;

    public String getBegin_date() {
        return begin_date;
    }

    public int getCars_status() {
        return cars_status;
    }

    public List<VehicleScheduleDemandItemEntity> getDemand() {
        return demand;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public void setCars_status(int cars_status) {
        this.cars_status = cars_status;
    }

    public void setDemand(List<VehicleScheduleDemandItemEntity> demand) {
        this.demand = demand;
    }
}
