/*
 * Lets the user raise or lower a vehicle fee by an amount entered in a dialog, shows the
 * commission and the resulting settlement, and hands the result to a host listener.
 * showQuoteDetail must run before the dialog is used, because it sets the commission rate and the
 * fare that the dialog's limit check and totals read. The dialog callback stores the rounded
 * change amount and the adjusted total in fields. submitFeeChange passes those fields to the host,
 * together with the remark, the direction and per-vehicle parameters built from the child rows of
 * mLlQuotedVehicles. Switching the direction radio clears the displayed amount.
 */
package www.lvchehui.com.carteam.modules.feechange;

import android.os.Bundle;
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
import www.lvchehui.com.carteam.entity.QuoteDetailRealTimeEntity;
import www.lvchehui.com.carteam.entity.item.EditType;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip.VehicleFeeQuoteListener;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip.VmFeeChangeFragment;
import www.lvchehui.com.carteam.request.vm.QuotedVehicleFeeParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.view.InputDialog;

public class VmXbcFeeChangeFragment extends BaseFragment {
    private static final String TAG = VmFeeChangeFragment.class.getSimpleName();

    //费用调整方式
    @BindView(R.id.rg_fee_change_types)
    RadioGroup mRgFeeChangeTypes;
    //费用加
    @BindView(R.id.rb_increase)
    RadioButton mRbIncrease;
    //费用减
    @BindView(R.id.rb_reduce)
    RadioButton mRbReduce;
    //文字提示
    @BindView(R.id.tv_fee_change_hint)
    TextView mTvFeeChangeHint;
    //金额(有选择范围)
    @BindView(R.id.tv_money_range)
    TextView mTvMoneyRange;
    //当前外部报价
    @BindView(R.id.tv_current_outer_quote)
    TextView mTvCurrentOuterQuote;
    //计算出来的调整后的价格
    @BindView(R.id.tv_after_outer_quote)
    TextView mTvAfterOuterQuote;
    //车队报价列表
    @BindView(R.id.ll_quoted_vehicles)
    LinearLayout mLlQuotedVehicles;
    //修改原因
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    //提交
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    //平台抽取费
    @BindView(R.id.tv_platform_commssion)
    TextView mPlatformCommssion;
    //外部报价
    @BindView(R.id.tv_external_quotation)
    TextView mExternalQuotation;
    //修改后外部报价
    @BindView(R.id.tv_change_outer_quote)
    TextView mChangeOuterQuote;
    //修改原因
    @BindView(R.id.ll_reason)
    LinearLayout mLlReason;
    @BindView(R.id.ll_fare_settlement)
    LinearLayout ll_fare_settlement;
    @BindView(R.id.ll_dispatch_fare)
    LinearLayout ll_dispatch_fare;
    @BindView(R.id.tv_diapatch_fare)
    TextView tv_diapatch_fare;
    @BindView(R.id.ll_fee_change_all)
    LinearLayout ll_fee_change_all;
    @BindView(R.id.ll_commision)
    LinearLayout mLlCommision;

    private double baseOuterQuote;  //基础外部报价
    /**
     * Set from the fleet quote in showQuoteDetail; it caps reductions in the dialog and is the
     * base that the adjusted total starts from.
     */
    private double dispatchFare;    //应结算的车费
    /**
     * Read back from the displayed total after a confirmed non-zero entry, set to zero on a zero
     * entry, and sent as the first value on submit.
     */
    private double afterOuterQuote; //调整后的外部报价
    private double changeAmount;    //变更的金额
    /**
     * Fraction parsed from entity.brokerage_rate; the change amount is multiplied by it to give
     * the commission, e.g. 0.1 on 100 gives 10.
     */
    private float brokerageRate;    //佣金比

    /**
     * The arguments bundle is empty; all data arrives later through showQuoteDetail.
     */
    public static VmXbcFeeChangeFragment newInstance() {

        Bundle args = new Bundle();

        VmXbcFeeChangeFragment fragment = new VmXbcFeeChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vm_fragment_xbc_fee_change;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnSubmit.setText(R.string.quote_fee_change);
        mBtnSubmit.setOnClickListener(v ->
                submitFeeChange());
        setupListeners();
    }

    /**
     * Increase is checked before the change listener is attached, so the default selection does
     * not trigger the clearing done in the listener.
     */
    private void setupListeners() {
        //提示默认文字
        mTvFeeChangeHint.setText(R.string.fee_change_hint);
        //默认为调入
        mRbIncrease.setChecked(true);
        //调整方式选择监听
        mRgFeeChangeTypes.setOnCheckedChangeListener((group, checkedId) -> {
            // Each switch clears the entered amount and its derived figures through
            // applyChangeAmount(0); the commission row stays visible only for an increase.
            switch (checkedId) {
                case R.id.rb_increase:
                    mTvFeeChangeHint.setText(R.string.fee_change_hint);
                    mLlCommision.setVisibility(View.VISIBLE);
                    mExternalQuotation.setText("收取佣金：");
                    applyChangeAmount(0);
                    break;
                case R.id.rb_reduce:
                    mTvFeeChangeHint.setText(R.string.fee_change_hint_reduce);
                    mLlCommision.setVisibility(View.GONE);
                    applyChangeAmount(0);
                    break;
            }
        });
        mTvMoneyRange.setOnClickListener(v -> showFeeInputDialog());
    }

    private void showFeeInputDialog() {
        // The dialog type follows the current direction, and the amount already shown is
        // prefilled.
        EditType editType = mRbIncrease.isChecked() ? EditType.INCREASE_FEE : EditType.REDUCE_FEE;
        double oldValue = getMoneyFromView(mTvMoneyRange);

        InputDialog inputDialog = new InputDialog(Objects.requireNonNull(getContext()));
        inputDialog.create();
        inputDialog.setEditType(editType);
        inputDialog.setValue(oldValue);
        inputDialog.setCancelButton(view -> {
        });
        // For a reduction, the amount plus its commission must not exceed dispatchFare. With a
        // fare of 500 and a rate of 0.1, entering 460 gives 506 and is rejected with a toast that
        // leaves every field unchanged, while 450 gives 495 and passes. Increases have no limit
        // here.
        inputDialog.setConfirmButton((type, value) -> {

            /** 加收取佣金   类型为减少费用，
             *                              加收取佣金的和不能大于当前车队应收账款*/
            if (editType == EditType.REDUCE_FEE && (NumberUtils.parseDoubleOrDefault(value) * brokerageRate + NumberUtils.parseDoubleOrDefault(value)) > dispatchFare) {
                showToast("减少费用加退还佣金不能超过当前车费结算");
            } else {
                double newValue = NumberUtils.parseDoubleOrDefault(value);
                // Stored rounded to two decimals once the limit check passes.
                changeAmount = NumberUtils.roundToTwo(newValue);
                // A zero or unparsable amount clears the amount, commission and result.
                if (newValue == 0) {
                    mTvMoneyRange.setText(null);
                    mTvAfterOuterQuote.setText(null);
                    mTvCurrentOuterQuote.setText(null);
                    afterOuterQuote = 0;
                } else {
                    mTvMoneyRange.setText(String.valueOf(NumberUtils.roundToTwo(newValue)));
                    mTvCurrentOuterQuote.setText(String.valueOf(NumberUtils.roundToTwo(newValue * brokerageRate)));     //佣金的提示
                    // An increase grows the settlement by the amount minus its commission: fare
                    // 500, amount 100, rate 0.1 gives 500 + 100 - 10 = 590.
                    double addProcedure = dispatchFare + NumberUtils.roundToTwo(newValue) - NumberUtils.roundToTwo(newValue * brokerageRate);   //加收取佣金
                    // A reduction subtracts only the amount, so 500 - 100 = 400, while the
                    // commission field still shows 10.
                    double reduceProcedure = dispatchFare - NumberUtils.roundToTwo(newValue);   //减少费用后的结算
                    mTvAfterOuterQuote.setText(String.valueOf(NumberUtils.roundToTwo(mRbIncrease.isChecked() ? addProcedure : reduceProcedure)));
                    // Parsing the displayed text keeps the stored total equal to the rounded
                    // figure the user sees.
                    afterOuterQuote = NumberUtils.parseDoubleOrDefault(EditTextUtils.getText(mTvAfterOuterQuote));
                }
            }
        });
        inputDialog.show();
    }

    private void submitFeeChange() {
        VehicleFeeQuoteListener listener = FragmentHostFinder.findHost(this, VehicleFeeQuoteListener.class);
        // Nothing is sent when no host implements VehicleFeeQuoteListener.
        if (listener != null) {
            // Direction is encoded as 1 for increase and 2 for reduction, the same codes used by
            // buildVehicleFeeParams; the boolean is true only when a non-zero amount is displayed.
            listener.onVehicleFeeQuote(afterOuterQuote, buildQuotedVehicleFees(),
                    mEtRemark.getText().toString(), mRbIncrease.isChecked() ? 1 : 2, getMoneyFromView(mTvMoneyRange) == 0 ? false : true, changeAmount);

        }
    }

    /***
     * 设置调整金额
     *
     * @param changeValue 调整金额，为0时清空显示
     */
    public void applyChangeAmount(double changeValue) {
        //金额为0时，清空相应的显示
        if (changeValue == 0) {
            mTvMoneyRange.setText(null);
            mTvAfterOuterQuote.setText(null);
            mTvCurrentOuterQuote.setText(null);
            changeAmount = 0;
        } else {
            // A non-zero value is shown rounded to two decimals, and the total is recomputed from
            // baseOuterQuote rather than dispatchFare; changeAmount keeps its previous value on
            // this path.
            setMoneyText(mTvMoneyRange, changeValue);
            double afterQuote = calculateAfterOuterQuote();
            mTvAfterOuterQuote.setText(NumberUtils.formatYuan(afterQuote));
        }

    }

    //计算当前价格调整后的数值
    private double calculateAfterOuterQuote() {
        double outerQuote = baseOuterQuote;
        double changeAmount = getMoneyFromView(mTvMoneyRange);
        // Uses the amount read back from the view, so the rounded display value counts: base 300
        // with a shown 50.5 gives 350.5 for an increase and 249.5 for a reduction.
        return mRbIncrease.isChecked() ? outerQuote + changeAmount : outerQuote - changeAmount;
    }


    /**
     * Each child of mLlQuotedVehicles is cast to a LinearLayout row holding its own direction
     * buttons, amount view and quote entity tag. Rows without such a tag are skipped, so the list
     * can be shorter than the child count.
     */
    public List<QuotedVehicleFeeParams> buildQuotedVehicleFees() {
        List<QuotedVehicleFeeParams> list = new ArrayList<>();
        //没有数据返回空集合
        if (mLlQuotedVehicles.getChildCount() == 0) {
            return list;
        }

        //拼接参数，生成集合返回
        for (int i = 0; i < mLlQuotedVehicles.getChildCount(); i++) {
            LinearLayout container = (LinearLayout) mLlQuotedVehicles.getChildAt(i);
            // buildVehicleFeeParams runs twice per row, once for the null test and once for the
            // value that is added.
            if (buildVehicleFeeParams(container) != null) {
                list.add(buildVehicleFeeParams(container));
            }
        }
        return list;
    }

    private QuotedVehicleFeeParams buildVehicleFeeParams(LinearLayout container) {
        RadioButton rbIncrease = (RadioButton) container.findViewById(R.id.rb_increase);
        RadioButton rbReduce = (RadioButton) container.findViewById(R.id.rb_reduce);
        TextView tvAmount = (TextView) container.findViewById(R.id.tv_money_range);
        double delta = getMoneyFromView(tvAmount);

        VmOrderItemDemandQuoteEntity quoteEntity = getQuoteEntity(container);
        if (quoteEntity != null) {
            double motocadeMoney = NumberUtils.parseDoubleOrDefault(quoteEntity.motorcade_money);

            // The row's amount is added to or subtracted from the entity's motorcade_money: 800
            // with 50 gives 850 for an increase and 750 otherwise.
            double quote = rbIncrease.isChecked() ? motocadeMoney + delta : motocadeMoney - delta;

            QuotedVehicleFeeParams params = new QuotedVehicleFeeParams();
            params.setGid(quoteEntity.gid);
            params.setQuote_car_type(quoteEntity.quote_car_type);
            params.setType(rbIncrease.isChecked() ? 1 : 2);
            params.setMotorcade_money(quote);
            return params;
        } else {
            LogUtils.logDebug(TAG, "getParams: 获取 entity 失败");
            return null;
        }
    }

    /*
     * 获取车队报价后显示提示内容
     * */
    public void showQuoteDetail(String motorcadeQuote, QuoteDetailRealTimeEntity entity) {
        mLlReason.setVisibility(View.VISIBLE);
        // Float.parseFloat throws on a null or non-numeric rate; in that case brokerageRate and
        // dispatchFare keep their old values, although the reason row has already been shown.
        brokerageRate = Float.parseFloat(entity.brokerage_rate);    //佣金率
        // The percentage is truncated, not rounded: a rate of 0.125 displays as 12.
        int commssion = (int) (brokerageRate * 100);
        mPlatformCommssion.setText("(平台收取" + commssion + "%佣金)");


        //应结算的车费
        if (entity.source == 1) {
            ll_fare_settlement.setVisibility(View.GONE);
            ll_dispatch_fare.setVisibility(View.VISIBLE);
            mPlatformCommssion.setVisibility(View.VISIBLE);
            tv_diapatch_fare.setText(NumberUtils.formatYuanString(motorcadeQuote));
            dispatchFare = NumberUtils.parseDoubleOrDefault(motorcadeQuote);
            mExternalQuotation.setText("收取佣金：");
            mChangeOuterQuote.setText(getString(R.string.fee_to_be_modified));

        } else {
            ll_fare_settlement.setVisibility(View.GONE);
            ll_dispatch_fare.setVisibility(View.VISIBLE);
            mPlatformCommssion.setVisibility(View.VISIBLE);
            tv_diapatch_fare.setText(NumberUtils.formatYuanString(motorcadeQuote));
            dispatchFare = NumberUtils.parseDoubleOrDefault(motorcadeQuote);
            mExternalQuotation.setText("收取佣金：");
            mChangeOuterQuote.setText(getString(R.string.fee_to_be_modified));
        }
    }

    private VmOrderItemDemandQuoteEntity getQuoteEntity(LinearLayout container) {
        // instanceof is also false for a null tag, so untagged rows yield null.
        if (container.getTag() instanceof VmOrderItemDemandQuoteEntity) {
            return (VmOrderItemDemandQuoteEntity) container.getTag();
        } else {
            return null;
        }
    }

    /**
     * Amounts are kept in views as two-decimal text and read back by getMoneyFromView, so these
     * views hold the working amount values.
     */
    private void setMoneyText(TextView view, double amount) {
        view.setText(String.valueOf(NumberUtils.roundToTwo(amount)));
    }

    private double getMoneyFromView(TextView view) {
        return NumberUtils.parseDoubleOrDefault(EditTextUtils.getText(view));
    }
}
