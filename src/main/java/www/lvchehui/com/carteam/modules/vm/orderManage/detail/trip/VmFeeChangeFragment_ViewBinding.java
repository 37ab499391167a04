/*
 * Binds the fee-change fragment's view fields to views in its inflated layout, and later clears
 * them. The constructor looks up each required view by resource id and assigns it, already cast to
 * the right type, to the matching fragment field. unbind sets each of those fields back to null
 * and drops its own reference to the fragment. A binding can be unbound only once; a second unbind
 * call throws.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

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

public class VmFeeChangeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null means the bindings have already been
   * cleared.
   */
  private VmFeeChangeFragment fragment;

  /**
   * Every lookup is required. The quoted field description is what ButterKnife's error names when
   * the id is absent from the view or the found view is not of the requested class. So a layout
   * change that drops or retypes one of these ids fails here, at bind time, rather than later when
   * the field is used.
   */
  public VmFeeChangeFragment_ViewBinding(VmFeeChangeFragment fragment, View view) {
    this.fragment = fragment;
    fragment.mRgFeeChangeTypes =
            Utils.findRequiredViewAsType(view, R.id.rg_fee_change_types, "field 'mRgFeeChangeTypes'",
                    RadioGroup.class);
    fragment.mRbIncrease = Utils.findRequiredViewAsType(view, R.id.rb_increase, "field 'mRbIncrease'",
            RadioButton.class);
    fragment.mRbReduce = Utils.findRequiredViewAsType(view, R.id.rb_reduce, "field 'mRbReduce'",
            RadioButton.class);
    fragment.mTvFeeChangeHint =
            Utils.findRequiredViewAsType(view, R.id.tv_fee_change_hint, "field 'mTvFeeChangeHint'",
                    TextView.class);
    fragment.mTvMoneyRange =
            Utils.findRequiredViewAsType(view, R.id.tv_money_range, "field 'mTvMoneyRange'",
                    TextView.class);
    fragment.mTvCurrentOuterQuote =
            Utils.findRequiredViewAsType(view, R.id.tv_current_outer_quote, "field 'mTvCurrentOuterQuote'",
                    TextView.class);
    fragment.mTvAfterOuterQuote =
            Utils.findRequiredViewAsType(view, R.id.tv_after_outer_quote, "field 'mTvAfterOuterQuote'",
                    TextView.class);
    fragment.mLlQuotedVehicles =
            Utils.findRequiredViewAsType(view, R.id.ll_quoted_vehicles, "field 'mLlQuotedVehicles'",
                    LinearLayout.class);
    fragment.mBtnSubmit =
            Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    // Field names here must match the fragment's declarations exactly, spelling included, because
    // the binding assigns the fields directly.
    fragment.mPlatformCommssion =
            Utils.findRequiredViewAsType(view, R.id.tv_platform_commission, "field 'mPlatformCommssion'",
                    TextView.class);
    fragment.mExternalQuotation =
            Utils.findRequiredViewAsType(view, R.id.tv_external_quotation, "field 'mExternalQuotation'",
                    TextView.class);
    fragment.mChangeOuterQuote =
            Utils.findRequiredViewAsType(view, R.id.tv_change_outer_quote, "field 'mChangeOuterQuote'",
                    TextView.class);
    fragment.mTvFareSettlement =
            Utils.findRequiredViewAsType(view, R.id.tv_fare_settlement, "field 'mTvFareSettlement'",
                    TextView.class);
    fragment.mLlReason =
            Utils.findRequiredViewAsType(view, R.id.ll_reason, "field 'mLlReason'", LinearLayout.class);
    fragment.mEtRemark =
            Utils.findRequiredViewAsType(view, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    fragment.ll_fare_settlement =
            Utils.findRequiredViewAsType(view, R.id.ll_fare_settlement, "field 'll_fare_settlement'",
                    LinearLayout.class);
    fragment.ll_dispatch_fare =
            Utils.findRequiredViewAsType(view, R.id.ll_dispatch_fare, "field 'll_dispatch_fare'",
                    LinearLayout.class);
    fragment.tv_diapatch_fare =
            Utils.findRequiredViewAsType(view, R.id.tv_diapatch_fare, "field 'tv_diapatch_fare'",
                    TextView.class);
    fragment.ll_fee_change_all =
            Utils.findRequiredViewAsType(view, R.id.ll_fee_change_all, "field 'll_fee_change_all'",
                    LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local and nulls it before clearing the views. A repeated unbind then
    // sees null and throws the IllegalStateException instead of clearing twice.
    VmFeeChangeFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling each bound view releases the fragment's hold on the old view hierarchy; a field
    // added in the constructor needs a matching line here.
    fragment.mRgFeeChangeTypes = null;
    fragment.mRbIncrease = null;
    fragment.mRbReduce = null;
    fragment.mTvFeeChangeHint = null;
    fragment.mTvMoneyRange = null;
    fragment.mTvCurrentOuterQuote = null;
    fragment.mTvAfterOuterQuote = null;
    fragment.mLlQuotedVehicles = null;
    fragment.mBtnSubmit = null;
    fragment.mPlatformCommssion = null;
    fragment.mExternalQuotation = null;
    fragment.mChangeOuterQuote = null;
    fragment.mTvFareSettlement = null;
    fragment.mLlReason = null;
    fragment.mEtRemark = null;
    fragment.ll_fare_settlement = null;
    fragment.ll_dispatch_fare = null;
    fragment.tv_diapatch_fare = null;
    fragment.ll_fee_change_all = null;
  }
}
