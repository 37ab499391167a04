/*
 * Binds the cancel fragment's annotated view fields to views found in the inflated layout and
 * routes submit-button clicks to onViewClicked; unbind reverses all of it. Each lookup uses Butter
 * Knife's required-view helpers, which throw if a view id is missing or the view has the wrong
 * type.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class XbcPOrderCancelFragment_ViewBinding implements Unbinder {
  private XbcPOrderCancelFragment target;

  /**
   * Kept so that unbind can remove the click listener attached below.
   */
  private View viewBtnSubmit;

  public XbcPOrderCancelFragment_ViewBinding(final XbcPOrderCancelFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRcvCancelTypes = Utils.findRequiredViewAsType(source, R.id.rcv_cancel_types, "field 'mRcvCancelTypes'", RecyclerView.class);
    target.mTvCancelTypeDes = Utils.findRequiredViewAsType(source, R.id.tv_cancel_type_des, "field 'mTvCancelTypeDes'", TextView.class);
    target.mLlCancelRulesDetail = Utils.findRequiredViewAsType(source, R.id.ll_cancel_rules_detail, "field 'mLlCancelRulesDetail'", LinearLayout.class);
    target.mLlCancelReasonPhotos = Utils.findRequiredViewAsType(source, R.id.ll_cancel_reason_photos, "field 'mLlCancelReasonPhotos'", LinearLayout.class);
    target.mEtCancelReason = Utils.findRequiredViewAsType(source, R.id.et_cancel_reason, "field 'mEtCancelReason'", EditText.class);
    target.mRcvPhotos = Utils.findRequiredViewAsType(source, R.id.rcv_photos, "field 'mRcvPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnMark' and method 'onViewClicked'");
    target.mBtnMark = Utils.castView(view, R.id.btn_submit, "field 'mBtnMark'", Button.class);
    viewBtnSubmit = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    XbcPOrderCancelFragment target = this.target;
    // A second unbind throws instead of passing silently. The target reference is cleared first so
    // this binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvCancelTypes = null;
    target.mTvCancelTypeDes = null;
    target.mLlCancelRulesDetail = null;
    target.mLlCancelReasonPhotos = null;
    target.mEtCancelReason = null;
    target.mRcvPhotos = null;
    target.mBtnMark = null;

    // Removing the listener drops the button's reference to the anonymous class, which captures
    // the fragment.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
