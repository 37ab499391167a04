/*
 * Runs the screen where a fleet enters or edits its quote for one vehicle demand. For REAL_TIME
 * and PEER it loads the demand with queryDemandDetail, and for OFFLINE it loads a merged
 * demand-and-quotation record with queryDemandMerge; each path then fills the trip header, the fee
 * grid, the price, the booking deadline and the car slots. Each car slot in mLlCars keeps its
 * chosen CarQuoteEntity as its view tag, and mTvRequestEndTime keeps the raw deadline as its tag;
 * the request builders read both back. Cars come back either over EventBus or through
 * onActivityResult request 101, and both go to onCarReceived, which fills the slot at carIndex.
 * submitQuote checks the input, then picks one of four endpoints by chartered type and by whether
 * a quote gid was passed. onViewCreated dereferences charteredType, so the fragment needs the
 * arguments that newInstance writes.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.bean.QuoteDetailRealTimeBean;
import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.entity.DemandDetailEntity;
import www.lvchehui.com.carteam.entity.QuotationLockGetInfo;
import www.lvchehui.com.carteam.entity.QuoteDetailRealTimeEntity;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.CoverType;
import www.lvchehui.com.carteam.entity.item.FeeItem;
import www.lvchehui.com.carteam.entity.item.FeeType;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeDemandMergeEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.SuccessOrFailActivitity;
import www.lvchehui.com.carteam.modules.neweditionfirst.real_time_quote.RealTimeQuoteActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.RechargeActivity;
import www.lvchehui.com.carteam.modules.order.CarsUnQuoteListActivity;
import www.lvchehui.com.carteam.modules.order.FeesListAdapter;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.QuotationDialogFragment;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.VehiclesListForPeerQuoteActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.XbcFOrdersBeforeBookedManageActivity;
import www.lvchehui.com.carteam.request.QuoteGrabParams;
import www.lvchehui.com.carteam.request.QuoteSubmitParams;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.WindowUtils;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;
import www.lvchehui.com.carteam.view.dialog.InputDialog;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * Implements the quotation dialog's confirm callback so that a dialog opened with request code 100
 * closes the host activity.
 */
public class QuoteFragment extends SimpleFragment implements QuotationDialogFragment.AffirmListener {

    private static final String TAG = QuoteFragment.class.getSimpleName();
    /**
     * Bundle keys written by newInstance and read back in initEventAndData; both sides must use
     * the same constants.
     */
    private static final String ARG_CHARTERED_TYPE = "arg_chartered_type";
    private static final String ARG_DEMAND_DEAL_GID = "arg_demand_deal_gid";
    private static final String ARG_DEMAND_GID = "arg_demand_gid";
    private static final String ARG_QUOTE_GID = "arg_quote_gid";
    /**
     * Despite its id, this view shows the trip's begin address: the temporary begin address if it
     * is not empty, otherwise the regular one.
     */
    @BindView(R.id.tv_date)
    TextView mTvOrderTitle;
    @BindView(R.id.tv_car_passenger)
    TextView mTvCarPassenger;
    @BindView(R.id.tv_des)
    TextView mTvOrderDes;
    @BindView(R.id.btn_use_type)
    Button mBtnUseType;
    @BindView(R.id.ll_cars)
    LinearLayout mLlCars;

    @BindView(R.id.tv_include_title)
    TextView mTvIncludeFeesTitle;
    @BindView(R.id.tv_include_des)
    TextView mTvIncludeFeesDes;
    @BindView(R.id.tv_not_include_des)
    TextView mTvNotIncludeFeesDes;
    @BindView(R.id.rv_fees)
    RecyclerView mRvFees;
    @BindView(R.id.switch_route_pay)
    SwitchCompat mSwitchRoutePay;
    @BindView(R.id.switch_daily_pay)
    SwitchCompat mSwitchDailyPay;
    @BindView(R.id.ll_is_route_pay)
    LinearLayout mLlIsRoutePay;
    @BindView(R.id.ll_is_day_pay)
    LinearLayout mLlIsDayPay;
    /**
     * The quoted price as typed; it is sent as raw text, and checkQuoteInput only rejects it when
     * it is empty.
     */
    @BindView(R.id.et_quote)
    ClearEditText mEtQuote;
    @BindView(R.id.et_remarks)
    ClearEditText mEtRemarks;
    /**
     * The text holds the formatted deadline and the tag holds the raw Long. checkQuoteInput tests
     * the text, while getEndBookingTime reads the tag, so setEndBookingTime must update both
     * together.
     */
    @BindView(R.id.tv_request_end_time)
    TextView mTvRequestEndTime;
    @BindView(R.id.btn_mark)
    Button mBtnMark;
    @BindView(R.id.cb_accept_xbc_agreement)
    CheckBox mCbAcceptXbcAgreement;
    @BindView(R.id.llyt_main)
    LinearLayout llyt_main;
    /**
     * Counts down to the quote lock's unlock time; when it ends, a dialog closes the screen.
     */
    @BindView(R.id.cdv_quotation_time)
    CountdownView cdv_quotation_time;
    @BindView(R.id.ll_lock_time)
    LinearLayout ll_lock_time;
    @BindView(R.id.tv_tip_all_price)
    TextView tv_tip_all_price;
    /**
     * Created in onViewCreated and replaced by a new window each time showRechargePopup runs; the
     * dismiss lambdas read this field.
     */
    private PopupWindow popupWindow;

    private CharteredType charteredType;
    private String demandDealGid;
    private String demandGid;
    /**
     * An empty value means a new quote and a non-empty one means an edit. It chooses the button
     * label, submit versus modify, and whether the lock countdown is fetched.
     */
    private String quoteGid;
    private FeesListAdapter feesAdapter;

    public String getQuoteGid() {
        return quoteGid;
    }

    public String getDemandGid() {
        return demandGid;
    }

    /**
     * Filled by queryDemandDetail for REAL_TIME and PEER. OFFLINE code reads begin time and
     * passenger count from demandMerge instead, but buildSubmitParams and checkSeatCapacity still
     * read this field.
     */
    private DemandDetailEntity demandDetail = new DemandDetailEntity();
    /**
     * 通过报价gid查询到的报价详情
     */
    private QuoteDetailRealTimeEntity quoteDetail = new QuoteDetailRealTimeEntity();

    public DemandDetailEntity getDemandDetail() {
        return demandDetail;
    }

    /**
     * 报价提交参数
     *
     * @return 接口请求参数
     */
    private QuoteSubmitParams buildSubmitParams() {
        // Used only by the REAL_TIME create and modify paths. The fee flags come from the
        // adapter's current fee list, so toggles the user makes in the fee grid reach the request.
        QuoteSubmitParams params = new QuoteSubmitParams();
        params.quotation_gid = getQuoteGid();

        List<FeeItem> feeItems;
        // The adapter is built only after the demand loads; until then hasFee is asked about an
        // empty list.
        if (feesAdapter != null) {
            feeItems = feesAdapter.getAllFees();
        } else {
            feeItems = new ArrayList<>();
        }
        params.is_table = OrderDisplayHelper.hasFee(feeItems, FeeType.MEAL);
        params.is_parking = OrderDisplayHelper.hasFee(feeItems, FeeType.PARK);
        params.is_lodging = OrderDisplayHelper.hasFee(feeItems, FeeType.HOTEL);
        params.is_gasoline = OrderDisplayHelper.hasFee(feeItems, FeeType.OIL);
        params.is_road_and_bridge = OrderDisplayHelper.hasFee(feeItems, FeeType.ROAD);

        params.cars_gids = buildCarsJson();
        // These two values are fixed for every request built here.
        params.is_change_car = 1;
        params.day_detail = "";
        if (!TextUtils.isEmpty(mEtRemarks.getText())) {
            params.quotation_remark = mEtRemarks.getText().toString();
        }
        params.motorcade_quotation_money = mEtQuote.getText().toString();

        //开始预订时间--当前时间戳
        params.start_booking_time = TimeUtils.getServerTimeSeconds();
        //结束预订时间
        params.end_booking_time = getEndBookingTime();

        params.demand_deal_gid = demandDealGid;
        params.demand_gid = demandGid;

        // Addresses, times and use type are copied from demandDetail, not read from the form.
        DemandDetailEntity detailEntity = demandDetail;
        params.begin_address = detailEntity.begin_address;
        params.end_address = detailEntity.end_address;
        params.begin_time = detailEntity.begin_time;
        params.end_time = detailEntity.end_time;
        params.use_type = detailEntity.use_type;

        return params;
    }

    /**
     * Returns the Long stored by setEndBookingTime, or 0 when the tag is null or not a Long. For
     * example, a cleared deadline sends end_booking_time 0.
     */
    private long getEndBookingTime() {
        if (mTvRequestEndTime.getTag() instanceof Long) {
            return (Long) mTvRequestEndTime.getTag();
        }
        return 0;
    }

    /**
     * Builds the OFFLINE and PEER request. Every value is a string, and unlike buildSubmitParams
     * it carries no fee flags, remarks, addresses or times.
     */
    private QuoteGrabParams buildGrabParams() {
        QuoteGrabParams params = new QuoteGrabParams();
        params.setDemand_deal_gid(demandDealGid);
        params.setDemand_gid(demandGid);
        params.setQuotation_gid(quoteGid);
        params.setIs_change_car(String.valueOf(1));
        params.setStart_booking_time(String.valueOf(TimeUtils.getServerTimeSeconds()));
        params.setEnd_booking_time(String.valueOf(getEndBookingTime()));
        params.setMotorcade_quotation_money(EditTextUtils.getText(mEtQuote));
        params.setCars_gids(buildCarsJson());
        return params;
    }

    /**
     * 已选车辆gid的JSON数组
     */
    private String buildCarsJson() {
        // Gathers the non-empty gids of the tagged slots in row order. For example, slots holding
        // cars "a", "" and "b" produce the JSON array ["a","b"].
        ArrayList<String> carGids = new ArrayList<>();
        for (CarQuoteEntity car : getCarQuoteEntities()) {
            if (!TextUtils.isEmpty(car.cars_gid)) {
                carGids.add(car.cars_gid);
            }
        }
        LogUtils.logDebug(TAG, "getCarsParam: " + carGids);
        return new Gson().toJson(carGids);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quote;
    }

    /**
     * Reads the four arguments, starts the quote-lock countdown for new quotes, and registers on
     * EventBus so that onCarReceived can get cars from CarsUnQuoteListActivity.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            charteredType = (CharteredType) getArguments().getSerializable(ARG_CHARTERED_TYPE);
            demandDealGid = getArguments().getString(ARG_DEMAND_DEAL_GID);
            demandGid = getArguments().getString(ARG_DEMAND_GID);
            quoteGid = getArguments().getString(ARG_QUOTE_GID);
        }

        // 弹出提示 获取报价锁定时间
        if ((charteredType == CharteredType.PEER ||
                charteredType == CharteredType.OFFLINE ||
                charteredType == CharteredType.REAL_TIME) && isQuoteGidEmpty()) {
            // The lock info is fetched only for new quotes of these three types; an existing quote
            // never shows the countdown.
            XbcClient.quotationLockGetInfo(getDemandGid(), new EntityObserver<QuotationLockGetInfo>() {
                @Override
                protected void onGot(QuotationLockGetInfo quotationLockGetInfo, String msg, int errCode) {
                    // The lock row stays hidden unless unlock_time is positive.
                    ll_lock_time.setVisibility(quotationLockGetInfo.unlock_time > 0 ? View.VISIBLE : View.GONE);
                    // The same remaining span sets both the countdown's display format and its
                    // starting value.
                    long left_second = TimeUtils.getMillisUntil(quotationLockGetInfo.unlock_time);
                    cdv_quotation_time.dynamicShow(OrderDisplayHelper.buildCountdown(left_second));
                    cdv_quotation_time.start(left_second);
                    // When time runs out, the dialog uses request code 100, so confirming it ends
                    // the activity through onAffirm.
                    cdv_quotation_time.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            showQuotationDialog("报价已超时，请重新进入");
                        }
                    });
                }
            });
        }

        // Paired with the unregister in onDestroyView. Registering here means car picks are
        // delivered only while this fragment is registered.
        EventBus.getDefault().register(this);
    }

    /**
     * Only request 101, from the peer vehicle list, with RESULT_OK is handled. The car goes
     * through onCarReceived, so it gets the same duplicate check and slot binding as EventBus
     * deliveries.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //外调选择车辆
                case 101:
                    CarQuoteEntity car = VehiclesListForPeerQuoteActivity.getResultEntity(data);
                    LogUtils.logDebug(TAG, "onActivityResult: 同行调度选择车辆回调，" + car);
                    if (car != null) {
                        onCarReceived(car);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * {@link CarsUnQuoteListActivity}选择车辆回调
     *
     * @param car 返回列表界面的车辆数据实体
     */
    @Subscribe()
    public void onCarReceived(CarQuoteEntity car) {
        LogUtils.logDebug(TAG, "onCarReceived: " + car);
        // Cars are unique by gid across all tagged slots. The new car goes into the slot whose
        // select text was last tapped (carIndex); if that index is out of range, getCarLayout
        // returns null and bindCarView does nothing.
        if (isCarExist(car.cars_gid)) {
            showToast("车辆已存在，请选择其他车辆");
            return;
        }
        LinearLayout ll_car = getCurrentCarLayout();
        bindCarView(ll_car, car);
    }

    /**
     * Slots that were never bound have no tag and are skipped, so the list can be shorter than the
     * child count. For example, 3 slots with one left empty give 2 entities.
     */
    private List<CarQuoteEntity> getCarQuoteEntities() {
        List<CarQuoteEntity> list = new ArrayList<>();
        int carCount = getCarCount();
        if (carCount == 0) {
            return list;
        }
        for (int i = 0; i < carCount; i++) {
            CarQuoteEntity car = getCarEntity(i);
            if (car != null) {
                list.add(car);
            }
        }
        return list;
    }

    /**
     * An empty gid is never treated as a duplicate, so cars without a gid are always accepted.
     */
    private boolean isCarExist(String carGid) {
        boolean isExist = false;
        if (TextUtils.isEmpty(carGid)) {
            LogUtils.logDebug(TAG, "isCarExist: carGid 为空");
            return isExist;
        }

        List<CarQuoteEntity> cars = getCarQuoteEntities();
        if (cars == null || cars.size() == 0) {
            LogUtils.logDebug(TAG, "isCarExist: entities 为空");
            return isExist;
        }

        for (CarQuoteEntity car : cars) {
            if (TextUtils.equals(car.cars_gid, carGid)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Resolves the slot recorded in carIndex, which the slot's click listener sets before the
     * picker opens.
     */
    private LinearLayout getCurrentCarLayout() {
        return getCarLayout(carIndex);
    }

    /**
     * Index of the slot whose select text was tapped last; onCarReceived uses it to decide where
     * an incoming car goes.
     */
    private int carIndex;

    private CarQuoteEntity getCarEntity(int index) {
        LinearLayout ll_car = getCarLayout(index);
        if (ll_car != null && ll_car.getTag() != null) {
            return (CarQuoteEntity) ll_car.getTag();
        }
        return null;
    }

    /**
     * Returns null when there are no slots or the index is past the end. For example, with 2
     * slots, index 2 fails the check 2 + 1 > 2.
     */
    private LinearLayout getCarLayout(int index) {
        int carCount = getCarCount();
        if (carCount == 0) {
            LogUtils.logDebug(TAG, "getCarView: mLlCars.size == 0");
            return null;
        }
        if (index + 1 > carCount) {
            LogUtils.logDebug(TAG, "getCarView: index = " + index + " out of size = " + carCount);
            return null;
        }

        return (LinearLayout) mLlCars.getChildAt(index);
    }

    /**
     * The gids already chosen are passed to the picker. REAL_TIME and OFFLINE open
     * CarsUnQuoteListActivity with no result code, so its answer has to come over EventBus. Any
     * other type opens the peer list and expects request 101.
     */
    private void gotoSelectCar() {
        LogUtils.logDebug(TAG, "gotoSelectCar: index = " + carIndex);
        if (charteredType == CharteredType.REAL_TIME || charteredType == CharteredType.OFFLINE) {
            startActivity(CarsUnQuoteListActivity.createIntent(getActivity(), demandGid, getCarGids()));
        } else {
            startActivityForResult(VehiclesListForPeerQuoteActivity.createIntent(getContext(), getCarGids()), 101);
        }
    }

    /**
     * 获取已选车辆gid列表
     *
     * @return 车辆gid集合
     */
    private ArrayList<String> getCarGids() {
        // Unlike buildCarsJson, this list keeps a tagged car even when its gid is empty.
        ArrayList<String> cars = new ArrayList<>();
        int carCount = getCarCount();
        if (carCount == 0) {
            return cars;
        }
        for (int index = 0; index < carCount; index++) {
            CarQuoteEntity car = getCarEntity(index);
            if (car != null) {
                cars.add(car.cars_gid);
            }
        }
        return cars;
    }

    private int getCarCount() {
        return mLlCars.getChildCount();
    }

    /**
     * Sets the button label by new-versus-edit and starts the loading path that fits the chartered
     * type; other types load nothing here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        popupWindow = new PopupWindow(getActivity());

        mTvIncludeFeesTitle.setText(R.string.tips_include_fees);
        mBtnMark.setText(isQuoteGidEmpty() ? R.string.mark_quote : R.string.modify_into);

        LogUtils.logDebug(TAG, "onViewCreated: " + charteredType.getDes());
        // REAL_TIME and PEER load the plain demand; OFFLINE loads the merged record.
        if (charteredType == CharteredType.REAL_TIME || charteredType == CharteredType.PEER) {
            queryDemandDetail();
        } else if (charteredType == CharteredType.OFFLINE) {
            queryDemandMerge();
        }

    }

    /**
     * OFFLINE loader. One response carries the demand and an optional existing quotation. The
     * progress dialog shown here is hidden in onFinished.
     */
    public void queryDemandMerge() {
        showProgressDialog();
        XbcClient.realTimeDemandMergeList(
                quoteGid,
                demandGid,
                new EntityObserver<RealTimeDemandMergeEntity>() {
                    @Override
                    protected void onGot(RealTimeDemandMergeEntity entity, String msg, int errCode) {
                        // Stored first, because later validation and getPassengerBeginTime read
                        // the OFFLINE passenger count and begin time from this field.
                        demandMerge = entity;
                        updateFromMerge(entity);
                        setupFeesFromDemand(entity.getDemand());
                        // A new quote gets one empty slot; an existing one also loads its quote
                        // detail by gid.
                        if (isQuoteGidEmpty()) {
                            fillCarViews(null);
                        } else {
                            queryQuote(quoteGid);
                        }
                        // When the merged response already lists quoted cars, the slots are
                        // rebuilt from that list, replacing whatever is there.
                        if (entity.getQuotation() != null && entity.getQuotation().getCars_info() != null) {
                            fillCarViews(entity.getQuotation().getCars_info());
                        }
                    }

                    @Override
                    protected void onFailed(String msg) {
                        super.onFailed(msg);
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissProgressDialog();
                    }
                });
    }

    public void setDemandDetail(DemandDetailEntity demandDetail) {
        this.demandDetail = demandDetail;
    }

    /**
     * Starts as an empty instance, so the field itself is never null before the merged record
     * arrives.
     */
    private RealTimeDemandMergeEntity demandMerge = new RealTimeDemandMergeEntity();

    /**
     * Fills the header, fee grid, price and deadline from the merged record. end_time is turned
     * into a String because tripTimeLabel and isGapDay take it in that form here.
     */
    private void updateFromMerge(RealTimeDemandMergeEntity entity) {
        mBtnUseType.setText(OrderDisplayHelper.tripTypeLabelDefault(entity.getDemand().getUse_type()));
        mTvOrderTitle.setText(OrderDisplayHelper.firstNonEmpty(entity.getDemand().getTmp_begin_address(), entity.getDemand().getBegin_address()));
        mTvCarPassenger.setText(OrderDisplayHelper.passengerCountLabel(entity.getDemand().getCar_model(), entity.getDemand().getPepole_num()));
        mTvOrderDes.setText(
                OrderDisplayHelper.tripTimeLabel(
                        entity.getDemand().getUse_type(),
                        entity.getDemand().getBegin_time(),
                        String.valueOf(entity.getDemand().getEnd_time())
                )
        );
        //收费列表
        boolean singleGapDay = OrderDisplayHelper.isGapDay(entity.getDemand().getBegin_time(), String.valueOf(entity.getDemand().getEnd_time()));
        // Builds the fee list from the demand's use type, whether it is a gap day, and its
        // cost_include. setupFeesFromDemand runs after this and installs its own adapter.
        List<FeeItem> fees = OrderDisplayHelper.buildFeeItems(1, entity.getDemand().getUse_type(), singleGapDay, entity.getDemand().getCost_include());
        updateFeeViews(fees);
        mRvFees.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        feesAdapter = new FeesListAdapter(getContext(), fees);
        mRvFees.setAdapter(feesAdapter);
        entity.getDemand().getUse_type();

        // An existing quotation's deadline takes precedence; otherwise the demand's deadline is
        // used only when it is non-zero.
        if (entity.getQuotation() != null) {
            if (!TextUtils.isEmpty(entity.getQuotation().getMotorcade_quotation_money())) {
                mEtQuote.setText(entity.getQuotation().getMotorcade_quotation_money());
            }
            setEndBookingTime(entity.getQuotation().getEnd_booking_time());
        } else {
            if (entity.getDemand() != null && entity.getDemand().end_booking_time != 0) {
                setEndBookingTime(Long.valueOf(entity.getDemand().end_booking_time));
            }
        }
        // Tip text: "the quote is what you get, no commission or handling fee".
        tv_tip_all_price.setText("报价即所得，无需佣金、手续费");
    }

    /**
     * 显示报价提示弹窗
     *
     * @param tip 提示内容
     */
    private void showQuotationDialog(String tip) {
        // The same code, 100, serves as the dialog id and the target request code; onAffirm reacts
        // only to 100.
        QuotationDialogFragment dialog = QuotationDialogFragment.newInstance(100, tip, null);
        dialog.setTargetFragment(this, 100);
        dialog.setAffirmListener(this);
        DialogHelper.showDialogFragment(dialog, Objects.requireNonNull(getFragmentManager()), QuotationDialogFragment.TAG);
    }

    /**
     * Confirming a code-100 dialog, such as the timeout notice, closes the whole host activity.
     */
    @Override
    public void onAffirm(int requestCode, Bundle result) {
        if (requestCode == 100) {
            getActivity().finish();
        }
    }

    /**
     * Balances the register call in initEventAndData, so no events reach a fragment whose views
     * are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 根据需求详情初始化收费项目
     *
     * @param demand 同行调度需求
     */
    private void setupFeesFromDemand(RealTimeDemandMergeEntity.DemandBean demand) {
        // Road, oil and parking default to fleet cover, and meal and hotel to passenger cover.
        // Each one is selected when its cost_include flag equals 1.
        List<FeeItem> feeItems = new ArrayList<>();
        FeeItem roadFeeItem = new FeeItem(FeeType.ROAD, CoverType.FLEET_COVER);
        FeeItem oilFeeItem = new FeeItem(FeeType.OIL, CoverType.FLEET_COVER);
        FeeItem parkFeeItem = new FeeItem(FeeType.PARK, CoverType.FLEET_COVER);
        FeeItem mealItem = new FeeItem(FeeType.MEAL, CoverType.PSGER_COVER);
        FeeItem hotelItem = new FeeItem(FeeType.HOTEL, CoverType.PSGER_COVER);
        //根据需求的费用包含情况初始化选中状态
        if (demand != null) {
            roadFeeItem.setSelected(demand.cost_include.is_road_and_bridge == 1);
            oilFeeItem.setSelected(demand.cost_include.is_gasoline == 1);
            parkFeeItem.setSelected(demand.cost_include.is_parking == 1);
            mealItem.setSelected(demand.cost_include.is_table == 1);
            hotelItem.setSelected(demand.cost_include.is_lodging == 1);
        }

        //住宿费：用车类型1、3不显示，类型2仅跨天时显示，其他类型总是显示
        int useType = demand.use_type;
        // Following the rule above: use type 2 with begin and end on different days (isGapDay
        // true) gives 5 items, and use type 1 gives 4.
        if (useType != 1 && useType != 3 && useType != 2) {
            feeItems.add(hotelItem);
        } else if (demand.use_type == 2 && OrderDisplayHelper.isGapDay(demand.getBegin_time(), String.valueOf(demand.getEnd_time()))) {
            feeItems.add(hotelItem);
        }

        // Order in the 3-column grid: hotel first when present, then road, oil, parking and meal.
        feeItems.add(roadFeeItem);
        feeItems.add(oilFeeItem);
        feeItems.add(parkFeeItem);
        feeItems.add(mealItem);

        // A new adapter is installed each time; buildSubmitParams reads whichever one was set
        // last.
        updateFeeViews(feeItems);
        mRvFees.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        feesAdapter = new FeesListAdapter(getContext(), feeItems);
        mRvFees.setAdapter(feesAdapter);
    }

    /**
     * 更新【包含费用】/【车主承担费用】
     *
     * @param feeItems 收费列表
     */
    private void updateFeeViews(List<FeeItem> feeItems) {
        // An empty or null list leaves both description views untouched.
        if (feeItems == null || feeItems.size() == 0) {
            LogUtils.logDebug(TAG, "updateFeeViews: feeItems 为空");
            return;
        }

        // true asks for the included-fees label and false for the not-included one; an empty label
        // hides its view.
        String includeFees = OrderDisplayHelper.feesDisplayLabel(feeItems, true);
        if (TextUtils.isEmpty(includeFees)) {
            mTvIncludeFeesDes.setVisibility(View.GONE);
        } else {
            mTvIncludeFeesDes.setText(includeFees);
        }

        String notIncludeFees = OrderDisplayHelper.feesDisplayLabel(feeItems, false);
        if (TextUtils.isEmpty(notIncludeFees)) {
            mTvNotIncludeFeesDes.setVisibility(View.GONE);
        } else {
            mTvNotIncludeFeesDes.setText(notIncludeFees);
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_cancel, R.id.tv_request_end_time, R.id.tv_car_team_agreement,
            R.id.btn_mark})
    public void onViewClicked(View view) {
        // btn_cancel appends another empty car slot. The deadline view opens the picker, btn_mark
        // submits, and the agreement link opens the web page.
        switch (view.getId()) {
            case R.id.btn_cancel:
                addCarSlot(false);
                break;
            //接受预定最晚期限
            case R.id.tv_request_end_time:
                pickEndBookingTime();
                break;
            case R.id.btn_mark:
                submitQuote();
                break;
            //查看协议
            case R.id.tv_car_team_agreement:
                showAgreement();
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is sent unless every input check passes. OFFLINE and PEER use the grab endpoints and
     * REAL_TIME uses the submit endpoints; within each pair, the quote gid decides create or
     * modify.
     */
    private void submitQuote() {
        if (!checkQuoteInput()) {
            //输入内容不合法
            return;
        }

        if (charteredType == CharteredType.OFFLINE ||
                charteredType == CharteredType.PEER) {
            if (isQuoteGidEmpty()) {
                submitOfflineQuote(charteredType);
            } else {
                modifyOfflineQuote(charteredType);
            }
        } else {
            if (isQuoteGidEmpty()) {
                submitNewQuote();
            } else {
                modifyQuote();
            }
        }
    }

    /**
     * This dialog cannot be dismissed by back or by an outside tap; its only button closes the
     * activity and posts FINISH.
     */
    private void showFinishDialog(String msg) {
        InputDialog finishDialog = new InputDialog(Objects.requireNonNull(getActivity()));
        finishDialog.create();
        finishDialog.setCancelable(false);
        finishDialog.setMessage(msg);
        finishDialog.setCanceledOnTouchOutside(false);
        finishDialog.setConfirmButton(getString(R.string.my_xbc_dialog_right_wait_receipt), (v) -> {
            getActivity().finish();
            postEvent(EventType.FINISH);
        });
        finishDialog.show();
    }

    /**
     * Supplies the picker's starting point and the upper bound for the deadline. It returns 0 for
     * types other than the three handled.
     */
    private long getPassengerBeginTime() {
        if (charteredType == CharteredType.REAL_TIME || charteredType == CharteredType.PEER) {
            return getDemandDetail() != null ? getDemandDetail().begin_time : 0;
        } else if (charteredType == CharteredType.OFFLINE) {
            return demandMerge.getDemand() != null ? demandMerge.getDemand().getBegin_time() : 0;
        }
        return 0;
    }

    /**
     * 选择接受预定最晚期限
     */
    private void pickEndBookingTime() {
        // The picked time is kept only if it passes validation; a rejected pick leaves the
        // previous deadline in place.
        PickerDialogs.showDateTimePickerFrom(getActivity(), getPassengerBeginTime(), (item) -> {
            if (isEndBookingTimeValid(item.getTime().longValue())) {
                setEndBookingTime(item.getTime());
            }
        });
    }

    /**
     * The only place the four arguments are written; initEventAndData reads them back under the
     * same keys.
     */
    public static QuoteFragment newInstance(CharteredType charteredType, String demandDealGid, String demandGid, String quoteGid) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CHARTERED_TYPE, charteredType);
        args.putString(ARG_DEMAND_DEAL_GID, demandDealGid);
        args.putString(ARG_DEMAND_GID, demandGid);
        args.putString(ARG_QUOTE_GID, quoteGid);
        QuoteFragment fragment = new QuoteFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 显示充值弹窗
     *
     * @param msg 弹窗提示
     */
    private void showRechargePopup(String msg) {
        // Inflates a fresh popup with the message. "Not yet" just closes it, and "recharge" closes
        // it and opens RechargeActivity.
        View view = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.popup_recharge, null);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        TextView tvNotYet = view.findViewById(R.id.tv_not_yet);
        TextView tvToRecharge = view.findViewById(R.id.tv_to_recharge);
        tvTip.setText(msg);
        tvNotYet.setOnClickListener((v) -> popupWindow.dismiss());
        tvToRecharge.setOnClickListener((v) -> {
            popupWindow.dismiss();
            startActivity(RechargeActivity.createIntent(getActivity()));
        });
        // The popup is focusable and closes on outside touches; the transparent background is set
        // so it draws without a frame.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(llyt_main, Gravity.CENTER, 0, 0);
        // Dims the activity window to 0.2 while the popup is up, and the dismiss listener restores
        // it to 1.0.
        WindowUtils.setWindowAlpha(0.2f, getActivity());
        popupWindow.setOnDismissListener(() -> WindowUtils.setWindowAlpha(1.0f, getActivity()));
    }

    private boolean isQuoteGidEmpty() {
        return TextUtils.isEmpty(getQuoteGid());
    }

    /**
     * 报价车辆总座位数不能少于用车人数（用车人数超过54时不校验）
     */
    private boolean checkSeatCapacity() {
        // Adds up seat_number_just over the tagged cars. Example: cars with 20 and 33 seats give
        // 53; a demand for 54 people fails, while one for 60 passes because counts above 54 skip
        // the check. OFFLINE takes the count from the merged demand.
        int seat_number_just = 0;
        List<CarQuoteEntity> carQuoteEntities = getCarQuoteEntities();
        for (CarQuoteEntity carQuoteEntity : carQuoteEntities) {
            seat_number_just += carQuoteEntity.seat_number_just;
        }
        int pepole_num = getDemandDetail().pepole_num;
        if (charteredType == CharteredType.OFFLINE && demandMerge.getDemand() != null) {
            pepole_num = demandMerge.getDemand().getPepole_num();
        }
        if (seat_number_just < pepole_num && pepole_num <= 54) {
            showWarmHint(R.string.offline_order_quote_seating_capacity_larger_real_seating_capacity);
            return false;
        }
        return true;
    }

    /**
     * Counts only slots that hold a bound car; empty slots do not count.
     */
    private boolean hasCars() {
        List<CarQuoteEntity> entities = getCarQuoteEntities();
        if (entities == null || entities.size() == 0) {
            LogUtils.logDebug(TAG, "isCarsInvalid: entities = null");
            return false;
        }
        return true;
    }

    /**
     * 校验报价输入
     */
    private boolean checkQuoteInput() {
        // Checks run in order and stop at the first failure, which shows its own hint: a car is
        // chosen, there are enough seats, a price is entered, the deadline text is set, and the
        // agreement box is ticked.
        boolean isValid = false;
        if (!hasCars()) {
            showWarmHint(R.string.please_select_vehicle_plate_number);
            return false;
        }
        if (!checkSeatCapacity()) {
            return false;
        }
        if (TextUtils.isEmpty(mEtQuote.getText())) {
            showWarmHint(R.string.vehicl_list_pls_enter_quote);
            return false;
        }
        if (TextUtils.isEmpty(mTvRequestEndTime.getText())) {
            showWarmHint(R.string.set_deadline);
            return false;
        }
        if (!mCbAcceptXbcAgreement.isChecked()) {
            showWarmHintDialog("请确认阅读并接受《畅途服务协议》");
            return false;
        }
        isValid = true;
        return isValid;
    }

    /**
     * 新增报价
     */
    private void submitNewQuote() {
        // REAL_TIME create. Every outcome arrives in onGot and is told apart by errCode, and each
        // branch hides the progress dialog itself before acting.
        QuoteSubmitParams submitParams = buildSubmitParams();

        showProgressDialog();
        XbcClient.quoteSubmit(
                submitParams,
                new EntityObserver<Object>() {
                    @Override
                    protected void onFailed(String message) {
                        super.onFailed(message);
                        dismissProgressDialog();
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissProgressDialog();
                    }

                    @Override
                    protected void onGot(Object entity, String message, int errCode) {
                        dismissProgressDialog();
                        switch (errCode) {
                            // Code 110 shows the message, and confirming goes to
                            // RealTimeQuoteActivity.
                            case 110:
                                DialogHelper.showConfirmDialogText(getContext(), message, (view) -> {
                                    gotoRealTimeQuote();
                                });
                                break;
                            // Code 1000 offers a recharge, and code 111 shows the closing dialog.
                            case 1000:
                                showRechargePopup(message);
                                break;
                            case 111:
                                showFinishDialog(message);
                                break;
                            // Code 114 shows a non-cancellable success dialog. Its button closes
                            // this activity, posts both list-refresh events and opens
                            // XbcFOrdersBeforeBookedManageActivity with argument 1.
                            case 114:
                                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
                                builder.setTitle("温馨提示");
                                builder.setMessage("成功报价");
                                // 添加按钮
                                builder.setSingleButton(R.string.confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getActivity().finish();
                                        postEvent(EventType.XBC_FORDER_TWO);
                                        postEvent(EventType.XBC_FORDER_QUOTE_ADD);
                                        Intent intent = XbcFOrdersBeforeBookedManageActivity.newIntent(getContext(), 1);
                                        startActivity(intent);
                                    }
                                });
                                builder.setCancelable(false);
                                builder.create().show();
                                break;
                            // Code -1 shows the message in a hint dialog; any other code shows it
                            // as a toast.
                            case -1:
                                showWarmHintDialog(message);
                                break;
                            default:
                                showToast(message);
                                break;
                        }
                    }
                }
        );
    }

    /**
     * 显示协议界面
     */
    private void showAgreement() {
        // Opens the agreement page at ApiUrls.charteredProtocolAltUrl in the in-app web page
        // activity.
        startActivity(
                H5PageActivity.newIntent(
                        getActivity(),
                        ApiUrls.charteredProtocolAltUrl,
                        getString(R.string.mine_help_center_user_agree)
                )
        );
    }

    /**
     * 跳转报价页面
     */
    private void gotoRealTimeQuote() {
        // With CLEAR_TOP, an existing RealTimeQuoteActivity is brought up and the activities above
        // it are removed; this activity is also finished.
        Intent intent = RealTimeQuoteActivity.newIntent(getActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        Objects.requireNonNull(getActivity()).finish();
    }

    /**
     * 提交线下订单/同行报价
     */
    private void submitOfflineQuote(CharteredType charteredType) {
        // Create path for OFFLINE and PEER. Here success is code 1, not the 114 used by the
        // REAL_TIME endpoint.
        QuoteGrabParams params = buildGrabParams();

        showProgressDialog();
        XbcClient.offlineBookPeerInstantQuote(charteredType, params, new EntityObserver<Object>() {
            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                ToastUtils.showShortToast(msg);
            }

            @Override
            protected void onGot(Object entity, String message, int errCode) {
                switch (errCode) {
                    // Code 110 toasts "grab failed" and opens the result screen in its failure
                    // state with the tag "QD".
                    case 110:
                        ToastUtils.showShortToast("抢单失败");
                        startActivity(SuccessOrFailActivitity.buildIntent(getActivity(), false, "QD"));
                        break;
                    case 111:
                        showFinishDialog(message);
                        break;
                    // Code 1 shows a non-cancellable success dialog that posts both refresh events
                    // and then closes the activity.
                    case 1:
                        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
                        builder.setTitle("温馨提示");
                        builder.setMessage("成功报价");
                        // 添加按钮
                        builder.setSingleButton(R.string.confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                postEvent(EventType.XBC_FORDER_TWO);
                                postEvent(EventType.XBC_FORDER_QUOTE_ADD);
                                Objects.requireNonNull(getActivity()).finish();
                            }
                        });
                        builder.setCancelable(false);
                        builder.create().show();
                        break;
                    case 1000:
                        showRechargePopup(message);
                        break;
                    default:
                        ToastUtils.showShortToast(message);
                        break;
                }

            }
        });

    }

    /**
     * 添加一个车辆选择项
     *
     * @param fillDefault
     */
    private void addCarSlot(boolean fillDefault) {
        // Inflates one view_car row. When its select text is tapped, the row's current index is
        // stored in carIndex before the picker opens, so the car that comes back lands in this
        // row.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_car, null);
        LinearLayout ll_car = v.findViewById(R.id.ll_car);
        TextView tv_select = v.findViewById(R.id.tv_select);
        tv_select.setOnClickListener((view) -> {
            carIndex = mLlCars.indexOfChild(ll_car);
            gotoSelectCar();
        });

        // New slots are always appended at the end of mLlCars.
        mLlCars.addView(v);
    }


    private void fillCarViews(List<CarQuoteEntity> entities) {
        // Rebuilds the slots from scratch. A list of 3 cars yields 3 slots bound in order, and a
        // null or empty list yields one empty slot.
        mLlCars.removeAllViews();
        if (entities != null && entities.size() != 0) {
            int size = entities.size();
            for (int i = 0; i < size; i++) {
                addCarSlot(false);
            }
            for (int i = 0; i < size; i++) {
                CarQuoteEntity car = entities.get(i);
                LogUtils.logDebug(TAG, "填充第 " + (i + 1) + " 个车辆数据: " + car);
                LinearLayout ll_car = (LinearLayout) mLlCars.getChildAt(i);
                bindCarView(ll_car, car);
            }

        } else {
            addCarSlot(true);
        }
    }

    /**
     * 将车辆数据绑定到车辆视图
     *
     * @param entity
     */
    private void bindCarView(LinearLayout ll_car, CarQuoteEntity entity) {
        // The tag set here is the slot's only record of its car; getCarEntity, validation and the
        // request builders all read it back. A null layout or null car leaves the slot as it was.
        if (ll_car == null) {
            LogUtils.logDebug(TAG, "updateCarView: ll_car == null");
            return;
        }
        if (entity == null) {
            LogUtils.logDebug(TAG, "updateCarView: entity == null");
            return;
        }
        ll_car.setTag(entity);

        TextView tv_select = ll_car.findViewById(R.id.tv_select);
        tv_select.setText(OrderDisplayHelper.carQuoteText(entity));
    }

    /**
     * 修改报价
     */
    private void modifyQuote() {
        // REAL_TIME modify. It sends the same parameters as a create, and the quotation_gid in
        // them identifies the quote being changed.
        QuoteSubmitParams submitParams = buildSubmitParams();
        XbcClient.quoteModify(
                submitParams,
                new EntityObserver<Object>() {
                    @Override
                    protected void onFailed(String message) {
                        super.onFailed(message);
                        showToast(message);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    protected void onGot(Object entity, String message, int errCode) {
                        switch (errCode) {
                            // Code 110 shows the message with a confirm button that does nothing
                            // more.
                            case 110:
                                DialogHelper.showConfirmDialogText(getContext(), message, (view) -> {
                                });
                                break;
                            case 1000:
                                showRechargePopup(message);
                                break;
                            case 111:
                                showFinishDialog(message);
                                break;
                            // Code 114 toasts success, posts both refresh events and closes the
                            // activity only while it is still attached.
                            case 114:
                                showToast("报价修改成功");
                                postEvent(EventType.XBC_FORDER_TWO);
                                postEvent(EventType.XBC_FORDER_QUOTE_ADD);
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                                break;
                            case -1:
                                showWarmHintDialog(message);
                                break;
                            default:
                                showToast(message);
                                break;
                        }


                    }
                });
    }

    /**
     * 修改线下订单/同行报价
     */
    private void modifyOfflineQuote(CharteredType charteredType) {
        // Modify path for OFFLINE and PEER; success here is code 1.
        QuoteGrabParams params = buildGrabParams();
        XbcClient.offlineBookPeerQuoteModify(charteredType, params, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                ToastUtils.showShortToast(message);

            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }

            @Override
            protected void onGot(Object entity, String message, int errCode) {
                switch (errCode) {
                    // Code 110 shows the server message in a cancellable dialog whose button only
                    // dismisses it.
                    case 110:
                        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
                        builder.setTitle("温馨提示");
                        builder.setMessage(message);
                        // 添加按钮
                        builder.setSingleButton(R.string.confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        builder.setCancelable(true);
                        builder.create().show();
                        break;
                    case 1000:
                        showRechargePopup(message);
                        break;
                    // Code 1 toasts success, posts both refresh events and closes the activity.
                    case 1:

                        showToast("报价修改成功");
                        postEvent(EventType.XBC_FORDER_TWO);
                        postEvent(EventType.XBC_FORDER_QUOTE_ADD);
                        Objects.requireNonNull(getActivity()).finish();
                        break;
                    default:
                        ToastUtils.showShortToast(message);
                        break;
                }

            }
        });
    }

    /**
     * Loads an existing quote. Only errCode 110 with non-null data is applied; any other response
     * is ignored and the form keeps its current values.
     */
    private void queryQuote(String quoteGid) {
        if (TextUtils.isEmpty(quoteGid)) {
            LogUtils.logDebug("queryQuote: quoteGid = null");
            return;
        }
        LogUtils.logDebug(TAG, "queryQuote: quoteGid = " + quoteGid);
        showProgressDialog();
        ServerApi.getInstance().getQuoteDetail(quoteGid, new ResponseCallback<QuoteDetailRealTimeBean>() {
            @Override
            public void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(QuoteDetailRealTimeBean response) {
                super.onSuccess(response);
                if (response.errCode != 110) {
                    return;
                }
                if (response.resData != null) {
                    quoteDetail = response.resData;
                    // The quote's demand_deal_gid replaces the one from the arguments, so later
                    // requests carry the server's value.
                    demandDealGid = quoteDetail.demand_deal_gid;
                    // Cars are refilled first and price and deadline second; the latter may
                    // override the deadline taken from the demand.
                    fillCarViews(quoteDetail.cars_info);
                    updateQuoteView(quoteDetail);
                }
            }
        });
    }

    /**
     * Sets the deadline from the demand when it is non-zero. queryDemandDetail calls this before
     * queryQuote, so an existing quote's deadline wins.
     */
    private void initQuoteView(DemandDetailEntity demandDetail) {
        if (demandDetail == null) {
            LogUtils.logDebug(TAG, "initQuoteView: DemandDetailEntity = null");
            return;
        }
        int useType = demandDetail.use_type;
        if (demandDetail != null && demandDetail.end_booking_time.longValue() != 0) {
            setEndBookingTime(demandDetail.end_booking_time);
        }
    }

    /**
     * 根据需求详情初始化收费项目
     *
     * @param demandDetail 需求详情
     */
    private void initFeeViews(DemandDetailEntity demandDetail) {
        // Without cost_include no adapter is built, and buildSubmitParams then reads an empty fee
        // list.
        if (demandDetail == null) {
            LogUtils.logDebug(TAG, "initFeeViews: entity = null");
            return;
        }
        if (demandDetail.cost_include == null) {
            LogUtils.logDebug(TAG, "initFeeViews: entity.cost_include = null");
            return;
        }
        boolean singleGapDay = OrderDisplayHelper.isGapDay(demandDetail.begin_time, demandDetail.end_time);
        List<FeeItem> feeItems = OrderDisplayHelper.buildFeeItems(
                1,
                demandDetail.use_type,
                singleGapDay,
                demandDetail.cost_include);
        updateFeeViews(feeItems);
        mRvFees.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        feesAdapter = new FeesListAdapter(getContext(), feeItems);
        mRvFees.setAdapter(feesAdapter);

    }

    /**
     * Loads the demand for REAL_TIME and PEER. The order matters: store it, draw the header, build
     * the fees and set the deadline, then add an empty slot or load the existing quote.
     */
    private void queryDemandDetail() {
        showProgressDialog();
        XbcClient.demandQuery(
                getDemandGid(),
                new EntityObserver<DemandDetailEntity>() {
                    @Override
                    protected void onGot(DemandDetailEntity data, String msg, int errCode) {
                        setDemandDetail(data);
                        initDemandView(data);
                        initFeeViews(data);
                        initQuoteView(data);

                        if (isQuoteGidEmpty()) {
                            fillCarViews(null);
                        } else {
                            queryQuote(getQuoteGid());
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
                }
        );

    }

    /**
     * 显示需求信息
     *
     * @param demandDetail 需求详情
     */
    private void initDemandView(DemandDetailEntity demandDetail) {
        // Fills the header from the plain demand; unlike the merged path, it also handles a
        // missing end time.
        if (demandDetail == null) {
            LogUtils.logDebug(TAG, "initDemandView: DemandDetailEntity = null");
            return;
        }

        int typeOpt = demandDetail.use_type;
        mBtnUseType.setText(OrderDisplayHelper.tripTypeLabelDefault(typeOpt));
        mTvOrderTitle.setText(OrderDisplayHelper.firstNonEmpty(
                demandDetail.tmp_begin_address,
                demandDetail.begin_address));

        mTvCarPassenger.setText(OrderDisplayHelper.passengerCountLabel(demandDetail.car_model, demandDetail.pepole_num));

        // An end_time that is null or "0" means there is only a start time. For example, "0" shows
        // just "use time: <begin>".
        boolean showSingle = demandDetail.end_time == null || demandDetail.end_time.equals("0");
        if (showSingle) {
            mTvOrderDes.setText(String.format("用车时间：%s", TimeUtils.formatYearMonthDayTimeSeconds(demandDetail.begin_time)));
        } else {
            mTvOrderDes.setText(
                    OrderDisplayHelper.tripTimeLabel(
                            typeOpt,
                            demandDetail.begin_time,
                            demandDetail.end_time));
        }

        // Tip text: "the quote is what you get, no commission."
        tv_tip_all_price.setText("报价即所得，无需佣金。");
    }

    /**
     * Copies the price only when it is non-empty. An empty deadline clears both the text and the
     * tag, so validation will then ask for a deadline.
     */
    private void updateQuoteView(QuoteDetailRealTimeEntity quoteDetail) {
        if (quoteDetail == null) {
            LogUtils.logDebug(TAG, "updateQuoteView: entity == null");
            return;
        }

        if (!TextUtils.isEmpty(quoteDetail.motorcade_quotation_money)) {
            mEtQuote.setText(quoteDetail.motorcade_quotation_money);
        }
        setEndBookingTime(TextUtils.isEmpty(quoteDetail.end_booking_time) ? null : Long.valueOf(NumberUtils.parseLongOrDefault(quoteDetail.end_booking_time)));

    }

    /**
     * Keeps the display text and the raw tag in step; null clears both.
     */
    private void setEndBookingTime(Long time) {
        if (time == null) {
            mTvRequestEndTime.setText(null);
            mTvRequestEndTime.setTag(null);
        } else {
            mTvRequestEndTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(time));
            mTvRequestEndTime.setTag(time);
        }
    }

    /**
     * 校验接受预定最晚期限：不能早于当前时间，也不能晚于乘客出发时间
     *
     * @param time
     */
    private boolean isEndBookingTimeValid(long time) {
        // The accepted range is now <= time <= passenger begin time, in the same units as
        // TimeUtils.getServerTimeSeconds and begin_time. For example, with now = 1000 and begin = 5000,
        // a time of 999 or 5001 is refused and 5000 is accepted. For OFFLINE the begin time comes
        // from demandMerge, not from demandDetail.
        long now = TimeUtils.getServerTimeSeconds();
        // These logs print the REAL_TIME and PEER begin time even when the type is OFFLINE.
        LogUtils.logDebug(TAG, "当前时间戳：" + TimeUtils.formatYearMonthDayTimeSeconds(now));
        LogUtils.logDebug(TAG, "截止预订时间：" + time);
        LogUtils.logDebug(TAG, "乘客出发时间：" + TimeUtils.formatYearMonthDayTimeSeconds(demandDetail.begin_time));
        // Each rejection shows its own hint dialog and returns false, so the caller does not store
        // the time. Types other than the three listed get only the lower bound.
        if (now > time) {
            showWarmHintDialog("接受预订最晚期限不能早于当前时间");
            return false;
        } else {
            if (charteredType == CharteredType.REAL_TIME || charteredType == CharteredType.PEER) {
                if (demandDetail.begin_time < time) {
                    showWarmHintDialog("接受预订最晚期限不能晚于乘客出发时间");
                    return false;
                }
            } else if (charteredType == CharteredType.OFFLINE) {
                if (demandMerge.getDemand().getBegin_time() < time) {
                    showWarmHintDialog("接受预订最晚期限不能晚于乘客出发时间");
                    return false;
                }
            }

        }
        return true;
    }


}
