/*
 * Connects the fee step's layout views to FeeFragment's fields and sends taps on four controls
 * (the charter confirmation row, save draft, previous step and next step) to the single
 * onViewClicked(View) handler. The constructor looks up each view by id and throws if one is
 * missing or of the wrong type, and unbind clears every field and click listener. Because one
 * handler serves all four controls, onViewClicked has to branch on the passed view's id. Each
 * binding can be unbound once; a second call throws.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.fee;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class FeeFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private FeeFragment target;

  /**
   * These four View fields keep the clicked views so that unbind can remove their listeners.
   */
  private View view2131297299;

  private View view2131296477;

  private View view2131296458;

  private View view2131296443;

  public FeeFragment_ViewBinding(final FeeFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another class fails here with a message
    // naming the field.
    target.mTvFeeInfoHint = Utils.findRequiredViewAsType(source, R.id.tv_fee_info_hint, "field 'mTvFeeInfoHint'", TextView.class);
    target.mTvSwitchIssueInvoiceHint = Utils.findRequiredViewAsType(source, R.id.tv_switch_issue_invoice_hint, "field 'mTvSwitchIssueInvoiceHint'", TextView.class);
    target.mSwitchIssueInvoice = Utils.findRequiredViewAsType(source, R.id.switch_issue_invoice, "field 'mSwitchIssueInvoice'", SwitchCompat.class);
    // The outer quote and deposit inputs use the project's ClearEditText rather than a plain
    // EditText.
    target.mEtOuterQuote = Utils.findRequiredViewAsType(source, R.id.et_outer_quote, "field 'mEtOuterQuote'", ClearEditText.class);
    target.mRcvAdvancePayType = Utils.findRequiredViewAsType(source, R.id.rcv_advance_pay_type, "field 'mRcvAdvancePayType'", RecyclerView.class);
    target.mLlDepositGatherInfo = Utils.findRequiredViewAsType(source, R.id.ll_deposit_gather_info, "field 'mLlDepositGatherInfo'", LinearLayout.class);
    target.mEtDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'mEtDeposit'", ClearEditText.class);
    target.mTvSwitchDepositGatherFromOnlineHint = Utils.findRequiredViewAsType(source, R.id.tv_switch_deposit_gather_from_online_hint, "field 'mTvSwitchDepositGatherFromOnlineHint'", TextView.class);
    // The switches get no listener here, so any toggle handling has to be set up by the fragment
    // itself.
    target.mSwitchDepositGatherFromOnline = Utils.findRequiredViewAsType(source, R.id.switch_deposit_gather_from_online, "field 'mSwitchDepositGatherFromOnline'", SwitchCompat.class);
    target.mTvSwitchBalanceGatherFromOnlineHint = Utils.findRequiredViewAsType(source, R.id.tv_switch_balance_gather_from_online_hint, "field 'mTvSwitchBalanceGatherFromOnlineHint'", TextView.class);
    target.mSwitchBalanceGatherFromOnline = Utils.findRequiredViewAsType(source, R.id.switch_balance_gather_from_online, "field 'mSwitchBalanceGatherFromOnline'", SwitchCompat.class);
    target.mLlSumGatherInfo = Utils.findRequiredViewAsType(source, R.id.ll_sum_gather_info, "field 'mLlSumGatherInfo'", LinearLayout.class);
    target.mTvSwitchSumGatherFromOnlineHint = Utils.findRequiredViewAsType(source, R.id.tv_switch_sum_gather_from_online_hint, "field 'mTvSwitchSumGatherFromOnlineHint'", TextView.class);
    target.mSwitchSumGatherFromOnline = Utils.findRequiredViewAsType(source, R.id.switch_sum_gather_from_online, "field 'mSwitchSumGatherFromOnline'", SwitchCompat.class);
    target.mLlNotifyBookerConfirmTrip = Utils.findRequiredViewAsType(source, R.id.ll_notify_booker_confirm_trip, "field 'mLlNotifyBookerConfirmTrip'", LinearLayout.class);
    target.mTvSwitchNotifyBookerConfirmTripHint = Utils.findRequiredViewAsType(source, R.id.tv_switch_notify_booker_confirm_trip_hint, "field 'mTvSwitchNotifyBookerConfirmTripHint'", TextView.class);
    target.mSwitchNotifyBookerConfirmTrip = Utils.findRequiredViewAsType(source, R.id.switch_notify_booker_confirm_trip, "field 'mSwitchNotifyBookerConfirmTrip'", SwitchCompat.class);
    // The two checkboxes are bound as fields only; the charter confirmation checkbox gets no click
    // binding, unlike the row around it.
    target.mCbCharterConfirmationForm = Utils.findRequiredViewAsType(source, R.id.cb_charter_confirmation_form, "field 'mCbCharterConfirmationForm'", CheckBox.class);
    target.mCbCharterContract = Utils.findRequiredViewAsType(source, R.id.cb_charter_contract, "field 'mCbCharterContract'", CheckBox.class);
    target.mTvWwitchFeeInclude = Utils.findRequiredViewAsType(source, R.id.tv_switch_fee_include_hint, "field 'mTvWwitchFeeInclude'", TextView.class);
    target.mSwitchFeeInclude = Utils.findRequiredViewAsType(source, R.id.switch_fee_include, "field 'mSwitchFeeInclude'", SwitchCompat.class);
    target.mLlAllFee = Utils.findRequiredViewAsType(source, R.id.ll_all_fee, "field 'mLlAllFee'", LinearLayout.class);
    target.mRvAllFee = Utils.findRequiredViewAsType(source, R.id.rv_all_fee, "field 'mRvAllFee'", RecyclerView.class);
    target.mFeeTag = Utils.findRequiredViewAsType(source, R.id.fee_tag, "field 'mFeeTag'", TextView.class);
    // The charter confirmation row is bound only for its click; no fragment field holds it, only
    // view2131297299.
    view = Utils.findRequiredView(source, R.id.rl_switch_charter_confirmation_form, "method 'onViewClicked'");
    view2131297299 = view;
    // Each listener passes the clicked view through so the shared handler can tell the controls
    // apart. Debouncing drops repeated taps in quick succession, so a double tap on next step or
    // save draft fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused for each control, and the matching field keeps the
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save_draft, "method 'onViewClicked'");
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous_step, "method 'onViewClicked'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeeFragment target = this.target;
    // target is nulled before the fields are cleared, so any repeat call always hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the fragment must not touch these views after unbind, or it will hit null.
    target.mTvFeeInfoHint = null;
    target.mTvSwitchIssueInvoiceHint = null;
    target.mSwitchIssueInvoice = null;
    target.mEtOuterQuote = null;
    target.mRcvAdvancePayType = null;
    target.mLlDepositGatherInfo = null;
    target.mEtDeposit = null;
    target.mTvSwitchDepositGatherFromOnlineHint = null;
    target.mSwitchDepositGatherFromOnline = null;
    target.mTvSwitchBalanceGatherFromOnlineHint = null;
    target.mSwitchBalanceGatherFromOnline = null;
    target.mLlSumGatherInfo = null;
    target.mTvSwitchSumGatherFromOnlineHint = null;
    target.mSwitchSumGatherFromOnline = null;
    target.mLlNotifyBookerConfirmTrip = null;
    target.mTvSwitchNotifyBookerConfirmTripHint = null;
    target.mSwitchNotifyBookerConfirmTrip = null;
    target.mCbCharterConfirmationForm = null;
    target.mCbCharterContract = null;
    target.mTvWwitchFeeInclude = null;
    target.mSwitchFeeInclude = null;
    target.mLlAllFee = null;
    target.mRvAllFee = null;
    target.mFeeTag = null;

    // Listeners are removed so the views no longer hold the debounce listeners that reference
    // target.
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
  }
}
