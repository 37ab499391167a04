/*
 * Binds the fee change screen's two button rows after the base binding, and attaches debounced
 * listeners to tv_refuse, tv_agree and tv_cancel that all forward the clicked view to
 * onViewClicked. The three clickable views are not put into fields on the activity; they are only
 * kept here for unbind. unbind clears the row fields and listeners, then hands off to the base
 * unbind; calling it twice throws.
 */
package www.lvchehui.com.carteam.modules.vm.xbcorder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class XbcPOrderTripFeeChangeHandleActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private XbcPOrderTripFeeChangeHandleActivity target;

    private View refuseView;
    private View agreeView;
    private View cancelView;

    public XbcPOrderTripFeeChangeHandleActivity_ViewBinding(final XbcPOrderTripFeeChangeHandleActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mLlRefuseAgree = Utils.findRequiredViewAsType(source, R.id.ll_refuse_agree, "field 'mLlRefuseAgree'", LinearLayout.class);
        target.mLlCancelChange = Utils.findRequiredViewAsType(source, R.id.ll_cancel_change, "field 'mLlCancelChange'", LinearLayout.class);
        // The description names only the method because this view is bound purely as a click
        // source.
        view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onViewClicked'");
        refuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
    }

    @Override
    public void unbind() {
        // Reading target into a local before nulling the field lets the rest of unbind clear the
        // activity's fields, while any later call hits the null check.
        XbcPOrderTripFeeChangeHandleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlRefuseAgree = null;
        target.mLlCancelChange = null;

        // Removing each listener drops the anonymous listener, which captures target and so refers
        // back to the activity.
        refuseView.setOnClickListener(null);
        refuseView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        // The base unbind runs last, after this class's own fields and listeners are cleared.
        super.unbind();
    }
}
