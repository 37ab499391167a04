/*
 * Connects CarAddCheckSubmitActivity to its layout. The constructor fills the plate TextView, the
 * start and continue record containers and the NiceVideoPlayer from the source view. It then
 * attaches one debouncing click listener each to the record, continue and submit views, and all
 * three forward to onViewClicked, which tells them apart by id. unbind clears the fields and
 * listeners and calls the base unbind last; it may run only once per binding.
 */
package www.lvchehui.com.carteam.modules.caraddcheck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

public class CarAddCheckSubmitActivity_ViewBinding extends BaseNormalActivity_ViewBinding
{
    private CarAddCheckSubmitActivity target;
    /**
     * Each of these three fields holds one clicked view so unbind can remove its listener;
     * view2131296492 pairs with tv_record_video, view2131296385 with tv_continue_record and
     * view2131296493 with tv_submit.
     */
    private View view2131296492;
    private View view2131296385;
    private View view2131296493;

    public CarAddCheckSubmitActivity_ViewBinding(final CarAddCheckSubmitActivity target, View source)
    {
        super(target, source);
        this.target = target;

        // Each required lookup fails with a message naming the field when the id is missing or the
        // view has another type, so the layout must contain all four views.
        target.mTvPlateNum = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'mTvPlateNum'",
                TextView.class);
        target.mLlStartRecord = Utils.findRequiredViewAsType(source, R.id.ll_start_record, "field 'mLlStartRecord'",
                LinearLayout.class);
        target.mLlContinueRecord = Utils.findRequiredViewAsType(source, R.id.ll_continue_record, "field 'mLlContinueRecord'",
                LinearLayout.class);
        target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'",
                NiceVideoPlayer.class);
        view2131296492 = Utils.findRequiredView(source, R.id.tv_record_video, "method 'onViewClicked'");
        // The debouncing listener ignores a tap that arrives while an earlier tap is still being
        // dispatched, so a fast double tap reaches onViewClicked once.
        view2131296492.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view2131296385 = Utils.findRequiredView(source, R.id.tv_continue_record, "method 'onViewClicked'");
        view2131296385.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view2131296493 = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        // Submit shares the same onViewClicked; the id switch there routes it to the upload.
        view2131296493.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        CarAddCheckSubmitActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPlateNum = null;
        target.mLlStartRecord = null;
        target.mLlContinueRecord = null;
        target.mNiceVideoPlayer = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view2131296492.setOnClickListener(null);
        view2131296492 = null;
        view2131296385.setOnClickListener(null);
        view2131296385 = null;
        view2131296493.setOnClickListener(null);
        view2131296493 = null;

        super.unbind();
    }
}
