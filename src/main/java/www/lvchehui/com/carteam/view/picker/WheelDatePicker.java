package www.lvchehui.com.carteam.view.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month and day picker in a dialog. Months are 1-12; the picked month and day come back as
 * two-digit strings, the year as four digits.
 */
public class WheelDatePicker {
    private final Activity activity;
    private int year;
    private int month;
    private int day;
    private long maxMillis = -1;
    private DateSelectListener listener;

    public interface DateSelectListener {
        void onDateSelected(String year, String month, String day);
    }

    /**
     * mode 0 picks year, month and day, the only mode in use. The dialog opens on today until
     * setSelectedDate says otherwise.
     */
    public WheelDatePicker(Activity activity, int mode) {
        this.activity = activity;
        Calendar calendar = Calendar.getInstance();
        setSelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setSelectedDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * The last day that can be picked, inclusive.
     */
    public void setMaxDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 23, 59, 59);
        maxMillis = calendar.getTimeInMillis();
    }

    public void setOnDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, y, m, d) -> {
            if (listener != null) {
                listener.onDateSelected(String.valueOf(y), String.format(Locale.US, "%02d", m + 1),
                        String.format(Locale.US, "%02d", d));
            }
        }, year, month - 1, day);
        if (maxMillis >= 0) {
            dialog.getDatePicker().setMaxDate(maxMillis);
        }
        dialog.show();
    }
}
