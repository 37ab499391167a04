package www.lvchehui.com.carteam.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

/**
 * Player overlay: a cover image and title with a play button before playback, a spinner while
 * the video loads. A tap starts the video, pauses it while playing and resumes it when paused.
 */
public class VideoController extends NiceVideoPlayerController {

    private final ImageView cover;
    private final TextView title;
    private final ImageView play;
    private final ProgressBar loading;

    public VideoController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        play = new ImageView(context);
        play.setImageResource(android.R.drawable.ic_media_play);
        addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loading = new ProgressBar(context);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> onTap());
    }

    private void onTap() {
        if (mNiceVideoPlayer == null) {
            return;
        }
        if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
            mNiceVideoPlayer.pause();
        } else if (!mNiceVideoPlayer.isPreparing() && !mNiceVideoPlayer.isPrepared()) {
            mNiceVideoPlayer.start();
        }
    }

    @Override
    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public ImageView imageView() {
        return cover;
    }

    public ImageView getImageView() {
        return cover;
    }

    public ImageView getCoverImageView() {
        return cover;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        boolean idle = playState == NiceVideoPlayer.STATE_IDLE || playState == NiceVideoPlayer.STATE_COMPLETED
                || playState == NiceVideoPlayer.STATE_ERROR;
        boolean busy = playState == NiceVideoPlayer.STATE_PREPARING || playState == NiceVideoPlayer.STATE_PREPARED
                || playState == NiceVideoPlayer.STATE_BUFFERING_PLAYING || playState == NiceVideoPlayer.STATE_BUFFERING_PAUSED;
        cover.setVisibility(idle ? View.VISIBLE : View.GONE);
        title.setVisibility(playState == NiceVideoPlayer.STATE_PLAYING ? View.GONE : View.VISIBLE);
        loading.setVisibility(busy ? View.VISIBLE : View.GONE);
        play.setVisibility(idle || playState == NiceVideoPlayer.STATE_PAUSED ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPlayModeChanged(int playMode) {
    }

    @Override
    protected void reset() {
        onPlayStateChanged(NiceVideoPlayer.STATE_IDLE);
    }
}
