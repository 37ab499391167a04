package www.lvchehui.com.carteam.entity.servicecharge;

/**
 * One month's service charge, split by order source.
 */
public class ServiceChargeDetailEntity {
    public String month;
    public double all_money;
    public double contact_money;
    public double underline_money;
    public double vehicle_money;
}
