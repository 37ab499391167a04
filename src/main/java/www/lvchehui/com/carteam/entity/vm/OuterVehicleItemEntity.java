/*
 * Serializable record for an outside vehicle, holding its bound driver and a list of drivers. The
 * nested types both implement Serializable.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;
import java.util.List;

public class OuterVehicleItemEntity implements Serializable {
    /**
     * A primitive long, so an absent value reads as 0 rather than null.
     */
    public long buy_time;
    public String condition_star;
    public String demand_count;
    public OuterVehicleBindDriverEntity drivers_info;
    public List<OutVehicleDriverItemEntity> drivers_list;
    public String gid;
    public String motorcade_money;
    public String plate_number;
    public int seat_number_just;
    public String vehicle_model;

    public OuterVehicleItemEntity() {
    }
}
