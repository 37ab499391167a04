/*
 * Binds the preview activity's submit button: finds btn_submit in the source view, casts it into
 * mBtnSubmit, and sends clicks through a debouncing listener to onViewClicked. unbind clears the
 * field, the listener and then the base bindings, and it throws if it is called twice.
 */
package www.lvchehui.com.carteam.modules.order.xbcTripFeeChange;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class VmXbcTripFeeChangePreviewActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private View viewSubmit;
    /**
     * Set to null in unbind, which is how a second unbind is detected.
     */
    private VmXbcTripFeeChangePreviewActivity target;

    public VmXbcTripFeeChangePreviewActivity_ViewBinding(final VmXbcTripFeeChangePreviewActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the layout has no btn_submit, so the activity's layout must contain that id.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        this.viewSubmit = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VmXbcTripFeeChangePreviewActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mBtnSubmit = null;
            this.viewSubmit.setOnClickListener(null);
            this.viewSubmit = null;
            super.unbind();
        }
    }
}
