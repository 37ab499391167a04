/*
 * Holds a quote for one car as public fields: four Strings, with the money amounts kept as text,
 * and two int flags that read 0 until set.
 */
package www.lvchehui.com.carteam.request;

/**
 * 报价通知局套信息
 */

public class CarQuoteParam {
    /**
     * cars_gid : 1111
     * money : 100.00
     * over_time_money : 1000
     * over_kilo_money : 1000
     * over_is_change_car : 1
     */

    public String cars_gid;
    public String money;
    public String over_time_money;
    public String over_kilo_money;
    public int over_is_change_car;
    public int online_status;
}
