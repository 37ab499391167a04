/*
 * Holds one permission record linking a menu entry to a driver, with every field kept as a String,
 * including the times and sex.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/** driverpermission/Driver/change 执行后返回此信息 */
public class DriverPermissionItemEntity implements Serializable {
    public String add_time;
    public String update_time;
    public String status;
    public String menu_name ;
    public String menu_value;
    public String menu_gid;
    public String users_gid;
    public String drivers_true_name;
    public String drivers_phone;
    /**
     * A String here but an int in DriverPermissionGetListEntity, so moving a value between them
     * needs a parse.
     */
    public String drivers_sex;
    public String drivers_gid;
    public String driver_permission_gid;


    /**
     * Prints every field. add_time, update_time and drivers_sex are appended without quotes, so an
     * empty value leaves nothing after its equals sign.
     */
    @Override
    public String toString() {
        return "DriverPermissionItemEntity{" +
                "add_time=" + add_time +
                ", update_time=" + update_time +
                ", status='" + status + '\'' +
                ", menu_name='" + menu_name + '\'' +
                ", menu_value='" + menu_value + '\'' +
                ", menu_gid='" + menu_gid + '\'' +
                ", users_gid='" + users_gid + '\'' +
                ", drivers_true_name='" + drivers_true_name + '\'' +
                ", drivers_phone='" + drivers_phone + '\'' +
                ", drivers_sex=" + drivers_sex +
                ", drivers_gid='" + drivers_gid + '\'' +
                ", driver_permission_gid='" + driver_permission_gid + '\'' +
                '}';
    }
}
