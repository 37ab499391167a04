/*
 * Generated ButterKnife binding that looks up the fragment's trip container LinearLayout in the
 * given root view and stores it in the fragment's field, then clears that field again on unbind.
 */
package www.lvchehui.com.carteam.modules.order.xbcTripFeeChange;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class VmXbcTripFeeChangePreviewFragment_ViewBinding implements Unbinder {

    private VmXbcTripFeeChangePreviewFragment target;

    public VmXbcTripFeeChangePreviewFragment_ViewBinding(VmXbcTripFeeChangePreviewFragment target, View source) {
        this.target = target;

        target.mLlInflateTrips = Utils.findRequiredViewAsType(source, R.id.ll_inflate_trip, "field 'mLlInflateTrips'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        VmXbcTripFeeChangePreviewFragment target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlInflateTrips = null;
    }
}
