/*
 * Plays one video whose URL travels through fragment arguments: newInstance stores it in a Bundle
 * and initData reads it back. Each onResume rebuilds the player setup (native player type, source
 * URL, a controller whose cover shows a cross-faded placeholder drawable, resume from last
 * position) and starts playback when the URL is non-empty. onPause pauses, onStop releases the
 * manager's current player, and onDestroy releases the bound player if the field is still set. A
 * full-screen listener releases the player whenever the screen changes and it is no longer full
 * screen.
 */
package www.lvchehui.com.carteam.modules.comm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.tools.player.CusNiceVideoPlayer;
import www.lvchehui.com.carteam.ui.VideoController;

public class PlayerVideoFragment extends BaseFragment {

    public String videoUrl;

    @BindView(R.id.mNiceVideoPlayer)
    public CusNiceVideoPlayer mNiceVideoPlayer;


    // 初始化播放器
    private void initPlayer() {
        // 设置播放类型
        mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // 设置播放地址

        mNiceVideoPlayer.setUp(videoUrl, null);
        // 设置播放控制器
        // 创建控制器
        VideoController controller = new VideoController(getContext());
        // Cross-fade is enabled so the cover image fades in instead of appearing abruptly.
        DrawableCrossFadeFactory.Builder loadParameters = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true);
        DrawableCrossFadeFactory loadOption = loadParameters.build();
        // CENTER_CROP fills the cover area, cropping whatever part of the image does not fit.
        controller.imageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        // with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this)
                .load(getResources().getDrawable(R.drawable.error_picture))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(loadOption))
                .into(controller.imageView());

        mNiceVideoPlayer.setController(controller);
        mNiceVideoPlayer.setPlayerPortrait(false);
        // Asks the player to resume at its last saved position instead of from the start.
        mNiceVideoPlayer.continueFromLastPosition(true);
        mNiceVideoPlayer.setOnFullScreenChangeListener(new CusNiceVideoPlayer.FullScreenChangeListener() {
            @Override
            public void onScreenChanged() {
                // Leaving full screen releases the player; it is set up again only on the next
                // onResume.
                if (!mNiceVideoPlayer.isFullScreen()) {
                    mNiceVideoPlayer.release();
                }
            }

            @Override
            public void onEnterFullScreen() {

            }

            @Override
            public void onExitFullScreen() {

            }
        });
    }

    /**
     * A null or empty URL leaves the player configured but idle.
     */
    private void startPlaybackIfUrl() {
        if (!TextUtils.isEmpty(videoUrl)) {
            mNiceVideoPlayer.start();
        }
    }
    public static PlayerVideoFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);

        PlayerVideoFragment fragment = new PlayerVideoFragment();
        fragment.setArguments(args);

        return fragment;
    }
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Requires the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        videoUrl = getArguments().getString("url");

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_video;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding's unbind sets this field to null, so this check avoids calling release on a
        // cleared reference.
        if(mNiceVideoPlayer!= null){
            mNiceVideoPlayer.release();
        }

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
        mNiceVideoPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setup runs on every resume because onStop released the player; a new controller is
        // created each time.
        initPlayer();
        startPlaybackIfUrl();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases whichever player the manager holds as current.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
