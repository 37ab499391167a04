/*
 * Generated binding that looks up the pager view by id when constructed and clears it on unbind.
 * The base activity's binding handles the remaining views.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd;

import android.view.View;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;
import www.lvchehui.com.carteam.view.SimpleViewPager;

public class OrderAbstractActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
    private OrderAbstractActivity target;

    public OrderAbstractActivity_ViewBinding(OrderAbstractActivity target, View source) {
        super(target, source);

        this.target = target;

        // Butter Knife throws if the view is missing or is not a SimpleViewPager.
        target.mVpFragmentContainer = Utils.findRequiredViewAsType(source, R.id.vp_fragment_container, "field 'mVpFragmentContainer'", SimpleViewPager.class);
    }

    @Override
    public void unbind() {
        OrderAbstractActivity target = this.target;
        // The target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpFragmentContainer = null;

        super.unbind();
    }
}
