/*
 * Shows a paged list of to-do items, each with attached voice recordings, for the filter type a
 * subclass picks. loadData and nextPage send the same list request to XbcClient, with filter type,
 * status, page and page size, and route replies to the base class's refresh or load-more observer.
 * Edits and removals find a row by gid, change the adapter's data and notify it. One MediaPlayer
 * is shared by every row, and playAudio, stopAudio and updatePlayingState keep the rows' playing
 * flags in step with it. A to-do detail opened with request code 100 that returns RESULT_OK makes
 * the list tell the host tab activity, if attached, and refresh.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.item.VmTodoItemFilterType;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemAudioEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.tools.CollectionUtils;

/**
 * 待办事项列表基类
 */
public abstract class BaseVmTodoItemsListFragment extends BaseIncludeCountListFragment<VmTodoItemEntity, IncludeCountListEntity<VmTodoItemEntity>> {
    /**
     * Shared player for every recording in the list; null until the first playAudio, and set back
     * to null by stopAudio or by a failed setDataSource.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set only when the host is a VmTodoItemsTabFragmentsActivity and cleared on detach, so with
     * any other host dispatchEvent does nothing.
     */
    private VmTodoItemsTabFragmentsActivity tabActivity;

    /**
     * Sent as the first argument of every list request, both refresh and load-more.
     */
    protected abstract VmTodoItemFilterType getFilterType();

    /**
     * Status sent with every list request; 0 unless a subclass overrides it.
     */
    protected int getTodoStatus() {
        return 0;
    }

    /**
     * Linear scan that returns the position of the first item whose gid equals the given one, or
     * -1 for an empty gid, an empty list or no match; callers stop on -1.
     */
    private int indexOfGid(String gid) {
        if (TextUtils.isEmpty(gid)) return -1;
        if (CollectionUtils.isEmpty(getAdapter().getData())) return -1;
        for (int i = 0; i < getAdapter().getData().size(); i++) {
            VmTodoItemEntity currentItem = getAdapter().getData().get(i);
            if (TextUtils.equals(currentItem.gid, gid))
                return i;
        }
        return -1;
    }

    /**
     * 修改待办事项
     *
     * @param gid
     * @param content
     * @param url
     */
    protected void editItem(String gid, String content, String url) {
        XbcClient.vmTodoItemEdit(gid, content, url,
                new EntityObserver<Object>() {
                    @Override
                    protected void onFailed(String message) {
                        super.onFailed(message);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    protected void onGot(Object o, String message, int status) {
                        // Only status 1 updates the local row; any other status that reaches onGot
                        // is dropped without a message.
                        if (status == 1) {
                            showToast(message);
                            updateItemContent(gid, content, url);
                        }
                    }
                });
    }

    /**
     * Replaces the text and, when a url is given, appends a new recording that starts as not
     * playing. Its gid is a millisecond timestamp, because playing state is matched by gid.
     */
    protected void updateItemContent(String gid, String content, String url) {
        int index = indexOfGid(gid);
        if (index == -1) return;
        getAdapter().getData().get(index).setContent(content);
        if (!TextUtils.isEmpty(url)) {
            VmTodoItemAudioEntity audioEntity = new VmTodoItemAudioEntity();
            audioEntity.setAdd_time(String.valueOf(System.currentTimeMillis()));
            audioEntity.setUrl(url);
            audioEntity.setPlaying(false);
            audioEntity.setGid(String.valueOf(System.currentTimeMillis()));
            getAdapter().getData().get(index).todo_voice.add(audioEntity);
        }
        // Only this row is redrawn, since only its content and recordings changed.
        getAdapter().notifyItemChanged(index);
    }

    /**
     * 删除待办事项
     *
     * @param gid
     */
    protected void removeItem(String gid) {
        int index = indexOfGid(gid);
        if (index == -1) return;

        // The item is removed before notifying, so the adapter already sees the shorter list when
        // it animates the removal.
        getAdapter().getData().remove(index);
        getAdapter().notifyItemRemoved(index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 100 is the request code openTodoDetail uses, so only a detail screen that finishes
            // with RESULT_OK gets here.
            if (requestCode == 100) {
                // 订单类型待办被处理
                dispatchEvent(EventType.VM_TODO_ITEM_PROCESSED);
                // 列表刷新
                onRefresh();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof VmTodoItemsTabFragmentsActivity) {
            tabActivity = (VmTodoItemsTabFragmentsActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        tabActivity = null;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // getPage() is read after super.nextPage(), so any page change the base class makes there
        // applies to this request.
        XbcClient.vmTodoItemsList(getFilterType(),
                getTodoStatus(),
                getPage(),
                getPageSize(),
                getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.vmTodoItemsList(getFilterType(),
                getTodoStatus(),
                getPage(),
                getPageSize(),
                getRefreshObserver());
    }

    /**
     * 停止并释放音频播放
     */
    protected void stopAudio() {
        // Stop and release free the player, and the null makes the next playAudio build a new one;
        // the flags are cleared even when no player existed.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        updatePlayingState(null);
    }

    /**
     * 事件分发
     *
     * @param type
     */
    protected void dispatchEvent(EventType type) {
        // Both checks are needed: the host must be the tab activity and the fragment still added,
        // or the event is dropped.
        if (tabActivity != null && isAdded()) {
            tabActivity.onListEvent(type);
        }
    }

    /**
     * 更新所有的音频播放状态
     *
     * @param currentPlayingEntity 当前正在播放的实体
     */
    private void updatePlayingState(VmTodoItemAudioEntity currentPlayingEntity) {
        // Sets playing true on every recording whose gid equals the given entity's gid and false
        // on all others. With a null entity or null gid, every flag becomes false. Example:
        // playing gid "b" in rows holding "a", "b", "c" leaves only "b" true.
        if (CollectionUtils.isEmpty(getAdapter().getData())) return;
        // 遍历所有的音频
        for (int adapterPosition = 0; adapterPosition < getAdapter().getData().size(); adapterPosition++) {
            VmTodoItemEntity currentItem = getAdapter().getData().get(adapterPosition);
            List<VmTodoItemAudioEntity> todoItemAudioEntities = currentItem.todo_voice;
            if (todoItemAudioEntities != null && todoItemAudioEntities.size() > 0) {
                for (int i = 0; i < todoItemAudioEntities.size(); i++) {
                    if (currentPlayingEntity != null && currentPlayingEntity.getGid() != null
                            && currentPlayingEntity.getGid().equals(todoItemAudioEntities.get(i).getGid())) {
                        // 开启当前播放
                        todoItemAudioEntities.get(i).setPlaying(true);
                    } else {
                        todoItemAudioEntities.get(i).setPlaying(false);
                    }
                }
            }
        }
        // The whole list is redrawn because a flag may change in any row.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * 播放音频
     *
     * @param entity
     */
    protected void playAudio(VmTodoItemAudioEntity entity) {
        // 更新音频播放状态
        updatePlayingState(entity);
        // reset returns the existing player to idle so a new data source can be set. A new player
        // is needed on first play, after stopAudio or after a play that failed.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        } else {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.setDataSource(entity.getUrl());
            mediaPlayer.prepareAsync();
            // start is called only once the player is prepared, so playback begins on this
            // callback and not right after prepareAsync.
            mediaPlayer.setOnPreparedListener((MediaPlayer mp) -> {
                showToast("正在播放");
                mediaPlayer.start();
            });
            // On completion stopAudio releases the player and clears every playing flag, so the
            // play icon comes back.
            mediaPlayer.setOnCompletionListener((MediaPlayer mp) -> {
                showToast("播放结束");
                stopAudio();
            });
        } catch (IOException e) {
            // On a setDataSource error the player is released and dropped, and the flags are
            // reset, so the next playAudio starts from a fresh player.
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            updatePlayingState(null);
            showToast("播放失败");
        }
    }

    protected void openOrderDetail(String gid, int position) {
        startActivity(VmOrderDetailActivity.createIntent(getContext(), gid));
    }

    protected void openTodoDetail(VmTodoItemFilterType type, String gid) {
        // Request code 100 is what onActivityResult checks to notify the host and refresh the
        // list.
        startActivityForResult(VmTodoItemDetailActivity.newIntent(getContext(), type, gid), 100);
    }
}
