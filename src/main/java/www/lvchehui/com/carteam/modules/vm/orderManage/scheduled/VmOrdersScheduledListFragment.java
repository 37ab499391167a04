/*
 * Shows orders in the SCHEDULED status, with row actions wired to the base list fragment's helpers
 * for flows, logs, details, quotes and notices. The day tab comes from the "day_source" argument,
 * and later changes of day, filter or order user arrive through public methods that forward to the
 * base setters. Order cancel, add, edit and refresh-all events reload the list. The notice flow
 * has two steps: showNoticeUserDialog fetches candidate users and, if there are any, opens a
 * selection dialog with this fragment as listener, whose onConfirm sends the notice and reports
 * the outcome.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.scheduled;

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
import www.lvchehui.com.carteam.modules.vm.orderManage.BaseVmOrdersListFragment;
import www.lvchehui.com.carteam.request.vm.VmOrdersFilterParams;

public class VmOrdersScheduledListFragment extends BaseVmOrdersListFragment implements NoticeSelectDialogFragment.UserSelectListener {

    /**
     * Stores the day source under "day_source". initEventAndData copies it into tabIndex.
     */
    public static VmOrdersScheduledListFragment newInstanceWithDaySource(int daySource) {
        Bundle args = new Bundle();
        args.putInt("day_source", daySource);
        VmOrdersScheduledListFragment fragment = new VmOrdersScheduledListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without "day_source" in the bundle, Bundle.getInt returns 0 in initEventAndData, so this
     * instance starts on tab 0.
     */
    public static VmOrdersScheduledListFragment newInstance() {
        Bundle args = new Bundle();
        VmOrdersScheduledListFragment fragment = new VmOrdersScheduledListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected VmOrderStatusType getOrderStatusType() {
        return VmOrderStatusType.SCHEDULED;
    }

    @Override
    protected BaseQuickAdapter<VmOrderItemEntity, BaseViewHolder> createAdapter() {
        // Callbacks map to base-class helpers: the edit callback sends a contact-pay notice, the
        // notice-user callback opens the user dialog with type 0, and the detail callback drops
        // the row position.
        return new VmOrdersScheduledListAdapter(new ScheduledOrderListener() {
            @Override
            public void onOrderDayClick(String gid, int index) {
                openFlows(gid, index);
            }

            @Override
            public void onOrderEditClick(String gid) {
                sendContactPayNotice(gid);
            }

            @Override
            public void onNoticeUserListClick(String gid) {
                showNoticeUserDialog(gid, 0);
            }

            @Override
            public void onLogsClick(String gid) {
                openOrderLogs(gid);
            }

            @Override
            public void onDemandQuoteClick(VmOrderItemDemandQuoteXbcEntity entity) {
                VmOrdersScheduledListFragment.this.handleQuoteClick(entity);
            }

            @Override
            public void onOrderNoticeClick(String gid) {
                openPOrdersManage(gid);
            }

            @Override
            public void onDetailClick(String gid, int pos, int type) {
                VmOrdersScheduledListFragment.this.openOrderDetail(gid, type);
            }

        });
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // The argument is applied after super.initEventAndData() returns, so any use of tabIndex
        // inside that call still sees the earlier value.
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("day_source");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onEventGot(EventType eventType) {
        // Only these four event types trigger onRefresh; every other event is ignored.
        if (eventType == EventType.ORDER_CANCEL
                || eventType == EventType.VM_ORDER_ADD
                || eventType == EventType.VM_ORDER_EDIT
                || eventType == EventType.VM_REFRESH_ALL) {
            onRefresh();
        }
    }


    /**
     * Host entry points: day and filter changes go straight to the base setters.
     */
    public void refreshDay(int day) {
        setTabIndex(day);
    }

    public void applyFilter(VmOrdersFilterParams params) {
        setFilterParams(params);
    }

    /**
     * Shows the loading indicator, then requests the notice-user list for the order; onFinished
     * hides the indicator again. The dialog opens only when the list is non-empty, so an empty or
     * null list ends without any dialog.
     */
    private void showNoticeUserDialog(final String gid, final int type) {
        showLoading();
        XbcClient.noticeUserList(gid, type, new EntitiesObserver<NoticeUserItemEntity>() {
            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(List<NoticeUserItemEntity> data, String msg, int code) {
                if (data != null && data.size() > 0) {
                    NoticeSelectDialogFragment df = NoticeSelectDialogFragment.newInstance(type, gid);
                    df.setListener(VmOrdersScheduledListFragment.this);
                    df.showDialog(getFragmentManager(), "NoticeSelectDialogFragment");
                }
            }
        });
    }

    /**
     * Invoked through the UserSelectListener set in showNoticeUserDialog, with the chosen remark
     * and type. Sends the notice with the constant 3 as its second argument; code 1 counts as
     * success and reloads the list, while any other code or a failure shows the error. Type 1 uses
     * the plain result display and every other type uses the flagged one.
     */
    @Override
    public void onConfirm(String gid, String remark, final int type) {
        showLoading();
        XbcClient.noticeUserType(gid, 3, remark, type, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                if (type == 1) {
                    showNoticeResult(false, error);
                } else {
                    showNoticeResultWithFlag(false, error, true);
                }

            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object data, String msg, int code) {
                // Only code 1 is success; the list refreshes only then, after the result is shown.
                if (code == 1) {
                    if (type == 1) {
                        showNoticeResult(true, msg);
                    } else {
                        showNoticeResultWithFlag(true, msg, true);
                    }

                    onRefresh();
                } else {
                    if (type == 1) {
                        showNoticeResult(false, msg);
                    } else {
                        showNoticeResultWithFlag(false, msg, true);
                    }
                }
            }
        });
    }

    /**
     * Forwards an order user chosen elsewhere to the base onUserSelected.
     */
    public void applyOrderUser(OrderUserEntity orderUser) {
        onUserSelected(orderUser);
    }

    @Override
    protected String getEmptyHintMsg() {
        return "暂无已排班订单";
    }

}
