/*
 * Holds, for one demand, which costs are included as int is_* flags, plus remark, status, version
 * and the creating and updating user and time.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/** update_time add_time 为时间戳 */
public class FeesDetailEntity implements Serializable {
    /**
     * add_time and update_time are ints, which can hold second-based timestamps but not
     * millisecond ones.
     */
    public int add_time;
    public int create_user;
    public String demand_gid;
    public String gid;
    public int is_car_use_cost;
    public int is_driver_service_cost;
    public int is_gasoline;
    public int is_lodging;
    public int is_parking;
    public int is_road_and_bridge;
    public int is_table;
    public String remark;
    public String status;
    public int update_time;
    public int update_user;
    public String ver;
}
