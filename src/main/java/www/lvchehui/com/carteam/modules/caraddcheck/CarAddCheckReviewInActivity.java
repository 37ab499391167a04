/*
 * Shows a vehicle body-ad task that is in review: the plate number and the submitted video.
 * initViews reads the entity from the EXTRA_CAR_ITEM extra and fills the plate label.
 * initTitleBarVisibility sets the status bar. When the entity has check_info, it also sets up a
 * native NiceVideoPlayer on check_info.video_url, with a VideoController whose image view fades in
 * a local background drawable through Glide. The player setup reads the item field, so it does
 * nothing unless initViews has already stored an item.
 */
package www.lvchehui.com.carteam.modules.caraddcheck;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestBuilder;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.entity.caraddcheck.CarAddCheckItemEntity;
import www.lvchehui.com.carteam.tools.StatusBarUtils;
import www.lvchehui.com.carteam.ui.VideoController;

/**
 * 车身广告审查中详情页
 **/
public class CarAddCheckReviewInActivity extends BaseNormalActivity {

    @BindView(R.id.tv_plate_number)
    TextView mTvPlateNum;

    @BindView(R.id.video_player)
    NiceVideoPlayer mNiceVideoPlayer;

    private CarAddCheckItemEntity item;

    /**
     * The key must match the one initViews reads back.
     */
    public static Intent createIntent(Context context, CarAddCheckItemEntity item) {
        Intent intent = new Intent(context, CarAddCheckReviewInActivity.class);
        intent.putExtra("EXTRA_CAR_ITEM", item);
        return intent;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // A missing extra gives null, which leaves the plate label and the player untouched.
        item = (CarAddCheckItemEntity) getIntent().getSerializableExtra("EXTRA_CAR_ITEM");

        if (item != null) {
            mTvPlateNum.setText("车辆：" + item.plate_number);
        }
    }

    @OnClick({R.id.layout_title_left})
    public void onViewClicked(View view) {
        // Only the title bar's back area is bound to this handler, so it simply forwards to
        // onBackPressed.
        if (view.getId() == R.id.layout_title_left) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.car_add_check_review_in_activity;
    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        StatusBarUtils.setStatusBar(this);

        //播放器
        if (item != null && item.check_info != null) {
            // Reached only when check_info is present, since the video URL lives there.
            mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
            mNiceVideoPlayer.setUp(item.check_info.video_url, null);
            // With false, playback starts from the beginning rather than from a remembered
            // position.
            mNiceVideoPlayer.continueFromLastPosition(false);
            VideoController controller = new VideoController(this);

            com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder fadeBuilder = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder();
            // With cross-fade enabled, any previous image fades out while the new drawable fades
            // in.
            fadeBuilder.setCrossFadeEnabled(true);
            com.bumptech.glide.request.transition.DrawableCrossFadeFactory request = fadeBuilder.build();

            // The background comes from a resource Drawable rather than a URL, so Glide here
            // supplies only the cross-fade into the controller's image view.
            RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(this).
                    load(getResources().getDrawable(R.drawable.check_player_bg));

            requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(request));
            requestBuilder.into(controller.getImageView());
            // The controller is attached after its image request has been started.
            mNiceVideoPlayer.setController(controller);
        }
    }
}
