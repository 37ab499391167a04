/*
 * Binds the fragment's mTabLayout to the TabLayout with id tabs inside the given root view, and
 * unbind nulls that field again; a second unbind call throws IllegalStateException because the
 * first call already cleared target.
 */
package www.lvchehui.com.carteam.base;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class SimpleTabFragment_ViewBinding implements Unbinder {
  private SimpleTabFragment target;

  public SimpleTabFragment_ViewBinding(SimpleTabFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SimpleTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
