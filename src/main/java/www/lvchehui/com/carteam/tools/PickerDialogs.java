/*
 * Builds date and date-time pickers over ranges given in seconds, splits each bound into year,
 * month and day (plus hour and minute where needed) with TimeUtils, and hands the view to one of
 * three private helpers. Those helpers set the text size, turn the picked values into either a
 * slash-joined string for DateCallback or a TimeItem for TimeItemCallback, and show the view.
 * Public methods differ in how the range and preselected time are derived, mostly from
 * getServerTimeSeconds. On Android N and later showYearRangeDatePicker uses the platform
 * DatePickerDialog instead.
 */
package www.lvchehui.com.carteam.tools;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;

import java.util.Calendar;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.view.picker.CarteamDatePicker;
import www.lvchehui.com.carteam.view.picker.DateTimePickerView;

public class PickerDialogs {
    private static final String TAG = "PickerDialogs";

    /**
     * Receives the picked date as year, month and day joined by slashes, as built in showPicker.
     */
    public interface DateCallback {
        void onDateSelected(String date);
    }

    /**
     * Date range starts the given number of days after today, and the result reaches the callback as
     * "year/month/day".
     */
    public static void showDatePickerAt(Activity activity, int days, DateCallback callback) {
        CarteamDatePicker cdp = new CarteamDatePicker(activity, 0);
        long startTime = TimeUtils.getTimeAfterDays(days);

        int year = TimeUtils.getYearOf(startTime);
        int month = TimeUtils.getMonthOfYear(startTime);
        int day = TimeUtils.getDayOfMonth(startTime);

        // 月份大于 5 时范围延伸到次年同月，否则到当年 12 月
        boolean crossYear = month > 5;
        // Example: a start in month 7 of year Y ends the range on the last day of month 7 of year
        // Y+1, while a start in month 3 ends it on the last day of month 12 of year Y.
        int toY = crossYear ? year + 1 : year;
        int toM = crossYear ? month : 12;
        int toD = TimeUtils.getDaysInMonth(toY, toM);

        cdp.setRangeStart(year, month, day);
        cdp.setRangeEnd(toY, toM, toD);
        // The range start is also preselected, so the picker opens on the first selectable day.
        cdp.setSelectedItem(year, month, day);

        showPicker(cdp, callback);
    }

    /**
     * Range runs from this day twenty years ago up to today, with today preselected.
     */
    public static void showBirthdayPicker(Activity activity, DateCallback callback) {
        CarteamDatePicker cdp = new CarteamDatePicker(activity, 0);
        int year = TimeUtils.getCurrentYear();
        int month = TimeUtils.getCurrentMonth();
        int day = TimeUtils.getCurrentDayOfMonth();
        cdp.setRangeStart(year-20, month, day);
        cdp.setRangeEnd(year, month, day);
        cdp.setSelectedItem(year, month, day);
        showPicker(cdp, callback);
    }


    public static void showDateTimePicker(Activity activity, TimeUtils.TimeItemCallback callback) {
        // Same window as showDateTimePickerFromTime, measured from server time: 7200 s (2 hours)
        // to 5184000 s (60 days) ahead. getServerTimeSeconds is read twice, so the two bounds may
        // come from different seconds.
        long t1 = TimeUtils.getServerTimeSeconds() + 7200L;
        long t2 = TimeUtils.getServerTimeSeconds() + 5184000L;

        showPickerByFormat(activity, t1, t2,
                TimeUtils.TimeFormatType.YEAR_MONTH_DAY_TIME, callback);
    }

    /**
     * 在指定的时间基础上向后推2小时 ~ 后推60天
     */
    public static void showDateTimePickerFromTime(Activity activity, long t, TimeUtils.TimeItemCallback callback) {
        // Both bounds are seconds added to t, so t must be in seconds as well.
        long t1 = t + 7200L;
        long t2 = t + 5184000L;

        showPickerByFormat(activity, t1, t2,
                TimeUtils.TimeFormatType.YEAR_MONTH_DAY_TIME, callback);
    }


    /**
     * 当前时间之前二十年到当前时间的年月范围
     */
    public static void showYearMonthPicker(Activity activity, TimeUtils.TimeItemCallback callback) {
        // Twenty years of 365 days is 630720000 s, leap days not counted. The YEAR_MONTH branch of
        // showPickerByFormat preselects the end bound, which is the current time.
        long current = TimeUtils.getServerTimeSeconds();
        long current1 = TimeUtils.getServerTimeSeconds() - 630720000L;

        showPickerByFormat(activity, current1, current,
                TimeUtils.TimeFormatType.YEAR_MONTH, callback);
    }

    public static void showYearRangeDatePicker(Activity activity, long initTime,
                                               TimeUtils.TimeItemCallback callback) {
        // From Android N on, the platform dialog opens at initTime with no minimum or maximum, so
        // the ±365-day range below applies only on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            showSystemDatePicker(activity, initTime, callback);
            return;
        }
        // 当前时间之前 365 之后为 365 天的时间范围
        long current1 = TimeUtils.getServerTimeSeconds() - 31536000L;
        long current2 = TimeUtils.getServerTimeSeconds() + 31536000L;

        int year1 = TimeUtils.getYearOf(current1);
        int month1 = TimeUtils.getMonthOfYear(current1);
        int day1 = TimeUtils.getDayOfMonth(current1);

        int year2 = TimeUtils.getYearOf(current2);
        int month2 = TimeUtils.getMonthOfYear(current2);
        int day2 = TimeUtils.getDayOfMonth(current2);

        int yearInit = TimeUtils.getYearOf(initTime);
        int monthInit = TimeUtils.getMonthOfYear(initTime);
        int dayInit = TimeUtils.getDayOfMonth(initTime);

        CarteamDatePicker cdp = new CarteamDatePicker(activity, 0);
        cdp.setRangeStart(year1, month1, day1);
        cdp.setRangeEnd(year2, month2, day2);
        // initTime is preselected without being clamped here, so a value outside the range reaches
        // the picker as is.
        cdp.setSelectedItem(yearInit, monthInit, dayInit);

        showCustomDatePicker(cdp, callback);
    }

    public static void showSystemDatePicker(Context context, long initTime,
                                      TimeUtils.TimeItemCallback callback) {
        // initTime is in seconds, hence the multiplication by 1000 for setTimeInMillis; fields are
        // read in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(initTime * 1000);
        // requireNonNull throws NullPointerException for a null context before any dialog is
        // built. The initial month comes straight from Calendar.MONTH, which counts from 0 as the
        // dialog expects.
        new DatePickerDialog(Objects.requireNonNull(context), R.style.DatePickerDialogTheme, (datePicker, year, month, dayOfMonth) -> {
            // The dialog reports months from 0, so month + 1 gives the TimeItem a month from 1 to
            // 12.
            TimeItem timeItem = new TimeItem(String.valueOf(year), String.valueOf(month + 1), String.valueOf(dayOfMonth));
            callback.onItemSelected(timeItem);
        },calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 两天之后起 180 天的日期范围
     */
    public static void showBookingDatePicker(Activity activity, long t, TimeUtils.TimeItemCallback callback) {
        // The start is 172800 s (2 days) after server time and the end is 15552000 s (180 days)
        // after that start, so the window closes 182 days from now; t only sets the preselection.
        long current1 = TimeUtils.getServerTimeSeconds() + 172800L;
        long current2 = 15552000L + current1;

        int year1 = TimeUtils.getYearOf(current1);
        int month1 = TimeUtils.getMonthOfYear(current1);
        int day1 = TimeUtils.getDayOfMonth(current1);

        int year2 = TimeUtils.getYearOf(current2);
        int month2 = TimeUtils.getMonthOfYear(current2);
        int day2 = TimeUtils.getDayOfMonth(current2);

        int yearInit = TimeUtils.getYearOf(t);
        int monthInit = TimeUtils.getMonthOfYear(t);
        int dayInit = TimeUtils.getDayOfMonth(t);

        CarteamDatePicker cdp = new CarteamDatePicker(activity, 0);
        cdp.setRangeStart(year1, month1, day1);
        cdp.setRangeEnd(year2, month2, day2);
        cdp.setSelectedItem(yearInit, monthInit, dayInit);

        showCustomDatePicker(cdp, callback);
    }

    /**
     * 只展示日期，选择日期，不精确到小时分钟
     */
    public static void showFutureDatePicker(Activity activity, long initTime, TimeUtils.TimeItemCallback callback) {
        // 当前时间起三个月
        long current1 = TimeUtils.getServerTimeSeconds();
        long current2 = TimeUtils.addMonthsSeconds(current1, 3) + current1;

        int year1 = TimeUtils.getYearOf(current1);
        int month1 = TimeUtils.getMonthOfYear(current1);
        int day1 = TimeUtils.getDayOfMonth(current1);

        int year2 = TimeUtils.getYearOf(current2);
        int month2 = TimeUtils.getMonthOfYear(current2);
        int day2 = TimeUtils.getDayOfMonth(current2);

        int yearInit = TimeUtils.getYearOf(initTime);
        int monthInit = TimeUtils.getMonthOfYear(initTime);
        int dayInit = TimeUtils.getDayOfMonth(initTime);

        CarteamDatePicker cdp = new CarteamDatePicker(activity, 0);
        cdp.setRangeStart(year1, month1, day1);
        cdp.setRangeEnd(year2, month2, day2);
        cdp.setSelectedItem(yearInit, monthInit, dayInit);

        showCustomDatePicker(cdp, callback);
    }

    public static void showDateTimePickerAroundYear(Activity activity, long initTime,
                                                    TimeUtils.TimeItemCallback callback) {
        long current1 = 0;
        long current2 = 0;

        // Only a positive initTime centres the ±365-day window on itself. Zero or a negative value
        // falls back to server time, which is then also preselected. Example: initTime 40000000
        // gives bounds 8464000 and 71536000.
        if (initTime > 0) {
            current1 = initTime - 31536000L;
            current2 = initTime + 31536000L;
        } else {
            // 当前时间之前 365 之后为 365 天的时间范围
            current1 = TimeUtils.getServerTimeSeconds() - 31536000L;
            current2 = TimeUtils.getServerTimeSeconds() + 31536000L;
            initTime = TimeUtils.getServerTimeSeconds();
        }

        int year1 = TimeUtils.getYearOf(current1);
        int month1 = TimeUtils.getMonthOfYear(current1);
        int day1 = TimeUtils.getDayOfMonth(current1);

        int h1 = TimeUtils.getHourOfDay(current1);
        int mm1 = TimeUtils.getMinuteOfHour(current1);

        int year2 = TimeUtils.getYearOf(current2);
        int month2 = TimeUtils.getMonthOfYear(current2);
        int day2 = TimeUtils.getDayOfMonth(current2);

        int yearInit = TimeUtils.getYearOf(initTime);
        int monthInit = TimeUtils.getMonthOfYear(initTime);
        int dayInit = TimeUtils.getDayOfMonth(initTime);
        int hInit = TimeUtils.getHourOfDay(initTime);
        int mInit = TimeUtils.getMinuteOfHour(initTime);

        DateTimePickerView cdp = new DateTimePickerView(activity, 3);
        // Only the dates of the bounds are passed, not their hour and minute.
        cdp.setDateRangeStart(year1, month1, day1);
        cdp.setDateRangeEnd(year2, month2, day2);
        cdp.setSelectedItem(yearInit, monthInit, dayInit, hInit, mInit);

        showTimePicker(cdp, callback);
    }

    /**
     * 当前时间到指定时间的范围
     */
    public static void showDateTimePickerFrom(Activity activity, long t, TimeUtils.TimeItemCallback callback) {
        // The picker opens on the current server time, because showPickerByFormat preselects the
        // start bound for this format.
        long current1 = TimeUtils.getServerTimeSeconds();


        showPickerByFormat(activity, current1, t,
                TimeUtils.TimeFormatType.YEAR_MONTH_DAY_TIME, callback);
    }

    /**
     * near 为 true 时从指定时间到当天结束，否则从一天之后到 30 天之后
     */
    public static void showDateTimePickerWithRange(Activity activity, long t1, boolean near, TimeUtils.TimeItemCallback callback) {
        // Example: t1 = 100000 with near false gives 186400 to 2692000, one day to 30 days later.
        // With near true the range stays within t1's day and ends at what getEndOfDaySeconds
        // returns.
        long current1 = near ? t1 : 86400L + t1;
        long current2 = near ? TimeUtils.getEndOfDaySeconds(t1) : t1 + 2592000L;

        showPickerByFormat(activity, current1, current2,
                TimeUtils.TimeFormatType.YEAR_MONTH_DAY_TIME, callback);
    }

    /**
     * Bounds are used as given, in seconds, and the picker opens on t1.
     */
    public static void showDateTimePickerBetween(Activity activity, long t1, long t2,
                                                 TimeUtils.TimeItemCallback callback) {
        showPickerByFormat(activity, t1, t2,
                TimeUtils.TimeFormatType.YEAR_MONTH_DAY_TIME, callback);
    }


    /**
     * Splits both bounds into fields and builds the view the format asks for. A format matching
     * none of the three branches shows nothing, so the callback never fires.
     */
    private static void showPickerByFormat(Activity activity, long t1, long t2,
                                           TimeUtils.TimeFormatType formatType, TimeUtils.TimeItemCallback callback) {

        int year1 = TimeUtils.getYearOf(t1);
        int month1 = TimeUtils.getMonthOfYear(t1);
        int day1 = TimeUtils.getDayOfMonth(t1);

        int h1 = TimeUtils.getHourOfDay(t1);
        int mm1 = TimeUtils.getMinuteOfHour(t1);

        int year2 = TimeUtils.getYearOf(t2);
        int month2 = TimeUtils.getMonthOfYear(t2);
        int day2 = TimeUtils.getDayOfMonth(t2);

        // Full date-time: only dates bound the view, and the start's hour and minute are
        // preselected.
        if (formatType == TimeUtils.TimeFormatType.YEAR_MONTH_DAY_TIME) {
            DateTimePickerView cdp = new DateTimePickerView(activity, 3);
            cdp.setDateRangeStart(year1, month1, day1);
            cdp.setDateRangeEnd(year2, month2, day2);
            cdp.setSelectedItem(year1, month1, day1, h1, mm1);

            showTimePicker(cdp, callback);
        } else if (formatType == TimeUtils.TimeFormatType.YEAR_MONTH_DAY) {
            // Month-day only: the bounds' years are not passed, so a range spanning a new year
            // passes a start month such as 12 that is larger than an end month such as 2.
            CarteamDatePicker cdp = new CarteamDatePicker(activity, CarteamDatePicker.MONTH_DAY);
            cdp.setMonthDayRangeStart(month1, day1);
            cdp.setMonthDayRangeEnd(month2, day2);
            cdp.setSelectedItem(year1, month1, day1);

            showCustomDatePicker(cdp, callback);
        } else if (formatType == TimeUtils.TimeFormatType.YEAR_MONTH) {
            // Year-month: uses the same picker mode as the plain date pickers, but preselects the
            // end bound t2 instead of the start.
            CarteamDatePicker cdp = new CarteamDatePicker(activity, 0);
            cdp.setRangeStart(year1, month1, day1);
            cdp.setRangeEnd(year2, month2, day2);
            cdp.setSelectedItem(year2, month2, day2);

            showCustomDatePicker(cdp, callback);
        }
    }

    /**
     * A null view is only logged and the callback is not called. Otherwise the listener wraps the
     * five picked values in a TimeItem and passes it on.
     */
    private static void showTimePicker(DateTimePickerView picker, TimeUtils.TimeItemCallback callback) {
        if (picker == null) {
            LogUtils.logDebug(TAG, "showTimePicker: picker 为空");
            return;
        }
        picker.setTextSize(16);
        picker.setOnDateTimeSelectListener((year, month, day, hour, minute) -> {
            TimeItem timeItem = new TimeItem(year, month, day, hour, minute);
            callback.onItemSelected(timeItem);
        });
        picker.show();
    }


    /**
     * Same steps as showTimePicker for date-only views, producing a three-field TimeItem.
     */
    private static void showCustomDatePicker(CarteamDatePicker picker, TimeUtils.TimeItemCallback callback) {
        if (picker == null) {
            LogUtils.logDebug(TAG, "showCusDatePicker: picker 为空");
            return;
        }

        picker.setTextSize(16);
        picker.setOnDateSelectListener((year, month, day) -> {
            TimeItem timeItem = new TimeItem(year, month, day);
            callback.onItemSelected(timeItem);
        });
        picker.show();
    }

    /**
     * Used by the DateCallback methods. The %s format uses each field's string form as is, so no
     * padding is added here.
     */
    private static void showPicker(CarteamDatePicker picker, DateCallback callback) {
        if (picker == null) {
            LogUtils.logDebug(TAG, "showDatePicker: picker 为空");
            return;
        }
        picker.setTextSize(16);
        picker.setOnDateSelectListener((year, month, day)
                -> callback.onDateSelected(String.format("%s/%s/%s", year, month, day)));
        picker.show();
    }

}
