/*
 * Binds the activity's motorcade name view and add-vehicle view after the base tab bindings, and
 * clears both on unbind.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;

public class OuterVehiclesTabFragmentActivity_ViewBinding  extends SimpleTabFragmentActivity_ViewBinding {
    private OuterVehiclesTabFragmentActivity target;

    public OuterVehiclesTabFragmentActivity_ViewBinding(OuterVehiclesTabFragmentActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails if the layout lacks the id or the view has another type, so
        // both ids must exist in the activity's layout.
        target.mTvMotorcadeName = Utils.findRequiredViewAsType(source, R.id.tv_motorcade_name, "field 'mTvMotorcadeName'", TextView.class);
        target.mLlAddOuterVehicle = Utils.findRequiredViewAsType(source, R.id.ll_add_outer_vehicle, "field 'mLlAddOuterVehicle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OuterVehiclesTabFragmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.mTvMotorcadeName = null;
        target.mLlAddOuterVehicle = null;

        super.unbind();
    }
}
