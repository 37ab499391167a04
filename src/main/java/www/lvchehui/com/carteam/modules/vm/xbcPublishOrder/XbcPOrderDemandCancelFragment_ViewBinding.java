/*
 * Binds the demand-cancel fragment's annotated view fields to views in the inflated layout and
 * routes submit-button clicks to onViewClicked; unbind clears them again. The required-view
 * helpers throw if an id is missing or the view has the wrong type.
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

public class XbcPOrderDemandCancelFragment_ViewBinding implements Unbinder {
  private XbcPOrderDemandCancelFragment target;

  /**
   * Kept so that unbind can detach the click listener attached below.
   */
  private View viewBtnSubmit;

  public XbcPOrderDemandCancelFragment_ViewBinding(final XbcPOrderDemandCancelFragment target,
      View source) {
    this.target = target;

    View view;
    target.mLlCreditValueWarn = Utils.findRequiredViewAsType(source, R.id.ll_credit_value_warn, "field 'mLlCreditValueWarn'", LinearLayout.class);
    target.mTvCreditValueWarn = Utils.findRequiredViewAsType(source, R.id.tv_credit_value_warn, "field 'mTvCreditValueWarn'", TextView.class);
    target.mRcvCancelReasons = Utils.findRequiredViewAsType(source, R.id.rcv_cancel_reasons, "field 'mRcvCancelReasons'", RecyclerView.class);
    target.mEtOtherReasons = Utils.findRequiredViewAsType(source, R.id.et_other_reasons, "field 'mEtOtherReasons'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewBtnSubmit = view;
    // Debouncing drops rapid repeat clicks, so one double tap cannot submit the cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    XbcPOrderDemandCancelFragment target = this.target;
    // Calling unbind twice throws. The target is cleared first so the binding stops holding the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlCreditValueWarn = null;
    target.mTvCreditValueWarn = null;
    target.mRcvCancelReasons = null;
    target.mEtOtherReasons = null;
    target.mBtnSubmit = null;

    // Detaching the listener releases the button's reference to the anonymous class that captures
    // the fragment.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
