/*
 * Pairs a seat count with an optional vehicle name and two flags, isNecessery and isHasSet. The
 * fields are public and are also mirrored by plain getters and setters, so either way reads and
 * writes the same state. Neither constructor checks its arguments.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 横向车型选择列表的小程序车型选择的辅助bean
 */
public class TrusteeShipMiniProgramCarEntivity implements Serializable {
    public int seat_number_just;
    public String vehicle_name;
    public boolean isNecessery;
    public boolean isHasSet;
    /**
     * Leaves vehicle_name null, so getVehicle_name returns null for entries made this way.
     */
    public TrusteeShipMiniProgramCarEntivity(int seat_number_just, boolean isNecessery,boolean isHasSet) {
        this.seat_number_just = seat_number_just;
        this.isNecessery = isNecessery;
        this.isHasSet = isHasSet;
    }

    public TrusteeShipMiniProgramCarEntivity(int seat_number_just, String vehicle_name, boolean isNecessery, boolean isHasSet) {
        this.seat_number_just = seat_number_just;
        this.vehicle_name = vehicle_name;
        this.isNecessery = isNecessery;
        this.isHasSet = isHasSet;
    }

    public int getSeat_number_just() {
        return seat_number_just;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }

    public boolean isHasSet() {
        return isHasSet;
    }

    public boolean isNecessery() {
        return isNecessery;
    }

    public void setHasSet(boolean hasSet) {
        isHasSet = hasSet;
    }

    public void setNecessery(boolean necessery) {
        isNecessery = necessery;
    }

    public void setSeat_number_just(int seat_number_just) {
        this.seat_number_just = seat_number_just;
    }

    public void setVehicle_name(String vehicle_name) {
        this.vehicle_name = vehicle_name;
    }
}
