/*
 * Holds an order's gids and its paid and total amounts, both kept as Strings.
 */
package www.lvchehui.com.carteam.entity;

/**
 * 包车后的订单信息
 */
public class DemandItemOrderEntity {
    public String gid;
    public String order_paid_money;
    public String order_amount;
    public String demand_gid;
    public String motorcade_users_gid;
}
