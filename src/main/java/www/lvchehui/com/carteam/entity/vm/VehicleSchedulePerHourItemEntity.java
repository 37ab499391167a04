/*
 * Serializable holder pairing an hour with a cars_status integer for one time slot of a vehicle's
 * schedule; its getters and setters do no checks.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class VehicleSchedulePerHourItemEntity implements Serializable{

    private int hour;
    private int cars_status;

    public int getCars_status() {
        return cars_status;
    }

    public int getHour() {
        return hour;
    }

    public void setCars_status(int cars_status) {
        this.cars_status = cars_status;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }
}
