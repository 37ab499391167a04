/*
 * Serializable vehicle schedule entry with its status code, linked demands and vehicle details,
 * mutable through setters. toString builds a readable dump for logging.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;
import java.util.List;

public class VehicleScheduleItemEntity implements Serializable {
    public int cars_status;
    /**
     * setDemand stores the caller's list reference. Later changes to that list show up here as
     * well.
     */
    public List<VehicleScheduleDemandItemEntity> demand;
    public String gid;
    public String motorcade_gid;
    public String plate_number;
    public int seat_number_just;
    public String vehicle_model;

    public VehicleScheduleItemEntity() {
    }

    public int getCars_status() {
        return this.cars_status;
    }

    public List<VehicleScheduleDemandItemEntity> getDemand() {
        return this.demand;
    }

    public String getGid() {
        return this.gid;
    }

    public String getMotorcade_gid() {
        return this.motorcade_gid;
    }

    public String getPlate_number() {
        return this.plate_number;
    }

    public int getSeat_number_just() {
        return this.seat_number_just;
    }

    public String getVehicle_model() {
        return this.vehicle_model;
    }

    public void setCars_status(int cars_status) {
        this.cars_status = cars_status;
    }

    public void setDemand(List<VehicleScheduleDemandItemEntity> demand) {
        this.demand = demand;
    }

    public void setGid(String gid) {
        this.gid = gid;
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

    /**
     * Debug dump that leaves out motorcade_gid. Null fields print as null: gid "g1", plate "p",
     * model "m", 7 seats, status 2 and no demand give VehicleScheduleItemEntity{gid='g1',
     * plate_number='p', vehicle_model='m', seat_number_just=7, cars_status=2, demand=null}.
     * Non-null demand prints through List.toString, which calls each element's own toString.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VehicleScheduleItemEntity{gid='");
        builder.append(this.gid);
        builder.append('\'');
        builder.append(", plate_number='");
        builder.append(this.plate_number);
        builder.append('\'');
        builder.append(", vehicle_model='");
        builder.append(this.vehicle_model);
        builder.append('\'');
        builder.append(", seat_number_just=");
        builder.append(this.seat_number_just);
        builder.append(", cars_status=");
        builder.append(this.cars_status);
        builder.append(", demand=");
        builder.append(this.demand);
        builder.append('}');
        return builder.toString();
    }
}
