/*
 * Holds one identity record as public fields: card, name, phones, sex, gids, review status, weixin
 * and account fields. sex starts at 2, not 0, so an instance whose sex is never assigned reads 2.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * identity/Identity/detail 返回内容
 */
public class IdentityDetailEntity implements Serializable {
    /**
     * 身份证号
     */
    public String idcard_number;
    /**
     * 身份证url
     */
    public String idcard_url;
    /**
     * 真名
     */
    public String true_name;
    /**
     * 手机号
     */
    public String phone;
    /**
     * 备用手机号
     */
    public String phone_backup;
    public String users_gid;

    /**
     * 跟单客服
     */
    public String gendan_manage_gid;
    /**
     * 性别
     */
    public int sex = 2;
    public String out_phone;
    public int out_type;
    public String identity_gid;

    /**
     * 前任gid
     */
    public String previous_gid;

    public int check_status;

    /** 微信号 */
    public String weixin;

    /** 账号余额 */
    public String remain_account_money;
    public String identity_account;

    /**
     * An int, while remain_account_money and identity_account are Strings, so comparing a balance
     * with this limit needs a parse first.
     */
    public int identity_account_quoto_limit;

    /** 账号状态 */
    public int identity_account_motor_status;

    public String identity_account_remark;

    public int identity_account_quoto_status;

    public int identity_type;

    public String all_identity_account;

    public int identity_status;
}
