/*
 * Record of an orderer's account: status codes, creator and updater ids and times as longs, and
 * contact and company strings. Two nested groups hold the invoice details and the payout account.
 */
package www.lvchehui.com.carteam.entity;

public class OrdererCarEntity {

    public String gid;
    public String identity_users_gid;
    public int account_status;
    public String account_type;
    public String account_number;
    public String media_channels;
    public int invoice_status;
    public long create_user;
    public long update_user;
    public long add_time;
    public long update_time;
    public int source;
    public String remark;
    public String create_nickname;
    public int is_top;
    public String back_money;
    public String status;
    public String company_name;
    public String address;
    public String identity_phone;
    public String identity_name;
    public InvoiceInfoBean invoice_info;
    public AccountInfoBean account_info;

    /**
     * Invoice details; account_info here is a plain string, unlike the AccountInfoBean object on
     * the outer class.
     */
    public static class InvoiceInfoBean {

        public String invoice_gid;
        public String invoice_name;
        public String account_info;
        public String invoice_address;
        public String media_channels;
        public String express_tax_no;
        public String address_info;
    }

    /**
     * Same five fields as MotorcadeAccountInfo, but nested here and not Serializable.
     */
    public static class AccountInfoBean {

        public String account_gid;
        public String number_type;
        public String number_name;
        public String number;
        public String bank_name;
    }
}
