/*
 * One dated entry in a driver search result, holding the driver status for begin_date and the
 * vehicle schedule demands tied to that date.
 */
package www.lvchehui.com.carteam.entity.driverschedule;

import java.util.List;

import www.lvchehui.com.carteam.entity.vm.VehicleScheduleDemandItemEntity;

public class DriverScheduleSearchDetailItemEntity {
	/**
	 * Status for this date only; the enclosing search item keeps its own drivers_status.
	 */
	private int drivers_status; 
	private String begin_date;
	private List<VehicleScheduleDemandItemEntity> demand;
	public int getDrivers_status() {
		return drivers_status;
	}
	public void setDrivers_status(int drivers_status) {
		this.drivers_status = drivers_status;
	}
	public String getBegin_date() {
		return begin_date;
	}
	public void setBegin_date(String begin_date) {
		this.begin_date = begin_date;
	}
	public List<VehicleScheduleDemandItemEntity> getDemand() {
		return demand;
	}
	
	/**
	 * Stores the list reference as given, so later changes to the caller's list show through
	 * getDemand.
	 */
	public void setDemand(List<VehicleScheduleDemandItemEntity> demand) {
		this.demand = demand;
	} 
}
