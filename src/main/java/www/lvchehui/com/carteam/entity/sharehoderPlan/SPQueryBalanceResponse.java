/*
 * Carries the fund balance as a String, just as the response gives it.
 */
package www.lvchehui.com.carteam.entity.sharehoderPlan;

public class SPQueryBalanceResponse {
    private String fund_balance;

    public String getFund_balance() {
        return fund_balance;
    }
}
