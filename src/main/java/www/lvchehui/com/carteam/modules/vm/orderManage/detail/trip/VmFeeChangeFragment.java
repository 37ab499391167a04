/*
 * Screen where the dispatching side raises or lowers the fee of a car that already has a quote.
 * The radio group picks the direction and resets the amount. Tapping the amount opens an
 * InputDialog, and its confirmed value is checked against a limit before the adjusted outer quote
 * is recomputed. With isPlatformCommission set, a 6% commission on the change is added to or taken
 * from fareSettlement, and the result goes into afterOuterQuote. Otherwise the change is applied
 * directly to outerQuote. Submit sends the overall quote, the per-car fees read from the rows of
 * mLlQuotedVehicles, the remark and the direction to the host's VehicleFeeQuoteListener.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import android.os.Bundle;
import android.text.TextUtils;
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
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.request.vm.QuotedVehicleFeeParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.view.InputDialog;

/**
 * 派单方修改车已报价费用 fragment
 */
public class VmFeeChangeFragment extends BaseFragment {

  private static final String TAG = VmFeeChangeFragment.class.getSimpleName();

  private String vehicleDemandDetailGid;

  @BindView(R.id.ll_fee_change_all)
  LinearLayout ll_fee_change_all;
  @BindView(R.id.ll_dispatch_fare)
  LinearLayout ll_dispatch_fare;
  @BindView(R.id.ll_fare_settlement)
  LinearLayout ll_fare_settlement;
  @BindView(R.id.tv_fare_settlement)
  TextView mTvFareSettlement;
  @BindView(R.id.platform_commssion)
  TextView mPlatformCommssion;
  @BindView(R.id.tv_diapatch_fare)
  TextView tv_diapatch_fare;
  @BindView(R.id.rg_fee_change_types)
  RadioGroup mRgFeeChangeTypes;
  @BindView(R.id.rb_increase)
  RadioButton mRbIncrease;
  @BindView(R.id.rb_reduce)
  RadioButton mRbReduce;
  @BindView(R.id.ll_quoted_vehicles)
  LinearLayout mLlQuotedVehicles;
  @BindView(R.id.et_remark)
  EditText mEtRemark;
  @BindView(R.id.tv_fee_change_hint)
  TextView mTvFeeChangeHint;
  @BindView(R.id.tv_money_range)
  TextView mTvMoneyRange;
  @BindView(R.id.change_outer_quote)
  TextView mChangeOuterQuote;
  @BindView(R.id.tv_current_outer_quote)
  TextView mTvCurrentOuterQuote;
  @BindView(R.id.tv_after_outer_quote)
  TextView mTvAfterOuterQuote;
  @BindView(R.id.external_quotation)
  TextView mExternalQuotation;
  @BindView(R.id.ll_reason)
  LinearLayout mLlReason;
  @BindView(R.id.btn_submit)
  Button mBtnSubmit;

  private double fareSettlement;//车费结算
  private double outerQuote;//对外报价
  private double afterOuterQuote;//调整后对外报价
  /**
   * Set only when a dialog value is confirmed. Switching direction clears the shown amount but
   * leaves this field as it was.
   */
  private double feeChangeAmount;//调整金额
  /**
   * Selects commission mode, which changes the labels on a direction switch, the limit check, and
   * how the adjusted quote is computed.
   */
  private boolean isPlatformCommission = false;

  /**
   * Runs from onViewCreated, after the views are bound. The default check on increase happens
   * before the listener is attached, so the listener does not fire for it.
   */
  private void initListeners() {
    mTvFeeChangeHint.setText(R.string.hint_fee_change_increase);
    // 默认为加价
    mRbIncrease.setChecked(true);
    mRgFeeChangeTypes.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.rb_increase:
          // 加价
          mTvFeeChangeHint.setText(R.string.hint_fee_change_increase);
          if (isPlatformCommission){
            mPlatformCommssion.setText(getString(R.string.label_collect_commission));
            mExternalQuotation.setText("收取佣金：");
          }
          // Switching direction clears the amount and the adjusted quote, so an amount entered for
          // one direction is never carried over to the other.
          showChangeAmount(0.00);
          break;
        case R.id.rb_reduce:
          // 降价
          mTvFeeChangeHint.setText(R.string.hint_fee_change_reduce);
          if (isPlatformCommission){
            mPlatformCommssion.setText(getString(R.string.label_return_commission));
            mExternalQuotation.setText("退还佣金：");
          }
          showChangeAmount(0.00);
          break;
      }
    });

    mTvMoneyRange.setOnClickListener(view -> {
      showFeeChangeDialog();
    });
  }

  private void showFeeChangeDialog() {
    EditType editType;
    if (mRbIncrease.isChecked()) {
      // 加价
      editType = EditType.INCREASE_FEE;
    } else {
      // 降价
      editType = EditType.REDUCE_FEE;
    }
    // The dialog opens pre-filled with the amount currently shown, parsed from its text.
    final double changeAmount = parseAmount(mTvMoneyRange);
    // outerQuote is captured when the dialog opens, and the reduce limit below uses that captured
    // value.
    final double currentOuterQuote = outerQuote;
    InputDialog dialog = new InputDialog(Objects.requireNonNull(getContext()));
    dialog.create();
    dialog.setEditType(editType);
    dialog.setValue(changeAmount);
    dialog.setCancelButton(editText -> {

    });
    final EditType finalEditType = editType;
    dialog.setConfirmButton((dialogEditType, value) -> {
      if (isPlatformCommission){
        // In commission mode, a reduction plus its 6% commission must not exceed fareSettlement.
        // With fareSettlement 1000, a value of 950 gives 1007 and is rejected, while 900 gives 954
        // and is accepted.
        if (finalEditType == EditType.REDUCE_FEE &&
                NumberUtils.parseDoubleOrDefault(value)*0.06+NumberUtils.parseDoubleOrDefault(value) > fareSettlement) {
          // 减价不能超过车费结算
          showToast( "减少费用加退还佣金不能超过当前车费结算");
        }else{
          feeChangeAmount = NumberUtils.roundToTwo(NumberUtils.parseDoubleOrDefault(value));
          double afterPrice = NumberUtils.parseDoubleOrDefault(value);
          // A value parsed as zero clears both texts and leaves the adjusted quote fields
          // unchanged.
          if (afterPrice==0){
            mTvMoneyRange.setText(null);
            mTvAfterOuterQuote.setText(null);
          }else{
            mTvMoneyRange.setText(String.valueOf(NumberUtils.roundToTwo(afterPrice)));
            // In this mode, mTvCurrentOuterQuote shows the commission, which is 6% of the change;
            // 900 gives 54.0.
            mTvCurrentOuterQuote.setText(String.valueOf(NumberUtils.roundToTwo(NumberUtils.parseDoubleOrDefault(value)*0.06)));
            // Both totals are computed and the checked direction picks one. With fareSettlement
            // 1000 and 900, increase gives 1954.0 and reduce gives 46.0.
            double addPrice = fareSettlement+NumberUtils.roundToTwo(afterPrice)+NumberUtils.roundToTwo(NumberUtils.parseDoubleOrDefault(value)*0.06);
            double reducePrice = fareSettlement-NumberUtils.roundToTwo(afterPrice)-NumberUtils.roundToTwo(NumberUtils.parseDoubleOrDefault(value)*0.06);
            mTvAfterOuterQuote.setText(String.valueOf(NumberUtils.roundToTwo(mRbIncrease.isChecked() ? addPrice : reducePrice)));
            // afterOuterQuote is read back from the rounded text, so the submitted value matches
            // what is displayed.
            afterOuterQuote = NumberUtils.parseDoubleOrDefault(EditTextUtils.getText(mTvAfterOuterQuote));

          }
        }
      }else{
        // Without commission, a reduction larger than the captured outer quote is rejected with a
        // toast, and nothing changes.
        if (finalEditType == EditType.REDUCE_FEE &&
                NumberUtils.parseDoubleOrDefault(value) > currentOuterQuote) {
          // 减价不能超过当前对外报价
          showToast( "减少费用不能超过当前对外报价");
        }else{
          feeChangeAmount = NumberUtils.roundToTwo(NumberUtils.parseDoubleOrDefault(value));
          showChangeAmount(NumberUtils.parseDoubleOrDefault(value));
        }
      }
    });
    dialog.show();
  }

  /**根据修改的费用，调整对外报价 */
  public void showChangeAmount(double amount) {
    // Zero means no change: both texts are cleared, which also makes submitFeeChange report that
    // no amount is set.
    if (amount==0){
      mTvMoneyRange.setText(null);
      mTvAfterOuterQuote.setText(null);
    }else{
      setAmountText(mTvMoneyRange, amount);
      mTvAfterOuterQuote.setText(NumberUtils.formatYuan(calcAfterOuterQuote()));
    }
  }

  /**
   * The amount is read back from mTvMoneyRange rather than feeChangeAmount, so it is the displayed
   * two-decimal value. With outerQuote 1200 and 150, increase gives 1350 and reduce gives 1050.
   */
  private double calcAfterOuterQuote() {
    double outerQuote = this.outerQuote;
    double changeAmount = parseAmount(mTvMoneyRange);
    return mRbIncrease.isChecked() ? outerQuote + changeAmount : outerQuote - changeAmount;
  }

  private void submitFeeChange() {
    VehicleFeeQuoteListener listener = FragmentHostFinder.findHost(this, VehicleFeeQuoteListener.class);
    if (listener != null) {
      // Commission mode sends the stored afterOuterQuote; otherwise the quote is recomputed from
      // the displayed amount. The type is 1 for increase and 2 for reduce, and the boolean tells
      // whether an amount is shown.
      double quote = isPlatformCommission ? afterOuterQuote : calcAfterOuterQuote();
      listener.onVehicleFeeQuote(quote, getQuotedVehicleFees(), mEtRemark.getText().toString(),
              mRbIncrease.isChecked() ? 1 : 2, 
              !TextUtils.isEmpty(mTvMoneyRange.getText().toString()),feeChangeAmount);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_vm_fee_change;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    if (getArguments() != null) {
      vehicleDemandDetailGid = getArguments().getString("arg_vehicle_demand_detail_gid");
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mBtnSubmit.setText(R.string.btn_submit_fee_change);
    mBtnSubmit.setOnClickListener(v -> submitFeeChange());
    initListeners();
  }

  /**
   * 获取各车车费列表及其详情
   */
  public List<QuotedVehicleFeeParams> getQuotedVehicleFees() {
    List<QuotedVehicleFeeParams> quotedVehicleFees = new ArrayList<>();
    // With no quoted vehicle rows, an empty list is returned rather than null.
    if (mLlQuotedVehicles.getChildCount() == 0) return quotedVehicleFees;
    // 遍历已报价车辆列表
    for (int i = 0; i < mLlQuotedVehicles.getChildCount(); i++) {
      // Each child must be a LinearLayout, otherwise the cast throws. A row whose tag is not a
      // VmOrderItemDemandQuoteEntity yields null and is skipped.
      LinearLayout vehicleLayout = (LinearLayout) mLlQuotedVehicles.getChildAt(i);
      if (buildQuotedVehicleFee(vehicleLayout) != null) {
        quotedVehicleFees.add(buildQuotedVehicleFee(vehicleLayout));
      }
    }
    return quotedVehicleFees;
  }

  /**获取一个车辆改价参数 {@link QuotedVehicleFeeParams} */
  private QuotedVehicleFeeParams buildQuotedVehicleFee(LinearLayout vehicleLayout) {
    // rb_increase and tv_money_range are searched within this row, so each car has its own
    // direction and amount, apart from the fragment-level ones.
    RadioButton rbIncrease = vehicleLayout.findViewById(R.id.rb_increase);
    RadioButton rbReduce = vehicleLayout.findViewById(R.id.rb_reduce);
    TextView tvVehicleChangeAmount = vehicleLayout.findViewById(R.id.tv_money_range);
    double vehicleChangeAmount = parseAmount(tvVehicleChangeAmount);
    VmOrderItemDemandQuoteEntity vehicle = getVehicleEntity(vehicleLayout);
    if (vehicle != null) {
      double quote = NumberUtils.parseDoubleOrDefault(vehicle.motorcade_money);
      // The row's change is applied to the car's motorcade_money. 800 with 100 gives 900 if the
      // row's increase button is checked, and 700 otherwise.
      quote = rbIncrease.isChecked() ? quote + vehicleChangeAmount : quote - vehicleChangeAmount;
      QuotedVehicleFeeParams params = new QuotedVehicleFeeParams();
      params.setGid(vehicle.gid);
      params.setQuote_car_type(vehicle.quote_car_type);
      params.setType(rbIncrease.isChecked() ? 1 : 2);
      params.setMotorcade_money(quote);
      return params;
    } else {
      LogUtils.logDebug(TAG, "getParams: 获取 entity 失败");
    }
    return null;
  }

  private VmOrderItemDemandQuoteEntity getVehicleEntity(LinearLayout vehicleLayout) {
    if (vehicleLayout.getTag() instanceof VmOrderItemDemandQuoteEntity) {
      return (VmOrderItemDemandQuoteEntity)  vehicleLayout.getTag();
    }
    return null;
  }

  private void setAmountText(TextView textView, double amount) {
    textView.setText(String.valueOf(NumberUtils.roundToTwo(amount)));
  }

  private double parseAmount(TextView textView) {
    // Shared by the overall amount and each row's amount, so both are read the same way from their
    // text.
    return NumberUtils.parseDoubleOrDefault(EditTextUtils.getText(textView));
  }
}
