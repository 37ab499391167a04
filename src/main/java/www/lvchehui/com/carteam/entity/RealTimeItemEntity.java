/*
 * Groups one list item's demand part and passenger part with its two gid strings, demand_gid and
 * demand_deal_gid.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 实景单 - item
 */
public class RealTimeItemEntity implements Serializable{
    public String demand_gid;
    public String demand_deal_gid;

    public RealTimeItemDemandEntity demand;

    public RealTimeItemPsgerEntity passenger_users_info;
}
