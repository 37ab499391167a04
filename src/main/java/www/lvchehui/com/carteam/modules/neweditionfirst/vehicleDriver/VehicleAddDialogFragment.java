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
    @BindView(2131296772)
    EditText mEtPlateNum;
    @BindView(2131296688)
    EditText mEtCarModel;
    @BindView(2131296785)
    EditText mEtSeatNum;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(2131296377)
    Button mBtnConfirm;
    @BindView(2131297434)
    LinearLayout mLlRoot;

    public static final String TAG = VehicleAddDialogFragment.class.getSimpleName();

    public interface VehicleSubmitListener {
        void onSubmit(TmpVehicleParams params);
    }

    /**
     * All three fields are sent as raw text. The seat count is not parsed into a number here.
     */
    private TmpVehicleParams buildParams() {
        TmpVehicleParams params = new TmpVehicleParams();
        params.setPlate_number(mEtPlateNum.getText().toString());
        params.setSeat_number_just(mEtSeatNum.getText().toString());
        params.setVehicle_model(mEtCarModel.getText().toString());
        return params;
    }

    private boolean validateInput() {
        // Checks run in order: plate present, plate format, seat count, model. The plate format is
        // checked only once the plate is non-empty. The first failure shows its message and stops.
        if (TextUtils.isEmpty(mEtPlateNum.getText())) {
            showToast(2131755879);
            return false;
        }
        if (!OrderDisplayHelper.isPlateNumber(mEtPlateNum.getText().toString())) {
            showToast(2131756413);
            return false;
        }
        if (TextUtils.isEmpty(mEtSeatNum.getText())) {
            showToast(2131755886);
            return false;
        }
        if (TextUtils.isEmpty(mEtCarModel.getText())) {
            showToast(2131755826);
            return false;
        }
        return true;
    }

    private void submit() {
        if (!validateInput()) {
            return;
        }

        TmpVehicleParams params = buildParams();

        // If no host implements VehicleSubmitListener, nothing happens and the dialog stays open.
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
        return 2131493189;
    }

    @OnClick({R.id.btn_cancel, 2131296377})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case 2131296377:
                submit();
                break;
        }
    }
}
