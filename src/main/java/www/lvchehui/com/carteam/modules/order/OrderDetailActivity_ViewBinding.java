/*
 * Connects OrderDetailActivity's button, submit bar and main layout to views found by id under the
 * given root, and clears them again on unbind.
 */
package www.lvchehui.com.carteam.modules.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private OrderDetailActivity target;
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        // A missing view or one of the wrong type throws, and the message names the field.
        target.mBtnMark = Utils.findRequiredViewAsType(source, R.id.btnMark, "field 'mBtnMark'", Button.class);
        target.mRlSubmit = Utils.findRequiredViewAsType(source, R.id.rlSubmit, "field 'mRlSubmit'", RelativeLayout.class);
        target.llyt_main = Utils.findRequiredViewAsType(source, R.id.llyt_main, "field 'llyt_main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnMark = null;
        target.mRlSubmit = null;
        target.llyt_main = null;

        // The base class releases its own views after this class clears its fields.
        super.unbind();
    }
}
