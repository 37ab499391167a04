/*
 * Binds the to-do text dialog's title, input, cancel, confirm and root views into its fields, as a
 * Butter Knife Unbinder. Taps on cancel and confirm go through debouncing listeners to
 * onViewClicked(View), which switches on the view id. unbind clears the fields and listeners, and
 * a second call throws.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class VmTodoItemDialogFragment_ViewBinding implements Unbinder {
    private VmTodoItemDialogFragment target;

    /**
     * The two clickable views are held so unbind can still detach their listeners after the
     * dialog's fields are nulled.
     */
    private View cancelView;
    private View confirmView;

    public VmTodoItemDialogFragment_ViewBinding(final VmTodoItemDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        // A missing id or wrong view type throws here at bind time, with the quoted description
        // naming the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        this.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        this.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VmTodoItemDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the throw above.
        this.target = null;

        target.mTvTitle = null;
        target.mEtContent = null;
        target.mTvCancel = null;
        target.mTvConfirm = null;
        target.mLlRoot = null;

        // Listener removal also breaks each view's hold on the dialog through the captured target.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
