/*
 * Holds the full set of details for one car as eighteen public String fields, each with a plain
 * getter and setter, plus a toString that prints them all. Nothing here parses, validates or links
 * the fields, so numbers, counts and dates stay exactly as the text the caller gave. Because the
 * fields are public, code can read or write them directly or through the accessors with the same
 * effect. Every field stays null until something assigns it.
 */
package www.lvchehui.com.carteam.request;

/**
 * 车辆参数
 */

public class CarParams {

    /**
     * The empty constructor creates an instance with every field null, so a caller must fill in
     * what it needs afterward, through setters or by direct assignment.
     */
    public CarParams() {
    }

    /**
     * Every field is a String, even those that read like counts or identifiers, so a seat count of
     * 7 is stored as "7" and no range or format check happens in this class.
     */
    public String car_describe;
    public String car_photos_url;
    public String car_xingxiang_img;
    /**
     * cars_gid and motorcade_gid are separate ids held side by side; nothing here checks that they
     * are set or that they agree with any other record.
     */
    public String cars_gid;
    public String drive_licence_number;
    public String drive_licence_url;
    public String manage_scope;
    public String motorcade_gid;
    public String passanger_premium;
    public String passanger_premium_url;
    public String plate_number;
    public String registration_first;
    public String road_transport_number;
    public String road_transport_url;
    /**
     * seat_number_just and seat_number_sum_as are two independent text values; this class never
     * compares them, so one may be larger, smaller or missing without complaint.
     */
    public String seat_number_just;
    public String seat_number_sum_as;
    public String vehicle_color;
    public String vehicle_model;

    /**
     * Each getter returns the stored reference as is, with no default substituted, so an unset
     * field reads as null rather than an empty string.
     */
    public String getCar_describe() {
        return car_describe;
    }

    public String getCar_photos_url() {
        return car_photos_url;
    }

    public String getCar_xingxiang_img() {
        return car_xingxiang_img;
    }

    public String getCars_gid() {
        return cars_gid;
    }

    public String getDrive_licence_number() {
        return drive_licence_number;
    }

    public String getDrive_licence_url() {
        return drive_licence_url;
    }

    public String getManage_scope() {
        return manage_scope;
    }

    public String getMotorcade_gid() {
        return motorcade_gid;
    }

    public String getPassanger_premium() {
        return passanger_premium;
    }

    public String getPassanger_premium_url() {
        return passanger_premium_url;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getRegistration_first() {
        return registration_first;
    }

    public String getRoad_transport_number() {
        return road_transport_number;
    }

    public String getRoad_transport_url() {
        return road_transport_url;
    }

    public String getSeat_number_just() {
        return seat_number_just;
    }

    public String getSeat_number_sum_as() {
        return seat_number_sum_as;
    }

    public String getVehicle_color() {
        return vehicle_color;
    }

    public String getVehicle_model() {
        return vehicle_model;
    }

    /**
     * Each setter stores its argument unchanged, including null or empty text, with no trimming,
     * so whatever is passed is exactly what a later getter or toString shows.
     */
    public void setCar_describe(String car_describe) {
        this.car_describe = car_describe;
    }

    public void setCar_photos_url(String car_photos_url) {
        this.car_photos_url = car_photos_url;
    }

    public void setCar_xingxiang_img(String car_xingxiang_img) {
        this.car_xingxiang_img = car_xingxiang_img;
    }

    public void setCars_gid(String cars_gid) {
        this.cars_gid = cars_gid;
    }

    public void setDrive_licence_number(String drive_licence_number) {
        this.drive_licence_number = drive_licence_number;
    }

    public void setDrive_licence_url(String drive_licence_url) {
        this.drive_licence_url = drive_licence_url;
    }

    public void setManage_scope(String manage_scope) {
        this.manage_scope = manage_scope;
    }

    public void setMotorcade_gid(String motorcade_gid) {
        this.motorcade_gid = motorcade_gid;
    }

    public void setPassanger_premium(String passanger_premium) {
        this.passanger_premium = passanger_premium;
    }

    public void setPassanger_premium_url(String passanger_premium_url) {
        this.passanger_premium_url = passanger_premium_url;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setRegistration_first(String registration_first) {
        this.registration_first = registration_first;
    }

    public void setRoad_transport_number(String road_transport_number) {
        this.road_transport_number = road_transport_number;
    }

    public void setRoad_transport_url(String road_transport_url) {
        this.road_transport_url = road_transport_url;
    }

    public void setSeat_number_just(String seat_number_just) {
        this.seat_number_just = seat_number_just;
    }

    public void setSeat_number_sum_as(String seat_number_sum_as) {
        this.seat_number_sum_as = seat_number_sum_as;
    }

    public void setVehicle_color(String vehicle_color) {
        this.vehicle_color = vehicle_color;
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicle_model = vehicle_model;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declarations, starting with cars_gid,
        // plate_number and vehicle_model, each wrapped in single quotes; an unset field prints as
        // the word null, so a new instance shows cars_gid='null'.
        return "CarParams{" +
                "cars_gid='" + cars_gid + '\'' +
                ", plate_number='" + plate_number + '\'' +
                ", vehicle_model='" + vehicle_model + '\'' +
                ", vehicle_color='" + vehicle_color + '\'' +
                ", seat_number_just='" + seat_number_just + '\'' +
                ", seat_number_sum_as='" + seat_number_sum_as + '\'' +
                ", registration_first='" + registration_first + '\'' +
                ", passanger_premium='" + passanger_premium + '\'' +
                ", passanger_premium_url='" + passanger_premium_url + '\'' +
                ", drive_licence_number='" + drive_licence_number + '\'' +
                ", drive_licence_url='" + drive_licence_url + '\'' +
                ", road_transport_number='" + road_transport_number + '\'' +
                ", road_transport_url='" + road_transport_url + '\'' +
                ", manage_scope='" + manage_scope + '\'' +
                ", car_photos_url='" + car_photos_url + '\'' +
                ", car_describe='" + car_describe + '\'' +
                ", motorcade_gid='" + motorcade_gid + '\'' +
                ", car_xingxiang_img='" + car_xingxiang_img + '\'' +
                '}';
    }
}
