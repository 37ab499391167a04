/*
 * Binds the views of an OuterMotorcadeFlowAddFragment to its fields by resource id, and sends
 * clicks on five of them to the fragment's single onViewClicked handler. The constructor walks the
 * source view tree once, looking up each required view by id and casting it to the field's type.
 * The five clickable views are also kept in private fields of this binding so that unbind can
 * later detach their listeners. Call unbind once, when the fragment's views go away: it nulls
 * every bound field, removes the listeners, and throws if called a second time.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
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

public class OuterMotorcadeFlowAddFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound until unbind; a null value is how unbind recognises that
   * bindings were already cleared.
   */
  private OuterMotorcadeFlowAddFragment target;

  /**
   * This and the four fields below exist only so unbind can reach the views that received click
   * listeners and remove them; the fragment fields alone are nulled without touching listeners.
   */
  private View viewOuterMotorcade;

  private View viewSettleDate;

  private View viewPaymentChannel;

  private View viewPaymentAccount;

  private View viewMark;

  /**
   * The source view is searched for every id below, and the listeners capture target, which is why
   * it is declared final.
   */
  public OuterMotorcadeFlowAddFragment_ViewBinding(final OuterMotorcadeFlowAddFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails here, at bind time, if the id is absent or the view is not a
    // RecyclerView, instead of leaving a null field that would fail later.
    target.mRcvFlowTypes = Utils.findRequiredViewAsType(source, R.id.rcv_flow_types, "field 'mRcvFlowTypes'", RecyclerView.class);
    // The view is fetched once and used three ways: cast into the fragment field, remembered for
    // unbind, and given a click listener. The description names both uses so a lookup error points
    // at the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_outer_motorcade, "field 'mTvOuterMotorcade' and method 'onViewClicked'");
    target.mTvOuterMotorcade = Utils.castView(view, R.id.tv_outer_motorcade, "field 'mTvOuterMotorcade'", TextView.class);
    viewOuterMotorcade = view;
    // The debouncing listener filters rapid repeated clicks; it hands the clicked view to
    // onViewClicked, so that handler must tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPaymentMoney = Utils.findRequiredViewAsType(source, R.id.et_payment_money, "field 'mEtPaymentMoney'", ClearEditText.class);
    target.mRcvSettleTypes = Utils.findRequiredViewAsType(source, R.id.rcv_settle_types, "field 'mRcvSettleTypes'", RecyclerView.class);
    target.mLlSettleDate = Utils.findRequiredViewAsType(source, R.id.ll_settle_date, "field 'mLlSettleDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_settle_date, "field 'mTvSettleDate' and method 'onViewClicked'");
    target.mTvSettleDate = Utils.castView(view, R.id.tv_settle_date, "field 'mTvSettleDate'", TextView.class);
    viewSettleDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.mVSettle = Utils.findRequiredView(source, R.id.v_settle, "field 'mVSettle'");
    view = Utils.findRequiredView(source, R.id.tv_payment_channel, "field 'mTvPaymentChannel' and method 'onViewClicked'");
    target.mTvPaymentChannel = Utils.castView(view, R.id.tv_payment_channel, "field 'mTvPaymentChannel'", TextView.class);
    viewPaymentChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlPaymentChannelAccount = Utils.findRequiredViewAsType(source, R.id.ll_payment_channel_account, "field 'mLlPaymentChannelAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_payment_account, "field 'mTvPaymentAccount' and method 'onViewClicked'");
    target.mTvPaymentAccount = Utils.castView(view, R.id.tv_payment_account, "field 'mTvPaymentAccount'", TextView.class);
    viewPaymentAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRemarkDes = Utils.findRequiredViewAsType(source, R.id.et_remark_des, "field 'mEtRemarkDes'", EditText.class);
    target.mRcvScreenshots = Utils.findRequiredViewAsType(source, R.id.rcv_screenshots, "field 'mRcvScreenshots'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
    target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
    viewMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'mRlSubmit'", RelativeLayout.class);
    target.mLlMotorcadeGatherAccount = Utils.findRequiredViewAsType(source, R.id.ll_motorcade_gather_account, "field 'mLlMotorcadeGatherAccount'", LinearLayout.class);
    // A SwitchCompat is bound here but gets no listener; any toggle handling has to be set up by
    // the fragment itself.
    target.mScAccount = Utils.findRequiredViewAsType(source, R.id.sc_account, "field 'mScAccount'", SwitchCompat.class);
    target.mTvSwitchAccount = Utils.findRequiredViewAsType(source, R.id.tv_switchAccount, "field 'mTvSwitchAccount'", TextView.class);
    target.mLlAccountType = Utils.findRequiredViewAsType(source, R.id.ll_accountType, "field 'mLlAccountType'", LinearLayout.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", ClearEditText.class);
    target.mEtAccountName = Utils.findRequiredViewAsType(source, R.id.et_accountName, "field 'mEtAccountName'", ClearEditText.class);
    target.mLlBankName = Utils.findRequiredViewAsType(source, R.id.ll_bank_name, "field 'mLlBankName'", LinearLayout.class);
    target.mEtAccountBankName = Utils.findRequiredViewAsType(source, R.id.et_accountBankName, "field 'mEtAccountBankName'", ClearEditText.class);
    target.mRcvAccountTypes = Utils.findRequiredViewAsType(source, R.id.rcv_account_types, "field 'mRcvAccountTypes'", RecyclerView.class);
    target.mLLPaymentAccount = Utils.findRequiredViewAsType(source, R.id.ll_paymentAccount, "field 'mLLPaymentAccount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OuterMotorcadeFlowAddFragment target = this.target;
    // Guards against a double unbind: the second call finds target already null and throws rather
    // than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the guard above, even if a
    // step below were to throw.
    this.target = null;

    target.mRcvFlowTypes = null;
    target.mTvOuterMotorcade = null;
    target.mEtPaymentMoney = null;
    target.mRcvSettleTypes = null;
    target.mLlSettleDate = null;
    target.mTvSettleDate = null;
    target.mVSettle = null;
    target.mTvPaymentChannel = null;
    target.mLlPaymentChannelAccount = null;
    target.mTvPaymentAccount = null;
    target.mEtRemarkDes = null;
    target.mRcvScreenshots = null;
    target.mBtnMark = null;
    target.mRlSubmit = null;
    target.mLlMotorcadeGatherAccount = null;
    target.mScAccount = null;
    target.mTvSwitchAccount = null;
    target.mLlAccountType = null;
    target.mEtAccount = null;
    target.mEtAccountName = null;
    target.mLlBankName = null;
    target.mEtAccountBankName = null;
    target.mRcvAccountTypes = null;
    target.mLLPaymentAccount = null;

    // The anonymous listeners hold the fragment, so removing them drops the view-to-fragment
    // reference; the remembered view fields are then nulled as well.
    viewOuterMotorcade.setOnClickListener(null);
    viewOuterMotorcade = null;
    viewSettleDate.setOnClickListener(null);
    viewSettleDate = null;
    viewPaymentChannel.setOnClickListener(null);
    viewPaymentChannel = null;
    viewPaymentAccount.setOnClickListener(null);
    viewPaymentAccount = null;
    viewMark.setOnClickListener(null);
    viewMark = null;
  }
}
