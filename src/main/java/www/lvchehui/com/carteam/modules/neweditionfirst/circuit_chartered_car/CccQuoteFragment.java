/*
 * Shows one route charter demand and lets the fleet price each of its cars, either as a first
 * quote or as an edit of an earlier one. newInstance stores four arguments, initEventAndData reads
 * them back, and onViewCreated builds the car list and starts a chain of requests. queryDemand
 * fills the header and fee labels. An edit then loads the earlier quotes in queryQuoteOthers
 * before queryCars, while a new quote goes straight to queryCars. Tapping a car opens
 * ModifyPriceActivity, and onActivityResult writes its result into the shared cars list.
 * submitQuote sends every priced car, but only once demandDetail and cars are loaded and the
 * agreement box is checked.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.circuit_chartered_car;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.QuoteLineOrWillfulnessAdapter;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.CarItemEntity;
import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.entity.DemandDetailOthersEntity;
import www.lvchehui.com.carteam.entity.FeesDetailEntity;
import www.lvchehui.com.carteam.entity.item.FeeItem;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.modify_price.ModifyPriceActivity;
import www.lvchehui.com.carteam.request.CarQuoteParam;
import www.lvchehui.com.carteam.request.QuoteSubmitOthersParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.ToastUtils;

public class CccQuoteFragment extends SimpleFragment {

    private static final String logTag = CccQuoteFragment.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.btn_use_type)
    Button btnUseType;
    @BindView(R.id.tv_travel_description)
    TextView tvTravelDescription;
    @BindView(R.id.llyt_open_or_close)
    LinearLayout llytOpenOrClose;
    @BindView(R.id.tv_cost_include)
    TextView tvCostInclude;
    @BindView(R.id.tv_cost_no_include)
    TextView tvCostNoInclude;
    @BindView(R.id.llyt_select_position)
    LinearLayout llytSelectPosition;
    @BindView(R.id.ry_list)
    RecyclerView ryList;
    @BindView(R.id.tv_xbc_agreement)
    TextView tvXbcAgreement;
    @BindView(R.id.btn_mark)
    Button btnMark;
    @BindView(R.id.tv_begin_area_des)
    TextView tvBeginAreaDes;
    @BindView(R.id.llyt_content)
    LinearLayout llytContent;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.cb_accept_xbc_agreement)
    CheckBox mCbAcceptXbcAgreement;

    /**
     * Read from the arguments in initEventAndData. demandGid keys both the demand query and the
     * earlier-quote query, and demandDealGid is only sent back on submit.
     */
    private String demandDealGid;
    private String demandGid;
    /**
     * Only checked for emptiness. An empty value stops the edit flow before the car list is
     * requested.
     */
    private String quoteOtherGid;
    /**
     * Count passed by the caller. Zero or less, which is also the default when the argument is
     * absent, means a new quote; anything above means editing (see isNewQuote).
     */
    private int alreadyNum;

    private QuoteLineOrWillfulnessAdapter adapter;
    /**
     * Earlier quotes, set only in the edit flow. It stays null when the server reports no data,
     * and fillQuotes then shows the cars without prices.
     */
    private List<CarQuoteEntity> quotes;
    /**
     * Cars shown in the list and read by onActivityResult and buildCarsJson. It is null until
     * carsList returns at least one car, which keeps submitQuote from sending.
     */
    private List<CarItemEntity> cars;

    private Boolean expanded = true;  //详情默认为展开
    /**
     * Set only when queryDemand succeeds. Its fee flags are copied into the submit parameters.
     */
    DemandDetailOthersEntity demandDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ccc_quote;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        demandDealGid = getArguments().getString("arg_demand_deal_gid");
        demandGid = getArguments().getString("arg_demand_gid");
        quoteOtherGid = getArguments().getString("arg_quote_other_gid");
        alreadyNum = getArguments().getInt("ALREADYNUM", 0);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the price screen without a result delivers no data, and returning here leaves
        // the list untouched.
        if (data == null) {
            return;
        }
        CarItemEntity car = (CarItemEntity) data.getSerializableExtra("data");
        switch (resultCode) {
            case 2:
                switch (requestCode) {
                    case 100:
                        for (int i = 0; i < cars.size(); i++) {
                            if (car.cars_gid.equals(cars.get(i).cars_gid)) {
                                cars.get(i).setPrice(car.getPrice());
                                cars.get(i).setChangeFlag(true);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
            case 3:
                for (int i = 0; i < cars.size(); i++) {
                    if (car.cars_gid.equals(cars.get(i).cars_gid)) {
                        cars.get(i).setPrice(null);
                        cars.get(i).setChangeFlag(false);
                        // The stored extra charges are cleared only when the returned car still
                        // had non-empty values for them.
                        if (!(car.getOverTimeMoney() == null || car.getOverTimeMoney().equals(""))) {
                            cars.get(i).setOverTimeMoney(null);
                        }
                        if (!(car.getOverKiloMoney() == null || car.getOverKiloMoney().equals(""))) {
                            cars.get(i).setOverKiloMoney(null);
                        }
                        cars.get(i).setOnlineStatus(null);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }

    }

    @Subscribe
    public void onCarReceived(CarQuoteEntity car) {
        LogUtils.logDebug(logTag, "onCarReceived: " + car);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.llyt_open_or_close, R.id.btn_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.llyt_open_or_close:
                // The label and arrow show the action the next tap will perform, so the collapsed
                // state reads 展开 (expand).
                if (expanded) {
                    llytContent.setVisibility(View.GONE);
                    expanded = false;
                    tvStatus.setText("展开");
                    ivStatus.setImageResource(R.mipmap.ic_collapse_up);
                } else {
                    llytContent.setVisibility(View.VISIBLE);
                    expanded = true;
                    tvStatus.setText("收缩");
                    ivStatus.setImageResource(R.mipmap.ic_expand_down);
                }
                break;
            case R.id.btn_mark:
                submitQuote();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llytSelectPosition.setVisibility(View.GONE);
        btnMark.setText(isNewQuote() ? R.string.btn_quote_submit_new : R.string.btn_quote_modify);

        expanded = true;
        tvStatus.setText("收缩");
        ivStatus.setImageResource(R.mipmap.ic_expand_down);
        adapter = new QuoteLineOrWillfulnessAdapter(R.layout.item_ccc_quote_car, new ArrayList<CarItemEntity>());
        ryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ryList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped car goes to ModifyPriceActivity under request code 100, the only
                // request code onActivityResult acts on for result 2.
                CarItemEntity car = (CarItemEntity) adapter.getData().get(position);
                Intent quotations = new Intent(getActivity(), ModifyPriceActivity.class);
                quotations.putExtra("arg_demand_gid", demandGid);
                quotations.putExtra("data", car);
                quotations.putExtra("whitchType", "XL");
                startActivityForResult(quotations, 100);
            }
        });
        queryDemand(demandGid);
    }

    private boolean isNewQuote() {
        return alreadyNum <= 0;
    }

    /**
     * 查询需求单详情
     */
    private void queryDemand(String demandOtherGid) {
        // An empty gid leaves the screen unfilled. demandDetail then stays null, and
        // submitQuote sends nothing.
        if (TextUtils.isEmpty(demandOtherGid)) {
            LogUtils.logDebug(logTag, "queryDemand: demandOtherGid = null");
            return;
        }

        LogUtils.logDebug(logTag, "queryDemand: demandOtherGid = " + demandOtherGid);

        showProgressDialog();
        // The next step runs only on a non-null detail, so a null detail or a failure ends the
        // chain with no car list. onFinished closes this dialog even though the follow-up request
        // opens its own.
        XbcClient.demandOthersQuery(demandOtherGid, new EntityObserver<DemandDetailOthersEntity>() {
            @Override
            protected void onGot(DemandDetailOthersEntity detail, String msg, int code) {
                if (detail != null) {
                    demandDetail = detail;
                    initDemandView(detail);
                    initFeeViews(detail);

                    if (!isNewQuote()) {
                        queryQuoteOthers(quoteOtherGid);
                    } else {
                        queryCars();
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

    /**
     * 查询报价
     *
     * @param otherGid quote_others_gid
     */
    private void queryQuoteOthers(String otherGid) {
        // An empty gid returns before any request. In the edit flow the car list is then never
        // loaded, and submit does nothing.
        if (TextUtils.isEmpty(otherGid)) {
            LogUtils.logDebug(logTag, "queryQuoteOthers: quoteOtherGid = null");
            return;
        }

        showProgressDialog();
        // The request is keyed by demandGid. The gid argument only decides whether to ask.
        XbcClient.quoteCarsListOthers(demandGid, null, 3, new EntitiesObserver<CarQuoteEntity>() {
            @Override
            protected void onGot(List<CarQuoteEntity> datas, String msg, int code) {
                quotes = datas;
                queryCars();
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                // The server's no-data message counts as an empty history: quotes stays null and
                // the cars load unpriced. Any other failure stops the chain here.
                if (msg.equals("暂时无数据")) {
                    queryCars();
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }
        });
    }

    /**
     * 查询车辆列表，展示在需求竞价界面
     */
    private void queryCars() {
        showProgressDialog();
        // On success each car's change flag is reset. The edit flow then merges the earlier
        // quotes, and a new quote shows the list as is. An empty or null list only shows a toast
        // and leaves cars null.
        XbcClient.carsList(1, 1, Integer.MAX_VALUE, new EntitiesObserver<CarItemEntity>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                dismissProgressDialog();
            }

            @Override
            protected void onGot(List<CarItemEntity> carList, String msg, int code) {
                dismissProgressDialog();
                if (carList != null && carList.size() > 0) {
                    cars = carList;
                    for (CarItemEntity carItemEntity : cars) {
                        carItemEntity.setChangeFlag(false);
                    }
                    if (!isNewQuote()) {
                        fillQuotes(cars);
                    } else {
                        showCars(cars);
                    }
                } else {
                    ToastUtils.showShortToast("暂无车辆数据");
                }
            }
        });
    }

    /**
     * 如果是修改报价，需要加载之前已报价信息
     *
     * @param carList 车辆列表
     */
    private void fillQuotes(List<CarItemEntity> carList) {
        // Each car takes its values from the first quote with the same cars_gid. Cars without a
        // quote keep no price, and buildCarsJson later skips them.
        if (quotes != null && quotes.size() > 0) {
            //遍历找到每辆车的报价详情
            for (int i = 0; i < carList.size(); i++) {
                for (int j = 0; j < quotes.size(); j++) {
                    if (quotes.get(j).cars_gid.equals(carList.get(i).cars_gid)) {
                        // Amounts are cut at the first dot, so "350.00" becomes "350" and "350"
                        // stays as is. The same rule applies to the overtime and over-distance
                        // amounts, which are copied only when present.
                        carList.get(i).setPrice(quotes.get(j).motorcade_quotation_money.indexOf(".") < 0 ? quotes.get(j).motorcade_quotation_money : quotes.get(j).motorcade_quotation_money.substring(0, quotes.get(j).motorcade_quotation_money.indexOf(".")));
                        carList.get(i).setOnlineStatus(quotes.get(j).online_status);
                        if (quotes.get(j).over_time_money != null) {
                            carList.get(i).setOverTimeMoney(quotes.get(j).over_time_money.indexOf(".") < 0 ? quotes.get(j).over_time_money : quotes.get(j).over_time_money.substring(0, quotes.get(j).over_time_money.indexOf(".")));
                        }
                        if (quotes.get(j).over_kilo_money != null) {
                            carList.get(i).setOverKiloMoney(quotes.get(j).over_kilo_money.indexOf(".") < 0 ? quotes.get(j).over_kilo_money : quotes.get(j).over_kilo_money.substring(0, quotes.get(j).over_kilo_money.indexOf(".")));
                        }
                        carList.get(i).setUseType(quotes.get(j).use_type);
                        break;
                    }
                }
            }
        }
        // Runs even when there are no earlier quotes, so the cars always reach the list.
        adapter.setNewData(carList);
    }


    /**
     * 初始化需求单基本信息
     *
     * @param detail 需求单详情
     */
    private void initDemandView(DemandDetailOthersEntity detail) {
        if (detail == null) {
            LogUtils.logDebug(logTag, "initDemandView: entity = null");
            return;
        }

        btnUseType.setText(OrderDisplayHelper.getTripTypeLabel(detail.use_type, 2, detail.days));
        tvTitleName.setText(detail.title);
        tvTravelDescription.setText(OrderDisplayHelper.routeNoteLabel(detail.route_remark));
        tvBeginAreaDes.setText(OrderDisplayHelper.startNoteLabel(detail.begin_address));
    }

    /**
     * 更新费用标签
     *
     * @param fees 费用项
     */
    private void updateFeeViews(List<FeeItem> fees) {
        // An empty fee list leaves both labels as laid out. A label whose text comes back empty is
        // hidden, and nothing here makes it visible again.
        if (fees == null || fees.size() == 0) {
            LogUtils.logDebug(logTag, "updateFeeViews: feeItems 为空");
            return;
        }

        String cost_include = OrderDisplayHelper.feesDisplayLabel(fees, true);
        if (TextUtils.isEmpty(cost_include)) {
            tvCostInclude.setVisibility(View.GONE);
        } else {
            tvCostInclude.setText(cost_include);
        }
        String cost_no_include = OrderDisplayHelper.feesDisplayLabel(fees, false);
        if (TextUtils.isEmpty(cost_no_include)) {
            tvCostNoInclude.setVisibility(View.GONE);
        } else {
            tvCostNoInclude.setText(cost_no_include);
        }
    }

    /**
     * 初始化费用标签
     *
     * @param detail 需求单详情
     */
    private void initFeeViews(DemandDetailOthersEntity detail) {
        if (detail == null) {
            LogUtils.logDebug(logTag, "initFeeViews: entity = null");
            return;
        }

        // The day count decides whether multi-day fee items are built. updateFeeViews then splits
        // the items into included and excluded text.
        boolean isMultiday = OrderDisplayHelper.isMultiDay(detail.days);
        FeesDetailEntity feesDetail = OrderDisplayHelper.genFeesDetail(detail);
        List<FeeItem> fees = OrderDisplayHelper.buildFeeItems(2, detail.use_type, isMultiday, feesDetail);
        updateFeeViews(fees);
    }

    /**
     * 报价提交
     */
    private void submitQuote() {
        // The agreement check comes first, so an unchecked box always shows the hint, even before
        // data has loaded. Missing demand or car data then returns silently.
        if (!checkAgreement()) {
            return;
        }
        if (demandDetail == null || cars == null) {
            return;
        }
        // buildSubmitParams runs twice, once for the log and once for the request, so the cars
        // JSON and booking times are computed twice.
        LogUtils.logDebug(logTag, "submitData: " + buildSubmitParams());
        showProgressDialog();
        XbcClient.quoteSubmitOthers(buildSubmitParams(), isNewQuote(), new EntityObserver<Object>() {
            @Override
            protected void onGot(Object o, String msg, int code) {
                // On success both the add and edit events are posted whatever the mode. The list
                // activity is then brought back with CLEAR_TOP and this screen's activity is
                // closed.
                postEvent(EventType.ROUTE_QUOTE_ADD);
                postEvent(EventType.ROUTE_QUOTE_EDIT);
                ToastUtils.showShortToast("提交成功");
                Intent intent = CircuitCharteredCarActivity.createIntent(getActivity());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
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
     * 检查协议同意情况
     *
     * @return boolean, true:同意, 可提交报价
     */
    private boolean checkAgreement() {
        if (!mCbAcceptXbcAgreement.isChecked()) {
            showWarmHintDialog("请确认阅读并接受《享包车服务协议》");
            return false;
        }
        return true;
    }

    /**
     * 更新UI，比如填充车辆信息
     */
    private void showCars(List<CarItemEntity> cars) {
        adapter.setNewData(cars);
    }

    /**
     * 提交时报价参数创建
     *
     * @return 报价参数对象
     */
    private QuoteSubmitOthersParams buildSubmitParams() {
        // Builds the request from the arguments, the demand's fee flags, the priced cars and a
        // booking window.
        QuoteSubmitOthersParams params = new QuoteSubmitOthersParams();

        params.demand_other_deal_gid = demandDealGid;
        params.demand_other_gid = demandGid;

        params.is_table = demandDetail.is_table;
        params.is_parking = demandDetail.is_parking;
        params.is_lodging = demandDetail.is_lodging;
        params.is_gasoline = demandDetail.is_gasoline;
        params.is_road_and_bridge = demandDetail.is_road_and_bridge;

        params.cars_gids = buildCarsJson();
        LogUtils.logDebug(logTag, "getParams: cars_gids = " + params.cars_gids);

        long now, hundredDaysLater;
        // The window starts at the server clock but ends 100 days after the device clock, both in
        // seconds. Calendar is lenient by default, so day-of-year overflow rolls into the next
        // year: day 300 plus 100 in a 365-day year lands on day 35 of the following one.
        now = TimeUtils.getServerTimeSeconds();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 100);
        hundredDaysLater = cal.getTimeInMillis() / 1000;
        params.start_booking_time = now;
        params.end_booking_time = hundredDaysLater;

        return params;
    }


    /**
     * 根据车辆信息构建json
     *
     * @return String
     */
    private String buildCarsJson() {
        // Only cars with a non-empty price are sent, and with none priced the result is "[]".
        // over_is_change_car is always 1, and a missing online status defaults to 1.
        List<CarQuoteParam> quotes = new ArrayList<>();
        for (int i = 0; i < cars.size(); i++) {
            if (cars.get(i).getPrice() == null || cars.get(i).getPrice().equals("")) {
                continue;
            }
            CarQuoteParam carQuoteParam = new CarQuoteParam();
            carQuoteParam.cars_gid = cars.get(i).cars_gid;
            carQuoteParam.money = cars.get(i).getPrice();
            carQuoteParam.over_is_change_car = 1;
            if (cars.get(i).getOnlineStatus() != null) {
                carQuoteParam.online_status = cars.get(i).getOnlineStatus();
            } else {
                carQuoteParam.online_status = 1;
            }
            quotes.add(carQuoteParam);
        }
        return new Gson().toJson(quotes);
    }

    /**
     * 创建带参数的实例
     */
    public static CccQuoteFragment newInstance(String demand_deal_gid, String demand_gid, String quote_others_gid, int alreadyNum) {
        CccQuoteFragment fragment = new CccQuoteFragment();

        Bundle args = new Bundle();
        args.putString("arg_demand_deal_gid", demand_deal_gid);
        args.putString("arg_demand_gid", demand_gid);
        args.putString("arg_quote_other_gid", quote_others_gid);
        args.putInt("ALREADYNUM", alreadyNum);
        fragment.setArguments(args);

        return fragment;
    }
}
