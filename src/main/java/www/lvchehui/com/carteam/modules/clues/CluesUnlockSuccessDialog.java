/*
 * Dialog shown after a clue unlocks. It displays the clue's title, city, optional ad source and
 * customer phone, and offers to call that phone. The clue entity is passed serialized in the
 * arguments, restored in initEventAndData and rendered in onViewCreated. Confirm hands the phone
 * to the base class's requestCall. The dialog closes in onPermissionGranted once call permission
 * is granted and phoneNumber is non-empty, while cancel closes it at once.
 */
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

public class CluesUnlockSuccessDialog extends BaseDialogFragment {

    public static final String TAG = CluesUnlockSuccessDialog.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_use_city)
    TextView mTvUseCity;
    @BindView(R.id.tv_adv_source)
    TextView mTvAdvSource;
    @BindView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;

    private CluesMsgEntity entity;

    /**
     * The entity must be Serializable to be stored in the Bundle.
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

        // Only a granted call permission with a non-empty number dismisses the dialog; other
        // permissions leave it open.
        if (permissionType == PermissionType.CALL_PHONE && !TextUtils.isEmpty(phoneNumber)) {
            dismissDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_clues_unlock_success;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        entity = (CluesMsgEntity) getArguments().getSerializable("entity");
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                // Confirm does not dismiss directly; closing is left to onPermissionGranted.
                requestCall(entity.phone);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing entity leaves every field with the layout's default text.
        if (null != entity) {
            mTvTitle.setText(getString(R.string.label_clue_title) + entity.title);
            mTvUseCity.setText(getString(R.string.label_use_city) + entity.city);
            mTvAdvSource.setText(getString(R.string.label_adv_source) + entity.adv_account_info);
            // The ad-source row is hidden when adv_account_info is null or empty, after its text
            // has been set.
            mTvAdvSource.setVisibility(TextUtils.isEmpty(entity.adv_account_info) ? View.GONE : View.VISIBLE);
            mTvCustomerPhone.setText(getString(R.string.label_customer_phone) + entity.phone);
        }
    }

}
