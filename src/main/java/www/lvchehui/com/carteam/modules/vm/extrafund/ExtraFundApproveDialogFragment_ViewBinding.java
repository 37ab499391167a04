/*
 * Wires a dialog fragment's fields to views looked up by id in a root view, and sends clicks on
 * five of those views to the fragment's single onViewClicked handler. The constructor finds each
 * view, assigns it to the target's field, and keeps its own reference to every clickable view;
 * unbind later undoes both steps. Each binding object supports one unbind call: a second call
 * throws, because the first one nulls target.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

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

public class ExtraFundApproveDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here is how unbind detects that bindings
   * were already cleared.
   */
  private ExtraFundApproveDialogFragment target;

  /**
   * The binding keeps its own references to the clickable views so unbind can detach their
   * listeners after the target's fields are nulled.
   */
  private View viewBtnCancel;

  private View viewBtnConfirm;

  private View viewTvFundAccount;

  private View viewIvClear;

  private View viewLlFundAccount;

  /**
   * The quoted descriptions only label the error that findRequiredView or castView throws when an
   * id is absent from source or the view has the wrong type, so a layout missing any bound id
   * fails here at bind time.
   */
  public ExtraFundApproveDialogFragment_ViewBinding(final ExtraFundApproveDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRbPass = Utils.findRequiredViewAsType(source, R.id.rb_pass, "field 'mRbPass'", RadioButton.class);
    target.mRbReject = Utils.findRequiredViewAsType(source, R.id.rb_reject, "field 'mRbReject'", RadioButton.class);
    target.mRgOperators = Utils.findRequiredViewAsType(source, R.id.rg_operators, "field 'mRgOperators'", RadioGroup.class);
    target.mLlInflateRemarkTags = Utils.findRequiredViewAsType(source, R.id.ll_inflate_remark_tags, "field 'mLlInflateRemarkTags'", LinearLayout.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // Clickable views are fetched untyped first, so the same View object is registered for clicks,
    // kept for unbind and then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewBtnCancel = view;
    // The debouncing listener drops a second click that arrives before its reset runs, so a rapid
    // double tap calls onViewClicked once.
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
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.mVFundAccount = Utils.findRequiredView(source, R.id.v_fund_account, "field 'mVFundAccount'");
    view = Utils.findRequiredView(source, R.id.tv_fund_account, "field 'mTvFundAccount' and method 'onViewClicked'");
    target.mTvFundAccount = Utils.castView(view, R.id.tv_fund_account, "field 'mTvFundAccount'", TextView.class);
    viewTvFundAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlFund = Utils.findRequiredViewAsType(source, R.id.ll_fund, "field 'mLlFund'", LinearLayout.class);
    target.mTvExpensesHint = Utils.findRequiredViewAsType(source, R.id.tv_expenses_hint, "field 'mTvExpensesHint'", TextView.class);
    target.mEtExpenses = Utils.findRequiredViewAsType(source, R.id.et_expenses, "field 'mEtExpenses'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageButton.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has a click handler but no field on the target, so viewLlFundAccount is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.ll_fund_account, "method 'onViewClicked'");
    viewLlFundAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExtraFundApproveDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the guard above, even though the
    // nulling below has not run yet.
    this.target = null;

    target.mTvTitle = null;
    target.mRbPass = null;
    target.mRbReject = null;
    target.mRgOperators = null;
    target.mLlInflateRemarkTags = null;
    target.mEtRemark = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mLlRoot = null;
    target.mTvChannel = null;
    target.mVFundAccount = null;
    target.mTvFundAccount = null;
    target.mLlFund = null;
    target.mTvExpensesHint = null;
    target.mEtExpenses = null;
    target.mIvClear = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the fragment reachable.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewTvFundAccount.setOnClickListener(null);
    viewTvFundAccount = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewLlFundAccount.setOnClickListener(null);
    viewLlFundAccount = null;
  }
}
