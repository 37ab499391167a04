/*
 * Lets a fleet user create or edit a quote for a real-time trip demand: it loads the demand, shows
 * its trip and fee details, collects cars, a price and an end time, and submits them. After the
 * view is created, queryDemand fills the demand views and then either adds one blank car row (new
 * quote) or calls queryQuote to load the saved quote and fill its cars and fields. Each car row is
 * a child of mLlCars whose view tag holds its CarQuoteEntity, and carIndex records which row the
 * last delete or choose tap came from, so an EventBus car post lands in that row. Submitting
 * validates the input, rechecks the demand status, and for an edit cancels the old quote before
 * sending the new one.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.bean.DemandBean;
import www.lvchehui.com.carteam.bean.QuoteDetailRealTimeBean;
import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.entity.DemandDetailEntity;
import www.lvchehui.com.carteam.entity.QuoteDetailRealTimeEntity;
import www.lvchehui.com.carteam.entity.item.FeeItem;
import www.lvchehui.com.carteam.entity.item.FeeType;
import www.lvchehui.com.carteam.entity.item.RequestStatusType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.CarsUnQuoteListActivity;
import www.lvchehui.com.carteam.modules.order.FeesListAdapter;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.modules.order.OrdersManagerActivity;
import www.lvchehui.com.carteam.request.QuoteSubmitParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * 报价实时行程
 * <p/>
 * quoteGid 为空时为新增报价，不为空时为编辑报价
 */

public class TracerPublishQuoteFragment extends SimpleFragment {

    private static final String TAG = TracerPublishQuoteFragment.class.getSimpleName();
    /**
     * Bundle keys written by newInstance and read back in initEventAndData; a key changed in one
     * place must be changed in the other, or the value arrives as null.
     */
    private static final String ARG_DEMAND_DEAL_GID = "arg_demand_deal_gid";// 需求信息跟进
    private static final String ARG_DEMAND_GID = "arg_demand_gid"; // 需求Id
    private static final String ARG_QUOTE_GID = "arg_quote_gid"; // 实时行程报价gid

    @BindView(R.id.tv_order_des)
    TextView mTvOrderDes;
    @BindView(R.id.btn_use_type)
    Button mBtnUseType;
    @BindView(R.id.tv_order_title)
    TextView mTvOrderTitle;
    @BindView(R.id.tv_car_passenger)
    TextView mTvCarPassenger;
    @BindView(R.id.switch_change_car)
    SwitchCompat mSwitchChangeCar;
    @BindView(R.id.ll_cars)
    LinearLayout mLlCars;
    @BindView(R.id.et_quote)
    ClearEditText mEtQuote;
    @BindView(R.id.switch_daily_pay)
    SwitchCompat mSwitchDailyPay;
    @BindView(R.id.ll_is_day_pay)
    LinearLayout mLlIsDayPay;
    @BindView(R.id.tv_request_end_time)
    TextView mTvRequestEndTime;

    @BindView(R.id.tv_include_fees_title)
    TextView mTvIncludeFeesTitle;
    @BindView(R.id.tv_include_fees_des)
    TextView mTvIncludeFeesDes;

    @BindView(R.id.switch_route_pay)
    SwitchCompat mSwitchRoutePay;
    @BindView(R.id.ll_is_route_pay)
    LinearLayout mLlIsRoutePay;

    @BindView(R.id.tv_not_include_fees_des)
    TextView mTvNotIncludeFeesDes;
    @BindView(R.id.rv_fees)
    RecyclerView mRvFees;

    @BindView(R.id.et_remarks)
    ClearEditText mEtRemarks;
    @BindView(R.id.btn_mark)
    Button mBtnMark;

    @BindView(R.id.cb_accept_xbc_agreement)
    CheckBox mCbAcceptXbcAgreement;

    private String demandDealGid; // 需求信息跟进
    private String demandGid; // 需求Id
    private String quoteGid; // 实时行程报价gid，isNewQuote（）决定当前是添加还是编辑

    /**
     * Index of the car row whose delete icon or chooser was last tapped; getCarLayout,
     * removeCarView, resetCarView and onCarReceived all act on the row at this index, so it must
     * be set before any of them runs.
     */
    private int carIndex; // 车的下标
    private FeesListAdapter feesAdapter; // 费用项显示

    /**
     * Both start as empty entities, so code that reads them before a server response arrives (for
     * example buildSubmitParams reading demandDetail) gets default field values rather than a null
     * reference; queryQuote and queryDemand replace them on success.
     */
    private QuoteDetailRealTimeEntity quoteDetail = new QuoteDetailRealTimeEntity();
    private DemandDetailEntity demandDetail = new DemandDetailEntity();

    /**
     * Packs the three ids into the arguments Bundle; passing an empty or null quoteGid makes
     * isNewQuote return true, so the fragment adds a new quote instead of editing one.
     */
    public static TracerPublishQuoteFragment newInstance(String demandDealGid, String demandGid, String
            quoteGid) {
        Bundle args = new Bundle();
        args.putString(ARG_DEMAND_DEAL_GID, demandDealGid);
        args.putString(ARG_DEMAND_GID, demandGid);
        args.putString(ARG_QUOTE_GID, quoteGid);

        TracerPublishQuoteFragment fragment = new TracerPublishQuoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tracer_publish_quote;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // demandDealGid taken here may later be overwritten by queryQuote with the value stored on
        // the existing quote.
        demandDealGid = getArguments().getString(ARG_DEMAND_DEAL_GID);
        demandGid = getArguments().getString(ARG_DEMAND_GID);
        quoteGid = getArguments().getString(ARG_QUOTE_GID);

        // This is paired with EventBus.getDefault().unregister(this) in onDestroyView. CarQuoteEntity posts reach
        // onCarReceived only between the two.
        EventBus.getDefault().register(this);
    }


    /**
     * Receives a car picked elsewhere and writes it into the row at carIndex; a car whose cars_gid
     * is already in any row is refused with a toast, so one car cannot appear twice in the quote.
     */
    @Subscribe
    public void onCarReceived(CarQuoteEntity carQuote) {
        LogUtils.logDebug(TAG, "onCarReceived: " + carQuote);

        // isCarExist returns false for an empty cars_gid, so such a car is never refused and goes
        // to updateCarView, which ignores it only if carQuote itself is null.
        if (isCarExist(carQuote.cars_gid)) {
            showToast("车辆已存在");
        } else {
            // 填充当前的车
            updateCarView(getCarLayout(), carQuote);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_add_car, R.id.tv_request_end_time, R.id.tv_xbc_agreement, R.id.btn_mark})
    public void onViewClicked(View view) {
        // ll_add_car always appends a row with its delete icon visible, unlike the first blank row
        // that fillCarViews adds with the icon hidden.
        switch (view.getId()) {
            case R.id.ll_add_car:
                addCarView(false);
                break;
            case R.id.tv_request_end_time:
                onEndTimeClicked();
                break;
            case R.id.btn_mark:
                submit();
                break;
            case R.id.tv_xbc_agreement:
                openH5Page();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 设置费用的标题
        mTvIncludeFeesTitle.setText(R.string.fees_bao_include);
        // 设置底部按钮的内容
        mBtnMark.setText(isNewQuote() ? R.string.submit_quote : R.string.modify_quote);


        // All demand, fee and quote views are filled from the callbacks of this request; an empty
        // demandGid returns early and leaves the form with no car rows at all.
        queryDemand(demandGid);
    }

    /**
     * 获取当前已添加的车辆Ids
     *
     * @return
     */
    private ArrayList<String> getCarGids() {
        // Collects the cars_gid of every filled row, skipping rows with no tag; gotoSelectCar
        // passes this list to the car picker. A row whose entity has a null cars_gid still adds a
        // null entry here, unlike getCarsParam, which skips empty ids.
        ArrayList<String> carGids = new ArrayList<>();

        // 获取item 数量
        int carCount = getCarCount();
        if (carCount == 0) {
            return carGids;
        }

        // 获取 carGid
        CarQuoteEntity carQuoteEntity;
        for (int i = 0; i < carCount; i++) {
            carQuoteEntity = getCarEntity(i);

            if (carQuoteEntity == null) {
                continue;
            }

            carGids.add(carQuoteEntity.cars_gid);
        }

        return carGids;
    }


    /**
     * 车辆是否已添加
     *
     * @param carGid
     * @return
     */
    private boolean isCarExist(String carGid) {
        // An empty id is treated as not present, so the duplicate check never blocks such a car.
        if (TextUtils.isEmpty(carGid)) {
            LogUtils.logDebug(TAG, "isCarExist: carGid 为空");
            return false;
        }

        List<CarQuoteEntity> entities = getCarQuoteList();

        // 判断是否存在相同的车辆
        if (entities == null || entities.size() == 0) {
            LogUtils.logDebug(TAG, "isCarExist: entities 为空");
            return false;
        }

        // Compares with TextUtils.equals, so two null ids would match, but the empty-id return
        // above means carGid is never null here.
        for (CarQuoteEntity entity : entities) {
            if (TextUtils.equals(entity.cars_gid, carGid)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 需求详情
     *
     * @param demandGid
     */
    private void queryDemand(String demandGid) {
        if (TextUtils.isEmpty(demandGid)) {
            LogUtils.logDebug(TAG, "queryDemand: demandGid = null");
            return;
        }

        LogUtils.logDebug(TAG, "queryDemand: demandGid = " + demandGid);

        // The dialog opened here is closed in onFinished; queryQuote opens a second dialog from
        // inside onSuccess, before this onFinished runs.
        showProgressDialog();
        ServerApi.getInstance().getDemandInfo(demandGid, new ResponseCallback<DemandBean>() {
            @Override
            public void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(DemandBean demandBean) {
                super.onSuccess(demandBean);

                // Any other errCode with a non-null resData is treated as success.
                if (demandBean.errCode == -1 || demandBean.resData == null) {
                    showToast(demandBean.resMsg);
                    return;
                }

                // Replacing the default entity here is what lets checkSeatCount and
                // buildSubmitParams use the real passenger count and trip fields.
                demandDetail = demandBean.resData;

                // 设置需求相关的信息
                initDemandView(demandDetail);
                // 费用
                initFeeViews(demandDetail);
                // 报价
                initQuoteView(demandDetail);

                // The quote is queried only after the demand has loaded, so the car rows and quote
                // values are filled after the demand and fee views exist.
                if (isNewQuote()) {
                    // 填充一个空白车辆
                    fillCarViews(null);
                } else {
                    // 获取详情，回显报价详情数据
                    queryQuote(quoteGid);
                }
            }
        });
    }

    /**
     * 查询报价详情
     *
     * @param quoteGid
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
            public void onSuccess(QuoteDetailRealTimeBean quoteDetailRealTimeBean) {
                super.onSuccess(quoteDetailRealTimeBean);

                int errCode = quoteDetailRealTimeBean.errCode;
                // Only errCode 110 is taken as success here; any other code, including -1, returns
                // silently with no toast and leaves the blank form with no car rows, since
                // fillCarViews is never reached.
                if (errCode != 110) {
                    return;
                }

                if (quoteDetailRealTimeBean.resData == null) {
                    return;
                }

                quoteDetail = quoteDetailRealTimeBean.resData;

                // The follow-up id saved on the quote replaces the one passed in arguments and is
                // what buildSubmitParams sends.
                demandDealGid = quoteDetail.demand_deal_gid;
                // 填充车辆信息
                fillCarViews(quoteDetail.cars_info);

                //回显数据
                updateQuoteView(quoteDetail);
            }
        });
    }

    private void openH5Page() {
        startActivity(H5PageActivity.newIntent(getActivity(),
                ApiUrls.charteredProtocolUrl, getString(R.string.demand_chartered_agreement_title)));
    }

    /**
     * 是否是新报价（true为新报价，false为编辑报价）
     *
     * @return
     */
    private boolean isNewQuote() {
        // True for both null and "" quoteGid; this one test picks the button label, the load path
        // in queryDemand and the submit path in checkDemandAvailable.
        return TextUtils.isEmpty(quoteGid);
    }

    /**
     * 提交报价
     */
    private void submit() {
        // Returns silently when a check fails; each failing check has already shown its own hint.
        if (!checkInput()) {
            return;
        }

        // The demand is checked first. An existing quote is then cancelled, and its replacement is
        // submitted only from cancelQuote's onGot.
        checkDemandAvailable(demandGid);

    }

    /**
     * 检查输入
     */
    private boolean checkInput() {
        // Checks run in this order and stop at the first failure: a filled car row, enough seats,
        // a price, an end time, then the agreement checkbox, so the user sees only one hint at a
        // time.
        if (!hasCars()) {
            showWarmHint(R.string.please_select_car);
            return false;
        }

        if (!checkSeatCount()) {
            return false;
        }

        // 报价
        if (TextUtils.isEmpty(mEtQuote.getText())) {
            showWarmHint(R.string.please_input_quote);
            return false;
        }

        // 报价有效时间
        if (TextUtils.isEmpty(mTvRequestEndTime.getText())){
            showWarmHint(R.string.please_select_quote_end_time);
            return false;
        }

        // 接受包车服务协议
        if (!mCbAcceptXbcAgreement.isChecked()) {
            showWarmHintDialog("请确认阅读并接受《示例出行服务协议》");
            return false;
        }

        return true;
    }

    /**
     * 座位数量是否满足乘车人数
     *
     * @return
     */
    private boolean checkSeatCount() {
        // 检查车辆数与乘客数
        int seatCount = 0;
        // Sums seat_number_just over filled rows and compares it with the demand's pepole_num. For
        // example, cars of 20 and 30 seats give 50: 45 passengers pass; 50 passengers pass; 48
        // passengers in a demand of 60 is not the case, but 60 passengers (more than 54) pass only
        // if the change-car switch is on, and 52 passengers (54 or fewer) fail outright.
        List<CarQuoteEntity> entities = getCarQuoteList();
        for (CarQuoteEntity entity : entities) {
            seatCount += entity.seat_number_just;
        }

        // 可乘坐的员工数少于需求的乘坐人数。
        int quotePeopleCount = demandDetail.pepole_num;
        // When seats cover the passengers, neither branch runs and the change-car switch is not
        // consulted.
        if (seatCount < quotePeopleCount) {
            if (quotePeopleCount <= 54) {
                showWarmHint(R.string.request_people_not_much);
                return false;
            } else if (quotePeopleCount > 54) {
                if (!mSwitchChangeCar.isChecked()) {
                    showWarmHint(R.string.please_allow_change_car);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 获取已选择车辆的数据
     * @return
     */
    private List<CarQuoteEntity> getCarQuoteList() {
        // Walks the rows in screen order and returns only those whose tag holds an entity; it
        // never returns null, so callers' null checks never fire, and an empty list means no car
        // has been chosen yet.
        List<CarQuoteEntity> entities = new ArrayList<>();

        CarQuoteEntity entity;
        int carCount = getCarCount();
        if (carCount == 0) {
            return entities;
        }

        for (int i = 0; i < carCount; i++) {
            entity = getCarEntity(i);
            if (entity == null) {
                continue;
            }

            entities.add(entity);
        }

        return entities;
    }

    /**
     * 判断当前报价是否已添加汽车
     *
     * @return
     */
    private boolean hasCars() {
        // A form whose rows are all blank counts as having no cars, even though a blank row is on
        // screen.
        List<CarQuoteEntity> entities = getCarQuoteList();
        if (entities == null || entities.size() == 0) {
            LogUtils.logDebug(TAG, "isCarsInvalid: entities = null");
            return false;
        }

        return true;
    }

    /**
     * 生成汽车的 cars_gids 参数
     *
     * @return
     */
    private String getCarsParam() {
        List<String> carGids = new ArrayList<>();

        // Produces a JSON array of the chosen car ids in row order, skipping empty ids; for rows
        // holding ids a1 and b2 the result is ["a1","b2"], and with no cars it is [].
        List<CarQuoteEntity> entities = getCarQuoteList();
        for (CarQuoteEntity entity : entities) {
            if (TextUtils.isEmpty(entity.cars_gid)) {
                continue;
            }

            carGids.add(entity.cars_gid);
        }

        LogUtils.logDebug(TAG, "getCarsParam: " + carGids);

        return new Gson().toJson(carGids);
    }

    /**
     * 报价有效时间点击
     */
    private void onEndTimeClicked() {
    }

    /**
     * 添加车辆View
     */
    private void addCarView(boolean hiddenDeleteIcon) {
        // The row view is inflated with a null parent and then appended to mLlCars; its tag stays
        // null until updateCarView sets an entity, which is how getCarEntity tells a blank row
        // from a filled one.
        View carView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_unquote_car, null);
        final LinearLayout carLayout = (LinearLayout) carView.findViewById(R.id.ll_car);
        ImageView deleteView = (ImageView) carView.findViewById(R.id.iv_remove);
        TextView chooseView = (TextView) carView.findViewById(R.id.tv_car_choose);
        // INVISIBLE rather than GONE keeps the row's layout width the same whether or not the icon
        // is shown.
        deleteView.setVisibility(hiddenDeleteIcon ? View.INVISIBLE : View.VISIBLE);

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener looks up the row's current index at click time instead of
                // capturing it when the row is created, since rows removed above it shift its
                // position.
                carIndex = mLlCars.indexOfChild(carLayout);

                if (hasSingleCar()) {
                    // 清空当前车的信息以及删除时隐藏
                    resetCarView();
                } else {
                    // 直接删除当前的layout
                    removeCarView();
                }
            }
        });

        chooseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // carIndex must be set before leaving for the picker, because the car posted back
                // is written into the row at this index.
                carIndex = mLlCars.indexOfChild(carLayout);
                gotoSelectCar();
            }
        });

        mLlCars.addView(carView);
    }

    /**
     * 是否是只有一辆车
     *
     * @return
     */
    private boolean hasSingleCar() {
        // Deleting in a single-row list resets that row instead of removing it, so a delete tap
        // never takes the list below one row.
        return getCarCount() == 1;
    }

    /**
     * 移除车的信息
     */
    private void removeCarView() {
        // Clearing the tag before removal drops the row's entity, so nothing still holding the
        // view reads a stale car.
        LinearLayout carView = getCarLayout();
        if (carView == null) {
            return;
        }

        // setTag
        carView.setTag(null);
        mLlCars.removeView(carView);
    }

    /**
     * 重置ItemView
     */
    private void resetCarView() {
        // Clears the row's entity, text and delete icon, so afterwards it counts as blank for
        // hasCars, getCarGids and isCarExist.
        LinearLayout carView = getCarLayout();
        if (carView == null) {
            LogUtils.logDebug(TAG, "resetCarView: ll_car == null");
            return;
        }

        ImageView deleteView = (ImageView) carView.findViewById(R.id.iv_remove);
        TextView chooseView = (TextView) carView.findViewById(R.id.tv_car_choose);

        carView.setTag(null);

        chooseView.setText(null);
        deleteView.setVisibility(View.INVISIBLE);
    }

    /**
     * 更新当前车辆View
     *
     * @param carLayout
     * @param carQuote
     */
    private void updateCarView(LinearLayout carLayout, CarQuoteEntity carQuote) {
        // Storing the entity as the row's tag is the only record of which car a row holds; every
        // reader goes through getCarEntity.
        if (carLayout == null) {
            LogUtils.logDebug(TAG, "updateCarView: ll_car == null");
            return;
        }

        if (carQuote == null) {
            LogUtils.logDebug(TAG, "updateCarView: entity == null");
            return;
        }

        // 设置tag
        carLayout.setTag(carQuote);

        // The delete icon is shown whenever a car is set, including on a first row that was added
        // with it hidden.
        ImageView deleteView = (ImageView) carLayout.findViewById(R.id.iv_remove);
        TextView chooseView = (TextView) carLayout.findViewById(R.id.tv_car_choose);

        // 设置标题文字
        chooseView.setText(OrderDisplayHelper.carQuoteText(carQuote));
        deleteView.setVisibility(View.VISIBLE);
    }


    /**
     * 填充汽车
     *
     * @param carQuotes
     */
    private void fillCarViews(List<CarQuoteEntity> carQuotes) {
        // Clears all existing rows first, so calling this again replaces the list rather than
        // appending to it.
        mLlCars.removeAllViews();

        if (carQuotes == null || carQuotes.size() == 0) {
            // 填充一个空白item
            addCarView(true);
            return;
        }

        // 获取size，添加
        int size = carQuotes.size();
        // Rows are added first so that child i exists when entity i is written into it in the next
        // loop; two entities give two rows, each filled in order.
        for (int i = 0; i < size; i++) {
            addCarView(false);
        }

        LinearLayout carLayout;
        CarQuoteEntity carQuote;

        // 设置数据
        for (int i = 0; i < size; i++) {
            carQuote = carQuotes.get(i);
            carLayout = (LinearLayout) mLlCars.getChildAt(i);
            LogUtils.logDebug(TAG, "填充第 " + (i + 1) + " 个车辆数据: " + carQuote);
            updateCarView(carLayout, carQuote);
        }
    }


    /**
     * 跳转去选择车
     */
    private void gotoSelectCar() {
        // Passes the ids already chosen so the picker knows them; the duplicate check in
        // onCarReceived still applies to whatever comes back.
        LogUtils.logDebug(TAG, "gotoSelectCar: index = " + carIndex);
        startActivity(CarsUnQuoteListActivity.createIntent(getActivity(), demandGid, getCarGids()));
    }

    /**
     * 返回当前车ItemView
     *
     * @return
     */
    private LinearLayout getCarLayout() {
        // Returns null when carIndex is at or past the row count, for example after rows were
        // rebuilt by fillCarViews.
        return getCarLayoutAt(carIndex);
    }

    /**
     * 获取CarLayout
     *
     * @return
     */
    private LinearLayout getCarLayoutAt(int index) {
        // item 数量
        int itemCount = getCarCount();
        // Bounds check: with 2 rows, index 1 gives 2 > 2, which is false, so row 1 is returned;
        // index 2 gives 3 > 2, so null is returned.
        if (itemCount == 0) {
            LogUtils.logDebug(TAG, "getCarView: mLlCars.size == 0");
            return null;
        }

        if ((index + 1) > itemCount) {
            LogUtils.logDebug(TAG, "getCarView: index = " + index + " out of size = " + itemCount);
            return null;
        }

        return (LinearLayout) mLlCars.getChildAt(index);
    }

    private int getCarCount() {
        // Counts all rows, blank or filled; use getCarQuoteList to count chosen cars.
        return mLlCars.getChildCount();
    }

    /**
     * 获取当前View的entity
     *
     * @param index
     * @return
     */
    private CarQuoteEntity getCarEntity(int index) {
        // Null means either that no row exists at this index or that the row is still blank.
        LinearLayout carLayout = getCarLayoutAt(index);
        if (carLayout == null) {
            return null;
        }

        // 判断当前车是否有数据
        CarQuoteEntity entity;
        if (carLayout.getTag() == null) {
            return null;
        }

        entity = (CarQuoteEntity) carLayout.getTag();

        return entity;
    }


    /**
     * 设置需求信息
     *
     * @param demandEntity
     */
    private void initDemandView(DemandDetailEntity demandEntity) {
        // Fills the trip type, title, vehicle and passenger summary, and trip time from the demand
        // through OrderDisplayHelper.
        if (demandEntity == null) {
            LogUtils.logDebug(TAG, "initDemandView: DemandDetailEntity = null");
            return;
        }

        // 行程类型
        mBtnUseType.setText(OrderDisplayHelper.tripTypeLabelDefault(demandEntity.use_type));
        // 标题
        mTvOrderTitle.setText(
                OrderDisplayHelper.orDefaultText(demandEntity.use_type, demandEntity.begin_address, demandEntity.end_address));
        // 车型与人数
        mTvCarPassenger.setText(OrderDisplayHelper.passengerCountLabel(demandEntity.car_model, demandEntity.pepole_num));
        // 时间
        mTvOrderDes.setText(
                OrderDisplayHelper.tripTimeLabel(demandEntity.use_type, demandEntity.begin_time, demandEntity.end_time));
    }

    /**
     * 报价
     *
     * @param demandEntity
     */
    private void initQuoteView(DemandDetailEntity demandEntity) {
        if (demandEntity == null) {
            LogUtils.logDebug(TAG, "initQuoteView: DemandDetailEntity = null");
            return;
        }

        int useType = demandEntity.use_type;
    }

    /**
     * 回填方案报价
     * @param entity
     */
    private void updateQuoteView(QuoteDetailRealTimeEntity entity) {
        // The change-car switch is on only when is_change_car equals 1; any other value turns it
        // off.
        if (entity == null) {
            LogUtils.logDebug(TAG, "updateQuoteView: entity == null");
            return;
        }

        // 转车
        mSwitchChangeCar.setChecked(entity.is_change_car == 1);

        // 需求的报价
        if (!TextUtils.isEmpty(entity.motorcade_quotation_money)) {
            // An empty saved price leaves the price field unchanged instead of clearing it.
            mEtQuote.setText(entity.motorcade_quotation_money);
        }

        // 报价有效时间
        mTvRequestEndTime.setText(TimeUtils.formatYearMonthDay(entity.end_booking_time));
    }

    /**
     * 回填费用
     *
     * @param demandEntity
     */
    private void initFeeViews(DemandDetailEntity demandEntity) {
        // Builds the fee list from the demand and binds it; if cost_include is null it returns
        // before feesAdapter is created, and buildSubmitParams then reads an empty fee list.
        if (demandEntity == null) {
            LogUtils.logDebug(TAG, "initFeeViews: entity = null");
            return;
        }

        if (demandEntity.cost_include == null) {
            LogUtils.logDebug(TAG, "initFeeViews: entity.cost_include = null");
            return;
        }

        // Whether the trip spans separate days is passed to buildFeeItems along with the use type
        // and the included costs.
        boolean hasDate = OrderDisplayHelper.isGapDay(demandEntity.begin_time, demandEntity.end_time);

        List<FeeItem> feeItems = OrderDisplayHelper.buildFeeItems(
                1, demandEntity.use_type, hasDate, demandEntity.cost_include);

        // 包含的费用描述设置
        mTvIncludeFeesDes.setText(OrderDisplayHelper.feesDisplayLabel(feeItems, true));
        // 不包含的费用描述设置
        mTvNotIncludeFeesDes.setText(OrderDisplayHelper.feesDisplayLabel(feeItems, false));

        // 设置费用列表
        mRvFees.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // This adapter is what buildSubmitParams later reads fees back from through getAllFees.
        feesAdapter = new FeesListAdapter(getContext(), feeItems);
        mRvFees.setAdapter(feesAdapter);
    }


    /**
     * 提交方案报价
     */
    private void submitQuote() {
        // Reached from checkDemandAvailable for a new quote, or from cancelQuote once the old
        // quote is cancelled.
        QuoteSubmitParams params = buildSubmitParams();

        showProgressDialog();
        ServerApi.getInstance().submitQuote(params, new ResponseCallback<BaseBean>() {
            @Override
            public void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }
            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);
                // Code -1 shows a blocking hint; 110 leaves for the orders screen only after the
                // user confirms; 114 posts an add or edit event and leaves at once; any other code
                // only shows a toast and keeps the form open.
                switch (baseBean.errCode) {
                    case -1:
                        showWarmHintDialog(baseBean.resMsg);
                        break;
                    case 110:
                        DialogHelper.showConfirmDialogText(getContext(), baseBean.resMsg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goToOrdersManager();
                            }
                        });
                        break;
                    // The event is chosen from params.quotation_gid, which buildSubmitParams
                    // copies from quoteGid, so it matches isNewQuote.
                    case 114:
                        // 新报价发送新增事件，编辑报价发送修改事件
                        if (TextUtils.isEmpty(params.quotation_gid)) {
                            postEvent(EventType.REAL_TIME_QUOTE_ADD);
                        } else {
                            postEvent(EventType.REAL_TIME_QUOTE_EDIT);
                        }

                        goToOrdersManager();
                        break;
                    default:
                        showToast(baseBean.resMsg);
                        break;
                }
            }
        });
    }

    /**
     * 构建参数
     *
     * @return
     */
    private QuoteSubmitParams buildSubmitParams() {
        // Builds the request from three sources: quoteGid and the follow-up and demand ids held by
        // the fragment, the fee flags read back from feesAdapter through
        // OrderDisplayHelper.hasFee, and the form widgets; day_detail is always sent as an empty
        // string, and the remark is set only when the field has text.
        QuoteSubmitParams params = new QuoteSubmitParams();
        // 报价Id
        // 如果是编辑的话，需要传值quoteGids
        params.quotation_gid = this.quoteGid;

        // 需求包含费用
        List<FeeItem> feeItems = feesAdapter != null ? feesAdapter.getAllFees() : new ArrayList<FeeItem>();

        // 是否包餐
        params.is_table = OrderDisplayHelper.hasFee(feeItems, FeeType.MEAL);
        // 是否包车停车费
        params.is_parking = OrderDisplayHelper.hasFee(feeItems, FeeType.PARK);
        // 是否包住宿费
        params.is_lodging = OrderDisplayHelper.hasFee(feeItems, FeeType.HOTEL);
        // 是否包油费
        params.is_gasoline = OrderDisplayHelper.hasFee(feeItems, FeeType.OIL);
        // 是否包路桥费
        params.is_road_and_bridge = OrderDisplayHelper.hasFee(feeItems, FeeType.ROAD);

        // 车队汽车
        params.cars_gids = getCarsParam();

        // 转车
        params.is_change_car = mSwitchChangeCar.isChecked() ? 1 : 0;

        // 日程安排
        params.day_detail = "";

        // 备注
        if (!TextUtils.isEmpty(mEtRemarks.getText())) {
            // When the remark field is empty, quotation_remark keeps whatever value the new params
            // object holds.
            params.quotation_remark = mEtRemarks.getText().toString();
        }

        // 报价
        params.motorcade_quotation_money = mEtQuote.getText().toString();

        // 报价有效开始时间
        params.start_booking_time = TimeUtils.getServerTimeSeconds();
        // 报价有效结束时间
        params.end_booking_time = TimeUtils.parseDateTimeSeconds(mTvRequestEndTime.getText());

        // 需求信息跟进
        params.demand_deal_gid = demandDealGid;
        // 需求id
        params.demand_gid = demandGid;


        // --------- 需求详情
        // 出发地址
        params.begin_address = demandDetail.begin_address;
        // 目的地
        params.end_address = demandDetail.end_address;
        // 开始时间
        params.begin_time = demandDetail.begin_time;
        // 结束时间
        params.end_time = demandDetail.end_time;
        // 使用类型
        params.use_type = demandDetail.use_type;

        // The start time is the current server time in seconds and the end time is parsed from the
        // end-time text, while address, time and use type are copied from demandDetail.
        return params;
    }

    // 检查需求的可用性
    private void checkDemandAvailable(String demandGid) {
        // Rereads the demand just before submitting, so a quote is sent only while the demand is
        // still being published.
        if (TextUtils.isEmpty(demandGid)) {
            LogUtils.logDebug("checkDemandAvailable: demandGid = null");
            return;
        }

        showProgressDialog();
        // Disabling the button until onFinished stops a second tap from starting a second check
        // and submission.
        mBtnMark.setEnabled(false);
        ServerApi.getInstance().getDemandInfo(demandGid, new ResponseCallback<DemandBean>() {
            @Override
            public void onFinished() {
                super.onFinished();
                dismissProgressDialog();
                // The button is enabled again when this check finishes, even while submitQuote or
                // cancelQuote is still running.
                mBtnMark.setEnabled(true);
            }

            @Override
            public void onSuccess(DemandBean demandBean) {
                super.onSuccess(demandBean);

                if (demandBean.errCode == -1 || demandBean.resData == null) {
                    showToast(demandBean.resMsg);
                    return;
                }

                // Statuses other than the two handled below fall through with no message, and
                // nothing is submitted.
                RequestStatusType statusType = RequestStatusType.getTypeByCode(demandBean.resData.request_status);

                // For an edit, the old quote is cancelled first; submitQuote is called only from
                // cancelQuote's success callback.
                if (statusType == RequestStatusType.PUBLISHING) {
                    if (isNewQuote()){
                        submitQuote();
                    } else {
                        cancelQuote(quoteGid);
                    }
                } else if (statusType == RequestStatusType.CHECKED_PASSENGER_CANCEL) {
                    // 需求不可用，直接跳转oms
                    DialogHelper.showConfirmDialogRes(getContext(), R.string.demand_gone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToOrdersManager();
                        }
                    });
                }
            }
        });
    }

    /**
     * 跳转到oms
     */
    private void goToOrdersManager() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing orders screen forward and clears the screens
        // above it, and finishing the host activity removes this form.
        Intent intent = OrdersManagerActivity.newIntent(getActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        getActivity().finish();
    }

    /**
     * 取消报价
     * @param quoteGid
     */
    private void cancelQuote(String quoteGid) {
        // onFailed and onFinished only call their super methods, so when cancelling fails the new
        // quote is not submitted and no message is shown from here.
        XbcClient.quoteCancel(quoteGid, new EntityObserver<Object>() {

            @Override
            protected void onFailed(String errMessage) {
                super.onFailed(errMessage);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(Object data, String resMsg, int errCode) {
                // Submitting only after the cancel succeeds keeps the old and new quotes from both
                // being sent.
                submitQuote();
            }
        });
    }
}
