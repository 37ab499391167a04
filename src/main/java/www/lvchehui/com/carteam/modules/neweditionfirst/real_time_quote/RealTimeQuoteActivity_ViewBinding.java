/*
 * Connects RealTimeQuoteActivity's toolbar, tab layout and pager fields to the views with those
 * ids under the given root, after the base binding has bound its own fields. unbind clears them
 * again.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.real_time_quote;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;
import www.lvchehui.com.carteam.view.CustomToolbar;

public class RealTimeQuoteActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {
    private RealTimeQuoteActivity target;

    public RealTimeQuoteActivity_ViewBinding(RealTimeQuoteActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mTitleView'", CustomToolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RealTimeQuoteActivity target = this.target;
        // A second unbind call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // The base bindings are released last, after this class's three fields.
        super.unbind();
    }
}
