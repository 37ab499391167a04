/*
 * Shows a paged list of demand deals awaiting a quote and opens a quote or result screen from each
 * row. loadData decides whether to fetch: a driver must first pass a permission query, a fleet
 * owner fetches at once, and any other user triggers no request. requestList sends its request
 * with refreshObserver, while nextPage uses loadMoreObserver; both come from BaseListFragment.
 * When the list comes back empty, a follow-up user query can swap in a no-credit-score hint and
 * image. Any received event restarts the list through onRefresh.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.content.Intent;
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
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class TracerPublishesUnQuoteListFragment extends BaseListFragment<RouteUniversalItemEntity> {
    /**
     * Sent as the first argument of every demandDealsOthersList call, both in requestList and in
     * nextPage.
     */
    private int listType = 2;
    /**
     * Set only by the permission reply in loadData; it stays false for fleet owners, whose lists
     * load without that check.
     */
    private boolean hasDriverPermission;

    /**
     * Declared as an inner class so its click handler can call the fragment's openQuoteAdd and
     * openGrabOrderResult; it registers itself as its own child-click listener.
     */
    public class TracerPublishesUnQuoteListAdapter extends BaseAdapter<RouteUniversalItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        TracerPublishesUnQuoteListAdapter() {
            super(R.layout.item_order_to_quote_in_list);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, RouteUniversalItemEntity itemEntity) {
            super.convert(helper, itemEntity);
            // A null item or demand leaves the row with only what super.convert set, and no child
            // click listeners are added for that row.
            if (itemEntity == null) {
                LogUtils.logDebug(TAG, "itemEntity == null");
                return;
            }

            RouteUniversalItemDemandEntity demandEntity = itemEntity.demand;
            if (demandEntity == null) {
                LogUtils.logDebug(TAG, "demandEntity == null");
                return;
            }

            // The flag label and its leading icon both come from the fixed code 4, so every row
            // shows the same flag.
            TextView tvFlag = helper.getView(R.id.tv_flag);
            tvFlag.setText(OrderDisplayHelper.orderTypeLabel(4));
            tvFlag.setCompoundDrawablesWithIntrinsicBounds(OrderDisplayHelper.statusIconRes(4), 0, 0, 0);

            helper.setText(R.id.tv_order_gid, OrderDisplayHelper.wrapInParens(demandEntity.request_order));
            helper.setText(R.id.btn_use_type, OrderDisplayHelper.tripTypeLabelDefault(demandEntity.use_type));
            helper.setText(R.id.tv_order_title, demandEntity.title);

            helper.setText(R.id.tv_time_bucket, OrderDisplayHelper.tripTimeLabelIgnoringIndex(demandEntity.use_type, 0L, "0", 56));
            helper.setText(R.id.tv_create_time, OrderDisplayHelper.createTimeLabel(0L));

            // The quote state is the row's parity. Position 0 gives 0: the quote price block shows
            // and the action reads quote-again. Position 1 gives 1: the price is hidden and the
            // action reads quote.
            int quoteState = helper.getAdapterPosition() % 2;
            helper.setText(R.id.tv_quote_state, OrderDisplayHelper.dispatcherLabel(quoteState, "\u51cc\u51cc\u6f06"));

            if (quoteState == 0) {
                helper.setVisible(R.id.ll_quote_price, true);
                helper.setText(R.id.tv_quote_price, "100.00");
                helper.setText(R.id.tv_action, R.string.quote_once_again);

            } else {
                helper.setVisible(R.id.ll_quote_price, false);
                helper.setText(R.id.tv_action, R.string.quote);
            }
            // Registering these two ids is what makes taps on them reach onItemChildClick.
            helper.addOnClickListener(R.id.tv_action);
            helper.addOnClickListener(R.id.tv_desc);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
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
            // This parity must match the one in convert. At position 2 the state is 0 and the
            // action opens the grab-order result. At position 3 the state is 1 and it opens the
            // quote screen. A tap on the description opens the quote screen in either state.
            int quoteState = position % 2;
            switch (view.getId()) {
                case R.id.tv_action:
                    if (quoteState == 0) {
                        openGrabOrderResult(demandDealGid, demandGid);

                    } else {
                        openQuoteAdd(demandDealGid, demandGid);
                    }
                    break;

                case R.id.tv_desc:
                    openQuoteAdd(demandDealGid, demandGid);
                    break;
            }
        }
    }

    private void openQuoteAdd(String demandDealGid, String demandGid) {
        Intent intent = TracerPublishQuoteAddActivity.newIntent(getContext(), demandDealGid, demandGid);
        startActivity(intent);
    }

    private void openGrabOrderResult(String demandDealGid, String demandGid) {
        Intent intent = GrabOrderResultActivity.createIntent(getContext(), true);
        startActivity(intent);
    }

    @Override
    protected BaseAdapter<RouteUniversalItemEntity, BaseViewHolder> createAdapter() {
        return new TracerPublishesUnQuoteListAdapter();
    }

    @Override
    protected String getEmptyHintMsg() {
        // getString needs the fragment attached to an activity, so a detached fragment falls back
        // to the base hint.
        if (isAdded()) {
            return getString(R.string.municipal_put_order_list_empty_hint);
        }
        return super.getEmptyHintMsg();
    }

    @Override
    protected int getEmptyImg() {
        if (isAdded()) {
            return R.drawable.icon_nothing;
        }
        return super.getEmptyImg();
    }

    @Override
    protected void loadData() {
        // For drivers the list request waits on the permission reply, so nothing loads until that
        // reply arrives.
        if (UserSession.isDriver()) {
            XbcClient.driverPermissionsQuery(new EntitiesObserver<DriverPermissionItemEntity>() {
                @Override
                protected void onGot(List<DriverPermissionItemEntity> entities, String msg, int stateCode) {
                    hasDriverPermission = OrderDisplayHelper.hasDriverPermission(entities);
                    if (hasDriverPermission) {
                        requestList();
                    } else {
                        // Without permission the list is never requested, and the empty view shows
                        // the permission hint instead.
                        setEmptyHintMsg(R.string.empty_text_municipal_already_has_driver_permission);
                        showEmptyView();
                    }
                }
            });
        } else if (UserSession.isFleetOwner()) {
            requestList();
        }
    }

    private void requestList() {
        XbcClient.demandDealsOthersList(listType, getPage(), getPageSize(), refreshObserver);
    }

    @Override
    protected void nextPage() {
        // super.nextPage runs first so getPage reflects any paging change it makes before the
        // request is built.
        super.nextPage();
        XbcClient.demandDealsOthersList(listType, getPage(), getPageSize(), loadMoreObserver);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void handleEmpty(String msg, int statusCode) {
        super.handleEmpty(msg, statusCode);
        // The base empty handling runs first. This extra user query then overrides the hint and
        // image only when credit_score_owner is exactly 0, so a null user or any other score keeps
        // the base result.
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {

            @Override
            protected void onGot(UserDetailEntity userDetailEntity, String msg, int statusCode) {
                if (userDetailEntity != null && userDetailEntity.credit_score_owner == 0) {
                    setEmptyHintMsg(R.string.empty_text_publish_no_credit_score);
                    setEmptyImg(R.mipmap.icon_never_not_credit_score);
                }
            }
        });
    }

    // 收到事件后刷新列表
    @Override
    protected void onEventGot(EventType eventType) {
        onRefresh();
    }
}
