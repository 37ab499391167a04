/*
 * Lets the user view and edit price multipliers for a trusteeship calendar: a weekend rate, a
 * holiday rate and any number of special date ranges, each kept within 0.5 to 2.0 by validation
 * and by clamping when a field loses focus. Setup builds the type selector and the calendar
 * adapter, then loads the current settings with XbcClient.queryCalendar and copies them into both
 * the activity's fields and the adapter, which labels each day cell with the multiplier that
 * applies to it. Special ranges live only as inflated rows in mLLSpecialInflate, with their start
 * and end timestamps in seconds held in the TextView tags. On submit the inputs are validated, the
 * rows are read back into entities serialized as JSON, and XbcClient.modifyCalendar sends
 * everything with the loaded gid.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.calendar.calendar.BaseCalendar;
import com.example.calendar.enumeration.DateChangeBehavior;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.entity.TrusteeShipCalendarEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipSpecialDayRateEntity;
import www.lvchehui.com.carteam.entity.item.TrusteeShipDatePriceType;
import www.lvchehui.com.carteam.entity.item.TrusteeShipDatePriceTypeItem;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class TrusteeShipCalendarActivity extends BaseNormalActivity {

    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.calendar)
    BaseCalendar mCalendar;
    @BindView(R.id.rv_price_types)
    RecyclerView mRvPriceTypes;
    @BindView(R.id.ll_weekend)
    LinearLayout mLlWeekend;
    @BindView(R.id.ll_holiday)
    LinearLayout mLlHoliday;
    @BindView(R.id.ll_special)
    LinearLayout mLlSpecial;
    @BindView(R.id.tv_time_des)
    TextView mTvTimeDes;

    @BindView(R.id.ll_special_inflate)
    LinearLayout mLLSpecialInflate;

    @BindView(R.id.et_weekend_mutiple)
    EditText mEtWeekendMutiple;
    @BindView(R.id.et_holidays_mutiple)
    EditText mEtHolidaysMutiple;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    private TypeItemsListAdapter<TrusteeShipDatePriceTypeItem> priceTypeAdapter;
    /**
     * Holds the entity from the last successful load and stays null until then; validateInput
     * refuses to submit while it is null, and submit sends its gid.
     */
    private TrusteeShipCalendarEntity calendarEntity;
    private CalendarAdapter adapter;

    /**
     * Holiday dates as strings that the adapter parses with LocalDate.parse, so each entry must be
     * in ISO year-month-day form.
     */
    List<String> timeList = new ArrayList<>();
    /**
     * A rate of 0 means no rate was set; the UI shows it as 1.0.
     */
    public float holidaysRate;
    public float weekendRate;
    /**
     * Replaced by the parsed list when the loaded entity carries special rates; the adapter keeps
     * its own reference, so loadCalendar has to assign it there as well.
     */
    List<TrusteeShipSpecialDayRateEntity> specialRates = new ArrayList<>();


    /**
     * Dispatches on the clicked view's id to paging, submit or adding a special row; an id that
     * matches no case does nothing.
     */
    @OnClick({R.id.iv_prev_month, R.id.iv_next_month, R.id.btn_ok, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                prevMonth();
                break;
            case R.id.bt_batch_add:
                nextMonth();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.bt_add:
                addSpecialDayRow();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trustee_ship_calendar;
    }

    @Override
    protected String getDefaultTitle() {
        return "设置价格日历";
    }

    /**
     * Runs the setup steps in order; setupCalendar must come before loadCalendar, because the load
     * callback writes into the adapter that setupCalendar creates.
     */
    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        setupRateFocusListeners();
        setupRootTouch();
        setupPriceTypes();
        setupCalendar();
        loadCalendar();
    }

    private void prevMonth() {
        mCalendar.toPreviousPage();
    }

    private void nextMonth() {
        mCalendar.toNextPage();
    }

    private void setupPriceTypes() {

        // The click callback turns the chosen item's type into the panel to show, so switching
        // types only changes which rate editor is visible.
        priceTypeAdapter = new TypeItemsListAdapter<>(TrusteeShipDatePriceTypeItem.Allitems(TrusteeShipDatePriceType.WEEKEND_PRICE.getType()),
                R.layout.recommend_purchase, (position, item) -> {
            if (item == null) {
                showPriceType(null);
            } else {
                showPriceType(item.getType());
            }
        });
        // Lays the price type options out four to a row.
        mRvPriceTypes.setLayoutManager(new GridLayoutManager(this, 4));
        mRvPriceTypes.setAdapter(priceTypeAdapter);
        // Starts with the weekend panel showing and the holiday and special panels hidden.
        showPriceType(TrusteeShipDatePriceType.WEEKEND_PRICE);
    }

    private void setupCalendar() {

        // The two floats are copied at this point, while they are still 0, so the adapter sees
        // later rate changes only because loadCalendar assigns adapter.holidayRate and
        // adapter.weekendRate directly.
        adapter = new CalendarAdapter(timeList, specialRates, holidaysRate, weekendRate);

        mCalendar.setCalendarAdapter(adapter);
        mCalendar.setOnCalendarChangedListener(new com.example.calendar.listener.OnCalendarChangedListener() {

            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // Shows the page now on screen as the year followed by 年 and the month followed by
                // 月.
                mTvYear.setText(year + "年" + month + "月");
            }
        });

    }

    private void loadCalendar() {

        // The dialog is dismissed in onFinished.
        showLoadingDialog();

        XbcClient.queryCalendar(new EntityObserver<TrusteeShipCalendarEntity>() {
            @Override
            protected void onGot(TrusteeShipCalendarEntity entity, String s, int code) {
                // A null entity leaves every field and the calendar as they were.
                if (entity != null) {

                    calendarEntity = entity;

                    // Shows 1.0 for an unset rate of 0, which also lets validateInput pass, since
                    // it rejects an empty field or a value below 0.5.
                    if (entity.weekend_days_rate == 0) {
                        mEtWeekendMutiple.setText("1.0");
                    } else {
                        mEtWeekendMutiple.setText(entity.weekend_days_rate + "");
                    }

                    if (entity.holidays_rate == 0) {
                        mEtHolidaysMutiple.setText("1.0");
                    } else {
                        mEtHolidaysMutiple.setText(entity.holidays_rate + "");
                    }

                    // Each rate is stored in two places, because the adapter holds its own float
                    // copy rather than reading the activity's field.
                    holidaysRate = entity.holidays_rate;
                    adapter.holidayRate = entity.holidays_rate;
                    weekendRate = entity.weekend_days_rate;
                    adapter.weekendRate = entity.weekend_days_rate;
                    // An empty or null JSON string keeps the current list, so no rows are added.
                    if (!TextUtils.isEmpty(entity.special_days_rates)) {
                        specialRates = JsonUtils2.parseList(entity.special_days_rates, TrusteeShipSpecialDayRateEntity.class);
                    }

                    if (specialRates != null && specialRates.size() > 0) {
                        adapter.specialRates = specialRates;
                        // Clears existing rows before inflating one per loaded entity, so the rows
                        // match the server list and are not duplicated.
                        mLLSpecialInflate.removeAllViews();
                        for (TrusteeShipSpecialDayRateEntity specialDayRate :
                                specialRates) {
                            addSpecialDayView(specialDayRate);
                        }
                    }

                    List<String> stringList = entity.time_list;
                    if (stringList != null) {
                        // Only a non-null list replaces the current one, and the adapter reference
                        // is updated as well, because reassigning the activity field alone would
                        // not reach it.
                        timeList = stringList;
                        adapter.timeList = entity.time_list;
                    }

                    mTvTimeDes.setText(entity.time_str);
                    adapter.weekendRate = entity.weekend_days_rate;
                    // Redraws the day cells so that they use the rates and dates just copied into
                    // the adapter.
                    mCalendar.refreshCalendar();
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });

    }

    /**
     * Inflates one special-range row and fills it from the entity: start and end go through
     * setTimeText, so their tags hold the raw seconds, and the rate is written as text. Its
     * listeners match those of addSpecialDayRow.
     */
    private void addSpecialDayView(TrusteeShipSpecialDayRateEntity entity) {

        // The layout is inflated with the container as parent but without attaching it, so that
        // addView at the end can append the row.
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.inflate_special_day, mLLSpecialInflate, false)
                .findViewById(R.id.ll_root);
        TextView tvSpecialDayStart = root.findViewById(R.id.tv_special_day_start);
        TextView tvSpecialDayend = root.findViewById(R.id.tv_special_day_end);
        EditText etSpecialDayRate = root.findViewById(R.id.et_special_day_rate);

        // The picker opens on the time already in the field, or on now when the field is empty.
        tvSpecialDayStart.setOnClickListener(v -> {
            pickStartTime(TimeUtils.getViewTimeOrNow(tvSpecialDayStart), tvSpecialDayStart);
        });
        tvSpecialDayend.setOnClickListener(v -> {
            // A missing or zero start tag blocks the end picker, because the start value is its
            // lower bound.
            if (tvSpecialDayStart.getTag() == null || (long) tvSpecialDayStart.getTag() == 0) {
                showToastText("请先选择开始时间");
                return;
            }
            // Passes the start tag as the minimum, so pickEndTime rejects an end earlier than the
            // start.
            pickEndTime(TimeUtils.getViewTimeOrNow(tvSpecialDayend), tvSpecialDayend, TimeUtils.getTagLong(tvSpecialDayStart));
        });
        etSpecialDayRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On blur, text that does not parse is cleared, a value above 2.0 becomes 2.0 and
                // one below 0.5 becomes 0.5; for example 3 becomes 2.0, 0.2 becomes 0.5, and
                // values from 0.5 to 2.0 are kept.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etSpecialDayRate.getText().toString())) {
                        double value;
                        try {
                            value = Double.parseDouble(etSpecialDayRate.getText().toString());
                        } catch (NumberFormatException e) {
                            etSpecialDayRate.setText(null);
                            return;
                        }
                        if (value > 2.0) {
                            etSpecialDayRate.setText(String.valueOf(2.0));
                        } else if (value < 0.5) {
                            etSpecialDayRate.setText(String.valueOf(0.5));
                        }
                    }
                }
            }
        });
        ((ImageView) root.findViewById(R.id.iv_delete)).setOnClickListener(v -> {
            // Removes this row from the container, so submit and validateInput no longer see it.
            removeSpecialRow(mLLSpecialInflate, root);
        });

        setTimeText(entity.add_time, tvSpecialDayStart);
        setTimeText(entity.end_time, tvSpecialDayend);
        // The float rate is written with Java's float-to-text format, so a rate of 1.5 shows as
        // 1.5 and a rate of 2 shows as 2.0.
        etSpecialDayRate.setText(entity.rate + "");

        mLLSpecialInflate.addView(root);
    }

    /**
     * Appends an empty special-range row with the same pickers, rate clamping and delete button as
     * addSpecialDayView; it has no tags until dates are picked.
     */
    private void addSpecialDayRow() {

        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.inflate_special_day, mLLSpecialInflate, false)
                .findViewById(R.id.ll_root);
        TextView tvSpecialDayStart = root.findViewById(R.id.tv_special_day_start);
        TextView tvSpecialDayend = root.findViewById(R.id.tv_special_day_end);
        EditText etSpecialDayRate = root.findViewById(R.id.et_special_day_rate);
        tvSpecialDayStart.setOnClickListener(v -> {
            pickStartTime(TimeUtils.getViewTimeOrNow(tvSpecialDayStart), tvSpecialDayStart);
        });
        tvSpecialDayend.setOnClickListener(v -> {
            if (tvSpecialDayStart.getTag() == null || (long) tvSpecialDayStart.getTag() == 0) {
                showToastText("请先选择开始时间");
                return;
            }
            pickEndTime(TimeUtils.getViewTimeOrNow(tvSpecialDayend), tvSpecialDayend, TimeUtils.getTagLong(tvSpecialDayStart));
        });
        etSpecialDayRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etSpecialDayRate.getText().toString())) {
                        double value;
                        try {
                            value = Double.parseDouble(etSpecialDayRate.getText().toString());
                        } catch (NumberFormatException e) {
                            etSpecialDayRate.setText(null);
                            return;
                        }
                        if (value > 2.0) {
                            etSpecialDayRate.setText(String.valueOf(2.0));
                        } else if (value < 0.5) {
                            etSpecialDayRate.setText(String.valueOf(0.5));
                        }
                    }
                }
            }
        });
        ((ImageView) root.findViewById(R.id.iv_delete)).setOnClickListener(v -> {
            removeSpecialRow(mLLSpecialInflate, root);
        });

        mLLSpecialInflate.addView(root);
    }

    protected
    void pickStartTime(long time, TextView textView) {
        // Writes the picked value straight into the view's text and tag.
        PickerDialogs.showYearRangeDatePicker(this,time,  value -> setTimeText(value.getTime(), textView));
    }

    protected
    void pickEndTime(long time, TextView textView, Long minTime) {
        PickerDialogs.showYearRangeDatePicker(this,time,  value -> {
            // An end strictly earlier than the start shows a toast and leaves the field unchanged;
            // an end equal to the start is accepted.
            if (value.getTime() < minTime) {
                showToastText("结束时间必须大于开始时间");
            } else {
                setTimeText(value.getTime(), textView);
            }
        });
    }

    /**
     * A null value clears both the text and the tag, so the row counts as unset; otherwise the
     * text shows the value formatted as a date in seconds and the tag keeps the raw value that
     * submit reads back.
     */
    private void setTimeText(Long start, TextView textView) {
        if (start == null) {
            textView.setText(null);
            textView.setTag(null);
        } else {
            textView.setText(TimeUtils.formatDateFromSeconds(start));
            textView.setTag(start);
        }
    }

    /**
     * Shows exactly one of the three rate panels and hides the other two.
     */
    private void showPriceType(TrusteeShipDatePriceType priceType) {
        switch (priceType) {

            case WEEKEND_PRICE:
                mLlWeekend.setVisibility(View.VISIBLE);
                mLlHoliday.setVisibility(View.GONE);
                mLlSpecial.setVisibility(View.GONE);
                break;
            case HOLIDAY_PRICE:
                mLlWeekend.setVisibility(View.GONE);
                mLlHoliday.setVisibility(View.VISIBLE);
                mLlSpecial.setVisibility(View.GONE);
                break;
            case SPECIAL_TIME_PRICE:
                mLlWeekend.setVisibility(View.GONE);
                mLlHoliday.setVisibility(View.GONE);
                mLlSpecial.setVisibility(View.VISIBLE);
                break;
            // Any other type leaves the panels as they are.
            default:
        }
    }

    private void removeSpecialRow(LinearLayout mLLSpecialInflate, LinearLayout root) {
        // Finds the row's position among the container's children and removes the child at that
        // position.
        int childIndex = mLLSpecialInflate.indexOfChild(root);
        if (childIndex < getSpecialCount()) {
            mLLSpecialInflate.removeViewAt(mLLSpecialInflate.indexOfChild(root));
        }
    }

    /**
     * Gives the weekend and holiday fields the same clamp on blur as the special rows: unparsable
     * text is cleared and values are forced into 0.5 to 2.0.
     */
    private void setupRateFocusListeners() {
        mEtWeekendMutiple.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(mEtWeekendMutiple.getText().toString())) {
                        double value;
                        try {
                            value = Double.parseDouble(mEtWeekendMutiple.getText().toString());
                        } catch (NumberFormatException e) {
                            mEtWeekendMutiple.setText(null);
                            return;
                        }
                        if (value > 2.0) {
                            mEtWeekendMutiple.setText(String.valueOf(2.0));
                        } else if (value < 0.5) {
                            mEtWeekendMutiple.setText(String.valueOf(0.5));
                        }
                    }
                }
            }
        });
        mEtHolidaysMutiple.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(mEtHolidaysMutiple.getText().toString())) {
                        double value;
                        try {
                            value = Double.parseDouble(mEtHolidaysMutiple.getText().toString());
                        } catch (NumberFormatException e) {
                            mEtHolidaysMutiple.setText(null);
                            return;
                        }
                        if (value > 2.0) {
                            mEtHolidaysMutiple.setText(String.valueOf(2.0));
                        } else if (value < 0.5) {
                            mEtHolidaysMutiple.setText(String.valueOf(0.5));
                        }
                    }
                }
            }
        });
    }

    /**
     * A touch anywhere on the root makes the root focusable and gives it focus, which takes focus
     * from the edit text in use and so runs its clamping listener.
     */
    private void setupRootTouch() {
        mLlRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 触摸时让根布局获取焦点，使输入框失去焦点
                mLlRoot.setFocusable(true);
                mLlRoot.setFocusableInTouchMode(true);
                mLlRoot.requestFocus();
                // Returning false leaves the touch unconsumed, so child views still get their own
                // touch handling.
                return false;
            }
        });
    }

    private void submit() {
        if (!validateInput()) {
            return;
        }
        showLoadingDialog();
        // Stays an empty string when there are no special rows, and that empty string is what gets
        // sent.
        String specialRate = "";
        if (getSpecialCount() > 0) {
            List<TrusteeShipSpecialDayRateEntity> specialDayRates = new ArrayList<>();
            for (int i = 0; i < getSpecialCount(); i++) {
                LinearLayout linearLayout = getSpecialLayout(i);
                if (linearLayout != null) {
                    TextView tvSpecialDayStart = linearLayout.findViewById(R.id.tv_special_day_start);
                    TextView tvSpecialDayend = linearLayout.findViewById(R.id.tv_special_day_end);
                    EditText etSpecialDayRate = linearLayout.findViewById(R.id.et_special_day_rate);
                    // The start and end come from the tags that setTimeText set, not from the
                    // shown text, and the rate is parsed from the row's field.
                    TrusteeShipSpecialDayRateEntity entity = new TrusteeShipSpecialDayRateEntity((Long) tvSpecialDayStart.getTag(), (Long) tvSpecialDayend.getTag(), Float.parseFloat(etSpecialDayRate.getText().toString()));
                    specialDayRates.add(entity);
                }
            }
            // Serializes the list only when at least one row was read.
            if (specialDayRates.size() > 0) {
                specialRate = JsonUtils2.toJson(specialDayRates);
            }
        }
        // Sends the gid from the loaded entity together with both rates parsed from their fields
        // and the special-range JSON.
        XbcClient.modifyCalendar(calendarEntity.gid, Float.parseFloat(mEtWeekendMutiple.getText().toString()), Float.parseFloat(mEtHolidaysMutiple.getText().toString()), specialRate, new EntityObserver<Object>() {


            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToastText(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }

            @Override
            protected void onGot(Object entity, String msg, int code) {
                // Only code 1 counts as success and closes the screen; any other code leaves the
                // screen open with no message.
                if (code == 1) {
                    showToastText("设置成功");
                    finish();
                }
            }
        });
    }

    /**
     * Returns null for an index past the last row, and callers skip null.
     */
    private LinearLayout getSpecialLayout(int i) {
        if (i < mLLSpecialInflate.getChildCount()) {
            return (LinearLayout) mLLSpecialInflate.getChildAt(i);
        }
        return null;
    }

    private int getSpecialCount() {
        return mLLSpecialInflate.getChildCount();
    }

    /**
     * Checks in order and stops at the first failure with a toast: a loaded entity, the weekend
     * rate, the holiday rate, then each special row's start, end and rate, where every rate must
     * be non-empty and between 0.5 and 2.0.
     */
    private boolean validateInput() {
        if (calendarEntity == null) {
            showToastText("获取信息失败");
            return false;
        }
        if (TextUtils.isEmpty(mEtWeekendMutiple.getText())) {
            showToastText("请输入周末价格倍数");
            return false;
        }
        // The bounds are inclusive: 0.5 and 2.0 both pass, while 2.1 fails here.
        if (Float.parseFloat(mEtWeekendMutiple.getText().toString()) > 2.0) {
            showToastText("周末价格倍数不能大于2.0倍");
            return false;
        }
        if (Float.parseFloat(mEtWeekendMutiple.getText().toString()) < 0.5) {
            showToastText("周末价格倍数不能小于0.5倍");
            return false;
        }
        if (TextUtils.isEmpty(mEtHolidaysMutiple.getText())) {
            showToastText("请输入节假日倍数");
            return false;
        }
        if (Float.parseFloat(mEtHolidaysMutiple.getText().toString()) > 2.0) {
            showToastText("节假日倍数不能大于2.0倍");
            return false;
        }
        if (Float.parseFloat(mEtHolidaysMutiple.getText().toString()) < 0.5) {
            showToastText("节假日倍数不能小于0.5倍");
            return false;
        }
        // Each special row needs non-empty start and end text and a rate in the same range as the
        // weekend and holiday rates.
        if (getSpecialCount() > 0) {
            for (int i = 0; i < getSpecialCount(); i++) {

                LinearLayout linearLayout = getSpecialLayout(i);

                if (linearLayout != null) {
                    TextView tvSpecialDayStart = linearLayout.findViewById(R.id.tv_special_day_start);
                    TextView tvSpecialDayend = linearLayout.findViewById(R.id.tv_special_day_end);
                    EditText etSpecialDayRate = linearLayout.findViewById(R.id.et_special_day_rate);
                    if (TextUtils.isEmpty(tvSpecialDayStart.getText())) {
                        showToastText("请选择特殊时段开始时间");
                        return false;
                    }
                    if (TextUtils.isEmpty(tvSpecialDayend.getText())) {
                        showToastText("请选择特殊时段结束时间");
                        return false;
                    }
                    if (TextUtils.isEmpty(etSpecialDayRate.getText())) {
                        showToastText("请输入特殊时段倍数");
                        return false;
                    }
                    if (Float.parseFloat(etSpecialDayRate.getText().toString()) > 2.0) {
                        showToastText("特殊时段倍数不能大于2.0倍");
                        return false;
                    }
                    if (Float.parseFloat(etSpecialDayRate.getText().toString()) < 0.5) {
                        showToastText("特殊时段倍数不能小于0.5倍");
                        return false;
                    }
                }

            }
        }
        return true;
    }

    // 日历格子：依次按默认、周末、节假日、特殊时段的倍数显示
    public class CalendarAdapter extends com.example.calendar.adapter.CalendarAdapter {

        /**
         * Assigned from outside by loadCalendar as well as by the constructor.
         */
        List<String> timeList = new ArrayList<>();
        List<TrusteeShipSpecialDayRateEntity> specialRates = new ArrayList<>();

        /**
         * Rates of 0 are shown as 1.0 in the cells.
         */
        public float holidayRate;
        public float weekendRate;

        public CalendarAdapter(List<String> timeList, List<TrusteeShipSpecialDayRateEntity> specialRates, float holidayRate, float weekendRate) {

            this.timeList = timeList;
            this.specialRates = specialRates;
            this.holidayRate = holidayRate;
            this.weekendRate = weekendRate;
        }

        @Override
        public View createDayView(Context context) {
            // Inflated without a parent, so the calendar attaches the returned view itself.
            return LayoutInflater.from(context).inflate(R.layout.custom_day, null);
        }


        @Override
        public void hideAddButton(View view, LocalDate localDate, List<LocalDate> list) {
            View circleLayout = view.findViewById(R.id.layout_cirlce);
            circleLayout.setVisibility(View.GONE);

        }


        @Override
        public void bindAddButton(View view, LocalDate localDate, List<LocalDate> list) {
            View circleLayout = view.findViewById(R.id.layout_cirlce);
            circleLayout.setVisibility(View.VISIBLE);
            TextView tv = (TextView) view.findViewById(R.id.tv_text);
            TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tv.setTextColor(Color.WHITE);
            tv.setText(String.valueOf(localDate.getDayOfMonth()));
            // Uses the selected backgrounds and white text, in contrast to the normal styling set
            // in bindDayCell.
            circleLayout.setBackground(getDrawable(R.drawable.trustee_ship_calendar_bg_selected));
            tvPrice.setBackground(getDrawable(R.drawable.bg_rate_tips_selected));
            tvPrice.setTextColor(Color.WHITE);
            tvPrice.setVisibility(View.VISIBLE);
            // Starts from a default of 1.0, which the weekend, holiday and special checks below
            // may overwrite in turn, so a later match wins.
            tvPrice.setText("1.0");
            // Joda numbers weekdays from Monday as 1, so 6 and 7 are Saturday and Sunday.
            if (localDate.getDayOfWeek() == 6 || localDate.getDayOfWeek() == 7) {
                tvPrice.setVisibility(View.VISIBLE);
                if (weekendRate == 0) {
                    tvPrice.setText("1.0");
                } else {
                    tvPrice.setText(weekendRate + "");
                }
            }

            if (timeList != null && timeList.size() > 0) {
                for (int i = 0; i < timeList.size(); i++) {
                    // Each holiday string is parsed again for every cell that is bound.
                    LocalDate dateTime = LocalDate.parse(timeList.get(i));
                    if (dateTime.equals(localDate)) {
                        tvPrice.setVisibility(View.VISIBLE);
                        if (holidayRate == 0) {
                            tvPrice.setText("1.0");
                        } else {
                            tvPrice.setText(holidayRate + "");
                        }
                    }
                }
            }

            // Entries are checked in list order, so when ranges overlap, the last matching entry
            // sets the shown rate.
            if (specialRates != null && specialRates.size() > 0) {
                for (TrusteeShipSpecialDayRateEntity entity : specialRates
                        ) {
                    long start = entity.add_time;
                    long end = entity.end_time;

                    // Days are added by steps of 86400 seconds while the current time is before
                    // end, so add_time 0 with end 172800 gives three days, and an end that is not
                    // a whole day after the start still adds the first step past it. An end at or
                    // before the start gives only the start day.
                    List<LocalDate> dateList = new ArrayList<>();

                    // 时间戳以秒为单位，按天展开特殊时段
                    dateList.add(LocalDate.parse(TimeUtils.formatYearMonthDayDash(entity.add_time)));
                    while (true) {
                        if (start < end) {
                            start += 86400;
                            dateList.add(LocalDate.parse(TimeUtils.formatYearMonthDayDash(start)));
                        } else {
                            break;
                        }
                    }
                    if (dateList.size() > 0) {
                        for (int i = 0; i < dateList.size(); i++) {
                            if (dateList.get(i).equals(localDate)) {
                                tvPrice.setVisibility(View.VISIBLE);
                                tvPrice.setText(entity.rate + "");
                            }
                        }
                    }
                }
            }

        }

        @Override
        public void bindDayCell(View view, LocalDate localDate, List<LocalDate> list) {
            View circleLayout = view.findViewById(R.id.layout_cirlce);
            circleLayout.setVisibility(View.VISIBLE);
            TextView tv = (TextView) view.findViewById(R.id.tv_text);
            TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tv.setText(String.valueOf(localDate.getDayOfMonth()));

            // Each bind resets the background, the text colour and the default 1.0, so the result
            // does not depend on what the view showed before.
            circleLayout.setBackground(null);
            tvPrice.setBackground(getDrawable(R.drawable.bg_rate_tips_normal));
            // Uses a red text colour on the normal rate background for cells that are not
            // selected.
            tvPrice.setTextColor(Color.parseColor("#F74253"));
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("1.0");
            // The weekend, holiday and special checks follow the same order and matching rules as
            // in bindAddButton; only the styling above differs.
            if (localDate.getDayOfWeek() == 6 || localDate.getDayOfWeek() == 7) {
                tvPrice.setVisibility(View.VISIBLE);
                if (weekendRate == 0) {
                    tvPrice.setText("1.0");
                } else {
                    tvPrice.setText(weekendRate + "");
                }
            }

            if (timeList != null && timeList.size() > 0) {
                for (int i = 0; i < timeList.size(); i++) {
                    LocalDate dateTime = LocalDate.parse(timeList.get(i));
                    if (dateTime.equals(localDate)) {
                        tvPrice.setVisibility(View.VISIBLE);
                        if (holidayRate == 0) {
                            tvPrice.setText("1.0");
                        } else {
                            tvPrice.setText(holidayRate + "");
                        }
                    }
                }
            }

            // A rate from a special range is shown as stored, even 0, unlike the weekend and
            // holiday rates, which show 1.0 for 0.
            if (specialRates != null && specialRates.size() > 0) {
                for (TrusteeShipSpecialDayRateEntity entity : specialRates
                        ) {
                    long start = entity.add_time;
                    long end = entity.end_time;

                    List<LocalDate> dateList = new ArrayList<>();

                    // 时间戳以秒为单位，按天展开特殊时段
                    dateList.add(LocalDate.parse(TimeUtils.formatYearMonthDayDash(entity.add_time)));
                    while (true) {
                        if (start < end) {
                            start += 86400;
                            dateList.add(LocalDate.parse(TimeUtils.formatYearMonthDayDash(start)));
                        } else {
                            break;
                        }
                    }
                    if (dateList.size() > 0) {
                        for (int i = 0; i < dateList.size(); i++) {
                            if (dateList.get(i).equals(localDate)) {
                                tvPrice.setVisibility(View.VISIBLE);
                                tvPrice.setText(entity.rate + "");
                            }
                        }
                    }
                }
            }

        }
    }

    public static
    Intent newIntent(Context from) {
        // Builds an explicit intent for this screen; the caller is responsible for starting it.
        return new Intent(from, TrusteeShipCalendarActivity.class);
    }

}
