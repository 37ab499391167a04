/*
 * One driver row in a schedule search: identity, name, phone, vehicle model and an overall status,
 * plus a list of per-date details. All fields are private and reached only through the paired
 * getters and setters, which copy nothing.
 */
package www.lvchehui.com.carteam.entity.driverschedule;

import java.util.List;

//司机的排班信息
public class DriverScheduleSearchItemEntity{

	/**
	 * Driver-level status; each entry in item carries its own per-date drivers_status, and the two
	 * can be read separately.
	 */
	private	int drivers_status;
	private String gid ;
	private String users_gid;
	private String true_name;
	private String phone;
	private String vehicle_model;
	/**
	 * Per-date entries; null until setItem is called, so code that walks this list has to handle
	 * null.
	 */
	private List<DriverScheduleSearchDetailItemEntity> item;
	
	public int getDrivers_status() {
		return drivers_status;
	}
	public String getGid() {
		return gid;
	}
	public List<DriverScheduleSearchDetailItemEntity> getItem() {
		return item;
	}
	public String getPhone() {
		return phone;
	}
	public String getTrue_name() {
		return true_name;
	}
	public String getUsers_gid() {
		return users_gid;
	}
	public String getVehicle_model() {
		return vehicle_model;
	}
	public void setDrivers_status(int drivers_status) {
		this.drivers_status = drivers_status;
	}
	public void setGid(String gid) {
		this.gid = gid;
	}
	public void setItem(List<DriverScheduleSearchDetailItemEntity> item) {
		this.item = item;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setTrue_name(String true_name) {
		this.true_name = true_name;
	}
	public void setUsers_gid(String users_gid) {
		this.users_gid = users_gid;
	}
	public void setVehicle_model(String vehicle_model) {
		this.vehicle_model = vehicle_model;
	}
}
