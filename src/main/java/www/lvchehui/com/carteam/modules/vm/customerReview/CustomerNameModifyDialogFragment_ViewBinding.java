/*
 * Connects CustomerNameModifyDialogFragment's bound fields to views in its layout and sends both
 * button clicks to onViewClicked. The constructor looks up each view by id in source; Utils fails
 * if a required view is missing or has the wrong type. It keeps the two button views so that
 * unbind can later remove their listeners. unbind nulls the fragment's view fields and listeners
 * and may run only once.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class CustomerNameModifyDialogFragment_ViewBinding implements Unbinder {
    private CustomerNameModifyDialogFragment target;

    /**
     * Kept only so unbind can detach the click listeners from these two buttons.
     */
    private View viewCancel;
    private View viewConfirm;

    public CustomerNameModifyDialogFragment_ViewBinding(final CustomerNameModifyDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        // The button is found as a plain View so the same reference can take the listener, and is
        // then cast to Button for the field.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        viewCancel = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not
        // reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CustomerNameModifyDialogFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCustomerName = null;
        target.mEtContent = null;
        target.mBtnCancel = null;
        target.mBtnConfirm = null;
        target.mLlRoot = null;

        // Listeners are removed so the views no longer hold a reference to the fragment through
        // the anonymous listeners.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
