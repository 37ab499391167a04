/*
 * Binds the cancel-failed dialog's title, content and affirm button to
 * VmOrderCancelFailedDialogFragment and forwards affirm clicks to its no-argument onViewClicked.
 * unbind clears these references once and throws if called again.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class VmOrderCancelFailedDialogFragment_ViewBinding implements Unbinder {
    private VmOrderCancelFailedDialogFragment target;

    /**
     * Kept solely so unbind can remove the affirm button's listener.
     */
    private View affirmView;

    public VmOrderCancelFailedDialogFragment_ViewBinding(final VmOrderCancelFailedDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // The layout must provide btn_affirm as a Button; a missing or differently typed view
        // fails binding with this description.
        view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'mBtnAffirm' and method 'onViewClicked'");
        target.mBtnAffirm = Utils.castView(view, R.id.btn_affirm, "field 'mBtnAffirm'", Button.class);
        affirmView = view;
        // The clicked view is not passed on, since the target handler takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Clears the fragment's three view fields and then the listener, leaving the binding unusable.
     */
    @Override
    public void unbind() {
        VmOrderCancelFailedDialogFragment target = this.target;
        // Throws on a second call rather than ignoring it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
        target.mBtnAffirm = null;

        // The listener is detached before the reference is dropped so the button no longer calls
        // into the fragment.
        affirmView.setOnClickListener(null);
        affirmView = null;
    }
}
