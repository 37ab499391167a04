/*
 * Confirmation dialog that shows a message passed in through its arguments. Confirm opens
 * RechargeQualityActivity and then closes the dialog; cancel only closes it. newInstance stores
 * the message under "msg", initEventAndData reads it into messageText and onViewCreated puts it
 * into tv_msg.
 */
package www.lvchehui.com.carteam.modules;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.funddetailnew.RechargeQualityActivity;

public class RechargeZBJWarmDialogFragment extends BaseDialogFragment {


    public static RechargeZBJWarmDialogFragment newInstance(String msg) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        RechargeZBJWarmDialogFragment fragment = new RechargeZBJWarmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.tv_msg)
    TextView mTvMsg;

    /**
     * Holds the "msg" argument between initEventAndData and onViewCreated.
     */
    private String messageText;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // getArguments returns null when no bundle was set, so create this fragment through
        // newInstance.
        messageText=this.getArguments().getString("msg");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zbj_warn;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:

                dismissDialog();
                break;
            case R.id.btn_confirm:
                // Starts the activity before dismissing, while the fragment's context is still
                // available.
                this.startActivity(RechargeQualityActivity.newIntent(this.getContext()));
                dismissDialog();
                break;
        }
    }

    @Override
    protected double getWidthRatio() {
        // The dialog takes 0.85 of the width.
        return 0.85;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvMsg.setText(messageText);
    }
}
