/*
 * Temporary car entry in a quotation's internal car assignment. It carries plate, seat count as a
 * String, model, car type, and gids linking it to the motorcade, car, quotation and a temporary
 * driver record.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class QuoteCarTempEntity implements Serializable {
    public String plate_number;
    //车队gid
    public String motorcade_gid;
    //车gid
    public String cars_gid;

    //车座位数
    public String seat_number_just;
    //报价gid
    public String quotation_gid;
    //司机缓存gid
    public String drivers_tmp_gid;

    /**
     * car_type and vehicle_model have no accessors and are reached directly.
     */
    public int car_type;

    public String vehicle_model;

    //内部排车信息gid
    public String gid;

    /**
     * drivers_tmp_gid ties this car to a temporary driver record and is changed only through
     * setDrivers_tmp_gid or direct field access.
     */
    public String getDrivers_tmp_gid() {
        return drivers_tmp_gid;
    }

    public String getGid() {
        return gid;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getQuotation_gid() {
        return quotation_gid;
    }

    /**
     * Seat count is a String here, so it must be parsed before any numeric comparison.
     */
    public String getSeat_number_just() {
        return seat_number_just;
    }

    public void setDrivers_tmp_gid(String drivers_tmp_gid) {
        this.drivers_tmp_gid = drivers_tmp_gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setQuotation_gid(String quotation_gid) {
        this.quotation_gid = quotation_gid;
    }

    public void setSeat_number_just(String seat_number_just) {
        this.seat_number_just = seat_number_just;
    }

    @Override
    public String toString() {
        // Prints only plate, seat count, quotation gid, driver temp gid and gid; motorcade_gid,
        // cars_gid, car_type and vehicle_model are left out.
        return "QuoteCarTempEntity{" +
                "plate_number='" + plate_number + '\'' +
                ", seat_number_just='" + seat_number_just + '\'' +
                ", quotation_gid='" + quotation_gid + '\'' +
                ", drivers_tmp_gid='" + drivers_tmp_gid + '\'' +
                ", gid='" + gid + '\'' +
                '}';
    }
}
