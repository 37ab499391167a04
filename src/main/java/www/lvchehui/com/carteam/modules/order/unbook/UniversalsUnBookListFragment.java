/*
 * Lists unbooked quotes of order type 3 page by page, showing each demand's summary, the number of
 * quotes made and an integer price range. loadData posts REFRESH_LIST_SECONDARY, looks up driver
 * permission for drivers, and then loads the first page. nextPage loads later pages into
 * loadMoreObserver. onEventGot reloads the list when quotes or quoted cars change. The inner
 * adapter uses hasDriverPermission to decide whether the data-analysis and edit buttons respond.
 * Taps lead to the detail page, to quoted-car management or to adding a quote.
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
import www.lvchehui.com.carteam.entity.RouteUniversalQuoteItemDemandEntity;
import www.lvchehui.com.carteam.entity.RouteUniversalQuoteItemEntity;
import www.lvchehui.com.carteam.entity.RouteUniversalQuoteItemQuoteEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.willful_chartered_car.UniversalQuoteAddNewActivity;
import www.lvchehui.com.carteam.modules.order.OrderDetailActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public class UniversalsUnBookListFragment extends BaseListFragment<RouteUniversalQuoteItemEntity> {

    private static final String TAG = UniversalsUnBookListFragment.class.getSimpleName();

    /**
     * Never reassigned. It drives the list request, the row's type label and icon, and the detail
     * URL. The car-management and quote-add calls pass a literal 3, so changing this field alone
     * does not change them.
     */
    private int orderType = 3;

    /**
     * Set only by the driver permission query. Fleet owners pass the button check by role, and a
     * failed query leaves the previous value.
     */
    private boolean hasDriverPermission;

    /**
     * Arguments are an empty Bundle. Everything else comes from fixed fields and the session.
     */
    public static UniversalsUnBookListFragment newInstance() {
        Bundle args = new Bundle();
        UniversalsUnBookListFragment fragment = new UniversalsUnBookListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseAdapter<RouteUniversalQuoteItemEntity, BaseViewHolder> createAdapter() {
        return new UniversalsUnBookListAdapter();
    }

    @Override
    protected void loadData() {
        // Posted on every load, before any request. REFRESH_LIST_SECONDARY is not among the events
        // onEventGot reacts to, so it does not start a reload loop here.
        postEvent(EventType.REFRESH_LIST_SECONDARY);
        // Users who are neither a driver nor a fleet owner get no list request. For drivers the
        // request waits for the permission answer, and a failed query still loads the list.
        if (UserSession.isDriver()) {
            XbcClient.driverPermissionsQuery(new EntitiesObserver<DriverPermissionItemEntity>() {

                @Override
                protected void onGot(List<DriverPermissionItemEntity> items, String msg, int code) {
                    hasDriverPermission = OrderDisplayHelper.hasDriverPermission(items);
                    requestList();
                }

                @Override
                protected void onFailed(String errMsg) {
                    super.onFailed(errMsg);
                    requestList();
                }
            });
        } else if (UserSession.isFleetOwner()) {
            requestList();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Reads getPage() after super.nextPage() returns and delivers to loadMoreObserver.
        // requestList sends the same query to refreshObserver.
        XbcClient.quotesOthersListUnBook(orderType, getPage(), getPageSize(), loadMoreObserver);
    }

    private void requestList() {
        XbcClient.quotesOthersListUnBook(orderType, getPage(), getPageSize(), refreshObserver);
    }

    @Override
    protected String getEmptyHintMsg() {
        return isAdded() ? getString(R.string.no_data) : super.getEmptyHintMsg();
    }

    @Override
    protected int getEmptyImg() {
        return isAdded() ? R.drawable.ic_list_empty_order : super.getEmptyImg();
    }

    @Override
    protected void onEventGot(EventType event) {
        // Only quote edit, quote clear and quoted-car offline, online or paused events reload the
        // list. All other events are ignored.
        if (event == EventType.UNIVERSAL_QUOTE_EDIT || event == EventType.UNIVERSAL_QUOTE_CLEAR ||
                event == EventType.QUOTED_CARS_OFFLINED || event == EventType.QUOTED_CARS_ONLINED ||
                event == EventType.QUOTED_CARS_PAUSED) {
            onRefresh();
        }
    }

    private void openOrderDetail(String demandGid, String quoteGid) {
        // Unlike the tracer list, the quote gid goes in the third slot and the demand gid in the
        // last, with null in the second.
        String url = UrlBuilder.unBookOrderUrl(orderType, null, quoteGid, demandGid);
        startActivity(OrderDetailActivity.newH5Intent(getContext(), url));
    }

    private void openQuotedCarsManage(String demandGid, String quoteGid) {
        startActivity(QuotedCarsManageActivity.createIntent(getContext(),
                demandGid, quoteGid, 3));
    }

    private void openQuoteAdd(String demandGid, String quoteGid) {
        // Passes null first, the demand gid and mode 3. The quote gid is not used.
        startActivity(UniversalQuoteAddNewActivity.createIntent(getContext(), null,
                demandGid, 3));
    }

    /**
     * An inner class, so it reads orderType and hasDriverPermission and calls the fragment's
     * navigation methods.
     */
    public class UniversalsUnBookListAdapter extends BaseAdapter<RouteUniversalQuoteItemEntity, BaseViewHolder>
            implements BaseQuickAdapter.OnItemChildClickListener {

        UniversalsUnBookListAdapter() {
            super(R.layout.view_list_item_universals_unbook);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final RouteUniversalQuoteItemEntity entity) {
            super.convert(helper, entity);
            // A null entity, demand_other_info or quotation_other_info leaves the row as the base
            // convert set it. The checks run in that order, so the first missing part stops
            // binding.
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

            TextView textView = helper.getView(R.id.cb_order_type);
            textView.setText(OrderDisplayHelper.orderTypeLabel(orderType));
            textView.setCompoundDrawablesWithIntrinsicBounds(OrderDisplayHelper.statusIconRes(orderType),
                    0, 0, 0);

            helper.setText(R.id.tv_order_source, OrderDisplayHelper.orderNoText(demandEntity.request_order));
            helper.setText(R.id.tv_order_package, OrderDisplayHelper.getTripTypeLabelShort(demandEntity.use_type, 3));
            helper.setText(R.id.tv_order_location, demandEntity.title);
            helper.setText(R.id.tv_route_note, OrderDisplayHelper.packageNoteLabel(demandEntity.route_remark));
            // For example, already_quote 2 displays as "已报价次数: 2次".
            helper.setText(R.id.tv_quoted_times, "已报价次数: " + quoteEntity.quote_nums.already_quote + "次");
            // Show only the integer part of the price range bounds
            String minPrice = quoteEntity.price_range.min_price;
            // Cuts at the first dot without rounding. "128.50" has its dot at index 3 and becomes
            // "128", "99.99" becomes "99", "0.5" becomes "0", and "300" has no dot and stays
            // "300".
            int minDot = minPrice.indexOf(".");
            String min = minDot < 0 ? minPrice : minPrice.substring(0, minDot);
            String maxPrice = quoteEntity.price_range.max_price;
            int maxDot = maxPrice.indexOf(".");
            String max = maxDot < 0 ? maxPrice : maxPrice.substring(0, maxDot);
            helper.setText(R.id.tv_quoted_price, OrderDisplayHelper.joinWithHyphen(min, max));
            // The repackage text and cancel button are hidden on every row. The data-analysis
            // button is always shown but only reacts when the permission check below passes.
            helper.getView(R.id.tv_repackage).setVisibility(View.GONE);
            helper.setVisible(R.id.btn_cancel, false);
            helper.setVisible(R.id.btn_data_analysis, true);
            helper.setText(R.id.btn_edit, R.string.activity_edit_quote_title);
            // Taps on data analysis and edit are wired only for permitted drivers or fleet owners.
            // For other users those buttons stay inert.
            if ((UserSession.isDriver() && hasDriverPermission) || UserSession.isFleetOwner()) {
                helper.addOnClickListener(R.id.btn_data_analysis);
                helper.addOnClickListener(R.id.btn_edit);
            }

            // The row itself always opens the detail page.
            helper.addOnClickListener(R.id.cl_root_view);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Repeats convert's three null checks, because a tap can arrive on a row whose binding
            // stopped early. Ids that match no case do nothing.
            final RouteUniversalQuoteItemEntity entity = getData().get(position);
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
                case R.id.cl_root_view:
                    // Every branch passes demand_other_gid and quotation_other_gid. The top-level
                    // gids used by the tracer list are not used here.
                    openOrderDetail(demandEntity.demand_other_gid, quoteEntity.quotation_other_gid);
                    break;
                case R.id.btn_data_analysis:
                    openQuotedCarsManage(demandEntity.demand_other_gid, quoteEntity.quotation_other_gid);
                    break;
                case R.id.btn_edit:
                    openQuoteAdd(demandEntity.demand_other_gid, quoteEntity.quotation_other_gid);
                    break;
            }
        }
    }
}
