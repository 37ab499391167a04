/*
 * Connects the fragment's annotated view fields to the views in its inflated layout and
 * disconnects them again. The constructor finds each view by its resource ID and casts it to the
 * field's type; unbind releases the fragment and sets every one of those fields back to null.
 * After unbind, any use of the fields in the fragment sees null.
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

public class VmNormalFeeChangeFragment_ViewBinding implements Unbinder {
	private VmNormalFeeChangeFragment target;

	/**
	 * Each lookup comes from Butter Knife's Utils and fails with an exception naming the field
	 * when the ID is missing from source or the view has a different type, so the layout must
	 * contain all fourteen IDs.
	 */
	public VmNormalFeeChangeFragment_ViewBinding(VmNormalFeeChangeFragment target, View source) {
		this.target = target;

		target.mRgFeeChangeTypes = Utils.findRequiredViewAsType(source, R.id.rg_fee_change_types, "field 'mRgFeeChangeTypes'", RadioGroup.class);
		target.mRbIncrease = Utils.findRequiredViewAsType(source, R.id.rb_increase, "field 'mRbIncrease'", RadioButton.class);
		target.mRbReduce = Utils.findRequiredViewAsType(source, R.id.rb_reduce, "field 'mRbReduce'", RadioButton.class);
		target.mTvFeeChangeHint = Utils.findRequiredViewAsType(source, R.id.tv_fee_change_hint, "field 'mTvFeeChangeHint'", TextView.class);
		target.mTvMoneyRange = Utils.findRequiredViewAsType(source, R.id.tv_money_range, "field 'mTvMoneyRange'", TextView.class);
		target.mTvCurrentOuterQuote = Utils.findRequiredViewAsType(source, R.id.tv_current_outer_quote, "field 'mTvCurrentOuterQuote'", TextView.class);
		target.mTvAfterOuterQuote = Utils.findRequiredViewAsType(source, R.id.tv_after_outer_quote, "field 'mTvAfterOuterQuote'", TextView.class);
		target.mLlQuotedVehicles = Utils.findRequiredViewAsType(source, R.id.ll_quoted_vehicles, "field 'mLlQuotedVehicles'", LinearLayout.class);
		target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
		target.mChangeOuterQuote = Utils.findRequiredViewAsType(source, R.id.change_outer_quote, "field 'mChangeOuterQuote'", TextView.class);
		target.mTvFareSettlement = Utils.findRequiredViewAsType(source, R.id.tv_fare_settlement, "field 'mTvFareSettlement'", TextView.class);
		target.mLlReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'mLlReason'", LinearLayout.class);
		target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
		target.ll_fee_change_all = Utils.findRequiredViewAsType(source, R.id.ll_fee_change_all, "field 'll_fee_change_all'", LinearLayout.class);
	}

	/**
	 * Can run only once: a second call finds target already null and throws.
	 */
	@Override
	public void unbind() {
		VmNormalFeeChangeFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Dropping the reference first means this binding no longer holds the fragment, even while
		// its fields are being cleared.
		this.target = null;

		target.mRgFeeChangeTypes = null;
		target.mRbIncrease = null;
		target.mRbReduce = null;
		target.mTvFeeChangeHint = null;
		target.mTvMoneyRange = null;
		target.mTvCurrentOuterQuote = null;
		target.mTvAfterOuterQuote = null;
		target.mLlQuotedVehicles = null;
		target.mBtnSubmit = null;
		target.mChangeOuterQuote = null;
		target.mTvFareSettlement = null;
		target.mLlReason = null;
		target.mEtRemark = null;
		target.ll_fee_change_all = null;
	}
}
