/*
 * Generated ButterKnife binding for the preview activity. The base
 * BaseFragmentActivity_ViewBinding binds the inherited views first. This binding then binds
 * rl_bottom into mRlSubmit. Unbinding clears this class's field before delegating to the base.
 */
package www.lvchehui.com.carteam.modules.order.xbcTripFeeChange;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class VmXbcTripFeeChangePreviewToSeeActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {

    private VmXbcTripFeeChangePreviewToSeeActivity target;

    public VmXbcTripFeeChangePreviewToSeeActivity_ViewBinding(VmXbcTripFeeChangePreviewToSeeActivity target, View source) {
        // The base bindings are set up first, so the inherited fields already exist when
        // setupViews runs.
        super(target, source);

        this.target = target;

        target.mRlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlSubmit'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VmXbcTripFeeChangePreviewToSeeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlSubmit = null;

        // The subclass field is cleared before the base unbind, the reverse of the construction
        // order.
        super.unbind();
    }
}
