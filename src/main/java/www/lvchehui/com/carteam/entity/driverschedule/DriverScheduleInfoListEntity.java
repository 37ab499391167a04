/*
 * Paged list of daily schedule items; it adds a page number to the counted list it inherits.
 */
package www.lvchehui.com.carteam.entity.driverschedule;

import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;

public class DriverScheduleInfoListEntity extends IncludeCountListEntity<DriverScheduleInfoDailyItemEntity>{
	/**
	 * Stays 0 until setPage_num is called.
	 */
	private int page_num ;

	public int getPage_num() {
		return page_num;
	}

	public void setPage_num(int page_num) {
		this.page_num = page_num;
	}
}
