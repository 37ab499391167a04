/*
 * Binds XbcPOrdersFilterDialogFragment's fields to views in the given source view and routes
 * clicks on its five text views to onViewClicked. The constructor performs every lookup and
 * listener setup; unbind later reverses them. Between the two, the binding keeps the target and
 * the clickable views so their listeners can be removed. unbind may run only once.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class XbcPOrdersFilterDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws.
     */
    private XbcPOrdersFilterDialogFragment target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View beginTimeView;
    private View endTimeView;
    private View cancelView;
    private View resetView;
    private View confirmView;

    public XbcPOrdersFilterDialogFragment_ViewBinding(final XbcPOrdersFilterDialogFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from source or the view is not of the stated
        // type.
        target.mRcvOrderQuoteTypes = Utils.findRequiredViewAsType(source, R.id.rcv_order_quote_types, "field 'mRcvOrderQuoteTypes'", RecyclerView.class);
        target.mRcvOrderTypes = Utils.findRequiredViewAsType(source, R.id.rcv_order_types, "field 'mRcvOrderTypes'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_begin_time, "field 'mTvBeginTime' and method 'onViewClicked'");
        target.mTvBeginTime = Utils.castView(view, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
        beginTimeView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the next main-thread
        // pass, so a quick double tap opens at most one picker or confirms once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
        target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        XbcPOrdersFilterDialogFragment target = this.target;
        // The null check makes a repeated unbind fail loudly instead of clearing bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvOrderQuoteTypes = null;
        target.mRcvOrderTypes = null;
        target.mTvBeginTime = null;
        target.mTvEndTime = null;
        target.mTvCancel = null;
        target.mTvReset = null;
        target.mTvConfirm = null;

        // Detaching the listeners removes the views' references to the fragment through the click
        // callbacks.
        beginTimeView.setOnClickListener(null);
        beginTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
