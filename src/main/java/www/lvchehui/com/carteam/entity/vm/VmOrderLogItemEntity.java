/*
 * Plain record of one order log entry with public fields and no behaviour; add_time is a String
 * while update_time is an int.
 */
package www.lvchehui.com.carteam.entity.vm;

public class VmOrderLogItemEntity {
    public String identity_users_gid;
    public String gid;
    public String vehicle_demand_gid;
    public String description;
    public String status;
    public String ver;
    public String addition_info;
    public String add_time;
    public int create_user;
    public int update_time;
    public Object remark;
    public int update_user;
    public String vehicle_nickname;
}
