/*
 * Attaches an XbcFOrderCancelFragment to its layout. The constructor finds each required view by
 * id, assigns it to the fragment's matching field, and wires the submit button to the fragment's
 * no-argument onViewClicked. unbind undoes both. It may be called at most once, because the
 * cleared target makes a repeat call throw.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class XbcFOrderCancelFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind. unbind nulls it first, which marks the
   * binding as cleared.
   */
  private XbcFOrderCancelFragment target;

  /**
   * Kept apart from the fragment's mBtnSubmit field so the listener can still be removed after
   * unbind has nulled that field.
   */
  private View btnSubmitView;

  @UiThread
  public XbcFOrderCancelFragment_ViewBinding(final XbcFOrderCancelFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or the view is not of the requested type. The layout must therefore contain all thirteen
    // bound views.
    target.mRbCancelInRule = Utils.findRequiredViewAsType(source, R.id.rb_cancel_in_rule, "field 'mRbCancelInRule'", RadioButton.class);
    target.mRbIrresistibleReason = Utils.findRequiredViewAsType(source, R.id.rb_irresistible_reason, "field 'mRbIrresistibleReason'", RadioButton.class);
    target.mRbOtherReason = Utils.findRequiredViewAsType(source, R.id.rb_other_reason, "field 'mRbOtherReason'", RadioButton.class);
    target.mRgCancelTypes = Utils.findRequiredViewAsType(source, R.id.rg_cancel_types, "field 'mRgCancelTypes'", RadioGroup.class);
    target.mTvCancelInRuleDes = Utils.findRequiredViewAsType(source, R.id.tv_cancel_in_rule_des, "field 'mTvCancelInRuleDes'", TextView.class);
    target.mLlCancelInRuleDes = Utils.findRequiredViewAsType(source, R.id.ll_cancel_in_rule_des, "field 'mLlCancelInRuleDes'", LinearLayout.class);
    target.mTvIrresistibleReasonDes = Utils.findRequiredViewAsType(source, R.id.tv_irresistible_reason_des, "field 'mTvIrresistibleReasonDes'", TextView.class);
    target.mLlIrresistibleReasonDes = Utils.findRequiredViewAsType(source, R.id.ll_irresistible_reason_des, "field 'mLlIrresistibleReasonDes'", LinearLayout.class);
    target.mTvOtherReasonDes = Utils.findRequiredViewAsType(source, R.id.tv_other_reason_des, "field 'mTvOtherReasonDes'", TextView.class);
    target.mEtOtherReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'mEtOtherReason'", EditText.class);
    target.mRcvOtherReasonPhotos = Utils.findRequiredViewAsType(source, R.id.rcv_other_reason_photos, "field 'mRcvOtherReasonPhotos'", RecyclerView.class);
    target.mLlOtherReasonDes = Utils.findRequiredViewAsType(source, R.id.ll_other_reason_des, "field 'mLlOtherReasonDes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    // The click is debounced and calls onViewClicked without the view, since this is the only
    // clickable control bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XbcFOrderCancelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops them from holding views after the layout is gone.
    // Reading them after unbind gives nulls.
    target.mRbCancelInRule = null;
    target.mRbIrresistibleReason = null;
    target.mRbOtherReason = null;
    target.mRgCancelTypes = null;
    target.mTvCancelInRuleDes = null;
    target.mLlCancelInRuleDes = null;
    target.mTvIrresistibleReasonDes = null;
    target.mLlIrresistibleReasonDes = null;
    target.mTvOtherReasonDes = null;
    target.mEtOtherReason = null;
    target.mRcvOtherReasonPhotos = null;
    target.mLlOtherReasonDes = null;
    target.mBtnSubmit = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
