/*
 * Dialog for entering a temporary driver's name, gender and phone. Tapping the gender field opens
 * a selection dialog, and applyGender stores the choice in that field both as text and as an
 * Integer tag. Confirm validates the inputs, builds a TmpDriverParams and hands it to the host
 * that FragmentHostFinder finds implementing DriverSubmitListener. Confirm does not dismiss the
 * dialog, so the host decides when to close it; cancel dismisses it directly.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.vehicleDriver;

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
import www.lvchehui.com.carteam.entity.item.GenderItem;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.request.TmpDriverParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;

/**
 * 添加司机DialogFragment。
 */
public class DriverAddDialogFragment extends BaseDialogFragment {
    @BindView(R.id.et_driver_name)
    EditText mEdtDriver;
    @BindView(R.id.et_driver_phone)
    EditText mEdtDriverPhone;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    public static final String TAG = DriverAddDialogFragment.class.getSimpleName();

    /**
     * Implemented by the host that receives the filled-in parameters. It is looked up at submit
     * time rather than stored.
     */
    public interface DriverSubmitListener {
        void onSubmit(TmpDriverParams params);
    }

    /**
     * Returns the gender id that applyGender stored as the tag, or null when nothing has been
     * picked or the tag is not an Integer.
     */
    private Integer getSexCode() {
        if (mTvSex.getTag() instanceof Integer) {
            return (Integer) mTvSex.getTag();
        }
        return null;
    }

    private TmpDriverParams buildParams() {
        TmpDriverParams params = new TmpDriverParams();
        params.setTrue_name(mEdtDriver.getText().toString());
        // setSex is skipped when there is no Integer tag, so in that case only name and phone are
        // set on the request.
        if (getSexCode() != null) {
            params.setSex(String.valueOf(getSexCode()));
        }
        params.setPhone(mEdtDriverPhone.getText().toString());
        return params;
    }

    /**
     * Checks run in the order name, gender, phone present, phone format, and the first one that
     * fails shows its toast and returns false. Gender is judged by the text field, not the tag.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(mEdtDriver.getText())) {
            showToast(R.string.toast_input_driver_name_2);
            return false;
        }
        if (TextUtils.isEmpty(mTvSex.getText())) {
            showToast(R.string.toast_select_gender);
            return false;
        }
        if (TextUtils.isEmpty(mEdtDriverPhone.getText())) {
            showToast(R.string.toast_input_driver_phone_2);
            return false;
        }
        // An empty phone never reaches this format check, because the emptiness test above returns
        // first.
        if (!EditTextUtils.isPhoneNumber(mEdtDriverPhone.getText().toString())) {
            showToast(R.string.toast_driver_phone_invalid);
            return false;
        }
        return true;
    }

    private void pickGender() {
        DialogHelper.selectGender(getContext(), new DialogHelper.OnItemSelectedListener<GenderItem>() {
            @Override
            public void onSelected(int position, GenderItem item) {
                applyGender(item);
            }
        });
    }

    private void submit() {
        if (!validateInput()) {
            return;
        }

        TmpDriverParams params = buildParams();

        // If no host implements the listener, the valid input is dropped and the dialog stays
        // open.
        DriverSubmitListener listener = FragmentHostFinder.findHost(DriverAddDialogFragment.this, DriverSubmitListener.class);
        if (listener != null) {
            listener.onSubmit(params);
        }
    }

    public static DriverAddDialogFragment newInstance() {
        Bundle args = new Bundle();

        DriverAddDialogFragment fragment = new DriverAddDialogFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_add_dialog;
    }

    /**
     * One handler serves all three clickable views and dispatches on view id. Any other id does
     * nothing.
     */
    @OnClick({R.id.tv_sex, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.tv_sex:
                pickGender();
                break;
            case R.id.btn_confirm:
                submit();
                break;
        }
    }

    /**
     * A null choice clears both tag and text, which makes validateInput reject the gender again.
     */
    private void applyGender(GenderItem gender) {
        if (gender == null) {
            mTvSex.setTag(null);
            mTvSex.setText(null);
        } else {
            mTvSex.setTag(gender.getDisplayID());
            mTvSex.setText(gender.getDisplayName());
        }
    }
}
