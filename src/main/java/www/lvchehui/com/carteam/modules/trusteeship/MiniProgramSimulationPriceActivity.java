/*
 * Lets the user fill in a trip form and ask the server for a simulated price quote. A tile grid
 * picks one of four use types (one way, same-day return, next-day return, full day), and only that
 * type's panel is shown. The same-day, next-day and full-day panels each have their own sub-type
 * grid, which changes which inputs appear and which are required. The seat count comes either from
 * the launching intent or from a car-selection screen, and it must be nonzero before a quote can
 * be requested. A quote request runs validateInput and then buildQuoteParams, which reads only the
 * visible inputs for the chosen type, and the server's result is shown in a dialog fragment.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.app.Activity;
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
import www.lvchehui.com.carteam.tools.JsonUtils2;

/**
 * Screen state lives in the bound views and the five tile adapters; the getters below read the
 * current selection back from those adapters instead of keeping separate selection fields.
 */
public class MiniProgramSimulationPriceActivity extends BaseNormalActivity {

    @BindView(R.id.ll_one_way)
    LinearLayout mLlOneWay;
    @BindView(R.id.et_oney_way_drive)
    EditText mEtOneyWayDrive;
    @BindView(R.id.et_oneyway_empty_drive)
    EditText mEtOneywayEmptyDrive;
    @BindView(R.id.ll_day_return)
    LinearLayout mLlDayReturn;
    @BindView(R.id.et_day_return_drive)
    EditText mEtDayReturnDrive;
    @BindView(R.id.et_day_return_empty_drive)
    EditText mEtDayReturnEmptyDrive;
    @BindView(R.id.et_day_return_car_time)
    EditText mEtDayReturnCarTime;
    @BindView(R.id.tv_hint_day_return_type)
    TextView mTvHintDayReturnType;
    @BindView(R.id.ll_d_day_return_car_time)
    LinearLayout mLlDayReturnCarTime;
    @BindView(R.id.ll_next_day_return)
    LinearLayout mLlNextDayReturn;
    @BindView(R.id.et_next_day_return_car_day)
    EditText mEtNextDayReturnCarDay;
    @BindView(R.id.et_next_day_return_drive)
    EditText mEtNextDayReturnDrive;
    @BindView(R.id.et_next_day_return_empty_drive)
    EditText mEtNextDayReturnEmptyDrive;
    @BindView(R.id.ll_next_day_return_car_day)
    LinearLayout mLlNextDayReturnCarDay;
    @BindView(R.id.ll_full_day)
    LinearLayout mLlFullDay;
    @BindView(R.id.ll_full_day_one_day)
    LinearLayout mLlFullDayOneDay;
    @BindView(R.id.et_full_day_one_day_drive)
    EditText mEtFullDayOneDayDrive;
    @BindView(R.id.et_full_day_one_day_empty_drive)
    EditText mEtFullDayOneDayEmptyDrive;
    @BindView(R.id.et_full_day_one_day_car_time)
    EditText mEtFullDayOneDayCarTime;
    /**
     * Holds the day rows of a multi-day full-day trip; its child count is the number of days, and
     * each child's index is its position in the day list.
     */
    @BindView(R.id.ll_full_day_inflate)
    LinearLayout mLlFullDayInfalte;
    @BindView(R.id.tv_add_day)
    TextView mTvAddDay;
    /**
     * When checked, buildQuoteParams sends is_urgent as 1, otherwise 0.
     */
    @BindView(R.id.sc_urgent)
    SwitchCompat mScUrgent;
    @BindView(R.id.number_of_vehicles)
    TextView mTvVehicle;
    @BindView(R.id.rv_vehicle_types)
    RecyclerView mRvTypesTrusteeTypes;
    /**
     * The selection here decides which of the four panels is visible and which branch
     * validateInput and buildQuoteParams take.
     */
    private TypeItemsListAdapter<TrusteeShipUseTypeItem> useTypeAdapter;
    @BindView(R.id.rv_day_turn_types)
    RecyclerView mRvDayTurnTypes;
    private TypeItemsListAdapter<TrusteeShipDayReturnCaseTypeItem> dayReturnCaseAdapter;
    @BindView(R.id.rv_next_day_turn_types)
    RecyclerView mRvNextDayTurnTypes;
    private TypeItemsListAdapter<TrusteeShipNextDayReturnCaseTypeItem> nextDayReturnCaseAdapter;
    @BindView(R.id.rv_price_types)
    RecyclerView mRvPriceTypes;
    private TypeItemsListAdapter<TrusteeShipDatePriceTypeItem> datePriceAdapter;
    @BindView(R.id.rv_full_day_type)
    RecyclerView mRvFullDayType;
    private TypeItemsListAdapter<TrusteeShipFullDayTypeItem> fullDayTypeAdapter;
    @BindView(R.id.ll_bg_day_return)
    LinearLayout mLlBgDayReturn;
    @BindView(R.id.ll_bg_next_day_return)
    LinearLayout mLlBgNextDayReturn;
    @BindView(R.id.tv_hint_next_day_return_type_one)
    TextView mTvHintNextDayReturnTypeOne;
    @BindView(R.id.tv_hint_next_day_return_type)
    TextView mTvHintNextDayReturnType;

    /**
     * Seats of the chosen vehicle; 0 means none is chosen yet, which validateInput rejects with a
     * toast. It is set from the launch intent or from the car-selection result.
     */
    private int seatCount;

    /**
     * Both buttons start the same validate-then-request flow in requestQuote.
     */
    @OnClick({R.id.btn_start, R.id.btnOK, R.id.tv_add_day, R.id.number_of_vehicles})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id, and ids without a case do nothing. The tvTips case
        // shows a hint saying that, when the option is ticked, the quoted amount is multiplied by
        // the user's urgent-order multiple.
        switch (view.getId()) {
            case R.id.bt_save:
            case R.id.add_cupouns:
                requestQuote();
                break;
            case R.id.tv_add_day:
                addFullDayItem();
                break;
            case R.id.tvTips:
                showAlertDialog("勾选后，报价金额会乘于您设置的“急单出价倍数”");
                break;
            case R.id.tv_vehicle:
                startCarSelect();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mini_program_simulation_price;
    }

    @Override
    protected String getEndTitle() {
        return "报价规则";
    }

    @Override
    protected String getDefaultTitle() {
        return "报价预览";
    }

    /**
     * Builds all five tile grids, each with its panel synced to its default selection. It then
     * adds two day rows, so the multi-day list starts with days 1 and 2, and the first row gets no
     * remove button.
     */
    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        initUseTypes();
        initDayReturnCaseTypes();
        initNextDayReturnCaseTypes();
        initFullDayTypes();
        initDatePriceTypes();
        addFullDayItem();
        addFullDayItem();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A missing extra yields 0, which leaves the vehicle label unchanged and keeps validation
        // failing until a car is picked.
        seatCount = getIntent().getIntExtra("EXTRA_VEHICLE", 0);
        if (seatCount != 0) {
            updateVehicleText();
        }
    }

    /**
     * Opens the screen with no vehicle, so the user must pick one through car selection before
     * quoting.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MiniProgramSimulationPriceActivity.class);
    }

    /**
     * The seats value is read back in initViews under the same EXTRA_VEHICLE key; passing 0
     * behaves like newIntent.
     */
    public static Intent newIntentWithVehicle(Context context, int seats) {
        Intent intent = new Intent(context, MiniProgramSimulationPriceActivity.class);
        intent.putExtra("EXTRA_VEHICLE", seats);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1000, the code startCarSelect uses, with a
        // nonzero seat number replaces seatCount; a cancelled pick keeps the previous vehicle.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000 && MiniProgramCarSelectActivity.getSeatNumber(data) != 0) {
            seatCount = MiniProgramCarSelectActivity.getSeatNumber(data);
            updateVehicleText();
        }
    }

    private void startCarSelect() {
        startActivityForResult(MiniProgramCarSelectActivity.createIntent(this), 1000);
    }

    private void initUseTypes() {
        // The click callback may pass a null item, which updateUseTypeVisibility ignores. The
        // explicit call below syncs the panels to the ONE_WAY default before any tap, matching the
        // fallback in getUseType.
        useTypeAdapter = new TypeItemsListAdapter<>(TrusteeShipUseTypeItem.items(TrusteeShipUseType.ONE_WAY.getType()), R.layout.item_trustee_ship_use_type, (position, item) -> updateUseTypeVisibility(item == null ? null : item.getType()));
        mRvTypesTrusteeTypes.setLayoutManager(new GridLayoutManager(this, 4));
        mRvTypesTrusteeTypes.setAdapter(useTypeAdapter);
        updateUseTypeVisibility(TrusteeShipUseType.ONE_WAY);
    }

    /**
     * Leaves exactly one of the four panels visible; its inputs are the only ones validateInput
     * and buildQuoteParams read for that type.
     */
    private void updateUseTypeVisibility(TrusteeShipUseType type) {
        if (type == null) return;
        switch (type) {
            case ONE_WAY:
                mLlOneWay.setVisibility(View.VISIBLE);
                mLlDayReturn.setVisibility(View.GONE);
                mLlNextDayReturn.setVisibility(View.GONE);
                mLlFullDay.setVisibility(View.GONE);
                break;
            case DAY_RETURN:
                mLlOneWay.setVisibility(View.GONE);
                mLlDayReturn.setVisibility(View.VISIBLE);
                mLlNextDayReturn.setVisibility(View.GONE);
                mLlFullDay.setVisibility(View.GONE);
                break;
            case NEXT_DAY_RETURN:
                mLlOneWay.setVisibility(View.GONE);
                mLlDayReturn.setVisibility(View.GONE);
                mLlNextDayReturn.setVisibility(View.VISIBLE);
                mLlFullDay.setVisibility(View.GONE);
                break;
            case FULL_DAY:
                mLlOneWay.setVisibility(View.GONE);
                mLlDayReturn.setVisibility(View.GONE);
                mLlNextDayReturn.setVisibility(View.GONE);
                mLlFullDay.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initDayReturnCaseTypes() {
        dayReturnCaseAdapter = new TypeItemsListAdapter<>(TrusteeShipDayReturnCaseTypeItem.items(TrusteeShipDayReturnCaseType.ONE.getType()), R.layout.item_trustee_ship_day_return_case_type, (position, item) -> updateDayReturnCaseView(item == null ? null : item.getType()));
        // Three tiles per row; ONE is the starting plan and also the fallback in
        // getDayReturnCaseType.
        mRvDayTurnTypes.setLayoutManager(new GridLayoutManager(this, 3));
        mRvDayTurnTypes.setAdapter(dayReturnCaseAdapter);
        updateDayReturnCaseView(TrusteeShipDayReturnCaseType.ONE);
    }

    /**
     * Per the hint texts, plans 1 and 2 include 50 km with 5 hours and 100 km with 10 hours, so
     * the use-time row is shown. Plan 3 includes 50 km with no overtime charge, so its use-time
     * row is hidden and is also skipped by validateInput and buildQuoteParams.
     */
    private void updateDayReturnCaseView(TrusteeShipDayReturnCaseType type) {
        if (type == null) return;
        switch (type) {
            case ONE:
                mLlBgDayReturn.setBackgroundResource(R.drawable.shape_all_corner_light_red);
                mTvHintDayReturnType.setText("方案1（起步价包含50公里，5小时用车时长）");
                mLlDayReturnCarTime.setVisibility(View.VISIBLE);
                break;
            case TWO:
                mLlBgDayReturn.setBackgroundResource(R.drawable.shape_all_corner_light_red);
                mTvHintDayReturnType.setText("方案2（起步价包含100公里，10小时用车时长）");
                mLlDayReturnCarTime.setVisibility(View.VISIBLE);
                break;
            case THREE:
                mLlBgDayReturn.setBackgroundResource(R.drawable.shape_all_corner_light_orange);
                mTvHintDayReturnType.setText("方案3（起步价包含50公里，不计算超时费用）");
                mLlDayReturnCarTime.setVisibility(View.GONE);
                break;
        }
    }

    private void initNextDayReturnCaseTypes() {
        nextDayReturnCaseAdapter = new TypeItemsListAdapter<>(TrusteeShipNextDayReturnCaseTypeItem.items(TrusteeShipNextDayReturnCaseType.NEXT_ONE.getType()), R.layout.item_trustee_ship_day_return_case_type, (position, item) -> updateNextDayReturnCaseView(item == null ? null : item.getType()));
        // Two tiles per row; NEXT_ONE is the starting plan and also the fallback in
        // getNextDayReturnCaseType.
        mRvNextDayTurnTypes.setLayoutManager(new GridLayoutManager(this, 2));
        mRvNextDayTurnTypes.setAdapter(nextDayReturnCaseAdapter);
        updateNextDayReturnCaseView(TrusteeShipNextDayReturnCaseType.NEXT_ONE);
    }

    /**
     * Plan 1 (100 km included) shows the occupied-days row and its extra hint. Plan 2 (50 km)
     * hides both, and the occupied-days value is then neither required nor sent.
     */
    private void updateNextDayReturnCaseView(TrusteeShipNextDayReturnCaseType type) {
        if (type == null) return;
        switch (type) {
            case NEXT_ONE:
                mLlBgNextDayReturn.setBackgroundResource(R.drawable.shape_all_corner_light_red);
                mTvHintNextDayReturnType.setText("方案1（起步价包含100公里）");
                mLlNextDayReturnCarDay.setVisibility(View.VISIBLE);
                mTvHintNextDayReturnTypeOne.setVisibility(View.VISIBLE);
                break;
            case NEXT_TWO:
                mLlBgNextDayReturn.setBackgroundResource(R.drawable.shape_all_corner_light_orange);
                mTvHintNextDayReturnType.setText("方案2（起步价包含50公里）");
                mLlNextDayReturnCarDay.setVisibility(View.GONE);
                mTvHintNextDayReturnTypeOne.setVisibility(View.GONE);
                break;
        }
    }

    private void initFullDayTypes() {
        fullDayTypeAdapter = new TypeItemsListAdapter<>(TrusteeShipFullDayTypeItem.items(TrusteeShipFullDayType.FULL_DAY_ONE.getType()), R.layout.item_trustee_ship_common_type, (position, item) -> updateFullDayTypeView(item == null ? null : item.getType()));
        mRvFullDayType.setLayoutManager(new GridLayoutManager(this, 2));
        mRvFullDayType.setAdapter(fullDayTypeAdapter);
        updateFullDayTypeView(TrusteeShipFullDayType.FULL_DAY_ONE);
    }

    /**
     * The single-day variant shows the drive, empty-drive and use-time inputs; the multi-day
     * variant shows the list of day rows built by addFullDayItem instead.
     */
    private void updateFullDayTypeView(TrusteeShipFullDayType type) {
        if (type == null) return;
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

    @BindView(R.id.ll_fll_day_morday)
    LinearLayout mLlFullDayMoreday;
    /**
     * Inflates one day row without attaching it and then appends it to the container, so its index
     * equals the count taken before addView. For example, with two rows present the new row is
     * labelled 3 and gets a remove button; only a row added to an empty container hides its remove
     * button.
     */
    private void addFullDayItem() { //添加多天用车
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LinearLayout fullDayItem = (LinearLayout) layoutInflater.inflate(R.layout.include_full_day_inflate, mLlFullDayInfalte, false).findViewById(R.id.ll_full_day_item);
        TextView dayText = fullDayItem.findViewById(R.id.tv_number_of_days);
        ImageView removeBtn = fullDayItem.findViewById(R.id.btn_remove);
        EditText startDrive = fullDayItem.findViewById(R.id.et_full_day_start_drive);
        EditText emptyDrive = fullDayItem.findViewById(R.id.et_full_day_empty_drive);
        // The label number is the count plus one, read before the row is added, so the first row
        // shows 1.
        dayText.setText("\u7b2c" + (getFullDayCount() + 1) + "\u5929");
        removeBtn.setVisibility(getFullDayCount() == 0 ? View.GONE : View.VISIBLE);
        // The listener captures this row instance, so removal looks up the row's current index
        // even after earlier rows have been removed.
        removeBtn.setOnClickListener(view -> {
            removeFullDayLayout(mLlFullDayInfalte, fullDayItem);
        });
        mLlFullDayInfalte.addView(fullDayItem);
    }

    private void removeFullDayLayout(LinearLayout llOueDayItem, LinearLayout childAt) { //删除多天用车
        // The position is looked up at click time, because removing earlier rows shifts later
        // indexes.
        int childIndex = llOueDayItem.indexOfChild(childAt);
        if (childIndex < getFullDayCount()) {
            llOueDayItem.removeViewAt(childIndex);
        }
    }

    /**
     * Returns null for an index at or past the end. Callers treat null as no row: validateInput
     * fails and buildQuoteParams skips it.
     */
    private LinearLayout getFullDayLayout(int index) { //获取多天用车item
        if (index < mLlFullDayInfalte.getChildCount()) {
            return (LinearLayout) mLlFullDayInfalte.getChildAt(index);
        } else {
            return null;
        }
    }

    /**
     * Each child of the container is one day, so this count is also the zero-based index the next
     * added row will get.
     */
    private int getFullDayCount() { //天数
        return mLlFullDayInfalte.getChildCount();
    }

    /**
     * Falls back to ONE_WAY when the adapter is not built yet or nothing is selected, matching the
     * panel shown at start.
     */
    private TrusteeShipUseType getUseType() {
        if (useTypeAdapter != null && useTypeAdapter.getFirstSelectedItem() != null) {
            return useTypeAdapter.getFirstSelectedItem().getType();
        } else {
            return TrusteeShipUseType.ONE_WAY;
        }
    }

    /**
     * Uses the same fallback pattern as getUseType, with ONE as the default plan.
     */
    private TrusteeShipDayReturnCaseType getDayReturnCaseType() {
        if (dayReturnCaseAdapter != null && dayReturnCaseAdapter.getFirstSelectedItem() != null) {
            return dayReturnCaseAdapter.getFirstSelectedItem().getType();
        } else {
            return TrusteeShipDayReturnCaseType.ONE;
        }
    }

    /**
     * Uses the same fallback pattern, with NEXT_ONE as the default plan.
     */
    private TrusteeShipNextDayReturnCaseType getNextDayReturnCaseType() {
        if (nextDayReturnCaseAdapter != null && nextDayReturnCaseAdapter.getFirstSelectedItem() != null) {
            return nextDayReturnCaseAdapter.getFirstSelectedItem().getType();
        } else {
            return TrusteeShipNextDayReturnCaseType.NEXT_ONE;
        }
    }

    /**
     * Uses the same fallback pattern, with the single-day variant as the default.
     */
    private TrusteeShipFullDayType getFullDayType() {
        if (fullDayTypeAdapter != null && fullDayTypeAdapter.getFirstSelectedItem() != null) {
            return fullDayTypeAdapter.getFirstSelectedItem().getType();
        } else {
            return TrusteeShipFullDayType.FULL_DAY_ONE;
        }
    }

    /**
     * Checks only that required fields are non-empty, in screen order, and stops at the first gap
     * with a toast naming it; it does not check that values are numeric. Example: DAY_RETURN with
     * plan THREE and both mileages filled passes even when the use-time field is empty, because
     * that row is hidden for plan THREE.
     */
    private boolean validateInput() {
        // The vehicle check comes first, so an unpicked car is reported before any empty mileage
        // field.
        if (seatCount == 0) {
            showToastText("请选择车辆");
            return false;
        }
        TrusteeShipUseType useType = getUseType();
        if (useType == TrusteeShipUseType.ONE_WAY) {
            if (TextUtils.isEmpty(mEtOneyWayDrive.getText())) {
                showToastText("请输入载客里程");
                return false;
            } else if (TextUtils.isEmpty(mEtOneywayEmptyDrive.getText())) {
                showToastText("请输入空驶里程");
                return false;
            }
        } else if (useType == TrusteeShipUseType.DAY_RETURN) {
            if (TextUtils.isEmpty(mEtDayReturnDrive.getText())) {
                showToastText("请输入载客里程");
                return false;
            } else if (TextUtils.isEmpty(mEtDayReturnEmptyDrive.getText())) {
                showToastText("请输入空驶里程");
                return false;
            } else if (getDayReturnCaseType() != TrusteeShipDayReturnCaseType.THREE && TextUtils.isEmpty(mEtDayReturnCarTime.getText())) {
                showToastText("请输入用车时长");
                return false;
            }
        } else if (useType == TrusteeShipUseType.NEXT_DAY_RETURN) {
            if (TextUtils.isEmpty(mEtNextDayReturnDrive.getText())) {
                showToastText("请输入载客里程");
                return false;
            } else if (TextUtils.isEmpty(mEtNextDayReturnEmptyDrive.getText())) {
                showToastText("请输入空驶里程");
                return false;
            } else if (getNextDayReturnCaseType() == TrusteeShipNextDayReturnCaseType.NEXT_ONE && TextUtils.isEmpty(mEtNextDayReturnCarDay.getText())) {
                showToastText("请输入占用天数");
                return false;
            }
        } else if (useType == TrusteeShipUseType.FULL_DAY) {
            if (getFullDayType() == TrusteeShipFullDayType.FULL_DAY_ONE) {
                if (TextUtils.isEmpty(mEtFullDayOneDayDrive.getText())) {
                    showToastText("请输入载客里程");
                    return false;
                } else if (TextUtils.isEmpty(mEtFullDayOneDayEmptyDrive.getText())) {
                    showToastText("请输入空驶里程");
                    return false;
                } else if (TextUtils.isEmpty(mEtFullDayOneDayCarTime.getText())) {
                    showToastText("请输入用车时长");
                    return false;
                }
            } else if (getFullDayType() == TrusteeShipFullDayType.FULL_DAY_MORE) {
                // Multi-day needs at least one row and then both mileages in every row; a missing
                // row view fails without a toast.
                if (getFullDayCount() == 0) {
                    showToastText("请添加天数");
                    return false;
                }
                for (int index = 0; index < getFullDayCount(); index++) {
                    LinearLayout day = getFullDayLayout(index);
                    if (day == null) {
                        return false;
                    }
                    EditText etStartDrive = day.findViewById(R.id.et_full_day_start_drive);
                    EditText etEmptyDrive = day.findViewById(R.id.et_full_day_empty_drive);
                    if (TextUtils.isEmpty(etStartDrive.getText())) {
                        showToastText("请输入载客里程");
                        return false;
                    } else if (TextUtils.isEmpty(etEmptyDrive.getText())) {
                        showToastText("请输入空驶里程");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Expects validateInput to have passed, since it copies field text as entered. Only the fields
     * that belong to the selected use type and plan are set, so inputs in hidden panels are never
     * sent.
     */
    private MiniProgramQuoteParams buildQuoteParams() {
        MiniProgramQuoteParams params = new MiniProgramQuoteParams();
        params.setSeat_number_just(seatCount); // 座位
        params.setUse_type(getUseType().getType()); // 用车类型
        // 参数
        TrusteeShipUseType useType = getUseType();
        if (useType == TrusteeShipUseType.ONE_WAY) {
            params.setPassenger_mileage(mEtOneyWayDrive.getText().toString()); // 载客里程
            params.setEmpty_driving_mileage(mEtOneywayEmptyDrive.getText().toString()); // 空驶里程
        } else if (useType == TrusteeShipUseType.DAY_RETURN) {
            params.setPassenger_mileage(mEtDayReturnDrive.getText().toString());
            params.setEmpty_driving_mileage(mEtDayReturnEmptyDrive.getText().toString());
            params.setOneday_moreway_type(getDayReturnCaseType().getType());
            // Plan THREE has no use-time input, so use_car_time stays unset.
            if (getDayReturnCaseType() != TrusteeShipDayReturnCaseType.THREE) {
                params.setUse_car_time(mEtDayReturnCarTime.getText().toString());
            }
        } else if (useType == TrusteeShipUseType.NEXT_DAY_RETURN) {
            params.setMoreday_moreway_type(getNextDayReturnCaseType().getType());
            params.setPassenger_mileage(mEtNextDayReturnDrive.getText().toString());
            params.setEmpty_driving_mileage(mEtNextDayReturnEmptyDrive.getText().toString());
            // Occupied days apply only to plan NEXT_ONE.
            if (getNextDayReturnCaseType() == TrusteeShipNextDayReturnCaseType.NEXT_ONE) {
                params.setOccupy_car_days(mEtNextDayReturnCarDay.getText().toString());
            }
        } else if (useType == TrusteeShipUseType.FULL_DAY) {
            params.setMoreday_type(getFullDayType().getType());
            if (getFullDayType() == TrusteeShipFullDayType.FULL_DAY_ONE) {
                params.setPassenger_mileage(mEtFullDayOneDayDrive.getText().toString());
                params.setEmpty_driving_mileage(mEtFullDayOneDayEmptyDrive.getText().toString());
                params.setUse_car_time(mEtFullDayOneDayCarTime.getText().toString());
            } else if (getFullDayType() == TrusteeShipFullDayType.FULL_DAY_MORE) {
                // Builds one [passenger mileage, empty mileage] pair per day row, in row order.
                // Example: rows with 120/30 and 80/10 give [[120.0, 30.0], [80.0, 10.0]] before
                // JSON conversion. Float.parseFloat throws NumberFormatException on text that is
                // not a number, so each row must hold numeric text.
                List<List<Float>> jullDayList = new ArrayList<>();
                for (int index = 0; index < getFullDayCount(); index++) {
                    LinearLayout day = getFullDayLayout(index);
                    if (day == null) continue;
                    EditText etStartDrive = day.findViewById(R.id.et_full_day_start_drive);
                    EditText etEmptyDrive = day.findViewById(R.id.et_full_day_empty_drive);
                    List<Float> dayList = new ArrayList<>();
                    dayList.add(Float.parseFloat(etStartDrive.getText().toString()));
                    dayList.add(Float.parseFloat(etEmptyDrive.getText().toString()));
                    jullDayList.add(dayList);
                }
                // With no rows, the combined mileage field is left unset.
                if (jullDayList.size() != 0) {
                    params.setPassenger_empty_driving_mileage(JsonUtils2.toJson(jullDayList)); // 多天用车时
                }
            }
        }
        // The date type and the urgent flag are set for every use type.
        params.setDate_price_type(getDatePriceType().getType()); //日期性质
        params.setIs_urgent(mScUrgent.isChecked() ? 1 : 0);
        return params;
    }

    private void initDatePriceTypes() {
        // Four tiles per row; WEEKEND_PRICE is the starting choice and matches the fallback in
        // getDatePriceType, which buildQuoteParams reads.
        datePriceAdapter = new TypeItemsListAdapter<>(TrusteeShipDatePriceTypeItem.items(TrusteeShipDatePriceType.WEEKEND_PRICE.getType()), R.layout.item_trustee_ship_common_type, (position, item) -> onDatePriceTypeSelected(item == null ? null : item.getType()));
        mRvPriceTypes.setLayoutManager(new GridLayoutManager(this, 4));
        mRvPriceTypes.setAdapter(datePriceAdapter);
        onDatePriceTypeSelected(TrusteeShipDatePriceType.WEEKEND_PRICE);
    }

    private void onDatePriceTypeSelected(TrusteeShipDatePriceType type) {

    }

    private TrusteeShipDatePriceType getDatePriceType() {
        if (datePriceAdapter != null && datePriceAdapter.getFirstSelectedItem() != null) {
            return datePriceAdapter.getFirstSelectedItem().getType();
        } else {
            return TrusteeShipDatePriceType.WEEKEND_PRICE;
        }
    }

    /**
     * Puts seatCount into both the seat part and the passenger part of the label, so a seven-seat
     * car shows 7 twice.
     */
    private void updateVehicleText() {
        mTvVehicle.setText(seatCount + "\u5ea7 （乘客 " + seatCount + " 人）");
    }

    /**
     * When validation fails, nothing is sent and no loading dialog appears; otherwise the dialog
     * opened here is closed in onFinished.
     */
    private void requestQuote() {
        if (!validateInput()) return;
        showLoadingDialog();
        MiniProgramQuoteParams params = buildQuoteParams();
        XbcClient.quotePrice(params, new EntityObserver<TrusteeShipQuotionResultEntity>() {
            @Override
            protected void onGot(TrusteeShipQuotionResultEntity entity, String allResponseMessage, int code) {
                // A null entity shows nothing; a non-null one opens the result dialog, tagged with
                // its class name.
                if (entity != null) {
                    TrusteeShipResultDialogFragment
                        .newInstance(entity)
                        .show(getSupportFragmentManager(), "TrusteeShipResultDialogFragment");
                }
            }

            @Override
            protected void onFailed(String message) {
                // Shows the failure message as a toast after the base handling has run.
                super.onFailed(message);
                showToastText(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                // Closes the loading dialog opened in requestQuote before the call.
                dismissLoadingDialog();
            }
        });
    }
}
