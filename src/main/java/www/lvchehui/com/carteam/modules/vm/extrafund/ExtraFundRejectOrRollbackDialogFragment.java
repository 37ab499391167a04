/*
 * Dialog that collects a written reason for rejecting or rolling back an extra-fund flow.
 * newInstance stores the flow id and modify type in the fragment arguments, and initEventAndData
 * copies them back into fields. onViewCreated picks the title and prompt from the type. A confirm
 * tap runs submit, which builds an ExtraFundStatusModifyParams and hands it to a host that
 * implements ExtraFundStatusModifyListener.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.item.ExtraFundStatusModifyType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.request.vm.ExtraFundStatusModifyParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;

public class ExtraFundRejectOrRollbackDialogFragment extends BaseDialogFragment {
    public final static String LOG_TAG = ExtraFundRejectOrRollbackDialogFragment.class.getSimpleName();
    private final static String ARG_FLOW_GID = "ARG_FLOW_GID";
    private final static String ARG_MODIFY_TYPE = "ARG_MODIFY_TYPE";
    private String flowId;
    private ExtraFundStatusModifyType modifyType;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * The values travel in the arguments bundle, which Android restores when it recreates the
     * fragment through the no-argument constructor; the type is stored as a Serializable.
     */
    public static ExtraFundRejectOrRollbackDialogFragment newInstance(String flowId, ExtraFundStatusModifyType modifyType) {
        Bundle args = new Bundle();
        args.putString(ARG_FLOW_GID, flowId);
        args.putSerializable(ARG_MODIFY_TYPE, modifyType);
        ExtraFundRejectOrRollbackDialogFragment fragment = new ExtraFundRejectOrRollbackDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.extra_found_reject_or_rollback_dialog;
    }

    @Override
    protected double getWidthRatio() {
        return 0.9;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments both fields stay null, and submit then sends a null flow id and leaves
        // the type unset.
        if (getArguments() != null) {
            flowId = getArguments().getString(ARG_FLOW_GID);
            modifyType = (ExtraFundStatusModifyType) getArguments().getSerializable(ARG_MODIFY_TYPE);
        }
    }

    // Hands the entered reason to the hosting listener and closes the dialog
    private void submit() {
        // An empty reason is refused by showing the field's hint as a toast, so the prompt set in
        // onViewCreated doubles as the error message.
        if (TextUtils.isEmpty(mEtContent.getText())) {
            showToast(mEtContent.getHint().toString());
        } else {
            ExtraFundStatusModifyParams params = new ExtraFundStatusModifyParams();
            params.setFlow_id(flowId);
            if (modifyType != null) {
                params.setType(modifyType.getType());
            }
            params.setRemark(EditTextUtils.getText(mEtContent));
            ExtraFundStatusModifyListener listener = FragmentHostFinder.findHost(this, ExtraFundStatusModifyListener.class);
            // If no host implements the listener, nothing is sent and the dialog stays open.
            if (listener != null) {
                listener.onStatusModify(params);
                dismissDialog();
            }
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only reject and rollback get their own title and prompt; any other type, or a type that
        // is still null, keeps the layout's defaults.
        if (modifyType == ExtraFundStatusModifyType.EXTRA_FUND_AGENT_REJECT) {
            mTvTitle.setText("驳回理由");
            mEtContent.setHint("请输入驳回理由");
        } else if (modifyType == ExtraFundStatusModifyType.EXTRA_FUND_AGENT_ROLLBACK) {
            mTvTitle.setText("撤回理由");
            mEtContent.setHint("请输入撤回理由");
        }
    }


    /**
     * Cancel closes without calling the listener, while confirm leaves the dialog open when the
     * reason is empty or no listener is found.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_confirm:
                submit();
                break;
        }
    }
}
