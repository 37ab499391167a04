/*
 * Holds one day of a vehicle's schedule: the begin_date string, an is_day integer flag and the
 * VehicleScheduleItemEntity entries for that day. It is the element type of
 * VehiclesScheduleInfoListEntity.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.util.List;

/**
 * 每日的车辆档期状态
 */

public class VehiclesScheduleInfoDailyItemEntity {
    private String begin_date;
    private int is_day;
    /**
     * Kept and returned as the same reference with no null check, so an unset list reads as null.
     */
    private List<VehicleScheduleItemEntity> item;

    public String getBegin_date() {
        return begin_date;
    }

    public int getIs_day() {
        return is_day;
    }

    public List<VehicleScheduleItemEntity> getItem() {
        return item;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public void setIs_day(int is_day) {
        this.is_day = is_day;
    }

    public void setItem(List<VehicleScheduleItemEntity> item) {
        this.item = item;
    }
}
