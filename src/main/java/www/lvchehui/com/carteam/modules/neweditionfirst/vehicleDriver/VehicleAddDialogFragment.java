/*
 * Dialog for entering a temporary vehicle's plate number, model and seat count. Confirm validates
 * the three fields, builds a TmpVehicleParams and passes it to the host that FragmentHostFinder
 * finds implementing VehicleSubmitListener; cancel dismisses the dialog. Confirm does not dismiss
 * the dialog itself, which leaves that to the host.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.vehicleDriver;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.request.TmpVehicleParams;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

/**
 * 添加车辆DialogFragment。
 */
public class VehicleAddDialogFragment extends BaseDialogFragment {
    @BindView(R.id.et_plate_num)
    EditText mEtPlateNum;
    @BindView(R.id.et_car_model)
    EditText mEtCarModel;
    @BindView(R.id.et_seat_num)
    EditText mEtSeatNum;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    public static final String TAG = VehicleAddDialogFragment.class.getSimpleName();

    /**
     * Implemented by a host to receive the vehicle parameters, and looked up at submit time.
     */
    public interface VehicleSubmitListener {
        void onSubmit(TmpVehicleParams params);
    }

    private TmpVehicleParams buildParams() {
        TmpVehicleParams params = new TmpVehicleParams();
        params.setPlate_number(mEtPlateNum.getText().toString());
        // The seat count is sent as the raw text, with no numeric parsing here.
        params.setSeat_number_just(mEtSeatNum.getText().toString());
        params.setVehicle_model(mEtCarModel.getText().toString());
        return params;
    }

    /**
     * Checks run in the order plate present, plate format, seats present, model present. The first
     * failure shows its toast and returns false.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(mEtPlateNum.getText())) {
            showToast(R.string.toast_input_plate_num);
            return false;
        }
        // Only reached for non-empty text, and OrderDisplayHelper.isPlateNumber decides which
        // formats are accepted.
        if (!OrderDisplayHelper.isPlateNumber(mEtPlateNum.getText().toString())) {
            showToast(R.string.toast_plate_num_invalid);
            return false;
        }
        if (TextUtils.isEmpty(mEtSeatNum.getText())) {
            showToast(R.string.toast_input_seat_num);
            return false;
        }
        if (TextUtils.isEmpty(mEtCarModel.getText())) {
            showToast(R.string.toast_input_car_model);
            return false;
        }
        return true;
    }

    private void submit() {
        if (!validateInput()) {
            return;
        }

        TmpVehicleParams params = buildParams();

        // With no host implementing the listener, the valid input is dropped and the dialog stays
        // open.
        VehicleSubmitListener listener = FragmentHostFinder.findHost(VehicleAddDialogFragment.this, VehicleSubmitListener.class);
        if (listener != null) {
            listener.onSubmit(params);
        }
    }

    public static VehicleAddDialogFragment newInstance() {
        Bundle args = new Bundle();

        VehicleAddDialogFragment fragment = new VehicleAddDialogFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vehicle_add_dialog;
    }

    /**
     * There is no gender field here, so only the two buttons are handled, and any other id does
     * nothing.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                submit();
                break;
        }
    }
}
