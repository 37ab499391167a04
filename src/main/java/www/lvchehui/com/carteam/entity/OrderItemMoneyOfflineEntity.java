/*
 * Serializable split of an offline payment among the company, the gendan side and the driver, with
 * account gids for the first two.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 线下支付金额分配
 */
public class OrderItemMoneyOfflineEntity implements Serializable {

    public String company_money; // 公司支付
    public String company_account_gid;
    public String gendan_money; //  跟单支付
    public String gendan_account_gid;
    public String driver_money; // 司机支付
}
