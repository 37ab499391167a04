/*
 * Shows a confirmation dialog for cancelling an order and reports the confirmed order id to
 * whatever host implements ResultCallback. newInstance stores the vehicle demand gid in the
 * arguments, initEventAndData reads it back, onViewCreated sets the fixed title, message and
 * button labels, and onViewClicked either just dismisses or first notifies the host and then
 * dismisses.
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
import www.lvchehui.com.carteam.helper.FragmentHostFinder;

public class VmOrderCancelAfterCraftDialogFragment extends BaseDialogFragment {

    public static final String TAG = VmOrderCancelAfterCraftDialogFragment.class.getSimpleName();
    /**
     * Bundle key for the gid; the arguments survive fragment re-creation, unlike constructor
     * parameters.
     */
    private static final String ARG_VEHICLE_DEMAND_GID = "ARG_VEHICLE_DEMAND_GID";
    private String vehicleDemandGid;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_negative)
    Button mBtnNegative;
    @BindView(R.id.btn_positive)
    Button mBtnPositive;

    /**
     * The only way shown to pass the gid in; a fragment created without it leaves vehicleDemandGid
     * null, so confirming then never notifies the host.
     */
    public static VmOrderCancelAfterCraftDialogFragment newInstance(String vehicleDemandGid) {

        Bundle args = new Bundle();
        args.putString(ARG_VEHICLE_DEMAND_GID, vehicleDemandGid);
        VmOrderCancelAfterCraftDialogFragment fragment = new VmOrderCancelAfterCraftDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vm_order_cancel_after_craft_dialog;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments the gid stays null and the positive button only dismisses.
        if (getArguments() != null) {
            vehicleDemandGid = getArguments().getString(ARG_VEHICLE_DEMAND_GID);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Title and body are fixed text; only the button labels come from string resources.
        mTvTitle.setText("确认取消订单");
        mTvContent.setText("您确认取消吗？取消后无法恢复");
        mBtnNegative.setText(R.string.btn_think_again);
        mBtnPositive.setText(R.string.btn_dialog_confirm);
    }

    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.btn_negative, R.id.btn_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_negative:
                dismissDialog();
                break;
            case R.id.btn_positive:
                // Notify the hosting fragment/activity of the confirmed cancellation
                ResultCallback findHost = FragmentHostFinder.findHost(this, ResultCallback.class);
                // The host is notified only when one is found and the gid is non-empty; in both
                // failing cases the click still dismisses without any report.
                if(findHost != null && !TextUtils.isEmpty(vehicleDemandGid)){
                    findHost.onResult(vehicleDemandGid);
                }
                // Dismissal happens after the callback, so the host receives the gid before the
                // dialog closes.
                dismissDialog();
                break;
        }
    }
}
