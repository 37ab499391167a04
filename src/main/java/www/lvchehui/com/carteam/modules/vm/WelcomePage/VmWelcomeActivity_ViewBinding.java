/*
 * Binds VmWelcomeActivity's ViewPager and FrameLayout by id and clears both in unbind. enterButton
 * is not handled here, because the activity finds it inside a guide page itself.
 */
package www.lvchehui.com.carteam.modules.vm.WelcomePage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class VmWelcomeActivity_ViewBinding implements Unbinder {
    private VmWelcomeActivity target;

    public VmWelcomeActivity_ViewBinding(VmWelcomeActivity target, View source) {
        this.target = target;

        // Either lookup throws if the id is missing from the layout or the view has another type.
        target.viewPagerGuide = Utils.findRequiredViewAsType(source, R.id.view_pager_guide, "field 'viewPagerGuide'", ViewPager.class);
        target.flWelcome = Utils.findRequiredViewAsType(source, R.id.fl_welcome, "field 'flWelcome'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        VmWelcomeActivity target = this.target;
        // target is nulled just below, so a second call to unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPagerGuide = null;
        target.flWelcome = null;
    }
}
