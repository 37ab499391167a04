/*
 * Serializable holder of one payout account: its gid, type, holder name, account or card number
 * and bank.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 账户信息
 */
public class MotorcadeAccountInfo implements Serializable {
    public String account_gid;		   // 账户标识
    public String number_type;		       // 账户类型
    public String number_name;		       // 账户名称(用户名或公司名)
    public String number;				// 账号或卡号
    public String bank_name;	      // 开户行
}
