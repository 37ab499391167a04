/*
 * Shows the processed tab of the to-do list. It supplies the filter type the base list loads, and
 * it builds the processed adapter over an initially empty list. It also maps that adapter's
 * callbacks onto base-class actions for audio playback, order detail and to-do detail. The list
 * refreshes when a VM_TODO_ITEM_PROCESSED event arrives, and voice results are passed to editItem.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import www.lvchehui.com.carteam.entity.item.VmTodoItemFilterType;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemAudioEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemEntity;
import www.lvchehui.com.carteam.event.EventType;

public class VmTodoItemsProcessedListFragment extends BaseVmTodoItemsListFragment implements VoiceResultListener {

    private static final String TAG = VmTodoItemsProcessedListFragment.class.getSimpleName();

    /**
     * The arguments are an empty Bundle; nothing is stored in it for this tab.
     */
    public static VmTodoItemsProcessedListFragment newInstance() {
        Bundle args = new Bundle();
        VmTodoItemsProcessedListFragment fragment = new VmTodoItemsProcessedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResult(String audio, String text) {
        // Passes the audio and text straight to editItem, with null as the third argument.
        editItem(audio, text, null);
    }

    @Override
    protected BaseQuickAdapter<VmTodoItemEntity, BaseViewHolder> createAdapter() {
        return new VmTodoItemsProcessedListAdapter(new ArrayList<>(), new VmTodoItemsProcessedListAdapter.ProcessedActionListener() {
            @Override
            public void onAudioPlay(VmTodoItemAudioEntity audio) {
                stopAudio();
            }

            @Override
            public void onAudioDelete(VmTodoItemAudioEntity audio) {
                playAudio(audio);
            }

            @Override
            public void onDemandClick(String demand_gid, int request_status, int use_type) {
                // request_status is not used; only the gid and use_type choose the order detail
                // that opens.
                openOrderDetail(demand_gid, use_type);
            }

            @Override
            public void onFilterSelected(VmTodoItemFilterType type, String todo_item_gid) {

                openTodoDetail(type, todo_item_gid);
            }
        });
    }

    @Override
    protected void onEventGot(EventType type) {
        // Any other event type leaves the list as it is.
        if (type == EventType.VM_TODO_ITEM_PROCESSED)
            onRefresh();
    }

    @Override
    protected VmTodoItemFilterType getFilterType() {
        return VmTodoItemFilterType.TODO_ITEM_PROCESSED;
    }
}
