/*
 * Collects the first half of a free-ride quotation: date, start and end booking times, start and
 * end addresses, and up to three midway stops, each with a city and a stay length. The click
 * handler opens date, time and region pickers, and picking a date or start time may clear later
 * fields that no longer fit. On submit, validateForm rebuilds midwayRoutes from the rows on screen
 * and checks every field. submitRelease then opens the second step and posts the collected values
 * as a sticky EventBus event. selectedYear is set only by the date picker, and the later time and
 * submit steps join it with the month-day shown in dateText.
 */
package www.lvchehui.com.carteam.modules.freeride;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import picker.widget.wheel.time.TimePicker;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseSubmitFormActivity;
import www.lvchehui.com.carteam.callback.ItemsCallback;
import www.lvchehui.com.carteam.callback.ResultCallback;
import www.lvchehui.com.carteam.entity.MotorcadeTypeEntity;
import www.lvchehui.com.carteam.request.QuotationSubmitProParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.TextHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.CustomToolbar;
import www.lvchehui.com.carteam.view.picker.WheelDatePicker;

@ContentView(R.layout.activity_freeride_release_first)
public class FreeRideReleaseFirstActivity extends BaseSubmitFormActivity {
	@ViewInject(R.id.toolbar)
	private CustomToolbar toolbar;
	@ViewInject(R.id.start_time_text)
	private TextView startTimeText;
	@ViewInject(R.id.date_text)
	private TextView dateText;
	@ViewInject(R.id.start_address_text)
	private TextView startAddressText;
	@ViewInject(R.id.end_address_text)
	private TextView endAddressText;
	@ViewInject(R.id.midway_container)
	private LinearLayout midwayContainer;
	@ViewInject(R.id.end_time_text)
	private TextView endTimeText;

	/**
	 * dateText shows only month-day, so the year is kept here and joined back whenever a full date
	 * is parsed.
	 */
	private String selectedYear;

	private int midwayCount = 0;

	/**
	 * One [city, seconds] list per midway row; validateForm rebuilds it from the rows before it is
	 * sent.
	 */
	private ArrayList<ArrayList<String>> midwayRoutes = new ArrayList<>();
	/**
	 * Row views in on-screen order; validateForm reads each row's address and hours from these.
	 */
	private List<LinearLayout> midwayViews = new ArrayList<>();

	@Event({R.id.date_text, R.id.start_address_text, R.id.start_time_text, R.id.end_time_text, R.id.add_point_layout, R.id.end_address_text})
	private void freeRideFirstOnClick(View view) {
		TimePicker timePicker = new TimePicker(this, 3);
		Calendar calendar = Calendar.getInstance();
		// Server time, not device time, sets "now" for the same-day limits below.
		long currentSecond = TimeUtils.getServerTimeSeconds();
		switch (view.getId()) {
			case R.id.date_text:
				final WheelDatePicker datePicker = new WheelDatePicker(this, 0);
				// Calendar.MONTH counts from zero, hence the +1; the picker may choose up to the
				// end of next year.
				datePicker.setSelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
				datePicker.setMaxDate(calendar.get(Calendar.YEAR) + 1, 12, 31);
				datePicker.setOnDateSelectListener(new WheelDatePicker.DateSelectListener() {
					@Override
					public void onDateSelected(String year, String month, String day) {
						String msgMonthAndDay = month + "-" + day;
						selectedYear = year;
						dateText.setText(msgMonthAndDay);

						long millisSelected = TextHelper.parseDateMillis(selectedYear + "-" + msgMonthAndDay, "yyyy-MM-dd");
						long nowMills = TimeUtils.getServerTimeSeconds() * 1000;
						// Only for today can a chosen start time already be in the past.
						if (isSameDay(millisSelected, nowMills)) {
							String timeText = startTimeText.getText().toString();
							if (!TextUtils.isEmpty(timeText)) {
								long startMills = TextHelper.parseDateMillis(selectedYear + "-" + msgMonthAndDay + " " + timeText, "yyyy-MM-dd HH:mm");
								// a start time more than a minute in the past is no longer valid
								long nowThresholdMills = (nowMills / 1000 * 1000) - (60 * 1000);
								LogUtils.logDebug("startMills==" + startMills + "==now_second==" + nowThresholdMills);
								if (startMills < nowThresholdMills) {
									startTimeText.setText(null);
									endTimeText.setText(null);
								}
							}
						}
					}
				});
				datePicker.show();
				break;
			case R.id.start_time_text:
				// The start time needs a date because the earliest hour and minute depend on
				// whether that date is today.
				if (TextUtils.isEmpty(dateText.getText())) {
					showMessageDialog(getString(R.string.upload_date));
					return;
				}
				int hour = 0, minute = 0;
				long millisSelected = TextHelper.parseDateMillis(selectedYear + "-" + dateText.getText().toString(), "yyyy-MM-dd");
				long nowMills = currentSecond * 1000;
				// For today the earliest choice is the current server hour and minute; for any
				// other day it stays 00:00.
				if (isSameDay(millisSelected, nowMills)) {
					calendar.setTimeInMillis(nowMills);
					hour = calendar.get(Calendar.HOUR_OF_DAY);
					minute = calendar.get(Calendar.MINUTE);
				}
				timePicker.setMinTime(hour, minute);
				timePicker.setMaxTime(23, 59);
				timePicker.setSelectedTime(hour, minute);
				timePicker.setOnTimeSelectListener(new TimePicker.TimeSelectListener() {
					@Override
					public void onTimeSelected(String selectedHour, String selectedMinute) {
						String timeText = selectedHour + ":" + selectedMinute;
						startTimeText.setText(timeText);
						String endTime = endTimeText.getText().toString();
						// An end time not later than the new start is cleared, so end always stays
						// after start.
						if (!TextUtils.isEmpty(endTime) && TimeUtils.parseTimeWithType(timeText, TimeUtils.TimeFormatType.TIME) >= TimeUtils.parseTimeWithType(endTime, TimeUtils.TimeFormatType.TIME)) {
							endTimeText.setText(null);
						}
					}
				});
				timePicker.show();
				break;
			case R.id.end_time_text:
				if (TextUtils.isEmpty(startTimeText.getText())) {
					showMessageDialog(getString(R.string.upload_start_time));
					return;
				}
				// The start is read as seconds and moved forward one minute, so the end picker's
				// earliest and default value is a minute after the start, e.g. start 08:30 gives
				// 08:31.
				calendar.setTimeInMillis(TimeUtils.parseTimeWithType(startTimeText.getText().toString(), TimeUtils.TimeFormatType.TIME) * 1000 + 60 * 1000);
				hour = calendar.get(Calendar.HOUR_OF_DAY);
				minute = calendar.get(Calendar.MINUTE);
				timePicker.setMinTime(hour, minute);
				timePicker.setMaxTime(23, 59);
				timePicker.setSelectedTime(hour, minute);
				timePicker.setOnTimeSelectListener(new TimePicker.TimeSelectListener() {
					@Override
					public void onTimeSelected(String selectedHour, String selectedMinute) {
						String timeText = selectedHour + ":" + selectedMinute;
						endTimeText.setText(timeText);
					}
				});
				timePicker.show();
				break;
			case R.id.start_address_text:
				DialogHelper.selectProvinceCityArea(this, (pos, item) -> startAddressText.setText(item.getDisplayName()));
				break;
			case R.id.end_address_text:
				DialogHelper.selectProvinceCityArea(this, (pos, item) -> endAddressText.setText(item.getDisplayName()));
				break;
			case R.id.add_point_layout:
				addMidwayItem();
				break;
			default:
				break;
		}
	}

	private void addMidwayItem() {
		final ArrayList<String> routeList = new ArrayList<>();
		// midwayCount starts at 0 and grows by one per row, so calls at 0, 1 and 2 add a row and
		// the fourth call, seeing 3, returns: at most three stops.
		if (midwayCount > 2) {
			return;
		}
		midwayCount++;
		final LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_racetrack_row, null);
		ImageView deleteImg = (ImageView) row.findViewById(R.id.del_img);

		// Delete undoes all four things addMidwayItem sets up: the view, its entry in midwayViews,
		// its route list and the count.
		deleteImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				midwayContainer.removeView(row);
				midwayViews.remove(row);
				midwayRoutes.remove(routeList);
				midwayCount--;
			}
		});

		TextView addressText = (TextView) row.findViewById(R.id.address_text);
		addressText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogHelper.selectProvinceCityArea(FreeRideReleaseFirstActivity.this, (pos, item) -> addressText.setText(item.getDisplayName()));
			}
		});

		final TextView hoursText = (TextView) row.findViewById(R.id.hours_text);
		hoursText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<MotorcadeTypeEntity> hoursList = new ArrayList<>();
				hoursList.add(new MotorcadeTypeEntity(1, "0.5小时", "1800"));
				hoursList.add(new MotorcadeTypeEntity(2, "1小时", "3600"));
				hoursList.add(new MotorcadeTypeEntity(3, "1.5小时", "5400"));
				hoursList.add(new MotorcadeTypeEntity(4, "2小时", "7200"));
				hoursList.add(new MotorcadeTypeEntity(5, "2.5小时", "8000"));
				hoursList.add(new MotorcadeTypeEntity(6, "3小时", "10800"));
				hoursList.add(new MotorcadeTypeEntity(7, "3.5小时", "12600"));
				hoursList.add(new MotorcadeTypeEntity(8, "4小时", "14400"));
				// Each choice carries a display label and a seconds string; the label goes on the
				// row, and validateForm reads the hours back from it.
				showSingleChoiceDialog(FreeRideReleaseFirstActivity.this, R.layout.layout_single_choice_dialog, new ResultCallback<MotorcadeTypeEntity>() {
					@Override
					public void onResult(MotorcadeTypeEntity model) {
						// A second slot that exists but is empty is filled in place; otherwise the
						// value is appended.
						if ((routeList.size() > 1) && TextUtils.isEmpty(routeList.get(1))) {
							routeList.set(1, model.getMotorcadeTypeDes());
						} else {
							routeList.add(model.getMotorcadeTypeDes());
						}

						hoursText.setText(model.getMotorcadeTypeName());
					}
				}, new ItemsCallback<MotorcadeTypeEntity>() {
					@Override
					public void onItemClick(View clickView, ArrayList<MotorcadeTypeEntity> models, int position) {
						TextView modelNameText = (TextView) clickView;
						modelNameText.setText(models.get(position).getMotorcadeTypeName());
					}
				}, hoursList);
			}
		});
		// The route list and row are recorded after their listeners are wired, so the delete
		// listener refers to these same objects.
		midwayRoutes.add(routeList);
		midwayContainer.addView(row);
		midwayViews.add(row);
	}



	@Override
	protected void initToolbar() {
		super.initToolbar();
		setToolbarTitle(toolbar,getString(R.string.post_freeride_quotation));
		submitButton.setText(getString(R.string.next_step));
	}

	@Override
	protected void submit() {
		// The form is checked only after the base submit has run.
		super.submit();
		if (validateForm()) {
			submitRelease();
		}
	}

	private void submitRelease() {
		// The second step is started before the sticky event is posted; a sticky event is kept by
		// EventBus and also delivered to subscribers that register afterwards.
		startActivity(new Intent(FreeRideReleaseFirstActivity.this,FreeRideReleaseSecondActivity.class));
		// Each time string joins selectedYear with the shown month-day, and the two times also add
		// HH:mm.
		String date = TextHelper.parseDateToTimestampString(selectedYear + "-" + dateText.getText().toString(), "yyyy-MM-dd");
		String startTime = TextHelper.parseDateToTimestampString(selectedYear + "-" + dateText.getText().toString() + " " + startTimeText.getText().toString(), "yyyy-MM-dd HH:mm");
		String endTime = TextHelper.parseDateToTimestampString(selectedYear + "-" + dateText.getText().toString() + " " + endTimeText.getText().toString(), "yyyy-MM-dd HH:mm");
		QuotationSubmitProParams params = new QuotationSubmitProParams();
		params.begin_time = date;
		params.start_booking_time = startTime;
		params.end_booking_time = endTime;
		// Dashes between province, city and area are removed, so "A-B-C" is sent as "ABC".
		params.begin_address = startAddressText.getText().toString().replaceAll("-", "");
		params.end_address = endAddressText.getText().toString().replaceAll("-", "");
		// Sent as a JSON array of pairs, e.g. [["B","3600"]] for one stop in city B with a
		// one-hour stay.
		params.midway_address = new Gson().toJson(midwayRoutes);
		EventBus.getDefault().postSticky(params);
	}

	private boolean validateForm() {
		LogUtils.logDebug("更新前的途径地：" + midwayRoutes);
		// Any values kept from the row dialogs are dropped here; each route is rebuilt from the
		// row's visible address and hours text.
		midwayRoutes.clear();
		String cityName;
		int hours;
		for (LinearLayout layout : midwayViews) {
			TextView addressText = (TextView) layout.findViewById(R.id.address_text);
			TextView hourText = (TextView) layout.findViewById(R.id.hours_text);
			// One empty row fails the whole form, even though other rows are filled.
			if (TextUtils.isEmpty(addressText.getText()) || TextUtils.isEmpty(hourText.getText())) {
				showMessageDialog(getString(R.string.select_address_and_time));
				return false;
			}
			cityName = parseCityName(addressText.getText().toString());
			hours = parseHours(hourText.getText().toString());
			ArrayList<String> route = new ArrayList<>();
			route.add(cityName);
			route.add("" + hours);
			midwayRoutes.add(route);
		}
		LogUtils.logDebug("更新后的途径地：" + midwayRoutes);
		if (TextUtils.isEmpty(dateText.getText())) {
			showMessageDialog(R.string.upload_date);
			return false;
		}
		if (TextUtils.isEmpty(startAddressText.getText())) {
			showMessageDialog(R.string.upload_start_address);
			return false;
		}
		if (TextUtils.isEmpty(startTimeText.getText())) {
			showMessageDialog(R.string.upload_start_time);
			return false;
		}

		if (TextUtils.isEmpty(endTimeText.getText())) {
			showMessageDialog(R.string.upload_end_time);
			return false;
		}
		if (TextUtils.isEmpty(endAddressText.getText())) {
			showMessageDialog(R.string.upload_end_address);
			return false;
		}

		// Compares the full shown "province-city-area" text, so two different areas in one city
		// still pass here.
		if (TextUtils.equals(startAddressText.getText(), endAddressText.getText())) {
			LogUtils.logDebug("出发城市与到达城市相同");
			showMessageDialog(getString(R.string.not_upload_start_and_end_address));
			return false;
		}


		if (midwayRoutes.size() > 0) {
			LogUtils.logDebug("途径地：" + midwayRoutes);
			String start = startAddressText.getText().toString();
			String end = endAddressText.getText().toString();
			for (ArrayList<String> route : midwayRoutes) {
				// A midway city that matches the start or end city is rejected; for "A-B-C" the
				// city compared is "B".
				if (TextUtils.equals(route.get(0), parseCityName(start))
						|| TextUtils.equals(route.get(0), parseCityName(end))) {
					showMessageDialog(getString(R.string.midway_duplicate_address));
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Turns a label such as "1.5小时" into seconds: the text before "小" is "1.5", and 1.5 × 3600 =
	 * 5400. Text without "小时" gives 0.
	 */
	private int parseHours(String origin) {
		if (origin.contains("小时")) {
			String rightStr = origin.substring(0, origin.indexOf("小"));
			LogUtils.logDebug("取出的小时：" + rightStr);
			return (int) (Double.valueOf(rightStr) * 60 * 60);
		} else {
			return 0;
		}

	}

	/**
	 * Returns the second dash-separated part, e.g. "A-B-C" gives "B"; text with no dash gives "".
	 */
	private String parseCityName(String origin) {
		if (origin.contains("-")) {
			if (!TextUtils.isEmpty(origin)) {
				String[] temp = origin.split("-");
				return temp[1];
			}
		}
		return "";
	}

	/**
	 * Lists items in a dialog, each row inflated from itemLayout and filled by itemsCallback; a tap
	 * hands the item to resultCallback and closes the dialog.
	 */
	private <T> void showSingleChoiceDialog(Context context, int itemLayout, ResultCallback<T> resultCallback,
			ItemsCallback<T> itemsCallback, ArrayList<T> items) {
		android.widget.BaseAdapter adapter = new android.widget.BaseAdapter() {
			@Override
			public int getCount() {
				return items.size();
			}

			@Override
			public Object getItem(int position) {
				return items.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Recycled row views are refilled by itemsCallback, so each row gets its item's
				// text whether new or reused.
				View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(itemLayout, parent, false);
				itemsCallback.onItemClick(row, items, position);
				return row;
			}
		};
		new AlertDialog.Builder(context).setAdapter(adapter, (dialog, which) -> resultCallback.onResult(items.get(which))).show();
	}

	/**
	 * Compares calendar year, month and day of month in the device's local time zone, ignoring the
	 * time of day.
	 */
	public boolean isSameDay(long millis1, long millis2) {
		Time time = new Time();
		time.set(millis1);
		int year = time.year;
		int month = time.month;
		int day = time.monthDay;

		time.set(millis2);
		return year == time.year && month == time.month && day == time.monthDay;
	}
}
