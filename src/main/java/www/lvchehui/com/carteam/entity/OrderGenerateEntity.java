/*
 * Result of generating an order: the demand gid, the new order gid and an int creation time.
 */
package www.lvchehui.com.carteam.entity;

/**
 * 车队生成订单model
 */

public class OrderGenerateEntity {

    public String demand_gid;
    public String order_gid;
    public int add_time;

}
