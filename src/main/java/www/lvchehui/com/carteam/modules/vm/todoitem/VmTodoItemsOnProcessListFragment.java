/*
 * Lists to-do items that are still being processed and carries out the actions the adapter
 * reports. Delete and mark-processed each go through a confirmation dialog before the server call;
 * on success the row is dropped locally and an event is broadcast. Voice input runs speech
 * recognition, uploads the recording, then edits the item. Phone input opens a dialog and then the
 * order-add screen, whose OK result removes the row. The two dialog fragments and the order-add
 * activity all use request code 100. The list reloads on add and recovery events.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Objects;

import www.lvchehui.com.carteam.entity.item.VmTodoItemFilterType;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemAudioEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemEntity;
import www.lvchehui.com.carteam.entity.vm.VoiceUploadResultEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerInfoUpdater;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerPhoneInputDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderAddActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.request.VmTripParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

public class VmTodoItemsOnProcessListFragment extends BaseVmTodoItemsListFragment
        implements VoiceResultListener, CustomerInfoUpdater {

    /**
     * Holds the item that opened the phone-input dialog. updateCustomer and
     * onActivityResult read it later. Only showCustomerPhoneInput sets it.
     */
    private String pendingGid;
    /**
     * Saved together with pendingGid. Later it is parsed into trip parameters when the order-add
     * screen is opened.
     */
    private String pendingContent;

    private static final String TAG = VmTodoItemsOnProcessListFragment.class.getSimpleName();

    /**
     * Sends the delete request. Unlike processItem it shows no loading indicator, so onFinished
     * has nothing to dismiss.
     */
    private void indexOfGid(String gid) {
        //删除
        XbcClient.vmTodoItemDel(gid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(Object o, String msg, int code) {

                // On code 1 the delete event is dispatched, which makes the deleted list reload,
                // and then the row is removed. Any other code shows the server's message and keeps
                // the row.
                if (code == 1) {
                    showToast(msg);
                    dispatchEvent(EventType.VM_TODO_ITEM_DELETE);
                    removeItem(gid);

                } else {
                    showToast(msg);
                }

            }
        });
    }

    /**
     * Marks the item processed by sending the processed filter type to the handle endpoint. The
     * loading indicator is dismissed in onFinished.
     */
    private void processItem(String gid) {
        //已处理
        showLoading();
        XbcClient.vmTodoItemHandle(gid, VmTodoItemFilterType.TODO_ITEM_PROCESSED, new EntityObserver<Object>() {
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
                if (code == 1) {
                    showToast(msg);
                    dispatchEvent(EventType.VM_TODO_ITEM_PROCESSED);

                    removeItem(gid);
                } else {
                    showToast(msg);
                }
            }
        });
    }


    public static VmTodoItemsOnProcessListFragment newInstance() {
        Bundle args = new Bundle();
        VmTodoItemsOnProcessListFragment fragment = new VmTodoItemsOnProcessListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void confirmDelete(String gid) {
        // requireNonNull throws if the fragment is no longer attached to an activity when the user
        // taps delete.
        InputDialog dialog = new InputDialog(Objects.requireNonNull(getActivity()));
        dialog.create();
        dialog.setHasMessage(true);
        dialog.setTitle("温馨提示");
        dialog.setMessage("您是否确定要删除？");
        dialog.setCancelButton("取消", view -> {
        });
        // Only the confirm button starts the delete. The cancel lambda does nothing beyond what
        // the dialog itself does.
        dialog.setConfirmButton("确定", view -> indexOfGid(gid));
        dialog.show();
    }

    private void confirmProcess(String gid) {
        InputDialog dialog = new InputDialog(Objects.requireNonNull(getActivity()));
        dialog.create();
        dialog.setHasMessage(true);
        dialog.setTitle("温馨提示");
        dialog.setMessage("点击”确定“按钮将改变成“已处理”");
        dialog.setCancelButton("取消", view -> {
        });
        dialog.setConfirmButton("确定", view -> processItem(gid));
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // openOrderAdd starts the order-add activity with request code 100. An OK result removes
        // the row saved in pendingGid and broadcasts VM_TODO_ITEM_PROCESSED.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            removeItem(pendingGid);
            dispatchEvent(EventType.VM_TODO_ITEM_PROCESSED);
        }
    }

    @Override
    protected void onEventGot(EventType eventType) {
        // Reloads when an item is added or restored from the deleted list, since either event
        // changes what belongs in this list.
        if (eventType == EventType.VM_TODO_ITEM_ADD || eventType == EventType.VM_TODO_ITEM_RECOVERY) {
            onRefresh();
        }
    }

    @Override
    protected VmTodoItemFilterType getFilterType() {
        return VmTodoItemFilterType.TODO_ITEM_ON_PROCESS;
    }


    //手机提单
    private void showCustomerPhoneInput(String gid, String content) {
        // Saved before the dialog is shown, because updateCustomer receives its own arguments and
        // needs these to build the order-add request.
        pendingGid = gid;
        pendingContent = content;
        CustomerPhoneInputDialogFragment dialogFragment = CustomerPhoneInputDialogFragment.newInstance();
        dialogFragment.setTargetFragment(this, 100);
        DialogHelper.showDialogFragment(dialogFragment, Objects.requireNonNull(getFragmentManager()), CustomerPhoneInputDialogFragment.TAG);
    }


    /**
     * Uploads the recorded file and then edits the item with the given content and the returned
     * URL. A null result is only logged, so the user sees no message.
     */
    private void uploadAudio(final String gid, String audioPath, final String content) {
        showLoading();
        XbcClient.audioUpload(audioPath, new EntityObserver<VoiceUploadResultEntity>() {
            @Override
            protected void onGot(VoiceUploadResultEntity result, String message, int code) {

                if (result != null) {
                    editItem(gid, content, result.getUrl());
                } else {
                    LogUtils.logDebug(TAG, "audioUpload: " + message);
                }
            }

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
        });
    }

    @Override
    protected BaseQuickAdapter<VmTodoItemEntity, BaseViewHolder> createAdapter() {
        return new VmTodoItemsOnProcessListAdapter(new ArrayList<>(), new VmTodoItemsOnProcessListAdapter.ProcessActionListener() {
            @Override
            public void onDeleteClick(String gid) {
                confirmDelete(gid);
            }

            @Override
            public void onProcessClick(String gid) {
                confirmProcess(gid);
            }

            @Override
            public void onAudioRecordClick(String gid, String content) {
                showAudioRecorder(gid, content);
            }

            @Override
            public void onPhoneInputClick(String gid, String content) {
                showCustomerPhoneInput(gid, content);
            }

            @Override
            public void onTextEntered(String gid, String content) {
                showVmTodoItemDialog(gid, content);
            }

            @Override
            public void onDetailClick(String gid, int detailType, int status) {
                openOrderDetail(gid, status);
            }

            @Override
            public void onAudioDelete(VmTodoItemAudioEntity audio) {
                playAudio(audio);
            }

            @Override
            public void onAudioPlay(VmTodoItemAudioEntity audio) {
                stopAudio();
            }

            @Override
            public void onFilterSelected(VmTodoItemFilterType filterType, String gid) {
                openTodoDetail(filterType, gid);
            }
        });
    }

    //语音提单
    private void showAudioRecorder(String gid, String content) {
        VoiceRecognizer recognizer = new VoiceRecognizer(getActivity());
        // The recognized text is appended to the existing content; for example, "A" plus "B"
        // becomes "AB". If content is null, Java concatenation yields "nullB".
        recognizer.startRecognition((text, path) -> uploadAudio(gid, path, content + text));
    }

    //文字提单
    private void showVmTodoItemDialog(String gid, String content) {
        // Opens the edit dialog prefilled with the item's gid and content, with this fragment as
        // target under request code 100.
        VmTodoItemDialogFragment dialogFragment = VmTodoItemDialogFragment.newInstance(gid, content);
        dialogFragment.setTargetFragment(this, 100);
        DialogHelper.showDialogFragment(dialogFragment, Objects.requireNonNull(getFragmentManager()), VmTodoItemDialogFragment.TAG);
    }


    @Override
    public void updateCustomer(String gid, String content, String data) {
        // Opens order add with the gid passed in as the order gid, and with the item gid and
        // content saved by showCustomerPhoneInput.
        openOrderAdd(gid, pendingGid, pendingContent);
    }

    @Override
    public void onResult(String gid, String content) {
        // A text-only edit passes an empty audio URL, unlike uploadAudio, which passes the
        // uploaded file's URL.
        editItem(gid, content, "");
    }


    @Override
    protected void openOrderDetail(String gid, int status) {
        // Opens the order detail screen using only the gid. The status argument is not passed on.
        startActivity(VmOrderDetailActivity.createIntent(getContext(), gid));
    }

    /**
     * The content is turned into trip parameters and wrapped into the intent, and from carries the
     * originating to-do gid. Request code 100 routes the result to onActivityResult.
     */
    private void openOrderAdd(String gid, String from, String content) {
        VmTripParams params = VmOrderHelper.createTripParams(content);
        startActivityForResult(OrderAddActivity
                .createIntent(getContext(), gid, VmOrderHelper.wrapTripParams(params), from), 100);
    }
}
