package www.lvchehui.com.carteam.entity.servicecharge;

import java.util.List;

/**
 * Service charge overview: total commission, explanation, start time (seconds) and the levels.
 */
public class ServiceChargeHomeEntity {
    public double commission_all_money;
    public String description;
    public long begin_time;
    public List<ServiceChargeLevelEntity> list;
}
