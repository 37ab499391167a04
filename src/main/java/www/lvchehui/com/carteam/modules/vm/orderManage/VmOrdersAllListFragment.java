/*
 * Lists orders of every status and wires each row action from VmOrdersMultiAdapter to the shared
 * helpers of VmOrdersAbstractListFragment. It adds order editing, filter application and the
 * notice-user flow. A tap on the notice-user list loads that order's notice users, and a non-empty
 * result opens NoticeSelectDialogFragment with this fragment as its listener. The dialog's
 * onConfirm then sends the notice and shows the outcome in a result dialog. Editing and demand
 * cancellation both return through request code 100 and reload the list on RESULT_OK.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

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
import www.lvchehui.com.carteam.request.vm.VmOrdersFilterParams;

public class VmOrdersAllListFragment extends BaseVmOrdersListFragment implements NoticeSelectDialogFragment.UserSelectListener {
    /**
     * Receives events but handles none of them.
     */
    @Override
    protected void onEventGot(EventType eventType) {
    }

    @Override
    protected VmOrderStatusType getOrderStatusType() {
        return VmOrderStatusType.ALL;
    }

    @Override
    protected BaseQuickAdapter<VmOrderItemEntity, BaseViewHolder> createAdapter() {
        // Each callback forwards to a base-class helper; edit and modify open the same edit
        // screen, and the notice-user list is loaded with type 0.
        return new VmOrdersMultiAdapter(new VmOrderActionListener() {
            @Override
            public void onManageClick(String orderGid) {
                openPOrdersManage(orderGid);
            }

            @Override
            public void onFlowClick(String orderGid, int status) {
                openFlows(orderGid, status);
            }

            @Override
            public void onQuoteClick(VmOrderItemDemandQuoteXbcEntity order) {
                handleQuoteClick(order);
            }

            @Override
            public void onContactPayClick(String orderGid) {
                sendContactPayNotice(orderGid);
            }

            @Override
            public void onNoticeUserListClick(String orderGid) {
                loadNoticeUsers(orderGid, 0);
            }

            @Override
            public void onOneKeyNoticeClick(String orderGid) {
                sendOneKeyNotice(orderGid);
            }

            @Override
            public void onDeleteClick(String orderGid) {
                confirmDeleteOrder(orderGid);
            }


            @Override
            public void onEditClick(String orderGid) {
                openOrderEdit(orderGid);
            }

            @Override
            public void onModifyClick(String orderGid) {
                openOrderEdit(orderGid);
            }

            @Override
            public void onLogsClick(String orderGid) {
                openOrderLogs(orderGid);
            }

            @Override
            public void onDetailClick(String orderGid, int orderType,int status) {
                openOrderDetail(orderGid, status);
            }
        });
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static VmOrdersAllListFragment newInstance() {
        Bundle args = new Bundle();
        VmOrdersAllListFragment fragment = new VmOrdersAllListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            onRefresh();
        }
    }

    /**
     * Lets the host apply new filter parameters by delegating to the inherited setFilterParams.
     */
    public void applyFilterParams(VmOrdersFilterParams params) {
        setFilterParams(params);
    }

    /**
     * Started with request code 100 so that a successful edit reloads the list in
     * onActivityResult.
     */
    protected void openOrderEdit(String orderGid){
        startActivityForResult(OrderEditActivity.createIntent(this.getContext(), orderGid), 100);
    }



    /**
     * Fetches the order's notice users while the loading indicator shows. The fetched list only
     * decides whether the dialog opens; the dialog itself receives just the type and the order
     * gid. A null or empty list shows nothing.
     */
    private void loadNoticeUsers(String orderGid, int type) {
        showLoading();
        XbcClient.noticeUserList(orderGid, type,new EntitiesObserver<NoticeUserItemEntity>(){

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(List<NoticeUserItemEntity> list, String s, int i) {
                if(list!=null && list.size()>0){
                    NoticeSelectDialogFragment dialogFragment = NoticeSelectDialogFragment.newInstance(type, orderGid);
                    // Registers this fragment so that the dialog's confirmation comes back to
                    // onConfirm.
                    dialogFragment.setListener(VmOrdersAllListFragment.this);
                    dialogFragment.showDialog(getFragmentManager(),"NoticeSelectDialogFragment");
                }
            }

        });
    }

    public void onOrderUserSelected(OrderUserEntity user) {
        onUserSelected(user);
    }

    /**
     * Sends the chosen user and notice type for the order, passing 3 as the second argument. A
     * reply code of 1 is success. Type 1 gets the plain result dialog and any other type the
     * flagged variant with isCancelOrder set, e.g. type 2 with code 0 gives
     * showNoticeResultWithFlag(false, msg, true).
     */
    @Override
    public void onConfirm(String orderGid, String userGid, int type) {
        showLoading();
        XbcClient.noticeUserType(orderGid, 3, userGid, type, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String msg, int code) {
                if(code == 1){
                    if(type == 1){
                        showNoticeResult(true,msg);
                    }else{
                        showNoticeResultWithFlag(true,msg,true);
                    }
                }else{
                    if(type == 1){
                        showNoticeResult(false,msg);
                    }else{
                        showNoticeResultWithFlag(false,msg,true);
                    }
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                // Failures follow the same type split and are always reported as not succeeded.
                if(type == 1) {
                    showNoticeResult(false,msg);
                }else{
                    showNoticeResultWithFlag(false,msg,true);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }


}
