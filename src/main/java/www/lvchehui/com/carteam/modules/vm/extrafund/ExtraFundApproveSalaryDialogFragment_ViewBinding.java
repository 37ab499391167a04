/*
 * Binds the views of an inflated layout into the fields of an
 * ExtraFundApproveSalaryDialogFragment, looking each one up by resource id and checking its type.
 * Five of those views also get a click listener, and every listener forwards to the fragment's
 * single onViewClicked method. The constructor does all the binding at once. unbind is the reverse
 * step: it nulls the fields, removes the listeners and may run only once per binding.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.view.et.ClearEditText;

public class ExtraFundApproveSalaryDialogFragment_ViewBinding implements Unbinder {
  private ExtraFundApproveSalaryDialogFragment target;

  /**
   * The five clickable views are kept here only so that unbind can detach their listeners later,
   * because the fragment's own fields are nulled first.
   */
  private View viewBtnCancel;

  private View viewBtnConfirm;

  private View viewTvChannel;

  private View viewTvFundAccount;

  private View viewIvClear;

  public ExtraFundApproveSalaryDialogFragment_ViewBinding(
      final ExtraFundApproveSalaryDialogFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's Utils throws if the id is missing from source or the view is not of the
    // requested class. The quoted description only feeds that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRbPass = Utils.findRequiredViewAsType(source, R.id.rb_pass, "field 'mRbPass'", RadioButton.class);
    target.mRbReject = Utils.findRequiredViewAsType(source, R.id.rb_reject, "field 'mRbReject'", RadioButton.class);
    target.mRgOperators = Utils.findRequiredViewAsType(source, R.id.rg_operators, "field 'mRgOperators'", RadioGroup.class);
    target.mLlInflateRemarkTags = Utils.findRequiredViewAsType(source, R.id.ll_inflate_remark_tags, "field 'mLlInflateRemarkTags'", LinearLayout.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // Lookup and cast are split here because the same view is needed as a plain View for storage
    // and listener setup. The description names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewBtnCancel = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one it has just
    // handled. All five listeners call the same onViewClicked, so the fragment has to tell the
    // buttons apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'mTvChannel' and method 'onViewClicked'");
    target.mTvChannel = Utils.castView(view, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
    viewTvChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fund_account, "field 'mTvFundAccount' and method 'onViewClicked'");
    target.mTvFundAccount = Utils.castView(view, R.id.tv_fund_account, "field 'mTvFundAccount'", TextView.class);
    viewTvFundAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlApprove = Utils.findRequiredViewAsType(source, R.id.ll_approve, "field 'mLlApprove'", LinearLayout.class);
    target.mRvScreenShots = Utils.findRequiredViewAsType(source, R.id.rv_screen_shots, "field 'mRvScreenShots'", RecyclerView.class);
    // The account, account name and bank name inputs are bound as the app's ClearEditText type, so
    // a plain EditText under these ids fails the type check.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", ClearEditText.class);
    target.mEtAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'mEtAccountName'", ClearEditText.class);
    target.mLlBankName = Utils.findRequiredViewAsType(source, R.id.ll_bank_name, "field 'mLlBankName'", LinearLayout.class);
    target.mEtAccountBankName = Utils.findRequiredViewAsType(source, R.id.et_account_bank_name, "field 'mEtAccountBankName'", ClearEditText.class);
    target.mRcvAccountTypes = Utils.findRequiredViewAsType(source, R.id.rcv_account_types, "field 'mRcvAccountTypes'", RecyclerView.class);
    target.mTvExpensesHint = Utils.findRequiredViewAsType(source, R.id.tv_expenses_hint, "field 'mTvExpensesHint'", TextView.class);
    target.mEtExpenses = Utils.findRequiredViewAsType(source, R.id.et_expenses, "field 'mEtExpenses'", EditText.class);
    // iv_clear is the last clickable view. Its stored reference and listener are released at the
    // end of unbind, together with the other four.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageButton.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExtraFundApproveSalaryDialogFragment target = this.target;
    // A second unbind on the same binding throws here instead of touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRbPass = null;
    target.mRbReject = null;
    target.mRgOperators = null;
    target.mLlInflateRemarkTags = null;
    target.mEtRemark = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mTvChannel = null;
    target.mTvFundAccount = null;
    target.mLlApprove = null;
    target.mRvScreenShots = null;
    target.mEtAccount = null;
    target.mEtAccountName = null;
    target.mLlBankName = null;
    target.mEtAccountBankName = null;
    target.mRcvAccountTypes = null;
    target.mTvExpensesHint = null;
    target.mEtExpenses = null;
    target.mIvClear = null;

    // Removing the listeners breaks the link from each view to the anonymous listener, which holds
    // the final target reference.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewTvChannel.setOnClickListener(null);
    viewTvChannel = null;
    viewTvFundAccount.setOnClickListener(null);
    viewTvFundAccount = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
  }
}
