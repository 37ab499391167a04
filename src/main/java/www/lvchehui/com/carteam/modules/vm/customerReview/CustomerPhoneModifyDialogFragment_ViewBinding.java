/*
 * Connects CustomerPhoneModifyDialogFragment's bound fields to views in its layout and sends both
 * button clicks to onViewClicked. The constructor finds each view by id in source, and Utils fails
 * if one is missing or of the wrong type. The two button views are kept so unbind can remove their
 * listeners. unbind clears the fragment's view fields and listeners and may be called only once.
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

public class CustomerPhoneModifyDialogFragment_ViewBinding implements Unbinder {
    private CustomerPhoneModifyDialogFragment target;

    /**
     * Held only so unbind can take the click listeners off these two buttons.
     */
    private View viewCancel;
    private View viewConfirm;

    public CustomerPhoneModifyDialogFragment_ViewBinding(final CustomerPhoneModifyDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        // Fetched as a plain View first so the same reference can receive the listener, then cast
        // to Button for the field.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        viewCancel = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap on confirm
        // does not run submit twice.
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
        CustomerPhoneModifyDialogFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCustomerPhone = null;
        target.mEtContent = null;
        target.mBtnCancel = null;
        target.mBtnConfirm = null;
        target.mLlRoot = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listeners.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
