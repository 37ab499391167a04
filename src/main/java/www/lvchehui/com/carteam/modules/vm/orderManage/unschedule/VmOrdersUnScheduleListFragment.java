/*
 * Shows the unscheduled orders tab, with the list fixed to the UN_SCHEDULE status. It builds an
 * adapter whose row callbacks forward into this fragment, and it reloads the list after an order
 * edit returns OK or when a cancel, add, edit or refresh-all event arrives. Sending a notice takes
 * two steps: showNoticeUserList loads the candidate users and, when any exist, opens
 * NoticeSelectDialogFragment with this fragment as listener. The dialog's choice then comes back
 * through onConfirm, which posts it and reports the outcome. Day, filter-parameter and user
 * filters are passed on to the base list fragment.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.unschedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.entity.NoticeUserItemEntity;
import www.lvchehui.com.carteam.entity.OrderUserEntity;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteXbcEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.notice.NoticeSelectDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderEditActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.BaseVmOrdersListFragment;
import www.lvchehui.com.carteam.request.vm.VmOrdersFilterParams;

public class VmOrdersUnScheduleListFragment extends BaseVmOrdersListFragment
        implements NoticeSelectDialogFragment.UserSelectListener {
    private static final String TAG = VmOrdersUnScheduleListFragment.class.getSimpleName();

    /**
     * The day_source argument is left unset, so initEventAndData reads tabIndex as 0, the default
     * of Bundle.getInt.
     */
    public static VmOrdersUnScheduleListFragment newInstance() {
        Bundle args = new Bundle();
        VmOrdersUnScheduleListFragment fragment = new VmOrdersUnScheduleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected VmOrderStatusType getOrderStatusType() {
        return VmOrderStatusType.UN_SCHEDULE;
    }

    @Override
    protected BaseQuickAdapter<VmOrderItemEntity, BaseViewHolder> createAdapter() {
        // Each callback forwards to a fragment method, mapped as follows. onEditOrder goes to
        // deleteXbcPOrder, which opens the edit screen. onDeleteOrder goes to openPOrdersManage.
        // onSelectNoticeUser loads notice users with user type 0.
        return new VmOrdersUnScheduleListAdapter(new VmOrderActionListener() {

            @Override
            public void onDemandQuote(VmOrderItemDemandQuoteXbcEntity orderEntity) {
                VmOrdersUnScheduleListFragment.this.handleQuoteClick(orderEntity);
            }

            @Override
            public void onShowNotice(String orderId) {
                VmOrdersUnScheduleListFragment.this.sendContactPayNotice(orderId);
            }

            @Override
            public void onSelectNoticeUser(String orderId) {
                VmOrdersUnScheduleListFragment.this.showNoticeUserList(orderId, 0);
            }

            @Override
            public void onEditOrder(String orderId) {
                VmOrdersUnScheduleListFragment.this.deleteXbcPOrder(orderId);
            }

            @Override
            public void onLogsClick(String orderId) {
                VmOrdersUnScheduleListFragment.this.openOrderLogs(orderId);
            }

            @Override
            public void onDeleteOrder(String orderId) {
                VmOrdersUnScheduleListFragment.this.openPOrdersManage(orderId);
            }

            // orderType is not passed on; only the gid and unschedule_task_status reach
            // openOrderDetail.
            @Override
            public void onDetailClick(String orderGid, int orderType, int unschedule_task_status) {
                VmOrdersUnScheduleListFragment.this.openOrderDetail(orderGid, unschedule_task_status);
            }
        });
    }

    /**
     * Starts OrderEditActivity for the given gid with request code 100. onActivityResult matches
     * that code to refresh the list after a successful edit.
     */
    private void deleteXbcPOrder(String gid) {
        startActivityForResult(OrderEditActivity.createIntent(getContext(), gid), 100);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Arguments built by newInstanceForDaySource carry day_source, while an empty bundle
        // yields 0. This read happens after the base setup in super has run.
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("day_source");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list refreshes only on a RESULT_OK answer to request 100; cancelled edits and other
        // request codes leave it as is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                onRefresh();
            }
        }
    }

    @Override
    protected void onEventGot(EventType event) {
        if (event == EventType.ORDER_CANCEL
                || event == EventType.VM_ORDER_ADD
                || event == EventType.VM_ORDER_EDIT
                || event == EventType.VM_REFRESH_ALL) {
            onRefresh();
        }
    }

    @Override
    protected String getEmptyHintMsg() {
        return "暂无未排班订单";
    }

    /**
     * Stores the tab index under day_source, the key that initEventAndData reads back into
     * tabIndex.
     */
    public static VmOrdersUnScheduleListFragment newInstanceForDaySource(int tabIndex) {
        Bundle args = new Bundle();
        args.putInt("day_source", tabIndex);
        VmOrdersUnScheduleListFragment fragment = new VmOrdersUnScheduleListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public void filterByDay(int day) {
        setTabIndex(day);
    }

    public void filterByParams(VmOrdersFilterParams params) {
        setFilterParams(params);
    }

    /**
     * Called by NoticeSelectDialogFragment with the chosen users as one string. A response counts
     * as success only when code is 1; any other code, like onFailed, shows a failure with the
     * server message. resultType 1 reports through showNoticeResult, and every other value reports
     * through showNoticeResultWithFlag with the flag true.
     */
    @Override
    public void onConfirm(String orderGid, String uidList, int resultType) {
        // The loading view opened here is closed in onFinished.
        showLoading();

        XbcClient.noticeUserType(orderGid, 3, uidList, resultType, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                if (resultType == 1) {
                    showNoticeResult(false, msg);
                } else {
                    showNoticeResultWithFlag(false, msg, true);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String msg, int code) {
                if (code == 1) {
                    if (resultType == 1) {
                        showNoticeResult(true, msg);
                    } else {
                        showNoticeResultWithFlag(true, msg, true);
                    }
                } else {
                    if (resultType == 1) {
                        showNoticeResult(false, msg);
                    } else {
                        showNoticeResultWithFlag(false, msg, true);
                    }
                }
            }
        });
    }

    /**
     * Delegates to the base onUserSelected.
     */
    public void filterByUser(OrderUserEntity userEntity) {
        onUserSelected(userEntity);
    }

    /**
     * userType is used both in the list query and as the dialog's type, so the dialog opens for
     * the same type that was queried.
     */
    private void showNoticeUserList(String orderGid, int userType) {
        showLoading();

        XbcClient.noticeUserList(orderGid, userType, new EntitiesObserver<NoticeUserItemEntity>() {

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(List<NoticeUserItemEntity> entities, String msg, int code) {
                // The dialog opens only when at least one user comes back; a null or empty list
                // just closes the loading view. The fetched list is not handed to the dialog,
                // which gets only userType and orderGid.
                if (entities != null && entities.size() > 0) {
                    NoticeSelectDialogFragment fragment = NoticeSelectDialogFragment.newInstance(userType, orderGid);
                    // Registering this fragment is what routes the dialog's confirmation to
                    // onConfirm.
                    fragment.setListener(VmOrdersUnScheduleListFragment.this);
                    fragment.show(getFragmentManager(), "NoticeSelectDialogFragment");
                }
            }
        });
    }
}
