/*
 * Money statistics held as three Strings, with no numeric parsing done here.
 */
package www.lvchehui.com.carteam.entity.vm;

public class MoneyStatisticEntity {
    public String all_profit_money;
    public String all_quote_money;
    public String demand_counts;
}
