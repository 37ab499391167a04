/*
 * Holds an income total and an outcome total as boxed Double values with plain accessors; either
 * one reads null until its setter is called.
 */
package www.lvchehui.com.carteam.entity.wallet.newVer;

public class FundDetailStatisticsResponse {
    private Double income;
    private Double outcome;

    public Double getIncome() {
        return income;
    }

    public Double getOutcome() {
        return outcome;
    }

    public void setIncome(Double income) {
        this.income = income;
    }

    public void setOutcome(Double outcome) {
        this.outcome = outcome;
    }
}
