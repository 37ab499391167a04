/*
 * Describes one vehicle in a schedule search result: its own gid, its motorcade_gid, plate number,
 * seat count and model, plus the per-date details held in item. Each
 * VehicleScheduleSearchDetailItemEntity in item carries the status and demands for one begin_date,
 * so one vehicle row unfolds into a date-by-date timeline.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.util.List;

public class VehicleScheduleSearchItemEntity {

    private String gid;
    private String motorcade_gid;
    private String plate_number;
    /**
     * Seat count is an int here, while VmCarsInfoEntity keeps the same field as a String.
     */
    private int seat_number_just;
    private String vehicle_model;
    /**
     * Stored and returned as the same reference with no null check, so it stays null until setItem
     * is called.
     */
    private List<VehicleScheduleSearchDetailItemEntity> item;

    public String getGid() {
        return gid;
    }

    public List<VehicleScheduleSearchDetailItemEntity> getItem() {
        return item;
    }

    public String getMotorcade_gid() {
        return motorcade_gid;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public int getSeat_number_just() {
        return seat_number_just;
    }

    public String getVehicle_model() {
        return vehicle_model;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setItem(List<VehicleScheduleSearchDetailItemEntity> item) {
        this.item = item;
    }

    public void setMotorcade_gid(String motorcade_gid) {
        this.motorcade_gid = motorcade_gid;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setSeat_number_just(int seat_number_just) {
        this.seat_number_just = seat_number_just;
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicle_model = vehicle_model;
    }
}
