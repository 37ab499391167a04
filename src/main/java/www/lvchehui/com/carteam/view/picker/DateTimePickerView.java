/*
 * Extends the year, month and day picker with hour and minute wheels appended to the same row. The
 * date part keeps the parent's bounds and clamping, while hour and minute are unbounded 0-23 and
 * 0-59 indices. onSubmit replaces the parent's report with a five-value callback to its own
 * listener.
 */
package www.lvchehui.com.carteam.view.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Date wheels bounded by a range, then hour (24-hour clock) and minute wheels. All five values
 * come back as strings, month to minute two digits.
 */
public class DateTimePickerView extends CarteamDatePicker {
    private int selectedHour, selectedMinute;
    private DateTimeSelectListener listener;

    public interface DateTimeSelectListener {
        void onDateTimeSelected(String year, String month, String day, String hour, String minute);
    }

    /**
     * timeMode 3 is the 24-hour clock, the only mode in use.
     */
    public DateTimePickerView(Activity activity, int timeMode) {
        // timeMode is not stored; mode 0 keeps the year wheel visible.
        super(activity, 0);
    }

    public void setDateRangeStart(int year, int month, int day) {
        setRangeStart(year, month, day);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        setRangeEnd(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        // Date parts go to the parent's fields, which the inherited wheels read.
        setSelectedItem(year, month, day);
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnDateTimeSelectListener(DateTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        // The parent builds the layout and the date wheels, so the time wheels land to their
        // right.
        LinearLayout layout = (LinearLayout) super.makeCenterView();
        WheelView hourView = createWheelView();
        // The labels start at 0, so a wheel index equals the hour, and likewise the minute below.
        hourView.setItems(labels(0, 23, "%02d"), selectedHour);
        hourView.setOnItemSelectListener(index -> selectedHour = index);
        WheelView minuteView = createWheelView();
        minuteView.setItems(labels(0, 59, "%02d"), selectedMinute);
        minuteView.setOnItemSelectListener(index -> selectedMinute = index);
        addWheel(layout, hourView);
        addWheel(layout, minuteView);
        return layout;
    }

    @Override
    public void onSubmit() {
        if (listener != null) {
            // The parent's listener is not called here, only the date-time one.
            listener.onDateTimeSelected(String.valueOf(selectedYear), pad(selectedMonth), pad(selectedDay),
                    pad(selectedHour), pad(selectedMinute));
        }
    }
}
