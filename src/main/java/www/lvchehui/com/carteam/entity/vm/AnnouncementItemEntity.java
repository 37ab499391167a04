/*
 * Public-field record in which every value, including money, brokerage rate, add_time and
 * update_time, is a String, so callers must parse before arithmetic or date formatting. Not
 * Serializable.
 */
package www.lvchehui.com.carteam.entity.vm;

public class AnnouncementItemEntity {
    public String gid;
    public String users_gid;
    public String name;
    public String phone;
    public String demand_gid;
    public String request_order;
    public String city_id;
    public String city_name;
    public String total_money;
    public String profit_money;
    public String brokerage_rate;
    public String remark;
    public String status;
    public String add_time;
    public String create_user;
    public String update_user;
    public String update_time;
    public String belong_users_gid;
}
