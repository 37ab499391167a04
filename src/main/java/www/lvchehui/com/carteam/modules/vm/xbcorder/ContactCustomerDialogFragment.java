/*
 * Dialog that shows a contact's avatar, title, name and phone, and starts a call to the phone
 * number on display. Its data comes from arguments: a serialized CustomerServiceItemEntity set by
 * newInstance, plus optional avatar_url, name and phone strings. onViewCreated writes the plain
 * strings first, then lets the entity's non-empty fields overwrite them. Tapping the phone or the
 * confirm button requests a call with the displayed text. Tapping the root dismisses the dialog,
 * and so does a CALL_PHONE grant while a phone number is shown.
 */
package www.lvchehui.com.carteam.modules.vm.xbcorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.CustomerServiceItemEntity;
import www.lvchehui.com.carteam.entity.item.PermissionType;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.ImageUtils;

public class ContactCustomerDialogFragment extends BaseDialogFragment {

    public static final String TAG = ContactCustomerDialogFragment.class.getSimpleName();
    /**
     * This argument key holds the serialized entity; the string keys are read under their literal
     * names.
     */
    private final static String ARG_CUSTOMER_SERVICE_ENTITY = "ARG_CUSTOMER_SERVICE_ENTITY";
    private String avatarUrl;
    private String name;
    private String phone;
    private CustomerServiceItemEntity customerServiceEntity;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_affirm)
    TextView mTvAffirm;
    @BindView(R.id.ll_root)
    RelativeLayout mLlRoot;

    /**
     * Only the entity is stored, so the avatar_url, name and phone arguments stay absent and their
     * fields read back as null.
     */
    public static ContactCustomerDialogFragment newInstance(CustomerServiceItemEntity customerServiceEntity) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CUSTOMER_SERVICE_ENTITY, customerServiceEntity);
        ContactCustomerDialogFragment fragment = new ContactCustomerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 绑定客服数据
     */
    private void fillContactInfo(CustomerServiceItemEntity entity) {//为联系弹窗填充数据
        // Each field is written only when the entity value is non-empty; an empty value keeps
        // whatever onViewCreated set from the plain arguments.
        if (!TextUtils.isEmpty(entity.avatar)) {
            ImageUtils.loadImage(mCivAvatar, entity.avatar);
        }
        if (!TextUtils.isEmpty(entity.title)) {
            mTvTitle.setText(entity.title);
        }
        if (!TextUtils.isEmpty(entity.true_name)) {
            mTvName.setText(entity.true_name);
        }
        if (!TextUtils.isEmpty(entity.phone)) {
            mTvPhone.setText(entity.phone);
        }
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments, all four fields stay null; the views then receive null text, and
        // fillContactInfo is skipped.
        if (getArguments() != null) {
            avatarUrl = getArguments().getString("avatar_url");
            name = getArguments().getString("name");
            phone = getArguments().getString("phone");
            customerServiceEntity = (CustomerServiceItemEntity) getArguments().getSerializable(ARG_CUSTOMER_SERVICE_ENTITY);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The plain argument values are written first, so that fillContactInfo can replace them
        // with non-empty entity values.
        ImageUtils.loadImage(mCivAvatar, avatarUrl);
        mTvName.setText(name);
        mTvPhone.setText(phone);
        if (customerServiceEntity != null) {
            fillContactInfo(customerServiceEntity);
        }

    }

    @Override
    protected double getWidthRatio() {
        // The dialog width is set to 0.8 of the value the base class measures against.
        return 0.8;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_customer_dialog;
    }

    @OnClick({R.id.ll_root, R.id.tv_phone, R.id.tv_affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the root layout dismisses the dialog.
            case R.id.ll_root:
                dismissDialog();
                break;
            case R.id.tv_phone:
            case R.id.tv_affirm:
                // The number is read from the view at tap time, so it is whichever value, argument
                // or entity, was written last.
                requestCall(EditTextUtils.getText(mTvPhone));
                break;
        }
    }

    @Override
    protected void onPermissionGranted(PermissionType permission) {
        super.onPermissionGranted(permission);
        // Dismisses only for a CALL_PHONE grant, and only when the displayed phone is non-empty.
        if (permission == PermissionType.CALL_PHONE) {
            if (!TextUtils.isEmpty(EditTextUtils.getText(mTvPhone))) {
                dismissDialog();
            }
        }
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        // Returning true lets a touch outside the dialog cancel it.
        return true;
    }
}
