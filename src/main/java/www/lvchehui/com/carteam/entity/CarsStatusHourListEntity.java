/*
 * Holds one booked time span of a vehicle with its booking status, plus a checked flag for a
 * selection list. Fields are private behind getters and setters, and getRange derives the length
 * of the span from end_time and begin_time.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class CarsStatusHourListEntity implements Serializable {

    private long begin_date;//毫秒 请求车队状态时有的
    private long begin_time;//用车开始毫秒
    private long end_time;//用车结束毫秒
    private int cars_status;//车状态（1.已预约2.已接定金3.已接全款4.司机出行）类型，订单历史，订单搜索，车辆报价进入(用车预约) 会用此字段
    private boolean mIsChecked;//用于用车选择框checked字段

    public long getBegin_date() {
        return begin_date;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public int getCars_status() {
        return cars_status;
    }

    public long getEnd_time() {
        return end_time;
    }

    /**
     * Returns end_time minus begin_time in milliseconds. For example, 1000 to 4600 gives 3600. It
     * is 0 while both are unset, and negative if end_time is earlier than begin_time.
     */
    public long getRange() {
        return end_time - begin_time;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setBegin_date(long begin_date) {
        this.begin_date = begin_date;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public void setCars_status(int cars_status) {
        this.cars_status = cars_status;
    }

    public void setChecked(boolean checked) {
        mIsChecked = checked;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    @Override
    public String toString() {
        // Prints range with the same subtraction as getRange.
        return "CarsStatusHourListEntity{" +
                "begin_date=" + begin_date +
                ", begin_time=" + begin_time +
                ", end_time=" + end_time +
                ", cars_status=" + cars_status +
                ", mIsChecked=" + mIsChecked +
                ", range=" + (end_time - begin_time) +
                '}';
    }
}
