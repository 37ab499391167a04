/*
 * Holds one driver's detail record as public fields. These cover identity card, driving licence
 * and credential numbers with their image urls, name, sex, phones, weixin, review and running
 * status, and gids. toString prints every one of these fields for logs.
 */
package www.lvchehui.com.carteam.entity;

/**
 * demand/Driver/detail 参考IdentityDetailEntity
 */
public class DriverDetailEntity {
    /**
     * Id的url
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
     * 真名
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
     * 备用手机号码
     */
    public String phone_backup;
    public String ver;
    public String users_gid;
    public int check_status;
    public int runing_status;
    public String previous_gid;
    /**
     * 本关系表gid
     */
    public String drivers_gid;
    public String out_phone;
    public int out_type;
    /**
     * Typed Object, so it may hold text or a structured value; check its type before casting.
     * toString prints it through its own toString, or as null.
     */
    public Object check_reason;
    /**
     * 添加时间
     */
    public int add_time;
    /**
     * 微信
     */
    public String weixin;

    /**
     * Prints all fields in its own order, starting with add_time. Card, licence and phone numbers
     * appear in full, so anything that logs the result records them in full.
     */
    @Override
    public String toString() {
        return "DriverDetailEntity{" +
                "add_time=" + add_time +
                ", ver='" + ver + '\'' +
                ", true_name='" + true_name + '\'' +
                ", phone='" + phone + '\'' +
                ", phone_backup='" + phone_backup + '\'' +
                ", sex=" + sex +
                ", idcard_url='" + idcard_url + '\'' +
                ", idcard_number='" + idcard_number + '\'' +
                ", driving_licence_number='" + driving_licence_number + '\'' +
                ", driving_licence_url='" + driving_licence_url + '\'' +
                ", credential_number='" + credential_number + '\'' +
                ", credential_url='" + credential_url + '\'' +
                ", users_gid='" + users_gid + '\'' +
                ", check_status=" + check_status +
                ", runing_status=" + runing_status +
                ", previous_gid='" + previous_gid + '\'' +
                ", drivers_gid='" + drivers_gid + '\'' +
                ", check_reason=" + check_reason +
                ", out_type=" + out_type +
                ", out_phone=" + out_phone +
                ", weixin=" + weixin +
                '}';
    }
}
