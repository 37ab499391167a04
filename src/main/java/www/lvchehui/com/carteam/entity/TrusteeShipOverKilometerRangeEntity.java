/*
 * Holds a minimum and a maximum over-kilometre charge and a tip text, all as strings.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 超出公里数 预期费用
 */
public class TrusteeShipOverKilometerRangeEntity implements Serializable {

    public String min_over_kilo_money;
    public String max_over_kilo_money;
    public String tip_over_kilo_money;
}
