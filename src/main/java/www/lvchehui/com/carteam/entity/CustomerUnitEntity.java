/*
 * Holds one customer company record with its audit and invoice states, a summary of its invoice
 * details and main contact, and several counters. All fields are public and filled directly from
 * the response. The two nested beans group the invoice part and the contact part and, like the
 * outer class, are not Serializable.
 */
package www.lvchehui.com.carteam.entity;

/**
 * Description: 单位详情
 */

public class CustomerUnitEntity {
    public String gid;
    public String company_name;
    public long create_user;
    public long update_user;
    public long add_time;
    public long update_time;
    //公司是法人还是企业 1法人2企业
    public String account_type;
    public String remark;
    public String address;
    public int status;//0正常1已合并
    public String back_money;
    public int source;
    public int invoice_status;//是否需要发票，0不需要，1需要
    public String media_channels;
    public int account_status;//银行账号审核状态（0审核中，1审核通过，2审核失败）


    public InvoiceInfoBean invoice_info;
    public ContactInfoBean contact_info;
    public String identity_users_gid;
    public int contact_count;
    public int count_nums;
    public int is_top;//1为置顶
    public String account_number;
    public int demand_count;//已接订单数（仅总管后台使用）
    public String demand_profit_money;//利润额（仅总管后台使用）
    public String cus_remain_money;//剩余利润值（仅总管后台使用）

    public static class InvoiceInfoBean {
        public String invoice_gid;
        public String invoice_name;
        public String media_channels;
        public String account_info;
        public String address_info;
        public String invoice_address;
        public String express_tax_no;//纳税人识别号
    }

    public static class ContactInfoBean {
        public String contact_gid;
        public String contact_name;
        public String contact_phone;
    }

}
