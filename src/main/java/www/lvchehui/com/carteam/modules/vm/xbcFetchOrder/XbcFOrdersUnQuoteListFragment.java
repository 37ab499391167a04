/*
 * A paged list of demands not yet quoted, with one card per demand and a quote or view-details
 * action on each card. loadData and nextPage call XbcClient.xbcFOrderDemandsUnQuoteList, which
 * passes results to the observers of BaseListFragment. The inner adapter binds each card from the
 * demand's quote type, charter type, deadline and quota counts. On a tap it checks the item's debt
 * state first, then either opens XbcFOrderDetailActivity directly, asks the server for a quotation
 * lock, or shows a WarmHintDialogFragment. Dialog results return through onConfirm and onPositive
 * by request code, and some global events trigger onRefresh.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.DebtType;
import www.lvchehui.com.carteam.entity.item.OrderStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderUnQuoteItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.RechargeActivity;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public class XbcFOrdersUnQuoteListFragment extends BaseListFragment<XbcFOrderUnQuoteItemEntity>
        implements WarmHintDialogFragment.OnWarmHintConfirmListener, QuotationDialogFragment.PositiveListener {

    private static final String TAG = XbcFOrdersUnQuoteListFragment.class.getSimpleName();

    /**
     * The arguments bundle is empty, so the fragment carries no per-instance arguments and reads
     * nothing from them.
     */
    public static XbcFOrdersUnQuoteListFragment newInstance() {

        Bundle args = new Bundle();

        XbcFOrdersUnQuoteListFragment fragment = new XbcFOrdersUnQuoteListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getString needs an attached context, so the hint is resolved only while isAdded() holds;
     * otherwise the base class's default is used.
     */
    @Override
    protected String getEmptyHintMsg() {
        if (isAdded()) {
            return getString(R.string.xbc_empty_un_quote_hint);
        }
        return super.getEmptyHintMsg();

    }

    @Override
    protected int getEmptyImg() {
        if (isAdded()) {
            return R.drawable.ic_list_type_quote;
        }
        return super.getEmptyImg();
    }

    /**
     * A newly added quote, a new real-time demand or a VM unlock event each reload the list from
     * the first page, so lock and quota counts are fetched again.
     */
    @Override
    protected void onEventGot(EventType type) {
        if (type == EventType.XBC_FORDER_QUOTE_ADD
                || type == EventType.REAL_TIME_NEW
                || type == EventType.VM_REFRESH_UNLOCK) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * REFRESH_LIST is posted before the request goes out, so listeners hear about the refresh even
     * if the request later fails.
     */
    @Override
    protected void loadData() {
        postEvent(EventType.REFRESH_LIST);
        // The first page passes the refresh observer. Later pages pass the load-more observer from
        // nextPage.
        XbcClient.xbcFOrderDemandsUnQuoteList(getPage(), getPageSize(), getRefreshObserver());
    }

    /**
     * The request runs after super.nextPage(), so getPage() returns whatever page number the base
     * class leaves behind.
     */
    @Override
    protected void nextPage() {
        super.nextPage();
        XbcClient.xbcFOrderDemandsUnQuoteList(getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected BaseAdapter<XbcFOrderUnQuoteItemEntity, BaseViewHolder> createAdapter() {
        return new UnQuoteItemAdapter();
    }

    /**
     * Request codes match the keys given to WarmHintDialogFragment.newInstance. Code 102 reloads
     * the list when params are present, and 103 comes from showDebtDialog and opens the recharge
     * screen. Codes 100 and 101 fall through with no action.
     */
    @Override
    public void onConfirm(int requestFromWhich, Bundle params) {
        LogUtils.logDebug(TAG, "onConfirmed: " + requestFromWhich + "," + params);
        switch (requestFromWhich) {
            case 102:
                if (params != null) {
                    String demandDealGid = params.getString("demand_gid");
                    onRefresh();
                }
                break;
            case 103:
                if (params != null) {
                    DebtType debtType =
                            (DebtType) params.getSerializable("debt_type");
                    String debtMsg = params.getString("debt_money");
                    openRecharge();
                }
                break;
        }
    }

    @Override
    protected void handleEmpty(String msg, int action) {
        super.handleEmpty(msg, action);
    }

    /**
     * The count is written into the dialog text. The target is the parent fragment rather than
     * this one, so confirming this dialog never reaches this fragment's onConfirm.
     */
    private void showQuotingMotorcades(int num) {
        WarmHintDialogFragment dialogFragment = WarmHintDialogFragment.newInstance(100,
                "已有" + num + "家车队正在报价，报价锁定中，您需要等待名额释放才能进入",
                null);
        dialogFragment.setTargetFragment(getParentFragment(), 100);
        // requireNonNull throws if the fragment is detached and has no fragment manager.
        DialogHelper.showDialogFragment(dialogFragment,
                Objects.requireNonNull(getFragmentManager()), WarmHintDialogFragment.TAG);
    }

    /**
     * 打开充值页面
     */
    private void openRecharge() {
        startActivity(RechargeActivity.createIntent(getActivity()));
    }

    /**
     * Shown when the quote count has reached its limit; request code 101 gets no branch in
     * onConfirm.
     */
    private void showPayTip() {
        WarmHintDialogFragment dialogFragment =
                WarmHintDialogFragment.newInstance(101,
                        getString(R.string.xbc_can_not_quote_hint), null);
        dialogFragment.setTargetFragment(this, 101);
        DialogHelper.showDialogFragment(dialogFragment,
                Objects.requireNonNull(getFragmentManager()), WarmHintDialogFragment.TAG);
    }

    /**
     * Shows a message from the server after a failed quotation lock; request code 100 gets no
     * branch in onConfirm.
     */
    private void showWarmHintDialog(String msg) {
        WarmHintDialogFragment dialogFragment = WarmHintDialogFragment.newInstance(100,
                msg,
                null);
        dialogFragment.setTargetFragment(this, 100);
        DialogHelper.showDialogFragment(dialogFragment,
                Objects.requireNonNull(getFragmentManager()), WarmHintDialogFragment.TAG);
    }

    /**
     * Every key and every params bundle from QuotationDialogFragment gets the same handling: the
     * host activity is finished and the consult-servers list is started.
     */
    @Override
    public void onPositive(int key, Bundle params) {
        getActivity().finish();
        startActivity(ConsultServersListActivity.createIntent(getContext()));
    }

    /**
     * Binds the item_unquoted_offline_order layout and, as its own child-click listener, turns
     * taps on a card's quote button or details area into the quote flow.
     */
    private class UnQuoteItemAdapter
            extends BaseAdapter<XbcFOrderUnQuoteItemEntity, BaseViewHolder>
            implements BaseQuickAdapter.OnItemChildClickListener {

        UnQuoteItemAdapter() {
            super(R.layout.item_unquoted_offline_order);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, XbcFOrderUnQuoteItemEntity item) {
            // An item or demand that is null returns before any view is set.
            super.convert(helper, item);
            if (item == null) {
                return;
            }
            XbcFOrderItemDemandEntity demandEntity = item.demand;
            if (demandEntity == null) {
                return;
            }
            UseType useType = UseType.getTypeByCode(demandEntity.use_type);
            QuoteType quoteType = OrderDisplayHelper.quoteTypeOfUnquote(item);
            CharteredType charteredType = OrderDisplayHelper.charteredTypeOfUnquote(item);
            // The same limit test is used again in onItemChildClick; for example baojia_num 5 with
            // end_quoto_nums 5 gives true, and 4 with 5 gives false.
            boolean quoteReachLimit = item.baojia_num >= item.end_quoto_nums;
            LinearLayout quotingLauout = helper.itemView.findViewById(R.id.quoting_layout);
            // The bound item is stored on the quoting row so that a Runnable posted later can
            // check the row still shows the same item.
            quotingLauout.setTag(R.id.quoting_layout, item);
            TextView tvQuotingText = helper.itemView.findViewById(R.id.tv_quoting_text);
            TextView tvQuotingTag = helper.itemView.findViewById(R.id.tv_quoting_layout_tag);
            helper.setText(R.id.tv_use_type, useType.getDes());
            helper.setText(R.id.tv_xbc_f_order_quote_type, quoteType.getDes());

            helper.setText(R.id.tv_xbc_f_order_type, OrderDisplayHelper.charterHeaderLabel(demandEntity.demand_type,
                            charteredType, demandEntity.request_order));
            helper.setText(R.id.tv_order_route, OrderDisplayHelper.demandCountText(demandEntity.request_start_city_name,
                    demandEntity.car_model, demandEntity.pepole_num));
            helper.setText(R.id.tv_demand_time, OrderDisplayHelper.demandTripSummary(demandEntity));
            TextView depositTv = helper.getView(R.id.tv_deposit);
            LinearLayout depositLayout = helper.getView(R.id.standard_deposit_layout);
            TextView quotePriceTv = helper.getView(R.id.tv_quote_price);
            Button btQuote = helper.getView(R.id.bt_quote);
            // On first bind the layout's own button background is cached in a tag, and each bind
            // restores it. A recycled row would otherwise keep the btn_quoted_and_not_immutable
            // background set for some earlier item.
            if (btQuote.getTag(R.id.bt_quote) == null) {
                btQuote.setTag(R.id.bt_quote, btQuote.getBackground());
            }
            btQuote.setBackground((Drawable) btQuote.getTag(R.id.bt_quote));
            // Fixed-price items show the deposit and the price from unquoteSummary; any other
            // quote type hides the deposit row and uses the quote-solution label.
            if (quoteType == QuoteType.IMMUTABLE) {
                depositTv.setVisibility(View.VISIBLE);
                depositLayout.setVisibility(View.VISIBLE);
                depositTv.setText(String.format("保证金：%s",
                        NumberUtils.formatYuanString(item.vehicle_security_money)));

                quotePriceTv.setText(NumberUtils.formatDecimalString(OrderDisplayHelper.unquoteSummary(item)));
                btQuote.setText(R.string.available_immutable);
            } else {
                depositTv.setVisibility(View.GONE);
                depositLayout.setVisibility(View.GONE);
                btQuote.setText(R.string.available_quote_solution);
            }
            TextView usernameText = helper.getView(R.id.tv_username);
            usernameText.setText(OrderDisplayHelper.charterSummary(item));

            LinearLayout remainLayout = helper.getView(R.id.remain_time_layout);
            CountdownView remainCountdownView =
                    helper.getView(R.id.remain_time_countdown_view);
            TextView expiredHintText = helper.getView(R.id.tv_expired);
            LinearLayout quotaFullLayout = helper.getView(R.id.quota_full_layout);
            TextView quotaFullHintText = helper.getView(R.id.tv_quota_full_hint);
            LinearLayout remainExpireLayout = helper.getView(R.id.remain_expire_layout);
            CountdownView remainExpireCountdownView =
                    helper.getView(R.id.cv_remain_expire_time);

            // Milliseconds left until request_end_time. Zero or less means the quoting window is
            // over and the card switches to its expired layout.
            long remainTime = TimeUtils.getMillisUntil(demandEntity.request_end_time);
            // In the expired state the quote button, countdown and quoting row are hidden. A
            // quota-full hint appears only when the quote limit is reached, for example "已达5家报价上限"
            // when end_quoto_nums is 5.
            if (remainTime <= 0) {
                expiredHintText.setVisibility(View.VISIBLE);
                quotaFullLayout.setVisibility(View.GONE);
                remainExpireLayout.setVisibility(View.GONE);
                remainLayout.setVisibility(View.GONE);
                btQuote.setVisibility(View.GONE);
                quotingLauout.setVisibility(View.GONE);
                if (quoteReachLimit) {
                    quotaFullLayout.setVisibility(View.VISIBLE);
                    quotaFullHintText.setText(String.format(
                            Locale.CHINESE, "已达%d家报价上限", item.end_quoto_nums));
                } else {
                    quotaFullLayout.setVisibility(View.GONE);
                }

                // A second countdown built from remain_expire is shown only when that time is
                // still in the future.
                long rae = TimeUtils.getMillisUntilParsed(item.remain_expire);
                if (rae > 0) {
                    remainExpireLayout.setVisibility(View.VISIBLE);
                    remainExpireCountdownView.dynamicShow(OrderDisplayHelper.buildCountdown(rae));
                    remainExpireCountdownView.start(rae);
                    quotingLauout.setVisibility(View.GONE);
                } else {
                    remainExpireLayout.setVisibility(View.GONE);
                }
            } else {
                // While still open, the countdown is sized by buildCountdown for the remaining
                // time and started from it. The expired hint, quota and remain-expire rows are
                // hidden.
                remainLayout.setVisibility(View.VISIBLE);
                btQuote.setVisibility(View.VISIBLE);
                expiredHintText.setVisibility(View.GONE);
                quotaFullLayout.setVisibility(View.GONE);
                remainExpireLayout.setVisibility(View.GONE);

                remainCountdownView.dynamicShow(OrderDisplayHelper.buildCountdown(remainTime));
                remainCountdownView.start(remainTime);
                // The quoting row is changed only for peer, offline and real-time charters; for
                // other charter types it keeps whatever visibility it had before.
                if (charteredType == CharteredType.PEER ||
                        charteredType == CharteredType.OFFLINE || charteredType == CharteredType.REAL_TIME) {
                    // Only bidding items with at least one fleet quoting show the quoting row,
                    // along with the fleet count and the btn_quoted_and_not_immutable button
                    // background.
                    if (quoteType == QuoteType.BIDDING && item.quotation_motorcade_num > 0) {
                        // Visibility is set in a posted Runnable. The tag check skips the change
                        // if the row has been rebound to another item before the Runnable runs.
                        quotingLauout.post(new Runnable() {
                            @Override
                            public void run() {
                                if (quotingLauout.getTag(R.id.quoting_layout) == item) {
                                    quotingLauout.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        if(item.quotation_motorcade_num < 4){

                            tvQuotingText.setText("已有" + item.quotation_motorcade_num + "家车队正在报价...");
                            tvQuotingTag.setVisibility(View.GONE);

                            btQuote.setBackground(mContext.getResources().
                                    getDrawable(R.drawable.btn_quoted_and_not_immutable));

                        }else{

                            tvQuotingText.setText("已有" + item.quotation_motorcade_num + "家车队正在报价...");
                            tvQuotingTag.setVisibility(View.GONE);
                            btQuote.setBackground(mContext.getResources().
                                    getDrawable(R.drawable.btn_quoted_and_not_immutable));

                        }
                    } else {

                        /*隐藏文本*/
                        quotingLauout.post(new Runnable() {
                            @Override
                            public void run() {
                                quotingLauout.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }

            // Registering both child views sends clicks on either of them to onItemChildClick,
            // where both take the same path.
            helper.addOnClickListener(R.id.bt_quote);
            helper.addOnClickListener(R.id.goto_see_detail_view);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The item is read from the adapter's data by position when the tap happens, so the
            // handler acts on the list's current contents.
            XbcFOrderUnQuoteItemEntity item = getData().get(position);
            if (item == null) {
                return;
            }
            final String dealGid = item.demand_deal_gid;
            final String demandGid = item.demand_gid;
            DebtType debtType = DebtType.getTypeByCode(item.debt_type);
            QuoteType quoteType = OrderDisplayHelper.quoteTypeOfUnquote(item);
            final CharteredType charteredType = OrderDisplayHelper.charteredTypeOfUnquote(item);
            final boolean quoteReachLimit = item.baojia_num >= item.end_quoto_nums;

            switch (view.getId()) {
                case R.id.bt_quote:
                case R.id.goto_see_detail_view:
                    // Only the BALANCE debt type may quote or view. OWE_BALANCE and
                    // OWE_SECURITY_DEPOSIT open the debt dialog, and any other debt type shows a
                    // data-error toast.
                    if (debtType == DebtType.BALANCE) {
                        // Fixed-price items open the detail screen directly without a quotation
                        // lock: real-time and offline through the helper methods, and peer with
                        // the driver-bill URL built here.
                        if (quoteType == QuoteType.IMMUTABLE) {
                            final String request = UrlBuilder.driverBillUrl(
                                    item.demand_gid,
                                    1,
                                    item.quotation_gid,
                                    item.chartered_type);
                            // 立即获取
                            if (charteredType == CharteredType.REAL_TIME) {
                                // 获取并查看详情
                                startDetailRealTime(item.baojia_num,
                                        item.end_quoto_nums,
                                        dealGid,
                                        demandGid);
                            } else if (charteredType == CharteredType.OFFLINE) {
                                // 获取并进入订单详情
                                startDetailOffline(item.baojia_num,
                                        item.end_quoto_nums,
                                        QuoteType.IMMUTABLE,
                                        dealGid,
                                        demandGid);
                            } else if (charteredType == CharteredType.PEER) {
                                // 立即获取并查看详情
                                Intent intent = XbcFOrderDetailActivity.createIntent(
                                        XbcFOrdersUnQuoteListFragment.this.getContext(),
                                        request,
                                        item.baojia_num,
                                        item.end_quoto_nums,
                                        CharteredType.PEER,
                                        QuoteType.IMMUTABLE,
                                        item.demand_deal_gid,
                                        item.demand_gid);
                                startActivity(intent);
                            }
                        } else {
                            // In the bidding path the quote limit is checked first, then the lock
                            // limit. For example, with baojia_num 5 and end_quoto_nums 5 the pay
                            // tip is shown. With 3 fleets quoting and quotation_num_max 3 the lock
                            // dialog appears without any server call.
                            if (quoteReachLimit) {
                                showPayTip();
                            } else {
                                int quoteMotorcadeNum = item.quotation_motorcade_num;
                                if (quoteMotorcadeNum >= item.quotation_num_max) {
                                    // 可报价数锁定
                                    showQuotingMotorcades(quoteMotorcadeNum);
                                } else {
                                    // The driver-bill URL is built before the lock request so the
                                    // peer callback can use it; the real-time and offline paths
                                    // build their own URLs in the helper methods.
                                    final int chartedType = item.chartered_type;
                                    final String quotationGid = item.quotation_gid;
                                    final String detailUrl =
                                            UrlBuilder.driverBillUrl(
                                                    item.demand_gid,
                                                    1,
                                                    quotationGid,
                                                    chartedType
                                            );
                                    // 报价通道
                                    if (charteredType == CharteredType.REAL_TIME) {
                                        // 锁定报价
                                        XbcClient.quotationLock(item.demand_gid,
                                                new EntityObserver<Object>() {
                                                    @Override
                                                    protected void onGot(Object object, String msg, int code) {
                                                        if (code == 1) {
                                                            startDetailRealTime(item.baojia_num,
                                                                    item.end_quoto_nums,
                                                                    dealGid,
                                                                    demandGid);
                                                        } else if (code == -2) {
                                                            showQuotingMotorcades(item.quotation_motorcade_num);
                                                        } else {
                                                            showWarmHintDialog(msg);
                                                        }
                                                    }
                                                });
                                    } else if (charteredType == CharteredType.OFFLINE) {
                                        // 锁定报价
                                        XbcClient.quotationLock(item.demand_gid,
                                                new EntityObserver<Object>() {
                                                    @Override
                                                    protected void onGot(Object object, String msg, int code) {
                                                        if (code == 1) {
                                                            // 去竞拍
                                                            startDetailOffline(item.baojia_num,
                                                                    item.end_quoto_nums,
                                                                    QuoteType.BIDDING, dealGid,
                                                                    demandGid);
                                                        } else if (code == -2) {
                                                            showQuotingMotorcades(item.quotation_motorcade_num);
                                                        } else {
                                                            showWarmHintDialog(msg);
                                                        }
                                                    }
                                                });
                                    } else if (charteredType == CharteredType.PEER) {
                                        // 锁定报价
                                        XbcClient.quotationLock(item.demand_gid,
                                                new EntityObserver<Object>() {
                                                    @Override
                                                    protected void onGot(Object object, String msg, int code) {
                                                        if (code == 1) {
                                                            // 去竞拍
                                                            Intent intent = XbcFOrderDetailActivity.createIntent(
                                                                    XbcFOrdersUnQuoteListFragment.this.getContext(),
                                                                    detailUrl,
                                                                    item.baojia_num,
                                                                    item.end_quoto_nums,
                                                                    CharteredType.PEER,
                                                                    QuoteType.BIDDING,
                                                                    item.demand_deal_gid,
                                                                    demandGid);
                                                            startActivity(intent);
                                                        } else if (code == -2) {
                                                            showQuotingMotorcades(item.quotation_motorcade_num);
                                                        } else {
                                                            showWarmHintDialog(msg);
                                                        }
                                                    }
                                                });
                                    }
                                    // This request is sent right after the lock request, before
                                    // the lock result arrives. It goes out for any charter type
                                    // whenever demand_gid is non-empty, and its callback does
                                    // nothing with the result.
                                    if(!TextUtils.isEmpty(item.demand_gid)) {
                                        XbcClient.quotationpushDetail(item.demand_gid,
                                                new EntityObserver<Object>() {
                                                    @Override
                                                    protected void onGot(Object object, String msg, int code) {

                                                    }
                                                });
                                    }
                                }
                            }
                        }
                    } else if (debtType == DebtType.OWE_BALANCE) {
                        // 欠余额
                        showDebtDialog(debtType, item.debt_money);
                    } else if (debtType == DebtType.OWE_SECURITY_DEPOSIT) {
                        // 欠保证金
                        showDebtDialog(debtType, item.debt_money);
                    } else {
                        // 数据异常
                        XbcFOrdersUnQuoteListFragment.this.showToast("数据异常");
                    }
                    break;
            }
        }
    }

    /**
     * The URL comes from unQuoteOrderUrl with the real-time type code. This createIntent overload
     * takes no charter type or quote type, unlike the offline and peer calls.
     */
    private void startDetailRealTime(int baojiaNum,
                                     int endQuotoNums,
                                     String demandDealGid,
                                     String demandGid) {

        String request =
                UrlBuilder.unQuoteOrderUrl(CharteredType.REAL_TIME.getType(), demandGid, null);
        Intent intent = XbcFOrderDetailActivity.createIntent(getContext(),
                request,
                baojiaNum,
                endQuotoNums,
                demandDealGid,
                demandGid);
        startActivity(intent);
    }

    /**
     * The URL is the order-bill URL for ORDER_UN_QUOTE status. The chosen quote type goes to the
     * detail screen with the OFFLINE charter type.
     */
    private void startDetailOffline(int baojiaNum,
                                    int endQuotoNums,
                                    QuoteType quoteType,
                                    String demandDealGid,
                                    String demandGid) {
        String request =
                UrlBuilder.orderBillUrl(OrderStatusType.ORDER_UN_QUOTE, demandGid);
        Intent intent = XbcFOrderDetailActivity.createIntent(getContext(),
                request,
                baojiaNum,
                endQuotoNums,
                CharteredType.OFFLINE,
                quoteType,
                demandDealGid,
                demandGid);
        startActivity(intent);
    }

    /**
     * The bundle keys "debt_type" and "debt_money" must match the keys onConfirm reads for code
     * 103. The null message leaves the dialog to build its own text from params.
     */
    private void showDebtDialog(DebtType debtType, String money) {
        Bundle params = new Bundle();
        params.putSerializable("debt_type", debtType);
        params.putString("debt_money", money);
        WarmHintDialogFragment dialogFragment = WarmHintDialogFragment.newInstance(103,
                null,
                params);
        dialogFragment.setTargetFragment(this, 103);
        DialogHelper.showDialogFragment(dialogFragment,
                Objects.requireNonNull(getFragmentManager()), WarmHintDialogFragment.TAG);
    }
}
