/*
 * Holds one driver list row, adding identity, licence, credential, phone and status fields to what
 * CheckItemEntity already carries.
 */
package www.lvchehui.com.carteam.entity;

public class DriverItemEntity extends CheckItemEntity {
    public String ver;
    public String true_name;
    public String phone;
    public String phone_backup;
    public int sex;
    public String idcard_url;
    public String idcard_number;
    public String driving_licence_number;
    public String driving_licence_url;
    public String credential_number;
    public String credential_url;
    public String users_gid;
    /**
     * Same name and int type as runing_status in DriverDetailEntity, so values copy across
     * directly.
     */
    public int runing_status;
    public String previous_gid;
    public String drivers_gid;
    public int out_type;

    /**
     * Prints this class's fields in braces, then a space, then whatever CheckItemEntity's toString
     * returns, so the parent's fields follow in the same line.
     */
    @Override
    public String toString() {
        return "DriverItemEntity{" +
                "ver='" + ver + '\'' +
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
                ", runing_status=" + runing_status +
                ", previous_gid='" + previous_gid + '\'' +
                ", drivers_gid='" + drivers_gid + '\'' +
                ", out_type='" + out_type + '\'' +
                "} " + super.toString();
    }
}
