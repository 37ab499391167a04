/*
 * Pairs a driver name and plate number with a list of per-day schedule entries.
 */
package www.lvchehui.com.carteam.entity.driverschedule;

import java.util.List;

public class DriverScheduleMonthInfoEntity {
	
	public String true_name;
	public String plate_number;
	public List<DriverSchedulePerDayItemEntity> list;

}
