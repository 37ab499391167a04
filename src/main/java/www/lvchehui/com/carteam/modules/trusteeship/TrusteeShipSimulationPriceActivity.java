/*
 * Collects trip details for one vehicle and asks the server for a simulated price. A use-type
 * selector (one way, day return, next-day return, consecutive days) chooses which input panel is
 * visible, and each panel has its own selector adapter that shows or hides sub-fields.
 * requestQuote first runs isInputValid, then buildQuoteParams reads the same selectors and fields,
 * sends them through XbcClient.quotePrice and shows the result in a dialog. The vehicle comes from
 * an intent extra or from the car picker via onActivityResult. The profile fetched at startup
 * decides whether the urgent switch may stay on. isInputValid and buildQuoteParams branch the same
 * way, so a field added to one needs the matching check or read in the other.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.entity.TrusteeShipCarItemEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipProfileEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipQuotionResultEntity;
import www.lvchehui.com.carteam.entity.item.TrusteeShipDatePriceType;
import www.lvchehui.com.carteam.entity.item.TrusteeShipDatePriceTypeItem;
import www.lvchehui.com.carteam.entity.item.TrusteeShipDayReturnCaseType;
import www.lvchehui.com.carteam.entity.item.TrusteeShipDayReturnCaseTypeItem;
import www.lvchehui.com.carteam.entity.item.TrusteeShipFullDayType;
import www.lvchehui.com.carteam.entity.item.TrusteeShipFullDayTypeItem;
import www.lvchehui.com.carteam.entity.item.TrusteeShipNextDayReturnCaseType;
import www.lvchehui.com.carteam.entity.item.TrusteeShipNextDayReturnCaseTypeItem;
import www.lvchehui.com.carteam.entity.item.TrusteeShipUseType;
import www.lvchehui.com.carteam.entity.item.TrusteeShipUseTypeItem;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.tools.JsonUtils2;

/**
 * 托管车模拟算价
 */

public class TrusteeShipSimulationPriceActivity extends BaseNormalActivity {

    /**
     * Intent key under which createIntentWithVehicle stores a serializable vehicle; initViews
     * reads it back with the same key.
     */
    private static final String EXTRA_VEHICLE = "EXTRA_VEHICLE";

    @BindView(R.id.rv_types_trustee_types)
    RecyclerView mRvTypesTrusteeTypes;
    @BindView(R.id.sc_urgent)
    SwitchCompat mScUrgent;
    @BindView(R.id.rv_price_types)
    RecyclerView mRvPriceTypes;
    @BindView(R.id.ll_one_way)
    LinearLayout mLlOneWay;
    @BindView(R.id.et_oyway_drive)
    EditText mEtOneyWayDrive;
    @BindView(R.id.et_oyway_empty_drive)
    EditText mEtOneywayEmptyDrive;
    @BindView(R.id.ll_day_return)
    LinearLayout mLlDayReturn;
    @BindView(R.id.rv_day_turn_types)
    RecyclerView mRvDayTurnTypes;
    @BindView(R.id.et_day_return_drive)
    EditText mEtDayReturnDrive;
    @BindView(R.id.et_day_return_empty_drive)
    EditText mEtDayReturnEmptyDrive;
    @BindView(R.id.ll_day_return_car_time)
    LinearLayout mLlDayReturnCarTime;
    @BindView(R.id.et_day_return_car_time)
    EditText mEtDayReturnCarTime;
    @BindView(R.id.tv_hint_day_return_type)
    TextView mTvHintDayReturnType;
    @BindView(R.id.ll_bg_day_return)
    LinearLayout mLlBgDayReturn;
    @BindView(R.id.ll_next_day_return)
    LinearLayout mLlNextDayReturn;
    @BindView(R.id.rv_next_day_turn_types)
    RecyclerView mRvNextDayTurnTypes;
    @BindView(R.id.ll_next_day_return_car_day)
    LinearLayout mLlNextDayReturnCarDay;
    @BindView(R.id.et_next_day_return_car_day)
    EditText mEtNextDayReturnCarDay;
    @BindView(R.id.tv_hint_next_day_return_type_one)
    TextView mTvHintNextDayReturnTypeOne;
    @BindView(R.id.tv_hint_next_day_return_type)
    TextView mTvHintNextDayReturnType;
    @BindView(R.id.ll_bg_next_day_return)
    LinearLayout mLlBgNextDayReturn;
    @BindView(R.id.et_next_day_return_drive)
    EditText mEtNextDayReturnDrive;
    @BindView(R.id.et_next_day_return_empty_drive)
    EditText mEtNextDayReturnEmptyDrive;
    @BindView(R.id.ll_full_day)
    LinearLayout mLlFullDay;
    @BindView(R.id.rv_full_day_type)
    RecyclerView mRvFullDayType;
    @BindView(R.id.ll_full_day_one_day)
    LinearLayout mLlFullDayOneDay;
    @BindView(R.id.et_full_day_one_day_drive)
    EditText mEtFullDayOneDayDrive;
    @BindView(R.id.et_full_day_one_day_empty_drive)
    EditText mEtFullDayOneDayEmptyDrive;
    @BindView(R.id.et_full_day_one_day_car_time)
    EditText mEtFullDayOneDayCarTime;
    @BindView(R.id.ll_full_day_moreday)
    LinearLayout mLlFullDayMoreday;
    @BindView(R.id.ll_full_day_infalte)
    LinearLayout mLlFullDayInfalte;
    @BindView(R.id.tv_add_day)
    TextView mTvAddDay;
    @BindView(R.id.tv_vehicle)
    TextView mTvVehicle;

    /**
     * One adapter per selector. The getters below read each adapter's first selected item and fall
     * back to a fixed default when the adapter is not yet built or nothing is selected.
     */
    private TypeItemsListAdapter<TrusteeShipUseTypeItem> useTypeAdapter;
    private TypeItemsListAdapter<TrusteeShipDayReturnCaseTypeItem> dayReturnCaseAdapter;
    private TypeItemsListAdapter<TrusteeShipNextDayReturnCaseTypeItem> nextDayReturnCaseAdapter;
    private TypeItemsListAdapter<TrusteeShipDatePriceTypeItem> datePriceAdapter;
    private TypeItemsListAdapter<TrusteeShipFullDayTypeItem> fullDayTypeAdapter;
    /**
     * Vehicle being priced. It stays null when the screen is opened through createIntent until a
     * car is picked, and isInputValid rejects a quote while it is null.
     */
    private TrusteeShipCarItemEntity vehicle;
    /**
     * Filled asynchronously by loadProfile. Until the response arrives it is null, so the urgent
     * switch is turned back off in that window.
     */
    private TrusteeShipProfileEntity profile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trsteeship_simulation_price;
    }

    @Override
    protected String getEndTitle() {
        return "报价规则";
    }

    @Override
    protected String getDefaultTitle() {
        return "报价预览";
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The cast only succeeds when the extra was put by createIntentWithVehicle; with
        // createIntent there is no extra, and the vehicle label keeps its layout text.
        vehicle = (TrusteeShipCarItemEntity) getIntent().getSerializableExtra(EXTRA_VEHICLE);
        if (vehicle != null) {
            showVehicleInfo();
        }
    }

    @Override
    protected void onEndClicked() {
        super.onEndClicked();
        openPriceRules();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the car picker started in openAllCarQuote are handled. A cancelled
        // pick or a null car leaves the current vehicle unchanged.
        if (resultCode == RESULT_OK && requestCode == REQ_CASE_VEHICLE) {
            if (TrusteeShipAllCarQuoteActivity.getSelectedCar(data) != null) {
                vehicle = TrusteeShipAllCarQuoteActivity.getSelectedCar(data);
                showVehicleInfo();
            }
        }
    }

    @OnClick({R.id.tv_right, R.id.btn_SumbitOrder, R.id.tv_add_day, R.id.tv_vehicle, R.id.sc_urgent, R.id.tv_history})
    public void onViewClicked(View view) {
        // The ids in this switch are compared against the clicked view's id; a case only runs when
        // the annotation above also binds that id.
        switch (view.getId()) {
            case R.id.ll_quote:
            case R.id.btn_quote:// 提交报价
                requestQuote();
                break;
            case R.id.tv_add_day:
                addFullDayRow();
                break;
            case R.id.tv_vehicle:
                openAllCarQuote();
                break;
            case R.id.sc_urgent:// 急单报价勾选验证
                // The switch is checked before this handler runs, so turning it back off here
                // undoes the user's tap when there is no profile yet or the profile's urgent rate
                // is 0.
                if (profile == null || profile.urgent_rate == 0) {
                    mScUrgent.setChecked(false);
                    showToastText("急单预订未设置");
                }
                break;
            case R.id.tv_urgent_hint:
                showAlertDialog("勾选后，报价金额会乘于您设置的“急单出价倍数”");
                break;
        }
    }

    /**
     * Builds every selector before any row or request exists. Each init method also calls its
     * update method once with the default type, so the panels start in the state of the
     * preselected item.
     */
    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        initUseTypes();// 使用类型（单程，日租...）
        initDayReturnCaseTypes();// 日还方案
        initNextDayReturnTypes();// 隔日还
        initFullDayTypes();// 连日方案
        initDatePriceTypes();// 日期价格类型
        // Two rows start the consecutive-days list. The first is labelled day 1 with no remove
        // icon, the second is labelled day 2 with one.
        addFullDayRow();
        addFullDayRow();
        // Started here and not awaited. Quotes do not need the profile; only the urgent switch
        // check reads it.
        loadProfile();
    }

    /**
     * Date price selector in a 4-column grid with WEEKEND_PRICE preselected. Its listener maps a
     * deselected (null) item to a null type.
     */
    private void initDatePriceTypes() {// 日期价格类型
        TypeItemsListAdapter.OnItemToggleListener<TrusteeShipDatePriceTypeItem> onItemSelectionChangeListener =
                (position, item) -> {
                    TrusteeShipDatePriceType type = item == null ? null : item.getType();
                    onDatePriceTypeChanged(type);// 日期价格类型
                };
        datePriceAdapter = new TypeItemsListAdapter<>(
                TrusteeShipDatePriceTypeItem.items(TrusteeShipDatePriceType.WEEKEND_PRICE.getType()),
                R.layout.type_item_trusteeship_date_price_type, onItemSelectionChangeListener);
        mRvPriceTypes.setLayoutManager(new GridLayoutManager(this, 4));
        mRvPriceTypes.setAdapter(datePriceAdapter);
        onDatePriceTypeChanged(TrusteeShipDatePriceType.WEEKEND_PRICE);
    }

    /**
     * This is left empty on purpose. The selection is read back through getSelectedDatePriceType when the
     * quote is built.
     */
    private void onDatePriceTypeChanged(TrusteeShipDatePriceType type) {// 日期价格类型，无需更新界面
    }

    /**
     * Inflates one consecutive-days row into mLlFullDayInfalte. It is inflated without attaching,
     * and then the inner ll_full_day_row_view is added, not the inflated root.
     */
    private void addFullDayRow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.include_trusteeship_full_day_item, mLlFullDayInfalte, false);
        LinearLayout fullDayRowView = view.findViewById(R.id.ll_full_day_row_view);
        TextView day = fullDayRowView.findViewById(R.id.tv_day_index);
        ImageView removeView = fullDayRowView.findViewById(R.id.ic_remove);
        EditText passengerMileage = fullDayRowView.findViewById(R.id.et_passenger_mileage);
        EditText empty_driving_mileage = fullDayRowView.findViewById(R.id.et_empty_driving_mileage);
        // The label is computed from the child count before the new row is added, so with 2
        // existing rows the new one reads "第3天". Labels are fixed at creation and are not
        // recomputed when a row is removed.
        day.setText("第" + (getFullDayCount() + 1) + "天");
        // Only the first row in the container hides its remove icon, so the list can't be emptied
        // from the UI while that row remains.
        removeView.setVisibility(getFullDayCount() == 0 ? View.GONE : View.VISIBLE);
        // The lambda captures this row's view, so removal finds the row by identity and not by a
        // stored index that would go stale after earlier rows are removed.
        removeView.setOnClickListener(v -> removeFullDayRow(mLlFullDayInfalte, fullDayRowView));
        mLlFullDayInfalte.addView(fullDayRowView);
    }

    /**
     * Looks up the row's current position in the container and removes it, keeping the other rows
     * in their order.
     */
    private void removeFullDayRow(LinearLayout infalte, LinearLayout view) {
        int index = infalte.indexOfChild(view);
        if (index < getFullDayCount()) {
            infalte.removeViewAt(infalte.indexOfChild(view));
        }
    }

    /**
     * Returns the row at the given position, or null when the index is past the last child.
     * buildQuoteParams skips a null row, while isInputValid fails on it.
     */
    private LinearLayout getFullDayRow(int index) {
        if (index < mLlFullDayInfalte.getChildCount()) {
            return (LinearLayout) mLlFullDayInfalte.getChildAt(index);
        }
        return null;
    }

    /**
     * The row count is read live from the container, so no separate counter needs to be kept in
     * step with additions and removals.
     */
    private int getFullDayCount() {
        return mLlFullDayInfalte.getChildCount();
    }

    /**
     * Day-return plan selector, 3 columns, plan ONE preselected. The listener re-styles the panel
     * for the chosen plan.
     */
    private void initDayReturnCaseTypes() {// 日还方案
        TypeItemsListAdapter.OnItemToggleListener<TrusteeShipDayReturnCaseTypeItem> onItemSelectionChangeListener =
                (position, item) -> {
                    TrusteeShipDayReturnCaseType type = item == null ? null : item.getType();
                    updateDayReturnCaseViews(type);
                };
        dayReturnCaseAdapter = new TypeItemsListAdapter<>(
                TrusteeShipDayReturnCaseTypeItem.items(TrusteeShipDayReturnCaseType.ONE.getType()),
                R.layout.type_item_trusteeship_day_return_case_type, onItemSelectionChangeListener);
        mRvDayTurnTypes.setLayoutManager(new GridLayoutManager(this, 3));
        mRvDayTurnTypes.setAdapter(dayReturnCaseAdapter);
        updateDayReturnCaseViews(TrusteeShipDayReturnCaseType.ONE);// 日还方案
    }

    /**
     * Consecutive-days plan selector, 2 columns, FULL_DAY_ONE preselected. It switches between the
     * single-day fields and the per-day rows.
     */
    private void initFullDayTypes() {// 连日方案
        TypeItemsListAdapter.OnItemToggleListener<TrusteeShipFullDayTypeItem> onItemSelectionChangeListener =
                (position, item) -> {
                    TrusteeShipFullDayType type = item == null ? null : item.getType();
                    updateFullDayViews(type);// 连日方案变化回调
                };
        fullDayTypeAdapter = new TypeItemsListAdapter<>(
                TrusteeShipFullDayTypeItem.items(TrusteeShipFullDayType.FULL_DAY_ONE.getType()),
                R.layout.type_item_trusteeship_date_price_type, onItemSelectionChangeListener);
        mRvFullDayType.setLayoutManager(new GridLayoutManager(this, 2));
        mRvFullDayType.setAdapter(fullDayTypeAdapter);
        updateFullDayViews(TrusteeShipFullDayType.FULL_DAY_ONE);// 连日方案
    }

    /**
     * Next-day-return plan selector, 2 columns, NEXT_ONE preselected. The listener shows or hides
     * the occupied-days field.
     */
    private void initNextDayReturnTypes() {// 隔日还
        TypeItemsListAdapter.OnItemToggleListener<TrusteeShipNextDayReturnCaseTypeItem> onItemSelectionChangeListener =
                (position, item) -> {
                    TrusteeShipNextDayReturnCaseType type = item == null ? null : item.getType();
                    updateNextDayReturnViews(type);
                };
        nextDayReturnCaseAdapter = new TypeItemsListAdapter<>(
                TrusteeShipNextDayReturnCaseTypeItem.items(TrusteeShipNextDayReturnCaseType.NEXT_ONE.getType()),
                R.layout.type_item_trusteeship_day_return_case_type, onItemSelectionChangeListener);
        mRvNextDayTurnTypes.setLayoutManager(new GridLayoutManager(this, 2));
        mRvNextDayTurnTypes.setAdapter(nextDayReturnCaseAdapter);
        updateNextDayReturnViews(TrusteeShipNextDayReturnCaseType.NEXT_ONE);// 隔日还
    }

    /**
     * Use-type selector, 4 columns, ONE_WAY preselected. It drives which of the four panels is
     * visible.
     */
    private void initUseTypes() {// 使用类型（单程，日租...）
        TypeItemsListAdapter.OnItemToggleListener<TrusteeShipUseTypeItem> onItemSelectionChangeListener =
                (position, item) -> {
                    TrusteeShipUseType type = item == null ? null : item.getType();
                    updateUseTypeViews(type);// 使用类型变化回调
                };
        useTypeAdapter = new TypeItemsListAdapter<>(
                TrusteeShipUseTypeItem.items(TrusteeShipUseType.ONE_WAY.getType()),
                R.layout.type_item_trusteeship_use_type, onItemSelectionChangeListener);
        mRvTypesTrusteeTypes.setLayoutManager(new GridLayoutManager(this, 4));
        mRvTypesTrusteeTypes.setAdapter(useTypeAdapter);
        updateUseTypeViews(TrusteeShipUseType.ONE_WAY);// 单程
    }

    /**
     * Shows exactly one of the four panels for a non-null type. A null type, from deselecting,
     * leaves the panels as they were.
     */
    private void updateUseTypeViews(TrusteeShipUseType type) {// 使用类型（单程，日租...）
        if (type != null) {
            switch (type) {
                case ONE_WAY:// 单程
                    mLlOneWay.setVisibility(View.VISIBLE);
                    mLlDayReturn.setVisibility(View.GONE);
                    mLlNextDayReturn.setVisibility(View.GONE);
                    mLlFullDay.setVisibility(View.GONE);
                    break;
                case DAY_RETURN:// 日还
                    mLlOneWay.setVisibility(View.GONE);
                    mLlDayReturn.setVisibility(View.VISIBLE);
                    mLlNextDayReturn.setVisibility(View.GONE);
                    mLlFullDay.setVisibility(View.GONE);
                    break;
                case NEXT_DAY_RETURN:// 隔日还
                    mLlOneWay.setVisibility(View.GONE);
                    mLlDayReturn.setVisibility(View.GONE);
                    mLlNextDayReturn.setVisibility(View.VISIBLE);
                    mLlFullDay.setVisibility(View.GONE);
                    break;
                case FULL_DAY:// 连日
                    mLlOneWay.setVisibility(View.GONE);
                    mLlDayReturn.setVisibility(View.GONE);
                    mLlNextDayReturn.setVisibility(View.GONE);
                    mLlFullDay.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Plans ONE and TWO show the car-time field under a bottom-border background. THREE hides that
     * field and uses a full-border background. isInputValid and buildQuoteParams skip car time for
     * THREE to match.
     */
    private void updateDayReturnCaseViews(TrusteeShipDayReturnCaseType type) {// 日还方案
        if (type != null) {
            switch (type) {
                case ONE:
                    mLlBgDayReturn.setBackgroundResource(R.drawable.bg_div_grey_bottom);
                    mTvHintDayReturnType.setText("方案1（起步价包含50公里，5小时用车时长）");
                    mLlDayReturnCarTime.setVisibility(View.VISIBLE);
                    break;
                case TWO:
                    mLlBgDayReturn.setBackgroundResource(R.drawable.bg_div_grey_bottom);
                    mTvHintDayReturnType.setText("方案2（起步价包含100公里，10小时用车时长）");
                    mLlDayReturnCarTime.setVisibility(View.VISIBLE);
                    break;
                case THREE:
                    mLlBgDayReturn.setBackgroundResource(R.drawable.bg_div_grey_all);
                    mTvHintDayReturnType.setText("方案3（起步价包含50公里，不计算超时费用）");
                    mLlDayReturnCarTime.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * NEXT_ONE shows the occupied-days field and its extra hint. NEXT_TWO hides both, and the
     * occupied days are then neither checked nor sent.
     */
    private void updateNextDayReturnViews(TrusteeShipNextDayReturnCaseType type) {// 隔日还
        if (type != null) {
            switch (type) {
                case NEXT_ONE:
                    mLlBgNextDayReturn.setBackgroundResource(R.drawable.bg_div_grey_bottom);
                    mTvHintNextDayReturnType.setText("方案1（起步价包含100公里）");
                    mLlNextDayReturnCarDay.setVisibility(View.VISIBLE);
                    mTvHintNextDayReturnTypeOne.setVisibility(View.VISIBLE);
                    break;
                case NEXT_TWO:
                    mLlBgNextDayReturn.setBackgroundResource(R.drawable.bg_div_grey_all);
                    mTvHintNextDayReturnType.setText("方案2（起步价包含50公里）");
                    mLlNextDayReturnCarDay.setVisibility(View.GONE);
                    mTvHintNextDayReturnTypeOne.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Toggles between the single-day inputs (FULL_DAY_ONE) and the container of per-day rows
     * (FULL_DAY_MORE).
     */
    private void updateFullDayViews(TrusteeShipFullDayType type) {// 连日方案
        if (type != null) {
            switch (type) {
                case FULL_DAY_ONE:
                    mLlFullDayOneDay.setVisibility(View.VISIBLE);
                    mLlFullDayMoreday.setVisibility(View.GONE);
                    break;
                case FULL_DAY_MORE:
                    mLlFullDayOneDay.setVisibility(View.GONE);
                    mLlFullDayMoreday.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * The default returned here matches the item preselected in initDatePriceTypes, so an empty
     * selection is priced as the weekend price type.
     */
    private TrusteeShipDatePriceType getSelectedDatePriceType() {
        if (datePriceAdapter != null && datePriceAdapter.getFirstSelectedItem() != null) {
            return datePriceAdapter.getFirstSelectedItem().getType();
        }
        return TrusteeShipDatePriceType.WEEKEND_PRICE;
    }

    private TrusteeShipDayReturnCaseType getDayReturnCaseType() {
        if (dayReturnCaseAdapter != null && dayReturnCaseAdapter.getFirstSelectedItem() != null) {
            return dayReturnCaseAdapter.getFirstSelectedItem().getType();
        }
        return TrusteeShipDayReturnCaseType.ONE;// 日还方案
    }

    private TrusteeShipFullDayType getFullDayType() {
        if (fullDayTypeAdapter != null && fullDayTypeAdapter.getFirstSelectedItem() != null) {
            return fullDayTypeAdapter.getFirstSelectedItem().getType();
        }
        return TrusteeShipFullDayType.FULL_DAY_ONE;// 连日方案
    }

    private TrusteeShipNextDayReturnCaseType getNextDayReturnCaseType() {
        if (nextDayReturnCaseAdapter != null && nextDayReturnCaseAdapter.getFirstSelectedItem() != null) {
            return nextDayReturnCaseAdapter.getFirstSelectedItem().getType();
        }
        return TrusteeShipNextDayReturnCaseType.NEXT_ONE;// 隔日还
    }

    /**
     * Precondition: isInputValid has returned true, because vehicle is dereferenced and the
     * per-day fields are parsed as floats without further checks. Only the fields of the active
     * use type are set.
     */
    private TrusteeShipQuoteParams buildQuoteParams() {
        TrusteeShipQuoteParams params = new TrusteeShipQuoteParams();
        params.setVehicle_cars_gid(vehicle.vehicle_cars_gid);
        // The use type is sent as its type code, and the same getUseType value selects the branch
        // below, so the sent type and the fields filled always agree.
        params.setUse_type(getUseType().getType());
        TrusteeShipUseType useType = getUseType();
        if (useType == TrusteeShipUseType.ONE_WAY) {// 单程
            params.setPassenger_mileage(mEtOneyWayDrive.getText().toString());
            params.setEmpty_driving_mileage(mEtOneywayEmptyDrive.getText().toString());
        } else if (useType == TrusteeShipUseType.DAY_RETURN) {// 日还
            params.setPassenger_mileage(mEtDayReturnDrive.getText().toString());
            params.setEmpty_driving_mileage(mEtDayReturnEmptyDrive.getText().toString());
            // The plan code is sent for every day-return plan. Car time is added only for ONE and
            // TWO, the plans whose panel shows that field.
            params.setOneday_moreway_type(getDayReturnCaseType().getType());// 日还方案
            if (getDayReturnCaseType() != TrusteeShipDayReturnCaseType.THREE) {// 日还方案不为方案3时
                params.setUse_car_time(mEtDayReturnCarTime.getText().toString());
            }
        } else if (useType == TrusteeShipUseType.NEXT_DAY_RETURN) {// 隔日还
            params.setMoreday_moreway_type(getNextDayReturnCaseType().getType());// 隔日方案
            params.setPassenger_mileage(mEtNextDayReturnDrive.getText().toString());
            params.setEmpty_driving_mileage(mEtNextDayReturnEmptyDrive.getText().toString());
            if (getNextDayReturnCaseType() == TrusteeShipNextDayReturnCaseType.NEXT_ONE) {// 隔日方案为方案1时
                // Occupied days are sent only for NEXT_ONE, where the field is visible and
                // required.
                params.setOccupy_car_days(mEtNextDayReturnCarDay.getText().toString());// 隔日方案为方案1时需要传
            }
        } else if (useType == TrusteeShipUseType.FULL_DAY) {// 连日
            params.setMoreday_type(getFullDayType().getType());
            if (getFullDayType() == TrusteeShipFullDayType.FULL_DAY_ONE) {// 方案一
                params.setPassenger_mileage(mEtFullDayOneDayDrive.getText().toString());
                params.setEmpty_driving_mileage(mEtFullDayOneDayEmptyDrive.getText().toString());
                params.setUse_car_time(mEtFullDayOneDayCarTime.getText().toString());
            } else if (getFullDayType() == TrusteeShipFullDayType.FULL_DAY_MORE) {// 方案二
                // Each row becomes a two-element list of passenger then empty mileage. For rows
                // (120, 10) and (80, 5) this builds [[120.0, 10.0], [80.0, 5.0]] before JsonUtils2
                // turns it into the string parameter.
                List<List<Float>> drives = new ArrayList<>();
                for (int i = 0; i < getFullDayCount(); i++) {
                    LinearLayout fullDayView = getFullDayRow(i);
                    if (fullDayView == null)
                        continue;
                    EditText etDrive = fullDayView.findViewById(R.id.et_passenger_mileage);
                    EditText etLicensePlate = fullDayView.findViewById(R.id.et_empty_driving_mileage);
                    List<Float> item = new ArrayList<>();
                    item.add(Float.parseFloat(etDrive.getText().toString()));
                    item.add(Float.parseFloat(etLicensePlate.getText().toString()));
                    drives.add(item);
                }
                // With no rows the mileage parameter is left unset. isInputValid already rejects
                // an empty row list for this plan.
                if (drives.size() != 0) {
                    params.setPassenger_empty_driving_mileage(JsonUtils2.toJson(drives));
                }
            }
        }
        // The date price type and the urgent flag are sent for every use type, outside the
        // per-type branches.
        params.setDate_price_type(getSelectedDatePriceType().getType());// 日期价格类型
        params.setIs_urgent(mScUrgent.isChecked() ? 1 : 0);// 是否急单，1是，0否
        return params;
    }

    /**
     * Checks only that the fields buildQuoteParams will read for the current selections are
     * non-empty. It shows a toast for the first missing one and returns false, so the user sees
     * one message at a time.
     */
    private boolean isInputValid() {
        if (vehicle == null) {
            showToastText("请选择车辆");
            return false;
        }
        TrusteeShipUseType useType = getUseType();
        if (useType == TrusteeShipUseType.ONE_WAY) {// 单程
            if (TextUtils.isEmpty(mEtOneyWayDrive.getText())) {
                showToastText("请输入载客里程");
                return false;
            }
            if (TextUtils.isEmpty(mEtOneywayEmptyDrive.getText())) {
                showToastText("请输入空驶里程");
                return false;
            }
        } else if (useType == TrusteeShipUseType.DAY_RETURN) {// 日还超时
            if (TextUtils.isEmpty(mEtDayReturnDrive.getText())) {
                showToastText("请输入载客里程");
                return false;
            }
            if (TextUtils.isEmpty(mEtDayReturnEmptyDrive.getText())) {
                showToastText("请输入空驶里程");
                return false;
            }
            // Mirrors buildQuoteParams: car time is required for day-return plans ONE and TWO and
            // skipped for THREE.
            if (getDayReturnCaseType() != TrusteeShipDayReturnCaseType.THREE) {// 日还方案不为方案3时
                if (TextUtils.isEmpty(mEtDayReturnCarTime.getText())) {
                    showToastText("请输入用车时长");
                    return false;
                }
            }
        } else if (useType == TrusteeShipUseType.NEXT_DAY_RETURN) {// 超时隔日
            if (TextUtils.isEmpty(mEtNextDayReturnDrive.getText())) {
                showToastText("请输入载客里程");
                return false;
            }
            if (TextUtils.isEmpty(mEtNextDayReturnEmptyDrive.getText())) {
                showToastText("请输入空驶里程");
                return false;
            }
            if (getNextDayReturnCaseType() == TrusteeShipNextDayReturnCaseType.NEXT_ONE) {// 隔日方案为方案1时
                if (TextUtils.isEmpty(mEtNextDayReturnCarDay.getText())) {
                    showToastText("请输入占用天数");
                    return false;
                }
            }
        } else if (useType == TrusteeShipUseType.FULL_DAY) {// 连日
            if (getFullDayType() == TrusteeShipFullDayType.FULL_DAY_ONE) {// 方案一
                if (TextUtils.isEmpty(mEtFullDayOneDayDrive.getText())) {
                    showToastText("请输入载客里程");
                    return false;
                }
                if (TextUtils.isEmpty(mEtFullDayOneDayEmptyDrive.getText())) {
                    showToastText("请输入空驶里程");
                    return false;
                }
                if (TextUtils.isEmpty(mEtFullDayOneDayCarTime.getText())) {
                    showToastText("请输入用车时长");
                    return false;
                }
            } else if (getFullDayType() == TrusteeShipFullDayType.FULL_DAY_MORE) {// 方案二
                // Guards the per-day branch from sending a quote with no day data. The remove
                // icon's rule keeps at least one row while the first row exists.
                if (getFullDayCount() == 0) {
                    showToastText("请添加天数");
                    return false;
                }
                // Every row must have both mileages filled; a single blank field in any row blocks
                // the whole quote.
                for (int i = 0; i < getFullDayCount(); i++) {
                    LinearLayout fullDayView = getFullDayRow(i);
                    if (fullDayView == null)
                        return false;
                    EditText etDrive = fullDayView.findViewById(R.id.et_passenger_mileage);
                    EditText etLicensePlate = fullDayView.findViewById(R.id.et_empty_driving_mileage);
                    if (TextUtils.isEmpty(etDrive.getText())) {
                        showToastText("请输入载客里程");
                        return false;
                    }
                    if (TextUtils.isEmpty(etLicensePlate.getText())) {
                        showToastText("请输入空驶里程");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Defaults to ONE_WAY, the type preselected in initUseTypes, when nothing is selected.
     */
    private TrusteeShipUseType getUseType() {
        if (useTypeAdapter != null && useTypeAdapter.getFirstSelectedItem() != null) {
            return useTypeAdapter.getFirstSelectedItem().getType();
        }
        return TrusteeShipUseType.ONE_WAY;// 单程
    }

    /**
     * A null result keeps any profile already held instead of clearing it.
     */
    private void loadProfile() {
        XbcClient.queryTrusteeShipProfile(new EntityObserver<TrusteeShipProfileEntity>() {
            @Override
            protected void onGot(TrusteeShipProfileEntity result, String msg, int code) {
                if (result != null) {
                    profile = result;
                }
            }
        });
    }

    /**
     * The loading dialog is shown only after validation passes, and onFinished dismisses it after
     * either outcome of the request.
     */
    private void requestQuote() {
        if (isInputValid()) {
            showLoadingDialog();
            TrusteeShipQuoteParams params = buildQuoteParams();
            XbcClient.quotePrice(params, new EntityObserver<TrusteeShipQuotionResultEntity>() {
                @Override
                protected void onGot(TrusteeShipQuotionResultEntity result, String msg, int code) {
                    // A null result shows no dialog; failures are reported separately by the toast
                    // in onFailed.
                    if (result != null) {
                        TrusteeShipResultDialogFragment dialog = TrusteeShipResultDialogFragment.newInstance(result);
                        dialog.show(getSupportFragmentManager(), "TrusteeShipResultDialogFragment");
                    }
                }

                @Override
                protected void onFailed(String msg) {
                    super.onFailed(msg);
                    showToastText(msg);
                }

                @Override
                protected void onFinished() {
                    super.onFinished();
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Request code shared by openAllCarQuote and onActivityResult to recognise the car picker's
     * result.
     */
    private static final int REQ_CASE_VEHICLE = 1000;

    /**
     * Opened from the title bar's end button via onEndClicked, and shows the rules page in the
     * in-app web page screen.
     */
    private void openPriceRules() {
        startActivity(H5PageActivity.newIntent(TrusteeShipSimulationPriceActivity.this,
                ApiUrls.TRUSTEESHIP_PRICE_RULE_URL,
                "报价托管规则"));
    }

    private void openAllCarQuote() {
        startActivityForResult(TrusteeShipAllCarQuoteActivity.createIntent(this), REQ_CASE_VEHICLE);
    }

    /**
     * Builds the label from plate, seat count and model. For plate "A123", 7 seats and model "M"
     * it shows "A123  7座·M", with two spaces after the plate.
     */
    private void showVehicleInfo() {
        mTvVehicle.setText(vehicle.plate_number + "  " + vehicle.seat_number_just + "座·" + vehicle.vehicle_model);
    }


    /**
     * Opens the screen with no vehicle, so the user must pick one through the vehicle label before
     * a quote can be requested.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TrusteeShipSimulationPriceActivity.class);
        return intent;
    }

    /**
     * The entity travels as a serializable extra under EXTRA_VEHICLE and is shown on the vehicle
     * label when the screen starts.
     */
    public static Intent createIntentWithVehicle(Context context, TrusteeShipCarItemEntity entity) {
        Intent intent = new Intent(context, TrusteeShipSimulationPriceActivity.class);
        intent.putExtra(EXTRA_VEHICLE, entity);
        return intent;
    }

}
