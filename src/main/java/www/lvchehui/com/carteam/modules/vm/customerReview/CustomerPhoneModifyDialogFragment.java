/*
 * Dialog that shows a customer's current phone number and collects a new one. newInstance stores
 * the number in the arguments, initEventAndData copies it into customerPhone, and onViewCreated
 * puts it in the label. Cancel dismisses the dialog. Confirm runs submit, which checks first for
 * an empty field and then for a valid phone number, each with its own toast. It then finds a
 * CustomerInfoUpdater host through FragmentHostFinder, passes the number and dismisses.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerInfoUpdater;
import www.lvchehui.com.carteam.tools.EditTextUtils;

public class CustomerPhoneModifyDialogFragment extends BaseDialogFragment {
    public static final String TAG = CustomerPhoneModifyDialogFragment.class.getSimpleName()
            ;
    private static final String ARG_PHONE = "ARG_PHONE";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    private String customerPhone;

    public static CustomerPhoneModifyDialogFragment newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, phone);
        CustomerPhoneModifyDialogFragment fragment = new CustomerPhoneModifyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_phone_modify_dialog;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            customerPhone = getArguments().getString(ARG_PHONE);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Cancel dismisses and confirm submits; a click from any other view id does nothing.
        if (id != R.id.btn_cancel) {
            if (id == R.id.btn_confirm) {
                submit();
            }
        } else {
            dismissDialog();
        }
    }

    private void submit() {
        // The empty case is tested first, so a blank field gets the prompt to enter a phone rather
        // than the invalid-number toast.
        if (TextUtils.isEmpty(mEtContent.getText())) {
            showToast(R.string.toast_input_customer_phone);
            return;
        }
        // The validity check runs on the raw text, while the value sent to the host is read again
        // through EditTextUtils.getText.
        final String number = mEtContent.getText().toString();
        if (!EditTextUtils.isPhoneNumber(number)) {
            showToast(R.string.toast_input_valid_phone);
            return;
        }
        // If no host implements CustomerInfoUpdater, nothing is sent and the dialog stays open
        // without a message.
        final CustomerInfoUpdater listener = FragmentHostFinder.findHost(this, CustomerInfoUpdater.class);
        if (listener != null) {
            // Only the first argument carries the new phone; the other two are passed as empty
            // strings.
            listener.updateCustomer(EditTextUtils.getText(mEtContent), "", "");
            dismissDialog();
        }
    }

    @Override
    protected double getWidthRatio() {
        return 0.9d;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvCustomerPhone.setText(customerPhone);
    }
}
