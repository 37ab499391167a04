/*
 * Shows a car whose check video passed review: the plate number from the CarAddCheckItemEntity in
 * the launch intent, and a native player set up with that item's check_info.video_url. initViews
 * reads the item into carItem, and initTitleBarVisibility uses it. The player is configured only
 * if initViews has already run and both the item and its check_info are present. Otherwise no
 * plate text or player setup happens. The back arrow is the only click handler.
 */
package www.lvchehui.com.carteam.modules.caraddcheck;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.entity.caraddcheck.CarAddCheckItemEntity;
import www.lvchehui.com.carteam.tools.StatusBarUtils;
import www.lvchehui.com.carteam.ui.VideoController;

/**
 * ================================================
 * Description:审核通过的拍摄车辆视频
 * ================================================
 */

public class CarAddCheckReviewSuccessActivity extends BaseNormalActivity
{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_add_check_review_success_layout;
    }

    /**
     * The item is read back in initViews with getSerializableExtra under the same "EXTRA_CAR_ITEM"
     * key, so both key strings must stay equal.
     */
    public static Intent newIntent(Context context, CarAddCheckItemEntity carItem) {
        Intent intent = new Intent(context, CarAddCheckReviewSuccessActivity.class);
        intent.putExtra("EXTRA_CAR_ITEM", carItem);
        return intent;
    }

    @BindView(R.id.tv_plate_num)
    TextView mTvPlateNum;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;

    private CarAddCheckItemEntity carItem;

    @Override
    protected void initViews() {
        super.initViews();
        // A missing or mismatched extra leaves carItem null; both later users of carItem check for
        // that.
        carItem = (CarAddCheckItemEntity) getIntent().getSerializableExtra("EXTRA_CAR_ITEM");
        if (carItem != null) {
            mTvPlateNum.setText("车辆：" + carItem.plate_number);
        }

    }

    @OnClick({R.id.iv_left_back})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_left_back:
                // The back arrow goes through onBackPressed, so any back handling in the base
                // class still applies.
                onBackPressed();
                break;
        }
    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        StatusBarUtils.setStatusBar(this);
        if (carItem != null && carItem.check_info!=null) {
            mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
            mNiceVideoPlayer.setUp(carItem.check_info.video_url, null);
            // Playback starts from the beginning instead of resuming a position the player may
            // have kept for this URL.
            mNiceVideoPlayer.continueFromLastPosition(false);
            VideoController controller = new VideoController(this);
            // cover image of the controller, loaded with a cross-fade
            DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder();
            builder.setCrossFadeEnabled(true);
            DrawableCrossFadeFactory options = builder.build();
            // The cover is a local mipmap drawable, not a frame of the video, so every reviewed
            // car shows the same cover image.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(getResources().getDrawable(R.mipmap.vip_image));
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade(options));
            requestBuilder.into(controller.imageView());
            mNiceVideoPlayer.setController(controller);
        }
    }
}
