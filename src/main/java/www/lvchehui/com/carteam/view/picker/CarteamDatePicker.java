/*
 * Date wheel picker bounded by a start and end date, with all selection state kept in
 * selectedYear, selectedMonth and selectedDay. Changing the year refreshes the month wheel, which
 * refreshes the day wheel. Each refresh clamps the selection into the bounds for the current year
 * and month, so the three values always form an in-range date. Setters take effect when
 * makeCenterView runs. onSubmit reports the last selection.
 */
package www.lvchehui.com.carteam.view.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

/**
 * Date picker with wheels limited to a range. Mode 0 shows year, month and day; mode 2
 * (MONTH_DAY) shows month and day inside the selected year. Months are 1-12; the picked month and
 * day come back as two-digit strings, the year as four digits.
 */
public class CarteamDatePicker extends WheelPicker {
    public static final int MONTH_DAY = 2;

    private final int mode;
    /**
     * The defaults make the range cover whole years; day 31 is capped to the real month length by
     * lastDay.
     */
    private int startYear, startMonth = 1, startDay = 1;
    private int endYear, endMonth = 12, endDay = 31;
    /**
     * Protected so that the time subclass can report these values.
     */
    protected int selectedYear, selectedMonth, selectedDay;
    private WheelView monthView, dayView;
    private DateSelectListener listener;

    public interface DateSelectListener {
        void onDateSelected(String year, String month, String day);
    }

    /**
     * Opens on today, within ten years either side, until told otherwise.
     */
    public CarteamDatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar calendar = Calendar.getInstance();
        // The range is ten years either side of the current year; for example, if the current year
        // is 2020, the range is 2010 to 2030.
        startYear = calendar.get(Calendar.YEAR) - 10;
        endYear = calendar.get(Calendar.YEAR) + 10;
        setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        // Also sets the month and day of the start, which matter only in the start year.
        setMonthDayRangeStart(month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        setMonthDayRangeEnd(month, day);
    }

    public void setMonthDayRangeStart(int month, int day) {
        startMonth = month;
        startDay = day;
    }

    public void setMonthDayRangeEnd(int month, int day) {
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        if (mode == MONTH_DAY) {
            // Pinning both range years to the selected year makes the month and day bounds apply
            // inside that single year.
            startYear = endYear = selectedYear;
        }
        // A selection outside the year range is moved to the nearer end.
        selectedYear = clamp(selectedYear, startYear, endYear);
        WheelView yearView = createWheelView();
        monthView = createWheelView();
        dayView = createWheelView();
        // The wheel index is the offset from startYear; for example, start 2015 and selected 2018
        // give index 3.
        yearView.setItems(labels(startYear, endYear, "%d"), selectedYear - startYear);
        yearView.setOnItemSelectListener(index -> {
            selectedYear = startYear + index;
            refreshMonths();
        });
        monthView.setOnItemSelectListener(index -> {
            // Month labels start at firstMonth(), so index 0 can mean a month other than January.
            selectedMonth = firstMonth() + index;
            refreshDays();
        });
        dayView.setOnItemSelectListener(index -> selectedDay = firstDay() + index);
        // Fills the month and day wheels for the first time, which needs monthView and dayView to
        // exist already.
        refreshMonths();
        if (mode != MONTH_DAY) {
            addWheel(layout, yearView);
        }
        addWheel(layout, monthView);
        addWheel(layout, dayView);
        return layout;
    }

    protected static void addWheel(LinearLayout layout, WheelView wheel) {
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    protected static List<String> labels(int from, int to, String format) {
        List<String> labels = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Locale.US keeps the digits ASCII whatever the device language.
            labels.add(String.format(Locale.US, format, i));
        }
        return labels;
    }

    protected static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    private static int clamp(int value, int min, int max) {
        // If min is above max, min wins.
        return Math.max(min, Math.min(max, value));
    }

    private int firstMonth() {
        // The start month limits only the start year; every other year starts at January.
        return selectedYear == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return selectedYear == endYear ? endMonth : 12;
    }

    private int firstDay() {
        // For a start of 2020-03-15, March 2020 begins at day 15, while April 2020 begins at day
        // 1.
        return selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
    }

    private int lastDay() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so that only the set year and month decide the
        // result.
        calendar.clear();
        calendar.set(selectedYear, selectedMonth - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // February 2024 gives 29. If the end is 2024-02-10 and February 2024 is selected, the
        // result is 10.
        return selectedYear == endYear && selectedMonth == endMonth ? Math.min(endDay, max) : max;
    }

    private void refreshMonths() {
        // A month still in range is kept; otherwise the nearer end is chosen, and the wheel index
        // is the offset from the first month.
        selectedMonth = clamp(selectedMonth, firstMonth(), lastMonth());
        monthView.setItems(labels(firstMonth(), lastMonth(), "%02d"), selectedMonth - firstMonth());
        refreshDays();
    }

    private void refreshDays() {
        // Clamping here also shortens a day like 31 when the newly selected month is shorter.
        selectedDay = clamp(selectedDay, firstDay(), lastDay());
        dayView.setItems(labels(firstDay(), lastDay(), "%02d"), selectedDay - firstDay());
    }

    @Override
    public void onSubmit() {
        if (listener != null) {
            // The year is unpadded; the month and day are always two digits.
            listener.onDateSelected(String.valueOf(selectedYear), pad(selectedMonth), pad(selectedDay));
        }
    }
}
