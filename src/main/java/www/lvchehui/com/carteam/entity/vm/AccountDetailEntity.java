package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class AccountDetailEntity implements Serializable{
    public String bank_name; //开户行全称
    public String cardholder; //持卡人
    public String open_bank_add; //开户行所在地
    public String number; //账号
    /**
     * A String code, so compare with equals, e.g. "2".equals(number_type); == compares references.
     */
    public String number_type; //账号类型： 1.企业账号，2.个人支付宝，3.个人微信，4.个人银行账号
    public String number_name; //账号别名
    public String belong_area; //所属地区
    public String card_number; //银行卡号
    public String gid;
}
