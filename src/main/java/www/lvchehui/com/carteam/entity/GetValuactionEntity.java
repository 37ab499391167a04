/*
 * Holds valuation amounts and rates, all as Strings.
 */
package www.lvchehui.com.carteam.entity;

/**
 * map/valuaction的详情
 */
public class GetValuactionEntity {
    public String motorcade_quotation_money;
    public String brokerage_money;
    public String invoice_money;
    public String deposit;
    public String brokerage_rate;
    public String deposit_rate;

    /**
     * Prints all six fields without quotes. Since they are Strings, a null shows as null and an
     * empty value as nothing after the equals sign.
     */
    @Override
    public String toString() {
        return "GetValuactionEntity{" +
                "motorcade_quotation_money=" + motorcade_quotation_money +
                ", brokerage_money=" + brokerage_money +
                ", invoice_money=" + invoice_money +
                ", deposit=" + deposit +
                ", brokerage_rate=" + brokerage_rate +
                ", deposit_rate=" + deposit_rate +
                '}';
    }
}
