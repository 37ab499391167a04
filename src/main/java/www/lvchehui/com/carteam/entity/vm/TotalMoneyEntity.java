/*
 * In and out money totals as Strings. It offers getters only, so the values stay null unless
 * written directly.
 */
package www.lvchehui.com.carteam.entity.vm;

public class TotalMoneyEntity {
    private String in_money;
    private String out_money;

    public String getIn_money() {
        return this.in_money;
    }

    public String getOut_money() {
        return this.out_money;
    }
}
