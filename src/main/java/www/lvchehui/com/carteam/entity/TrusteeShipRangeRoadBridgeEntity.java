/*
 * Holds a minimum and a maximum road-and-bridge charge and a car-type tip, each as a string.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 过路过桥费用区间
 */
public class TrusteeShipRangeRoadBridgeEntity implements Serializable {
    public String min_road_and_bridge_money;
    public String max_road_and_bridge_money;
    public String car_type_tip;
}
