/*
 * Shows a form for adding a driver and hands the result to the host fragment or activity that
 * implements DriverAddListener. The form takes a name and a phone, plus a gender for an inner
 * driver or an optional vehicle-condition star rating for an outer driver. onViewCreated sets the
 * start state: inner driver checked, gender panel visible, stars at 1 and rating switch off. It
 * also registers the listeners that swap panels and track the rating. On confirm, submit validates
 * the input, builds the params that match the checked driver type, passes them to the host and
 * only then dismisses the dialog.
 */
package www.lvchehui.com.carteam.modules.vm.driver;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.item.DriverType;
import www.lvchehui.com.carteam.entity.item.GenderType;
import www.lvchehui.com.carteam.entity.item.VehicleDriverRateType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.request.vm.InnerDriverParams;
import www.lvchehui.com.carteam.request.vm.OuterDriverParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.view.RatingBarView;

public class VmDriverAddDialogFragment extends BaseDialogFragment {
    public static final String TAG = VmDriverAddDialogFragment.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_select_driver_type)
    LinearLayout mLlSelectDriverType;
    @BindView(R.id.rb_inner_driver)
    RadioButton mRbInnerDriver;
    @BindView(R.id.rb_outer_driver)
    RadioButton mRbOuterDriver;
    @BindView(R.id.rg_driver_types)
    RadioGroup mRgDriverTypes;
    @BindView(R.id.et_driver_name)
    EditText mEtDriverName;
    @BindView(R.id.et_driver_phone)
    EditText mEtDriverPhone;
    @BindView(R.id.rb_male)
    RadioButton mRbMale;
    @BindView(R.id.rb_female)
    RadioButton mRbFemale;
    @BindView(R.id.rg_genders)
    RadioGroup mRgGenders;
    @BindView(R.id.ll_driver_gender)
    LinearLayout mLlDriverGender;
    @BindView(R.id.rbv_vehicle_condition)
    RatingBarView mRbvVehicleCondition;
    @BindView(R.id.tv_vehicle_condition)
    TextView mTvVehicleCondition;
    @BindView(R.id.switch_vehicle_condition_rating)
    SwitchCompat mSwitchVehicleConditionRating;
    @BindView(R.id.ll_vehicle_condition)
    LinearLayout mLlVehicleCondition;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm_submit)
    Button mBtnConfirmSubmit;
    @BindView(R.id.tv_vehicle_hit)
    TextView mTvVehicleHit;

    /**
     * Star count sent for an outer driver when the rating switch is on. It starts at 1 to match
     * setStar(1) in onViewCreated, so turning the switch on without tapping the bar submits 1.
     * Only the rating listener changes it.
     */
    private int vehicleConditionStar = 1;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    /**
     * Both buttons share this handler. Cancel closes without building anything; confirm goes
     * through submit, which leaves the dialog open when validation fails.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_confirm_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.btn_confirm_submit:
                submit();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLlSelectDriverType.setVisibility(View.VISIBLE);
        // Inner is checked before the driver-type listener is registered, so that listener does
        // not fire for it, and showGenderLayout has to be called by hand to match.
        mRbInnerDriver.setChecked(true);
        showGenderLayout();
        // Changing the type only swaps which panel is visible; the name and phone fields are
        // shared and keep their text.
        mRgDriverTypes.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_inner_driver:
                    showGenderLayout();
                    break;
                case R.id.rb_outer_driver:
                    showVehicleConditionLayout();
                    break;
            }
        });

        mRbvVehicleCondition.setStar(1);
        mRbvVehicleCondition.setmClickable(true);
        // Keeps vehicleConditionStar and the description text in step with the bar. The
        // description is set only on a rating change, so before the first tap it shows whatever
        // the layout holds.
        mRbvVehicleCondition.setOnRatingListener((ratingBar, rating) -> {
            vehicleConditionStar = rating;
            mTvVehicleCondition.setText(VehicleDriverRateType.getDesByCode(rating));
        });

        // Set before the listener is attached, so this does not run it; the bar, its description
        // and the hint start with the visibility the layout gives them.
        mSwitchVehicleConditionRating.setChecked(false);
        // On shows the bar and its description and hides the hint; off does the reverse.
        // buildOuterDriverParams reads the switch state again at submit time.
        mSwitchVehicleConditionRating.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mTvVehicleCondition.setVisibility(View.VISIBLE);
                mRbvVehicleCondition.setVisibility(View.VISIBLE);
                mTvVehicleHit.setVisibility(View.GONE);
            } else {
                mTvVehicleCondition.setVisibility(View.GONE);
                mRbvVehicleCondition.setVisibility(View.GONE);
                mTvVehicleHit.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vehicle_driver_add;
    }

    @Override
    protected double getWidthRatio() {
        return 0.9;
    }


    /**
     * Maps the checked radio button to a driver type. UNKNOWN comes back only when neither button
     * is checked, and validateInputs rejects that case.
     */
    private DriverType getDriverType() {
        switch (mRgDriverTypes.getCheckedRadioButtonId()) {
            case R.id.rb_inner_driver:
                return DriverType.DRIVER_INNER;
            case R.id.rb_outer_driver:
                return DriverType.DRIVER_OUTER;
            default:
                return DriverType.UNKNOWN;
        }
    }

    /**
     * Gender is not validated, so an inner driver submitted with no gender chosen carries
     * UNKNOWN's code.
     */
    private GenderType getGenderType() {
        switch (mRgGenders.getCheckedRadioButtonId()) {
            case R.id.rb_male:
                return GenderType.MAN;
            case R.id.rb_female:
                return GenderType.WOMAN;
            default:
                return GenderType.UNKNOWN;
        }
    }

    /**
     * Used only for inner drivers: the name goes into true_name and sex comes from the gender
     * group.
     */
    private InnerDriverParams buildInnerDriverParams() {
        InnerDriverParams driverParams = new InnerDriverParams();
        driverParams.setTrue_name(EditTextUtils.getText(mEtDriverName));
        driverParams.setPhone(EditTextUtils.getText(mEtDriverPhone));
        driverParams.setSex(getGenderType().getType());
        return driverParams;
    }

    /**
     * Outer drivers always carry UNKNOWN's gender code. condition_star is the last rating when the
     * switch is on and 0 when it is off; for example, switch off with 4 stars on the bar still
     * sends 0. The list adapter reads 0 as no rating and hides the stars.
     */
    private OuterDriverParams buildOuterDriverParams() {
        OuterDriverParams driverParams = new OuterDriverParams();
        driverParams.setName(EditTextUtils.getText(mEtDriverName));
        driverParams.setPhone(EditTextUtils.getText(mEtDriverPhone));
        driverParams.setSex(GenderType.UNKNOWN.getType());
        if (mSwitchVehicleConditionRating.isChecked()) {
            driverParams.setCondition_star(vehicleConditionStar);
        } else {
            driverParams.setCondition_star(0);
        }
        return driverParams;
    }

    /**
     * Checks run in order: type, name, empty phone, phone format. The first failure shows its
     * toast and returns, so each attempt shows one message. A name of only spaces passes, since
     * TextUtils.isEmpty tests length alone.
     */
    private boolean validateInputs() {
        if (getDriverType() == DriverType.UNKNOWN) {
            showToast("请选择司机是否全职或外部临时");
            return false;
        }

        if (TextUtils.isEmpty(mEtDriverName.getText())) {
            showToast(R.string.toast_input_driver_name);
            return false;
        }

        if (TextUtils.isEmpty(mEtDriverPhone.getText())) {
            showToast(R.string.toast_input_driver_phone);
            return false;
        }

        if (!EditTextUtils.isPhoneNumber(mEtDriverPhone.getText().toString())) {
            showToast(R.string.toast_input_right_phone);
            return false;
        }

        return true;
    }

    /**
     * The arguments bundle is empty; the dialog takes no input from its caller.
     */
    public static VmDriverAddDialogFragment newInstance() {
        Bundle args = new Bundle();
        VmDriverAddDialogFragment fragment = new VmDriverAddDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showGenderLayout() {
        mLlDriverGender.setVisibility(View.VISIBLE);
        mLlVehicleCondition.setVisibility(View.GONE);
    }

    private void showVehicleConditionLayout() {
        mLlDriverGender.setVisibility(View.GONE);
        mLlVehicleCondition.setVisibility(View.VISIBLE);
    }

    /**
     * Validation runs before the host is used, so its toasts appear even when no host is found.
     * With no DriverAddListener host nothing is sent and the dialog stays open. The dialog is
     * dismissed only after the matching add call.
     */
    private void submit() {
        DriverAddListener driverAddListener = FragmentHostFinder.findHost(this, DriverAddListener.class);
        if (validateInputs() && driverAddListener != null) {
            if (getDriverType() == DriverType.DRIVER_INNER) {
                driverAddListener.addInnerDriver(buildInnerDriverParams());
                dismissDialog();
            } else if (getDriverType() == DriverType.DRIVER_OUTER) {
                driverAddListener.addOuterDriver(buildOuterDriverParams());
                dismissDialog();
            }
        }
    }
}
