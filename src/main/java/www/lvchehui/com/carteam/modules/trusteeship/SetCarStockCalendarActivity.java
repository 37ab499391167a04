/*
 * Shows and edits the per-date stock of one vehicle on a month calendar, shows the vehicle's
 * review and online state, and submits the stock to the server. The shared stockDates map, keyed
 * by "yyyy-MM-dd" strings, is the working state: it is filled from the server in loadStockDates,
 * changed by the per-day dialog through onStockDateConfirmed and by the batch screen through
 * onActivityResult, and drawn by the inner StockCalendarAdapter, which holds the same map
 * instance. Each change reassigns the adapter's map and calls refreshCalendar so the cells are
 * redrawn. Submitting serializes the map sorted by date, together with everydayStock and the
 * stockChanged flag.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.calendar.adapter.CalendarAdapter;
import com.example.calendar.calendar.MonthCalendar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.LocalDate;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarPriceEntity;
import www.lvchehui.com.carteam.entity.supercheap.QuotationCarModelStockDateEntity;
import www.lvchehui.com.carteam.entity.supercheap.QuotationCarStockModelEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapModelStockDateEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;

public class SetCarStockCalendarActivity extends BaseNormalActivity implements CarStockDateSetDialogFragment.OnStockDateConfirmListener {
    /**
     * Id of the vehicle being edited, read from the launch intent in initViews and passed to every
     * server call here.
     */
    private String vehicleGid;
    @BindView(R.id.scEffect)
    SwitchCompat scEffect;
    @BindView(R.id.mCalendar)
    MonthCalendar mCalendar;
    @BindView(R.id.tvHintStatus)
    TextView tvHintStatus;
    @BindView(R.id.tvCarName)
    TextView tvCarName;
    @BindView(R.id.tvYearMonth)
    TextView tvYearMonth;
    @BindView(R.id.tvSupplyDay)
    TextView tvSupplyDay;
    @BindView(R.id.tvCarStatus)
    TextView tvCarStatus;
    @BindView(R.id.tvModifyTime)
    TextView tvModifyTime;
    /**
     * Set true only when a batch result is applied and reset to false after stock loads; it is
     * sent with the submit request.
     */
    private boolean stockChanged;
    /**
     * Working stock per date, keyed by the same "yyyy-MM-dd" text that bindStockText builds and
     * onActivityResult parses back with LocalDate.parse. A date with no entry is drawn from
     * everydayStock instead.
     */
    private Map<String, SuperCheapModelStockDateEntity> stockDates = new HashMap<>();
    private StockCalendarAdapter calendarAdapter;
    /**
     * Review status of the vehicle; it stays -1 until showCarInfo sets it from the server, and a
     * value of 1 makes a successful submit offer to put the vehicle online.
     */
    private int checkStatus = -1;
    //每日供车量
    private int everydayStock = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_car_stock_calendar;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // vehicleGid is null when the activity was started without createIntent's extra.
        vehicleGid = getIntent().getStringExtra(EXTRA_VEHICLE_GID);
    }

    private static final String EXTRA_VEHICLE_GID = "extra_vehicle_gid";

    /**
     * Use this to start the screen so that the vehicle id is under the key initViews reads.
     */
    public static Intent createIntent(Context mContext, String vehicleGid) {
        Intent intent = new Intent(mContext, SetCarStockCalendarActivity.class);
        intent.putExtra(EXTRA_VEHICLE_GID, vehicleGid);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the batch screen is handled; other results and request codes do
        // nothing beyond the base class.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_BATCH_SET) {
            String stockBatchIntent = CarStockBatchDateSetActivity.getStockBatchExtra(data);
            if (TextUtils.isEmpty(stockBatchIntent)) {
                return;
            }
            QuotationCarModelStockDateEntity changeEntity = JsonUtils2.fromJson(stockBatchIntent, QuotationCarModelStockDateEntity.class);
            if (changeEntity == null || stockDates == null) {
                return;
            }
            // The batch daily value first raises every known date from today on, never below what
            // is already ordered: with everyday_stock 3 and order_num 5 the date keeps stock 5,
            // with order_num 1 it gets 3. Past dates are left alone.
            everydayStock = changeEntity.everyday_stock;
            List<SuperCheapModelStockDateEntity> stockDateList = changeEntity.stock_json;
            for (Map.Entry<String, SuperCheapModelStockDateEntity> entry : stockDates.entrySet()) {
                LocalDate dateLocal = LocalDate.parse(entry.getKey());
                if (!dateLocal.isBefore(LocalDate.now())) {
                    SuperCheapModelStockDateEntity dateChange = entry.getValue();
                    dateChange.stock_num = Math.max(changeEntity.everyday_stock, dateChange.order_num);
                }
            }
            // Per-date values from the batch then replace map entries while keeping the ordered
            // count: an old entry with order_num 2 and a new stock_num 1 becomes stock 2, order 2.
            // When the old entry has no orders, the batch entry goes in unchanged.
            if (stockDateList != null && !stockDateList.isEmpty()) {
                for (SuperCheapModelStockDateEntity sdate : stockDateList) {
                    SuperCheapModelStockDateEntity oldStock = stockDates.get(sdate.date);
                    if (oldStock != null && oldStock.order_num != 0) {
                        sdate.stock_num = Math.max(sdate.stock_num, oldStock.order_num);
                        sdate.order_num = oldStock.order_num;
                    }
                    stockDates.put(sdate.date, sdate);
                }
            }
            // The new everydayStock also changes how dates without an entry are drawn, so both the
            // calendar and the supply text are refreshed.
            calendarAdapter.stockDates = stockDates;
            mCalendar.refreshCalendar();
            showSupplyDay();
            stockChanged = true;
        }
    }

    private static final int REQUEST_CODE_BATCH_SET = 16;

    @OnClick({R.id.scEffect, R.id.ivPrevMonth, R.id.ivNextMonth, R.id.tvBatchSet, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            // isChecked already holds the state after the tap, so unchecked asks for offline (0)
            // and checked asks for online (1); changeOnlineState flips the switch back if the
            // server refuses.
            case R.id.scEffect:
                if (!scEffect.isChecked()) {
                    changeOnlineState(vehicleGid, 0, false);
                } else {
                    changeOnlineState(vehicleGid, 1, false);
                }
                break;
            case R.id.ivPrevMonth:
                mCalendar.toPreviousPage();
                break;
            case R.id.ivNextMonth:
                mCalendar.toNextPage();
                break;
            case R.id.tvBatchSet:
                // The batch result comes back through onActivityResult under
                // REQUEST_CODE_BATCH_SET.
                Intent batchIntent = CarStockBatchDateSetActivity.createIntent(this, 0);
                startActivityForResult(batchIntent, REQUEST_CODE_BATCH_SET);
                break;
            case R.id.tvSubmit:
                showLoadingDialog();
                // Sends the changed flag, the date-sorted stock JSON from buildStockJson, and
                // everydayStock as text.
                XbcClient.setCustodyStock(stockChanged, vehicleGid, buildStockJson(), String.valueOf(everydayStock), new EntityObserver<Object>() {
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
                    protected void onGot(Object entity, String message, int code) {
                        // Only code 1 counts as success. With the switch on the screen closes;
                        // with the switch off and the vehicle reviewed (checkStatus 1) a dialog
                        // offers to go online, and passing true to changeOnlineState closes the
                        // screen once that succeeds; otherwise the screen just closes.
                        if (code == 1) {
                            postEvent(EventType.TRUSTEE_SHIP_LINE);
                            if (scEffect.isChecked()) {
                                finish();
                            } else if (checkStatus == 1) {
                                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(SetCarStockCalendarActivity.this);
                                builder.setTitle("温馨提示");
                                builder.setMessage("您是否立即上架");
                                builder.setLeftButton("立即上架", v -> changeOnlineState(vehicleGid, 1, true));
                                builder.setRightButton(R.string.cancel, v -> finish());
                                builder.create().show();
                            } else {
                                finish();
                            }
                        } else {
                            showToastText(message);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Non-static inner class, because it uses the activity's resources, drawables, fragment
     * manager and stock fields such as everydayStock.
     */
    public class StockCalendarAdapter extends CalendarAdapter {
        /**
         * Replaced by the activity before each refresh; in practice it is the activity's own map
         * instance.
         */
        public Map<String, SuperCheapModelStockDateEntity> stockDates;

        public StockCalendarAdapter(Map<String, SuperCheapModelStockDateEntity> stockDates) {
            this.stockDates = stockDates;
        }

        @Override
        public View createDayView(Context context) {
            return LayoutInflater.from(context).inflate(R.layout.item_stock_calendar, null);
        }

        @Override
        public void bindDayCell(View iconView, LocalDate date, List<LocalDate> weekItems) {
            if (date == null) {
                return;
            }
            View llAddStock = iconView.findViewById(R.id.llAddStock);
            llAddStock.setVisibility(View.VISIBLE);
            TextView tvDay = iconView.findViewById(R.id.tvDay);
            TextView tvAvailableStock = iconView.findViewById(R.id.tvAvailableStock);
            tvDay.setText(String.valueOf(date.getDayOfMonth()));

            if (date.isBefore(LocalDate.now().plusMonths(3)) && date.isAfter(LocalDate.now().minusMonths(3))) {
                tvAvailableStock.setVisibility(View.VISIBLE);
                bindStockText(date, llAddStock, tvDay, tvAvailableStock);
                if (!date.isBefore(LocalDate.now())) {
                    // The dialog gets the entry stored on the label's tag, or null when the date
                    // has no entry; confirming it calls onStockDateConfirmed on the activity.
                    llAddStock.setOnClickListener(v -> {
                        SuperCheapModelStockDateEntity entity = getStockFromTag(tvAvailableStock);
                        CarStockDateSetDialogFragment stockDialog = CarStockDateSetDialogFragment.newInstance(entity, date);
                        stockDialog.setOnStockDateConfirmListener(SetCarStockCalendarActivity.this);
                        stockDialog.show(getSupportFragmentManager(), "SuperCheapStockDateSetDialogFragment");
                    });

                }
            } else {
                tvDay.setTextColor(ContextCompat.getColor(SetCarStockCalendarActivity.this, R.color.gray_9));
                tvAvailableStock.setVisibility(View.GONE);
                llAddStock.setBackground(null);
            }
        }

        /**
         * bindStockText sets the tag only for dates that have a map entry; any other tag value
         * returns null.
         */
        private SuperCheapModelStockDateEntity getStockFromTag(TextView label) {
            if (label.getTag() instanceof SuperCheapModelStockDateEntity) {
                return (SuperCheapModelStockDateEntity) label.getTag();
            }
            return null;
        }

        @Override
        public void hideAddButton(View iconView, LocalDate date, List<LocalDate> weekItems) {
            iconView.findViewById(R.id.llAddStock).setVisibility(View.GONE);
        }

        @Override
        public void bindAddButton(View iconView, LocalDate date, List<LocalDate> weekItems) {
            View llAddStock = iconView.findViewById(R.id.llAddStock);
            llAddStock.setVisibility(View.VISIBLE);
            TextView tvDay = iconView.findViewById(R.id.tvDay);
            TextView tvAvailableStock = iconView.findViewById(R.id.tvAvailableStock);
            tvDay.setText(getString(R.string.set_stock));
            bindStockText(date, llAddStock, tvDay, tvAvailableStock);
            llAddStock.setOnClickListener(v -> {
                SuperCheapModelStockDateEntity entity = getStockFromTag(tvAvailableStock);
                CarStockDateSetDialogFragment stockDialog = CarStockDateSetDialogFragment.newInstance(entity, date);
                stockDialog.setOnStockDateConfirmListener(SetCarStockCalendarActivity.this);
                stockDialog.show(getSupportFragmentManager(), "SuperCheapStockDateSetDialogFragment");
            });
        }

        /**
         * Without an entry, the cell shows everydayStock as both available and total, and uses the
         * passed background for past dates or when everydayStock is zero or less. With an entry,
         * available is stock_num minus order_num, so stock 5 with 2 ordered shows 3 of 5, and the
         * entity is stored as the tag for the click handler.
         */
        private void bindStockText(LocalDate date, View llAddStock, TextView tvDay, TextView tvAvailableStock) {
            String dateString = date.toString("yyyy-MM-dd");
            SuperCheapModelStockDateEntity stock = stockDates.get(dateString);
            tvDay.setTextColor(ContextCompat.getColor(SetCarStockCalendarActivity.this, R.color.blue_18));
            tvAvailableStock.setTextColor(ContextCompat.getColor(SetCarStockCalendarActivity.this, R.color.blue_18));
            if (stock == null) {
                if (date.isBefore(LocalDate.now()) || everydayStock <= 0) {
                    llAddStock.setBackground(getDrawable(R.drawable.stock_background_passed));
                } else {
                    llAddStock.setBackground(getDrawable(R.drawable.bg_stock_date_saved));
                }
                tvAvailableStock.setText(String.format(Locale.getDefault(), getString(R.string.available_stock), everydayStock, everydayStock));
            } else {
                if (date.isBefore(LocalDate.now())) {
                    llAddStock.setBackground(getDrawable(R.drawable.stock_background_passed));
                } else {
                    setCellBackground(llAddStock, stock);
                }
                tvAvailableStock.setText(String.format(Locale.getDefault(), getString(R.string.available_stock), stock.stock_num - stock.order_num, stock.stock_num));
                tvAvailableStock.setTag(stock);
            }
        }

        /**
         * A date that is switched off (status 0) or fully ordered gets the passed background, even
         * when it lies in the future.
         */
        private void setCellBackground(View llAddStock, SuperCheapModelStockDateEntity stock) {
            if (stock.status == 0 || stock.stock_num == stock.order_num) {
                llAddStock.setBackground(getDrawable(R.drawable.stock_background_passed));
            } else {
                llAddStock.setBackground(getDrawable(R.drawable.bg_stock_date_saved));
            }
        }
    }

    /**
     * The highlight spans start at the fixed offsets 9 (15dp size) and 8 (red colour) and stop
     * before the last character, so they depend on the layout of the supply_day text; a formatted
     * string shorter than 10 characters makes setSpan throw.
     */
    private void showSupplyDay() {
        String defaultDayTimePrice = String.format(Locale.getDefault(), getString(R.string.supply_day), everydayStock);
        SpannableString supplyDayTimeSpan = new SpannableString(defaultDayTimePrice);
        supplyDayTimeSpan.setSpan(new AbsoluteSizeSpan(15, true), 9, supplyDayTimeSpan.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        supplyDayTimeSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_d4)), 8, supplyDayTimeSpan.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvSupplyDay.setText(new SpannedString(supplyDayTimeSpan));
    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        calendarAdapter = new StockCalendarAdapter(stockDates);
        mCalendar.setCalendarAdapter(calendarAdapter);
        // Keeps the year and month header in step as the calendar pages.
        mCalendar.setOnCalendarChangedListener((localCalendar, localYear, localMonth, localDay, dateChangeBehavior) ->
                tvYearMonth.setText(String.format(Locale.getDefault(), getString(R.string.nav_format), localYear, localMonth)));
        loadCarPrice(vehicleGid);
        loadStockDates(vehicleGid);
    }

    private void loadCarPrice(String vehicleGid) {
        // One loading dialog covers both loads here; each call's onFinished dismisses it.
        showLoadingDialog();
        XbcClient.xbcCarPriceDetail(vehicleGid, new EntityObserver<TrusteeShipCarPriceEntity>() {
            @Override
            protected void onGot(TrusteeShipCarPriceEntity trusteeShipCarPriceEntity, String message, int code) {
                if (trusteeShipCarPriceEntity != null) {
                    showCarInfo(trusteeShipCarPriceEntity);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.car_stock_update);
    }

    // Stock dates sorted by date, serialized as JSON for submission
    private String buildStockJson() {
        List<SuperCheapModelStockDateEntity> entityList = new ArrayList<>();
        if (stockDates != null && !stockDates.isEmpty()) {
            for (Map.Entry<String, SuperCheapModelStockDateEntity> stockDateEntry : stockDates.entrySet()) {
                SuperCheapModelStockDateEntity stockDate = stockDateEntry.getValue();
                entityList.add(stockDate);
            }
        }
        if (!entityList.isEmpty()) {
            Collections.sort(entityList, (o1, o2) -> o1.date.compareTo(o2.date));
        }
        return JsonUtils2.toJson(entityList);
    }

    /**
     * Text is plate, seat count and model, for example "A12345  7座·model". The status label and
     * colour follow check_status from -1 to 3; any other value leaves the label as it was, and the
     * edit time is filled for every value except -1.
     */
    private void showCarInfo(TrusteeShipCarPriceEntity trusteeShipCarPriceEntity) {
        if (trusteeShipCarPriceEntity == null) {
            return;
        }
        String carInfoString = String.format(Locale.getDefault(), "%s  %d座·%s",
                trusteeShipCarPriceEntity.plate_number, trusteeShipCarPriceEntity.seat_number_just, trusteeShipCarPriceEntity.vehicle_model);
        tvCarName.setText(carInfoString);
        updateOnlineStatus(trusteeShipCarPriceEntity.online_status);
        checkStatus = trusteeShipCarPriceEntity.check_status;
        switch (checkStatus) {
            case -1:
                tvCarStatus.setTextColor(Color.parseColor("#EE4547"));
                tvCarStatus.setText("未设置");
                tvModifyTime.setVisibility(View.INVISIBLE);
                break;
            case 0:
                tvCarStatus.setTextColor(Color.parseColor("#F5A623"));
                tvCarStatus.setText("待审核");
                tvModifyTime.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvCarStatus.setTextColor(Color.parseColor("#13C2C2"));
                tvCarStatus.setText("已审核");
                tvModifyTime.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvCarStatus.setTextColor(Color.parseColor("#EE4547"));
                tvCarStatus.setText("审核失败");
                tvModifyTime.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvCarStatus.setTextColor(Color.parseColor("#F5A623"));
                tvCarStatus.setText("未过审");
                tvModifyTime.setVisibility(View.VISIBLE);
                break;
        }
        if (trusteeShipCarPriceEntity.check_status != -1) {
            String updateDate = String.format(Locale.getDefault(), "(最近编辑：%s)", TimeUtils.formatYearMonthDayTimeSeconds(trusteeShipCarPriceEntity.update_time));
            tvModifyTime.setText(updateDate);
        }
    }

    /**
     * Only -1, 0 and 1 are handled; any other value leaves the switch and label unchanged.
     */
    private void updateOnlineStatus(int onlineStatus) {
        switch (onlineStatus) {
            case -1:
                scEffect.setChecked(false);
                tvHintStatus.setText("未设置");
                tvHintStatus.setTextColor(Color.parseColor("#F74253"));
                tvHintStatus.setBackground(null);
                break;
            case 0:
                scEffect.setChecked(false);
                tvHintStatus.setText("未上架");
                tvHintStatus.setTextColor(Color.parseColor("#FFFFFF"));
                tvHintStatus.setBackgroundResource(R.drawable.hint_offline);
                break;
            case 1:
                scEffect.setChecked(true);
                tvHintStatus.setText("已上架");
                tvHintStatus.setTextColor(Color.parseColor("#36C6B0"));
                tvHintStatus.setBackground(null);
                break;
        }
    }

    private void loadStockDates(String vehicleGid) {
        XbcClient.getCustodyStock(vehicleGid, new EntityObserver<QuotationCarStockModelEntity>() {
            @Override
            protected void onGot(QuotationCarStockModelEntity stocks, String message, int code) {
                // The map is cleared before the response is read, so a null body or null stock
                // leaves the calendar empty and keeps the earlier everydayStock and stockChanged.
                stockDates.clear();
                if (stocks != null && stocks.stock != null) {
                    String stockJson = stocks.stock.stock_json;
                    if (!TextUtils.isEmpty(stockJson)) {
                        List<SuperCheapModelStockDateEntity> entityList = JsonUtils2.fromJsonList(stockJson, SuperCheapModelStockDateEntity.class);
                        for (SuperCheapModelStockDateEntity entity : entityList) {
                            stockDates.put(entity.date, entity);
                            // The calendar is redrawn once for each entry as it is added.
                            calendarAdapter.stockDates = stockDates;
                            mCalendar.refreshCalendar();
                        }
                    }
                    // The server's daily value replaces the default of 5 and is shown in the
                    // supply text; loaded data counts as unchanged.
                    everydayStock = stocks.stock.everyday_stock;
                    showSupplyDay();
                    stockChanged = false;
                }
            }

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
        });
    }

    /**
     * On a non-1 code or failure, the switch is set back to the opposite of the requested state.
     * Passing true for showToast finishes the activity on success.
     */
    private void changeOnlineState(String vehicleGid, int state, boolean showToast) {
        // On success the event is posted and the labels and switch are reset from the requested
        // state by updateOnlineStatus.
        showLoadingDialog();
        XbcClient.onlineVehicle(vehicleGid, state, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                scEffect.setChecked(state != 1);
                showMessageDialog("温馨提示", message, null);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }


            @Override
            protected void onGot(Object entity, String message, int code) {
                if (code == 1) {
                    postEvent(EventType.TRUSTEE_SHIP_LINE);
                    updateOnlineStatus(state);
                    if (showToast) {
                        finish();
                    }
                } else {
                    scEffect.setChecked(state != 1);
                    showMessageDialog("温馨提示", message, null);
                }
            }
        });
    }

    @Override
    public void onStockDateConfirmed(SuperCheapModelStockDateEntity stock) {
        if (stockDates != null) {
            stockDates.put(stock.date, stock);
            calendarAdapter.stockDates = stockDates;
            mCalendar.refreshCalendar();

        }
    }

}
