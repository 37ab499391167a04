/*
 * Hosts a video playback screen: a caller builds the launch intent with the video URL under the
 * "url" key, the activity reads it back during view setup and hands it to the fragment it creates,
 * and the close label or the back key ends the screen unless the player manager consumes the back
 * press first.
 */
package www.lvchehui.com.carteam.modules.comm;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

/**
 * 视频播放页面的Act
 */
public class PlayerVideoActivity extends BaseFragmentActivity{

    /**
     * The "url" key here must match the one read in setupViews.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, PlayerVideoActivity.class);
        intent.putExtra("url", url);

        return intent;
    }

    private String videoUrl;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @Override
    protected Fragment createFragment() {

        // videoUrl is assigned only in setupViews, so the fragment receives the URL only if the
        // base class calls setupViews before createFragment; otherwise it gets null.
        return PlayerVideoFragment.newInstance(videoUrl);
    }

    @Override
    public void onBackPressed() {
        // 播放器已处理返回键时不退出页面
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }



    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_player;
    }

    @OnClick({R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
            // Closing skips the player manager's back handling and ends the activity directly.
            finish();
                break;
        }
    }
    @Override
    protected String getDefaultTitle() {
        return getString(R.string.vedio_title);
    }
    @Override
    protected void setupViews() {
        super.setupViews();
        videoUrl = getIntent().getStringExtra("url");
    }
}
