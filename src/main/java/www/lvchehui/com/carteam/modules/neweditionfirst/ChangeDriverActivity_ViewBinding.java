/*
 * Binds the title bar, tab layout and pager of ChangeDriverActivity from the source view after the
 * base binding runs, and releases them on unbind. A non-null target means the binding is live;
 * unbind nulls it, so a repeated call fails fast.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;
import www.lvchehui.com.carteam.view.CustomToolbar;

public class ChangeDriverActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {
    private ChangeDriverActivity target;

    public ChangeDriverActivity_ViewBinding(ChangeDriverActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if any of these ids is absent or has another view type, so
        // the layout must contain all three.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", CustomToolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ChangeDriverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled first so that a later unbind sees null and throws instead of
        // clearing again.
        this.target = null;

        target.mTitleView = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // The subclass fields are cleared before the base class releases its own bindings.
        super.unbind();
    }
}
