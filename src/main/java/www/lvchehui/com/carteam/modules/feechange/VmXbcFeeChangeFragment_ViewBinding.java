/*
 * Binds each annotated view field of VmXbcFeeChangeFragment to its view in the inflated layout,
 * and releases those fields again. The constructor looks up every id in source and casts the view
 * to the field's type. unbind sets the same fields to null so the fragment stops holding the
 * views, and it may run only once per binding.
 */
package www.lvchehui.com.carteam.modules.feechange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class VmXbcFeeChangeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private VmXbcFeeChangeFragment target;

  public VmXbcFeeChangeFragment_ViewBinding(VmXbcFeeChangeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, when the id is absent from source or the view has another class. A layout change
    // that drops or retypes one of these ids therefore fails here, at bind time.
    target.mRgFeeChangeTypes = Utils.findRequiredViewAsType(source, R.id.rg_fee_change_types, "field 'mRgFeeChangeTypes'", RadioGroup.class);
    target.mRbIncrease = Utils.findRequiredViewAsType(source, R.id.rb_increase, "field 'mRbIncrease'", RadioButton.class);
    target.mRbReduce = Utils.findRequiredViewAsType(source, R.id.rb_reduce, "field 'mRbReduce'", RadioButton.class);
    target.mTvFeeChangeHint = Utils.findRequiredViewAsType(source, R.id.tv_fee_change_hint, "field 'mTvFeeChangeHint'", TextView.class);
    target.mTvMoneyRange = Utils.findRequiredViewAsType(source, R.id.tv_money_range, "field 'mTvMoneyRange'", TextView.class);
    target.mTvCurrentOuterQuote = Utils.findRequiredViewAsType(source, R.id.tv_current_outer_quote, "field 'mTvCurrentOuterQuote'", TextView.class);
    target.mTvAfterOuterQuote = Utils.findRequiredViewAsType(source, R.id.tv_after_outer_quote, "field 'mTvAfterOuterQuote'", TextView.class);
    target.mLlQuotedVehicles = Utils.findRequiredViewAsType(source, R.id.ll_quoted_vehicles, "field 'mLlQuotedVehicles'", LinearLayout.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mPlatformCommssion = Utils.findRequiredViewAsType(source, R.id.tv_platform_commssion, "field 'mPlatformCommssion'", TextView.class);
    target.mExternalQuotation = Utils.findRequiredViewAsType(source, R.id.tv_external_quotation, "field 'mExternalQuotation'", TextView.class);
    target.mChangeOuterQuote = Utils.findRequiredViewAsType(source, R.id.tv_change_outer_quote, "field 'mChangeOuterQuote'", TextView.class);
    target.mLlReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'mLlReason'", LinearLayout.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.ll_fare_settlement = Utils.findRequiredViewAsType(source, R.id.ll_fare_settlement, "field 'll_fare_settlement'", LinearLayout.class);
    target.ll_dispatch_fare = Utils.findRequiredViewAsType(source, R.id.ll_dispatch_fare, "field 'll_dispatch_fare'", LinearLayout.class);
    target.tv_diapatch_fare = Utils.findRequiredViewAsType(source, R.id.tv_diapatch_fare, "field 'tv_diapatch_fare'", TextView.class);
    target.ll_fee_change_all = Utils.findRequiredViewAsType(source, R.id.ll_fee_change_all, "field 'll_fee_change_all'", LinearLayout.class);
    target.mLlCommision = Utils.findRequiredViewAsType(source, R.id.ll_commision, "field 'mLlCommision'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VmXbcFeeChangeFragment target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that touches these fields sees null, so view access must not
    // outlive the binding.
    target.mRgFeeChangeTypes = null;
    target.mRbIncrease = null;
    target.mRbReduce = null;
    target.mTvFeeChangeHint = null;
    target.mTvMoneyRange = null;
    target.mTvCurrentOuterQuote = null;
    target.mTvAfterOuterQuote = null;
    target.mLlQuotedVehicles = null;
    target.mBtnSubmit = null;
    target.mPlatformCommssion = null;
    target.mExternalQuotation = null;
    target.mChangeOuterQuote = null;
    target.mLlReason = null;
    target.mEtRemark = null;
    target.ll_fare_settlement = null;
    target.ll_dispatch_fare = null;
    target.tv_diapatch_fare = null;
    target.ll_fee_change_all = null;
    target.mLlCommision = null;
  }
}
