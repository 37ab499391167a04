/*
 * Plain carrier of leader data in public fields, with no accessors or checks; callers read and
 * write the fields directly, and toString renders every field for logging.
 */
package www.lvchehui.com.carteam.request;

public class LeaderParams {
    public String identity_gid;
    public String true_name;
    /**
     * sex and out_type are ints, so an unset value reads as 0 rather than null, unlike the String
     * fields.
     */
    public int sex;
    public String idcard_url;
    public String idcard_number;
    public String phone;
    public String phone_backup;
    public String icopic;
    public int out_type;
    public String out_phone;
    public String weixin;

    @Override
    public String toString() {
        return "LeaderParams{" +
                "identity_gid='" + identity_gid + '\'' +
                ", true_name='" + true_name + '\'' +
                ", sex=" + sex +
                ", idcard_url='" + idcard_url + '\'' +
                ", idcard_number='" + idcard_number + '\'' +
                ", phone='" + phone + '\'' +
                ", phone_backup='" + phone_backup + '\'' +
                ", icopic='" + icopic + '\'' +
                ", out_type='" + out_type + '\'' +
                ", out_phone='" + out_phone + '\'' +
                ", weixin='" + weixin + '\'' +
                '}';
    }
}
