/*
 * Builds and submits a route quote for a demand: it loads the demand from the server, shows its
 * trip details and fee options, and manages a list of car rows, each with a price. Demand gids
 * come from the fragment arguments, and an empty quote gid means a new quote. For an existing
 * quote the demand load is followed by a quote load and then the list of quoted cars. Each car row
 * lives as a child of mLlCars, and its tag holds its CarQuoteEntity, so the views themselves are
 * the car state. Tapping a row's name records its index in carIndex, and any car later received
 * over EventBus is written into that row. Submitting validates the rows, end time and agreement,
 * then sends fee flags and a JSON array of cars and returns to the orders manager.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.entity.DemandDetailOthersEntity;
import www.lvchehui.com.carteam.entity.FeesDetailEntity;
import www.lvchehui.com.carteam.entity.QuoteOthersDetailEntity;
import www.lvchehui.com.carteam.entity.item.FeeItem;
import www.lvchehui.com.carteam.entity.item.FeeType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.CarsUnQuoteListActivity;
import www.lvchehui.com.carteam.modules.order.FeesListAdapter;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.modules.order.OrdersManagerActivity;
import www.lvchehui.com.carteam.request.CarOnlineParam;
import www.lvchehui.com.carteam.request.CarQuoteParam;
import www.lvchehui.com.carteam.request.QuoteSubmitOthersParams;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * 线路报价
 */

public class RouteQuoteFragment extends SimpleFragment {

    private static final String TAG = RouteQuoteFragment.class.getSimpleName();

    // ************************************* * View Start * *****************************************

    @BindView(R.id.tv_beginAreaDes)
    TextView mTvBeginAreaDes;

    @BindView(R.id.tv_includeFeesDes)
    TextView mTvIncludeFeesDes;

    @BindView(R.id.tv_NotIncludeFeesDes)
    TextView mTvNotIncludeFeesDes;

    @BindView(R.id.tv_quoteCarsCount)
    TextView mTvQuoteCarsCount;

    @BindView(R.id.rv_fees)
    RecyclerView mRvFees;

    @BindView(R.id.ll_isDayPay)
    LinearLayout mLlIsDayPay;

    @BindView(R.id.ll_isRoutePay)
    LinearLayout mLlIsRoutePay;

    /**
     * Container of car rows: every child is one inflated row, and its tag is the row's
     * CarQuoteEntity, or null while the row is still blank.
     */
    @BindView(R.id.ll_cars)
    LinearLayout mLlCars;

    @BindView(R.id.tv_includeFeesTitle)
    TextView mTvIncludeFeesTitle;

    @BindView(R.id.tv_orderDes)
    TextView mTvOrderDes;

    @BindView(R.id.tv_orderTitle)
    TextView mTvOrderTitle;

    // 包车方式
    @BindView(R.id.btn_useType)
    Button mBtnUseType;

    // 按天结算
    @BindView(R.id.switch_dailyPay)
    SwitchCompat mSwitchDailyPay;

    // 按趟结算
    @BindView(R.id.switch_routePay)
    SwitchCompat mSwitchRoutePay;

    // 报价截止时间
    @BindView(R.id.tv_requestEndTime)
    TextView mTvRequestEndTime;

    @BindView(R.id.tv_requestEndTimeHint)
    TextView mTvRequestEndTimeHint;

    @BindView(R.id.tv_xbcAgreement)
    TextView mTvXbcAgreement;

    @BindView(R.id.btn_mark)
    Button mBtnMark;

    @BindView(R.id.cb_acceptXbcAgreement)
    CheckBox mCbAcceptXbcAgreement;

    // ************************************* * View End * *******************************************

    // 当前点击车辆的索引
    private int carIndex;

    // 下架天数
    private int offlineDays;

    /**
     * These three gids are read from the fragment arguments in initEventAndData; an empty
     * quoteOtherGid makes isNewQuote true.
     */
    private String demandDealGid;
    private String demandGid;
    private String quoteOtherGid;
    /**
     * Created in initFeeViews once the demand loads; buildSubmitParams reads the current fee
     * selection from it.
     */
    private FeesListAdapter feesAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_quote;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTvIncludeFeesTitle.setText(R.string.fees_included);

        // isNewQuote depends on quoteOtherGid, which only initEventAndData assigns.
        mBtnMark.setText(isNewQuote() ? R.string.reconfirm : R.string.mark);

        // demandGid is only assigned in initEventAndData; if it is still empty here, queryDemand
        // just logs and returns without loading anything.
        queryDemand(demandGid);
    }

    @Override
    protected void initEventAndData() {

        super.initEventAndData();

        Bundle args = getArguments();
        demandDealGid = args.getString("arg_demand_deal_gid");
        demandGid = args.getString("arg_demand_gid");
        quoteOtherGid = args.getString("arg_quote_other_gid");
        // Registration pairs with the unregister in onDestroyView; it is what lets onCarReceived
        // get cars from the selection screen.
        EventBus.getDefault().register(this);
    }

    /**
     * Puts a car into the row at carIndex unless any row already holds the same cars_gid, in which
     * case only a toast is shown.
     */
    @Subscribe
    public void onCarReceived(CarQuoteEntity car) {


        LogUtils.logDebug(TAG, "onCarReceived: " + car);

        if (isCarExist(car.cars_gid)) {

            showToast("车辆已存在");
            return;
        }

        // getCurrentCarView returns null if carIndex is out of range, and updateCarView then logs
        // and does nothing.
        LinearLayout ll_car = getCurrentCarView();
        updateCarView(ll_car, car);
        // Recounted after every change, because the count covers only rows whose tag holds a car.
        updateQuoteCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.layout_daily_pay, R.id.layout_route_pay, R.id.tv_request_end_time, R.id.tv_xbc_agreement, R.id
            .btn_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_daily_pay:
                // Adds another row with its clear icon visible, so the new row can be removed
                // again.
                addCarView(false);
                break;

            case R.id.layout_route_pay:
                // Goes through a confirmation dialog that, if accepted, clears all cars and leaves
                // the screen.
                showCancelDialog();
                break;

            case R.id.tv_request_end_time:
                showEndTimePicker();
                break;

            case R.id.tv_xbc_agreement:
                openAgreement();
                break;

            case R.id.btn_mark:
                submitData();
                break;
        }
    }

    private void queryDemand(String demandOtherGid) {

        if (TextUtils.isEmpty(demandOtherGid)) {
            LogUtils.logDebug(TAG, "queryDemand: demandOtherGid = null");
            return;
        }

        LogUtils.logDebug(TAG, "queryDemand: demandOtherGid = " + demandOtherGid);

        showProgressDialog();

        XbcClient.demandOthersQuery(demandOtherGid, new EntityObserver<DemandDetailOthersEntity>() {
            @Override
            protected void onGot(DemandDetailOthersEntity entity, String message, int code) {

                if (null != entity) {
                    // The order matters: initDemandView sets offlineDays and initFeeViews creates
                    // feesAdapter before any car rows exist.
                    initDemandView(entity);
                    initFeeViews(entity);
                    initQuoteView(entity);

                    if (isNewQuote()) {
                        // A new quote starts with exactly one blank row; an existing one loads its
                        // quote and then its cars.
                        fillCars(null);
                    } else {
                        queryQuoteOthers(quoteOtherGid);
                    }
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);

                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }
        });
    }

    private void queryQuoteOthers(String quoteOtherGid) {

        if (TextUtils.isEmpty(quoteOtherGid)) {
            LogUtils.logDebug(TAG, "queryQuoteOthers: quoteOtherGid = null");
            return;
        }

        LogUtils.logDebug(TAG, "queryQuoteOthers: quoteOtherGid = " + quoteOtherGid);

        showProgressDialog();

        XbcClient.quoteOthersQuery(quoteOtherGid, new EntityObserver<QuoteOthersDetailEntity>() {
            @Override
            protected void onGot(QuoteOthersDetailEntity entity, String message, int code) {

                if (null != entity) {
                    updateQuoteView(entity);
                    loadCarsList();
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);

                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }
        });
    }

    private void loadCarsList() {
        showProgressDialog();

        // On failure the list falls back to one blank row via fillCars(null), so the screen never
        // ends up with no rows.
        XbcClient.quoteCarsListOthers(demandGid, null, new EntitiesObserver<CarQuoteEntity>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                fillCars(null);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }

            @Override
            protected void onGot(List<CarQuoteEntity> entities, String message, int code) {
                fillCars(entities);
            }
        });
    }

    private LinearLayout getCurrentCarView() {
        return getCarView(carIndex);
    }

    /**
     * Checks run in order (cars, then end time, then agreement), and the first failure shows its
     * own hint and stops the rest.
     */
    private boolean validateInput() {

        if (!checkCars()) {
            return false;
        }

        if (TextUtils.isEmpty(mTvRequestEndTime.getText())) {

            showWarmHint(R.string.hint_input_end_time);
            return false;
        }

        if (!mCbAcceptXbcAgreement.isChecked()) {

            showWarmHintDialog("请确认阅读并接受《享包车服务协议》");
            return false;
        }

        return true;
    }

    private void gotoOrdersManager() {

        Intent intent = OrdersManagerActivity.newIntent(getActivity());
        // Goes back to an existing orders manager with CLEAR_TOP, and finishing the host activity
        // drops this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    private void gotoSelectCar() {
        LogUtils.logDebug(TAG, "gotoSelectCar: index = " + carIndex);

        // Passes the gids of every row that already holds a car; carIndex was set by the tap that
        // led here.
        Intent intent = CarsUnQuoteListActivity.createIntent(getActivity(), demandGid,
                getSelectedCarGids());
        startActivity(intent);
    }

    private void clearAllCars() {

        // 先取出车辆数据，清空视图后就取不到了
        List<CarQuoteEntity> entities = getCarEntities();
        if (isNewQuote()) {
            gotoOrdersManager();
            return;
        }

        if (null == entities || 0 == entities.size()) {
            gotoOrdersManager();
            return;
        }

        ArrayList<CarOnlineParam> list = new ArrayList<>();
        for (CarQuoteEntity car : entities) {

            // Only cars that already carry a quotation gid are sent offline; blank or freshly
            // picked rows need no server change.
            if (isQuoted(car)) {
                list.add(new CarOnlineParam(car.cars_gid, 2, true));
            }
        }

        showProgressDialog();
        XbcClient.quoteCarsOthersOffLine(demandGid, null, list, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object entity, String message, int code) {
                // Rows are removed only after the server accepts; on failure the rows stay and a
                // toast shows the message.
                mLlCars.removeAllViews();
                updateQuoteCount();
                postEvent(EventType.ROUTE_QUOTE_CLEAR);
                gotoOrdersManager();
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();

                dismissProgressDialog();
            }
        });

    }

    /**
     * Collects the tagged entities in row order and skips blank rows; with three rows whose middle
     * one is blank, the result has two cars.
     */
    private List<CarQuoteEntity> getCarEntities() {

        List<CarQuoteEntity> list = new ArrayList<>();
        int count = getCarViewCount();
        if (0 == count) {
            return list;
        }

        for (int i = 0; i < count; i++) {
            CarQuoteEntity car = getCarEntity(i);
            if (null != car) {
                list.add(car);
            }
        }

        return list;
    }


    private void submitData() {

        if (!validateInput()) {
            return;
        }

        LogUtils.logDebug(TAG, "submitData: " + buildSubmitParams());
        showProgressDialog();

        // isNewQuote is passed along with the params, and the success branch posts ADD or EDIT on
        // the same test.
        XbcClient.quoteSubmitOthers(buildSubmitParams(), isNewQuote(), new EntityObserver<Object>() {
            @Override
            protected void onGot(Object entity, String message, int code) {
                if (isNewQuote()) {
                    postEvent(EventType.ROUTE_QUOTE_ADD);
                } else {
                    postEvent(EventType.ROUTE_QUOTE_EDIT);
                }
                gotoOrdersManager();
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }
        });
    }

    /**
     * An empty gid never counts as a duplicate; otherwise each tagged row's cars_gid is compared
     * with TextUtils.equals.
     */
    private boolean isCarExist(String carGid) {

        if (TextUtils.isEmpty(carGid)) {
            LogUtils.logDebug(TAG, "isCarExist: carGid 为空");
            return false;
        }

        List<CarQuoteEntity> entities = getCarEntities();
        if (null == entities || 0 == entities.size()) {
            LogUtils.logDebug(TAG, "isCarExist: entities 为空");
            return false;
        }

        for (CarQuoteEntity entity : entities) {

            if (TextUtils.equals(entity.cars_gid, carGid)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Counts row views, not picked cars, so one blank row also makes this true; the clear dialogs
     * then reset that row instead of removing it.
     */
    private boolean isSingleCar() {

        return 1 == getCarViewCount();
    }

    private void showEndTimePicker() {
        // The picker opens at offlineDays, and each chosen date still passes through
        // isValidEndTime before it is shown.
        PickerDialogs.showDatePickerAt(getActivity(), getOfflineDays(), new PickerDialogs
                .DateCallback() {
            @Override
            public void onDateSelected(String date) {
                if (isValidEndTime(date)) {
                    mTvRequestEndTime.setText(date);
                }
            }
        });
    }

    private boolean isValidEndTime(String endTime) {

        long serverTimeSeconds = TimeUtils.getServerTimeSeconds();
        LogUtils.logDebug(TAG, "当前时间戳：" + TimeUtils.formatYearMonthDayTimeSeconds(serverTimeSeconds));
        LogUtils.logDebug(TAG, "截止预订时间：" + endTime);

        long endTimeSeconds = TimeUtils.parseYearMonthDay(endTime);
        // Earliest end allowed is the server time plus offlineDays minus one days; with
        // offlineDays 3 and server time T, any end parsed below T + 172800 seconds is rejected.
        long minSeconds = serverTimeSeconds + (getOfflineDays() - 1) * 86400;

        if (minSeconds > endTimeSeconds) {

            showWarmHintDialog(String.format(Locale.CHINESE, "下架时间必须为%d天后", getOfflineDays()));
            return false;
        }

        return true;
    }

    private String buildCarsJson() {

        List<CarQuoteParam> carQuoteParams = new ArrayList<>();
        int size = getCarViewCount();

        for (int i = 0; i < size; i++) {

            LinearLayout ll_car = getCarView(i);

            if (null == ll_car) {
                LogUtils.logDebug(TAG, "getCarsParam: ll_car == null");
                continue;
            }

            // Each row is read from its own views; the price text is sent as typed, with no number
            // parsing.
            AppCompatEditText et_money = (ClearEditText) ll_car.findViewById(R.id.et_money);

            CarQuoteEntity car = getCarEntity(i);

            if (null == car) {
                continue;
            }

            CarQuoteParam param = new CarQuoteParam();
            param.cars_gid = car.cars_gid;
            param.money = et_money.getText().toString();
            CheckBox cb_isChange = (CheckBox) ll_car.findViewById(R.id.cb_isChange);
            param.over_is_change_car = cb_isChange.isChecked() ? 1 : 0;
            // Already quoted cars keep their online_status from the server, while newly picked
            // cars are sent with 1.
            if (isQuoted(car)) {
                param.online_status = car.online_status;
            } else {
                param.online_status = 1;
            }
            carQuoteParams.add(param);
        }

        // Yields a JSON array with one object per tagged row, in row order; blank rows are left
        // out.
        Gson gson = new Gson();
        return gson.toJson(carQuoteParams);
    }

    private QuoteSubmitOthersParams buildSubmitParams() {

        QuoteSubmitOthersParams params = new QuoteSubmitOthersParams();

        params.demand_other_deal_gid = demandDealGid;
        params.demand_other_gid = demandGid;

        // The fee flags reflect the adapter's current items, so any change the user made in the
        // fee grid is what gets submitted.
        List<FeeItem> feeItems = feesAdapter.getAllFees();

        // 餐费
        params.is_table = OrderDisplayHelper.hasFee(feeItems, FeeType.MEAL);
        // 停车费
        params.is_parking = OrderDisplayHelper.hasFee(feeItems, FeeType.PARK);
        // 住宿费
        params.is_lodging = OrderDisplayHelper.hasFee(feeItems, FeeType.HOTEL);
        // 加油费
        params.is_gasoline = OrderDisplayHelper.hasFee(feeItems, FeeType.OIL);
        // 过路过桥费
        params.is_road_and_bridge = OrderDisplayHelper.hasFee(feeItems, FeeType.ROAD);
        // 车辆数据

        params.cars_gids = buildCarsJson();

        LogUtils.logDebug(TAG, "getParams: cars_gids = " + params.cars_gids);

        // start_booking_time is the server time at the moment params are built, and the end comes
        // from parsing the date text the picker set.
        params.start_booking_time = TimeUtils.getServerTimeSeconds();
        params.end_booking_time = TimeUtils.parseYearMonthDay(mTvRequestEndTime.getText()
                .toString());

        return params;
    }

    private CarQuoteEntity getCurrentCar() {

        return getCarEntity(carIndex);
    }

    private void initQuoteView(DemandDetailOthersEntity entity) {

        if (null == entity) {
            LogUtils.logDebug(TAG, "initQuoteView: entity = null");
            return;
        }

        int useType = entity.use_type;
    }

    /**
     * Drops all rows first, so calling this again never stacks duplicate rows.
     */
    private void fillCars(List<CarQuoteEntity> entities) {

        mLlCars.removeAllViews();

        if (null == entities || 0 == entities.size()) {

            // With no cars the screen shows one blank row with its clear icon hidden and clears
            // the end time, so the user must pick one again.
            addCarView(true);
            updateRequestEndTime(null);

        } else {

            int size = entities.size();

            // All rows are inflated first so that getCarView(i) finds each index when the second
            // loop fills them in.
            for (int i = 0; i < size; i++) {
                addCarView(false);
            }

            for (int i = 0; i < size; i++) {

                CarQuoteEntity entity = entities.get(i);
                LinearLayout ll_car = getCarView(i);
                LogUtils.logDebug(TAG, "填充第 " + (i + 1) + " 个车辆数据: " + entity);
                updateCarView(ll_car, entity);
            }

            // The end time shown is taken from the first car only.
            updateRequestEndTime(entities.get(0));
        }

        updateQuoteCount();
    }

    private void updateRequestEndTime(CarQuoteEntity entity) {
        if (null == entity) {
            LogUtils.logDebug(TAG, "updateRequestEndTime: entity == null");
            // A cleared text makes validateInput reject submission until an end time is picked.
            mTvRequestEndTime.setText(null);
            return;
        }

        mTvRequestEndTime.setText(TimeUtils.formatDateFromSeconds(entity.end_booking_time));
    }

    private void updateQuoteView(QuoteOthersDetailEntity entity) {

        if (null == entity) {
            LogUtils.logDebug(TAG, "updateQuoteView: entity == null");
            return;
        }
    }

    /**
     * Used for quoted cars: after confirming, the car is taken offline on the server before the
     * row is reset or removed.
     */
    private void showCancelCarDialog(String carGid, boolean isSingle) {
        DialogHelper.showDialogWithButtonRes(getContext(), R.string.this_car_will_be_canceled_off_shelf, R.string
                .ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCar(carGid, isSingle);
            }
        });
    }

    /**
     * Used for cars not yet quoted: only local state changes; a single row is reset so at least
     * one row remains, and otherwise the row at carIndex is removed.
     */
    private void showResetCarDialog(boolean isSingle) {
        DialogHelper.showDialogWithButtonRes(getContext(), R.string.this_car_will_be_reset, R.string
                .ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSingle) {
                    resetCarView();
                } else {
                    removeCarView();
                }
            }
        });
    }

    private void showCancelDialog() {

        DialogHelper.showConfirmDialogRes(getContext(), R.string
                .cancel_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllCars();
            }
        });
    }

    /**
     * A car counts as quoted when it is non-null and has a non-empty quotation_other_gid.
     */
    private boolean isQuoted(CarQuoteEntity car) {

        return null != car && !TextUtils.isEmpty(car.quotation_other_gid);
    }

    private void openAgreement() {
        startActivity(H5PageActivity.newIntent(getActivity(), ApiUrls.h5Root, getString(R.string
                .xbc_agreement_url)));
    }

    //*********************************** * Helpers * **********************************************

    private boolean isNewQuote() {
        return TextUtils.isEmpty(quoteOtherGid);
    }

    public int getOfflineDays() {
        return offlineDays;
    }

    /**
     * Counts rows holding a car, unlike getCarViewCount, which counts all rows including blank
     * ones.
     */
    private int getCarCount() {
        List<CarQuoteEntity> entities = getCarEntities();
        if (null == entities) {
            return 0;
        }
        return entities.size();
    }

    private void updateQuoteCount() {

        int count = getCarCount();
        mTvQuoteCarsCount.setText(getString(R.string.carsCountQuoteFormat, count));
    }

    private int getCarViewCount() {
        return mLlCars.getChildCount();
    }

    private void initDemandView(DemandDetailOthersEntity entity) {

        if (null == entity) {
            LogUtils.logDebug(TAG, "initDemandView: entity = null");
            return;
        }

        // The trip label is built from use_type and days; setOfflineDays also refreshes the
        // end-time hint.
        mBtnUseType.setText(OrderDisplayHelper.getTripTypeLabel(entity.use_type,
                2, entity.days));
        mTvOrderTitle.setText(entity.title);
        mTvOrderDes.setText(OrderDisplayHelper.routeNoteLabel(entity.route_remark));
        mTvBeginAreaDes.setText(OrderDisplayHelper.startNoteLabel(entity.begin_address));
        setOfflineDays(entity.city_days);
    }

    /**
     * An empty list leaves both fee texts unchanged; otherwise each text is hidden when its label
     * is empty.
     */
    private void updateFeeViews(List<FeeItem> feeItems) {

        if (null == feeItems || 0 == feeItems.size()) {
            LogUtils.logDebug(TAG, "updateFeeViews: feeItems 为空");
            return;
        }

        final String included = OrderDisplayHelper.feesDisplayLabel(feeItems, true);
        if (TextUtils.isEmpty(included)) {
            mTvIncludeFeesDes.setVisibility(View.GONE);
        } else {
            mTvIncludeFeesDes.setText(included);
        }

        final String notIncluded = OrderDisplayHelper.feesDisplayLabel(feeItems, false);
        if (TextUtils.isEmpty(notIncluded)) {
            mTvNotIncludeFeesDes.setVisibility(View.GONE);
        } else {
            mTvNotIncludeFeesDes.setText(notIncluded);
        }
    }

    private void initFeeViews(DemandDetailOthersEntity entity) {

        if (null == entity) {
            LogUtils.logDebug(TAG, "initFeeViews: entity = null");
            return;
        }

        // Whether the trip counts as daily pay is decided from the demand's days and feeds into
        // which fee items are built.
        boolean isDailyPay = OrderDisplayHelper.isMultiDay(entity.days);
        FeesDetailEntity feesDetailEntity = OrderDisplayHelper.genFeesDetail(entity);

        List<FeeItem> feeItems = OrderDisplayHelper.buildFeeItems(2,
                entity.use_type, isDailyPay,
                feesDetailEntity);

        updateFeeViews(feeItems);

        // The fee grid shows three columns, and its adapter keeps the items that buildSubmitParams
        // later reads.
        mRvFees.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        feesAdapter = new FeesListAdapter(getContext(), feeItems);
        mRvFees.setAdapter(feesAdapter);
    }

    /**
     * Returns null for an empty container or for any index at or past the row count; with 2 rows,
     * index 2 gives null.
     */
    private LinearLayout getCarView(int index) {

        int count = getCarViewCount();

        if (0 == count) {
            LogUtils.logDebug(TAG, "getCarView: mLlCars.size == 0");
            return null;
        }

        if (index + 1 > count) {
            LogUtils.logDebug(TAG, "getCarView: index = " + index + " out of size = " + count);
            return null;
        }

        return (LinearLayout) mLlCars.getChildAt(index);
    }

    /**
     * Null both for a missing row and for a blank row whose tag is unset.
     */
    private CarQuoteEntity getCarEntity(int index) {

        LinearLayout ll_car = getCarView(index);
        if (null == ll_car || null == ll_car.getTag()) {
            return null;
        }

        return (CarQuoteEntity) ll_car.getTag();
    }

    private ArrayList<String> getSelectedCarGids() {

        ArrayList<String> list = new ArrayList<>();
        int count = getCarViewCount();

        if (0 == count) {
            return list;
        }

        for (int i = 0; i < count; i++) {
            CarQuoteEntity car = getCarEntity(i);
            if (null == car) {
                continue;
            }
            list.add(car.cars_gid);
        }

        return list;
    }

    public void setOfflineDays(int days) {
        // Sets the hint text before storing the value; both come from the same days count.
        mTvRequestEndTimeHint.setText(OrderDisplayHelper.minDaysAdvanceHint(days));
        this.offlineDays = days;
    }

    // ******************************** * Car Views Handler * ****************************************

    private void updateCarView(LinearLayout ll_car, CarQuoteEntity entity) {

        if (null == ll_car) {
            LogUtils.logDebug(TAG, "updateCarView: ll_car == null");
            return;
        }

        if (null == entity) {
            LogUtils.logDebug(TAG, "updateCarView: entity == null");
            return;
        }

        // The tag is the row's data: setting it is what makes the row count as holding a car.
        ll_car.setTag(entity);

        ImageView iv_clear = (ImageView) ll_car.findViewById(R.id.iv_clear);
        TextView tv_carName = (TextView) ll_car.findViewById(R.id.tv_carName);
        EditText et_money = (ClearEditText) ll_car.findViewById(R.id.et_money);
        tv_carName.setText(OrderDisplayHelper.carQuoteText(entity));

        // The price is filled only when the entity carries one, so an empty value leaves any typed
        // text in place.
        if (!TextUtils.isEmpty(entity.motorcade_quotation_money)) {
            et_money.setText(entity.motorcade_quotation_money);
        }

        // A quoted car's name is disabled and loses its arrow, so the car can no longer be
        // swapped, only cleared.
        if (isQuoted(entity)) {
            tv_carName.setEnabled(false);
            tv_carName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tv_carName.setEnabled(true);
            tv_carName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
        }
        iv_clear.setVisibility(View.VISIBLE);
    }

    private void addCarView(boolean isHideClear) {

        LayoutInflater inflate = LayoutInflater.from(getActivity());
        View view = inflate.inflate(R.layout.quote_car_item, null);

        final LinearLayout ll_car = (LinearLayout) view.findViewById(R.id.ll_car);
        final ImageView iv_clear = (ImageView) view.findViewById(R.id.iv_clear);
        final TextView tv_carName = (TextView) view.findViewById(R.id.tv_carName);

        // fillCars(null) hides the icon for the lone blank row, and rows added by the daily-pay
        // tap show it.
        iv_clear.setVisibility(isHideClear ? View.INVISIBLE : View.VISIBLE);

        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除某一行车辆
                carIndex = mLlCars.indexOfChild(ll_car);
                final boolean isSingle = isSingleCar();

                CarQuoteEntity entity = getCurrentCar();

                // Quoted cars go through the server cancel path; others are only reset or removed
                // locally after confirmation.
                if (isQuoted(entity)) {
                    showCancelCarDialog(entity.cars_gid, isSingle);
                } else {
                    showResetCarDialog(isSingle);
                }

                updateQuoteCount();
            }
        });

        tv_carName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carIndex = mLlCars.indexOfChild(ll_car);
                gotoSelectCar();
            }
        });

        // Rows are appended at the end, so row order matches insertion order and the indexes used
        // by getCarView.
        mLlCars.addView(view);
    }

    private void resetCarView() {

        LinearLayout ll_car = getCurrentCarView();

        if (null == ll_car) {

            LogUtils.logDebug(TAG, "resetCarView: ll_car == null");
            return;
        }

        ImageView iv_clear = (ImageView) ll_car.findViewById(R.id.iv_clear);
        TextView tv_carName = (TextView) ll_car.findViewById(R.id.tv_carName);
        EditText et_money = (ClearEditText) ll_car.findViewById(R.id.et_money);
        CheckBox cb_isChange = (CheckBox) ll_car.findViewById(R.id.cb_isChange);

        // Clearing the tag returns the row to blank, so getCarCount and the duplicate check stop
        // counting it.
        ll_car.setTag(null);
        tv_carName.setText(null);
        tv_carName.setEnabled(true);
        tv_carName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_copy, 0);
        // Hides the clear icon so the reset row can no longer be cleared until a car is put into
        // it.
        iv_clear.setVisibility(View.INVISIBLE);
        et_money.setText(null);
        cb_isChange.setChecked(false);
        updateQuoteCount();
    }

    private void removeCarView() {

        LinearLayout ll_car = getCurrentCarView();

        if (null == ll_car) {
            return;
        }

        ll_car.setTag(null);
        // Later rows move up one index after this removal; carIndex is not changed here.
        mLlCars.removeView(ll_car);
        updateQuoteCount();
    }

    private void cancelCar(String carGids, final boolean isSingle) {

        // An empty gid skips both the server call and the row change.
        if (TextUtils.isEmpty(carGids)) {
            return;
        }

        showProgressDialog();

        XbcClient.quoteCarsOthersOffLine(demandGid, null, carGids, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object entity, String message, int code) {

                // Same split as the local path: a lone row is reset and otherwise the row is
                // removed, but only after the server succeeds.
                if (isSingle) {
                    resetCarView();
                } else {
                    removeCarView();
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);

                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }
        });
    }

    private boolean checkCars() {

        // The loop walks the first count row indexes, where count is the number of rows holding a
        // car; with rows [car, blank, car], count is 2 and index 1 fails with the select-car hint.
        int count = getCarCount();

        if (0 == count) {
            showWarmHintDialog("请至少指派一辆车");
            return false;
        }

        for (int i = 0; i < count; i++) {

            LinearLayout ll_car = getCarView(i);

            if (null == ll_car) {
                continue;
            }

            CarQuoteEntity entity = getCarEntity(i);

            if (null == entity) {
                showWarmHintDialog("请选择服务车辆");
                return false;
            }

            EditText et_money = (ClearEditText) ll_car.findViewById(R.id.et_money);
            // A row holding a car still fails if its price box is empty, and the first such row
            // stops the check.
            if (TextUtils.isEmpty(et_money.getText())) {
                showWarmHintDialog("请设置车辆报价金额");
                return false;
            }
        }
        return true;
    }
}
