package www.lvchehui.com.carteam.entity.servicecharge;

/**
 * One service charge level: rate is a fraction (0.05 shows as 5 %); current_status is 0 not
 * reached, 1 running, 2 reached.
 */
public class ServiceChargeLevelEntity {
    public double rate;
    public String note;
    public String info;
    public int current_status;
}
