/*
 * Converts between second and millisecond timestamps, calendar fields and formatted text, using a
 * server-adjusted clock. getServerTimeSeconds adds to the device clock the offset that
 * syncServerTime stores in UserSession, so "now" matches the server only after syncServerTime has
 * run. Timestamps given as text go through parseTimestampMillis, which accepts only 10-digit
 * seconds or 13-digit milliseconds, and are then formatted with a SimpleDateFormat built from a
 * TimeFormatType pattern. Other methods derive day bounds, month lengths through Month,
 * relative-time labels and lists of dates. Two methods drive UI countdowns: one on a resend Button
 * and one on a CountdownView.
 */
package www.lvchehui.com.carteam.tools;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.item.TimeItem;

public class TimeUtils {

	/**
	 * Each constant supplies one SimpleDateFormat pattern, which createFormat pairs with
	 * Locale.CHINA; MONTH_DAY and MONTH_DAY_EXCLE share the same pattern.
	 */
	public enum TimeFormatType {
		TIME {
			@Override
			public String getSdf() {
				return "HH:mm";
			}
		},
		MONTH_DAY {
			@Override
			public String getSdf() {
				return "MM/dd";
			}
		},
		MONTH_DAY_TIME {
			@Override
			public String getSdf() {
				return "MM/dd HH:mm";
			}
		},
		YEAR_MONTH {
			@Override
			public String getSdf() {
				return "yyyy/MM";
			}
		},
		YEAR_MONTH_DAY {
			@Override
			public String getSdf() {
				return "yyyy/MM/dd";
			}
		},
		YEAR_MONTH_DAY_TIME {
			@Override
			public String getSdf() {
				return "yyyy/MM/dd HH:mm";
			}
		},
		YEAR_MONTH_DAY_TIME_SECOND {
			@Override
			public String getSdf() {
				// The seconds field follows a space instead of a colon, so text parsed with this
				// type must use that layout.
				return "yyyy/MM/dd HH:mm ss";
			}
		},
		YEAR_MONTH_DAY_NEW {
			@Override
			public String getSdf() {
				return "yyyy-MM-dd";
			}
		},
		MONTH_DAY_EXCLE {
			@Override
			public String getSdf() {
				return "MM/dd";
			}
		},
		FUND_DETAIL {
			@Override
			public String getSdf() {
				return "yyyy-MM-dd HH:mm";
			}
		};

		public abstract String getSdf();
	}

	public static long getTimeAfterDays(int days) {
		long time = getServerTimeSeconds();
		// Each day counts as exactly 86400 seconds, added to the server-adjusted current time.
		return time + days * 86400;
	}

	static int getCurrentYear() {
		return getYearOf(getServerTimeSeconds());
	}

	static int getDaysInMonth(int year, int month) {
		return Month.containDays(year, month);
	}

	public interface TimeItemCallback {
		void onItemSelected(TimeItem time);
	}

	private static SimpleDateFormat createFormat(TimeFormatType format) {
		// A new instance on every call means no SimpleDateFormat, a class that is not thread-safe,
		// is shared between callers; the time zone is the device default.
		return new SimpleDateFormat(format.getSdf(), Locale.CHINA);
	}

	public static int getDaysBetweenStrings(String startTimeString, String endTimeString) {
		long start = NumberUtils.parseLongOrDefault(startTimeString);
		long end = NumberUtils.parseLongOrDefault(endTimeString);
		// Both strings are converted to numbers first and then compared by calendar day in
		// getDaysBetweenTimestamps.
		return getDaysBetweenTimestamps(start, end);
	}

	public static String formatMonthDayTimeString(String time) {
		return formatStringWithType(time, TimeFormatType.MONTH_DAY_TIME);
	}

	public static String formatMonthDay(long time) {
		return formatTimeWithType(time, TimeFormatType.MONTH_DAY);
	}

	public static String formatMonthDayString(String time) {
		return formatStringWithType(time, TimeFormatType.MONTH_DAY);
	}

	public interface DayCountProvider {
		int getDaysInMonth(int year);
	}

	public static long getViewTimeMillis(TextView view) {
		if (view == null) {
			return NumberUtils.DEFAULT_LONG;
		}
		// Returns the tag only when it is a Long, otherwise NumberUtils.DEFAULT_LONG; unlike
		// getViewTimeOrNow, no clock value is substituted.
		Long time = getTagOfType(view, Long.class);
		if (time == null) {
			return NumberUtils.DEFAULT_LONG;
		}
		return time;
	}

	/**
	 * Maps month numbers 1 to 12 to a day-count rule: always 31, always 30, or the February rule
	 * that depends on the year.
	 */
	public enum Month {
		JAN(1, DayCountType.BIG),
		FEB(2, DayCountType.SPECIAL),
		MAR(3, DayCountType.BIG),
		APR(4, DayCountType.SMALL),
		MAY(5, DayCountType.BIG),
		JUNE(6, DayCountType.SMALL),
		JULY(7, DayCountType.BIG),
		AUG(8, DayCountType.BIG),
		SEP(9, DayCountType.SMALL),
		OCT(10, DayCountType.BIG),
		NOV(11, DayCountType.SMALL),
		DEC(12, DayCountType.BIG);

		private int mIndex;
		private DayCountType mType;

		Month(int index, DayCountType type) {
			this.mIndex = index;
			this.mType = type;
		}

		/**
		 * 根据年份和月份获取该月天数
		 *
		 * @param year
		 * @param month 月份数 1-12
		 * @return
		 */
		public static int containDays(int year, int month) {
			Month monthObj = getMonthByIndex(month);
			// February's SPECIAL rule uses the Gregorian leap test: year 1900 gives 28 because it
			// divides by 100 but not by 400, while year 2000 gives 29 because it divides by 400.
			return monthObj.getType().getDaysInMonth(year);
		}

		private static Month getMonthByIndex(int index) {
			for (Month month : Month.values()) {
				if (month.getIndex() == index) {
					return month;
				}
			}
			// A number outside 1 to 12 falls back to DEC, so it reports 31 days instead of
			// failing.
			return DEC;
		}

		private enum DayCountType implements DayCountProvider {
			BIG {
				@Override
				public int getDaysInMonth(int year) {
					return 31;
				}
			},
			SMALL {
				@Override
				public int getDaysInMonth(int year) {
					return 30;
				}
			},
			SPECIAL {
				@Override
				public int getDaysInMonth(int year) {
					if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
						return 29;
					} else {
						return 28;
					}
				}
			};
		}

		public int getIndex() {
			return mIndex;
		}

		public DayCountType getType() {
			return mType;
		}
	}

	private static String formatTimeWithType(long time, TimeFormatType type) {
		// Both long overloads turn the number into text, so its digit count decides the unit: 10
		// digits are seconds and 13 are milliseconds; any other count formats as an empty string.
		return formatStringWithType(String.valueOf(time), type);
	}

	public static String formatTimeWithTypeValue(long time, TimeFormatType type) {
		return formatStringWithType(String.valueOf(time), type);
	}

	public static long parseTimeWithType(String time, TimeFormatType type) {
		if (TextUtils.isEmpty(time)) {
			return 0;
		}
		// The ParsePosition overload returns null instead of throwing when the text does not
		// match, and it ignores any text after the match; the result is in seconds, with 0 for
		// empty or unparsable input.
		Date date = createFormat(type).parse(time, new ParsePosition(0));
		return date != null ? date.getTime() / 1000 : 0;
	}

	private static String formatStringWithType(String time, TimeFormatType type) {
		// Example: "1500000000" is read as seconds and becomes 1500000000000 ms; a 12-digit value
		// gives 0 and therefore an empty string.
		long t = parseTimestampMillis(time);
		if (t == 0) {
			return "";
		}
		return createFormat(type).format(new Date(t));
	}

	//获取开始天的0点仅限于秒级
	public static long getStartOfDayMillisOf(long second) {
		// Although the input is in seconds, the result is in milliseconds.
		return getStartOfDayMillis(String.valueOf(second));
	}

	//获取开始天的0点仅限于秒级
	public static long getStartOfDaySecondsOf(long second) {
		return getStartOfDayMillis(String.valueOf(second)) / 1000;
	}

	//获取结束天的23.59.59仅限于秒级
	public static long getEndOfDaySecondsOf(long second) {
		// Adds 86399 seconds to local midnight, which is the last second of a 24-hour day.
		return getStartOfDaySecondsOf(second) + 86400 - 1;
	}

	/**
	 * 获取开始天的0点
	 *
	 * @param timestampSeconds
	 * @return
	 */
	public static long getStartOfDayMillis(String timestampSeconds) {
		if (TextUtils.isEmpty(timestampSeconds)) {
			return 0;
		}

		// Input that has neither 10 nor 13 digits becomes 0, so the result is the local midnight
		// of the day that contains time 0, not 0 itself.
		long time = parseTimestampMillis(timestampSeconds);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		// Clearing these four fields keeps the date but moves the time to 00:00:00.000 in the
		// device default time zone.
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	public static String formatDateFromSeconds(long timestampSeconds) {
		return formatTimeWithType(timestampSeconds, TimeFormatType.YEAR_MONTH_DAY);
	}

	public static String formatYearMonthDayDash(long time) {
		return formatTimeWithType(time, TimeFormatType.YEAR_MONTH_DAY_NEW);
	}

	public static String formatYearMonthDay(String time) {
		return formatStringWithType(time, TimeFormatType.YEAR_MONTH_DAY);
	}

	public static String formatYearMonthDayTime(String date) {
		return formatStringWithType(date, TimeFormatType.YEAR_MONTH_DAY_TIME);
	}

	public static String formatYearMonthDayTimeSeconds(long seconds) {
		return formatTimeWithType(seconds, TimeFormatType.YEAR_MONTH_DAY_TIME);
	}

	public static String formatYearMonth(long seconds) {
		return formatTimeWithType(seconds, TimeFormatType.YEAR_MONTH);
	}

	public static String formatYearMonthString(String seconds) {
		return formatStringWithType(seconds, TimeFormatType.YEAR_MONTH);
	}

	public static long parseDateTimeSeconds(CharSequence time) {
		return parseYearMonthDayTime(time.toString());
	}

	public static long parseYearMonthDayTime(String t) {
		return parseTimeWithType(t, TimeFormatType.YEAR_MONTH_DAY_TIME);
	}

	public static long parseYearMonthDay(String t) {
		return parseTimeWithType(t, TimeFormatType.YEAR_MONTH_DAY);
	}

	public static String formatFundDetail(String timestamp) {
		return formatStringWithType(timestamp, TimeFormatType.FUND_DETAIL);
	}

	public static long parseDateTimeWithSeconds(String timestamp) {
		return parseTimeWithType(timestamp, TimeFormatType.YEAR_MONTH_DAY_TIME_SECOND);
	}

	public static String formatFundDetailFromSeconds(long timestampSeconds) {
		return formatTimeWithType(timestampSeconds, TimeFormatType.FUND_DETAIL);
	}

	/**
	 * 获取当前日期是当月第几天
	 *
	 * @return
	 */
	static int getCurrentDayOfMonth() {
		return getDayOfMonth(getServerTimeSeconds());
	}

	public static int getDayOfMonth(long time) {
		Calendar c = Calendar.getInstance();
		// These getters take seconds, so the value is multiplied by 1000 before the calendar reads
		// the field in the default zone.
		c.setTimeInMillis(time * 1000);
		return c.get(Calendar.DAY_OF_MONTH);
	}

	public static int getYearOf(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time * 1000);
		return c.get(Calendar.YEAR);
	}

	/**
	 * 获得当前月份（从1开始算）
	 *
	 * @return
	 */
	static int getCurrentMonth() {
		return getMonthOfYear(getServerTimeSeconds());
	}

	public static int getMonthOfYear(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time * 1000);
		// Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
		return c.get(Calendar.MONTH) + 1;
	}

	/**
	 * 解析HH:mm格式的时间，返回秒
	 *
	 * @param timestamp
	 * @return
	 */
	public static long parseTimeOfDay(String timestamp) {
		// The parsed time falls on the epoch day in the default zone, so the seconds returned
		// include that zone's offset rather than counting from midnight.
		return parseTimeWithType(timestamp, TimeFormatType.TIME);
	}

	public static int getHourOfDay(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time * 1000);
		return c.get(Calendar.HOUR_OF_DAY);
	}

	public static int getMinuteOfHour(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time * 1000);
		return c.get(Calendar.MINUTE);
	}

	/**
	 * 返回单位为秒的时间
	 *
	 * @return
	 */
	public static long getServerTimeSeconds() {
		long deltaSeconds = UserSession.getDeltaTimeSeconds();
		// If the device clock runs 30 seconds ahead of the server, the stored offset is -30 and
		// this returns the server's time.
		long t = System.currentTimeMillis() / 1000;
		return t + deltaSeconds;
	}

	public static long getTodayStartSeconds() {
		return getStartOfDayMillis(String.valueOf(getServerTimeSeconds())) / 1000;
	}

	static long getEndOfDaySeconds(long startOfDay) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(startOfDay * 1000);
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis() / 1000;
	}

	public static long getTomorrowStartSeconds() {
		long todayStartSeconds = getTodayStartSeconds();
		// Today's local midnight plus exactly 86400 seconds.
		return todayStartSeconds + 86400;
	}

	public static long getMillisUntilParsed(String timestampSeconds) {
		long time = NumberUtils.parseLongOrDefault(timestampSeconds);
		return getMillisUntil(time);
	}

	public static long getMillisUntil(long timestamp) {
		long timeStampMillis = parseTimestampMillis(String.valueOf(timestamp));
		// Positive while the timestamp is ahead of server-adjusted now and negative once it has
		// passed; a value with an unsupported digit count is read as 0.
		return timeStampMillis - TimeUtils.getServerTimeSeconds() * 1000;
	}

	private static long parseTimestampMillis(String timestampSeconds) {
		if (TextUtils.isEmpty(timestampSeconds)) {
			return 0;
		}
		String millisText = timestampSeconds;
		// A 10-digit value is taken as seconds and padded to milliseconds, a 13-digit value passes
		// through as milliseconds, and any other length gives 0.
		if (timestampSeconds.length() == 10) {
			millisText = timestampSeconds + "000";
		} else if (timestampSeconds.length() != 13) {
			return 0;
		}
		return NumberUtils.parseLongOrDefault(millisText);
	}

	public static long addMonthsSeconds(long seconds, int months) {
		Calendar calendar = Calendar.getInstance();
		Date originalDate = new Date(seconds * 1000);
		calendar.setTime(originalDate);
		// Calendar.add clamps the day when the target month is shorter, so the 31st plus one month
		// lands on the last day of the next month.
		calendar.add(Calendar.MONTH, months);
		// The span between the two instants is returned in seconds, minus one day: from the 15th
		// of a 31-day month, one month is 2678400 seconds, which gives 2678400 - 86400 = 2592000.
		Date target = calendar.getTime();
		//结果再减去一天的秒数
		return (target.getTime() - originalDate.getTime()) / 1000 - 86400;
	}

	public static void startResendCountdown(Context context, Button sendBtn) {
		//验证码倒计时
		int colorEnabled = context.getResources().getColor(R.color.textColorBlue);
		int colorDisable = context.getResources().getColor(R.color.textColorHint);
		runResendCountdown(sendBtn, colorEnabled, colorDisable);
	}

	private static void runResendCountdown(final Button sendBtn, final int colorEnabled, final int colorDisable) {
		// interval emits 0, 1, 2 and so on each second; take(61) keeps 0 to 60, and map turns them
		// into 60 down to 0, so the label runs from 60s to 0s before onCompleted re-enables the
		// button. doOnSubscribe disables it before the first tick, and observeOn keeps all button
		// changes on the main thread.
		Observable.interval(0, 1, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.take(61)
				.map(tick -> 60 - tick)
				.doOnSubscribe(
						() -> {
							sendBtn.setEnabled(false);
							sendBtn.setTextColor(colorDisable);
						})
				.subscribe(
						new Observer<Long>() {
							@Override
							public void onCompleted() {
								sendBtn.setEnabled(true);
								sendBtn.setTextColor(colorEnabled);
								sendBtn.setText("重新获取");
							}

							@Override
							public void onError(Throwable e) {
							}


							@Override
							public void onNext(Long secondsLeft) {
								sendBtn.setEnabled(false);
								sendBtn.setTextColor(colorDisable);
								sendBtn.setText(String.format(Locale.CHINESE, "%ds", secondsLeft));
							}
						});
	}

	public static void setCountdown(CountdownView countdown, long deadline) {
		// The view always receives its layout from lifeMillis, but start runs only when time
		// remains, so a past deadline is shown without ticking.
		long lifeMillis = getMillisUntil(deadline);
		LogUtils.logDebug("倒计时：" + lifeMillis);
		countdown.dynamicShow(OrderDisplayHelper.buildCountdown(lifeMillis));
		if (lifeMillis > 0) {
			countdown.start(lifeMillis);
		}
	}

	public static long getDaysSince(long timestamp) {
		// Uses the device clock without the server offset; integer division drops partial days, so
		// 47 hours gives 1.
		long seconds = System.currentTimeMillis() / 1000 - timestamp;
		return seconds / (24 * 60 * 60);
	}

	/**
	 * 显示几秒前，几小时前。。
	 */
	public static String formatTimeAgo(long timestamp) {
		long t = System.currentTimeMillis() / 1000;
		long span = t - timestamp;

		long s = 60;
		long inSeconds = span;
		// Units are tried from smallest to largest. Example: a span of 90 fails the seconds test,
		// gives 1 minute and returns "1分钟前". A span of 0 fails every test until days, where inDays
		// >= 0 gives the zero-day label.
		if (inSeconds > 0 && inSeconds < s) {
			return inSeconds + "秒前";
		}

		long m = 60;
		long inMinutes = span / m;
		if (inMinutes > 0 && inMinutes < 60) {
			return inMinutes + "分钟前";
		}

		long h = 60 * m;
		long inHours = span / h;
		if (inHours > 0 && inHours < 24) {
			return inHours + "小时前";
		}

		long d = 24 * h;
		long inDays = span / d;
		if (inDays >= 0 && inDays < 30) {
			return inDays + "天前";
		}

		// Months are a fixed 30 days and years a fixed 360 days.
		long inMonths = span / (30 * d);
		if (inMonths > 0 && inMonths < 12) {
			return inMonths + "月前";
		}

		long inYears = span / (12 * 30 * d);
		return (int) inYears + "年前";
	}

	public static String formatCountdown(long endTime) {
		long millis = getMillisUntil(endTime);
		long timeSeconds = millis / 1000;
		// Example: 90061 seconds left gives 1 day, 1 hour and 1 minute; remaining seconds are
		// dropped.
		long day = timeSeconds / 86400;
		long hour = (timeSeconds - day * 86400) / 3600;
		long minute = (timeSeconds - day * 86400 - hour * 3600) / 60;
		return day + "天" + hour + "时" + minute + "分";
	}


	public static String formatPublishTime(long publishTime) {
		return "发布时间：" + TimeUtils.formatMonthDayTimeFromSeconds(publishTime);
	}

	public static String formatMonthDayTimeFromSeconds(long time) {
		return formatTimeWithType(time, TimeFormatType.MONTH_DAY_TIME);
	}

	/**
	 * 获取起止日期之间的所有日期（yyyy-MM-dd）
	 *
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public static List<String> getDateRangeSlashes(String startTime, String endTime) {
		List<String> list = new ArrayList<String>();

		try {
			// Inputs must match yyyy/MM/dd. Each day from start to end, inclusive, is written as
			// yyyy-MM-dd. An end before the start gives an empty list, and a parse failure is
			// printed and also gives an empty list, since it happens before any add.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
			Date start_date = sdf.parse(startTime);
			Date end_date = sdf.parse(endTime);
			//用Calendar 进行日期比较判断
			Calendar c = Calendar.getInstance();
			c.setTime(start_date);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(end_date);
			// Both calendars hold local midnight from the parse, so the loop includes the end day
			// and stops right after it.
			while (c.before(calendar) || c.equals(calendar)) {
				list.add(sdf1.format(c.getTime()));
				//天数加1
				c.add(Calendar.DAY_OF_MONTH, 1);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return list;
	}

	public static List<String> getDayRange(String startTime, String endTime) {
		List<String> list = new ArrayList<String>();

		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
			// Each entry holds only the two-digit day of the month, so a range crossing a month
			// end produces values such as 30, 31, 01.
			SimpleDateFormat sdf1 = new SimpleDateFormat("dd");
			Date start_date = sdf.parse(startTime);
			Date end_date = sdf.parse(endTime);
			//用Calendar 进行日期比较判断
			Calendar c = Calendar.getInstance();
			c.setTime(start_date);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(end_date);
			while (c.before(calendar) || c.equals(calendar)) {
				list.add(sdf1.format(c.getTime()));
				//天数加1
				c.add(Calendar.DAY_OF_MONTH, 1);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return list;
	}

	public static int getDaysBetweenTimestamps(long startTimestamp, long endTimestamp) {
		// A zero at either end gives 0 days rather than a span measured from the epoch.
		if (startTimestamp == 0) {
			return 0;
		}
		if (endTimestamp == 0) {
			return 0;
		}
		long startOfDay1 = getStartOfDayMillisOf(startTimestamp);
		long startOfDay2 = getStartOfDayMillisOf(endTimestamp);
		// Both times are moved to local midnight first, so their order does not matter, and 23:00
		// to 01:00 the next day counts as 1 day.
		long days = Math.abs(startOfDay2 - startOfDay1) / (1000 * 60 * 60 * 24);
		return Integer.parseInt(String.valueOf(days));
	}

	public static void syncServerTime(long serverTimeSeconds) {
		// Stores server seconds minus device seconds; getServerTimeSeconds later adds this back to
		// the device clock.
		long deltaSeconds = serverTimeSeconds - System.currentTimeMillis() / 1000;
		UserSession.setDeltaTimeSeconds(deltaSeconds);
	}

	public static void bindTimeItem(TextView tv, TimeItem item) {
		tv.setText(item.getDisplay());
		// getViewTimeMillis, getViewTimeOrNow and getTagLong read this tag back, and they accept
		// it only when it is a Long.
		tv.setTag(item.getTime());
	}

	public static long getViewTimeOrNow(TextView view) {
		if (view == null) {
			return getServerTimeSeconds();
		}
		// Falls back to the server-adjusted current time when the view is null or its tag is not a
		// Long.
		Long time = getTagOfType(view, Long.class);
		if (time == null) {
			return getServerTimeSeconds();
		}
		return time;
	}

	public static Long getTagLong(TextView view) {
		// Unlike getTagOfType, this needs a non-null view; a null or non-Long tag gives
		// NumberUtils.DEFAULT_LONG.
		if (view.getTag() instanceof Long) {
			return (Long) view.getTag();
		}
		return NumberUtils.DEFAULT_LONG;
	}

	public static <T> T getTagOfType(TextView view, Class<T> type) {
		if (view == null) {
			return null;
		}
		// isInstance is false for a null tag, so the unchecked cast runs only on an object of the
		// requested type.
		if (type.isInstance(view.getTag())) {
			return (T) view.getTag();
		} else {
			return null;
		}
	}

	public static String getWeekdayName(String date) {
		// date is a 10- or 13-digit timestamp string, moved to local midnight before the weekday
		// is read.
		long time = TimeUtils.getStartOfDayMillis(date);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
		String weekName = "";
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching these labels in order.
		switch (weekDay) {
			case 1:
				weekName = "周日";
				break;
			case 2:
				weekName = "周一";
				break;
			case 3:
				weekName = "周二";
				break;
			case 4:
				weekName = "周三";
				break;
			case 5:
				weekName = "周四";
				break;
			case 6:
				weekName = "周五";
				break;
			case 7:
				weekName = "周六";
				break;
		}
		return weekName;
	}

}
