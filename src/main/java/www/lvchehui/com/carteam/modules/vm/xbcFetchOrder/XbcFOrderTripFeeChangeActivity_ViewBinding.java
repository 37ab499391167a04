/*
 * Looks up the change screen's submit button, stores it on the activity and routes its clicks to
 * onViewClicked through a debouncing listener; unbind undoes both before the base class unbinds.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;

public class XbcFOrderTripFeeChangeActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {
    private XbcFOrderTripFeeChangeActivity target;

    /**
     * Kept so that unbind can still detach the click listener after the activity's field has been
     * cleared.
     */
    private View submitView;

    public XbcFOrderTripFeeChangeActivity_ViewBinding(final XbcFOrderTripFeeChangeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        submitView = view;
        // The debouncing listener drops clicks that arrive right after one it has just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        XbcFOrderTripFeeChangeActivity target = this.target;
        // A second unbind finds target already null and throws, instead of touching the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
