/*
 * Binds the three required views of CircuitCharteredCarActivity from the inflated source after the
 * base class has bound its own views, and clears them again on unbind.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.circuit_chartered_car;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;
import www.lvchehui.com.carteam.view.CustomToolbar;

public class CircuitCharteredCarActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {
    /**
     * Set to null on unbind, so a second unbind call hits the IllegalStateException below.
     */
    private CircuitCharteredCarActivity target;

    public CircuitCharteredCarActivity_ViewBinding(CircuitCharteredCarActivity target, View source) {
        super(target, source);

        this.target = target;

        // If a view is missing or has the wrong type, findRequiredViewAsType throws, and the
        // quoted field name appears in the message.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", CustomToolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CircuitCharteredCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // This class clears its own fields first and then lets the base binding clear the fields
        // it owns.
        super.unbind();
    }
}
