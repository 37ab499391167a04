/*
 * Holds the inputs of a quote request as a mutable serializable bean. Each private field is read
 * and written only through its own getter and setter. There is no validation, conversion or link
 * between fields, so calls may come in any order. Time, days and mileages are kept as strings and
 * the type and flag fields as boxed Integers, so any field stays null until it is set.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import java.io.Serializable;

/**
 * 报价参数
 */
public class MiniProgramQuoteParams implements Serializable {
    /**
     * 用车时间
     */
    private String use_car_time;
    /**
     * 车占用天数
     */
    private String occupy_car_days;
    /**
     * 使用类型
     */
    private Integer use_type;
    /**
     * 是否加急
     */
    private Integer is_urgent;
    /**
     * 座位数
     */
    private Integer seat_number_just;
    /**
     * 一日多趟类型
     */
    private Integer oneday_moreway_type;
    /**
     * 乘车里程
     */
    private String passenger_mileage;
    /**
     * 乘车空驶里程
     */
    private String passenger_empty_driving_mileage;
    /**
     * 空驶里程
     */
    private String empty_driving_mileage;
    /**
     * 多日类型
     */
    private Integer moreday_type;
    /**
     * 多日多趟类型
     */
    private Integer moreday_moreway_type;
    /**
     * 日期价格类型
     */
    private Integer date_price_type;

    /**
     * Returns the stored value, or null if it was never set. Callers that unbox it to int must
     * check for null first.
     */
    public Integer getDate_price_type() {
        return date_price_type;
    }

    /**
     * The mileage comes back as the raw string, so any numeric meaning and its parsing are left to
     * the caller.
     */
    public String getEmpty_driving_mileage() {
        return empty_driving_mileage;
    }

    /**
     * The flag is an Integer rather than a boolean, and the bean accepts any value, so only
     * callers decide which codes count as urgent.
     */
    public Integer getIs_urgent() {
        return is_urgent;
    }

    public Integer getMoreday_moreway_type() {
        return moreday_moreway_type;
    }

    public Integer getMoreday_type() {
        return moreday_type;
    }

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

    public Integer getSeat_number_just() {
        return seat_number_just;
    }

    public String getUse_car_time() {
        return use_car_time;
    }

    public Integer getUse_type() {
        return use_type;
    }

    /**
     * Setters overwrite the previous value without checks, and passing null clears the field.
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

    /**
     * Nothing is parsed here, so a string such as "abc" is stored exactly as given.
     */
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

    public void setSeat_number_just(Integer seat_number_just) {
        this.seat_number_just = seat_number_just;
    }

    /**
     * The time is kept in whatever format the caller supplies.
     */
    public void setUse_car_time(String use_car_time) {
        this.use_car_time = use_car_time;
    }

    public void setUse_type(Integer use_type) {
        this.use_type = use_type;
    }
}
