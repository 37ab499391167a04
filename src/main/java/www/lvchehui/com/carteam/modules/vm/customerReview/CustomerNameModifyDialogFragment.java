/*
 * Dialog that shows a customer's current name and collects a new one. newInstance puts the name in
 * the arguments, initEventAndData copies it into customerName, and onViewCreated writes it into
 * the name label. Cancel dismisses the dialog. Confirm runs submit, which rejects an empty field
 * with a toast. Otherwise submit finds an OnNameSubmitListener host through FragmentHostFinder,
 * passes it the entered text and dismisses.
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
import www.lvchehui.com.carteam.tools.EditTextUtils;

public class CustomerNameModifyDialogFragment extends BaseDialogFragment {
    public static final String TAG = CustomerNameModifyDialogFragment.class.getSimpleName();
    private static final String ARG_NAME = "ARG_NAME";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    private String customerName;

    public static CustomerNameModifyDialogFragment newInstance(String customer) {
        Bundle args = new Bundle();
        args.putString(ARG_NAME, customer);
        CustomerNameModifyDialogFragment fragment = new CustomerNameModifyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_name_modify_dialog;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            customerName = getArguments().getString(ARG_NAME);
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
        // Only a zero-length field is rejected here, so text made only of spaces passes this
        // check.
        if (TextUtils.isEmpty(mEtContent.getText())) {
            showToast(R.string.toast_input_customer_name);
            return;
        }
        // If no host implementing the interface is found, nothing is submitted and the dialog
        // stays open without a message.
        final OnNameSubmitListener listener = FragmentHostFinder.findHost(this, OnNameSubmitListener.class);
        if (listener != null) {
            listener.onSubmit(EditTextUtils.getText(mEtContent));
            // The dialog closes only after the host has received the name.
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
        mTvCustomerName.setText(customerName);
    }

    /**
     * Implemented by the host that FragmentHostFinder returns; onSubmit receives the field's text
     * as read by EditTextUtils.getText.
     */
    public interface OnNameSubmitListener {
        void onSubmit(String name);
    }
}
