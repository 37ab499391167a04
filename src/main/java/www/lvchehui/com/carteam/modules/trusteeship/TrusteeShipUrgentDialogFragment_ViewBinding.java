/*
 * Binds the urgent dialog's views into the fragment's fields. It routes clicks on the switch, both
 * buttons and both picker rows to the fragment's onViewClicked through debounced listeners. Five
 * view references are kept so unbind can detach those listeners. unbind nulls the fragment's
 * fields and this binding's target, and it throws if called again.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

/**
 * This binding implements Unbinder directly, with no base binding, so unbind has no super call to
 * make.
 */
public class TrusteeShipUrgentDialogFragment_ViewBinding implements Unbinder {
    private TrusteeShipUrgentDialogFragment target;

    private View urgentBookView;
    private View cancelView;
    private View confirmView;
    private View urgentTimeView;
    private View urgentMultipleView;

    public TrusteeShipUrgentDialogFragment_ViewBinding(final TrusteeShipUrgentDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mTvUrgentTime = Utils.findRequiredViewAsType(source, R.id.tv_urgent_time, "field 'mTvUrgentTime'", TextView.class);
        target.mTvUrgentMultiple = Utils.findRequiredViewAsType(source, R.id.tv_urgent_multiple, "field 'mTvUrgentMultiple'", TextView.class);
        // The switch is both a field and a click source, so it is found untyped and then cast. A
        // view with this id that is not a SwitchCompat throws.
        view = Utils.findRequiredView(source, R.id.sc_urgent_book, "field 'mScUrgentBook' and method 'onViewClicked'");
        target.mScUrgentBook = Utils.castView(view, R.id.sc_urgent_book, "field 'mScUrgentBook'", SwitchCompat.class);
        urgentBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlMultiple = Utils.findRequiredViewAsType(source, R.id.ll_multiple, "field 'mLlMultiple'", LinearLayout.class);
        target.mTvhint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvhint'", TextView.class);
        // The buttons and the two rows are bound for clicks only; the fragment keeps no fields for
        // them.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_urgent_time, "method 'onViewClicked'");
        urgentTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_urgent_multiple, "method 'onViewClicked'");
        urgentMultipleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TrusteeShipUrgentDialogFragment target = this.target;
        // Guards against a second unbind, because target is cleared right below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUrgentTime = null;
        target.mTvUrgentMultiple = null;
        target.mScUrgentBook = null;
        target.mLlMultiple = null;
        target.mTvhint = null;

        // Each listener captures the fragment, so removing the listeners lets the views drop their
        // reference to it.
        urgentBookView.setOnClickListener(null);
        urgentBookView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        urgentTimeView.setOnClickListener(null);
        urgentTimeView = null;
        urgentMultipleView.setOnClickListener(null);
        urgentMultipleView = null;
    }
}
