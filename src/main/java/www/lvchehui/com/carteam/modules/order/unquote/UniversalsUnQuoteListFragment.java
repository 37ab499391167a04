/*
 * Shows a paged list of type-3 route demands that are still awaiting a quote, and each row opens
 * the order detail so the user can quote. loadData first posts a secondary-refresh event. A
 * driver's driver permissions are then queried, and the list is requested only if the driver has
 * permission; a fleet owner's list is requested directly, and other users get no request. The
 * first page is delivered to refreshObserver and later pages to loadMoreObserver, both inherited,
 * with getPage and getPageSize supplying the paging. Quote-add and new-universal events call
 * onRefresh, and an empty result also queries the user record to choose the empty hint and image.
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
import www.lvchehui.com.carteam.entity.DriverPermissionItemEntity;
import www.lvchehui.com.carteam.entity.RouteUniversalItemDemandEntity;
import www.lvchehui.com.carteam.entity.RouteUniversalItemEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.OrderDetailActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public class UniversalsUnQuoteListFragment extends BaseListFragment<RouteUniversalItemEntity> {
    private static final String TAG = UniversalsUnQuoteListFragment.class.getSimpleName();


    // 需要Event刷新时使用到
    @Override
    protected void onEventGot(EventType event) {
        LogUtils.logDebug(TAG, "onEventGot: type = " + event);
        // Only these two event types reload the list; any other event is logged and otherwise
        // ignored.
        if (event == EventType.UNIVERSAL_QUOTE_ADD || event == EventType.UNIVERSAL_NEW) {
            LogUtils.logDebug(TAG, "Event到达任性包车");
            onRefresh();
        }
    }

    public static UniversalsUnQuoteListFragment newInstance() {

        // The bundle is empty, but setting it means getArguments() returns a Bundle rather than
        // null.
        Bundle args = new Bundle();

        UniversalsUnQuoteListFragment fragment = new UniversalsUnQuoteListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Sent with every list request and used for each row's type label and status icon; nothing
     * here reassigns it, so it stays 3.
     */
    private int demandType = 3;


    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // The base paging step runs before getPage() is read here, and this response goes to
        // loadMoreObserver, whereas requestList feeds refreshObserver.
        XbcClient.demandDealsOthersList(demandType, getPage(), getPageSize(), loadMoreObserver);
    }


    /**
     * Only the driver branch of loadData assigns this, so for a fleet owner it keeps its default
     * of false.
     */
    private boolean hasPermission;

    @Override
    protected String getEmptyHintMsg() {
        // getString needs the fragment attached to an activity, so when detached the base class
        // hint is returned instead.
        if (isAdded()) {
            return getString(R.string.tip_no_unquote_universals);
        } else {
            return super.getEmptyHintMsg();
        }
    }

    @Override
    protected int getEmptyImg() {
        // Uses the same attach check as the hint, so a detached fragment falls back to both base
        // defaults together.
        if (isAdded()) {
            return R.drawable.load_person_img;
        } else {
            return super.getEmptyImg();
        }
    }

    @Override
    protected void loadData() {
        // Posted before any request starts and for every user role.
        postEvent(EventType.REFRESH_LIST_SECONDARY);
        if (UserSession.isDriver()) {
            // For a driver the list request waits on this answer, so without permission the
            // no-permission hint and empty view are shown and no list call is made.
            XbcClient.driverPermissionsQuery(new EntitiesObserver<DriverPermissionItemEntity>() {
                @Override
                protected void onGot(List<DriverPermissionItemEntity> list, String message, int code) {
                    hasPermission = OrderDisplayHelper.hasDriverPermission(list);
                    if (hasPermission) {
                        requestList();
                    } else {
                        setEmptyHintMsg(R.string.tip_no_driver_permission_xbc);
                        showEmptyView();
                    }
                }
            });
        } else if (UserSession.isFleetOwner()) {
            requestList();
        }
    }

    private void requestList() {
        // Requests the current page into refreshObserver, unlike nextPage, which uses
        // loadMoreObserver.
        XbcClient.demandDealsOthersList(demandType, getPage(), getPageSize(), refreshObserver);
    }

    @Override
    protected BaseAdapter<RouteUniversalItemEntity, BaseViewHolder> createAdapter() {
        return new UniversalsUnQuoteListAdapter();
    }

    /**
     * An inner class so it can read demandType and call openOrderDetail; it registers itself as
     * the child-click listener for the quote button and the row root.
     */
    public class UniversalsUnQuoteListAdapter extends BaseAdapter<RouteUniversalItemEntity, BaseViewHolder>
            implements BaseQuickAdapter.OnItemChildClickListener {
        UniversalsUnQuoteListAdapter() {
            super(R.layout.layout_universal_un_quote_list_item);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, RouteUniversalItemEntity itemEntity) {
            super.convert(helper, itemEntity);
            // A row with a null item or null demand keeps only what the base convert set and gets
            // no click listeners, so tapping it does nothing.
            if (itemEntity == null) {
                LogUtils.logDebug(TAG, "itemEntity == null");
                return;
            }
            RouteUniversalItemDemandEntity demandEntity = itemEntity.demand;
            if (demandEntity == null) {
                LogUtils.logDebug(TAG, "demandEntity == null");
                return;
            }
            TextView tvOrderTypeStatus = helper.getView(R.id.tv_order_type);
            tvOrderTypeStatus.setText(OrderDisplayHelper.orderTypeLabel(demandType));
            tvOrderTypeStatus.setCompoundDrawablesWithIntrinsicBounds(OrderDisplayHelper.statusIconRes(demandType),
                    0, 0, 0);

            helper.setText(R.id.tv_car_type, OrderDisplayHelper.wrapInParens(demandEntity.request_order));
            helper.setText(R.id.tv_category, OrderDisplayHelper.getTripTypeLabelShort(demandEntity.use_type, 3));
            helper.setText(R.id.tv_destination_h, demandEntity.title);
            helper.setText(R.id.tv_destination_l, OrderDisplayHelper.packageNoteLabel(demandEntity.route_remark));
            // For example, no_quote 5 displays as "未报价次数: 5次".
            helper.setText(R.id.tv_order_info, "未报价次数: " + itemEntity.quote_nums.no_quote + "次");
            helper.setText(R.id.btn_ctrl_two, R.string.title_quote_now);
            // Both ids are registered so that onItemChildClick receives clicks from either the
            // button or the whole row.
            helper.addOnClickListener(R.id.btn_ctrl_two);
            helper.addOnClickListener(R.id.ll_root_view);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes getData() directly, and the same null checks as in convert stop
            // before any detail screen is opened.
            RouteUniversalItemEntity itemEntity = getData().get(position);
            if (itemEntity == null) {
                LogUtils.logDebug(TAG, "itemEntity == null");
                return;
            }
            if (itemEntity.demand == null) {
                LogUtils.logDebug(TAG, "demandEntity == null");
                return;
            }
            String demand_other_deal_gid = itemEntity.demand_other_deal_gid;
            String demand_other_gid = itemEntity.demand_other_gid;
            // Both ids open the same detail screen with the deal gid, the demand gid and the
            // already-quoted count.
            switch (view.getId()) {
                case R.id.btn_ctrl_two:
                    openOrderDetail(demand_other_deal_gid, demand_other_gid, itemEntity.quote_nums.getAlready_quote());
                    break;
                case R.id.ll_root_view:
                    openOrderDetail(demand_other_deal_gid, demand_other_gid, itemEntity.quote_nums.getAlready_quote());
                    break;
            }
        }
    }


    private void openOrderDetail(String demandDealGid, String demandGid, int alreadyCount) {
        // The URL is built from the fixed type 3, a null second argument and the demand gid; the
        // deal gid only travels in the intent.
        String url = UrlBuilder.unQuoteOrderUrl(3, null,demandGid);
        startActivity(OrderDetailActivity.newQuoteIntentWithCount(getContext(),
                url, 3, demandDealGid, demandGid,alreadyCount));
    }

    @Override
    protected void handleEmpty(String tip, int code) {
        // The base empty handling has already run when the user query is sent, so any hint or
        // image change happens later, when the response arrives.
        super.handleEmpty(tip, code);
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(UserDetailEntity userDetailEntity, String message, int code) {
                // A null user leaves the hint and image that are already set.
                if (userDetailEntity == null) {
                    return;
                }
                // Only a credit_score_owner of exactly 0 switches to the alternate hint and image.
                if (userDetailEntity.credit_score_owner == 0) {
                    setEmptyHintMsg(R.string.without_half_trip_order);

                    setEmptyImg(R.mipmap.order_need_quote_empty);
                }
            }
        });

    }
}
