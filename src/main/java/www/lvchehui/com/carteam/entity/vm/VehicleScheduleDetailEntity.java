/*
 * Read-only schedule detail made of a demand list, a list of per-hour items and today's status.
 * With no setters, each field stays null unless written directly.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.util.List;

public class VehicleScheduleDetailEntity {
    private List<VehicleScheduleDemandItemEntity> demand;
    private List<VehicleSchedulePerHourItemEntity> list;
    private VehicleScheduleTodayStatus today_status;

    public List<VehicleScheduleDemandItemEntity> getDemand() {
        return this.demand;
    }

    public List<VehicleSchedulePerHourItemEntity> getList() {
        return this.list;
    }

    public VehicleScheduleTodayStatus getToday_status() {
        return this.today_status;
    }
}
