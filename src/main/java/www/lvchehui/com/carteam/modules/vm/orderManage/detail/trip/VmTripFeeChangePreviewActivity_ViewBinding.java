/*
 * Binds the preview screen's container and submit button by id and routes submit clicks through a
 * debouncing listener to onViewClicked. unbind reverses this: it clears the fields and the
 * listener, then delegates to the base binding.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class VmTripFeeChangePreviewActivity_ViewBinding extends SimpleActivity_ViewBinding {

    private VmTripFeeChangePreviewActivity target;
    /**
     * Kept so that unbind can detach the click listener.
     */
    private View submitClickView;

    public VmTripFeeChangePreviewActivity_ViewBinding(VmTripFeeChangePreviewActivity target, View sourceView) {
        super(target, sourceView);
        this.target = target;

        target.mLlInflateTrips = Utils.findRequiredViewAsType(sourceView, R.id.ll_inflate_trips, "field 'mLlInflateTrips'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(sourceView, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VmTripFeeChangePreviewActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlInflateTrips = null;
        target.mBtnSubmit = null;

        submitClickView.setOnClickListener(null);
        submitClickView = null;

        super.unbind();
    }
}
