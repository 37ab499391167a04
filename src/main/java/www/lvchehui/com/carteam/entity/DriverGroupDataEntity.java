/*
 * Gathers what a screen needs about one motorcade and its owner. This includes identity and
 * contact fields, gendan manager details, deal and order counts, scores, images, the share title
 * and picture, and permission and status flags. Two nested records sit beside these: UserInfo for
 * the owner's account and VehicleUser for the address-book entry. Everything is a public field,
 * and the only logic is toString. The outer class and both nested classes are Serializable, which
 * serializing an instance requires of its userInfo and vehicleUser values. UserInfo's
 * identification field is an IdentificationEntity, which is Serializable as well.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 显示车队信息表
 */
public class DriverGroupDataEntity implements Serializable {
    //车队主信息
    public UserInfo userInfo;
    //车队主与通讯录信息，主要是nickname和wxacode
    public VehicleUser vehicleUser;

    public String identity_gid;
    public String identity_phone;
    public String identity_true_name;
    public String motorcade_name;
    public String motorcade_gid;
    public int motorcade_type;                 //车队形式
    public String motorcade_type_str;    //车队形式，中文
    public int motorcade_city_id;            //车队所在城市ID
    public String gendan_manage_gid;
    public String gendan_manage_name;
    public String gendan_manage_phone;
    public int lostordercount;
    public int xdj_score;
    public String summonth;
    public int belong_user_credit;
    public float zhassess;
    public int monthsuccessCount;                         //月成交单数
    public int Demand_Deal_count;
    public int Demand_Other_Deal_count;
    /**
     * Demand_Deal_count and Demand_Other_Deal_count are ints and read 0 when unset.
     * Demand_Two_Deal_count, Demand_Three_Deal_count, booked, running and finish are Integers and
     * stay null when unset, so code that unboxes them must check for null first.
     */
    public Integer Demand_Two_Deal_count;
    public Integer Demand_Three_Deal_count;
    public Integer booked;
    public Integer running;
    public Integer finish;
    /**车队主头像*/
    public String head_url;
    /**车队主头像缩略图*/
    public String small_url;
    public String xingxiang_img;
    public String car_type;
    //备注名
    public String name_remark;

    public int id1;
    public int id2;

    /**
     * Dumps every outer field, including those declared further down. userInfo and vehicleUser are
     * printed through Object's default toString, because neither nested class overrides it, so
     * they show as a class name and hash, or null, rather than their contents.
     */
    @Override
    public String toString() {
        return "DriverGroupDataEntity{" +
                "identity_gid='" + identity_gid + '\'' +
                ", identity_phone='" + identity_phone + '\'' +
                ", identity_true_name='" + identity_true_name + '\'' +
                ", motorcade_name='" + motorcade_name + '\'' +
                ", motorcade_gid='" + motorcade_gid + '\'' +
                ", motorcade_type=" + motorcade_type +
                ", motorcade_type_str='" + motorcade_type_str + '\'' +
                ", motorcade_city_id=" + motorcade_city_id +
                ", gendan_manage_gid='" + gendan_manage_gid + '\'' +
                ", gendan_manage_name='" + gendan_manage_name + '\'' +
                ", gendan_manage_phone='" + gendan_manage_phone + '\'' +
                ", lostordercount=" + lostordercount +
                ", xdj_score=" + xdj_score +
                ", summonth='" + summonth + '\'' +
                ", belong_user_credit=" + belong_user_credit +
                ", zhassess=" + zhassess +
                ", monthsuccessCount=" + monthsuccessCount +
                ", Demand_Deal_count=" + Demand_Deal_count +
                ", Demand_Other_Deal_count=" + Demand_Other_Deal_count +
                ", Demand_Two_Deal_count=" + Demand_Two_Deal_count +
                ", Demand_Three_Deal_count=" + Demand_Three_Deal_count +
                ", booked=" + booked +
                ", running=" + running +
                ", finish=" + finish +
                ", head_url='" + head_url + '\'' +
                ", small_url='" + small_url + '\'' +
                ", xingxiang_img='" + xingxiang_img + '\'' +
                ", car_type='" + car_type + '\'' +
                ", name_remark='" + name_remark + '\'' +
                ", id1=" + id1 +
                ", id2=" + id2 +
                ", userInfo=" + userInfo +
                ", seal_img_id=" + seal_img_id +
                ", vehicleUser=" + vehicleUser +
                ", custody_status=" + custody_status +
                ", assess_counts=" + assess_counts +
                ", assess_url='" + assess_url + '\'' +
                ", assess_level=" + assess_level +
                ", vehicle_wechat_share_title='" + vehicle_wechat_share_title + '\'' +
                ", vehicle_wechat_share_img='" + vehicle_wechat_share_img + '\'' +
                ", clientPermission=" + clientPermission +
                ", club_status=" + club_status +
                '}';
    }

    /**
     * Declared after toString but still an ordinary field of the outer class, and it appears in
     * the dump.
     */
    public int seal_img_id;

    /**车队主信息表*/
    public static class UserInfo implements Serializable {
        /**
         * Account record of the owner. The fund balances are Strings, while integral, credit_score
         * and the invite totals are ints, so sums across them need parsing first.
         */
        public String users_gid;
        public String username;
        public String number_name;
        public String phone;
        public String email;
        public String true_name;
        /**级别表ID*/
        public int identification_id;
        /**积分*/
        public int integral;
        /**用户头像*/
        public String head_url;
        /**用户身份*/
        public int users_type;
        /**当前用户的信誉分*/
        public int credit_score;
        public String nick_name;
        /**乘客的钱包余额*/
        public String passenger_fund_balance;
        /**身份证图片*/
        public String idcard_url;
        /**身份证号*/
        public String idcard_number;
        public int invite_total;
        /**被邀请人产生的消费总金额*/
        public int invite_consumption_total;
        /**代理商的钱包余额*/
        public String agent_fund_balance;
        /**车队主的钱包余额*/
        public String motorcade_fund_balance;
        /**司机的钱包余额*/
        public String driver_fund_balance;
        /**支付宝账号*/
        public String alipay_account;
        /**微信支付账号*/
        public String wxpay_account;
        /**邀请人的Users_gid*/
        public String invite_users_gid;
        /**性别*/
        public int sex;
        /** 级别标识 */
        public IdentificationEntity identification;
        /**生日*/
        public String birthday;
        /**
         * credit_score_owner is a long, unlike the int credit_score, so copying it into an int
         * needs a narrowing cast that can lose high bits.
         */
        public long credit_score_owner;
        public int pay_status;
        /**黑名单*/
        public String backlist;
    }

    /**车队与通讯录信息*/
    public static class VehicleUser implements Serializable{
        /**
         * Address-book view of the owner. Its motorcade_name is held independently of the outer
         * class's motorcade_name, so the two values can differ.
         */
        public String users_gid;
        public String motorcade_name;
        public String nickname;
        public String avatar;
        /**个人小程序码地址*/
        public String wxacode;
    }

    public int custody_status;
    /**车队评价数量*/
    public int assess_counts;
    /**评价的分享url*/
    public String assess_url;
    /**评价等级*/
    public int assess_level;
    /**车队微信分享标题*/
    public String vehicle_wechat_share_title;
    /**车队微信分享图片*/
    public String vehicle_wechat_share_img;
    /**客户端权限*/
    public int clientPermission;
    public int club_status;
}
