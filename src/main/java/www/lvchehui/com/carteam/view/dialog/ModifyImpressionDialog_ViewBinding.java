/*
 * Attaches ModifyImpressionDialog to its layout by storing the EditText into mEtContent and giving
 * btn_cancel and btn_submit debounced listeners that call onViewClicked. The two buttons are
 * remembered only for unbind, which clears mEtContent, detaches both listeners and throws if it is
 * called twice.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

/**
 * Binds mEtContent and routes clicks on btn_cancel and btn_submit to
 * ModifyImpressionDialog.onViewClicked.
 */
public class ModifyImpressionDialog_ViewBinding implements Unbinder {
    private ModifyImpressionDialog target;

    private View viewCancel;
    private View viewConfirm;

    public ModifyImpressionDialog_ViewBinding(final ModifyImpressionDialog target, View source) {
        this.target = target;

        View view;
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        viewCancel = view;
        // Butter Knife's debouncing drops further clicks until the main thread runs the re-enable
        // step posted by the first click, which stops a fast double tap from reaching
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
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
        // Kept in a local because this.target is cleared before the dialog's field is reset.
        ModifyImpressionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtContent = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
