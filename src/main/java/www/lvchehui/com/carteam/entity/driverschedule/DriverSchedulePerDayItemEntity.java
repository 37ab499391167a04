/*
 * One day's driver status plus a checked flag that only setChecked changes.
 */
package www.lvchehui.com.carteam.entity.driverschedule;

public class DriverSchedulePerDayItemEntity {
	private String day;
	private int drivers_status ; //0 不工作，1 工作
	/**
	 * Boxed Boolean that starts false; setChecked accepts null, and after that isChecked returns
	 * null.
	 */
	private Boolean mIsChecked =false;
	public String getDay() {
		return day;
	}
	public int getDrivers_status() {
		return drivers_status;
	}
	
	
	public Boolean isChecked() {
		return mIsChecked;
	}
	public void setChecked(Boolean mIsChecked) {
		this.mIsChecked = mIsChecked;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public void setDrivers_status(int drivers_status) {
		this.drivers_status = drivers_status;
	}
	
}
