/*
 * Wires a CustomerRemindDialog to its inflated layout. The constructor looks up the switch, the
 * text field and the two buttons by id, stores the switch and the field into the dialog, and
 * attaches debounced click listeners that call the dialog's onViewClicked. The clickable views are
 * kept in fields so that unbind can detach their listeners later. unbind may run only once after
 * construction.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

/**
 * Binds the views of CustomerRemindDialog and routes clicks on mScRemind, btn_cancel and
 * btn_submit to its onViewClicked.
 */
public class CustomerRemindDialog_ViewBinding implements Unbinder {
    private CustomerRemindDialog target;

    /**
     * These hold the views that got a listener so unbind can clear them; btn_cancel and btn_submit
     * have no dialog field of their own, so these are the only references to them.
     */
    private View viewScRemind;
    private View viewCancel;
    private View viewConfirm;

    public CustomerRemindDialog_ViewBinding(final CustomerRemindDialog target, View source) {
        this.target = target;

        View view;
        // sc_remind is both a field and a click target, so it is looked up once, cast to
        // SwitchCompat for the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.sc_remind, "field 'mScRemind' and method 'onViewClicked'");
        target.mScRemind = Utils.castView(view, R.id.sc_remind, "field 'mScRemind'", SwitchCompat.class);
        viewScRemind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        viewCancel = view;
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
        CustomerRemindDialog target = this.target;
        // A second unbind throws here before any field is touched, because target is nulled first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScRemind = null;
        target.mEtContent = null;

        viewScRemind.setOnClickListener(null);
        viewScRemind = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
