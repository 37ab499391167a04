/*
 * Shows a paged list of route demands for the current user, with tapping routed to order detail
 * screens. loadData decides whether to fetch: drivers are first checked for quote permission,
 * fleet owners fetch directly, and a driver without permission gets an empty view with a
 * permission hint. requestList and nextPage call the same list endpoint with the shared quoteType
 * and feed the base class's refresh or load-more observers. The inner adapter fills each row and
 * picks the detail screen from the quoted count, and handleEmpty can swap the empty hint
 * asynchronously based on the user's credit score.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.DriverPermissionItemEntity;
import www.lvchehui.com.carteam.entity.RouteUniversalItemDemandEntity;
import www.lvchehui.com.carteam.entity.RouteUniversalItemEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.OrderDetailActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

/**
 * 未报价订单列表, 以及报价过的订单列表
 */
public class RoutesUnQuoteListFragment extends BaseListFragment<RouteUniversalItemEntity> {

    private static final String LOG_TAG = RoutesUnQuoteListFragment.class.getSimpleName();
    private boolean hasPermission;
    /**
     * Sent as the list type on every request and also used to choose each row's status label and
     * icon.
     */
    private int quoteType = 2;

    public static RoutesUnQuoteListFragment newInstance() {
        Bundle args = new Bundle();
        RoutesUnQuoteListFragment fragment = new RoutesUnQuoteListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Results go to refreshObserver, so the base class treats them as a fresh first page.
     */
    private void requestList() {
        XbcClient.demandDealsOthersList(quoteType, getPage(), getPageSize(), refreshObserver);
    }

    @Override
    protected String getEmptyHintMsg() {
        // getString needs the fragment attached to an activity; when it is not, the base class
        // default is used instead.
        if (isAdded()) {
            return getString(R.string.tip_no_other_unquoted_order);
        }
        return super.getEmptyHintMsg();
    }

    @Override
    protected int getEmptyImg() {
        if (isAdded()) {
            return R.drawable.no_order;
        }
        return super.getEmptyImg();
    }

    @Override
    protected void onEventGot(EventType event) {
        // Adding a quote or a new route both change which demands belong here, so the list is
        // reloaded.
        if (event == EventType.ROUTE_QUOTE_ADD || event == EventType.ROUTE_NEW) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // super.nextPage runs before the request so the page passed in is whatever the base class
        // holds after its paging step.
        super.nextPage();
        XbcClient.demandDealsOthersList(quoteType, getPage(), getPageSize(), loadMoreObserver);
    }

    @Override
    protected void loadData() {
        // A secondary-list refresh event is posted before any fetch, on every load, whatever the
        // user role.
        postEvent(EventType.REFRESH_LIST_SECONDARY);
        if (UserSession.isDriver()) { //如果是司机，需先查询报价权限
            // The permission result is checked in the callback, so the list request only starts
            // after the permission query returns.
            XbcClient.driverPermissionsQuery(new EntitiesObserver<DriverPermissionItemEntity>() {
                @Override
                protected void onGot(List<DriverPermissionItemEntity> list, String errorMsg, int code) {
                    hasPermission = OrderDisplayHelper.hasDriverPermission(list);
                    if (hasPermission) {
                        requestList();
                    } else {
                        setEmptyHintMsg(R.string.tip_has_not_permission2quote);
                        // The empty view is shown directly without any list request, so a driver
                        // without permission never reaches the list endpoint.
                        showEmptyView();
                    }
                }
            });
        } else if (UserSession.isFleetOwner()) {
            //如果是车队，直接显示
            requestList();
        }
    }

    @Override
    protected BaseAdapter<RouteUniversalItemEntity, BaseViewHolder> createAdapter() {
        return new RoutesUnQuoteListAdapter();
    }

    public class RoutesUnQuoteListAdapter extends BaseAdapter<RouteUniversalItemEntity, BaseViewHolder>
            implements BaseQuickAdapter.OnItemChildClickListener {

        RoutesUnQuoteListAdapter() {
            super(R.layout.item_routes_unquote);
            // The adapter handles its own child clicks; only views registered in convert with
            // addOnClickListener reach onItemChildClick.
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder holder, RouteUniversalItemEntity itemEntity) {
            super.convert(holder, itemEntity);
            if (itemEntity == null) {
                LogUtils.logDebug(TAG, "itemEntity == null");
                return;
            }

            RouteUniversalItemDemandEntity demandEntity = itemEntity.demand;
            // Rows are recycled, so a row without demand data clears every text and the status
            // icon rather than showing the previous item's values.
            if (demandEntity == null) {
                LogUtils.logDebug(TAG, "demandEntity == null");
                TextView emptyStatus = holder.getView(R.id.order_status_quote_list);
                emptyStatus.setText("");
                emptyStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.setText(R.id.tv_order_number, "");
                holder.setText(R.id.btn_use_type, "");
                holder.setText(R.id.tv_order_title, "");
                holder.setText(R.id.tv_routes, "");
                holder.setText(R.id.tv_not_quote_cars_count, "");
                return;
            }

            TextView tvStatus = holder.getView(R.id.order_status_quote_list);
            // Label and icon come from quoteType, not from the item, so all rows of one list share
            // the same status.
            tvStatus.setText(OrderDisplayHelper.orderTypeLabel(quoteType));
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(OrderDisplayHelper.statusIconRes(quoteType), 0, 0, 0);

            holder.setText(R.id.tv_order_number, OrderDisplayHelper.wrapInParens(demandEntity.request_order));
            LogUtils.logDebug(TAG, "demandEntity:" + demandEntity.days);
            holder.setText(R.id.btn_use_type, OrderDisplayHelper.getTripTypeLabel(demandEntity.use_type, 2, demandEntity.days));
            holder.setText(R.id.tv_order_title, demandEntity.title);
            holder.setText(R.id.tv_routes, OrderDisplayHelper.routeNoteLabel(demandEntity.route_remark));
            holder.setText(R.id.tv_not_quote_cars_count, "未报价车辆: " + itemEntity.quote_nums.no_quote + "辆");
            holder.setText(R.id.btn_action, R.string.finish_quote);

            // Both the action button and the whole row are registered, and onItemChildClick
            // separates them by view id.
            holder.addOnClickListener(R.id.btn_action);
            holder.addOnClickListener(R.id.root_content);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The item is read by adapter position from the current data list.
            RouteUniversalItemEntity itemEntity = getData().get(position);
            if (itemEntity == null) {
                LogUtils.logDebug(TAG, "itemEntity == null");
                return;
            }

            RouteUniversalItemDemandEntity demandEntity = itemEntity.demand;
            if (demandEntity == null) {
                LogUtils.logDebug(TAG, "demandEntity == null");
                return;
            }

            String demandDealGid = itemEntity.demand_other_deal_gid;
            String demandGid = itemEntity.demand_other_gid;

            switch (view.getId()) {
                case R.id.root_content: {
                    openDemandDetail(demandDealGid, demandGid);
                    break;
                }
                case R.id.btn_action: {
                    //跳转到报价详情页
                    if (itemEntity.quote_nums.already_quote > 0) {
                        openQuotedOrderDetail(demandDealGid, demandGid, 3);
                    } else {
                        //跳转到未报价详情页
                        openDemandDetail(demandDealGid, demandGid);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 跳转到已经报价详情页
     */
    private void openQuotedOrderDetail(String demandDealGid, String demand_gid, int type) {
        // Both detail helpers build the same URL from the demand gid; they differ only in the
        // final type passed to the intent, 3 here against 0 for the unquoted detail.
        String detailUrl = UrlBuilder.unQuoteOrderUrl(2, null, demand_gid);
        startActivity(OrderDetailActivity.newQuoteIntentWithCount(getContext(), detailUrl, 2, demandDealGid, demand_gid, type));
    }

    /**
     * 打开需求单未报价详情页
     */
    private void openDemandDetail(String demandDealGid, String demandGid) {
        String detailUrl = UrlBuilder.unQuoteOrderUrl(2, null, demandGid);
        startActivity(OrderDetailActivity.newQuoteIntentWithCount(getContext(), detailUrl, 2, demandDealGid, demandGid, 0));
    }

    @Override
    protected void handleEmpty(String emptyHint, int emptyImgResId) {
        super.handleEmpty(emptyHint, emptyImgResId);
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(UserDetailEntity entity, String errorMsg, int code) {
                if (entity != null && entity.credit_score_owner == 0) {
                    setEmptyHintMsg(R.string.credit_desc);
                    setEmptyImg(R.mipmap.nodata_grade);
                }
            }
        });
    }
}
