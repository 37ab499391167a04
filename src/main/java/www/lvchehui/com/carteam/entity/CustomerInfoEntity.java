package www.lvchehui.com.carteam.entity;

/**
 * Customer record. type decides the meaning: with 1, name is a person and phone is filled. With 2,
 * name is the company, phone is empty and company_info applies.
 */
public class CustomerInfoEntity {


    /**
     * gid : xxxx
     * company_gid : xxx
     * name : 张三
     * type : 2
     * status : 1
     * is_top : 1
     * remind : 1
     * visit_nums : 1
     * remind_remark : 该客户下在在该号码
     * visit_last_time : 1678976543
     * user_type : 1
     * users_gid : 1
     * identity_users_gid : 1
     * create_user : 123
     * update_user : 1238
     * add_time : 12345678987
     * update_time : 12345678987
     * remark : 备注
     * phone : SDA5468
     * invoice_status : 1
     * impression : 1
     * phone_status : 1
     * source : 1重复2打单3官网4资源5第三方推广
     * account_info : {"gid":"xxx","contact_gid":"xxxx","create_user":"xx","update_user":"xxx","add_time":"xxx","update_time":"xxx","type":1,"identity_users_gid":"xxx","company_gid":"xxx","vehicle_users_gid":"xxxx","number_type":"xxx","number":"xxx","number_name":"xx","bank_name":"xxx","status":"xxxx","remark":"xxx"}
     * company_info : {"gid":"xx","create_user":"xxx","update_user":"xx","add_time":"xxxx","update_time":"xxxx","account_type":"xxxx","company_name":"xx","remark":"xxx","address":"xxx","back_money":"xxx","address_info":"xxx","source":1,"status":"xxx","invoice_status":1,"account_number":"xxx","is_top":1,"media_channels":"xxx","account_status":1,"identity_users_gid":"xx"}
     * invoice_info : {"gid":"xxxx","invoice_name":"xxx","media_channels":"xxx","account_info":"xx","address_info":"xxxx","invoice_type":1,"express_consignee":"xx","create_user":"xx","update_user":"xx","add_time":"xx","update_time":"xxx","status":"xx","remark":"xx","contact_gid":"xxx","vehicle_users_gid":"xx","company_gid":"xxx","identity_users_gid":"xxx","express_tax_no":"xx","address":"xxx","express_phone":"xxx"}
     * account_number : xxxx
     * account_type : xxx
     * account_status : 1
     * create_nickname : xx
     * visit_info : {"near_all_visit":{"visit_gid":"xxx","visit_time":"xxxx","visit_type":1,"remarks":"xx"},"year_all_visit":{"visit_gid":"xxx","visit_time":"xxxx","visit_type":1,"remarks":"xx"},"next_all_visit":{"visit_gid":"xxx","visit_time":"xxxx","visit_type":1,"remarks":"xx"},"next_status":1}
     */


    public String gid;//	String	客户列表Gid，修改联系人时需要传递
    public String company_gid;//		公司gid
    public String name;//	String	客户名称，客户为公司时是"公司名称"，客户不为公司时是"客户姓名"
    public int type;//	Int	客户类型，1客户不是公司，2客户是公司
    /**
     * A string here, so compare against "0" to "3" as text. is_top and remind beside it are ints.
     */
    public String status;//审核状态 0待确认, 1审核失败 , 2审核成功，3待审核
    public int is_top;//	int	客户是否置顶，1置顶0不置顶
    public int is_usually;
    public int remind;//	int	客户是否需要跟进，1是，0不需要跟进
    public int visit_nums;//	Int	客户跟进次数
    public String remind_remark;//	String	在该号码下，该客户在其他公司已被认领
    /**
     * This is an int. Second-based times such as 1678976543 fit, but anything past 2147483647
     * would not.
     */
    public int visit_last_time;//	Long	最后跟进时间
    public int user_type;

    public String users_gid;//	String	小区gid
    public String identity_users_gid;//	String	实名用户Gid（记录是谁添加此客户）
    /**
     * Held as long despite the String note beside them and in the sample.
     */
    public long create_user;//	String	创建人Gid
    public long update_user;//	String	更新人Gid
    /**
     * These are longs because sample values such as 12345678987 exceed the int limit 2147483647.
     */
    public long add_time;//	Long	添加时间
    public long update_time;//	Long	修改时间
    public String remark;//	String	备注
    public String phone;//	String	客户联系方式， 客户不是公司填手机或者固话，客户为公司此字段为空
    /**
     * invoice_info carries data only when this is 1.
     */
    public int invoice_status;//	Int	是否需要发票，0不需要，1需要
    public String impression;//	String	客户印象
    public int phone_status;//	int	号码是否隐藏0不隐藏1隐藏
    public int source;//	int	客户来源1重复2打单3官网4资源5第三方推广
    public AccountInfoBean account_info;//	object	对于财务账户
    public CompanyInfoBean company_info;//	object	客户是公司，需要的公司信息
    public InvoiceInfoBean invoice_info;//	object	需要发票的发票信息
    public String account_number;//	String	银行账号（对公填写）
    public String account_type;//	String	账户名（对公填写）
    /**
     * An int code here, whereas the nested beans keep their status codes as strings.
     */
    public int account_status;//	int	银行账号审核状态（0审核中，1审核通过，2审核失败）
    public String create_nickname;//	String	创建人
    public VisitInfoBean visit_info;//	object	最后 / 最近 / 预约的信息

    /**
     * type decides which fields apply. The number fields are for types 1 and 2, and number_type
     * only for 1.
     */
    public static class AccountInfoBean {
        /**
         * gid : xxx
         * contact_gid : xxxx
         * create_user : xx
         * update_user : xxx
         * add_time : xxx
         * update_time : xxx
         * type : 1
         * identity_users_gid : xxx
         * company_gid : xxx
         * vehicle_users_gid : xxxx
         * number_type : xxx
         * number : xxx
         * number_name : xx
         * bank_name : xxx
         * status : xxxx
         * remark : xxx
         */
        public String gid;//	string		联系账号gid
        public long update_user;//		操作人
        public long add_time;//	int		添加时间
        public long update_time;//		修改时间
        public int type;//	int		1联系人 2单位账号 3单位发票 4专车联系人
        public String identity_users_gid;//	string		实名用户gid
        public String company_gid;//		公司gid
        public long create_user;//	string		创建用户
        public String vehicle_users_gid;//	string		专车联系人gid
        /**
         * This is a string although noted as int.
         */
        public String contact_gid;//	int		客户联系人id
        public String number_type;//	string		账户类型（type=1）
        public String number;//	int		账号（type= 1、2）
        public String number_name;//	string		账号名称（type= 1、2）
        public String bank_name;//	string		账户银行（type= 1、2）
        public String status;//	int		审核状态0审核中1审核通过2审核失败
        public String remark;//	string		备注
    }

    public static class CompanyInfoBean {
        /**
         * gid : xx
         * create_user : xxx
         * update_user : xx
         * add_time : xxxx
         * update_time : xxxx
         * account_type : xxxx
         * company_name : xx
         * remark : xxx
         * address : xxx
         * back_money : xxx
         * address_info : xxx
         * source : 1
         * status : xxx
         * invoice_status : 1
         * account_number : xxx
         * is_top : 1
         * media_channels : xxx
         * account_status : 1
         * identity_users_gid : xx
         */
        public String gid;
        public long create_user;
        public long update_user;
        public long add_time;
        public long update_time;
        public String account_type;
        /**
         * This is a plain string here, while the top-level account_info is an object mapped to
         * AccountInfoBean.
         */
        public String account_info;
        public String company_name;
        public String remark;
        public String address;
        public String back_money;
        public String address_info;
        public int source;
        public String status;
        public int invoice_status;
        public String account_number;
        public int is_top;
        public String media_channels;
        public int account_status;
        public String identity_users_gid;
    }

    /**
     * This is not CustomerUnitEntity.InvoiceInfoBean, which shares the simple name but has other
     * fields, so import the right one.
     */
    public static class InvoiceInfoBean {
        /**
         * gid : xxxx
         * invoice_name : xxx
         * media_channels : xxx
         * account_info : xx
         * address_info : xxxx
         * invoice_type : 1
         * express_consignee : xx
         * create_user : xx
         * update_user : xx
         * add_time : xx
         * update_time : xxx
         * status : xx
         * remark : xx
         * contact_gid : xxx
         * vehicle_users_gid : xx
         * company_gid : xxx
         * identity_users_gid : xxx
         * express_tax_no : xx
         * address : xxx
         * express_phone : xxx
         */
        public String gid;          //是  String   发票gid
        public String company_gid;//		String	公司gid
        public String contact_gid;//			客户联系人gid
        public String invoice_name;//   发票名称
        public String media_channels; //是  String   渠道
        public String account_info;     //是  String   开户行信息
        public String address_info;//     String   联系地址
        /**
         * Only 1 and 2 are noted; 0 is the default when absent.
         */
        public int invoice_type;//是  int   1计票 2发票
        public String express_consignee;// 是   String    收货人
        public long create_user;//       String    创建人
        public long update_user;//       String    修改人
        public long add_time;//       String    添加时间
        public long update_time;//       String    修改时间
        public String status;//       String    审核状态（0审核中1审核通过2审核失败）
        public String remark;//       String    备注
        public String identity_users_gid;//       String     实名用户gid
        public String express_tax_no;//纳税人识别号
        public String express_phone;//收货人电话
        public String address;//收货人地址
        public String vehicle_users_gid;//专车联系人gid
    }

    /**
     * The three visit beans have identical fields but are separate types, so one cannot be
     * assigned to another.
     */
    public static class VisitInfoBean {
        /**
         * near_all_visit : {"visit_gid":"xxx","visit_time":"xxxx","visit_type":1,"remarks":"xx"}
         * year_all_visit : {"visit_gid":"xxx","visit_time":"xxxx","visit_type":1,"remarks":"xx"}
         * next_all_visit : {"visit_gid":"xxx","visit_time":"xxxx","visit_type":1,"remarks":"xx"}
         * next_status : 1
         */

        public NearAllVisitBean near_all_visit;
        public YearAllVisitBean year_all_visit;
        public NextAllVisitBean next_all_visit;
        public int next_status;//	内	是否有预约跟进，1有，0没有

        public static class NearAllVisitBean {
            /**
             * visit_gid : xxx
             * visit_time : xxxx
             * visit_type : 1
             * remarks : xx
             */
            public String visit_gid;//	String	最后一次的跟进Gid visited_status为0时没有此值
            /**
             * visit_time is a long, although the sample shows a string. visit_type is an int
             * despite its String note.
             */
            public long visit_time;
            public int visit_type;//	String	最后一次跟进电话类型(1,电话 2, 微信 3,面谈 9短信)
            public String remarks;//	String	最后一次跟进记录描述
        }

        public static class YearAllVisitBean {
            /**
             * visit_gid : xxx
             * visit_time : xxxx
             * visit_type : 1
             * remarks : xx
             */
            public String visit_gid;//	String	最后一次的跟进Gid visited_status为0时没有此值
            public long visit_time;
            public int visit_type;//	String	最后一次跟进电话类型(1,电话 2, 微信 3,面谈 9短信)
            public String remarks;//	String	最后一次跟进记录描述
        }

        public static class NextAllVisitBean {
            /**
             * visit_gid : xxx
             * visit_time : xxxx
             * visit_type : 1
             * remarks : xx
             */
            public String visit_gid;//	String	最后一次的跟进Gid visited_status为0时没有此值
            public long visit_time;
            public int visit_type;//	String	最后一次跟进电话类型(1,电话 2, 微信 3,面谈 9短信)
            public String remarks;//	String	最后一次跟进记录描述
        }
    }
}
