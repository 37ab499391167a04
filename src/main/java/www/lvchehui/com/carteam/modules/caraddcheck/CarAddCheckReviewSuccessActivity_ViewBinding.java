/*
 * Connects CarAddCheckReviewSuccessActivity to its layout. The constructor looks up the plate
 * TextView and the NiceVideoPlayer by id into the activity's fields, and wires the back arrow to
 * onViewClicked through a debouncing listener. unbind reverses all of this and then calls the base
 * binding's unbind.
 */
package www.lvchehui.com.carteam.modules.caraddcheck;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

public class CarAddCheckReviewSuccessActivity_ViewBinding extends BaseNormalActivity_ViewBinding
{
    private CarAddCheckReviewSuccessActivity target;
    private View view2131296915;

    public CarAddCheckReviewSuccessActivity_ViewBinding(final CarAddCheckReviewSuccessActivity target, View source)
    {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is absent from the
        // layout or has another view type, so layout and field types must agree.
        target.mTvPlateNum = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'mTvPlateNum'",
                TextView.class);
        target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'",
                NiceVideoPlayer.class);
        view2131296915 = Utils.findRequiredView(source, R.id.iv_left_back, "method 'onViewClicked'");
        view2131296915.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        CarAddCheckReviewSuccessActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPlateNum = null;
        target.mNiceVideoPlayer = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        view2131296915.setOnClickListener(null);
        view2131296915 = null;

        super.unbind();
    }
}
