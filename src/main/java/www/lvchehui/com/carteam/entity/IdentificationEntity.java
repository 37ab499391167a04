/*
 * Holds a level's name and three rates as doubles. Being Serializable lets
 * DriverGroupDataEntity.UserInfo serialize its identification field.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * Identification级别标识表
 */
public class IdentificationEntity implements Serializable {
    public String name;
    public double brokerage_rate;
    public double special_subscription_rate;
    public double normal_subscription_rate;
}
