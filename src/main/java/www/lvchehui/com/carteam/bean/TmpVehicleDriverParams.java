/*
 * Flat parameter holder that merges one temporary vehicle record and one temporary driver record
 * into a single object, whose toString lists all twelve fields. setVehicle copies the six vehicle
 * fields from a QuoteCarTempEntity and setDriver copies the six driver fields, cars_tmp_gid
 * included, from a QuoteDriverTempEntity; the two groups do not overlap, so they can be called in
 * either order. Individual setters can then adjust single fields, but a later setVehicle or
 * setDriver call overwrites its whole group.
 */
package www.lvchehui.com.carteam.bean;

import www.lvchehui.com.carteam.entity.QuoteCarTempEntity;
import www.lvchehui.com.carteam.entity.QuoteDriverTempEntity;

public class TmpVehicleDriverParams {

    private String cars_tmp_gid;
    private String motorcade_gid;
    /**
     * Stays 0, like drivers_type, until setVehicle or setCar_type assigns it.
     */
    private int car_type;
    private String cars_gid;
    private String seat_number_just;
    private String plate_number;
    private String vehicle_model;
    private int drivers_type;
    private String drivers_gid;
    private String true_name;
    private String phone;
    private String sex;

    public int getCar_type() {
        return car_type;
    }

    public String getCars_gid() {
        return cars_gid;
    }

    public String getCars_tmp_gid() {
        return cars_tmp_gid;
    }

    public String getDrivers_gid() {
        return drivers_gid;
    }

    public int getDrivers_type() {
        return drivers_type;
    }

    public String getMotorcade_gid() {
        return motorcade_gid;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getSeat_number_just() {
        return seat_number_just;
    }

    public String getSex() {
        return sex;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getVehicle_model() {
        return vehicle_model;
    }

    public void setCar_type(int car_type) {
        this.car_type = car_type;
    }

    public void setCars_gid(String cars_gid) {
        this.cars_gid = cars_gid;
    }

    public void setCars_tmp_gid(String cars_tmp_gid) {
        this.cars_tmp_gid = cars_tmp_gid;
    }

    /**
     * A null driver is ignored and leaves every field as it was; otherwise all six driver fields
     * are overwritten, even with null values from the entity, and cars_tmp_gid is taken from the
     * driver rather than the vehicle.
     */
    public void setDriver(QuoteDriverTempEntity driver) {
        if (driver != null) {
            this.cars_tmp_gid = driver.cars_tmp_gid;
            this.drivers_type = driver.drivers_type;
            this.drivers_gid = driver.drivers_gid;
            this.true_name = driver.true_name;
            this.phone = driver.phone;
            this.sex = driver.sex;
        }
    }

    public void setDrivers_gid(String drivers_gid) {
        this.drivers_gid = drivers_gid;
    }

    public void setDrivers_type(int drivers_type) {
        this.drivers_type = drivers_type;
    }

    public void setMotorcade_gid(String motorcade_gid) {
        this.motorcade_gid = motorcade_gid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setSeat_number_just(String seat_number_just) {
        this.seat_number_just = seat_number_just;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    /**
     * A null vehicle is a no-op; otherwise motorcade_gid, car_type, cars_gid, seat_number_just,
     * plate_number and vehicle_model are replaced as a group, and cars_tmp_gid is left for
     * setDriver or setCars_tmp_gid.
     */
    public void setVehicle(QuoteCarTempEntity vehicle) {
        if (vehicle != null) {
            this.motorcade_gid = vehicle.motorcade_gid;
            this.car_type = vehicle.car_type;
            this.cars_gid = vehicle.cars_gid;
            this.seat_number_just = vehicle.seat_number_just;
            this.plate_number = vehicle.plate_number;
            this.vehicle_model = vehicle.vehicle_model;
        }
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicle_model = vehicle_model;
    }

    /**
     * String fields are single-quoted and ints are bare, so an unset string shows as 'null' and an
     * unset int as 0.
     */
    @Override
    public String toString() {
        return "TmpVehicleDriverParams{" +
                "cars_tmp_gid='" + cars_tmp_gid + '\'' +
                ", motorcade_gid='" + motorcade_gid + '\'' +
                ", car_type=" + car_type +
                ", cars_gid='" + cars_gid + '\'' +
                ", seat_number_just='" + seat_number_just + '\'' +
                ", plate_number='" + plate_number + '\'' +
                ", vehicle_model='" + vehicle_model + '\'' +
                ", drivers_type=" + drivers_type +
                ", drivers_gid='" + drivers_gid + '\'' +
                ", true_name='" + true_name + '\'' +
                ", phone='" + phone + '\'' +
                ", sex='" + sex + '\'' +
                '}';
    }
}
