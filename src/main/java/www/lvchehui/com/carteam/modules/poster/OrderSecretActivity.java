/*
 * Plays one video fetched from the server. After the title bar is set up, queryVideo runs. Its
 * callback sets up the player, attaches a controller whose cover image is a frame loaded through
 * Glide, and starts playback. On pause the shared player is paused and released, the back key goes
 * to the player manager first, and onDestroy clears the cover request.
 */
package www.lvchehui.com.carteam.modules.poster;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.entity.PosterVideoEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.ui.VideoController;

public class OrderSecretActivity extends BaseNormalActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, OrderSecretActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_secret;
    }

    @BindView(R.id.player)
    NiceVideoPlayer mNiceVideoPlayer;

    /**
     * Kept so onDestroy can clear the cover load; it stays null if the callback never loaded a
     * cover.
     */
    private Target<?> mCoverTarget;

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        loadVideo();
    }


    private void loadVideo() {
        XbcClient.queryVideo(new EntityObserver<PosterVideoEntity>() {
            @Override
            protected void onGot(PosterVideoEntity data, String message, int code) {
                // The response can arrive after unbinding, when the player field is already null.
                if (data != null && mNiceVideoPlayer != null) {
                    mNiceVideoPlayer.setPlayerType(222);
                    mNiceVideoPlayer.setUp(data.url, null);
                    // false makes playback start from the beginning rather than from a saved
                    // position.
                    mNiceVideoPlayer.continueFromLastPosition(false);
                    VideoController mController = new VideoController(OrderSecretActivity.this);
                    mController.setTitle("订单爆满的秘密");
                    if (!isFinishing()) {
                        // The request uses the application context, so it is not tied to this
                        // activity's lifecycle; that is why onDestroy clears mCoverTarget
                        // explicitly.
                        RequestManager mRequestManager = Glide.with(getApplicationContext());
                        // Glide's frame() takes microseconds, so 1000000L takes the frame at one
                        // second of the video as the cover.
                        RequestOptions coverOptions = new RequestOptions().frame(1000000L).centerCrop();
                        mCoverTarget = mRequestManager.load(data.url).apply(coverOptions).into(mController.getCoverImageView());
                    }
                    mNiceVideoPlayer.setController(mController);
                    mNiceVideoPlayer.start();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNiceVideoPlayer != null) {
            mNiceVideoPlayer.pause();
            // Releases the manager's current player as well as pausing it.
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }


    @Override
    public void onBackPressed() {
        // 让播放器先处理返回键
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            // A true return means the player used the key, so the activity stays open.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.with(getApplicationContext()).clear(mCoverTarget);
    }

    @Override
    protected String getDefaultTitle() {
        return "订单爆满的秘密";
    }
}
