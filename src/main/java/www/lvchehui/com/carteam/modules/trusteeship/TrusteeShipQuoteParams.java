/*
 * Holds the inputs for a trusteeship quote request as a plain mutable bean. The use-date, the
 * mileage figures, the occupied-day count and the vehicle id are kept as strings. The use type,
 * date price type, urgency flag and the one-day, multi-day and multi-day multi-way route types are
 * kept as Integer codes. Callers fill it through the setters and read it back through the getters,
 * and no method derives or checks one field from another. It implements Serializable, so a whole
 * instance can go into a Bundle or any other Java serialization stream.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import java.io.Serializable;

/**
 * Every field starts as null and nothing here sets defaults, so an unset Integer code stays null
 * rather than 0.
 */
public class TrusteeShipQuoteParams implements Serializable {
    // 用车日时间
    private String use_car_time;

    // 用车类型
    private Integer use_type;

    // 载客空驶公里数
    private String passenger_empty_driving_mileage;

    // 空放公里数
    private String empty_driving_mileage;

    // 载客公里数
    private String passenger_mileage;

    // 车辆id
    private String vehicle_cars_gid;

    // 占车天数
    private String occupy_car_days;

    // 日期价格类型
    private Integer date_price_type;

    // 是否急单
    private Integer is_urgent;

    // 一日多路类型
    private Integer oneday_moreway_type;

    // 多日类型
    private Integer moreday_type;

    // 多日多路类型
    private Integer moreday_moreway_type;

    /**
     * Each getter returns the field exactly as stored; unboxing a null Integer result into an int
     * throws NullPointerException, so callers comparing codes must check for null first.
     */
    public Integer getDate_price_type() {
        return date_price_type;
    }

    public String getEmpty_driving_mileage() {
        return empty_driving_mileage;
    }

    public Integer getIs_urgent() {
        return is_urgent;
    }

    public Integer getMoreday_moreway_type() {
        return moreday_moreway_type;
    }

    public Integer getMoreday_type() {
        return moreday_type;
    }

    /**
     * The day count is a String, so parsing it, and handling empty or non-numeric text, falls to
     * the caller.
     */
    public String getOccupy_car_days() {
        return occupy_car_days;
    }

    public Integer getOneday_moreway_type() {
        return oneday_moreway_type;
    }

    public String getPassenger_empty_driving_mileage() {
        return passenger_empty_driving_mileage;
    }

    public String getPassenger_mileage() {
        return passenger_mileage;
    }

    public String getUse_car_time() {
        return use_car_time;
    }

    public Integer getUse_type() {
        return use_type;
    }

    public String getVehicle_cars_gid() {
        return vehicle_cars_gid;
    }

    /**
     * Each setter stores its argument unchanged, null included, with no check of the codes or of
     * the numeric strings.
     */
    public void setDate_price_type(Integer date_price_type) {
        this.date_price_type = date_price_type;
    }

    public void setEmpty_driving_mileage(String empty_driving_mileage) {
        this.empty_driving_mileage = empty_driving_mileage;
    }

    public void setIs_urgent(Integer is_urgent) {
        this.is_urgent = is_urgent;
    }

    public void setMoreday_moreway_type(Integer moreday_moreway_type) {
        this.moreday_moreway_type = moreday_moreway_type;
    }

    public void setMoreday_type(Integer moreday_type) {
        this.moreday_type = moreday_type;
    }

    public void setOccupy_car_days(String occupy_car_days) {
        this.occupy_car_days = occupy_car_days;
    }

    public void setOneday_moreway_type(Integer oneday_moreway_type) {
        this.oneday_moreway_type = oneday_moreway_type;
    }

    public void setPassenger_empty_driving_mileage(String passenger_empty_driving_mileage) {
        this.passenger_empty_driving_mileage = passenger_empty_driving_mileage;
    }

    public void setPassenger_mileage(String passenger_mileage) {
        this.passenger_mileage = passenger_mileage;
    }

    public void setUse_car_time(String use_car_time) {
        this.use_car_time = use_car_time;
    }

    public void setUse_type(Integer use_type) {
        this.use_type = use_type;
    }

    public void setVehicle_cars_gid(String vehicle_cars_gid) {
        this.vehicle_cars_gid = vehicle_cars_gid;
    }
}
