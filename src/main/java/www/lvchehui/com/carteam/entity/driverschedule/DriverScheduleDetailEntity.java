/*
 * Driver schedule detail with getters only: nothing in the class assigns the fields, so each
 * getter returns null until something else fills them in.
 */
package www.lvchehui.com.carteam.entity.driverschedule;

import java.util.List;

import www.lvchehui.com.carteam.entity.DriverSchedulePerHourItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;

/**
 * 司机排班详情的实体
 * */
public class DriverScheduleDetailEntity {
	private List<VmOrderItemEntity> demand;
	private List<DriverSchedulePerHourItemEntity>list ;
	private  DriverScheduleTodayStatus today_status;

	/**
	 * Returns the stored list itself, not a copy, so callers share and can change it.
	 */
	public List<VmOrderItemEntity> getDemand() {
		return demand;
	}
	public List<DriverSchedulePerHourItemEntity> getList() {
		return list;
	}
	
	public DriverScheduleTodayStatus getToday_status() {
		return today_status;
	}
	
}
