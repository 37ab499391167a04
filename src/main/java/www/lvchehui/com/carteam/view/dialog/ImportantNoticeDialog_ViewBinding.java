/*
 * Binds ImportantNoticeDialog's message TextView and CheckBox fields and forwards btn_neg and
 * btn_pos clicks to onViewClicked, each through a debounced listener. unbind reverses this: it
 * nulls the two dialog fields and detaches both listeners, and a second call throws.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

public class ImportantNoticeDialog_ViewBinding implements Unbinder {
    private ImportantNoticeDialog target;

    /**
     * viewClose holds btn_neg and viewConfirm holds btn_pos; they are kept only so unbind can
     * remove their listeners.
     */
    private View viewClose;
    private View viewConfirm;

    public ImportantNoticeDialog_ViewBinding(final ImportantNoticeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts, and it fails if tv_msg or cb_show is
        // missing or has another type.
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        target.mCbShow = Utils.findRequiredViewAsType(source, R.id.cb_show, "field 'mCbShow'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_neg, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pos, "method 'onViewClicked'");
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
        // Copied to a local so the dialog's fields can still be cleared after this.target is
        // nulled.
        ImportantNoticeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMsg = null;
        target.mCbShow = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
