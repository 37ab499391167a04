/*
 * Collects a new outer vehicle's plate number, seat count, model, purchase month and an optional
 * condition rating in a dialog. It validates the input and hands an OuterVehicleParams to the host
 * implementing OnVehicleAddListener. The purchase month is kept only as the TimeItem tagged on its
 * TextView; the year-month picker sets it, and it is read back when the params are built. The
 * rating switch decides whether the current star value or 0 is sent. Clicks on the buy-time text,
 * cancel and confirm all go through onViewClicked.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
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
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.entity.item.VehicleDriverRateType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.request.vm.OuterVehicleParams;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.view.RatingBarView;

public class OuterVehicleAddDialogFragment extends BaseDialogFragment {
    public static final String TAG = OuterVehicleAddDialogFragment.class.getSimpleName();
    @BindView(R.id.et_plate_num)
    EditText mEtPlateNum;
    @BindView(R.id.et_seat_num)
    EditText mEtSeatNum;
    @BindView(R.id.et_car_model)
    EditText mEtCarModel;
    @BindView(R.id.tv_buy_time)
    TextView mTvBuyTime;
    @BindView(R.id.switch_rbv_vehicle)
    SwitchCompat mSwitchRbvVehicle;
    @BindView(R.id.rbv_vehicle)
    RatingBarView mRbvVehicle;
    @BindView(R.id.tv_rbv_vehicle)
    TextView mTvRbvVehicle;
    @BindView(R.id.ll_rbv_vehicle)
    LinearLayout mLlRbvVehicle;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    /**
     * Last star value reported by the rating bar. It starts at 1 to match setStar(1) in
     * onViewCreated, which runs before the rating listener is attached.
     */
    private int vehicleStar = 1;

    public OuterVehicleAddDialogFragment() {
    }

    /**
     * Reads the views at submit time and is called only after checkInput passed, so plate and seat
     * text are non-empty. The model may be an empty string, and buy time is left unset when no
     * month was picked.
     */
    private OuterVehicleParams buildParams() {
        OuterVehicleParams outerVehicleParams = new OuterVehicleParams();
        outerVehicleParams.setPlate_number(mEtPlateNum.getText().toString());
        outerVehicleParams.setSeat_number_just(mEtSeatNum.getText().toString());
        outerVehicleParams.setVehicle_model(mEtCarModel.getText().toString());
        if (getBuyTimeItem() != null) {
            outerVehicleParams.setBuy_time(getBuyTimeItem().getTime());
        }
        // A switched-off rating is sent as 0 whatever the bar last showed: a bar at 4 stars with
        // the switch off sends 0.
        if (mSwitchRbvVehicle.isChecked()) {
            outerVehicleParams.setCondition_star(vehicleStar);
        } else {
            outerVehicleParams.setCondition_star(0);
        }
        return outerVehicleParams;
    }

    /**
     * The view's tag is the only place the chosen month is stored; this returns null until
     * showBuyTime has run once.
     */
    private TimeItem getBuyTimeItem() {
        if (mTvBuyTime.getTag() instanceof TimeItem) {
            return (TimeItem) mTvBuyTime.getTag();
        }
        return null;
    }

    /**
     * Checks run in order (empty plate, plate format, empty seat count), and only the first
     * failure shows a toast. The seat count is checked only for being non-empty.
     */
    private boolean checkInput() {
        if(TextUtils.isEmpty(mEtPlateNum.getText())){
            showToast(R.string.plateNumberIsEmpty);
            return false;
        }
       if(!OrderDisplayHelper.isPlateNumber(mEtPlateNum.getText().toString())){
           showToast(R.string.plateNumberNotFormalStandard );
           return false;
       }
        if(TextUtils.isEmpty(mEtSeatNum.getText())){
            showToast(R.string.seatNumberIsEmpty);
            return false;
        }
        return true;
    }

    private void chooseBuyTime() {
        // The picker's result goes to showBuyTime, which updates both the visible text and the
        // tag.
        PickerDialogs.showYearMonthPicker(getActivity(), item -> showBuyTime(item));
    }

    private void submit() {
        if (!checkInput()) return;
        // If no host implements the listener, nothing is sent and the dialog stays open.
        OnVehicleAddListener onVehicleAddListener = FragmentHostFinder.findHost(OuterVehicleAddDialogFragment.this, OnVehicleAddListener.class);
        if (onVehicleAddListener != null) {
            onVehicleAddListener.onVehicleAdd(buildParams());
            // Dismisses only after the host has received the params.
            dismissDialog();
        }
    }

    public static OuterVehicleAddDialogFragment newInstance() {
        Bundle args = new Bundle();
        OuterVehicleAddDialogFragment fragment = new OuterVehicleAddDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.tv_buy_time, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_time:
                chooseBuyTime();
                break;
            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_outer_motorcade_add_dialog;
    }


    @Override
    protected double getWidthRatio() {
        return 0.9;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Default state: switch on, rating row visible, one star, bar editable. An untouched form
        // therefore submits 1 star.
        mSwitchRbvVehicle.setChecked(true);
        mLlRbvVehicle.setVisibility(View.VISIBLE);
        mRbvVehicle.setStar(1);
        mRbvVehicle.setmClickable(true);
        // Each tap updates both the value sent on submit and the label describing that rating.
        mRbvVehicle.setOnRatingListener((sender, rating) -> {
            vehicleStar = rating;
            mTvRbvVehicle.setText(VehicleDriverRateType.getDesByCode(rating));
        });
        // Toggling only hides or shows the row and leaves vehicleStar alone, so switching back on
        // sends the earlier rating again.
        mSwitchRbvVehicle.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                mLlRbvVehicle.setVisibility(View.VISIBLE);
            } else {
                mLlRbvVehicle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Saving the TimeItem as the tag is what lets getBuyTimeItem recover the full time value, not
     * just its display text.
     */
    private void showBuyTime(TimeItem item) {
        mTvBuyTime.setText(item.getDisplay());
        mTvBuyTime.setTag(item);
    }
}
