/*
 * Binds the toolbar, tab layout and pager of the chartered-car activity on top of the bindings
 * made by the base tab activity's binder, whose constructor runs first through super.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.willful_chartered_car;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;
import www.lvchehui.com.carteam.view.CustomToolbar;

public class WillfulCharteredCarActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {
  private WillfulCharteredCarActivity target;

  public WillfulCharteredCarActivity_ViewBinding(WillfulCharteredCarActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", CustomToolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WillfulCharteredCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Own fields are cleared before delegating, so the base binder clears its fields last; a
    // repeated call fails at the null check above before reaching it.
    super.unbind();
  }
}
