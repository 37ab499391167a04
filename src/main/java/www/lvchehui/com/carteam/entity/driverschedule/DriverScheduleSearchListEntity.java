/*
 * Counted list whose element type is left generic, plus a time_list of strings that has only a
 * getter.
 */
package www.lvchehui.com.carteam.entity.driverschedule;

import java.util.List;

import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;

/**
 * DriverSearchItemEntity is a type parameter name here, not a class.
 */
public class DriverScheduleSearchListEntity<DriverSearchItemEntity>  extends IncludeCountListEntity<DriverSearchItemEntity> {
	private List<String>time_list;
	public List<String> getTime_list() {
		return time_list;
	}
	
}
