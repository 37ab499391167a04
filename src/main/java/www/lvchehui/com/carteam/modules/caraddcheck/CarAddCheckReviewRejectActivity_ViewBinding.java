/*
 * Binds CarAddCheckReviewRejectActivity's plate label, note label and video player, and routes
 * debounced clicks on the title bar's left area to onViewClicked. unbind clears the three fields
 * and the listener, then delegates to the parent binding. Calling unbind twice throws
 * IllegalStateException.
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
 * 车身广告审查 驳回页 View Binding
 **/
public class CarAddCheckReviewRejectActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
    private CarAddCheckReviewRejectActivity target;

    private View titleLeftView;

    public CarAddCheckReviewRejectActivity_ViewBinding(CarAddCheckReviewRejectActivity target, View view) {
        super(target, view);
        this.target = target;

        target.mTvPlateNum = Utils.findRequiredViewAsType(view, R.id.tv_plate_number, "field 'mTvPlateNum'", TextView.class);
        // Like the other lookups, this fails with the quoted field name if tv_note is missing or
        // is not a TextView.
        target.mTvNote = Utils.findRequiredViewAsType(view, R.id.tv_note, "field 'mTvNote'", TextView.class);
        target.mNiceVideoPlayer = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);

        View clickView;
        clickView = Utils.findRequiredView(view, R.id.layout_title_left, "method 'onViewClicked'");
        // Kept so unbind can remove the listener after the target reference is gone.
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
        CarAddCheckReviewRejectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before anything else, so a repeated unbind is caught by the check above.
        this.target = null;

        target.mTvPlateNum = null;
        target.mTvNote = null;
        target.mNiceVideoPlayer = null;

        // Removing the listener drops its captured reference to the activity.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;

        // The parent unbind runs last, after this class's own fields and listener are cleared.
        super.unbind();
    }
}
