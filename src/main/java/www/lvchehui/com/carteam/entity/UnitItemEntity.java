/*
 * Holds one company record with its owner gid, returned money, source, channels, address and
 * invoice state, and prints itself through toString.
 */
package www.lvchehui.com.carteam.entity;

public class UnitItemEntity {

    public String gid;
    public int add_time;
    public int update_time;
    public int create_user;
    public int update_user;
    public int status;
    /**
     * remark is typed Object, so whatever is stored prints through its own toString, or as null.
     */
    public Object remark;
    public String company_name;
    public int demand_nums;
    public String identity_users_gid;
    public String back_money;
    public int source;
    public String media_channels;
    public String address;
    public int invoice_status;

    /**
     * Prints the fields in declaration order but leaves out demand_nums.
     */
    @Override
    public String toString() {
        return "UnitItemEntity{" +
                "gid='" + gid + '\'' +
                ", add_time=" + add_time +
                ", update_time=" + update_time +
                ", create_user=" + create_user +
                ", update_user=" + update_user +
                ", status=" + status +
                ", remark=" + remark +
                ", company_name='" + company_name + '\'' +
                ", identity_users_gid='" + identity_users_gid + '\'' +
                ", back_money='" + back_money + '\'' +
                ", source=" + source +
                ", media_channels='" + media_channels + '\'' +
                ", address='" + address + '\'' +
                ", invoice_status=" + invoice_status +
                '}';
    }
}
