/*
 * A fee-change form: the user raises or lowers the overall outer quote and each quoted vehicle's
 * fare settlement by an amount typed into an InputDialog, and sees the resulting totals. Its views
 * must be bound before setFeeChangeData is called, which stores the base quote and inflates one
 * row per quotation entity into mLlQuotedVehicles, tagging each row with its entity. Rows are
 * later found again by their child index and read back through that tag. On submit, the overall
 * result, per-row parameters, remark, change type and an amount-entered flag go to whichever host
 * implements VehicleFeeQuoteListener.
 */
package www.lvchehui.com.carteam.modules.feechange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.entity.item.EditType;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteXbcEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip.VehicleFeeQuoteListener;
import www.lvchehui.com.carteam.request.vm.QuotedVehicleFeeParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.InputDialog;

/**
 * Use the {@link VmNormalFeeChangeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VmNormalFeeChangeFragment extends BaseFragment {

    /**
     * Tag for the debug logs written when a vehicle row or its entity cannot be found.
     */
    private static final String TAG = VmNormalFeeChangeFragment.class.getSimpleName();

    @BindView(R.id.rg_fee_change_types)
    RadioGroup mRgFeeChangeTypes;
    @BindView(R.id.rb_increase)
    RadioButton mRbIncrease;
    @BindView(R.id.rb_reduce)
    RadioButton mRbReduce;
    @BindView(R.id.tv_fee_change_hint)
    TextView mTvFeeChangeHint;
    @BindView(R.id.tv_money_range)
    TextView mTvMoneyRange;
    @BindView(R.id.tv_current_outer_quote)
    TextView mTvCurrentOuterQuote;
    @BindView(R.id.tv_after_outer_quote)
    TextView mTvAfterOuterQuote;
    @BindView(R.id.ll_quoted_vehicles)
    LinearLayout mLlQuotedVehicles;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.change_outer_quote)
    TextView mChangeOuterQuote;
    @BindView(R.id.tv_fare_settlement)
    TextView mTvFareSettlement;
    @BindView(R.id.ll_reason)
    LinearLayout mLlReason;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.ll_fee_change_all)
    LinearLayout ll_fee_change_all;

    /**
     * Base overall quote parsed in setOuterQuote; it is the cap for a reduction and the starting
     * point of getAfterOuterQuote.
     */
    private double outerQuote;

    public VmNormalFeeChangeFragment() {
        // Required empty public constructor
    }

    /**
     * Increase is checked before the listener is attached, so the initial selection does not fire
     * the listener or clear anything.
     */
    private void initListeners() {
        mTvFeeChangeHint.setText(R.string.money_range_increase_hint);
        mRbIncrease.setChecked(true);

        // Switching direction clears the entered amount and result through setMoneyRange(0), so an
        // old amount is never applied in the other direction.
        mRgFeeChangeTypes.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_increase:
                    mTvFeeChangeHint.setText(R.string.money_range_increase_hint);
                    setMoneyRange(0);
                    break;
                case R.id.rb_reduce:
                    mTvFeeChangeHint.setText(R.string.money_range_decrease_hint);
                    setMoneyRange(0);
                    break;
            }
        });

        mTvMoneyRange.setOnClickListener(view -> showMoneyRangeDialog());
    }

    /**
     * The direction and current amount are read when the dialog opens, and the cap is the quote at
     * that moment; e.g. with a quote of 300, reducing by 350 shows a toast and keeps the old
     * amount, while 300 is accepted and gives 0.
     */
    private void showMoneyRangeDialog() {
        EditType editType = mRbIncrease.isChecked() ? EditType.INCREASE_FEE : EditType.REDUCE_FEE;

        double currentMoneyRange = getMoneyValue(mTvMoneyRange);
        double currentOuterQuote = outerQuote;

        InputDialog dialog = new InputDialog(Objects.requireNonNull(getContext()));
        dialog.create();
        dialog.setEditType(editType);
        dialog.setValue(currentMoneyRange);
        dialog.setCancelButton(view -> {
        });
        // Only a reduction is checked against the quote; an increase has no upper limit here.
        dialog.setConfirmButton((confirmEditType, value) -> {
            if (editType == EditType.REDUCE_FEE) {
                if (NumberUtils.parseDoubleOrDefault(value) > currentOuterQuote) {
                    showToast("减少费用不能超过当前对外报价");
                } else {
                    setMoneyRange(NumberUtils.parseDoubleOrDefault(value));
                }
            } else {
                setMoneyRange(NumberUtils.parseDoubleOrDefault(value));
            }
        });
        dialog.show();
    }

    /**
     * The argument bundle is empty; all data arrives later through setFeeChangeData.
     */
    public static VmNormalFeeChangeFragment newInstance() {
        Bundle args = new Bundle();
        VmNormalFeeChangeFragment fragment = new VmNormalFeeChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_fee_apply_normal;
    }

    /**
     * Parses the given string once so later arithmetic works on the stored double rather than on
     * the view text.
     */
    private void setOuterQuote(String outerQuote) {
        this.outerQuote = NumberUtils.parseDoubleOrDefault(outerQuote);
        mTvCurrentOuterQuote.setText(NumberUtils.formatYuan(this.outerQuote));
    }

    /**
     * Zero means clear: both the amount and the result view are emptied, so entering 0 in the
     * dialog behaves like clearing.
     */
    public void setMoneyRange(double moneyRange) {

        if (moneyRange == 0) {

            mTvMoneyRange.setText(null);
            mTvAfterOuterQuote.setText(null);

        } else {

            // The amount must be written before getAfterOuterQuote runs, because that method reads
            // it back from this view rather than from the argument.
            setMoneyText(mTvMoneyRange, moneyRange);

            double afterOuterQuote = getAfterOuterQuote();

            mTvAfterOuterQuote.setText(NumberUtils.formatYuan(afterOuterQuote));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnSubmit.setText(R.string.fee_change_confirm);
        mBtnSubmit.setOnClickListener(v -> submit());
        initListeners();
    }

    /**
     * 获取联动后的对外报价
     */
    private double getAfterOuterQuote() {
        // The amount comes from the view text, so it is the rounded value written by setMoneyText;
        // e.g. quote 500, amount 120 with reduce checked gives 380.
        double currentOuterQuote = this.outerQuote;
        double currentMoneyRange = getMoneyValue(mTvMoneyRange);
        double afterOuterQuote = mRbIncrease.isChecked() ?
                currentOuterQuote + currentMoneyRange :
                currentOuterQuote - currentMoneyRange;
        return afterOuterQuote;
    }

    /**
     * Builds one parameter object per vehicle row, in the order the rows sit in the container.
     */
    public List<QuotedVehicleFeeParams> buildQuotedVehicleFees() {

        List<QuotedVehicleFeeParams> quotedVehicleFeeParams = new ArrayList<>();

        // With no rows, an empty list is returned rather than null.
        if (mLlQuotedVehicles.getChildCount() == 0) return quotedVehicleFeeParams;

        for (int i = 0; i < mLlQuotedVehicles.getChildCount(); i++) {
            LinearLayout llInflateQuotedVehicle = (LinearLayout) mLlQuotedVehicles.getChildAt(i);

            // Rows without an entity tag yield null and are left out, so the list can be shorter
            // than the child count.
            if (buildVehicleParams(llInflateQuotedVehicle) != null) {
                quotedVehicleFeeParams.add(buildVehicleParams(llInflateQuotedVehicle));
            }
        }

        return quotedVehicleFeeParams;
    }

    /**
     * If no host implements VehicleFeeQuoteListener, nothing is sent and no message is shown.
     */
    private void submit() {
        VehicleFeeQuoteListener listener = FragmentHostFinder.findHost(this, VehicleFeeQuoteListener.class);

        if (listener != null) {
            // The type code is 1 when increase is checked and 2 otherwise. The flag is true only
            // when the amount view holds text, so a cleared amount is reported as not entered.
            listener.onVehicleFeeQuote(getAfterOuterQuote(), buildQuotedVehicleFees(), mEtRemark.getText().toString(), /*moneyRangeType*/mRbIncrease.isChecked() ? 1 : 2, !TextUtils.isEmpty(mTvMoneyRange.getText().toString()), 0.0);
        }
    }

    /**
     * Looks the row up again by index; an out-of-range index only logs, leaving the views
     * unchanged.
     */
    private void resetMoneyRange(int currentVehicleIndex) {
        LinearLayout llInflateQuotedVehicle = getVehicleLayout(mLlQuotedVehicles, currentVehicleIndex);

        if (llInflateQuotedVehicle != null) {
            TextView tvQuotedMoneyRange = llInflateQuotedVehicle.findViewById(R.id.tv_money_range);
            TextView tvQuotedAfterOuterQuote = llInflateQuotedVehicle.findViewById(R.id.tv_quoted_after_outer_quote);

            tvQuotedMoneyRange.setText(null);
            tvQuotedAfterOuterQuote.setText(null);

        } else {
            LogUtils.logDebug(TAG, "resetMoneyRange: 查找 llInflateQuotedVehicle 失败");
        }
    }

    /**
     * Call once after the view exists: each call appends another set of rows without removing
     * earlier ones.
     */
    public void setFeeChangeData(String cardQuoted, VmOrderItemDemandEntity entity) {

        setOuterQuote(cardQuoted);

        // An empty or missing quotation list leaves the container with no rows.
        if (!CollectionUtils.isEmpty(entity.quotation_list)) {
            for (VmOrderItemDemandQuoteEntity vmOrderItemDemandQuoteEntity : entity.quotation_list) {
                addQuotedVehicleView(mLlQuotedVehicles, vmOrderItemDemandQuoteEntity);
            }
        }
    }

    /**
     * The result is recomputed from the entity's motorcade_money and the row's displayed, rounded
     * amount, not from the row's result view. Any state other than increase checked counts as a
     * reduction (type 2).
     */
    private QuotedVehicleFeeParams buildVehicleParams(LinearLayout llInflateQuotedVehicle) {

        RadioButton rbIncrease = llInflateQuotedVehicle.findViewById(R.id.rb_increase);
        RadioButton rbReduce = llInflateQuotedVehicle.findViewById(R.id.rb_reduce);
        TextView tvQuotedMoneyRange = llInflateQuotedVehicle.findViewById(R.id.tv_money_range);
        double currentMoneyRange = getMoneyValue(tvQuotedMoneyRange);

        VmOrderItemDemandQuoteEntity entity = getVehicleEntity(llInflateQuotedVehicle);

        if (entity != null) {

            double afterOuterQuote;
            // Example: motorcade_money "800" and a reduction of 50 give a submitted motorcade
            // money of 750.
            double currentOuterQuote = NumberUtils.parseDoubleOrDefault(entity.motorcade_money);

            if (rbIncrease.isChecked()) {
                afterOuterQuote = currentOuterQuote + currentMoneyRange;
            } else {
                afterOuterQuote = currentOuterQuote - currentMoneyRange;
            }

            QuotedVehicleFeeParams params = new QuotedVehicleFeeParams();
            params.setGid(entity.gid);
            params.setQuote_car_type(entity.quote_car_type);
            params.setType(rbIncrease.isChecked() ? 1 : 2);
            params.setMotorcade_money(afterOuterQuote);

            return params;

        } else {
            LogUtils.logDebug(TAG, "getParams: 获取 entity 失败");
            return null;
        }
    }

    /**
     * Wires the row's direction switch and amount dialog, then appends it to parentContainer,
     * which must be the same container that getVehicleLayout searches.
     */
    private void addQuotedVehicleView(LinearLayout parentContainer, VmOrderItemDemandQuoteEntity entity) {
        View quotedView = LayoutInflater.from(getActivity()).inflate(R.layout.fee_change_quoted_vehicle
                , parentContainer, false);
        LinearLayout llInflateQuotedVehicle = quotedView.findViewById(R.id.ll_inflate_quoted_vehicle);
        TextView tvVehicleType = llInflateQuotedVehicle.findViewById(R.id.tv_vehicle_type);
        TextView tvVehicles = llInflateQuotedVehicle.findViewById(R.id.tv_vehicles);
        RadioGroup rgIncreaseAndReduce = llInflateQuotedVehicle.findViewById(R.id.rg_fee_change_types);
        RadioButton rbIncrease = llInflateQuotedVehicle.findViewById(R.id.rb_increase);
        RadioButton rbReduce = llInflateQuotedVehicle.findViewById(R.id.rb_reduce);
        TextView tvDesHint = llInflateQuotedVehicle.findViewById(R.id.tv_fee_change_hint);
        TextView tvMoneyRange = llInflateQuotedVehicle.findViewById(R.id.tv_money_range);
        TextView tvCurrentFareSettlement = llInflateQuotedVehicle.findViewById(R.id.tv_current_fare_settlement);

        tvDesHint.setText(R.string.money_range_increase_hint);

        // The row index is taken from the container when the event fires rather than captured at
        // inflation, so it follows the row's current position.
        rgIncreaseAndReduce.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_increase:
                    tvDesHint.setText(R.string.money_range_increase_hint);
                    resetMoneyRange(parentContainer.indexOfChild(llInflateQuotedVehicle));
                    break;
                case R.id.rb_reduce:
                    tvDesHint.setText(R.string.money_range_decrease_hint);
                    resetMoneyRange(parentContainer.indexOfChild(llInflateQuotedVehicle));
                    break;
            }
        });

        // A null entity still adds a row, but with no tag, no vehicle text and no amount click
        // handler, so buildVehicleParams later skips it.
        if (entity != null) {

            VehicleType vehicleType = VehicleType.getTypeByCode(entity.quote_car_type);

            tvVehicleType.setText(vehicleType.getDes());
            tvVehicleType.setBackground(getResources().getDrawable(vehicleType.getSolidBgRes()));

            // Inner and outer types show cars_info; the XBC type shows its own car list only when
            // one exists; any other type leaves the vehicle text as inflated.
            if (vehicleType == VehicleType.INNER || vehicleType == VehicleType.OUTER) {

                tvVehicles.setText(OrderDisplayHelper.carInfoText(entity.cars_info));

            } else if (vehicleType == VehicleType.XBC) {

                VmOrderItemDemandQuoteXbcEntity xbc = entity.xbc_info;

                if (xbc != null && !CollectionUtils.isEmpty(xbc.cars_info)) {
                    tvVehicles.setText(OrderDisplayHelper.xbcCarsText(entity.xbc_info.cars_info));
                }
            }

            // The direction and current amount are read at click time, and the cap is this
            // vehicle's motorcade_money, not the overall quote.
            tvMoneyRange.setOnClickListener(v -> showVehicleFeeDialog(
                    parentContainer.indexOfChild(llInflateQuotedVehicle),
                    rbIncrease.isChecked() ? EditType.INCREASE_FEE : EditType.REDUCE_FEE,
                    NumberUtils.parseDoubleOrDefault(EditTextUtils.getText(tvMoneyRange)),
                    NumberUtils.parseDoubleOrDefault(entity.motorcade_money)
            ));

            tvCurrentFareSettlement.setText(NumberUtils.formatYuanString(entity.motorcade_money));

            // The entity is stored as the tag so getVehicleEntity can recover it from the row
            // alone.
            llInflateQuotedVehicle.setTag(entity);
        }

        parentContainer.addView(llInflateQuotedVehicle);
    }


    /**
     * Same flow as showMoneyRangeDialog, but a valid value is applied to a single row via
     * applyVehicleFeeChange.
     */
    private void showVehicleFeeDialog(int currentVehicleIndex, EditType editType, double currentMoneyRange, double currentOuterQuote) {
        InputDialog dialog = new InputDialog(Objects.requireNonNull(getContext()));
        dialog.create();
        dialog.setEditType(editType);
        dialog.setValue(currentMoneyRange);
        dialog.setCancelButton(view -> {
        });
        dialog.setConfirmButton((confirmEditType, value) -> {
            // A reduction larger than the vehicle's fare is refused with a toast; equal is allowed
            // and gives 0.
            if (editType == EditType.REDUCE_FEE) {
                if (NumberUtils.parseDoubleOrDefault(value) > currentOuterQuote) {
                    showToast("减少费用不能超过当前费用结算");
                } else {
                    applyVehicleFeeChange(currentVehicleIndex, editType, NumberUtils.parseDoubleOrDefault(value));
                }
            } else {
                applyVehicleFeeChange(currentVehicleIndex, editType, NumberUtils.parseDoubleOrDefault(value));
            }
        });
        dialog.show();
    }

    /**
     * The shown result uses the unrounded amount from the dialog, while buildVehicleParams later
     * recomputes from the rounded text stored here.
     */
    private void applyVehicleFeeChange(int currentVehicleIndex, EditType editType, double currentMoneyRange) {

        LinearLayout llInflateQuotedVehicle = getVehicleLayout(mLlQuotedVehicles, currentVehicleIndex);

        if (llInflateQuotedVehicle != null) {
            TextView tvQuotedMoneyRange = llInflateQuotedVehicle.findViewById(R.id.tv_money_range);
            TextView tvQuotedAfterOuterQuote = llInflateQuotedVehicle.findViewById(R.id.tv_quoted_after_outer_quote);

            VmOrderItemDemandQuoteEntity entity = getVehicleEntity(llInflateQuotedVehicle);

            if (entity != null) {
                double afterOuterQuote;
                double outerQuote = NumberUtils.parseDoubleOrDefault(entity.motorcade_money);
                // Example: motorcade_money 600, increase by 40.5, result 640.5.
                if (editType == EditType.INCREASE_FEE) {
                    afterOuterQuote = outerQuote + currentMoneyRange;
                } else {
                    afterOuterQuote = outerQuote - currentMoneyRange;
                }
                setMoneyText(tvQuotedMoneyRange, currentMoneyRange);

                tvQuotedAfterOuterQuote.setText(NumberUtils.formatYuan(afterOuterQuote));
            } else {
                LogUtils.logDebug(TAG, "onMoneyRangeSet: 获取 entity 失败");
            }

        } else {
            LogUtils.logDebug(TAG, "onMoneyRangeSet: 查找 llInflateQuotedVehicle 失败");
        }
    }

    private LinearLayout getVehicleLayout(LinearLayout container, int currentVehicleIndex) {
        // A missing row, including the -1 that indexOfChild gives for a detached view, returns
        // null instead of throwing.
        if (container.getChildCount() == 0) {
            return null;
        } else if (currentVehicleIndex < 0 || currentVehicleIndex > container.getChildCount() - 1) {
            return null;
        } else {
            return (LinearLayout) container.getChildAt(currentVehicleIndex);
        }
    }

    /**
     * Returns null for an untagged row or a tag of any other type.
     */
    private VmOrderItemDemandQuoteEntity getVehicleEntity(LinearLayout llInflateQuotedVehicle) {
        if (llInflateQuotedVehicle.getTag() instanceof VmOrderItemDemandQuoteEntity) {
            return (VmOrderItemDemandQuoteEntity) llInflateQuotedVehicle.getTag();
        } else {
            return null;
        }
    }

    /**
     * The value is rounded with NumberUtils.roundToTwo and written with String.valueOf, so the
     * text always has a decimal point, e.g. 100.0.
     */
    private void setMoneyText(TextView moneyView, double value) {
        double newValue = NumberUtils.roundToTwo(value);
        moneyView.setText(String.valueOf(newValue));
    }

    /**
     * Reverses setMoneyText; the value for empty text is whatever NumberUtils.parseDoubleOrDefault
     * returns by default.
     */
    private double getMoneyValue(TextView moneyView) {
        return NumberUtils.parseDoubleOrDefault(EditTextUtils.getText(moneyView));
    }
}
