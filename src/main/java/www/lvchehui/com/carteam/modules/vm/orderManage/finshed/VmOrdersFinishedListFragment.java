/*
 * Fragment that lists finished vehicle orders. It fixes the status to FINISHED and builds the
 * finished-order adapter with a callback that routes row actions to the base fragment's detail,
 * notice and log helpers. It reloads on a global refresh event. Filter and user selections arrive
 * from outside through two public methods that pass them to the base class.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.finshed;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.entity.OrderUserEntity;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.modules.vm.orderManage.BaseVmOrdersListFragment;
import www.lvchehui.com.carteam.request.vm.VmOrdersFilterParams;

public class VmOrdersFinishedListFragment extends BaseVmOrdersListFragment {

    public static VmOrdersFinishedListFragment newInstance() {
        Bundle args = new Bundle();
        VmOrdersFinishedListFragment fragment = new VmOrdersFinishedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected VmOrderStatusType getOrderStatusType() {
        return VmOrderStatusType.FINISHED;
    }

    @Override
    protected BaseQuickAdapter<VmOrderItemEntity, BaseViewHolder> createAdapter() {
        return new VmOrdersFinishedListAdapter(new OrderActionListener() {
            @Override
            public void onDetailClick(String gid, int flowType, int processType) {
                // flowType is ignored here; only gid and processType are passed on.
                openOrderDetail(gid, processType);
            }

            @Override
            public void onOrderDetail(String action) {
                sendOneKeyNotice(action);
            }

            @Override
            public void onLogsClick(String gid) {
                openOrderLogs(gid);
            }
        });
    }

    @Override
    protected void onEventGot(EventType eventType) {
        // Other event types are ignored by this list.
        if (eventType == EventType.VM_REFRESH_ALL) {
            onRefresh();
        }
    }

    /***************** 条件筛选部分 ******************/
    public void applyFilter(VmOrdersFilterParams filterParams) {
        // Called from outside this fragment; it only forwards to the base class.
        setFilterParams(filterParams);
    }

    public void applyUserFilter(OrderUserEntity userEntity) {
        onUserSelected(userEntity);
    }
    @Override
    protected String getEmptyHintMsg() {
        return "暂无已完成订单";
    }

}
