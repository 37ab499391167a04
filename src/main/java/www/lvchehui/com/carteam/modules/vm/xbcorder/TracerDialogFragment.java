/*
 * Dialog that shows the order tracer's avatar, title, note, name and phone, and lets the user call
 * that phone. newInstance stores a serializable CustomerServiceItemEntity. initEventAndData reads
 * it, together with avatar_url, name and phone strings, from the arguments. onViewCreated first
 * writes those strings into the views, then bindEntity lays the entity's non-empty values over
 * them. Tapping the phone or the confirm text calls the number shown, and the confirm and ll_root
 * taps close the dialog.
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
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.ImageUtils;

/**
 * <p>订单跟踪人弹框</p>
 */

public class TracerDialogFragment extends BaseDialogFragment {
    public static final String TAG = TracerDialogFragment.class.getSimpleName();

    private static final String ARG_CUSTOMER_SERVICE_ENTITY = "ARG_CUSTOMER_SERVICE_ENTITY";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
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
     * Null when the arguments hold no entity; onViewCreated then skips bindEntity.
     */
    private CustomerServiceItemEntity customerServiceEntity;

    // 头像url
    private String avatarUrl;
    private String name;
    private String phone;

    /**
     * Puts only the entity into the arguments, under ARG_CUSTOMER_SERVICE_ENTITY.
     */
    public static TracerDialogFragment newInstance(CustomerServiceItemEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CUSTOMER_SERVICE_ENTITY, entity);
        TracerDialogFragment fragment = new TracerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each field is applied only when non-empty, so an empty entity field leaves whatever that
     * view already held from onViewCreated or the layout.
     */
    private void bindEntity(CustomerServiceItemEntity customerServiceEntity) {
        if (!TextUtils.isEmpty(customerServiceEntity.avatar)) {
            ImageUtils.loadImage(mCivAvatar, customerServiceEntity.avatar);
        }

        if (!TextUtils.isEmpty(customerServiceEntity.title)) {
            mTvTitle.setText(customerServiceEntity.title);
        }

        if (!TextUtils.isEmpty(customerServiceEntity.note)) {
            mTvMsg.setText(customerServiceEntity.note);
        }

        if (!TextUtils.isEmpty(customerServiceEntity.true_name)) {
            mTvName.setText(customerServiceEntity.true_name);
        }

        if (!TextUtils.isEmpty(customerServiceEntity.phone)) {
            mTvPhone.setText(customerServiceEntity.phone);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_tracer;
    }

    @Override
    protected double getWidthRatio() {
        return 0.8;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments, all four fields stay null; onViewCreated then passes nulls to the
        // plain setters and skips bindEntity.
        if (getArguments() != null) {
            avatarUrl = getArguments().getString("avatar_url");
            name = getArguments().getString("name");
            phone = getArguments().getString("phone");
            customerServiceEntity = (CustomerServiceItemEntity)
                    getArguments().getSerializable(ARG_CUSTOMER_SERVICE_ENTITY);
        }
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    /**
     * Both call paths read the number back from mTvPhone, so the call uses the displayed text,
     * which may come from the entity rather than from the phone argument.
     */
    @OnClick({R.id.ll_root, R.id.tv_phone, R.id.tv_affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                requestCall(EditTextUtils.getText(mTvPhone));
                break;
            case R.id.tv_affirm:
                // The call request is made before dismissDialog, while the dialog is still
                // showing.
                requestCall(EditTextUtils.getText(mTvPhone));
                dismissDialog();
                break;
            case R.id.ll_root:
                // A tap on ll_root closes the dialog without placing a call.
                dismissDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The plain strings go in first and bindEntity runs after them, so entity values win
        // wherever they are non-empty.
        ImageUtils.loadImage(mCivAvatar, avatarUrl);
        mTvName.setText(name);
        mTvPhone.setText(phone);
        if (customerServiceEntity != null) {
            bindEntity(customerServiceEntity);
        }
    }
}
