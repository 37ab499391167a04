/*
 * Holds a car's plate number, seat count and model in private fields behind plain getters and
 * setters. seat_number_just reads 0 and the strings read null until they are set.
 */
package www.lvchehui.com.carteam.entity.carManage.common;

public class OvCarListResponse {
    private String plate_number;
    private int seat_number_just;
    private String vehicle_model;

    public String getPlate_number() {
        return plate_number;
    }

    public int getSeat_number_just() {
        return seat_number_just;
    }

    public String getVehicle_model() {
        return vehicle_model;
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
