/*
 * Binds the toolbar of the quote-adding activity on top of the base activity bindings, and clears
 * it again before handing unbinding back to the base.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.view.View;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;
import www.lvchehui.com.carteam.view.CustomToolbar;

public class UniversalQuoteAddActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private UniversalQuoteAddActivity target;

    public UniversalQuoteAddActivity_ViewBinding(UniversalQuoteAddActivity target, View source) {
        // The base binding runs first, so its fields are in place before the toolbar lookup, which
        // throws if titleView is absent.
        super(target, source);

        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", CustomToolbar.class);
    }

    @Override
    public void unbind() {
        UniversalQuoteAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;

        super.unbind();
    }
}
