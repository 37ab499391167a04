/*
 * Fills the five view fields of a WarrantyFlowHolder from an item view and clears them again on
 * unbind, so the holder's text views and root layout can be used once construction returns. The
 * constructor must run before unbind, and unbind works once per binding.
 */
package www.lvchehui.com.carteam.modules.finance.warranty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class WarrantyFlowsListFragment$WarrantyFlowsListAdapter$WarrantyFlowHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets this to null, which marks the binding as
     * cleared.
     */
    private WarrantyFlowsListFragment.WarrantyFlowsListAdapter.WarrantyFlowHolder target;

    public WarrantyFlowsListFragment$WarrantyFlowsListAdapter$WarrantyFlowHolder_ViewBinding(WarrantyFlowsListFragment.WarrantyFlowsListAdapter.WarrantyFlowHolder target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in source as the given type, and the quoted field
        // name appears in the error raised when it does not.
        target.mTvWarrantyFlowTitle = Utils.findRequiredViewAsType(source, R.id.tv_warranty_flow_title, "field 'mTvWarrantyFlowTitle'", TextView.class);
        target.mTvWarrantyFlowAddTime = Utils.findRequiredViewAsType(source, R.id.tv_warranty_flow_add_time, "field 'mTvWarrantyFlowAddTime'", TextView.class);
        target.mTvWarrantyFlowDes = Utils.findRequiredViewAsType(source, R.id.tv_warranty_flow_des, "field 'mTvWarrantyFlowDes'", TextView.class);
        target.mTvWarrantyFlowMoney = Utils.findRequiredViewAsType(source, R.id.tv_warranty_flow_money, "field 'mTvWarrantyFlowMoney'", TextView.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WarrantyFlowsListFragment.WarrantyFlowsListAdapter.WarrantyFlowHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWarrantyFlowTitle = null;
        target.mTvWarrantyFlowAddTime = null;
        target.mTvWarrantyFlowDes = null;
        target.mTvWarrantyFlowMoney = null;
        target.mLlRoot = null;
    }
}
