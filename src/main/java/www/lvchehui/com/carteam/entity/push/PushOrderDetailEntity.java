package www.lvchehui.com.carteam.entity.push;

/**
 * ext of an order push: the order's demand, quotation and chartered type.
 */
public class PushOrderDetailEntity {
    public String demand_gid;
    public String quotation_gid;
    public int chartered_type;
}
