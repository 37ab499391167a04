/*
 * Holds one driver's identity, licence, credential, contact and status fields as public fields,
 * plus menu_value.
 */
package www.lvchehui.com.carteam.entity;

/**
 * driver/Driver/list中的pro_driver中信息表
 */
public class DriversListProDriverInfoEntity {
    /**
     * ID的url
     */
    public String idcard_url;
    /**
     * Id号码
     */
    public String idcard_number;
    /**
     * 驾驶证号码
     */
    public String driving_licence_number;
    /**
     * 驾驶证url
     */
    public String driving_licence_url;
    /**
     * 资格证号码
     */
    public String credential_number;
    /**
     * 资格证url
     */
    public String credential_url;
    /**
     * 姓名
     */
    public String true_name;
    /**
     * 性别
     */
    public int sex;
    /**
     * 手机号码
     */
    public String phone;
    /**
     * menu_value is a String, the same type as the field of that name in
     * DriverPermissionItemEntity, so it copies across unchanged.
     */
    public String menu_value;

    public String phone_backup;
    public String users_gid;
    /**
     * Typed Object, so check its runtime type before casting.
     */
    public Object check_reason;
    public int check_status;
    public int runing_status;
    public String previous_gid;
    public String drivers_gid;
}
