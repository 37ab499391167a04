/*
 * Connects CustomerPhoneInputDialogFragment's annotated fields to views in the given source
 * layout. Clicks on the title, confirm button and close icon are routed to the fragment's
 * onViewClicked. The three clickable views are kept in fields so unbind can remove their
 * listeners. unbind also nulls every bound field and rejects a second call.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class CustomerPhoneInputDialogFragment_ViewBinding implements Unbinder {
    private CustomerPhoneInputDialogFragment target;

    private View titleView;
    private View confirmView;
    private View closeView;

    public CustomerPhoneInputDialogFragment_ViewBinding(final CustomerPhoneInputDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is not in the layout, so a
        // missing view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        titleView = view;
        // A DebouncingOnClickListener drops rapid repeat clicks, so one tap on confirm does not
        // submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAcPhone = Utils.findRequiredViewAsType(source, R.id.ac_phone, "field 'mAcPhone'", AutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAcName = Utils.findRequiredViewAsType(source, R.id.ac_name, "field 'mAcName'", AutoCompleteTextView.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerPhoneInputDialogFragment target = this.target;
        // The target is nulled first, so a second unbind call hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mAcPhone = null;
        target.mBtnConfirm = null;
        target.mAcName = null;
        target.mLlRoot = null;
        target.mIvClose = null;

        // Removing the listeners stops the views from holding a reference back to the fragment
        // through the anonymous classes.
        titleView.setOnClickListener(null);
        titleView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
