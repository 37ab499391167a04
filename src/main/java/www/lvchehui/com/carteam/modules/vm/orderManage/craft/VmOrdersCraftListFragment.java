/*
 * Shows the orders in draft status through VmOrdersCraftListAdapter and turns the adapter's item
 * actions into delete, edit and log screens. Edits open OrderEditActivity with request code 100.
 * When that screen returns OK, the list reloads. If the saved order's request_status is no longer
 * the draft status, the host OrdersManageVmActivity switches to the tab for the new status.
 * Order-add and refresh-all events also reload the list.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.craft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.vm.VmOrderAddResultEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderEditActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.BaseVmOrdersListFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.OrdersManageVmActivity;
import www.lvchehui.com.carteam.tools.LogUtils;

/**
 * 本厂草稿订单 List Fragment
 */
public class VmOrdersCraftListFragment extends BaseVmOrdersListFragment {
    private static final String TAG = VmOrdersCraftListFragment.class.getSimpleName();

    /**
     * An empty Bundle is still attached, so getArguments returns non-null for this fragment.
     */
    public static VmOrdersCraftListFragment newInstance() {
        Bundle bundle = new Bundle();
        VmOrdersCraftListFragment fragment = new VmOrdersCraftListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected VmOrderStatusType getOrderStatusType() {
        // onActivityResult compares this status with the edited order's request_status to tell
        // whether the order left the draft list.
        return VmOrderStatusType.CRAFT;
    }

    @Override
    protected BaseQuickAdapter<VmOrderItemEntity, BaseViewHolder> createAdapter() {

        // The detail action asks for confirmation before deleting. The detail click and the edit
        // action both open the edit screen through deleteXbcPOrder. The logs action opens the
        // order log view.
        return new VmOrdersCraftListAdapter(new OrderCraftCallback() {
            @Override
            public void onOrderDetail(final String gid) {
                confirmDeleteOrder(gid);
            }

            @Override
            public void onDetailClick(final String gid,int request_source,int request_status) {
                deleteXbcPOrder(gid);
            }

            @Override
            public void onOrderEdit(String gid) {
                deleteXbcPOrder(gid);
            }

            @Override
            public void onLogsClick(String gid) {
                openOrderLogs(gid);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit falls through, so the list is not refreshed.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                // Code 100 matches the request that deleteXbcPOrder starts.
                case 100:
                    // The refresh runs before the result is inspected, so the list reloads even
                    // when no result entity comes back.
                    onRefresh();
                    VmOrderAddResultEntity entity = OrderEditActivity.getResultEntity(data);
                    // Example: if the saved order reports a request_status other than the draft
                    // code, the host switches to the tab for that status. A matching status or a
                    // null entity only writes a debug log.
                    if (entity != null &&
                            entity.request_status != getOrderStatusType().getType()) {
                        //编辑订单，由本厂草稿状态更改之后
                        if (getActivity() instanceof OrdersManageVmActivity){
                            OrdersManageVmActivity activity = (OrdersManageVmActivity) getActivity();
                            activity.setCurrentItem(OrdersManageVmActivity.requestStatusToTab(entity.request_status));
                        }
                    }else {
                        LogUtils.logDebug(TAG, "onActivityResult: 编辑订单回调失败");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onEventGot(EventType eventType) {
        // All other event types are ignored.
        if (eventType == EventType.VM_ORDER_ADD || eventType == EventType.VM_REFRESH_ALL) {
            onRefresh();
        }
    }

    //编辑草稿单
    protected void deleteXbcPOrder(final String gid) {
        // Request code 100 routes the edit screen's result back to onActivityResult.
        startActivityForResult(OrderEditActivity.createIntent(getContext(),gid,true),100);//跳转到编辑录入页面
    }

    @Override
    protected String getEmptyHintMsg() {
        return "暂无草稿本订单";
    }
}
