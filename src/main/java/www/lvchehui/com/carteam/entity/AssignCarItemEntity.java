/*
 * Serializable car entry for an assignment picker. Seats, plate, model and status can only be read
 * through getters, while isSelect holds the picker's own selection state, which setSelect changes.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class AssignCarItemEntity implements Serializable {

    /**
     * seat_number_just : 4
     * vehicle_model : 本田雅阁
     * status : 0
     */

    private int seat_number_just;
    private String plate_number;
    private String vehicle_model;
    private String status;

    //自定义
    private Boolean isSelect;

    public int getSeat_number_just() {
        return seat_number_just;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getVehicle_model() {
        return vehicle_model;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the Boolean object itself, which is null until setSelect is called, so unboxing it
     * into a boolean before then throws NullPointerException.
     */
    public Boolean getSelect() {
        return isSelect;
    }
    public void setSelect(Boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "AssignCarItemEntity{" +
                "seat_number_just=" + seat_number_just +
                ", plate_number='" + plate_number + '\'' +
                ", vehicle_model='" + vehicle_model + '\'' +
                ", status='" + status + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
