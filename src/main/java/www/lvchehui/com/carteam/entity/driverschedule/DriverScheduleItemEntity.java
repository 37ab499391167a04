/*
 * Serializable record of one driver in a schedule: identity, contact, a status code and a list of
 * demands. Each field is public and also has a getter and setter.
 */
package www.lvchehui.com.carteam.entity.driverschedule;

import java.io.Serializable;
import java.util.List;

public class DriverScheduleItemEntity  implements Serializable {
	public void setTrue_name(String true_name) {
		this.true_name = true_name;
	}

	public String getTrue_name() {
		return true_name;
	}

	/**
	 * Public like the other fields, so direct access and the accessors above read and write the
	 * same value.
	 */
	public String true_name;
	
	public String gid ;
	public String users_gid ;
	public int drivers_status  ;//:0 not work ,1 : ,2 : has week job
	public String phone;
	/**
	 * Demand entries, each with its own request_status; null until set.
	 */
	public List<DriverScheduleDemandItemEntity> demand;

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getUsers_gid() {
		return users_gid;
	}

	public void setUsers_gid(String users_gid) {
		this.users_gid = users_gid;
	}

	public int getDrivers_status() {
		return drivers_status;
	}

	public void setDrivers_status(int drivers_status) {
		this.drivers_status = drivers_status;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public List<DriverScheduleDemandItemEntity> getDemand() {
		return demand;
	}

	/**
	 * Stores the passed list reference; no copy is made.
	 */
	public void setDemand(List<DriverScheduleDemandItemEntity> demand) {
		this.demand = demand;
	}
}
