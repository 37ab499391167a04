/*
 * Lists the orders scheduled for one vehicle from a given start time, reusing the shared
 * order-list fragment's paging, adapter and action handling. newInstance stores the vehicle gid
 * and start time as arguments, and initData reads them back. loadData and nextPage send these
 * values, together with the base class's page and page size, to the schedule order list request.
 * Order actions from the multi adapter are forwarded to inherited handlers. Edits open the order
 * editor with request code 100, so a successful edit refreshes the list.
 */
package www.lvchehui.com.carteam.modules.vm.vehicleSchedule;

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

public class VehicleScheduleOrdersListFragment extends VmOrdersAbstractListFragment {
    private static final String TAG = VehicleScheduleOrdersListFragment.class.getSimpleName();

    /**
     * Vehicle gid and start time taken from the arguments; they keep their defaults, null and 0,
     * when no arguments were set.
     */
    private String carsGid;
    private long beginTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_general_list;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @Override
    protected BaseQuickAdapter<VmOrderItemEntity, BaseViewHolder> createAdapter() {

        // onEditClick and onModifyClick both open the editor through deleteXbcPOrder, and the
        // detail handler drops the position and passes only gid and page.
        return new VmOrdersMultiAdapter(new VmOrderActionListener() {

                @Override
                public void onQuoteClick(VmOrderItemDemandQuoteXbcEntity data) {
                    handleQuoteClick(data);
                }

                @Override
                public void onContactPayClick(String gid) {
                    sendContactPayNotice(gid);
                }

                @Override
                public void onNoticeUserListClick(String gid) {
                    sendOneKeyNoticeAndShowResult(gid);
                }

                @Override
                public void onOneKeyNoticeClick(String gid) {
                    sendOneKeyNotice(gid);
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
                public void onLogsClick(String gid) {
                    openOrderLogs(gid);
                }

                @Override
                public void onManageClick(String gid) {
                    openPOrdersManage(gid);
                }

                @Override
                public void onFlowClick(String gid, int flowTotal) {
                    openFlows(gid, flowTotal);
                }

                @Override
                public void onDetailClick(String gid, int position, int page) {
                    openOrderDetail(gid, page);
                }

            });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code deleteXbcPOrder uses, so only an OK result from that editor
        // triggers a refresh.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onEventGot(EventType event) {

    }

    @Override
    protected void nextPage() {
        // Calls the base nextPage before reading getPage, then reports the result through the
        // load-more observer rather than the refresh one.
        super.nextPage();
        XbcClient.vmOrdersScheduleList(carsGid, beginTime, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // The first load reports through the refresh observer; later pages report through the
        // load-more observer.
        XbcClient.vmOrdersScheduleList(carsGid, beginTime, getPage(), getPageSize(), getRefreshObserver());
    }

    protected void deleteXbcPOrder(String gid) {//编辑订单
        // Opens the order editor for this gid; its result comes back to onActivityResult with
        // request code 100.
        startActivityForResult(OrderEditActivity.createIntent(getContext(), gid), 100);
    }

    public static VehicleScheduleOrdersListFragment newInstance(String carsGid, long beginTime) {
        // Stores the vehicle gid and start time under the same keys initData reads.
        Bundle args = new Bundle();
        args.putString("ARG_CARS_GID", carsGid);
        args.putLong("ARG_BEGIN_TIME", beginTime);
        VehicleScheduleOrdersListFragment fragment = new VehicleScheduleOrdersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {//获取参数
        super.initData(savedInstanceState);
        // Leaves carsGid and beginTime at their defaults when the fragment was created without
        // arguments.
        if (getArguments() != null) {
            carsGid = getArguments().getString("ARG_CARS_GID");
            beginTime = getArguments().getLong("ARG_BEGIN_TIME");
        }
    }

    @Override
    protected void onEntityLoaded(IncludeCountListEntity<VmOrderItemEntity> entity) {
        super.onEntityLoaded(entity);
    }

    @Override
    protected boolean hasSubmitButton() {
        // Returning false tells the base list that this screen has no submit button.
        return false;
    }
}
