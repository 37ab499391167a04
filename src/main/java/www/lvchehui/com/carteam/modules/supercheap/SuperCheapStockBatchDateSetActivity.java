/*
 * Collects a start day, an end day, a stock count and whether weekends and holidays are skipped,
 * then returns one stock entry per remaining day as JSON. On setup it shows a loading dialog and
 * asks the calendar service for holiday day strings and a description text. The two pickers store
 * each chosen time in the text view's tag, which getTimeValue reads back. The save branch of
 * onClick validates the input, expands the range into days, removes weekend and holiday days, and
 * finishes with RESULT_OK. Callers start the screen with newIntent and read the payload with
 * getTripListResult.
 */
package www.lvchehui.com.carteam.modules.supercheap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.entity.TrusteeShipCalendarEntity;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapModelStockDateEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class SuperCheapStockBatchDateSetActivity extends BaseNormalActivity {

    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.et_stock)
    EditText mEtStock;
    @BindView(R.id.ct_weekend)
    CheckedTextView ctWeekend;
    @BindView(R.id.ct_holiday)
    CheckedTextView ctHoliday;
    @BindView(R.id.tv_time_des)
    TextView mTvTimeDes;

    /**
     * Day strings that each entry's date is compared against with equals. The calendar response
     * replaces this list, so it stays empty if that response is missing, has no list, or hasn't
     * arrived by the time the user saves.
     */
    private List<String> holidayList = new ArrayList();
    /**
     * Filled in the save branch of onClick; this class only adds to it and removes from it, and
     * never resets it.
     */
    private List<SuperCheapModelStockDateEntity> stockDateList = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_super_cheap_stock_batch_date_set;
    }

    @Override
    protected String getDefaultTitle() {
        return "批量设置";
    }

    /**
     * Opens the picker at the current start, or, when none is set, at server time plus 172800
     * (2*24*60*60, two days counted in seconds).
     */
    private void showStartTimePicker() {
        PickerDialogs.showBookingDatePicker(this,
                getTimeValue(mTvStartTime) == 0L ? TimeUtils.getServerTimeSeconds() + 2 * 24 * 60 * 60 : getTimeValue(mTvStartTime),
                timeItem -> {
                    setTimeView(mTvStartTime, timeItem);

                    // If an end is already shown and the new start is later than it, the end gets
                    // a 0 tag. The save checks treat 0 as unset, so the start never stays past the
                    // end.
                    String endTimeText = mTvEndTime.getText().toString();
                    if (!TextUtils.isEmpty(endTimeText)) {
                        if (timeItem.getTime() > getTimeValue(mTvEndTime)) {
                            setTimeView(mTvEndTime, new TimeItem(0L));
                        }
                    }
                });
    }

    private void showEndTimePicker() {
        PickerDialogs.showBookingDatePicker(
                this,
                getTimeValue(mTvEndTime) == 0L ? TimeUtils.getServerTimeSeconds() + 2 * 24 * 60 * 60 : getTimeValue(mTvEndTime),
                timeItem -> {
                    // An end earlier than the start shows a message and keeps the previous end; an
                    // end equal to the start is accepted.
                    if (timeItem.getTime() < getTimeValue(mTvStartTime)) {
                        DialogHelper.showMessageDialog(SuperCheapStockBatchDateSetActivity.this,
                                "结束时间 必须大于 开始时间", null);
                    } else {
                        setTimeView(mTvEndTime, timeItem);
                    }
                }
        );
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.btn_save, R.id.ll_save, R.id.ct_weekend, R.id.ct_holiday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                showStartTimePicker();
                break;
            case R.id.tv_end_time:
                showEndTimePicker();
                break;
            case R.id.ct_weekend:
                // CheckedTextView doesn't toggle itself when clicked, so the checked state is
                // flipped here.
                ctWeekend.toggle();
                break;
            case R.id.ct_holiday:
                ctHoliday.toggle();
                // The holiday description is visible only while holidays are excluded; the return
                // here ends the method just as the break below would.
                if (ctHoliday.isChecked()){
                    mTvTimeDes.setVisibility(View.VISIBLE);
                    return;
                }
                mTvTimeDes.setVisibility(View.GONE);
                break;
            case R.id.btn_save:
            case R.id.ll_save:
                // The checks run in order and stop at the first failure: start day, end day, empty
                // stock, then a stock of zero.
                if (getTimeValue(mTvStartTime) == 0) {
                    showToastText("请输入开始日期");
                    return;
                }
                if (getTimeValue(mTvEndTime) == 0) {
                    showToastText("请输入结束日期");
                    return;
                }
                if (TextUtils.isEmpty(mEtStock.getText())) {
                    showToastText("请输入库存");
                    return;
                }
                if (Integer.parseInt(mEtStock.getText().toString()) == 0) {
                    showToastText("库存不能为零");
                    return;
                }
                // Both times are formatted as day strings and expanded to every day in the range;
                // each day gets status 1 and the entered stock.
                List<String> dateList = TimeUtils.getDateRangeSlashes(TimeUtils.formatDateFromSeconds(getTimeValue(mTvStartTime)), TimeUtils.formatDateFromSeconds(getTimeValue(mTvEndTime)));
                if (dateList.size() > 0){
                    for (int i = 0; i < dateList.size(); i++) {
                        SuperCheapModelStockDateEntity stockDateEntity = new SuperCheapModelStockDateEntity();
                        stockDateEntity.date = dateList.get(i);
                        stockDateEntity.status = 1;
                        stockDateEntity.stock_num = Integer.parseInt(mEtStock.getText().toString());
                        stockDateList.add(stockDateEntity);
                    }
                }
                if (ctWeekend.isChecked()){
                    List<SuperCheapModelStockDateEntity> weekendList = new ArrayList<>();
                    if (stockDateList != null && stockDateList.size() > 0){
                        for (SuperCheapModelStockDateEntity entity : stockDateList){
                            // Joda's getDayOfWeek uses ISO numbering, so 6 and 7 are Saturday and
                            // Sunday. For example, a Friday-to-Monday range with weekends excluded
                            // keeps only Friday and Monday.
                            if (LocalDate.parse(entity.date).getDayOfWeek() == 6 || LocalDate.parse(entity.date).getDayOfWeek() == 7){
                                weekendList.add(entity);
                            }
                        }
                        if (weekendList.size() > 0) {
                            // Matches are collected first and removed after the loop, because
                            // removing during the for-each would throw
                            // ConcurrentModificationException.
                            stockDateList.removeAll(weekendList);
                        }
                    }
                }
                if (ctHoliday.isChecked()){
                    List<SuperCheapModelStockDateEntity> filterList = new ArrayList<>();
                    if (holidayList != null && holidayList.size() > 0){
                        if (stockDateList != null && stockDateList.size() > 0){
                            for (SuperCheapModelStockDateEntity entity : stockDateList){
                                // A day is dropped when its date string exactly equals any holiday
                                // string, so both sides must use the same format.
                                for (int i =0;i <holidayList.size();i++){
                                    if (entity.date.equals(holidayList.get(i))){
                                        filterList.add(entity);
                                    }
                                }
                            }
                            if (filterList.size() > 0) {
                                stockDateList.removeAll(filterList);
                            }
                        }
                    }
                }
                // The screen finishes only when at least one day survives the filters; otherwise a
                // toast says every chosen day was a weekend or a holiday, and the screen stays
                // open.
                if (stockDateList != null && stockDateList.size() != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("extra_result_trip_list", JsonUtils2.toJson(stockDateList));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }else {
                    showToastText("所选日期全包含在节假日和周末中");
                }
                break;
            default:
        }
    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        //等待Dialog
        showLoadingDialog();
        // The loading dialog opened above is closed in onFinished, not in onGot.
        XbcClient.queryCalendar(new EntityObserver<TrusteeShipCalendarEntity>() {
            @Override
            protected void onGot(TrusteeShipCalendarEntity trusteeShipCalendarEntity, String message, int code) {
                if (trusteeShipCalendarEntity != null){
                    mTvTimeDes.setText(trusteeShipCalendarEntity.time_str);
                    if (trusteeShipCalendarEntity.time_list != null) {
                        holidayList = trusteeShipCalendarEntity.time_list;
                    }
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                //关闭Dialog
                dismissLoadingDialog();
            }
        });
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, SuperCheapStockBatchDateSetActivity.class);
    }

    /**
     * Reads back the JSON list under the same key the save branch writes; returns null for a null
     * intent.
     */
    public static String getTripListResult(Intent data) {
        if (data != null) return data.getStringExtra("extra_result_trip_list");
        return null;
    }

    /**
     * The display text goes to the view and the raw time goes to its tag. getTimeValue reads only
     * the tag, so the text and tag must always be set together here.
     */
    private void setTimeView(TextView tv, TimeItem item) {
        String displayTime = item.getDisplay();
        tv.setText(displayTime);
        tv.setTag(item.getTime());
    }

    /**
     * Any tag that isn't a Long, including no tag yet, yields NumberUtils.DEFAULT_LONG.
     */
    private Long getTimeValue(TextView tv) {
        if (tv.getTag() instanceof Long) {
            return (Long) tv.getTag();
        } else {
            return NumberUtils.DEFAULT_LONG;
        }
    }
}
