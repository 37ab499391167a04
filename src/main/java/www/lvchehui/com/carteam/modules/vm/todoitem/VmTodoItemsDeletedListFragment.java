/*
 * Shows the to-do items that have been deleted and lets the user restore them. A tap on a row's
 * delete control opens a confirmation dialog. Confirming sends a recovery request, and on success
 * the row is removed locally and a recovery event is broadcast. The on-process list reloads when
 * it receives that event. This list in turn reloads on every delete event, and it supplies the
 * filter type and status value that the base class asks for.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import www.lvchehui.com.carteam.entity.item.VmTodoItemFilterType;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemAudioEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

public class VmTodoItemsDeletedListFragment extends BaseVmTodoItemsListFragment {

    /**
     * Sends the recovery request for gid. The loading indicator shown here is dismissed in
     * onFinished, not in the success or failure callbacks.
     */
    private void indexOfGid(String gid) {
        //恢复
        showLoading();
        XbcClient.vmTodoItemRecovery(gid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object o, String msg, int code) {

                // Only code 1 counts as success. For any other code this override shows nothing
                // and leaves the row in place.
                if (code == 1) {
                    showToast(msg);
                    // The row is dropped locally instead of reloading the list. The recovery event
                    // makes the on-process list refresh so that the restored item appears there.
                    removeItem(gid);
                    dispatchEvent(EventType.VM_TODO_ITEM_RECOVERY);
                }
            }
        });
    }


    /**
     * The cancel button gets no listener, so only the confirm button leads to the recovery request
     * for gid.
     */
    private void showRecoverDialog(final String gid) {
        InputDialog dialog = new InputDialog(getContext());
        dialog.create();
        dialog.setTitle("温馨提示");
        dialog.setMessage("您是否要恢复？");
        dialog.setCancelButton("取消", null);
        dialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indexOfGid(gid);
            }
        });
        dialog.show();
    }


    /**
     * The arguments bundle is empty. It is set only so that getArguments() returns a bundle rather
     * than null.
     */
    public static VmTodoItemsDeletedListFragment newInstance() {
        Bundle args = new Bundle();
        VmTodoItemsDeletedListFragment fragment = new VmTodoItemsDeletedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<VmTodoItemEntity, BaseViewHolder> createAdapter() {
        // The adapter starts with an empty list. In this screen its delete callback leads to the
        // recovery dialog rather than to deletion.
        return new VmTodoItemsDeletedListAdapter(new ArrayList<>(), new VmTodoItemsDeletedListAdapter.DeletedItemListener() {

            @Override
            public void onAudioPlay(VmTodoItemAudioEntity audio) {
                stopAudio();
            }

            @Override
            public void onAudioDelete(VmTodoItemAudioEntity audio) {
                playAudio(audio);
            }

            @Override
            public void onDeleteClicked(String gid) {
                showRecoverDialog(gid);
            }

            @Override
            public void onFilterSelected(VmTodoItemFilterType filterType, String gid) {
                openTodoDetail(filterType, gid);
            }

            @Override
            public void onDemandClick(String gid, int detailType, int status) {
                openOrderDetail(gid, status);
            }
        });
    }

    @Override
    protected void onEventGot(EventType eventType) {
        // The on-process fragment dispatches VM_TODO_ITEM_DELETE after a successful delete, so the
        // deleted list reloads to pick up the newly deleted item.
        if (eventType == EventType.VM_TODO_ITEM_DELETE) {
            onRefresh();
        }
    }

    @Override
    protected VmTodoItemFilterType getFilterType() {
        return VmTodoItemFilterType.TODO_ITEM_DELETED;
    }

    @Override
    protected int getTodoStatus() {
        return 2;
    }
}
