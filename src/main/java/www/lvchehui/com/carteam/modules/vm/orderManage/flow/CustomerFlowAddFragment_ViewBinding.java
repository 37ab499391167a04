/*
 * Binds the views of a CustomerFlowAddFragment layout to that fragment's fields and sends clicks
 * on four of them to its onViewClicked. The constructor looks up each view by id in the source
 * hierarchy, checks its type and writes it into the target. For the clickable views it also keeps
 * a private reference so unbind can remove the listener later. unbind must come after construction
 * and may run only once: it nulls every field it filled on the fragment, then clears the four
 * listeners.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class CustomerFlowAddFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value marks the binding as already cleared.
   */
  private CustomerFlowAddFragment target;

  /**
   * Kept apart from the fragment's own field so the click listener can still be removed after that
   * field is nulled in unbind.
   */
  private View viewPaymentChannel;

  private View viewPaymentAccount;

  private View viewMark;

  private View viewSettleDate;

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes the lookup throw with
   * the field name in the message. The layout passed as source must therefore contain all of these
   * ids.
   */
  public CustomerFlowAddFragment_ViewBinding(final CustomerFlowAddFragment target, View source) {
    this.target = target;

    View view;
    target.mTvFlowSummary = Utils.findRequiredViewAsType(source, R.id.tv_flow_summary, "field 'mTvFlowSummary'", TextView.class);
    target.mRcvFlowTypes = Utils.findRequiredViewAsType(source, R.id.rcv_flow_types, "field 'mRcvFlowTypes'", RecyclerView.class);
    target.mEtPaymentMoney = Utils.findRequiredViewAsType(source, R.id.et_payment_money, "field 'mEtPaymentMoney'", ClearEditText.class);
    target.mRcvSettleTypes = Utils.findRequiredViewAsType(source, R.id.rcv_settle_types, "field 'mRcvSettleTypes'", RecyclerView.class);
    target.mLlPaymentChannelAccount = Utils.findRequiredViewAsType(source, R.id.ll_payment_channel_account, "field 'mLlPaymentChannelAccount'", LinearLayout.class);
    // The view is fetched untyped first because it has two uses: it is cast into the fragment
    // field, and it receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_payment_channel, "field 'mTvPaymentChannel' and method 'onViewClicked'");
    target.mTvPaymentChannel = Utils.castView(view, R.id.tv_payment_channel, "field 'mTvPaymentChannel'", TextView.class);
    viewPaymentChannel = view;
    // The debouncing listener drops further clicks until the main thread has processed the
    // previous one, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment_account, "field 'mTvPaymentAccount' and method 'onViewClicked'");
    target.mTvPaymentAccount = Utils.castView(view, R.id.tv_payment_account, "field 'mTvPaymentAccount'", TextView.class);
    viewPaymentAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtRemarkDes = Utils.findRequiredViewAsType(source, R.id.et_remark_des, "field 'mEtRemarkDes'", EditText.class);
    target.mRcvScreenshots = Utils.findRequiredViewAsType(source, R.id.rcv_screenshots, "field 'mRcvScreenshots'", RecyclerView.class);
    // The submit button's id fills the field named mBtnMark. Its click still goes to the same
    // onViewClicked, which has to tell the four sources apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnMark' and method 'onViewClicked'");
    target.mBtnMark = Utils.castView(view, R.id.btn_submit, "field 'mBtnMark'", Button.class);
    viewMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCustomerGatherAccount = Utils.findRequiredViewAsType(source, R.id.ll_customer_gather_account, "field 'mLlCustomerGatherAccount'", LinearLayout.class);
    target.mScAccount = Utils.findRequiredViewAsType(source, R.id.sc_account, "field 'mScAccount'", SwitchCompat.class);
    target.mTvSwitchAccount = Utils.findRequiredViewAsType(source, R.id.tv_switch_account, "field 'mTvSwitchAccount'", TextView.class);
    target.mLlAccountType = Utils.findRequiredViewAsType(source, R.id.ll_account_type, "field 'mLlAccountType'", LinearLayout.class);
    target.mLlSettleDate = Utils.findRequiredViewAsType(source, R.id.ll_settle_date, "field 'mLlSettleDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_settle_date, "field 'mTvSettleDate' and method 'onViewClicked'");
    target.mTvSettleDate = Utils.castView(view, R.id.tv_settle_date, "field 'mTvSettleDate'", TextView.class);
    viewSettleDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no type check, so any widget under this id is accepted.
    target.mVSettle = Utils.findRequiredView(source, R.id.v_settle, "field 'mVSettle'");
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", ClearEditText.class);
    target.mEtAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'mEtAccountName'", ClearEditText.class);
    target.mLlBankName = Utils.findRequiredViewAsType(source, R.id.ll_bank_name, "field 'mLlBankName'", LinearLayout.class);
    target.mEtAccountBankName = Utils.findRequiredViewAsType(source, R.id.et_account_bank_name, "field 'mEtAccountBankName'", ClearEditText.class);
    target.mRcvAccountTypes = Utils.findRequiredViewAsType(source, R.id.rcv_account_types, "field 'mRcvAccountTypes'", RecyclerView.class);
    target.mLlAllAccount = Utils.findRequiredViewAsType(source, R.id.ll_all_account, "field 'mLlAllAccount'", LinearLayout.class);
    target.mLl_account_enable = Utils.findRequiredViewAsType(source, R.id.ll_account_enable, "field 'mLl_account_enable'", LinearLayout.class);
    target.mLLPaymentAccount = Utils.findRequiredViewAsType(source, R.id.ll_payment_account, "field 'mLLPaymentAccount'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call clears target.
   */
  @Override
  public void unbind() {
    CustomerFlowAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above reject a repeated call.
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding on to these
    // views.
    target.mTvFlowSummary = null;
    target.mRcvFlowTypes = null;
    target.mEtPaymentMoney = null;
    target.mRcvSettleTypes = null;
    target.mLlPaymentChannelAccount = null;
    target.mTvPaymentChannel = null;
    target.mTvPaymentAccount = null;
    target.mEtRemarkDes = null;
    target.mRcvScreenshots = null;
    target.mBtnMark = null;
    target.mLlCustomerGatherAccount = null;
    target.mScAccount = null;
    target.mTvSwitchAccount = null;
    target.mLlAccountType = null;
    target.mLlSettleDate = null;
    target.mTvSettleDate = null;
    target.mVSettle = null;
    target.mEtAccount = null;
    target.mEtAccountName = null;
    target.mLlBankName = null;
    target.mEtAccountBankName = null;
    target.mRcvAccountTypes = null;
    target.mLlAllAccount = null;
    target.mLl_account_enable = null;
    target.mLLPaymentAccount = null;

    // Listeners are removed through the saved references rather than the fragment fields, which
    // are already null at this point.
    viewPaymentChannel.setOnClickListener(null);
    viewPaymentChannel = null;
    viewPaymentAccount.setOnClickListener(null);
    viewPaymentAccount = null;
    viewMark.setOnClickListener(null);
    viewMark = null;
    viewSettleDate.setOnClickListener(null);
    viewSettleDate = null;
  }
}
