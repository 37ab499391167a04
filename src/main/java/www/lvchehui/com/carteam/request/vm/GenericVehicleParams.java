/*
 * Serializable vehicle entry for the dispatch vehicle lists. It is made only through two static
 * factories, which copy a car id, plate number, seat count and model from one of two vehicle
 * entity types. The private constructor presets seat_number_just to 0, and each factory then
 * overwrites it.
 */
package www.lvchehui.com.carteam.request.vm;

import java.io.Serializable;

import www.lvchehui.com.carteam.entity.RelatedVehicleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmCarsInfoEntity;
import www.lvchehui.com.carteam.tools.NumberUtils;

/**
 * 表单/参数：车调，车辆列表参数，用在内、外调里
 */
public class GenericVehicleParams implements Serializable {
    private String car_gid;
    private String plate_number;
    private Integer seat_number_just;
    private String vehicle_model;

    private GenericVehicleParams() {
        seat_number_just = 0;
    }

    /**
     * The seat count comes from the entity as text and goes through NumberUtils.parseIntOrDefault;
     * the car id is read from cars_gid.
     */
    public static GenericVehicleParams newInstance(VmCarsInfoEntity entity) {
        GenericVehicleParams params = new GenericVehicleParams();
        params.car_gid = entity.cars_gid;
        params.seat_number_just = NumberUtils.parseIntOrDefault(entity.seat_number_just);
        params.vehicle_model = entity.vehicle_model;
        params.plate_number = entity.plate_number;
        return params;
    }

    /**
     * Copies the fields directly, taking the car id from gid and the seat count as the entity
     * holds it.
     */
    public static GenericVehicleParams newInstance(RelatedVehicleItemEntity entity) {
        GenericVehicleParams params = new GenericVehicleParams();
        params.car_gid = entity.gid;
        params.seat_number_just = entity.seat_number_just;
        params.vehicle_model = entity.vehicle_model;
        params.plate_number = entity.plate_number;
        return params;
    }

    public String getCar_gid() {
        return car_gid;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public Integer getSeat_number_just() {
        return seat_number_just;
    }

    public String getVehicle_model() {
        return vehicle_model;
    }

    public void setCar_gid(String car_gid) {
        this.car_gid = car_gid;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    /**
     * Takes a boxed Integer, so unlike the constructor's preset of 0, this setter can store null.
     */
    public void setSeat_number_just(Integer seat_number_just) {
        this.seat_number_just = seat_number_just;
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicle_model = vehicle_model;
    }
}
