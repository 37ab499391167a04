/*
 * Connects the views of the deposit confirmation layout to DepositConfirmFragment's fields and
 * sends clicks on the channel, account and submit views to its onViewClicked. The constructor
 * fills every field from the source hierarchy and keeps the three clickable views privately.
 * unbind, allowed once, nulls the fields and then removes those listeners through the saved
 * references.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class DepositConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which is how a second unbind is detected.
   */
  private DepositConfirmFragment target;

  /**
   * These three references are still set after unbind nulls the fragment's fields, so their
   * listeners can be removed afterwards.
   */
  private View viewPaymentChannel;

  private View viewMotorcadeGatherAccount;

  private View viewSubmit;

  /**
   * Any id absent from source, or bound to a view of the wrong class, makes the lookup throw with
   * the field name in the message. A layout without these views therefore cannot be bound.
   */
  public DepositConfirmFragment_ViewBinding(final DepositConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.mTvFlowSummary = Utils.findRequiredViewAsType(source, R.id.tv_flow_summary, "field 'mTvFlowSummary'", TextView.class);
    target.mTvPaymentMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_payment_money_hint, "field 'mTvPaymentMoneyHint'", TextView.class);
    target.mEtPaymentMoney = Utils.findRequiredViewAsType(source, R.id.et_payment_money, "field 'mEtPaymentMoney'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_payment_channel, "field 'mTvPaymentChannel' and method 'onViewClicked'");
    target.mTvPaymentChannel = Utils.castView(view, R.id.tv_payment_channel, "field 'mTvPaymentChannel'", TextView.class);
    viewPaymentChannel = view;
    // All three listeners call the same onViewClicked, which picks the action by view id. The
    // debouncing wrapper ignores a repeat click until the previous one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlPaymentChannel = Utils.findRequiredViewAsType(source, R.id.ll_payment_channel, "field 'mLlPaymentChannel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_motorcade_gather_account, "field 'mTvMotorcadeGatherAccount' and method 'onViewClicked'");
    target.mTvMotorcadeGatherAccount = Utils.castView(view, R.id.tv_motorcade_gather_account, "field 'mTvMotorcadeGatherAccount'", TextView.class);
    viewMotorcadeGatherAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlMotorcadeGatherAccount = Utils.findRequiredViewAsType(source, R.id.ll_motorcade_gather_account, "field 'mLlMotorcadeGatherAccount'", LinearLayout.class);
    target.mEtRemarkDes = Utils.findRequiredViewAsType(source, R.id.et_remark_des, "field 'mEtRemarkDes'", EditText.class);
    target.mRcvScreenshots = Utils.findRequiredViewAsType(source, R.id.rcv_screenshots, "field 'mRcvScreenshots'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'mRlSubmit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DepositConfirmFragment target = this.target;
    // A repeated unbind throws here instead of failing on the already nulled listener fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFlowSummary = null;
    target.mTvPaymentMoneyHint = null;
    target.mEtPaymentMoney = null;
    target.mTvPaymentChannel = null;
    target.mLlPaymentChannel = null;
    target.mTvMotorcadeGatherAccount = null;
    target.mLlMotorcadeGatherAccount = null;
    target.mEtRemarkDes = null;
    target.mRcvScreenshots = null;
    target.mBtnSubmit = null;
    target.mRlSubmit = null;

    // Clearing the listeners also drops the anonymous listeners' hold on the fragment through
    // target.
    viewPaymentChannel.setOnClickListener(null);
    viewPaymentChannel = null;
    viewMotorcadeGatherAccount.setOnClickListener(null);
    viewMotorcadeGatherAccount = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
