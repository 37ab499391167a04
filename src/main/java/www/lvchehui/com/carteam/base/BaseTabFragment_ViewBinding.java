/*
 * ButterKnife-style binder for BaseTabFragment. The constructor finds the tab layout and the pager
 * in the source view as required views of their exact types. unbind() clears both fields and drops
 * the target, so a second unbind() throws IllegalStateException.
 */
package www.lvchehui.com.carteam.base;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class BaseTabFragment_ViewBinding implements Unbinder {

    private BaseTabFragment target;

    public BaseTabFragment_ViewBinding(BaseTabFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_base_tab_fragment, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_base_tab_fragment, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BaseTabFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
