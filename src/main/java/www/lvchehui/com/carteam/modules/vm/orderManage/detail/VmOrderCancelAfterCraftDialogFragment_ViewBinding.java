/*
 * Binds the order-cancel confirmation dialog's title, content and two buttons to
 * VmOrderCancelAfterCraftDialogFragment and sends clicks on both buttons to its onViewClicked. The
 * constructor does the lookups and listener setup; unbind clears fields and listeners and may run
 * only once.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

/**
 *  @describe 订单取消
 */

public class VmOrderCancelAfterCraftDialogFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; null after unbind, which marks the binding as cleared.
     */
    private VmOrderCancelAfterCraftDialogFragment target;

    /**
     * Both button views are kept only so unbind can remove their listeners.
     */
    private View negativeView;
    private View positiveView;

    /**
     * The layout must hold tv_title, tv_content, btn_negative and btn_positive with the declared
     * types, or binding fails at the first lookup that misses.
     */
    public VmOrderCancelAfterCraftDialogFragment_ViewBinding(final VmOrderCancelAfterCraftDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // Buttons are looked up untyped first because each view is both stored in a field and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.btn_negative, "field 'mBtnNegative' and method 'onViewClicked'");
        target.mBtnNegative = Utils.castView(view, R.id.btn_negative, "field 'mBtnNegative'", Button.class);
        negativeView = view;
        // Both listeners call the same onViewClicked(View), which branches on the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_positive, "field 'mBtnPositive' and method 'onViewClicked'");
        target.mBtnPositive = Utils.castView(view, R.id.btn_positive, "field 'mBtnPositive'", Button.class);
        positiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A repeat call throws IllegalStateException because the target was already cleared.
     */
    @Override
    public void unbind() {
        VmOrderCancelAfterCraftDialogFragment target = this.target;
        // The guard reads the local copy, so the check and the later resets use the same fragment.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
        target.mBtnNegative = null;
        target.mBtnPositive = null;

        // Detaching the listeners stops the views from referencing the fragment through the
        // anonymous handlers.
        negativeView.setOnClickListener(null);
        negativeView = null;
        positiveView.setOnClickListener(null);
        positiveView = null;
    }
}
