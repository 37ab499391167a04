/*
 * Holds one hour slot of a driver's schedule, the hour and the driver's status in it, behind plain
 * getters and setters.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class DriverSchedulePerHourItemEntity implements Serializable {

    private int drivers_status;
    private int hour;

    public int getDrivers_status() {
        return drivers_status;
    }

    public int getHour() {
        return hour;
    }

    /**
     * Stores the value as given, with no range check on either field.
     */
    public void setDrivers_status(int drivers_status) {
        this.drivers_status = drivers_status;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }
}
