// Stand-in for picker.widget.wheel.time.TimePicker: an hour/minute wheel dialog bounded by a min and max time.
package picker.widget.wheel.time;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

/**
 * Builds an hour wheel running from the minimum to the maximum hour and a minute wheel that is
 * narrowed only on those boundary hours, then passes the chosen pair to the listener as two-digit
 * strings on submit. The selected time is clamped into range when the view is made, and picking an
 * hour rebuilds the minute wheel.
 */
public class TimePicker extends WheelPicker {
    private int minHour = 0;
    private int minMinute = 0;
    private int maxHour = 23;
    private int maxMinute = 59;
    private int hour;
    private int minute;
    private TimeSelectListener listener;

    /** offset: how many rows show above and below the chosen one. */
    public TimePicker(Activity activity, int offset) {
        super(activity);
        setOffset(offset);
    }

    public void setMinTime(int hour, int minute) {
        this.minHour = hour;
        this.minMinute = minute;
    }

    public void setMaxTime(int hour, int minute) {
        this.maxHour = hour;
        this.maxMinute = minute;
    }

    public void setSelectedTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public void setOnTimeSelectListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    private int firstMinute(int h) {
        return h == minHour ? minMinute : 0;
    }

    private int lastMinute(int h) {
        return h == maxHour ? maxMinute : 59;
    }

    private static List<String> range(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }

    @Override
    protected View makeCenterView() {
        hour = Math.max(minHour, Math.min(maxHour, hour));
        minute = Math.max(firstMinute(hour), Math.min(lastMinute(hour), minute));
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        final WheelView hourView = createWheelView();
        final WheelView minuteView = createWheelView();
        hourView.setItems(range(minHour, maxHour), hour - minHour);
        minuteView.setItems(range(firstMinute(hour), lastMinute(hour)), minute - firstMinute(hour));
        hourView.setOnItemSelectListener(index -> {
            hour = minHour + index;
            minute = Math.max(firstMinute(hour), Math.min(lastMinute(hour), minute));
            minuteView.setItems(range(firstMinute(hour), lastMinute(hour)), minute - firstMinute(hour));
        });
        minuteView.setOnItemSelectListener(index -> minute = firstMinute(hour) + index);
        layout.addView(hourView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView colon = createLabelView();
        colon.setText(":");
        layout.addView(colon);
        layout.addView(minuteView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return layout;
    }

    @Override
    public void onSubmit() {
        if (listener != null) {
            listener.onTimeSelected(String.format(Locale.US, "%02d", hour), String.format(Locale.US, "%02d", minute));
        }
    }

    public interface TimeSelectListener {
        void onTimeSelected(String hour, String minute);
    }
}
