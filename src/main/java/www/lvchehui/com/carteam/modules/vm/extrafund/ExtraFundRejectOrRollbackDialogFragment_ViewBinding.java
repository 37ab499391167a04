/*
 * Binds the dialog's title, reason field and the two tappable texts into its fields, and sends
 * taps on cancel and confirm to its onViewClicked, which chooses the action by view id. The two
 * clickable views are kept so unbind can detach their listeners, and a second unbind throws.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class ExtraFundRejectOrRollbackDialogFragment_ViewBinding implements Unbinder {
    private ExtraFundRejectOrRollbackDialogFragment target;

    /**
     * Held only so unbind can clear these listeners after the dialog's fields are nulled.
     */
    private View viewCancel;

    private View viewConfirm;

    @UiThread
    public ExtraFundRejectOrRollbackDialogFragment_ViewBinding(final ExtraFundRejectOrRollbackDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        viewCancel = view;
        // Debouncing drops a tap that arrives before clicks are re-enabled on the main thread, so
        // a double tap on confirm runs submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExtraFundRejectOrRollbackDialogFragment target = this.target;
        // A null target marks a binding that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtContent = null;
        target.mTvCancel = null;
        target.mTvConfirm = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
