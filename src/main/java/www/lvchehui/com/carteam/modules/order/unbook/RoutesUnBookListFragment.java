/*
 * Lists route quotes that are not yet booked, paging through the server with quoteType 2, and lets
 * permitted users open the quoted-cars screen or the quote add screen from each row, while anyone
 * can open the order detail page. loadData posts a secondary refresh event. For drivers it then
 * waits for the permission reply before requesting the list, so hasPermission is set before rows
 * bind their click handlers, while fleet owners request at once. Route quote edit and clear
 * events, and the quoted-car online, offline and pause events, reload the list.
 */
package www.lvchehui.com.carteam.modules.order.unbook;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.DriverPermissionItemEntity;
import www.lvchehui.com.carteam.entity.PriceRangeEntity;
import www.lvchehui.com.carteam.entity.RouteUniversalQuoteItemDemandEntity;
import www.lvchehui.com.carteam.entity.RouteUniversalQuoteItemEntity;
import www.lvchehui.com.carteam.entity.RouteUniversalQuoteItemQuoteEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.circuit_chartered_car.RouteQuoteAddNewActivity;
import www.lvchehui.com.carteam.modules.order.OrderDetailActivity;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public class RoutesUnBookListFragment extends BaseListFragment<RouteUniversalQuoteItemEntity> {
    private static final String TAG = RoutesUnBookListFragment.class.getSimpleName();
    /**
     * Set only from a driver's permission reply; if that query fails the list still loads and the
     * value stays as it was, which is false on the first load.
     */
    private boolean hasPermission;
    /**
     * Used as the type for both list requests, the detail URL, and the header label and icon.
     */
    private int quoteType = 2;

    /**
     * Unlike the real-time list, quoteType is the first argument, the second slot stays null and
     * the demand gid goes in the fourth slot.
     */
    private void openOrderDetail(String demandGid, String quoteGid) {
        String url = UrlBuilder.unBookOrderUrl(quoteType, null, quoteGid, demandGid);
        startActivity(OrderDetailActivity.newH5Intent(getContext(), url));
    }

    /**
     * Passes 2 as a literal last argument rather than quoteType.
     */
    private void openQuotedCars(String demandGid, String quoteGid) {
        startActivity(QuotedCarsManageActivity.createIntent(getContext(), demandGid, quoteGid, 2));
    }

    public static RoutesUnBookListFragment newInstance() {
        Bundle args = new Bundle();
        RoutesUnBookListFragment fragment = new RoutesUnBookListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The first page goes to refreshObserver, while nextPage sends later pages to
     * loadMoreObserver.
     */
    private void requestList() {
        XbcClient.quotesOthersListUnBook(quoteType, getPage(), getPageSize(), refreshObserver);
    }

    @Override
    protected String getEmptyHintMsg() {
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
        // paging step.
        super.nextPage();
        XbcClient.quotesOthersListUnBook(quoteType, getPage(), getPageSize(), loadMoreObserver);
    }

    @Override
    protected void loadData() {
        // Only the secondary refresh event is posted; this list sends no count event.
        postEvent(EventType.REFRESH_LIST_SECONDARY);
        if (UserSession.isDriver()) {
            XbcClient.driverPermissionsQuery(new EntitiesObserver<DriverPermissionItemEntity>() {
                @Override
                protected void onGot(List<DriverPermissionItemEntity> data, String msg, int code) {
                    hasPermission = OrderDisplayHelper.hasDriverPermission(data);
                    requestList();
                }

                @Override
                protected void onFailed(String errMsg) {
                    super.onFailed(errMsg);
                    requestList();
                }
            });
        } else if (UserSession.isFleetOwner()) {
            // A user who is neither a driver nor a fleet owner makes no list request.
            requestList();
        }
    }

    @Override
    protected void onEventGot(EventType type) {
        if (type == EventType.ROUTE_QUOTE_EDIT || type == EventType.ROUTE_QUOTE_CLEAR
            || type == EventType.QUOTED_CARS_OFFLINED || type == EventType.QUOTED_CARS_ONLINED || type == EventType.QUOTED_CARS_PAUSED) {
            // Any of the five events above triggers a full reload.
            onRefresh();
        }
    }

    @Override
    protected BaseAdapter<RouteUniversalQuoteItemEntity, BaseViewHolder> createAdapter() {
        return new RoutesUnBookListAdapter();
    }

    /**
     * The quote gid is not used. The add screen opens with a null first argument, the demand gid
     * and 3, so modifying a bid goes through the add screen.
     */
    private void openQuoteAdd(String demandGid, String quoteGid) {
        startActivity(RouteQuoteAddNewActivity.createIntent(getContext(), null, demandGid, 3));
    }

    /**
     * Binds each row from the item's demand part and quote part, and receives the child clicks
     * that convert registers.
     */
    public class RoutesUnBookListAdapter extends BaseAdapter<RouteUniversalQuoteItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
        RoutesUnBookListAdapter() {
            super(R.layout.fragment_route_quotes_list_item);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, RouteUniversalQuoteItemEntity entity) {
            super.convert(helper, entity);

            // All three parts must be present; a null in any of them returns before the row is
            // bound.
            if (entity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未预定：entity == null");
                return;
            }

            RouteUniversalQuoteItemDemandEntity demandEntity = entity.demand_other_info;
            if (demandEntity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未预定：demandEntity == null");
                return;
            }

            RouteUniversalQuoteItemQuoteEntity quoteEntity = entity.quotation_other_info;
            if (quoteEntity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未预定：quoteEntity == null");
                return;
            }

            TextView quoteTypeView = helper.getView(R.id.txt_quote_type);
            // The label and icon come from the fixed quoteType, so every row in this list shows
            // the same header.
            quoteTypeView.setText(OrderDisplayHelper.orderTypeLabel(quoteType));
            quoteTypeView.setCompoundDrawablesWithIntrinsicBounds(OrderDisplayHelper.statusIconRes(quoteType), 0, 0, 0);

            // 订单号
            helper.setText(R.id.txt_order_no, OrderDisplayHelper.wrapInParens(demandEntity.request_order));

            // 出行类型
            LogUtils.logDebug(BaseQuickAdapter.TAG, "demandEntityUnbook:" + demandEntity.days);
            // The trip type label is built from the demand's use type, a fixed 2 and the number of
            // days.
            helper.setText(R.id.txt_trip_type, OrderDisplayHelper.getTripTypeLabel(demandEntity.use_type, 2, demandEntity.days));

            // 目的地/车辆信息
            helper.setText(R.id.txt_destination, demandEntity.title);

            // 备注
            helper.setText(R.id.txt_trip_note, OrderDisplayHelper.routeNoteLabel(demandEntity.route_remark));

            helper.setText(R.id.txt_quoted_count, "已报价车辆: " + quoteEntity.quote_nums.already_quote + "辆");

            PriceRangeEntity priceRangeEntity = quoteEntity.price_range;
            // Everything from the first "." on is cut, so "1200.00" and "3500.50" become "1200" and
            // "3500". A price without a "." is shown whole.
            if (priceRangeEntity != null) {
                int lowerDot = priceRangeEntity.min_price.indexOf(".");
                String lowerPrice = lowerDot < 0 ? priceRangeEntity.min_price : priceRangeEntity.min_price.substring(0, lowerDot);
                int upperDot = quoteEntity.price_range.max_price.indexOf(".");
                String upperPrice = upperDot < 0 ? quoteEntity.price_range.max_price : quoteEntity.price_range.max_price.substring(0, upperDot);
                helper.setText(R.id.txt_price_range, OrderDisplayHelper.joinWithHyphen(lowerPrice, upperPrice));
            }

            // 接单截止期限
            helper.getView(R.id.txt_countdown).setVisibility(View.GONE);

            // For every row, whatever the user's role, cancel is hidden and the quoted-cars button
            // is shown.
            helper.setVisible(R.id.btn_cancel, false);

            helper.setVisible(R.id.btn_quoted_cars, true);

            helper.setText(R.id.btn_bid_modify, R.string.alert_bid_modify);

            // Quoted-cars and modify clicks are registered only for permitted drivers and for
            // fleet owners. The whole-row click below is registered for all users, so anyone can
            // open the detail page.
            if ((UserSession.isDriver() && hasPermission) || UserSession.isFleetOwner()) {
                // 已报车辆
                helper.addOnClickListener(R.id.btn_quoted_cars);

                // 修改报价
                helper.addOnClickListener(R.id.btn_bid_modify);
            }

            helper.addOnClickListener(R.id.item_view_wrapper);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Repeats convert's null checks, so clicks on a row that never bound do nothing.
            RouteUniversalQuoteItemEntity entity = getData().get(position);
            if (entity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未预定：entity == null");
                return;
            }

            RouteUniversalQuoteItemDemandEntity demandEntity = entity.demand_other_info;
            if (demandEntity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未预定：demandEntity == null");
                return;
            }

            RouteUniversalQuoteItemQuoteEntity quoteEntity = entity.quotation_other_info;
            if (quoteEntity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未预定：quoteEntity == null");
                return;
            }

            switch (view.getId()) {
                case R.id.btn_quoted_cars:
                    // All three targets take the gids from the demand and quote parts, not from
                    // the item itself.
                    openQuotedCars(demandEntity.demand_other_gid, quoteEntity.quotation_other_gid);
                    break;
                case R.id.btn_bid_modify:
                    openQuoteAdd(demandEntity.demand_other_gid, quoteEntity.quotation_other_gid);
                    break;
                case R.id.item_view_wrapper:
                    openOrderDetail(demandEntity.demand_other_gid, quoteEntity.quotation_other_gid);
                    break;
                default:
                    break;
            }
        }
    }
}
