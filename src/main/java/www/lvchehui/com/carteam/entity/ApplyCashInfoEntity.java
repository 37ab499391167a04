/*
 * Plain holder for one cash withdrawal application record. Every top-level value is kept as a
 * String, including money, add_time and the status codes, and the bank card the request targets is
 * nested as a CardsInfoBean in cards_info. Unlike most entities beside it, the class does not
 * implement Serializable, so it cannot be put where a Serializable is required.
 */
package www.lvchehui.com.carteam.entity;

public class ApplyCashInfoEntity {

    public String gid;
    public String add_time;
    public String update_time;
    public String create_user;
    public String update_user;
    public String status;
    public String remark;
    public String ver;
    public String users_gid;
    public String money;
    public String account;
    public String apply_status;
    public String apply_type;
    public String users_type;
    public String apply_serial;
    public String demand_gid;
    public String note;
    public String user_id;
    public String card_gid;
    /**
     * Nested card details. When no card object was filled in, this stays null and toString prints
     * the word null for it through string concatenation.
     */
    public CardsInfoBean cards_info;

    /**
     * Card fields matching those of BankcardEntity, except that status is a String here while
     * BankcardEntity keeps it as an int, so values cannot be copied field by field without
     * conversion.
     */
    public static class CardsInfoBean {

        public String gid;
        public int add_time;
        public int update_time;
        public String create_user;
        public String update_user;
        public String status;
        public String remark;
        public String ver;
        public String card_number;
        public String bank_name;
        public String cardholder;
        public String belong_area;
        public String open_bank_add;
        public String users_gid;
        public String card_type;

        @Override
        public String toString() {
            // Builds a debug string in which quoted fields show their text inside single quotes,
            // the others are appended bare, and any null field appears as null.
            return "CardsInfoBean{" +
                    "gid='" + gid + '\'' +
                    ", add_time=" + add_time +
                    ", update_time=" + update_time +
                    ", create_user=" + create_user +
                    ", update_user=" + update_user +
                    ", status='" + status + '\'' +
                    ", remark=" + remark +
                    ", ver='" + ver + '\'' +
                    ", card_number='" + card_number + '\'' +
                    ", bank_name='" + bank_name + '\'' +
                    ", cardholder='" + cardholder + '\'' +
                    ", belong_area='" + belong_area + '\'' +
                    ", open_bank_add='" + open_bank_add + '\'' +
                    ", users_gid='" + users_gid + '\'' +
                    ", card_type='" + card_type + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Embeds cards_info through its own toString, so the card appears nested in the output, as
        // in cards_info=CardsInfoBean{gid='...', ...}.
        return "ApplyCashInfoEntity{" +
                "gid='" + gid + '\'' +
                ", add_time='" + add_time + '\'' +
                ", update_time=" + update_time +
                ", create_user=" + create_user +
                ", update_user=" + update_user +
                ", status='" + status + '\'' +
                ", remark=" + remark +
                ", ver='" + ver + '\'' +
                ", users_gid='" + users_gid + '\'' +
                ", money='" + money + '\'' +
                ", account='" + account + '\'' +
                ", apply_status=" + apply_status +
                ", apply_type='" + apply_type + '\'' +
                ", users_type=" + users_type +
                ", apply_serial='" + apply_serial + '\'' +
                ", demand_gid=" + demand_gid +
                ", note=" + note +
                ", user_id=" + user_id +
                ", card_gid='" + card_gid + '\'' +
                ", cards_info=" + cards_info +
                '}';
    }
}
