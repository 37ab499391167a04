/*
 * One day in a vehicle schedule, with a status code and a boxed checked flag that starts false.
 */
package www.lvchehui.com.carteam.entity.vm;

public class VehicleSchedulePerDayItemEntity {
    private int cars_status;
    private String day;
    private Boolean mIsChecked;

    public VehicleSchedulePerDayItemEntity() {
        this.mIsChecked = Boolean.valueOf(false);
    }

    public int getCars_status() {
        return this.cars_status;
    }

    public String getDay() {
        return this.day;
    }

    /**
     * Returns the boxed flag. After setChecked(null), unboxing the result in a condition throws
     * NullPointerException.
     */
    public Boolean isChecked() {
        return this.mIsChecked;
    }

    public void setCars_status(int cars_status) {
        this.cars_status = cars_status;
    }

    public void setChecked(Boolean checked) {
        this.mIsChecked = checked;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
