/*
 * Holds one identity list row, adding gid, name, phones, card, sex and out_type fields to those
 * CheckItemEntity carries.
 */
package www.lvchehui.com.carteam.entity;

public class IdentityItemEntity extends CheckItemEntity {
    public String identity_gid;
    public String true_name;
    public String phone;
    public String phone_backup;
    public String idcard_url;
    public String idcard_number;
    public int sex;
    public String users_gid;
    public int out_type;

    /**
     * Prints this class's fields in braces, then a space, then whatever CheckItemEntity's toString
     * returns. The output therefore shows both levels of fields in one line.
     */
    @Override
    public String toString() {
        return "IdentityItemEntity{" +
                "identity_gid='" + identity_gid + '\'' +
                ", true_name='" + true_name + '\'' +
                ", phone='" + phone + '\'' +
                ", phone_backup='" + phone_backup + '\'' +
                ", idcard_url='" + idcard_url + '\'' +
                ", idcard_number='" + idcard_number + '\'' +
                ", sex=" + sex +
                ", users_gid='" + users_gid + '\'' +
                ", out_type='" + out_type + '\'' +
                "} " + super.toString();
    }
}
