/*
 * Binds SmallAppReturnVisitDialogFragment's annotated fields to views in its inflated layout.
 * Clicks on the template label, the commit button and the close button go to its onViewClicked,
 * each through a debounced listener. A required lookup fails with a message naming the field or
 * method if its id is missing. unbind can run once: it nulls the target's view fields, detaches
 * the three listeners and drops its own references, and a second call throws
 * IllegalStateException.
 */
package www.lvchehui.com.carteam.modules.smallapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class SmallAppReturnVisitDialogFragment_ViewBinding implements Unbinder {
  private SmallAppReturnVisitDialogFragment target;

  /**
   * Each of these three View fields holds a clickable view only so that unbind can remove its
   * listener.
   */
  private View messageTemplateView;

  private View commitView;

  private View closeView;

  public SmallAppReturnVisitDialogFragment_ViewBinding(
      final SmallAppReturnVisitDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mRcvCustomerReviewApproaches = Utils.findRequiredViewAsType(source, R.id.rcv_customer_review_approaches, "field 'mRcvCustomerReviewApproaches'", RecyclerView.class);
    // tv_message_template is both a bound field and a click source, so it is found once and then
    // cast rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_message_template, "field 'mTvMessageTemplate' and method 'onViewClicked'");
    target.mTvMessageTemplate = Utils.castView(view, R.id.tv_message_template, "field 'mTvMessageTemplate'", TextView.class);
    messageTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtMessageTemplateContent = Utils.findRequiredViewAsType(source, R.id.et_message_template_content, "field 'mEtMessageTemplateContent'", EditText.class);
    target.mLlMessageTemplate = Utils.findRequiredViewAsType(source, R.id.ll_message_template, "field 'mLlMessageTemplate'", LinearLayout.class);
    target.mLlReviewResult = Utils.findRequiredViewAsType(source, R.id.ll_review_result, "field 'mLlReviewResult'", LinearLayout.class);
    target.mRcvPhotos = Utils.findRequiredViewAsType(source, R.id.rcv_photos, "field 'mRcvPhotos'", RecyclerView.class);
    target.mEtReviewResult = Utils.findRequiredViewAsType(source, R.id.et_review_result, "field 'mEtReviewResult'", EditText.class);
    // Commit and close have no field on the target, so their views are kept only here.
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SmallAppReturnVisitDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target right after the check makes any repeat call fail that check.
    this.target = null;

    target.mRcvCustomerReviewApproaches = null;
    target.mTvMessageTemplate = null;
    target.mEtMessageTemplateContent = null;
    target.mLlMessageTemplate = null;
    target.mLlReviewResult = null;
    target.mRcvPhotos = null;
    target.mEtReviewResult = null;

    messageTemplateView.setOnClickListener(null);
    messageTemplateView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
