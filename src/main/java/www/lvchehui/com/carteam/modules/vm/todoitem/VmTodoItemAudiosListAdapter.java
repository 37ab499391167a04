/*
 * Binds each recording to a row showing its formatted add_time and an icon that reflects the
 * playing flag. Tapping the icon sends the item to the listener's onPlay when it is not playing
 * and to onStop when it is.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemAudioEntity;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class VmTodoItemAudiosListAdapter extends BaseQuickAdapter<VmTodoItemAudioEntity, BaseViewHolder> {
    private AudioActionListener listener;

    VmTodoItemAudiosListAdapter(List<VmTodoItemAudioEntity> audioEntities, AudioActionListener listener) {
        super(R.layout.item_vm_todo_item_horizontal_audio_list, audioEntities);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, VmTodoItemAudioEntity item) {
        helper.setText(R.id.horizontal_audio_item_time,
                TimeUtils.formatYearMonthDayTime(item.add_time));
        ImageView startImageView = helper.getView(R.id.audio_item_play_status);
        // The icon is chosen from the flag at bind time, so it changes only when the row is bound
        // again.
        startImageView.setBackgroundResource(item.getPlaying() ? R.drawable.ic_record_play : R.drawable.ic_record_start);
        startImageView.setOnClickListener((View v) -> {
            // The flag is read when the tap happens, not when the row was bound, so the choice
            // follows the item's current state.
            if (!item.getPlaying()) {
                listener.onPlay(item);
            } else {
                listener.onStop(item);
            }
        });
    }

    /**
     * Implemented by the owner of the list, which decides how to start or stop playback.
     */
    public interface AudioActionListener {
        void onPlay(VmTodoItemAudioEntity audioEntity);

        void onStop(VmTodoItemAudioEntity audioEntity);
    }
}
