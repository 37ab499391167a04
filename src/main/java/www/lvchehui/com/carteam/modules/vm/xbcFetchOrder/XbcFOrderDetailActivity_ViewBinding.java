/*
 * Binds the detail screen's submit button, submit container and main linear layout onto the
 * activity's fields after the base class binds its own views, and clears them again on unbind.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class XbcFOrderDetailActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private XbcFOrderDetailActivity target;

    public XbcFOrderDetailActivity_ViewBinding(XbcFOrderDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the named
        // type, so the layout must contain all three views.
        target.mBtnMark = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnMark'", Button.class);
        target.mRlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'mRlSubmit'", RelativeLayout.class);
        target.llyt_main = Utils.findRequiredViewAsType(source, R.id.llyt_main, "field 'llyt_main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        XbcFOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnMark = null;
        target.mRlSubmit = null;
        target.llyt_main = null;

        super.unbind();
    }
}
