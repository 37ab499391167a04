/*
 * Dialog for setting urgent-order terms: how many hours ahead a booking counts as urgent, and the
 * price multiplier applied to it. Starting values come from a profile entity passed in the
 * arguments bundle and are read in initEventAndData. onViewCreated then shows them, defaulting the
 * hours to 3 and hiding the multiplier row when the rate is 0. The hour and multiplier pickers
 * update the same two public fields. The confirm button reports those fields to the listener given
 * through setConfirmListener, sending a rate of 0 when the switch is off.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.TrusteeShipProfileEntity;
import www.lvchehui.com.carteam.tools.PickerDialogs2;
import www.lvchehui.com.carteam.tools.picker.NumberPickerView;
import www.lvchehui.com.carteam.view.dialog.NumberPickerDialog;

public class TrusteeShipUrgentDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_urgent_time)
    TextView mTvUrgentTime;
    @BindView(R.id.tv_urgent_multiple)
    TextView mTvUrgentMultiple;
    @BindView(R.id.sc_urgent_book)
    SwitchCompat mScUrgentBook;
    @BindView(R.id.ll_multiple)
    LinearLayout mLlMultiple;
    @BindView(R.id.tv_hint)
    TextView mTvhint;

    private TrusteeShipProfileEntity profileEntity;
    /**
     * A rate of 0 means no urgent surcharge. Any other value is shown as the multiplier and turns
     * the switch on when the view is created.
     */
    public float urgentRate;
    /**
     * A value of 0 is replaced by 3 in onViewCreated.
     */
    public int advanceBookingHours;

    /**
     * The entity goes into the bundle through putSerializable and is read back under the same key
     * in initEventAndData.
     */
    public static TrusteeShipUrgentDialogFragment newInstance(TrusteeShipProfileEntity trusteeShipProfileEntity) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_TRUSTEESHIP", trusteeShipProfileEntity);
        TrusteeShipUrgentDialogFragment fragment = new TrusteeShipUrgentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This stays null unless set. In that case confirmUrgent skips the callback but still
     * dismisses the dialog.
     */
    public OnUrgentConfirmListener confirmListener;

    public interface OnUrgentConfirmListener {

        void onUrgentConfirm(float rate, int advanceBookingHours);

    }

    private void confirmUrgent() {
        // With the switch on, a rate of 0 means no multiplier was chosen, so the dialog stays open
        // and shows a prompt instead of confirming.
        if (mScUrgentBook.isChecked() && urgentRate == 0) {
            showToast("请选择倍数");
        } else {
            if (confirmListener != null) {
                if (mScUrgentBook.isChecked()) {
                    confirmListener.onUrgentConfirm(urgentRate, advanceBookingHours);
                } else {
                    // With the switch off, the rate sent is 0 even if a multiplier was picked
                    // earlier. The hours are sent in both cases.
                    confirmListener.onUrgentConfirm(0f, advanceBookingHours);

                }
            }
            dismissDialog();
        }
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            profileEntity = (TrusteeShipProfileEntity) getArguments().getSerializable("KEY_TRUSTEESHIP");
            // If either field of the entity is 0, the defaults in onViewCreated take over for it.
            if (profileEntity != null) {
                advanceBookingHours = profileEntity.advance_booking_time;
                urgentRate = profileEntity.urgent_rate;
            }
        }
    }

    /**
     * A tap on sc_urgent_book also reaches this method but matches no case; the switch's effect on
     * the dialog comes only from the checked-change listener set in onViewCreated.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_submit, R.id.ll_urgent_time, R.id.ll_urgent_multiple, R.id.sc_urgent_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismissDialog();
                break;
            // confirm button
            case R.id.btn_submit:
                confirmUrgent();
                break;
            // advance booking time row
            case R.id.ll_urgent_time:
                // The picker offers 3 to 12 hours, starting at the current value. For example,
                // picking 5 shows 5小时 and sets the hint to name 2~5 hours as the urgent window.
                PickerDialogs2.showHourPicker(getActivity(), 3, 12, advanceBookingHours, new NumberPickerDialog.OnNumberSelectedListener() {
                    @Override
                    public void onNumberSelected(int which, Number number) {
                        advanceBookingHours = number.intValue();
                        mTvUrgentTime.setText(advanceBookingHours + "小时");
                        mTvhint.setText("2小时内不接受预订，2~" + advanceBookingHours + "小时为急单时间 ");

                    }
                });
                break;
            // urgent rate row
            case R.id.ll_urgent_multiple:
                // The multiplier range is 1 to 2. Confirming a value also turns the switch on, and
                // the switch's checked listener then makes the multiplier row visible.
                PickerDialogs2.showMultiplierPicker(getActivity(), 1f, 2f, urgentRate, new NumberPickerView.NumberSelectListener() {
                    @Override
                    public void onNumberConfirmed(int pos, Number number) {
                        mScUrgentBook.setChecked(true);
                        urgentRate = number.floatValue();
                        mTvUrgentMultiple.setText(urgentRate + "倍");
                    }
                });
                break;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hours of 0 fall back to 3, the hour picker's lower bound. The fallback is written to the
        // field, so confirm reports 3 as well.
        if (advanceBookingHours == 0) {
            advanceBookingHours = 3;
            mTvUrgentTime.setText("3小时");
            mTvhint.setText("2小时内不接受预订，2~3小时为急单时间 ");
        } else {
            mTvUrgentTime.setText(advanceBookingHours + "小时");
            mTvhint.setText("2小时内不接受预订，2~" + advanceBookingHours + "小时为急单时间 ");
        }
        if (urgentRate == 0f) {
            mScUrgentBook.setChecked(false);
            mLlMultiple.setVisibility(View.GONE);
        } else {
            mTvUrgentMultiple.setText(urgentRate + "倍");
            mScUrgentBook.setChecked(true);
            mLlMultiple.setVisibility(View.VISIBLE);
        }

        // The listener is attached after the initial setChecked calls, so it does not redo the
        // visibility set explicitly above. Later toggles, including the one made by the multiplier
        // picker, show or hide the row.
        mScUrgentBook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLlMultiple.setVisibility(View.VISIBLE);
                } else {
                    mLlMultiple.setVisibility(View.GONE);

                }
            }
        });

    }


    public void setConfirmListener(OnUrgentConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_trustee_ship_urgent;
    }

    @Override
    protected double getWidthRatio() {
        // The base dialog uses this ratio to size its width.
        return .85;
    }
}
