/*
 * Holds a minimum and a maximum empty-driving charge and a tip text, each as a string.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 空驶费区间
 */
public class TrusteeShipRangeEmptyEntity implements Serializable {

    public String min_empty_driving_money;
    public String tip_empty_driving_money;
    public String max_empty_driving_money;
}
