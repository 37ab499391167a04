// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer) NiceVideoPlayerController: the overlay that shows and drives a NiceVideoPlayer.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class NiceVideoPlayerController extends FrameLayout {
    private static final long PROGRESS_INTERVAL = 1000;
    protected NiceVideoPlayer mNiceVideoPlayer;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.mNiceVideoPlayer = player;
    }

    public abstract void setTitle(String title);

    /** The cover image shown before playback starts. */
    public abstract ImageView imageView();

    /** One of the NiceVideoPlayer.STATE_* values. */
    protected abstract void onPlayStateChanged(int playState);

    /** One of the NiceVideoPlayer.MODE_* values. */
    protected abstract void onPlayModeChanged(int playMode);

    /** Back to the look before playback, after the player was released. */
    protected abstract void reset();

    /** Called every second between startUpdateProgressTimer and cancelUpdateProgressTimer. */
    protected void updateProgress() {
    }

    protected void startUpdateProgressTimer() {
        cancelUpdateProgressTimer();
        post(progressTask);
    }

    protected void cancelUpdateProgressTimer() {
        removeCallbacks(progressTask);
    }
}
