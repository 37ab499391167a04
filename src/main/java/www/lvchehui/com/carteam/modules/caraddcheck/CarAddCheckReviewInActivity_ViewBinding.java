/*
 * Binds CarAddCheckReviewInActivity's plate label and video player, and routes debounced clicks on
 * the title bar's left area to onViewClicked. unbind clears those fields and the listener, then
 * delegates to the parent binding. The parent constructor runs first, so the base-class bindings
 * exist before these are set. A second unbind throws.
 */
package www.lvchehui.com.carteam.modules.caraddcheck;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

/**
 * 车身广告审查中详情页 View Binding
 **/
public class CarAddCheckReviewInActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
    private CarAddCheckReviewInActivity target;

    private View titleLeftView;

    public CarAddCheckReviewInActivity_ViewBinding(CarAddCheckReviewInActivity target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredViewAsType fails, quoting the field name, if the view is absent or of
        // another type.
        target.mTvPlateNum = Utils.findRequiredViewAsType(view, R.id.tv_plate_number, "field 'mTvPlateNum'", TextView.class);
        target.mNiceVideoPlayer = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);

        View clickView;
        clickView = Utils.findRequiredView(view, R.id.layout_title_left, "method 'onViewClicked'");
        // Kept only so unbind can detach the listener later.
        titleLeftView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarAddCheckReviewInActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields, so a repeated unbind is caught by the check above.
        this.target = null;

        target.mTvPlateNum = null;
        target.mNiceVideoPlayer = null;

        // Detaching the listener drops its captured reference to the activity.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;

        super.unbind();
    }
}
