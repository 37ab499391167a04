/*
 * Holds the withdrawal information returned for a cash-out request, with a getter and setter for
 * each field.
 */
package www.lvchehui.com.carteam.entity.wallet;

/**
 * 此类用作: 转换提现信息response
 */

public class ApplyCashInfoResponse {

    /**
     *     "alias_type": 别名类型
     *     "allowapp": 可提现金额
     *     "allowcash": 可提现金额
     *     "cash_quota": 可提现限额
     */
    private int alias_type;
    /**
     * Both amounts are boxed Doubles, so a missing value stays null and must be checked before
     * unboxing or arithmetic.
     */
    private Double allowapp;
    private Double allowcash;
    /**
     * The limit is kept as text, unlike the two amounts, so it must be parsed before it can be
     * compared with them.
     */
    private String cash_quota;

    public int getAlias_type() {
        return alias_type;
    }

    public Double getAllowapp() {
        return allowapp;
    }

    public Double getAllowcash() {
        return allowcash;
    }

    public String getCash_quota() {
        return cash_quota;
    }

    public void setAlias_type(int alias_type) {
        this.alias_type = alias_type;
    }

    public void setAllowapp(Double allowapp) {
        this.allowapp = allowapp;
    }

    public void setAllowcash(Double allowcash) {
        this.allowcash = allowcash;
    }

    public void setCash_quota(String cash_quota) {
        this.cash_quota = cash_quota;
    }
}
