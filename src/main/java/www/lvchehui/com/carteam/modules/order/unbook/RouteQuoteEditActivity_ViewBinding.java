/*
 * Binds the activity's titleView toolbar to mTitleView after the base binding runs. unbind clears
 * the target and the field before calling the base unbind, and a second unbind throws
 * IllegalStateException because the first one nulled the target.
 */
package www.lvchehui.com.carteam.modules.order.unbook;

import android.view.View;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;
import www.lvchehui.com.carteam.view.CustomToolbar;

public class RouteQuoteEditActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private RouteQuoteEditActivity target;

    public RouteQuoteEditActivity_ViewBinding(RouteQuoteEditActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", CustomToolbar.class);
    }

    @Override
    public void unbind() {
        RouteQuoteEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;

        super.unbind();
    }
}
