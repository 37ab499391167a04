/*
 * Lists the fleet's real-time and offline quotes that are still waiting to be booked, one page at
 * a time, and lets permitted users cancel or edit a quote or open its detail page. loadData posts
 * two events. For drivers it then asks for driver permissions before fetching the list, while
 * fleet owners fetch at once. The permission result sets hasPermission, which the adapter reads
 * when binding each row's buttons. Row clicks pass through onItemChildClick to the cancel dialog,
 * the quote editor or one of two detail pages, chosen by the item's chartered type, and quote add,
 * edit and cancel events reload the list.
 */
package www.lvchehui.com.carteam.modules.order.unbook;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.DriverPermissionItemEntity;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.DemandType;
import www.lvchehui.com.carteam.entity.item.OrderStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeItemDemandEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeItemOfflineDemandEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeUnBookItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.OrderDetailActivity;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class RealTimesUnBookListFragment extends BaseListFragment<RealTimeUnBookItemEntity> {
    private static final String TAG = RealTimesUnBookListFragment.class.getSimpleName();
    /**
     * Starts false and is set only from a driver's permission reply; fleet owners do not need it
     * because convert checks isFleetOwner separately.
     */
    private boolean hasPermission;

    /**
     * Used by onItemChildClick for rows whose own chartered type is not 5.
     */
    private void openOrderDetail(String demandGid, String quoteGid) {
        // The detail URL uses kind 1 with the demand and quote gids; the fourth slot stays null.
        String url = UrlBuilder.unBookOrderUrl(1, demandGid, quoteGid, null);
        startActivity(OrderDetailActivity.newH5Intent(getContext(), url));
    }

    /**
     * Used by onItemChildClick for rows whose own chartered type is 5; the offline detail intent
     * is opened with true as its third argument.
     */
    private void openUnBookOrderDetail(String demandGid, String quoteGid) {
        // Unlike openOrderDetail, the URL is built from the un-book status and the demand gid
        // only, so quoteGid is not used.
        String url = UrlBuilder.orderBillUrl(OrderStatusType.ORDER_UN_BOOK, demandGid);
        startActivity(OrderDetailActivity.newOfflineIntent(getContext(), url, true));
    }

    /**
     * Asks the server to cancel the quote. On success it posts REAL_TIME_QUOTE_CANCEL, one of the
     * events onEventGot answers with onRefresh, so a successful cancel reloads this list. On
     * failure the base handler runs first and then the server message is shown as a toast.
     */
    private void cancelQuote(final String quotationGid) {
        XbcClient.quoteCancel(quotationGid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onGot(Object data, String msg, int code) {
                postEvent(EventType.REAL_TIME_QUOTE_CANCEL);
            }
        });
    }

    /**
     * The cancel request is sent only through the listener handed to the confirm dialog, never
     * directly from the button.
     */
    private void confirmCancelQuote(final String quotationGid) {
        DialogHelper.showConfirmDialogRes(getContext(), R.string.alert_are_you_sure_cancel_quote, view -> cancelQuote(quotationGid));
    }

    /**
     * The arguments bundle is empty, and nothing in this fragment reads it.
     */
    public static RealTimesUnBookListFragment newInstance() {
        Bundle args = new Bundle();
        RealTimesUnBookListFragment fragment = new RealTimesUnBookListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests un-booked quotes for the page and page size held by the base class and hands the
     * reply to refreshObserver, unlike nextPage, which uses loadMoreObserver.
     */
    private void requestList() {
        XbcClient.quotesOfflineBookingList(QuoteStatusType.QUOTE_UN_BOOK.getType(), getPage(), getPageSize(), refreshObserver);
    }

    @Override
    protected String getEmptyHintMsg() {
        // getString needs the fragment to be attached to an activity, so before that the base
        // class's hint is returned instead.
        return isAdded() ? getString(R.string.alert_empty_hint) : super.getEmptyHintMsg();
    }

    @Override
    protected int getEmptyImg() {
        return isAdded() ? R.drawable.no_quoted : super.getEmptyImg();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // super.nextPage() runs first, so getPage() is read after the base class has handled its
        // paging step; the reply goes to loadMoreObserver.
        super.nextPage();
        XbcClient.quotesOfflineBookingList(QuoteStatusType.QUOTE_UN_BOOK.getType(), getPage(), getPageSize(), loadMoreObserver);
    }

    @Override
    protected void loadData() {
        // These two events are posted on every load, before the role check below and whatever its
        // outcome.
        postEvent(EventType.REFRESH_LIST_SECONDARY);
        postEvent(EventType.REAL_TIME_COUNT);
        // Drivers query permissions first and request the list only once it answers, so
        // hasPermission is set before rows bind their buttons. If the permission query fails, the
        // list is still requested.
        if (UserSession.isDriver()) {
            XbcClient.driverPermissionsQuery(new EntitiesObserver<DriverPermissionItemEntity>() {
                @Override
                protected void onGot(List<DriverPermissionItemEntity> data, String msg, int code) {
                    // Overwritten on every load, so a permission change shows after the next
                    // refresh.
                    hasPermission = OrderDisplayHelper.hasDriverPermission(data);
                    requestList();
                }

                @Override
                protected void onFailed(String errMsg) {
                    super.onFailed(errMsg);
                    // hasPermission keeps its earlier value here, which is false on the first
                    // load, so rows bind without cancel or modify clicks.
                    requestList();
                }
            });
        } else if (UserSession.isFleetOwner()) {
            // Fleet owners skip the permission query; a user in neither role sends no list request
            // at all.
            requestList();
        }
    }

    @Override
    protected void onEventGot(EventType type) {
        // Covers add, edit and cancel; the cancel event is also posted by this fragment's own
        // cancelQuote.
        if (type == EventType.REAL_TIME_QUOTE_ADD || type == EventType.REAL_TIME_QUOTE_EDIT || type == EventType.REAL_TIME_QUOTE_CANCEL) {
            onRefresh();
        }
    }

    @Override
    protected BaseAdapter<RealTimeUnBookItemEntity, BaseViewHolder> createAdapter() {
        return new RealTimesUnBookListAdapter();
    }

    /**
     * A true isNotified maps to OFFLINE and false to REAL_TIME; onItemChildClick passes true only
     * for chartered type 5.
     */
    private void openQuoteEdit(String demandGid, String quoteGid, Boolean isNotified) {
        CharteredType type = isNotified ? CharteredType.OFFLINE : CharteredType.REAL_TIME;
        startActivity(QuoteEditActivity.createIntent(getContext(), type, demandGid, quoteGid));
    }

    /**
     * Binds each row from the item and its demand, and handles the cancel, modify and whole-row
     * clicks that convert registers.
     */
    public class RealTimesUnBookListAdapter extends BaseAdapter<RealTimeUnBookItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
        RealTimesUnBookListAdapter() {
            super(R.layout.fragment_quotes_list_item);
            // The adapter is its own child-click listener, so views registered with
            // addOnClickListener in convert report to onItemChildClick.
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, RealTimeUnBookItemEntity entity) {
            super.convert(helper, entity);

            // Returns before any field is reset, so nothing on the row is bound when the item or
            // its demand is null.
            if (entity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未预定：entity == null");
                return;
            }

            RealTimeItemDemandEntity demandEntity = entity.getDemand();
            if (demandEntity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未预定：demandEntity == null");
                return;
            }

            // The demand's chartered type picks the branch. A code that is neither REAL_TIME nor
            // OFFLINE skips both, so only the shared fields below show.
            CharteredType type = CharteredType.getTypeByCode(demandEntity.getChartered_type());
            // RecyclerView reuses row views, so the label, icon, order number, time, amount and
            // deposit are blanked before the branches refill them. Without this, a row whose type
            // matches neither branch could keep another item's values.
            TextView quoteTypeView = helper.getView(R.id.txt_quote_type);
            quoteTypeView.setText("");
            quoteTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            helper.setText(R.id.txt_order_no, "");
            helper.setText(R.id.txt_time, "");
            helper.setText(R.id.txt_mount_money, "");
            helper.setText(R.id.txt_security_deposit, "");
            helper.getView(R.id.txt_security_deposit).setVisibility(View.GONE);

            // 出行类型
            helper.setText(R.id.txt_trip_type, OrderDisplayHelper.tripTypeLabelDefault(entity.getUse_type()));

            // 目的地/车辆信息
            helper.setText(R.id.txt_destination, OrderDisplayHelper.formatCityAndCars(demandEntity.request_start_city_name, demandEntity.car_num + "", demandEntity.car_model));

            if (type == CharteredType.REAL_TIME) {
                // The demand type supplies both the label text and its left icon.
                DemandType dt = DemandType.getTypeByCode(demandEntity.demand_type);
                quoteTypeView.setText(dt.getDes());
                quoteTypeView.setCompoundDrawablesWithIntrinsicBounds(dt.getIconRes(), 0, 0, 0);
                helper.setText(R.id.txt_order_no, OrderDisplayHelper.orderNumberLabel(demandEntity.request_order));

                // 时间
                helper.setText(R.id.txt_time, OrderDisplayHelper.tripTimeLabel(entity.use_type, entity.begin_time, entity.end_time));

                helper.setVisible(R.id.txt_cc_time, true);
                // With no contact name the row shows the unpublished hint; otherwise the name is
                // shown after a title prefix.
                if (TextUtils.isEmpty(demandEntity.contacts_name)) {
                    helper.setText(R.id.txt_cc_time, getString(R.string.alert_integrity_unpublished));
                } else {
                    helper.setText(R.id.txt_cc_time, "称谓:" + demandEntity.contacts_name);
                }

                // 报价金额
                helper.setText(R.id.txt_mount_money, NumberUtils.formatDecimalString(entity.getMotorcade_quotation_money()));

                // 保证金
                helper.getView(R.id.txt_security_deposit).setVisibility(View.GONE);
            } else if (type == CharteredType.OFFLINE) {
                RealTimeItemOfflineDemandEntity offlineDemandEntity = entity.underline_demand;
                // When the offline part is null, the OFFLINE row keeps the blanks set above.
                if (offlineDemandEntity != null) {
                    // 报价方式
                    QuoteType qt = QuoteType.getTypeByCode(offlineDemandEntity.quotation_type);
                    quoteTypeView.setText(OrderDisplayHelper.quoteTypeLabel(type.getDes(), qt));
                    quoteTypeView.setCompoundDrawablesWithIntrinsicBounds(type.getIconRes(), 0, 0, 0);
                    helper.setText(R.id.txt_order_no, OrderDisplayHelper.wrapInParens(demandEntity.request_order));

                    // 时间
                    helper.setText(R.id.txt_time, OrderDisplayHelper.tripTimeLabelIgnoringIndex(entity.use_type, entity.begin_time, entity.end_time, demandEntity.pepole_num));

                    TextView orderNoView = helper.getView(R.id.txt_cc_time);
                    // Bidding quotes hide the dispatcher line with INVISIBLE, which keeps its
                    // space in the layout. Other quote types show the dispatcher's name, or the
                    // unpublished hint when there is none.
                    if (qt == QuoteType.BIDDING) {
                        orderNoView.setVisibility(View.INVISIBLE);
                    } else {
                        orderNoView.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(offlineDemandEntity.manage_name)) {
                            orderNoView.setText(String.format("调度员派单：%s", offlineDemandEntity.manage_name));
                        } else {
                            orderNoView.setText(R.string.alert_integrity_unpublished);
                        }
                    }

                    // 报价金额
                    helper.setText(R.id.txt_mount_money, NumberUtils.formatDecimalString(entity.getMotorcade_quotation_money()));

                    // 保证金
                    helper.getView(R.id.txt_security_deposit).setVisibility(View.VISIBLE);
                    // The line joins the demand's add time, five spaces, the deposit label, the
                    // deposit amount and its currency unit.
                    helper.setText(R.id.txt_security_deposit,TimeUtils.formatYearMonthDayTimeSeconds(demandEntity.getAdd_time())+"     "+"保证金："+entity.getUnderline_demand().getSecurity_deposit()+"元");
                }
            }

            // 接单截止期限
            helper.setText(R.id.txt_countdown, OrderDisplayHelper.acceptDeadlineLabel(String.valueOf(entity.getEnd_booking_time())));

            Button cancelBtn = helper.getView(R.id.btn_cancel);
            cancelBtn.setText(R.string.alert_bid_cancel);

            Button modifyBtn = helper.getView(R.id.btn_bid_modify);
            modifyBtn.setText(R.string.alert_bid_modify);

            // Cancel and modify clicks are registered only for permitted drivers and for fleet
            // owners, so taps on those buttons by other users never reach onItemChildClick. The
            // whole-row click below is registered for everyone.
            if ((UserSession.isDriver() && hasPermission) || UserSession.isFleetOwner()) {
                cancelBtn.setVisibility(View.VISIBLE);

                helper.addOnClickListener(R.id.btn_cancel);
                helper.addOnClickListener(R.id.btn_bid_modify);
            }

            helper.addOnClickListener(R.id.item_view_wrapper);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the item by adapter position and repeats convert's null checks, so a row that
            // bound nothing also does nothing on click.
            RealTimeUnBookItemEntity entity = getData().get(position);

            if (entity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未预定：entity == null");
                return;
            }

            RealTimeItemDemandEntity demandEntity = entity.getDemand();
            if (demandEntity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未预定：demandEntity == null");
                return;
            }

            switch (view.getId()) {
                case R.id.btn_cancel:
                    confirmCancelQuote(entity.getQuotation_gid());
                    break;
                case R.id.btn_bid_modify:
                    // The branch uses the item's own chartered type, while convert chose its
                    // layout from the demand's chartered type.
                    if (entity.getChartered_type() == 5) {
                        openQuoteEdit(entity.getDemand_gid(), entity.getQuotation_gid(), true);
                    } else {
                        openQuoteEdit(entity.getDemand_gid(), entity.getQuotation_gid(), false);
                    }
                    break;
                case R.id.item_view_wrapper:
                    if (entity.getChartered_type() == 5) {
                        openUnBookOrderDetail(entity.getDemand_gid(), entity.getQuotation_gid());
                    } else {
                        openOrderDetail(entity.getDemand_gid(), entity.getQuotation_gid());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
