/*
 * Shows the paged list of real-time unquoted orders and sends each tap on a row to an order detail
 * screen in quote mode, a fixed-price grab confirmation popup, or a debt popup. loadData posts two
 * events, then requests the list at once for non-drivers; drivers first get a permission query,
 * and the list is requested only if that check passes. Refresh and next-page requests both call
 * XbcClient.demandDealsOfflineList with the base class's page and page size, and feed
 * refreshObserver or loadMoreObserver. The two popups live in fields so their button listeners and
 * the grab callback can dismiss them, and each dims the window to 0.2 alpha until it is dismissed.
 * When the list comes back empty, a user query may switch in a different empty hint and image.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.DriverPermissionItemEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.DebtType;
import www.lvchehui.com.carteam.entity.item.DemandType;
import www.lvchehui.com.carteam.entity.item.OrderStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeItemDemandEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeItemOfflineDemandEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeUnQuoteItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.SuccessOrFailActivitity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.RechargeActivity;
import www.lvchehui.com.carteam.modules.order.OrderDetailActivity;
import www.lvchehui.com.carteam.request.QuoteGrabParams;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.ScreenUtils;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.WindowUtils;

/**
 * 即时付的未报价订单列表 fragment,
 * 此 Fragment 还会决定是否显示 order 特殊的 emptyHintMsg.
 */
public class RealTimesUnQuoteListFragment extends BaseListFragment<RealTimeUnQuoteItemEntity> {

    /**
     * Log tag shared by the event handler and the adapter's null-row checks.
     */
    private static final String TAG = RealTimesUnQuoteListFragment.class.getSimpleName();

    /**
     * Replaced by a new PopupWindow on each showQuotePopup call, so at click time the button
     * listeners dismiss whichever instance is currently showing.
     */
    private PopupWindow  quotePopup;
    private PopupWindow  debtPopup;
    @BindView(R.id.llyt_main)
    LinearLayout llyt_main;

    /**
     * Starts false and is set only from the driver permission query in loadData; non-drivers never
     * update it.
     */
    private boolean hasPermission;


    public static RealTimesUnQuoteListFragment newInstance() {

        // Attaches an empty argument bundle; the shown code reads no arguments from it.
        Bundle         args     = new Bundle();
        RealTimesUnQuoteListFragment fragment = new RealTimesUnQuoteListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads into refreshObserver, so it replaces the list contents; loadData reaches it only once
     * the driver permission gate has passed.
     */
    private void requestList() {
        XbcClient.demandDealsOfflineList(getPage(),getPageSize(),refreshObserver);
    }

    @Override
    protected String getEmptyHintMsg() {
        // getString needs an attached context and throws otherwise, so before attachment this
        // falls back to the base class's default hint.
        if (isAdded()) {
            return getString(R.string.empty_real_time_un_quote);
        }
        return super.getEmptyHintMsg();
    }

    @Override
    protected int getEmptyImg() {
        // Uses the same attached check as the hint so that the empty text and the empty image
        // switch together.
        if (isAdded()) {
            return R.drawable.image_rectangle_danhk_72;
        }
        return super.getEmptyImg();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Creates placeholder popups so both fields are non-null before the first show; each show
        // method replaces its popup with a fully built one.
        quotePopup = new PopupWindow(getActivity());
        debtPopup = new PopupWindow(getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void onEventGot(EventType event) {
        // Only these two events reload the list; every other event is ignored here.
        if (event == EventType.REAL_TIME_QUOTE_ADD || event == EventType.REAL_TIME_NEW) {//刷新UI
            LogUtils.logDebug(TAG, "EventBus到达未报价Fragment");
            onRefresh();
        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // super.nextPage runs before the request, so the request reads the page value after the
        // base class has updated it.
        super.nextPage();
        XbcClient.demandDealsOfflineList(getPage(),getPageSize(),loadMoreObserver);
    }

    @Override
    protected void loadData() {
        // Both events are posted on every load, before the permission check, so they still go out
        // when a driver lacks permission.
        postEvent(EventType.REFRESH_LIST_SECONDARY);
        postEvent(EventType.REAL_TIME_COUNT);
        if (UserSession.isDriver()) {
            XbcClient.driverPermissionsQuery(new EntitiesObserver<DriverPermissionItemEntity>() {
                @Override
                public void onGot(List<DriverPermissionItemEntity> list, String message, int code) {
                    // For a driver without permission, no list request is made; the empty view is
                    // shown with a permission-specific hint.
                    hasPermission = OrderDisplayHelper.hasDriverPermission(list);
                    if (hasPermission) {
                        requestList();
                    } else {
                        // The hint is set before showEmptyView so the empty view shows this
                        // message rather than the default one.
                        setEmptyHintMsg(R.string.empty_result_order_detail_un_quote);
                        showEmptyView();
                    }
                }
            });
        } else {
            requestList();
        }
    }

    @Override
    protected BaseAdapter<RealTimeUnQuoteItemEntity, BaseViewHolder> createAdapter() {
        return new UnQuoteAdapter();
    }


    /**
     * Binds each row from item_fragment_un_quote, and handles taps on the quote button and on the
     * row body through the child-click listener it registers in the constructor.
     */
    private class UnQuoteAdapter extends BaseAdapter<RealTimeUnQuoteItemEntity, BaseViewHolder>
            implements BaseQuickAdapter.OnItemChildClickListener {
        UnQuoteAdapter() {
            super(R.layout.item_fragment_un_quote);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, RealTimeUnQuoteItemEntity item) {
            super.convert(helper, item);
            // Rows with a null item or a null demand keep only what super.convert set and return
            // before the click listeners are added, so taps on them do nothing.
            if (item == null) {
                LogUtils.logDebug(TAG, "未报价：itemEntity == null");
                return;
            }

            RealTimeItemDemandEntity demandEntity = item.demand;
            if (demandEntity == null) {
                LogUtils.logDebug(TAG, "未报价：demandEntity == null");
                return;
            }

            // The row layout is chosen from the demand's chartered_type; types other than
            // REAL_TIME and OFFLINE get only the trip label and the summary text.
            CharteredType charteredType = CharteredType.getTypeByCode(demandEntity.chartered_type);
            TextView tvSmallIdentify = helper.getView(R.id.tv_small_identify);
            helper.setText(R.id.text_chartered_type, OrderDisplayHelper.tripTypeLabelDefault(demandEntity.use_type));
            helper.setText(R.id.tv_desc, OrderDisplayHelper.demandSummaryText(demandEntity.request_start_city_name, "" + demandEntity.car_num, demandEntity.car_model));

            if (charteredType == CharteredType.REAL_TIME) {

                DemandType demandType = DemandType.getTypeByCode(demandEntity.demand_type);
                tvSmallIdentify.setText(demandType.getDes());
                tvSmallIdentify.setCompoundDrawablesWithIntrinsicBounds(demandType.getIconRes(), 0, 0, 0);
                helper.setText(R.id.tv_order_source, OrderDisplayHelper.orderNoText(demandEntity.request_order));
                helper.setText(R.id.text_off_line_number, OrderDisplayHelper.tripTimeLabel(demandEntity.use_type, demandEntity.begin_time, demandEntity.end_time));

                helper.getView(R.id.text_off_line_platform_pay).setVisibility(View.GONE);
                helper.getView(R.id.rlyt_real_time_qsb).setVisibility(View.VISIBLE);
                helper.getView(R.id.rlyt_free_bind_bidding).setVisibility(View.GONE);

                CountdownView cvCountdownTimer = (CountdownView) helper.getView(R.id.tv_countdown);
                // If request_end_time parses to 90000 ms from now, the timer starts at 1 min 30 s;
                // a zero or negative value stops it and shows all zeros.
                long countDownMs = TimeUtils.getMillisUntilParsed("" + demandEntity.request_end_time);
                LogUtils.logDebug("剩余毫秒数：" + countDownMs);
                cvCountdownTimer.dynamicShow(OrderDisplayHelper.buildCountdown(countDownMs));
                // 剩余时间大于 0 才开始倒计时
                if (countDownMs > 0) {
                    cvCountdownTimer.start(countDownMs);
                } else {
                    cvCountdownTimer.stop();
                    cvCountdownTimer.allShowZero();
                }
                helper.setText(R.id.text_off_line_quote, R.string.immediate_quote);
                //当前报价个数达到报价数量限制之后展示
                if (item.baojia_num >= item.end_quoto_nums) {
                    helper.getView(R.id.rlyt_unbegin_countdown).setVisibility(View.VISIBLE);
                    helper.getView(R.id.text_off_line_quote).setVisibility(View.GONE);
                    CountdownView cvCountdownList = (CountdownView) helper.getView(R.id.tv_countdown_back);
                    long countDownBackMss = TimeUtils.getMillisUntilParsed(item.remain_expire);
                    LogUtils.logDebug("剩余毫秒数：" + countDownBackMss);
                    cvCountdownList.dynamicShow(OrderDisplayHelper.buildCountdown(countDownBackMss));
                    // 剩余时间大于 0 才开始倒计时
                    if (countDownBackMss > 0) {
                        cvCountdownList.start(countDownBackMss);
                    } else {
                        cvCountdownList.stop();
                        cvCountdownList.allShowZero();
                    }
                    helper.getView(R.id.rlyt_bottom).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_try_car_number, OrderDisplayHelper.quotedCountLimit(item.end_quoto_nums));
                    helper.getView(R.id.rlyt_real_time_qsb).setVisibility(View.GONE);
                } else {
                    // View holders are recycled, so this branch must reset every view that the
                    // limit branch changes, or a reused row would keep stale visibility.
                    helper.getView(R.id.rlyt_unbegin_countdown).setVisibility(View.GONE);
                    helper.getView(R.id.text_off_line_quote).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rlyt_bottom).setVisibility(View.GONE);
                }

            } else if (charteredType == CharteredType.OFFLINE) {//线下单
                // Offline rows need underline_demand; when it is null only the common label and
                // summary are set.
                RealTimeItemOfflineDemandEntity underline_demand = item.underline_demand;
                if (null != underline_demand) {
                    QuoteType quoteType = QuoteType.getTypeByCode(underline_demand.quotation_type);

                    tvSmallIdentify.setText(OrderDisplayHelper.quoteTypeLabel(charteredType.getDes(), quoteType));
                    tvSmallIdentify.setCompoundDrawablesWithIntrinsicBounds(charteredType.getIconRes(), 0, 0, 0);

                    helper.setText(R.id.tv_order_source, OrderDisplayHelper.orderNoText(demandEntity.request_order));
                    helper.setText(R.id.text_off_line_number, OrderDisplayHelper.tripTimeLabelIgnoringIndex(demandEntity.use_type, demandEntity.begin_time, demandEntity.end_time, demandEntity.pepole_num));

                    helper.getView(R.id.text_off_line_platform_pay).setVisibility(View.VISIBLE);
                    // Combines the publish time and the security deposit in yuan into one line.
                    helper.setText(R.id.text_off_line_platform_pay, TimeUtils.formatPublishTime(demandEntity.add_time) + "     保证金：" + NumberUtils.formatYuanString(underline_demand.security_deposit));

                    // BIDDING shows the countdown block to request_end_time; IMMUTABLE shows the
                    // fixed-price block with the minimum price; any other quote type hides the
                    // countdown block.
                    if(quoteType == QuoteType.BIDDING){//竞价
                        helper.getView(R.id.rlyt_real_time_qsb).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rlyt_free_bind_bidding).setVisibility(View.GONE);

                        helper.setText(R.id.text_off_line_quote, "立即报价");
                        CountdownView countdownView_bidding = helper.getView(R.id.tv_countdown);

                        long countDownMs = TimeUtils.getMillisUntilParsed("" + demandEntity.request_end_time);
                        LogUtils.logDebug("剩余毫秒数：" + countDownMs );
                        countdownView_bidding.dynamicShow(OrderDisplayHelper.buildCountdown(countDownMs));
                        // 剩余时间大于 0 才开始倒计时
                        if (countDownMs > 0) {
                            countdownView_bidding.start(countDownMs);
                        } else {
                            countdownView_bidding.stop();
                            countdownView_bidding.allShowZero();
                        }
                    }else if(quoteType == QuoteType.IMMUTABLE) {//固定价
                        helper.getView(R.id.rlyt_real_time_qsb).setVisibility(View.GONE);
                        helper.getView(R.id.rlyt_free_bind_bidding).setVisibility(View.VISIBLE);
                        helper.setText(R.id.text_off_line_quote, "立即抢单");
                        helper.setText(R.id.tv_free_binding, OrderDisplayHelper.offlineDispatchLabel(underline_demand));
                        helper.setText(R.id.tv_ignore_price, underline_demand.getQuotation_min_price());
                    }else {
                        helper.getView(R.id.rlyt_real_time_qsb).setVisibility(View.GONE);
                    }

                    // Resets the shared views for a recycled holder before the limit check below
                    // may hide fl_bidding again.
                    helper.getView(R.id.rlyt_unbegin_countdown).setVisibility(View.GONE);
                    helper.getView(R.id.text_off_line_quote).setVisibility(View.VISIBLE);
                    helper.getView(R.id.fl_bidding).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rlyt_bottom).setVisibility(View.GONE);
                    //报价的数量大于等于截止报价车队的数量值时展示底部提示
                    if (item.baojia_num >= item.end_quoto_nums) {
                        helper.getView(R.id.rlyt_bottom).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_try_car_number, OrderDisplayHelper.quotedCountLimit(item.baojia_num));
                        helper.getView(R.id.fl_bidding).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.rlyt_bottom).setVisibility(View.GONE);
                        helper.getView(R.id.fl_bidding).setVisibility(View.VISIBLE);
                    }

                }
            }

            // Listeners are registered last, so only rows that passed the null checks respond to
            // taps.
            helper.addOnClickListener(R.id.text_off_line_quote);

            helper.addOnClickListener(R.id.llyt_main);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The entity is looked up by adapter position in the current data list.
            RealTimeUnQuoteItemEntity itemEntity = getData().get(position);
            if (itemEntity == null) {
                LogUtils.logDebug(TAG, "itemEntity == null");
                return;
            }
            RealTimeItemDemandEntity demandEntity = itemEntity.demand;
            if (demandEntity == null) {
                LogUtils.logDebug(TAG, "demandEntity == null");
                return;
            }
            String demandUId = itemEntity.demand_deal_gid;
            String demandDemandGid = itemEntity.demand_gid;
            RealTimeItemOfflineDemandEntity offlineEntity = itemEntity.underline_demand;

            // Only BALANCE goes on to quoting; both owe types open the debt popup with debt_money,
            // and any other code shows a toast.
            DebtType debtType = DebtType.getTypeByCode(itemEntity.debt_type);
            // Read from the item itself, whereas convert chooses the layout from
            // demand.chartered_type.
            CharteredType chartered_type = CharteredType.getTypeByCode(itemEntity.chartered_type);
            int id = view.getId();
            if (id == R.id.text_off_line_quote ||
                    id == R.id.llyt_main){
                if(debtType == DebtType.BALANCE) {//账单正常才可以操作

                    // An offline row with a fixed price opens the grab confirmation; other offline
                    // quote types open the quote-mode detail with hasPay false. A non-offline row,
                    // or an offline row with a null underline_demand, falls through to the limit
                    // check.
                    if (chartered_type == CharteredType.OFFLINE && offlineEntity != null) {
                        QuoteType quoteType = QuoteType.getTypeByCode(offlineEntity.quotation_type);
                        if (quoteType == QuoteType.IMMUTABLE){
                            showQuotePopup(itemEntity);
                        }else {
                            openOrderDetailForQuote(demandUId, demandDemandGid, false, itemEntity.baojia_num);
                        }
                    } else {
                        //报价的数量大于等于截止报价车队的数量值，就不可进入报价详情
                        int baojiaNum = itemEntity.baojia_num;
                        int quotationQuote = itemEntity.end_quoto_nums;
                        // For example, 3 quotes against a limit of 3 shows the too-late message; 2
                        // against 3 opens the detail.
                        if (baojiaNum >= quotationQuote) {
                            showMessageDialog("您报价太慢，此订单已达到报价车队数上限，系统将随后隐藏。");
                        } else {
                            openOrderDetail(demandUId, demandDemandGid, baojiaNum);
                        }
                    }


                }else if(debtType == DebtType.OWE_BALANCE){
                    showDebtPopup(itemEntity.debt_money, debtType);
                }else if(debtType == DebtType.OWE_SECURITY_DEPOSIT){
                    showDebtPopup(itemEntity.debt_money, debtType);
                }else {
                    showToast("数据异常");
                }
            }

        }
    }


    /**
     * 打开 UnQuote 的订单详情页，是 订单详情页的特殊模式——"报价"模式
     */
    private void openOrderDetail(String demandDealUId, String demandGid, Integer baoJiaNum) {
        // Builds the real-time quote URL from the demand gid, passing null as the third argument,
        // and opens the detail in quote mode with the current quote count.
        String demandUrl = UrlBuilder.unQuoteOrderUrl(CharteredType.REAL_TIME.getType(), demandGid, null);
        startActivity(OrderDetailActivity.newQuoteIntent(getContext(), demandUrl, CharteredType.REAL_TIME.getType(), demandDealUId, demandGid, baoJiaNum));
    }

    private void openOrderDetailForQuote(String demandDealUId, String demandGid,Boolean hasPay, Integer baoJiaNum) {
        // Both detail openers pass the REAL_TIME chartered type, even when they are reached from
        // an offline row.
        String demandUrl = UrlBuilder.orderBillUrl(OrderStatusType.ORDER_UN_QUOTE, demandGid);
        startActivity(OrderDetailActivity.newQuoteIntentFull(getContext(), demandUrl, CharteredType.REAL_TIME.getType(), demandDealUId, demandGid, true, hasPay, baoJiaNum));
    }

    /**
     * 立即抢单确认弹窗
     */

    private void showQuotePopup(RealTimeUnQuoteItemEntity itemEntity)
    {
        // Collects the seat counts of each car model for the passenger summary line.
        StringBuffer stringBuffer = new StringBuffer();
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_quote, null);
        TextView tv_company = (TextView) view.findViewById(R.id.tv_company);
        TextView text_offer_money = (TextView) view.findViewById(R.id.text_offer_money);
        TextView tv_start_address = (TextView) view.findViewById(R.id.tv_start_address);
        TextView tv_trip_type = (TextView) view.findViewById(R.id.tv_trip_type);
        TextView tv_userInfo = (TextView) view.findViewById(R.id.tv_userInfo);
        TextView tv_start_address0 = (TextView) view.findViewById(R.id.tv_start_address0);
        TextView tv_end_address = (TextView) view.findViewById(R.id.tv_end_address);
        TextView tv_remark = (TextView) view.findViewById(R.id.tv_remark);
        LinearLayout llyt_cancellation = (LinearLayout) view.findViewById(R.id.llyt_cancellation);
        LinearLayout llyt_confirm_quote = (LinearLayout) view.findViewById(R.id.llyt_confirm_quote);
        LinearLayout rlyt_end_date = (LinearLayout) view.findViewById(R.id.rlyt_end_date);
        TextView tvDoubleDate = (TextView) view.findViewById(R.id.tv_double_date);
        LinearLayout llytEndAddress = (LinearLayout) view.findViewById(R.id.llyt_end_address);

        // use_type controls which rows show: 1 hides both the end date and the end address, 2
        // shows both, and 3 and 4 show only the end date. Any other value leaves the layout
        // defaults.
        if (itemEntity.demand.use_type == 1){
            rlyt_end_date.setVisibility(View.GONE);
            llytEndAddress.setVisibility(View.GONE);
        }else if (itemEntity.demand.use_type == 2){
            rlyt_end_date.setVisibility(View.VISIBLE);
            llytEndAddress.setVisibility(View.VISIBLE);
            tvDoubleDate.setText(TimeUtils.formatMonthDayTimeString(itemEntity.demand.end_time));
            tv_end_address.setText(itemEntity.demand.tmp_end_address);
        }else if (itemEntity.demand.use_type == 3){//接机
            rlyt_end_date.setVisibility(View.VISIBLE);
            llytEndAddress.setVisibility(View.GONE);
            tvDoubleDate.setText(TimeUtils.formatMonthDayTimeString(itemEntity.demand.end_time));
        }else if (itemEntity.demand.use_type == 4){//送机
            rlyt_end_date.setVisibility(View.VISIBLE);
            llytEndAddress.setVisibility(View.GONE);
            tvDoubleDate.setText(TimeUtils.formatMonthDayTimeString(itemEntity.demand.end_time));
        }

        tv_company.setText(itemEntity.demand.request_start_city_name);
        // Reached only from the offline IMMUTABLE branch, where underline_demand has already been
        // checked as non-null.
        text_offer_money.setText(itemEntity.underline_demand.getQuotation_min_price());
        tv_trip_type.setText(OrderDisplayHelper.tripTypeLabelDefault(itemEntity.demand.getUse_type()));

        // For example, car_model ["7","19"] with 10 people and 2 cars gives "10人/2辆7座19座".
        for (String model : itemEntity.demand.car_model){
            stringBuffer.append(model+"座");
        }
        tv_userInfo.setText(itemEntity.demand.pepole_num+"人"+"/"+itemEntity.demand.car_num+"辆" + stringBuffer);

        tv_start_address.setText(TimeUtils.formatMonthDayTimeFromSeconds(itemEntity.demand.begin_time));

        tv_start_address0.setText(itemEntity.demand.getTmp_begin_address());

        // A null or empty remark shows the placeholder "暂无".
        if(itemEntity.demand.use_remark != null && !itemEntity.demand.use_remark.equals("") ) {
            tv_remark.setText(itemEntity.demand.use_remark);
        }else {
            tv_remark.setText("暂无");
        }


        // Confirm dismisses the popup, then sends the grab request; grabQuote's onFinished also
        // dismisses it if it is still showing.
        llyt_confirm_quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quotePopup.dismiss();
                //回调确定接口
                grabQuote(UserSession.getUsersGid(), itemEntity.demand_deal_gid, itemEntity.demand_gid);
            }
        });

        // Cancel does not just close the popup: it opens the quote-mode detail with hasPay true.
        llyt_cancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quotePopup.dismiss();
                openOrderDetailForQuote(itemEntity.demand_deal_gid, itemEntity.demand_gid, true, itemEntity.baojia_num);
            }
        });

        // 弹窗高度为屏幕高度的一半
        quotePopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.getScreenHeight(getActivity()) / 2, true);
        // The field is reassigned only after the listeners are built; they read quotePopup when
        // clicked, so they act on this instance.
        quotePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        quotePopup.setFocusable(true);
        quotePopup.setTouchable(true);
        quotePopup.setOutsideTouchable(true);
        // Anchored on llyt_main, which the view binding must have set, and centred on screen.
        quotePopup.showAtLocation(llyt_main, Gravity.CENTER, 0, 0);
        // The dim is set before the dismiss listener is attached; the listener restores full alpha
        // on any kind of dismissal, including outside touches.
        WindowUtils.setBackgroundAlpha(0.2f, getActivity());
        quotePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(1.0f, getActivity());
            }
        });
    }

    /**
     * Shows the debt amount string as given and offers a recharge; the title is set only for the
     * two owe types, so any other type keeps the layout's default title.
     */
    private void showDebtPopup(String money, DebtType debtType)
    {
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_debt, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_user_oweMoney);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        TextView tvRecharge = (TextView) view.findViewById(R.id.tv_recharge);
        TextView tv_title = view.findViewById(R.id.tv_title);

        if(debtType == DebtType.OWE_BALANCE){
            tv_title.setText("您当前账户有欠款");
        }else if(debtType == DebtType.OWE_SECURITY_DEPOSIT){
            tv_title.setText("您当前质保金有欠款");
        }


        tvMessage.setText(money);

        // The phone row only dismisses the popup.
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                debtPopup.dismiss();
            }
        });

        // The popup is dismissed before RechargeActivity starts, so the dismiss listener restores
        // the window alpha first.
        tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                debtPopup.dismiss();
                startActivity(RechargeActivity.createIntent(getActivity()));
            }
        });

        // Sized to its content, unlike the quote popup, which is fixed at half the screen height.
        debtPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        debtPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        debtPopup.setFocusable(true);
        debtPopup.setTouchable(true);
        debtPopup.setOutsideTouchable(true);
        debtPopup.showAtLocation(llyt_main, Gravity.CENTER, 0, 0);
        WindowUtils.setBackgroundAlpha(0.2f, getActivity());
        debtPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(1.0f, getActivity());
            }
        });
    }

    /**
     * 立即抢单
     */
    private void grabQuote(String usersGid, String demandDealUId, String demandGid) {
        QuoteGrabParams params = new QuoteGrabParams();
        // The user id comes from the current session, not from the list item.
        params.setUsers_gid(usersGid);
        params.setDemand_deal_gid(demandDealUId);
        params.setDemand_gid(demandGid);
        XbcClient.offlineBookInstantQuoteGrab(params, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object o, String msg, int code) {
                // Code 1 shows a toast and the success screen, 110 shows the failure screen, and
                // 1000 opens the debt popup with msg as the amount text; any other code shows msg
                // as a toast.
                if(code == 1){
                    ToastUtils.showShortToast("抢单成功");
                    startActivity(SuccessOrFailActivitity.buildIntent(getActivity(), true, "QD_YKJ"));
                }else if(code == 110){
                    startActivity(SuccessOrFailActivitity.buildIntent(getActivity(), false, "QD_YKJ"));
                }else if(code == 1000){
                    showDebtPopup(msg, DebtType.UNKNOWN);
                }else {
                    ToastUtils.showShortToast(msg);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                if (quotePopup != null && quotePopup.isShowing()) {
                    quotePopup.dismiss();
                }
            }

            @Override
            protected void onFailed(String message) {
                // A transport failure shows its message as a toast after the base handling runs.
                super.onFailed(message);
                ToastUtils.showShortToast(message);
            }
        });
    }

    @Override
    protected void handleEmpty(String msg, int code) {
        // The base empty handling runs first; the user query can then override its hint and image.
        super.handleEmpty(msg, code);
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(UserDetailEntity userDetailEntity, String msg, int code) {
                // A non-null user with credit_score_owner 0 gets the cannot-quote hint and image;
                // otherwise the hint set earlier stays.
                if (userDetailEntity != null && userDetailEntity.credit_score_owner == 0) {
                    setEmptyHintMsg(R.string.cant_quote_order);
                    setEmptyImg(R.mipmap.image_square_zanwudan);
                }
            }
        });
    }

}
