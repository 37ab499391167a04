/*
 * Lists the orders for one car from a start time, reusing the shared order list fragment and its
 * order adapter. initData reads the car gid and begin time from the arguments set by newInstance.
 * loadData and nextPage send those values to the schedule order endpoint with the base class's
 * refresh or load-more observer. Row actions go to base-class helpers, except edit and modify,
 * which open the order edit screen for a result that triggers a refresh.
 */
package www.lvchehui.com.carteam.modules.vm.driverScheduling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteXbcEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderEditActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderActionListener;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrdersAbstractListFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrdersMultiAdapter;

public class DriverScheduleOrdersListFragment extends VmOrdersAbstractListFragment {
    private static final String TAG = DriverScheduleOrdersListFragment.class.getSimpleName();

    /**
     * Argument keys shared by newInstance and initData.
     */
    private static final String ARG_CARS_GID = "ARG_CARS_GID";
    private static final String ARG_BEGIN_TIME = "ARG_BEGIN_TIME";

    private String carsGid;

    private long beginTime;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one used by deleteXbcPOrder; only an OK result from that
        // screen reloads the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            onRefresh();
        }
    }

    @Override
    protected BaseQuickAdapter<VmOrderItemEntity, BaseViewHolder> createAdapter() {
        // Each action button in an order row is routed to a helper of this fragment or its base
        // class; edit and modify both go to deleteXbcPOrder.
        return new VmOrdersMultiAdapter(new VmOrderActionListener() {
            @Override
            public void onQuoteClick(VmOrderItemDemandQuoteXbcEntity itemEntity) {
                DriverScheduleOrdersListFragment.this.handleQuoteClick(itemEntity);
            }

            @Override
            public void onContactPayClick(String ordersGid) {
                DriverScheduleOrdersListFragment.this.sendContactPayNotice(ordersGid);
            }

            @Override
            public void onNoticeUserListClick(String ordersGid) {
                DriverScheduleOrdersListFragment.this.sendOneKeyNoticeAndShowResult(ordersGid);
            }

            @Override
            public void onOneKeyNoticeClick(String ordersGid) {
                DriverScheduleOrdersListFragment.this.sendOneKeyNotice(ordersGid);
            }

            @Override
            public void onDeleteClick(String gid) {
                confirmDeleteOrder(gid);
            }

            @Override
            public void onEditClick(String gid) {
                deleteXbcPOrder(gid);
            }

            @Override
            public void onModifyClick(String gid) {
                deleteXbcPOrder(gid);
            }


            @Override
            public void onLogsClick(String ordersGid) {
                openOrderLogs(ordersGid);
            }

            @Override
            public void onManageClick(String ordersGid) {
                openPOrdersManage(ordersGid);
            }

            @Override
            public void onFlowClick(String gid, int ordersLevel) {
                openFlows(gid, ordersLevel);
            }

            // The status argument is ignored; only gid and quote reach openOrderDetail.
            @Override
            public void onDetailClick(String gid, int status, int quote) {
                openOrderDetail(gid, quote);
            }
        });
    }

    /**
     * The values travel in the arguments Bundle, which the fragment keeps when it is recreated,
     * and initData reads them back.
     */
    public static DriverScheduleOrdersListFragment newInstance(final String carsGid, final long beginTime) {
        final Bundle args = new Bundle();
        args.putString(ARG_CARS_GID, carsGid);
        args.putLong(ARG_BEGIN_TIME, beginTime);
        final DriverScheduleOrdersListFragment fragment = new DriverScheduleOrdersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without arguments, carsGid stays null and beginTime stays 0, and loadData and nextPage
        // still send those values.
        if (getArguments() != null) {
            carsGid = getArguments().getString(ARG_CARS_GID);
            beginTime = getArguments().getLong(ARG_BEGIN_TIME);
        }
    }

    @Override
    protected void onEventGot(EventType eventType) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vm_orders_recycler;
    }

    @Override
    protected void onEntityLoaded(IncludeCountListEntity<VmOrderItemEntity> includeCountListEntity) {
        super.onEntityLoaded(includeCountListEntity);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void nextPage() {
        // Runs the base class's nextPage step first, then requests the page getPage reports at
        // that point, using the load-more observer.
        super.nextPage();
        XbcClient.vmOrdersDriverScheduleList(carsGid, beginTime, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // Uses the refresh observer, unlike nextPage's load-more observer, with the same car,
        // begin time and page size.
        XbcClient.vmOrdersDriverScheduleList(carsGid, beginTime, getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected boolean hasSubmitButton() {
        return false;
    }

    /**
     * Opens the order edit screen for the given order with request code 100, so onActivityResult
     * refreshes the list when it returns RESULT_OK.
     */
    protected void deleteXbcPOrder(final String ordersGid) {
        startActivityForResult(OrderEditActivity.createIntent(getContext(), ordersGid), 100);
    }
}
