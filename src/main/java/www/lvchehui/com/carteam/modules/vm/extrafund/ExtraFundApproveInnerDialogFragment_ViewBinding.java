/*
 * Connects the views of an extra-fund approval dialog to fields of an
 * ExtraFundApproveInnerDialogFragment and sends their clicks back to it. The constructor finds
 * each view by id in the given root view and stores it in the matching target field. It gives five
 * views a debounced click listener, and each listener calls the target's one onViewClicked
 * handler, which can tell the views apart by the view it is passed. The private view fields keep
 * those five views so that unbind can remove their listeners. unbind may run only once; afterwards
 * the target's view fields are null.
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

public class ExtraFundApproveInnerDialogFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  private ExtraFundApproveInnerDialogFragment target;

  /**
   * This and the next four fields are kept only so that unbind can remove each view's click
   * listener.
   */
  private View viewBtnCancel;

  private View viewBtnConfirm;

  private View viewTvFundAccount;

  private View viewIvClear;

  private View viewLlFundAccount;

  public ExtraFundApproveInnerDialogFragment_ViewBinding(
      final ExtraFundApproveInnerDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view has a different type, so the layout must contain every id bound here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRbPass = Utils.findRequiredViewAsType(source, R.id.rb_pass, "field 'mRbPass'", RadioButton.class);
    target.mRbReject = Utils.findRequiredViewAsType(source, R.id.rb_reject, "field 'mRbReject'", RadioButton.class);
    target.mRgOperators = Utils.findRequiredViewAsType(source, R.id.rg_operators, "field 'mRgOperators'", RadioGroup.class);
    target.mLlInflateRemarkTags = Utils.findRequiredViewAsType(source, R.id.ll_inflate_remark_tags, "field 'mLlInflateRemarkTags'", LinearLayout.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // The view is first found as a plain View because it both goes into a typed field and gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewBtnCancel = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself after the
    // previous click, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
    // This view is bound as a plain View with no cast, so any view type is accepted for this id.
    target.mVFundAccount = Utils.findRequiredView(source, R.id.v_fund_account, "field 'mVFundAccount'");
    view = Utils.findRequiredView(source, R.id.tv_fund_account, "field 'mTvFundAccount' and method 'onViewClicked'");
    target.mTvFundAccount = Utils.castView(view, R.id.tv_fund_account, "field 'mTvFundAccount'", TextView.class);
    viewTvFundAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This row gets a listener but no target field, so the fragment can reach it only through the
    // view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_fund_account, "method 'onViewClicked'");
    viewLlFundAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExtraFundApproveInnerDialogFragment target = this.target;
    // A second call to unbind fails here because the first call set target to null.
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
    target.mLlRoot = null;
    target.mTvChannel = null;
    target.mVFundAccount = null;
    target.mTvFundAccount = null;
    target.mLlFund = null;
    target.mTvExpensesHint = null;
    target.mEtExpenses = null;
    target.mIvClear = null;

    // Removing the listeners drops the anonymous listeners' reference to the target, which they
    // capture through the final constructor parameter.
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
