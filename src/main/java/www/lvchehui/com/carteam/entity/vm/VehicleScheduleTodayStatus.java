/*
 * Serializable record of a vehicle's status for today, with public fields for the car, the acting
 * user, a remark, and update and operate timestamps. Here begin_date is an int, while the schedule
 * list items keep it as a String.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

/**
 * 今日车辆状态
 */

public class VehicleScheduleTodayStatus implements Serializable{

    public long update_time;
    public String cars_gid;
    public String users_name;
    public String do_users_gid;
    public String operate_remark;
    public long operate_time;
    public int begin_date;
    public int cars_status;
}
