/*
 * Connects NotificationGuideDialog's three clickable views to both its fields and its
 * onViewClicked handler. Each view is looked up once by id, cast to its field's type, stored into
 * the dialog, remembered here, and given a debounced listener. unbind nulls the dialog's three
 * fields, detaches the three listeners, and throws if the bindings were already cleared.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

public class NotificationGuideDialog_ViewBinding implements Unbinder {
    private NotificationGuideDialog target;

    /**
     * These mirror the dialog's btnToOpen, btnToOpenAuto and ivClose, so listeners can still be
     * removed after those fields are nulled.
     */
    private View viewToOpen;
    private View viewToOpenAuto;
    private View viewClose;

    public NotificationGuideDialog_ViewBinding(final NotificationGuideDialog target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method only for the error that
        // findRequiredView raises when btn_to_open is missing.
        view = Utils.findRequiredView(source, R.id.btn_to_open, "field 'btnToOpen' and method 'onViewClicked'");
        // castView checks the found view against TextView and fails with the field name if the
        // layout uses another type.
        target.btnToOpen = Utils.castView(view, R.id.btn_to_open, "field 'btnToOpen'", TextView.class);
        viewToOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_to_open_auto, "field 'btnToOpenAuto' and method 'onViewClicked'");
        target.btnToOpenAuto = Utils.castView(view, R.id.btn_to_open_auto, "field 'btnToOpenAuto'", TextView.class);
        viewToOpenAuto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets this.target be nulled first, marking the binding as cleared before any
        // field is touched.
        NotificationGuideDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnToOpen = null;
        target.btnToOpenAuto = null;
        target.ivClose = null;

        viewToOpen.setOnClickListener(null);
        viewToOpen = null;
        viewToOpenAuto.setOnClickListener(null);
        viewToOpenAuto = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
