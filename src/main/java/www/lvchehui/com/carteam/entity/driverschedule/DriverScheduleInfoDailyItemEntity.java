/*
 * Groups one period's driver schedule items under a begin date and an is_day flag, with a plain
 * getter and setter for each field.
 */
package www.lvchehui.com.carteam.entity.driverschedule;

import java.util.List;

public class DriverScheduleInfoDailyItemEntity {
	private int is_day;
	private String begin_date;
	/**
	 * Null until setItem is called.
	 */
	private List<DriverScheduleItemEntity> item;
	public String getBegin_date() {
		return begin_date;
	}
	public int getIs_day() {
		return is_day;
	}
	public List<DriverScheduleItemEntity> getItem() {
		return item;
	}
	public void setBegin_date(String begin_date) {
		this.begin_date = begin_date;
	}
	public void setIs_day(int is_day) {
		this.is_day = is_day;
	}
	/**
	 * Keeps the caller's list by reference, so later changes to it show through getItem.
	 */
	public void setItem(List<DriverScheduleItemEntity> item) {
		this.item = item;
	}
	
}
