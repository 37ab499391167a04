package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * alias_type takes the values 1 to 7 listed below. cash_quota is numeric but held as String.
 */
public class ApplyCaseIsEnough implements Serializable {
    public int alias_type;
    public double allowapp;
    public double allowcash;
    public String cash_quota;

   /*
   * 对应的返回值300003 alias_type从1到7发给服务器的对应值
   * 1 余额明细
   * 2 我的应收
   * 3 我的应付
   * 4 可用余额
   * 5 可提现余额
   * 6 在途余额
   * 7 今日在途
   * cash_quota可提现额度 数字类型
   * **/
}
