/*
 * Binds UniversalQuoteEditActivity's titleView toolbar on top of the base activity's bindings, and
 * clears it again. The constructor runs the base binding first and then looks up the toolbar.
 * unbind nulls the target before handing off to the base class, so a second unbind throws instead
 * of clearing twice.
 */
package www.lvchehui.com.carteam.modules.order.unbook;

import android.view.View;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;
import www.lvchehui.com.carteam.view.CustomToolbar;

public class UniversalQuoteEditActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private UniversalQuoteEditActivity target;

    public UniversalQuoteEditActivity_ViewBinding(UniversalQuoteEditActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the layout has no titleView or if it is not a
        // CustomToolbar.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", CustomToolbar.class);
    }

    @Override
    public void unbind() {
        UniversalQuoteEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;

        super.unbind();
    }
}
