/*
 * Tells the user that an order could not be cancelled, showing either a given message or a fixed
 * fallback text. newInstance puts the message into the arguments, initEventAndData reads it back,
 * onViewCreated chooses the text to display, and the single button only dismisses the dialog.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;

public class VmOrderCancelFailedDialogFragment extends BaseDialogFragment {
    public static final String TAG = VmOrderCancelFailedDialogFragment.class.getSimpleName();
    /**
     * Bundle key for the optional message; arguments survive fragment re-creation.
     */
    private static final String EXTRA_MSG = "EXTRA_MSG";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_affirm)
    Button mBtnAffirm;
    /**
     * Read in initEventAndData and used in onViewCreated, so the text shown depends on that read
     * having run first.
     */
    private String message;


    public static VmOrderCancelFailedDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(EXTRA_MSG, message);
        VmOrderCancelFailedDialogFragment fragment = new VmOrderCancelFailedDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vm_order_cancel_failed_dialog;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments the message stays null and the fallback text is shown.
        if (getArguments() != null) {
            message = getArguments().getString(EXTRA_MSG);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvTitle.setText("取消订单失败");
        // Null and empty messages both fall back to the fixed explanation; any other string, even
        // whitespace only, is shown as given.
        if(!TextUtils.isEmpty(message)){
            mTvContent.setText(message);
        }else {
            mTvContent.setText("当前订单有流水未交代无法取消，您可能要修改总额、车费结算，删除或修改排班车辆。");
        }
    }

    /**
     * The only action is dismissing; nothing is reported back to the host.
     */
    @OnClick(R.id.btn_affirm)
    public void onViewClicked() {
        dismissDialog();
    }
}
