package www.lvchehui.com.carteam.modules.clues;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.CluesMsgEntity;
import www.lvchehui.com.carteam.entity.item.PermissionType;

/**
 * Shows the details of an unlocked clue and offers to call the customer.
 */
public class CluesUnlockSuccessDialog extends BaseDialogFragment {

    public static final String TAG = CluesUnlockSuccessDialog.class.getSimpleName();

    @BindView(2131299101)
    TextView mTvTitle;
    @BindView(2131299173)
    TextView mTvUseCity;
    @BindView(2131298124)
    TextView mTvAdvSource;
    @BindView(2131298354)
    TextView mTvCustomerPhone;

    private CluesMsgEntity entity;

    /**
     * The entity must be Serializable to go into the arguments bundle.
     */
    public static CluesUnlockSuccessDialog newInstance(CluesMsgEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        CluesUnlockSuccessDialog fragment = new CluesUnlockSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPermissionGranted(PermissionType permissionType) {
        super.onPermissionGranted(permissionType);

        // The dialog closes only after the call permission is granted and the base-class
        // phoneNumber is non-empty.
        if (permissionType == PermissionType.CALL_PHONE && !TextUtils.isEmpty(phoneNumber)) {
            dismissDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131493091;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        entity = (CluesMsgEntity) getArguments().getSerializable("entity");
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_cancel, 2131296377})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_cancel:
                dismissDialog();
                break;
            case 2131296377:
                // The dialog is not closed here. It closes in onPermissionGranted once the call
                // permission is granted.
                requestCall(entity.phone);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no entity, the labels keep the text from the layout.
        if (null != entity) {
            mTvTitle.setText(getString(2131756449) + entity.title);
            mTvUseCity.setText(getString(2131756843) + entity.city);
            mTvAdvSource.setText(getString(2131756886) + entity.adv_account_info);
            // The source row is hidden when there is no account info. Otherwise it would show only
            // the prefix, followed by nothing or "null".
            mTvAdvSource.setVisibility(TextUtils.isEmpty(entity.adv_account_info) ? View.GONE : View.VISIBLE);
            mTvCustomerPhone.setText(getString(2131755471) + entity.phone);
        }
    }

}
