/*
 * Binds the three views that SimpleTabFragmentActivity marks with @BindView by finding them in the
 * source view, and clears them on unbind. The constructor fails if any ID is missing or has the
 * wrong view type. unbind may run only once; a second call throws IllegalStateException.
 */
package www.lvchehui.com.carteam.base;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.CustomToolbar;

public class SimpleTabFragmentActivity_ViewBinding implements Unbinder {

  private SimpleTabFragmentActivity target;

  public SimpleTabFragmentActivity_ViewBinding(SimpleTabFragmentActivity target, View source) {
    this.target = target;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title,
        "field 'mTitleView'", CustomToolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout,
        "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager,
        "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SimpleTabFragmentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.mTitleView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
