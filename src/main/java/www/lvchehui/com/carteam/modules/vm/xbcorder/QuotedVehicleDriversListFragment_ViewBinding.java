/*
 * Binds the hint text and the empty-driver panel after the list base binding has bound its own
 * views. On unbind it clears both and then delegates to the base unbind. A missing id throws
 * during construction, and a second unbind throws because target is already null.
 */
package www.lvchehui.com.carteam.modules.vm.xbcorder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.AbstractListFragment_ViewBinding;

public class QuotedVehicleDriversListFragment_ViewBinding extends AbstractListFragment_ViewBinding {
    private QuotedVehicleDriversListFragment target;

    public QuotedVehicleDriversListFragment_ViewBinding(QuotedVehicleDriversListFragment target, View source) {
        super(target, source);
        this.target = target;
        // The fragment's bound fields are not private, so they can be assigned directly from this
        // class in the same package.
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.fl_empty_driver = Utils.findRequiredViewAsType(source, R.id.fl_empty_driver, "field 'fl_empty_driver'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        QuotedVehicleDriversListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvHint = null;
        target.fl_empty_driver = null;

        super.unbind();
    }
}
