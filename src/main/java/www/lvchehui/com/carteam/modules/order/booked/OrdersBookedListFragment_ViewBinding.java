/*
 * Butter Knife binding that runs the list-fragment bindings in the superclass first, then finds
 * llyt_main in the source view and assigns it to the fragment. unbind clears that field before
 * handing back to the superclass.
 */
package www.lvchehui.com.carteam.modules.order.booked;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.AbstractListFragment_ViewBinding;

public class OrdersBookedListFragment_ViewBinding extends AbstractListFragment_ViewBinding {
    private OrdersBookedListFragment target;

    public OrdersBookedListFragment_ViewBinding(OrdersBookedListFragment target, View source) {
        super(target, source);
        this.target = target;
        target.llyt_main = Utils.findRequiredViewAsType(source, R.id.llyt_main, "field 'llyt_main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrdersBookedListFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llyt_main = null;
        super.unbind();
    }
}
