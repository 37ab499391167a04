/*
 * Holds one driver permission row: its gid and the driver's phone, sex and name.
 */
package www.lvchehui.com.carteam.entity;

public class DriverPermissionGetListEntity {
    public String driver_permission_gid;
    public String drivers_phone;
    public int drivers_sex;
    public String drivers_true_name;
}
