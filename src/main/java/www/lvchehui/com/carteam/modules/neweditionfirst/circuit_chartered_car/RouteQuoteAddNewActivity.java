/*
 * Screen for submitting a new route chartered-car quote, or changing an existing one, for a single
 * demand. onCreate reads the deal id, the demand id and the count of earlier quotes from the
 * intent, and initCarList then starts a chain of requests. queryDemand fills the header and fee
 * texts, then either loads all cars directly or first loads the earlier quotes (when the count is
 * above zero) and merges their prices into the car list. Tapping a car opens ModifyPriceActivity,
 * and onActivityResult writes the returned price back into the shared car list or clears it.
 * submitData sends only the priced cars and then returns to CircuitCharteredCarActivity.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.circuit_chartered_car;

import android.content.Context;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.QuoteLineOrWillfulnessAdapter;
import www.lvchehui.com.carteam.base.BaseActivity;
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
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.StatusBarUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.ToastUtils;

@ContentView(R.layout.activity_route_quote_add)
public class RouteQuoteAddNewActivity extends BaseActivity {
    private static final String TAG = RouteQuoteAddNewActivity.class.getSimpleName();
    @ViewInject(R.id.title_text)
    TextView titleText;
    @ViewInject(R.id.demand_title_text)
    TextView demandTitleText; // 报价标题
    @ViewInject(R.id.use_type_view)
    Button useTypeButton; // 用车类型
    @ViewInject(R.id.route_remark_text)
    TextView routeRemarkText; // 包车线路
    @ViewInject(R.id.fee_included_text)
    TextView feeIncludedText; // 费用包含
    @ViewInject(R.id.fee_excluded_text)
    TextView feeExcludedText; // 费用不包含
    @ViewInject(R.id.quote_list_layout)
    LinearLayout quoteListLayout;
    @ViewInject(R.id.cars_recycler_view)
    RecyclerView carsRecyclerView; // 展示车辆列表
    @ViewInject(R.id.confirm_button)
    Button confirmButton; // 提交报价
    @ViewInject(R.id.begin_address_text)
    TextView beginAddressText; // 出发城市
    @ViewInject(R.id.detail_layout)
    LinearLayout detailLayout; // 折叠部分
    @ViewInject(R.id.expand_text)
    TextView expandText; // 收缩／展开
    @ViewInject(R.id.expand_icon)
    ImageView expandIcon; // 收缩／展开icon
    @ViewInject(R.id.agreement_check_box)
    CheckBox agreementCheckBox;
    /**
     * Read from the intent in onCreate and sent unchanged as the deal id of the submit request.
     */
    private String demandDealGid;
    /**
     * Used to query the demand and the earlier quotes, and passed to the price editor; when it is
     * empty, queryDemand returns at once and nothing loads.
     */
    private String demandGid;
    /*** 车辆列表*/
    private List<CarItemEntity> cars = new ArrayList<>();
    /***车辆报价列表（已报过价）*/
    private List<CarQuoteEntity> quotedCars;
    /*** 展示车辆列表*/
    private QuoteLineOrWillfulnessAdapter adapter;
    /*** 展开／收缩 flag*/
    private Boolean expanded = true;
    /**
     * Taken from the ALREADYNUM extra, which defaults to 0; any value of 0 or below means a new
     * quote, and anything above means a modification.
     */
    private int alreadyNum;

    /**
     * Null until queryDemand succeeds; submitData returns while it is null, which keeps
     * buildSubmitParams from reading its fee flags too early.
     */
    DemandDetailOthersEntity demandDetail;

    /**
     * Registered through xUtils for the close button, the expand bar and the confirm button.
     */
    @Event(value = {R.id.btn_title_close, R.id.expand_layout, R.id.confirm_button})
    private void Onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_close:
                finish();
                break;
            case R.id.expand_layout:
                // initCarList sets expanded to true, so the first tap collapses the details and
                // changes the label and icon to their "expand" form.
                if (expanded) {
                    detailLayout.setVisibility(View.GONE);
                    expanded = false;
                    expandText.setText("展开");
                    expandIcon.setImageResource(R.drawable.down_black_little);
                } else {
                    detailLayout.setVisibility(View.VISIBLE);
                    expanded = true;
                    expandText.setText("收缩");
                    expandIcon.setImageResource(R.drawable.up_gray_little);
                }
                break;
            case R.id.confirm_button:
                submitData();
                break;
            default:
                break;
        }
    }

    /**
     * The boolean argument picks the included (true) or excluded (false) label for the matching
     * text view. A view is hidden when its label comes back empty. An empty or null list returns
     * early and leaves both views as they were.
     */
    private void updateFeeViews(List<FeeItem> feeItems) {
        if (feeItems == null || feeItems.size() == 0) {
            LogUtils.logDebug(TAG, "updateFeeViews: feeItems 为空");
            return;
        }
        String feeIncluded = OrderDisplayHelper.feesDisplayLabel(feeItems, true);
        if (TextUtils.isEmpty(feeIncluded)) {
            feeIncludedText.setVisibility(View.GONE);
        } else {
            feeIncludedText.setText(feeIncluded);
        }
        String feeExcluded = OrderDisplayHelper.feesDisplayLabel(feeItems, false);
        if (TextUtils.isEmpty(feeExcluded)) {
            feeExcludedText.setVisibility(View.GONE);
        } else {
            feeExcludedText.setText(feeExcluded);
        }
    }

    /**
     * Only cars whose price is neither null nor "" are sent. For example, cars priced "300", null
     * and "" produce a JSON array with a single entry. Each entry gets over_is_change_car = 1 and
     * the car's online status.
     */
    private String buildCarsJson() {
        List<CarQuoteParam> list = new ArrayList<>();
        for (int i = 0; i < cars.size(); i++) {
            if (cars.get(i).getPrice() != null && !cars.get(i).getPrice().equals("")) {
                CarQuoteParam carQuoteParam = new CarQuoteParam();
                carQuoteParam.cars_gid = cars.get(i).cars_gid;
                carQuoteParam.money = cars.get(i).getPrice();
                carQuoteParam.over_is_change_car = 1;

                // Falls back to 1 when the car has no status, such as a car never quoted or one
                // reset by result code 3 in onActivityResult.
                if (cars.get(i).getOnlineStatus() != null) {
                    carQuoteParam.online_status = cars.get(i).getOnlineStatus();
                } else {
                    carQuoteParam.online_status = 1;
                }
                list.add(carQuoteParam);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * Depends on demandDetail being non-null, which submitData checks first; the five fee flags
     * are copied from the demand as they are.
     */
    private QuoteSubmitOthersParams buildSubmitParams() {

        QuoteSubmitOthersParams params = new QuoteSubmitOthersParams();// 网络请求对象

        params.demand_other_deal_gid = demandDealGid;

        params.demand_other_gid = demandGid;

        params.is_table = demandDetail.is_table;
        params.is_parking = demandDetail.is_parking;
        params.is_lodging = demandDetail.is_lodging;
        params.is_gasoline = demandDetail.is_gasoline;
        params.is_road_and_bridge = demandDetail.is_road_and_bridge;

        // 已填写价格的车辆列表
        params.cars_gids = buildCarsJson();
        LogUtils.logDebug(TAG, "getParams: cars_gids = " + params.cars_gids);

        // 报价开始时间,单位:秒
        params.start_booking_time = TimeUtils.getServerTimeSeconds();
        // 报价结束时间，单位：秒.今天 +20天
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day beyond the end of the year rolls into the next
        // one: day 360 plus 20 gives day 380, which becomes the 15th day of the next year in a
        // 365-day year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 20);
        // Dividing milliseconds by 1000 gives seconds, the same unit as start_booking_time.
        params.end_booking_time = calendar.getTimeInMillis() / 1000L;
        return params;
    }


    /**
     * Must run after onCreate has read the extras, because the button label uses isNewQuote() and
     * queryDemand needs demandGid. The adapter starts with an empty list until loadCars supplies
     * data.
     */
    private void initCarList() {
        // 默认隐藏
        quoteListLayout.setVisibility(View.GONE);
        confirmButton.setText(isNewQuote() ? R.string.submit_quote : R.string.modify_quote);
        expanded = true;
        expandText.setText("收缩");
        expandIcon.setImageResource(R.drawable.up_gray_little);

        titleText.setText("线路包车");

        adapter = new QuoteLineOrWillfulnessAdapter(R.layout.item_cars_quote, new ArrayList<CarItemEntity>());
        carsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        carsRecyclerView.setAdapter(adapter);

        // Request code 100 is the only one that onActivityResult handles for result code 2. The
        // editor gets the demand id, the tapped car and the type tag "XL".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarItemEntity carItemEntity = (CarItemEntity) adapter.getData().get(position);
                Intent intent = new Intent(RouteQuoteAddNewActivity.this, ModifyPriceActivity.class);
                intent.putExtra("arg_demand_gid", demandGid);
                intent.putExtra("data", carItemEntity);
                intent.putExtra("whitchType", "XL");
                startActivityForResult(intent, 100);
            }
        });

        queryDemand(demandGid);
    }


    /*** 是否新报价*/
    private boolean isNewQuote() {
        // Example: an alreadyNum of 0 shows the submit label and loads all cars directly, while 2
        // shows the modify label and first loads the earlier quotes.
        return alreadyNum <= 0;
    }

    /**
     * Shows a dialog when the box is unchecked and returns false so that submitData stops; the
     * dialog's click handler does nothing extra.
     */
    private boolean checkAgreement() {
        if (!agreementCheckBox.isChecked()) {
            DialogHelper.showConfirmDialogText(RouteQuoteAddNewActivity.this, "请确认阅读并接受《示例出行服务协议》", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return false;
        }
        return true;
    }

    /*** 加载所有车辆*/
    private void loadCars() {
        showLoading();
        // 加载所有车辆
        XbcClient.carsList(1, 1, Integer.MAX_VALUE, new EntitiesObserver<CarItemEntity>() {
            @Override
            protected void onFailed(String errMsg) {
                super.onFailed(errMsg);
                hideLoading();
            }

            @Override
            protected void onGot(List<CarItemEntity> entities, String msg, int code) {
                hideLoading();
                if (entities != null && entities.size() > 0) {
                    // Every change flag is reset to false. In modify mode the earlier quote prices
                    // are merged in before display; for a new quote the list is shown as it is.
                    cars = entities;
                    for (CarItemEntity item : cars) {
                        item.setChangeFlag(false);
                    }
                    if (!isNewQuote()) {
                        fillQuotedPrices(cars);
                    } else {
                        setCarsData(cars);
                    }
                } else {
                    // An empty or null result keeps the previous cars list and only shows a toast.
                    ToastUtils.showShortToast("暂无车辆数据");
                }
            }
        });
    }


    /*** 加载已报价车辆*/
    private void loadQuotedCars() {
        showLoading();
        XbcClient.quoteCarsListOthers(demandGid, null, 3, new EntitiesObserver<CarQuoteEntity>() {
            @Override
            protected void onFailed(String errMsg) {
                super.onFailed(errMsg);
                if (errMsg.equals("暂时无数据")) {
                    loadCars();
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }

            @Override
            protected void onGot(List<CarQuoteEntity> entities, String msg, int code) {
                quotedCars = entities;
                loadCars();
            }
        });
    }

    /*** 提交报价数据*/
    private void submitData() {
        // The agreement is checked first, so an unchecked box shows its dialog even while the
        // demand is still loading.
        if (!checkAgreement() || demandDetail == null) {
            return;
        }
        LogUtils.logDebug(TAG, "submitData: " + buildSubmitParams());
        showLoading();
        // The new-or-modify flag from isNewQuote() is passed along with the parameters.
        XbcClient.quoteSubmitOthers(buildSubmitParams(), isNewQuote(), new EntityObserver<Object>() {
            @Override
            protected void onGot(Object o, String msg, int code) {
                // Both the add and the edit event are posted on every success, whatever the mode.
                EventBus.getDefault().post(new www.lvchehui.com.carteam.event.Event(EventType.ROUTE_QUOTE_ADD));
                EventBus.getDefault().post(new www.lvchehui.com.carteam.event.Event(EventType.ROUTE_QUOTE_EDIT));
                ToastUtils.showShortToast("提交成功");
                // 返回线路包车页面
                Intent intent = CircuitCharteredCarActivity.createIntent(RouteQuoteAddNewActivity.this);
                // If CircuitCharteredCarActivity is already in the task, CLEAR_TOP removes the
                // activities above it, and finish() closes this screen in any case.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();


            }

            @Override
            protected void onFailed(String errMsg) {
                super.onFailed(errMsg);
                showError(errMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Read before the result code is checked, and then matched by cars_gid. The loops do not
        // break, so every car with that id is updated.
        CarItemEntity editEntity = (CarItemEntity) data.getSerializableExtra("data");
        // Result code 2 means a price was set: it is stored and the car is marked as changed.
        if (resultCode == 2) {
            switch (requestCode) {
                case 100:
                    for (int i = 0; i < cars.size(); i++) {
                        if (editEntity.cars_gid.equals(cars.get(i).cars_gid)) {
                            cars.get(i).setPrice(editEntity.getPrice());
                            cars.get(i).setChangeFlag(true);
                        }
                    }

                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        } else if (resultCode == 3) {
            for (int i = 0; i < cars.size(); i++) {
                if (editEntity.cars_gid.equals(cars.get(i).cars_gid)) {
                    cars.get(i).setPrice(null);
                    cars.get(i).setChangeFlag(false);
                    if (editEntity.getOverTimeMoney() != null && !editEntity.getOverTimeMoney().equals("")) {
                        cars.get(i).setOverTimeMoney(null);
                    }
                    if (editEntity.getOverKiloMoney() != null && !editEntity.getOverKiloMoney().equals("")) {
                        cars.get(i).setOverKiloMoney(null);
                    }
                    cars.get(i).setOnlineStatus(null);
                }
            }
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before initCarList, which uses all three values.
        demandDealGid = getIntent().getStringExtra("arg_demand_deal_gid");

        demandGid = getIntent().getStringExtra("arg_demand_gid");
        alreadyNum = getIntent().getIntExtra("ALREADYNUM", 0);
        StatusBarUtils.setStatusBar(this);
        initCarList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setCarsData(List<CarItemEntity> items) {
        adapter.setNewData(items);
    }

    /**
     * Runs the first request in the chain. On a non-null result it stores the demand, fills the
     * header and fee views, and only then picks the loading path by isNewQuote(). A null result
     * stops the chain without an error.
     */
    private void queryDemand(String demandOtherGid) {
        if (TextUtils.isEmpty(demandOtherGid)) {
            LogUtils.logDebug(TAG, "queryDemand: demandOtherGid = null");
            return;
        }
        LogUtils.logDebug(TAG, "queryDemand: demandOtherGid = " + demandOtherGid);
        showLoading();
        XbcClient.demandOthersQuery(demandOtherGid, new EntityObserver<DemandDetailOthersEntity>() {
            @Override
            protected void onGot(DemandDetailOthersEntity demand, String msg, int code) {
                if (demand != null) {
                    demandDetail = demand;
                    initDemandView(demand);
                    initFeeViews(demand);
                    if (!isNewQuote()) {
                        // 加载已报价车辆
                        loadQuotedCars();
                    } else {
                        // 加载车辆
                        loadCars();
                    }
                }
            }

            @Override
            protected void onFailed(String errMsg) {
                super.onFailed(errMsg);
                showError(errMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }


    /**
     * The extra keys must match the ones read in onCreate; passing an alreadyNum above 0 opens the
     * screen in modify mode.
     */
    public static Intent createIntent(Context ctx, String dealGid, String demandGid, int alreadyNum) {
        Intent intent = new Intent(ctx, RouteQuoteAddNewActivity.class);
        intent.putExtra("arg_demand_deal_gid", dealGid);
        intent.putExtra("arg_demand_gid", demandGid);
        intent.putExtra("ALREADYNUM", alreadyNum);
        return intent;
    }

    /**
     * The day count decides whether the fee items are built for a multi-day trip; the items are
     * then turned into the included and excluded labels.
     */
    private void initFeeViews(DemandDetailOthersEntity demand) {
        if (demand == null) {
            LogUtils.logDebug(TAG, "initFeeViews: entity = null");
            return;
        }
        // 多日行程
        boolean multiDay = OrderDisplayHelper.isMultiDay(demand.days);
        // 构造费用详情
        FeesDetailEntity feesDetail = OrderDisplayHelper.genFeesDetail(demand);
        // 生成 FeeItems
        List<FeeItem> feeItems = OrderDisplayHelper.buildFeeItems(2, demand.use_type, multiDay, feesDetail);
        updateFeeViews(feeItems);
    }

    /**
     * Fills the trip-type button, the title, the route remark and the start city from the demand.
     */
    private void initDemandView(DemandDetailOthersEntity demand) {
        if (demand == null) {
            LogUtils.logDebug(TAG, "initDemandView: entity = null");
            return;
        }
        // 用车类型
        useTypeButton.setText(OrderDisplayHelper.getTripTypeLabel(demand.use_type, 2, demand.days));
        demandTitleText.setText(demand.title);
        // 包车线路
        routeRemarkText.setText(OrderDisplayHelper.routeNoteLabel(demand.route_remark));
        // 起点城市
        beginAddressText.setText(OrderDisplayHelper.startNoteLabel(demand.begin_address));
    }

    /**
     * For each car, the first earlier quote with the same cars_gid supplies the price, online
     * status, use type and (when not null) the overtime and over-distance amounts. Because of the
     * break, later duplicates are ignored. Cars with no earlier quote stay unchanged, and the list
     * is handed to the adapter even when there are no quotes.
     */
    private void fillQuotedPrices(List<CarItemEntity> items) {
        if (quotedCars != null && quotedCars.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                for (int j = 0; j < quotedCars.size(); j++) {
                    if (quotedCars.get(j).cars_gid.equals(items.get(i).cars_gid)) {
                        // Keeps the integer part of the money string: "350.00" becomes "350", and a
                        // money string without a dot is kept whole.
                        items.get(i).setPrice(quotedCars.get(j).motorcade_quotation_money.indexOf(".") < 0 ? quotedCars.get(j).motorcade_quotation_money : quotedCars.get(j).motorcade_quotation_money.substring(0, quotedCars.get(j).motorcade_quotation_money.indexOf(".")));
                        items.get(i).setOnlineStatus(quotedCars.get(j).online_status);
                        if (quotedCars.get(j).over_time_money != null) {
                            // The overtime and over-distance amounts are cut at the first dot in
                            // the same way as the price, so "80.5" is stored as "80".
                            items.get(i).setOverTimeMoney(quotedCars.get(j).over_time_money.indexOf(".") < 0 ? quotedCars.get(j).over_time_money : quotedCars.get(j).over_time_money.substring(0, quotedCars.get(j).over_time_money.indexOf(".")));
                        }
                        if (quotedCars.get(j).over_kilo_money != null) {
                            items.get(i).setOverKiloMoney(quotedCars.get(j).over_kilo_money.indexOf(".") < 0 ? quotedCars.get(j).over_kilo_money : quotedCars.get(j).over_kilo_money.substring(0, quotedCars.get(j).over_kilo_money.indexOf(".")));
                        }
                        items.get(i).setUseType(quotedCars.get(j).use_type);
                        break;
                    }
                }
            }
        }
        adapter.setNewData(items);
    }

}
