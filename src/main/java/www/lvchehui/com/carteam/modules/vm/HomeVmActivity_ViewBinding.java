/*
 * Binds three views of HomeVmActivity from source: the drawer layout, the floating action button
 * and the navigation view. No click handlers are attached. unbind nulls those three fields and
 * throws if the binding was already cleared.
 */
package www.lvchehui.com.carteam.modules.vm;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class HomeVmActivity_ViewBinding implements Unbinder {
    private HomeVmActivity target;

    public HomeVmActivity_ViewBinding(HomeVmActivity target, View source) {
        this.target = target;

        target.mDlHome = Utils.findRequiredViewAsType(source, R.id.dl_home, "field 'mDlHome'", DrawerLayout.class);
        target.mFabDrag = Utils.findRequiredViewAsType(source, R.id.fab_drag, "field 'mFabDrag'", FloatingActionButton.class);
        target.mNavHome = Utils.findRequiredViewAsType(source, R.id.nav_home, "field 'mNavHome'", NavigationView.class);
    }

    @Override
    public void unbind() {
        HomeVmActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDlHome = null;
        target.mFabDrag = null;
        target.mNavHome = null;
    }
}
