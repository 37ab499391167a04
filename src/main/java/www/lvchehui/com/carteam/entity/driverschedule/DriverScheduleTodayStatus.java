/*
 * Serializable scheduling status of a vehicle for a begin_date, with who changed it and when.
 */
package www.lvchehui.com.carteam.entity.driverschedule;

import java.io.Serializable;

//可能是当天或者隔天的排班记录
public class DriverScheduleTodayStatus implements Serializable {

	public String cars_gid; //车辆的id
	public int cars_status; //1：可以排班，2：禁用
	public String operate_remark; //备注
	public long operate_time; //操作时间
	public String do_users_gid; //0都是正常操作
	public long update_time;
	public String users_name; //昵称
	/**
	 * An int here, unlike the String begin_date in the other schedule entities.
	 */
	public int  begin_date;
}
