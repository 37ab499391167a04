/*
 * Builds a quote form that a car team fills in to offer cars for a customer demand, then submits
 * it, either as a new quote or as an edit of an existing one. An empty quote gid in the arguments
 * selects add mode. Once the view exists, the demand is loaded: its use type, title, fees and
 * notice days fill the header. After that, add mode shows one empty car slot, while edit mode
 * loads the existing quote and then reloads the cars for the chosen departure address. The
 * selected cities are fetched in parallel. Each car slot is a child of mLlCars and holds its
 * chosen CarQuoteEntity as the view tag; carIndex, set by a slot's click handlers, tells the
 * EventBus callback and the delete dialogs which slot to act on.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import www.lvchehui.com.carteam.entity.BeginAddressItem;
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
import www.lvchehui.com.carteam.request.CarQuoteParam;
import www.lvchehui.com.carteam.request.QuoteSubmitOthersParams;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * Hosted by an activity that passes the three gid arguments read in initEventAndData. It receives
 * picked cars through EventBus while its view exists and ends by opening the orders manager and
 * finishing its activity.
 */
public class UniversalQuoteFragment extends SimpleFragment {
    private static final String TAG = UniversalQuoteFragment.class.getSimpleName();


    //    ============================== view binding ===============================
    @BindView(R.id.tv_begin_area)
    TextView mTvBeginArea;
    @BindView(R.id.btn_use_type)
    Button mBtnUseType;
    @BindView(R.id.tv_order_title)
    TextView mTvOrderTitle;
    @BindView(R.id.tv_order_des)
    TextView mTvOrderDes;

    @BindView(R.id.ll_add_car)
    LinearLayout mLlAddCar;
    @BindView(R.id.ll_clear_all_cars)
    LinearLayout mLlClearAllCars;
    @BindView(R.id.tv_quote_cars_count)
    TextView mTvQuoteCarsCount;
    @BindView(R.id.ll_cars)
    LinearLayout mLlCars;

    @BindView(R.id.ll_is_day_pay)
    LinearLayout mLlIsDayPay;
    @BindView(R.id.ll_is_route_pay)
    LinearLayout mLlIsRoutePay;
    @BindView(R.id.switch_daily_pay)
    SwitchCompat mSwitchDailyPay;
    @BindView(R.id.switch_route_pay)
    SwitchCompat mSwitchRoutePay;


    @BindView(R.id.tv_include_fees_title)
    TextView mTvIncludeFeesTitle;
    @BindView(R.id.rv_fees)
    RecyclerView mRvFees;
    @BindView(R.id.tv_include_fees_des)
    TextView mTvIncludeFeesDes;
    @BindView(R.id.tv_not_include_fees_des)
    TextView mTvNotIncludeFeesDes;

    @BindView(R.id.tv_request_end_time)
    TextView mTvRequestEndTime;
    @BindView(R.id.tv_request_end_time_hint)
    TextView mTvRequestEndTimeHint;
    @BindView(R.id.btn_mark)
    Button mBtnMark;
    @BindView(R.id.tv_xbc_agreement)
    TextView mTvXbcAgreement;
    @BindView(R.id.cb_accept_xbc_agreement)
    CheckBox mCbAcceptXbcAgreement;


    // ============================== data ===============================
    private String demandOtherGid;
    /**
     * Sent unchanged in the submit parameters together with demandOtherGid, which also keys every
     * server query on this screen.
     */
    private String demandOtherDealGid;
    /**
     * Empty or null means add mode (see isAddMode); otherwise it names the quote being edited and
     * is used to load it.
     */
    private String quoteOtherGid;

    /**
     * Replaced by the list from queryBeginAddresses when that list is non-empty; the departure
     * picker dialog reads it, and queryQuoteOthers auto-selects its only element when it has
     * exactly one.
     */
    private List<BeginAddressItem> beginAddresses = new ArrayList<>();
    /**
     * Created only by notifyFeeViews with init true, after the demand arrives with at least one
     * fee item; buildSubmitParams reads the fee flags from it.
     */
    private FeesListAdapter feesAdapter;

    /**
     * Minimum notice in days for the quote end time, taken from the demand's city_days; both the
     * date picker and checkEndTime use it.
     */
    private int advanceDays;
    /**
     * Demand use type, 1 until initDemandView copies entity.use_type; value 4 shows and requires
     * the over-time fee field in every car slot.
     */
    private int useType = 1;

    /**
     * Index of the car slot last touched in mLlCars, set by that slot's car or delete click
     * handler; getCurrentCarView, removeCarView, resetCarView and onCarReceived all act on this
     * index.
     */
    private int carIndex;

    //    =======================   SimpleFragment  ===========================
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_universal_quote;
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Reads the three gids from the fragment arguments; getArguments() must be non-null, so
        // the fragment has to be created with a Bundle.
        demandOtherDealGid = getArguments().getString("arg_demand_other_deal_gid");
        demandOtherGid = getArguments().getString("arg_demand_other_gid");
        quoteOtherGid = getArguments().getString("arg_quote_other_gid");
        // Registration here is paired with unregister in onDestroyView, so onCarReceived only
        // fires while the view hierarchy exists.
        EventBus.getDefault().register(this);
    }

    /**
     * @param event 选择车辆完成
     */
    @Subscribe
    public void onCarReceived(CarQuoteEntity event) {
        // Called by EventBus when the car selection screen posts a CarQuoteEntity. The car goes
        // into the slot at carIndex unless any slot, including that one, already holds the same
        // cars_gid. A car with an empty cars_gid is never treated as a duplicate.
        LogUtils.logDebug(TAG, "onCarReceived: " + event);
        //检查是否已经存在
        if (isCarExist(event.cars_gid)) {
            //存在则取消选择
            showToast("车辆已存在");
        } else {
            //当前车辆选择成功
            updateCarView(getCurrentCarView(), event);
            //更新报价车辆数量显示
            updateCarCountView();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initEventAndData; without it a later post would reach a
        // fragment whose bound views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvIncludeFeesTitle.setText(R.string.desc_included_cost);
        // The button label depends on the mode. The demand query and the address query start
        // independently; their responses may arrive in either order.
        mBtnMark.setText(isAddMode() ? R.string.sure_and_payment : R.string.confirm_quote);

        //查询需求详情
        queryDemand(demandOtherGid);
        //查询用车城市列表
        queryBeginAddresses(demandOtherGid);
    }

    /**
     * The departure field is listed here but does nothing, because showBeginAddresses installs its
     * own click listener only after the address list has arrived.
     */
    @OnClick({R.id.tv_begin_area, R.id.ll_add_car, R.id.ll_clear_all_cars, R.id.tv_request_end_time,
            R.id.tv_xbc_agreement, R.id.btn_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_begin_area:
                //出发地选择由 showBeginAddresses 设置的监听处理
                break;
            case R.id.ll_add_car:
                //添加车辆
                addCarView(false);
                break;
            case R.id.ll_clear_all_cars:
                //清空车辆
                showExitDialog();
                break;
            case R.id.tv_request_end_time:
                //设置截止时间
                showEndTimePicker();
                break;
            case R.id.tv_xbc_agreement:
                //租车服务协议
                gotoH5Page();
                break;
            case R.id.btn_mark:
                submitQuote();
                break;
        }
    }

    /**
     * Validates, sends the quote, then posts an add or edit event so other screens can refresh,
     * and navigates to the orders manager. The progress dialog is dismissed in onFinished whether
     * the call succeeds or fails.
     */
    private void submitQuote() {
        if (!checkSubmitValid()) {
            return;
        }
        // The JSON string is built only for the debug log; the request below builds a fresh
        // parameter object from the same view state.
        String submitData = buildSubmitParams().toString();

        LogUtils.logDebug(TAG, "submitData: " + submitData);


        showProgressDialog();
        // The isAddMode flag is passed to XbcClient.quoteSubmitOthers so the client can tell a new
        // quote from an edit.
        XbcClient.quoteSubmitOthers(buildSubmitParams(), isAddMode(), new EntityObserver<Object>() {
            @Override
            protected void onGot(Object entity, String msg, int code) {
                // Mode is re-read at response time; quoteOtherGid is not changed anywhere in this
                // class, so it matches the mode used for the request.
                if (isAddMode()) {
                    postEvent(EventType.UNIVERSAL_QUOTE_ADD);
                } else {
                    postEvent(EventType.UNIVERSAL_QUOTE_EDIT);
                }
                gotoOrdersManager();
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }
        });
    }

    //    =======================   interface  ===========================
    public int getAdvanceDays() {
        // Public so the host can read the notice days set from the demand; it is 0 until the
        // demand has loaded.
        return advanceDays;
    }

    //    =======================   方法区  ===========================

    /**
     * 查询报盘详情
     */
    private void queryQuoteOthers(String quoteOtherGid) {
        // Runs only in edit mode, after the demand has loaded. An empty gid returns before any
        // dialog is shown.
        if (TextUtils.isEmpty(quoteOtherGid)) {
            LogUtils.logDebug("queryQuoteOthers: quoteOtherGid = null");
            return;
        }
        LogUtils.logDebug(TAG, "queryQuoteOthers: quoteOtherGid = " + quoteOtherGid);
        showProgressDialog();
        XbcClient.quoteOthersQuery(quoteOtherGid, new EntityObserver<QuoteOthersDetailEntity>() {
            @Override
            protected void onGot(QuoteOthersDetailEntity entity, String msg, int code) {
                // When exactly one departure address is known, it is selected automatically, which
                // in edit mode also reloads the car slots. beginAddresses comes from the separate
                // address request; if that response has not arrived, the list is still empty and
                // nothing is selected here.
                if (null != entity) {
                    //更新报价信息
                    updateQuoteView(entity);
                    //更新车辆列表数量显示
                    updateCarCountView();
                    //出发地只有一个时直接填充
                    if (null == beginAddresses || beginAddresses.size() != 1) {
                        LogUtils.logDebug(TAG, "出发地为空");
                    } else {
                        updateBeginArea(beginAddresses.get(0));
                    }
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }
        });
    }

    private void updateCarCountView() {
        //当前有效车辆数
        int cars = getValidCarCount();
        // The count covers only slots that hold a car; empty slots are not counted.
        mTvQuoteCarsCount.setText(getString(R.string.quote_cars_count_, cars));
    }

    /**
     * @return 校验结果
     */
    private boolean checkCarsValid() {
        // Fails when no slot holds a car, then checks the slots in order and stops at the first
        // filled slot with a missing price, over-km fee or, for use type 4, over-time fee. For
        // example, with slot 0 empty and slot 1 missing its quotation, it shows the quotation
        // toast.
        int carsCount = getValidCarCount();
        if (carsCount == 0) {
            showWarmHint(R.string.please_select_car);
            return false;
        }
        //校验报价金额 等
        for (int index = 0; index < getCarViewCount(); index++) {
            // getCarView returns null only for an index out of range, which this loop bound does
            // not produce.
            LinearLayout currentCarLayout = getCarView(index);
            if (null != currentCarLayout) {
                //没有车辆时跳过
                CarQuoteEntity entity = getCarEntity(index);
                // A slot with no car is skipped, as buildCarsParam skips it too.
                if (null == entity) {
                    continue;
                }
                ClearEditText et_quotation = currentCarLayout.findViewById(R.id.et_quotation);
                ClearEditText et_over_km_money = currentCarLayout.findViewById(R.id.et_over_km_money);
                ClearEditText et_over_time_money = currentCarLayout.findViewById(R.id.et_over_time_money);

                if (TextUtils.isEmpty(et_quotation.getText())) {
                    showToast("请设置车辆报价金额");
                    return false;
                }
                if (TextUtils.isEmpty(et_over_km_money.getText())) {
                    showToast("请设置超公里费用");
                    return false;
                }
                // The over-time field is shown only for use type 4 (see addCarView), so it is
                // required only then; elsewhere buildCarsParam sends "0" for it.
                if (useType == 4 && TextUtils.isEmpty(et_over_time_money.getText())) {
                    showToast("请设置超时费用");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 校验提交数据合法性
     *
     * @return 校验结果
     */
    private boolean checkSubmitValid() {
        // Checks run in this order and stop at the first failure: departure address, cars, end
        // time, then the agreement checkbox. Only one message is shown per tap.
        if (TextUtils.isEmpty(getBeginAreaGid())) {
            showWarmHintDialog("请选择出发地");
            return false;
        }

        if (!checkCarsValid()) {
            return false;
        }

        if (TextUtils.isEmpty(mTvRequestEndTime.getText())) {
            showWarmHint(R.string.please_select_quote_end_time);
            return false;
        }

        if (!mCbAcceptXbcAgreement.isChecked()) {
            showWarmHintDialog("请确认阅读并接受《享包车服务协议》");
            return false;
        }

        return true;
    }


    /**
     * @return 是否仅有一个车辆视图
     */
    private boolean isSingleCarMode() {
        // Used by the delete handler to choose between clearing the only slot and removing the
        // slot altogether, so the list always keeps at least one slot.
        return getCarViewCount() == 1;
    }

    private void removeCarView() {
        // Acts on the slot at carIndex. Clearing the tag before removal means any code still
        // holding this view sees no car in it.
        LinearLayout currentCar = getCurrentCarView();
        if (currentCar != null) {
            currentCar.setTag(null);
            mLlCars.removeView(currentCar);

            updateCarCountView();
        }

    }

    private void resetCarView() {
        // Keeps the slot but returns it to its empty state. This path is taken when the slot being
        // deleted is the only one.
        LinearLayout currentCarLayout = getCurrentCarView();
        if (currentCarLayout == null) {
            LogUtils.logDebug(TAG, "resetCarView: ll_car == null");
            return;
        }
        ImageView delete = currentCarLayout.findViewById(R.id.iv_delete);
        TextView car = currentCarLayout.findViewById(R.id.tv_car);
        ClearEditText et_quotation = currentCarLayout.findViewById(R.id.et_quotation);
        ClearEditText et_over_km_money = currentCarLayout.findViewById(R.id.et_over_km_money);
        ClearEditText et_over_time_money = currentCarLayout.findViewById(R.id.et_over_time_money);
        CheckBox cb_is_change_car = currentCarLayout.findViewById(R.id.cb_is_change_car);

        //取消车辆
        currentCarLayout.setTag(null);
        // With a null tag, getCarEntity sees no car in this slot, so the count, validation and
        // submit all skip it. The selector is re-enabled so a new car can be picked.
        car.setText(null);
        car.setEnabled(true);
        car.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bg_arrow_right, 0);
        //默认选中状态删除按钮不显示
        delete.setVisibility(View.INVISIBLE);
        et_quotation.setText(null);
        et_over_km_money.setText(null);
        et_over_time_money.setText(null);
        cb_is_change_car.setChecked(false);

        updateCarCountView();
    }

    /**
     * 选择报价截止时间
     */
    private void showEndTimePicker() {
        // The picker receives the minimum notice days, and a picked date is accepted only if
        // checkEndTime passes; otherwise the field keeps its previous value.
        PickerDialogs.showDatePickerAt(getActivity(),
                getAdvanceDays(), new PickerDialogs.DateCallback() {
                    @Override
                    public void onDateSelected(String time) {
                        if (checkEndTime(time)) {
                            mTvRequestEndTime.setText(time);
                        }
                    }
                });
    }

    /**
     * 清空车辆确认对话框
     */
    private void showExitDialog() {
        // After confirmation, cancelAllQuotes either leaves (add mode) or takes every car of this
        // demand offline on the server (edit mode).
        DialogHelper.showConfirmDialogRes(getContext(), R.string.cancel_all_quotes,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //清空车辆
                        cancelAllQuotes();
                    }
                });
    }


    private void gotoOrdersManager() {
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing orders manager instance and drops the
        // activities above it; the host activity is then finished.
        Intent i = OrdersManagerActivity.newIntent(getActivity());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        getActivity().finish();
        getActivity().finish();
    }

    private void gotoSelectCar() {
        LogUtils.logDebug(TAG, "gotoSelectCar: index = " + carIndex);
        // Passes the gids of cars already placed in slots so the selection screen knows them. The
        // picked car comes back through onCarReceived into the slot at carIndex.
        startActivity(CarsUnQuoteListActivity.createIntent(getActivity(), demandOtherGid, getCarGids()));

    }

    private void gotoH5Page() {
        startActivity(H5PageActivity.newIntent(getActivity(), ApiUrls.XBC_AGREEMENT_URL, getString(R.string.xbc_agreement)));
    }

    //取消所有报价（清空）
    private void cancelAllQuotes() {
        // In add mode nothing has been saved yet, so it only navigates away. In edit mode it waits
        // for the server to take all cars offline, then posts the clear event and navigates.
        if (isAddMode()) {
            //添加模式下取消所有报价直接返回
            gotoOrdersManager();
        } else {
            //修改模式 取消所有报价
            showProgressDialog();
            XbcClient.quoteCarsOfflineAll(demandOtherGid, new EntityObserver<Object>() {
                @Override
                protected void onGot(Object entity, String msg, int code) {
                    showToast(msg);
                    postEvent(EventType.UNIVERSAL_QUOTE_CLEAR);
                    gotoOrdersManager();
                }

                @Override
                protected void onFailed(String msg) {
                    super.onFailed(msg);
                    showToast(msg);
                }

                @Override
                protected void onFinished() {
                    super.onFinished();
                    dismissProgressDialog();
                }
            });
        }
    }


    private boolean isAddMode() {
        // Add mode whenever no quote gid was passed in the arguments, for example when the
        // argument was missing.
        return TextUtils.isEmpty(quoteOtherGid);
    }


    private boolean isCarExist(String carGid) {
        // An empty gid returns false, so such a car is accepted without a duplicate check.
        // Otherwise every filled slot is compared by cars_gid.
        if (TextUtils.isEmpty(carGid)) {
            LogUtils.logDebug(TAG, "isCarExist: carGid 为空");
            return false;
        }
        List<CarQuoteEntity> carEntities = getCarEntities();
        if (null == carEntities || carEntities.size() == 0) {
            LogUtils.logDebug(TAG, "isCarExist: entities 为空");
            return false;
        }

        for (CarQuoteEntity entity : carEntities) {
            if (TextUtils.equals(entity.cars_gid, carGid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return 获取已填充车辆列表
     */
    private List<CarQuoteEntity> getCarEntities() {
        // Walks the slots in view order and collects the tag of each slot that has one, so the
        // result never contains null. For example, slots [car A, empty, car B] give [A, B].
        List<CarQuoteEntity> list = new ArrayList<>();
        int size = getCarViewCount();
        if (size == 0) {
            //当前没有车辆
            return list;
        } else {
            for (int i = 0; i < size; i++) {
                CarQuoteEntity entity = getCarEntity(i);
                if (null != entity) {
                    list.add(entity);
                }
            }
            return list;
        }
    }


    private void queryBeginAddresses(String demandOtherGid) {
        if (TextUtils.isEmpty(demandOtherGid)) {
            LogUtils.logDebug(TAG, "queryBeginAddresses: demandOtherGid = null");
            return;
        }
        LogUtils.logDebug(TAG, "queryBeginAddresses: demandOtherGid = " + demandOtherGid);
        // No progress dialog is shown for this request. A successful empty list only shows the
        // failure toast in showBeginAddresses.
        XbcClient.beginAddressList(demandOtherGid, new EntitiesObserver<BeginAddressItem>() {

            @Override
            protected void onGot(List<BeginAddressItem> list, String msg, int code) {
                showBeginAddresses(list);
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });

    }

    /**
     * @param demandAddressGid 根据地址查询车辆
     */
    private void queryCarsList(String demandAddressGid) {
        // An empty address gid is only logged, and the request still goes out. A successful
        // response replaces every slot with the returned cars.
        if (TextUtils.isEmpty(demandAddressGid)) {
            LogUtils.logDebug(TAG, "queryCarsList: demandAddressGid 为空");
        }
        showProgressDialog();
        XbcClient.quoteCarsListOthers(demandOtherGid, demandAddressGid,
                new EntitiesObserver<CarQuoteEntity>() {
                    @Override
                    protected void onGot(List<CarQuoteEntity> list, String msg, int code) {
                        fillCarViews(list);
                    }

                    @Override
                    protected void onFailed(String msg) {
                        // On failure, all slots are dropped and a single empty slot is put back,
                        // and the end time is cleared.
                        super.onFailed(msg);
                        //无车辆则清空填充一个新的车辆视图
                        fillCarViews(null);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 查询需求详情
     */
    private void queryDemand(String demandOtherGid) {
        if (TextUtils.isEmpty(demandOtherGid)) {
            LogUtils.logDebug(TAG, "queryDemand: demandOtherGid = null");

            return;
        }
        LogUtils.logDebug(TAG, "queryDemand: demandOtherGid = " + demandOtherGid);

        showProgressDialog();
        // The steps in onGot run in order: initDemandView sets useType before fillCarViews creates
        // any slot, so the over-time row visibility in addCarView matches the demand.
        XbcClient.demandOthersQuery(demandOtherGid, new EntityObserver<DemandDetailOthersEntity>() {

            @Override
            protected void onGot(DemandDetailOthersEntity entity, String msg, int code) {
                // A null entity leaves the form without car slots; the progress dialog is still
                // dismissed in onFinished.
                if (null == entity) {
                    return;
                }
                //初始化需求信息
                initDemandView(entity);
                //初始化费用信息
                initFeeViews(entity);
                //初始化报价信息
                initQuoteView(entity);
                //加载已有车辆
                if (isAddMode()) {
                    //填充一个空的车辆视图
                    fillCarViews(null);
                } else {
                    //修改模式下查询报盘详情
                    queryQuoteOthers(quoteOtherGid);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }
        });
    }

    /**
     * @return 当前操作的车辆视图
     */
    private LinearLayout getCurrentCarView() {
        return getCarView(carIndex);
    }

    /**
     * @param index
     * @return 获取下标对应报价车辆视图
     */
    private LinearLayout getCarView(int index) {
        // Returns null for an empty list or an index at or past the end. For example, with 2
        // slots, index 1 returns the second child and index 2 returns null.
        int size = getCarViewCount();

        if (size == 0) {
            LogUtils.logDebug(TAG, "getCarView: mLlCars.size == 0");
            return null;
        }

        if ((index + 1) > size) {
            LogUtils.logDebug(TAG, "getCarView: index = " + index + " out of size = " + size);
            return null;
        } else {
            return (LinearLayout) mLlCars.getChildAt(index);
        }
    }


    //返回当前已显示的车辆数量
    private int getCarViewCount() {
        return mLlCars.getChildCount();
    }

    /**
     * @return 已选车辆数量
     */
    private int getValidCarCount() {
        // Counts only slots whose tag holds a car, so it can be smaller than getCarViewCount.
        List<CarQuoteEntity> list = getCarEntities();
        if (null == list) {
            return 0;
        }
        return list.size();
    }

    private String getBeginAreaGid() {
        // The gid lives in the view tag and is set together with the text in updateBeginArea. Both
        // must be present; otherwise null is returned, which checkSubmitValid rejects.
        if (TextUtils.isEmpty(mTvBeginArea.getText()) || null == mTvBeginArea.getTag()) {
            return null;
        } else {
            return (String) mTvBeginArea.getTag();
        }
    }

    private void initQuoteView(DemandDetailOthersEntity entity) {
        if (null == entity) {
            LogUtils.logDebug(TAG, "initQuoteView: DemandDetailOthersEntity = null");
            return;
        }
        int useType = entity.use_type;
        if (useType == 2) {
            OrderDisplayHelper.isMultiDay(entity.days);
        }

    }

    private boolean checkEndTime(String endTime) {
        long currentSeconds = TimeUtils.getServerTimeSeconds();

        LogUtils.logDebug(TAG, "当前时间戳：" + TimeUtils.formatYearMonthDayTimeSeconds(currentSeconds));
        LogUtils.logDebug(TAG, "截止预订时间：" + endTime);
        // Accepts when the end time is at least (advanceDays − 1) × 86400 seconds after the server
        // time. For example, with advanceDays 3 and a current time of 1,000,000 s, an end of
        // 1,172,800 s passes and 1,172,799 s fails with the notice-days dialog.
        long endSeconds = TimeUtils.parseYearMonthDay(endTime);

        // 截止时间须不早于当前时间加 (提前天数 - 1) 天
        if (currentSeconds + (getAdvanceDays() - 1) * 86400 <= endSeconds) {
            return true;
        } else {
            showWarmHintDialog(String.format(Locale.CHINESE, "下架时间必须为%d天后", getAdvanceDays()));
            return false;
        }
    }

    private QuoteSubmitOthersParams buildSubmitParams() {
        // Called after checkSubmitValid, so the departure gid and end time are present. It
        // collects the gids, the fee inclusion flags, the car list as JSON and the booking window.
        QuoteSubmitOthersParams params = new QuoteSubmitOthersParams();
        params.demand_other_deal_gid = demandOtherDealGid;
        params.demand_other_gid = demandOtherGid;
        // Each flag is whatever OrderDisplayHelper.hasFee reports for that fee type in the
        // adapter's current list. feesAdapter must already exist, which needs the demand to have
        // loaded with fee items.
        List<FeeItem> feeItems = feesAdapter.getAllFees();
        params.is_table = OrderDisplayHelper.hasFee(feeItems, FeeType.MEAL);
        params.is_parking = OrderDisplayHelper.hasFee(feeItems, FeeType.PARK);
        params.is_lodging = OrderDisplayHelper.hasFee(feeItems, FeeType.HOTEL);
        params.is_gasoline = OrderDisplayHelper.hasFee(feeItems, FeeType.OIL);
        params.is_road_and_bridge = OrderDisplayHelper.hasFee(feeItems, FeeType.ROAD);

        params.demand_address_gid = getBeginAreaGid();
        params.cars_gids = buildCarsParam();

        // The booking window starts at the current server time and ends at the picked date parsed
        // from the end time text.
        params.start_booking_time = TimeUtils.getServerTimeSeconds();
        params.end_booking_time = TimeUtils.parseYearMonthDay(mTvRequestEndTime.getText().toString());

        return params;
    }

    /**
     * 设置截止时间需提前的天数
     *
     * @param dayCount
     */
    public void setAdvanceDays(int dayCount) {
        // Stores the days and shows the matching hint; it touches a bound view, so it must be
        // called after the views are bound.
        advanceDays = dayCount;
        mTvRequestEndTimeHint.setText(OrderDisplayHelper.minDaysAdvanceHint(dayCount));
    }


    private String buildCarsParam() {
        // Serialises one CarQuoteParam per slot that holds a car, in slot order; empty slots are
        // skipped. For example, slots [car A priced 500, empty] give a one-element JSON array for
        // car A.
        List<CarQuoteParam> cars = new ArrayList<>();
        int size = getCarViewCount();
        for (int index = 0; index < size; index++) {
            LinearLayout currentCarLayout = getCarView(index);
            if (currentCarLayout == null) {
                LogUtils.logDebug(TAG, "getCarsParam: ll_car == null");
                continue;
            }

            ClearEditText et_quotation = currentCarLayout.findViewById(R.id.et_quotation);
            ClearEditText et_over_km_money = currentCarLayout.findViewById(R.id.et_over_km_money);
            ClearEditText et_over_time_money = currentCarLayout.findViewById(R.id.et_over_time_money);

            CarQuoteEntity entity = getCarEntity(index);

            if (null != entity) {
                CarQuoteParam param = new CarQuoteParam();
                param.cars_gid = entity.cars_gid;
                param.money = et_quotation.getText().toString();
                param.over_kilo_money = et_over_km_money.getText().toString();
                // An empty over-time field, which is hidden unless the use type is 4, is sent as
                // "0" rather than an empty string.
                param.over_time_money = TextUtils.isEmpty(et_over_time_money.getText()) ? "0" :
                        et_over_time_money.getText().toString();
                // Each submitted car has over_is_change_car set to 1 when the
                // cb_is_change_car box in its view is checked, otherwise 0.
                CheckBox cb_is_change_car = currentCarLayout.findViewById(R.id.cb_is_change_car);
                param.over_is_change_car = cb_is_change_car.isChecked() ? 1 : 0;
                //是否已报价中，已报价中则不修改其状态
                if (hasQuotation(entity)) {
                    // A car that already has a quotation keeps its current online status. A car
                    // without one is submitted with online_status 1.
                    param.online_status = entity.online_status;
                } else {
                    //新添加的车辆默认选中上架状态
                    param.online_status = 1;
                }
                cars.add(param);
            }
        }
        // An empty list serialises to "[]", though checkSubmitValid refuses to submit with no
        // cars.
        Gson gson = new Gson();
        return gson.toJson(cars);
    }

    private void initFeeViews(DemandDetailOthersEntity entity) {
        if (null == entity) {
            LogUtils.logDebug(TAG, "initFeeViews: entity = null");

            return;
        }
        // Builds the fee items from the demand's use type, its multi-day flag and the fee details,
        // then creates the grid adapter for them. An empty result leaves feesAdapter unset.
        boolean greaterThanOne = OrderDisplayHelper.isMultiDay(entity.days);
        FeesDetailEntity detailEntity = OrderDisplayHelper.genFeesDetail(entity);
        List<FeeItem> feeItems = OrderDisplayHelper.buildFeeItems(3, entity.use_type,
                greaterThanOne, detailEntity);

        notifyFeeViews(feeItems, true);
    }

    /**
     * 统一更新费用信息显示
     *
     * @param feeItems
     */
    private void updateFeeViews(List<FeeItem> feeItems) {
        // Fills the included and excluded fee summaries from the same list. A summary whose label
        // is empty is hidden rather than shown blank.
        if (null == feeItems || feeItems.size() == 0) {
            LogUtils.logDebug(TAG, "updateFeeViews: feeItems 为空");
            return;
        }
        String includedTitle = OrderDisplayHelper.feesDisplayLabel(feeItems, true);
        //没有则不显示
        if (TextUtils.isEmpty(includedTitle)) {
            mTvIncludeFeesDes.setVisibility(View.GONE);
        } else {
            mTvIncludeFeesDes.setText(includedTitle);
        }

        String notIncludedTitle = OrderDisplayHelper.feesDisplayLabel(feeItems, false);
        //没有则不显示
        if (TextUtils.isEmpty(notIncludedTitle)) {
            mTvNotIncludeFeesDes.setVisibility(View.GONE);
        } else {
            mTvNotIncludeFeesDes.setText(notIncludedTitle);
        }
    }


    /**
     * @param entity 需求详情
     */
    private void initDemandView(DemandDetailOthersEntity entity) {
        if (null == entity) {
            LogUtils.logDebug(TAG, "initDemandView: DemandDetailOthersEntity = null");
            return;
        }
        // The use type is stored before any car slot is created, because addCarView reads it to
        // decide whether the over-time row is shown.
        int type = entity.use_type;
        useType = type;
        mBtnUseType.setText(OrderDisplayHelper.getTripTypeLabelShort(type, 3));
        mTvOrderTitle.setText(entity.title);
        mTvOrderDes.setText(OrderDisplayHelper.packageNoteLabel(entity.route_remark));

        // The demand's city_days becomes the minimum notice for the end time.
        setAdvanceDays(entity.city_days);
    }


    /**
     * @param list 填充车辆信息
     */
    private void fillCarViews(List<CarQuoteEntity> list) {
        //清空已有信息
        mLlCars.removeAllViews();

        // Every existing slot is removed first, so the list always mirrors the given cars. An
        // empty or null list leaves one empty slot with its delete icon hidden and clears the end
        // time.
        if (null == list || list.size() == 0) {
            //添加一个默认车辆
            addCarView(true);

            updateRequestEndTime(null);

        } else {
            final int size = list.size();
            //创建足够的车辆视图
            for (int index = 0; index < size; index++) {
                // All slots are created before any is filled, so getCarView(index) in the next
                // loop finds one view per entity.
                addCarView(false);
            }
            //更新车辆内容
            for (int index = 0; index < size; index++) {
                // Each entity is written into the slot at the same index and stored as that slot's
                // tag.
                CarQuoteEntity entity = list.get(index);
                LinearLayout llCar = getCarView(index);
                LogUtils.logDebug(TAG, "填充第 " + (index + 1) + " 个车辆数据: " + entity);
                //更新车辆信息
                updateCarView(llCar, entity);
            }
            //按第一辆车更新报价截止时间
            updateRequestEndTime(list.get(0));
        }
        // Refreshed once at the end so the count reflects the slots just built.
        updateCarCountView();
    }

    private void showBeginAddresses(List<BeginAddressItem> list) {
        // An empty or null list only shows a toast and keeps the departure field without a click
        // handler. Otherwise the list is stored and the field opens a selection dialog.
        if (null == list || list.size() == 0) {
            showToast("出发地获取失败");
            return;
        }
        beginAddresses = list;
        // Set on each successful load, replacing any earlier listener, so the dialog always offers
        // the latest beginAddresses.
        mTvBeginArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.selectBeginAddress(getContext(), beginAddresses, isAddMode(), new DialogHelper.OnItemSelectedListener<BeginAddressItem>() {
                    @Override
                    public void onSelected(int index, BeginAddressItem entity) {
                        // Both branches apply the choice; picking a different address from the one
                        // already chosen also shows a toast. In edit mode, applying it reloads and
                        // replaces all car slots.
                        String gid = getBeginAreaGid();
                        //选中的和已选中的不一致时提示用户
                        if (!TextUtils.isEmpty(gid) && !TextUtils.equals(gid, entity.gid)) {
                            showToast("更改出发地");
                            updateBeginArea(entity);
                        } else {
                            updateBeginArea(entity);
                        }
                    }
                });
            }
        });
    }

    /**
     * 根据序号获取报价车辆数据
     *
     * @param index 车辆视图下标
     * @return 车辆数据，未选择时为 null
     */
    private CarQuoteEntity getCarEntity(int index) {
        // A slot holds a car exactly when its tag is non-null; the tag is set only by
        // updateCarView and cleared by resetCarView and removeCarView.
        LinearLayout currentCarLayout = getCarView(index);
        if (currentCarLayout != null) {
            if (null != currentCarLayout.getTag()) {
                return (CarQuoteEntity) currentCarLayout.getTag();
            }
        }
        return null;
    }

    private void updateBeginArea(BeginAddressItem entity) {
        if (null == entity) {
            LogUtils.logDebug(TAG, "updateBeginArea: entity == null");
            return;
        }

        // Tag and text are set together because getBeginAreaGid needs both to return a gid.
        mTvBeginArea.setTag(entity.gid);
        mTvBeginArea.setText(entity.address);

        //更新车辆列表
        if (!isAddMode()) {
            // Only edit mode fetches the saved cars for this address; in add mode the slots the
            // user has already filled are left alone.
            queryCarsList(entity.gid);
        }


    }


    private void updateRequestEndTime(CarQuoteEntity entity) {
        // A null entity clears the field, so the user must pick a new end time before submitting.
        if (null == entity) {
            LogUtils.logDebug(TAG, "updateRequestEndTime: entity == null");
            mTvRequestEndTime.setText(null);
            return;
        }
        mTvRequestEndTime.setText(TimeUtils.formatDateFromSeconds(entity.end_booking_time));
    }

    /**
     * @param feeItems 费用列表
     * @param init     是否是初始化
     */
    private void notifyFeeViews(List<FeeItem> feeItems, boolean init) {
        // An empty list changes nothing. Otherwise the summaries are updated and the grid is
        // either created (init) or refreshed in place.
        if (feeItems == null || feeItems.size() == 0) {
            LogUtils.logDebug(TAG, "notifyFeeViews: feeItems 为空");

            return;
        }
        //更新费用信息显示
        updateFeeViews(feeItems);

        if (init) {

            // The grid shows three fee cells per row. The adapter created here is the one
            // buildSubmitParams later reads.
            mRvFees.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            feesAdapter = new FeesListAdapter(getContext(), feeItems);
            mRvFees.setAdapter(feesAdapter);

        } else {
            // This path needs feesAdapter to have been created by an earlier call with init true.
            feesAdapter.setFees(feeItems);
            feesAdapter.notifyDataSetChanged();
        }

    }

    /**
     * @param lastOne truncate view or not
     */
    private void showRemoveCarDialog(boolean lastOne) {
        // Used when the slot's car has no quotation, so no server call is needed. The choice
        // between clearing and removing is fixed when the dialog opens.
        DialogHelper.showDialogWithButtonRes(getContext(), R.string.dialog_clear_car_content,
                R.string.confirm_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lastOne) {
                            resetCarView();
                        } else {
                            removeCarView();
                        }
                    }
                });
    }

    /**
     * @param lastOne truncate view or not
     */
    private void showCancelCarDialog(String carGid, boolean lastOne) {
        // Used when the slot's car is already quoted; after confirmation the server is asked to
        // take that car offline before the slot changes.
        DialogHelper.showDialogWithButtonRes(getContext(), R.string.dialog_cancel_car_content,
                R.string.confirm_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quoteCarOffline(carGid, lastOne);
                    }
                });
    }

    /**
     * 更新报价数据
     */
    private void updateQuoteView(QuoteOthersDetailEntity entity) {
        if (null == entity) {
            LogUtils.logDebug(TAG, "updateQuoteView: entity == null");
        }
    }

    /**
     * 添加车辆
     */
    private void addCarView(boolean lastOne) {
        //初始化列表
        final View viewCar = LayoutInflater.from(getActivity()).inflate(R.layout.item_quote_others_car, null);

        // Inflates one slot and wires its delete and car-selector handlers; the handlers look up
        // the slot's current position when tapped, because earlier removals shift indices.
        final LinearLayout itemLayout = viewCar.findViewById(R.id.ll_car);
        ImageView delete = viewCar.findViewById(R.id.iv_delete);
        TextView car = viewCar.findViewById(R.id.tv_car);
        LinearLayout ll_over_time = viewCar.findViewById(R.id.ll_over_time);

        // Shows the over-time row only for use type 4, matching the extra check in checkCarsValid.
        if (useType == 4) {
            ll_over_time.setVisibility(View.VISIBLE);
        } else {
            ll_over_time.setVisibility(View.GONE);
        }
        // lastOne true hides the delete icon, as for the single default slot.
        delete.setVisibility(lastOne ? View.INVISIBLE : View.VISIBLE);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取当前车辆index
                carIndex = mLlCars.indexOfChild(itemLayout);
                // Decided at tap time from the live slot count, not from the lastOne value this
                // slot was created with.
                boolean lastOne = isSingleCarMode();
                //是否需要调用取消接口
                CarQuoteEntity entity = getCurrentCar();
                // A car with a quotation gid needs a server call to take it offline; an empty slot
                // or an unquoted car is only changed locally after confirmation.
                if (hasQuotation(entity)) {
                    //已报价的车辆先调用接口取消报价
                    showCancelCarDialog(entity.cars_gid, lastOne);
                } else {
                    //没有数据直接删除
                    showRemoveCarDialog(lastOne);
                }
                // Runs right after the dialog opens, before any confirmation; resetCarView and
                // removeCarView refresh the count again once the slot changes.
                updateCarCountView();
            }
        });
        car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取当前点击的index
                carIndex = mLlCars.indexOfChild(itemLayout);

                gotoSelectCar();
            }
        });

        // Appended at the end, so a new slot's index equals the previous slot count.
        mLlCars.addView(viewCar);

    }

    private boolean hasQuotation(CarQuoteEntity entity) {
        // A car counts as already quoted when it carries a non-empty quotation_other_gid; null
        // entities count as not quoted.
        if (null != entity && !TextUtils.isEmpty(entity.quotation_other_gid)) {
            return true;
        }
        return false;
    }


    private void quoteCarOffline(String carGid, boolean lastOne) {
        // An empty gid returns without a request or dialog. On success the slot at carIndex is
        // cleared or removed according to lastOne; on failure it is left unchanged.
        if (TextUtils.isEmpty(carGid)) {
            return;
        }
        showProgressDialog();
        XbcClient.quoteCarsOthersOffLine(demandOtherGid, getBeginAreaGid(), carGid,
                new EntityObserver<Object>() {
                    @Override
                    protected void onGot(Object entity, String msg, int code) {
                        if (lastOne) {
                            resetCarView();
                        } else {
                            removeCarView();
                        }
                    }

                    @Override
                    protected void onFailed(String msg) {
                        super.onFailed(msg);
                        showToast(msg);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissProgressDialog();
                    }
                });
    }

    private CarQuoteEntity getCurrentCar() {
        // Null when the slot at carIndex is empty or the index is out of range.
        return getCarEntity(carIndex);
    }

    private ArrayList<String> getCarGids() {
        // Gids of filled slots in slot order, passed to the car selection screen.
        ArrayList<String> gids = new ArrayList<>();
        int size = getCarViewCount();
        if (size == 0) {
            return gids;
        }
        for (int index = 0; index < size; index++) {
            CarQuoteEntity entity = getCarEntity(index);
            if (null != entity) {
                gids.add(entity.cars_gid);
            }
        }
        return gids;
    }


    private void updateCarView(LinearLayout ll_car, CarQuoteEntity entity) {
        // Stores the entity as the slot's tag and copies the price fields into the inputs. A null
        // view or entity leaves the slot untouched.
        if (ll_car == null) {
            LogUtils.logDebug(TAG, "updateCarView: ll_car == null");

            return;
        }
        if (null == entity) {
            LogUtils.logDebug(TAG, "updateCarView: entity == null");
            return;
        }
        ll_car.setTag(entity);

        ImageView delete = ll_car.findViewById(R.id.iv_delete);
        TextView car = ll_car.findViewById(R.id.tv_car);
        ClearEditText et_quotation = ll_car.findViewById(R.id.et_quotation);
        ClearEditText et_over_km_money = ll_car.findViewById(R.id.et_over_km_money);
        ClearEditText et_over_time_money = ll_car.findViewById(R.id.et_over_time_money);

        car.setText(OrderDisplayHelper.carQuoteText(entity));
        et_quotation.setText(entity.motorcade_quotation_money);
        et_over_km_money.setText(entity.over_kilo_money);
        et_over_time_money.setText(entity.over_time_money);

        // A quoted car's selector is disabled and loses its arrow, so that slot cannot switch to
        // another car; unquoted cars stay selectable.
        if (hasQuotation(entity)) {
            car.setEnabled(false);
            car.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            car.setEnabled(true);
            car.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
        }
        // Any slot holding a car shows its delete icon, even when it is the only slot.
        delete.setVisibility(View.VISIBLE);
    }

}
