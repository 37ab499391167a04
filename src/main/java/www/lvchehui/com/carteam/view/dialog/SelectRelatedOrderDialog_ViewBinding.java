/*
 * Stores the RecyclerView into SelectRelatedOrderDialog.mRecyclerView and gives btn_cancel and
 * btn_save debounced listeners that call onViewClicked. unbind clears the field, removes both
 * listeners, and throws if the bindings were already cleared.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

/**
 * Binds mRecyclerView and routes btn_cancel and btn_save to
 * SelectRelatedOrderDialog.onViewClicked. Row remove clicks go through the adapter instead.
 */
public class SelectRelatedOrderDialog_ViewBinding implements Unbinder {
    private SelectRelatedOrderDialog target;

    /**
     * viewCancel is btn_cancel and viewConfirm is btn_save; neither has a dialog field, so these
     * are the only references unbind can use.
     */
    private View viewCancel;
    private View viewConfirm;

    public SelectRelatedOrderDialog_ViewBinding(final SelectRelatedOrderDialog target,
            View source) {
        this.target = target;

        View view;
        // Fails at bind time if recycler_view is absent or is not a RecyclerView; onViewCreated
        // relies on this field being set when it installs the adapter.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectRelatedOrderDialog target = this.target;
        // A second call throws here, which works because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
