/*
 * Binds the fee-change fragment's eight views by id and wires a debouncing click listener on the
 * range text to the fragment's onViewClicked, which opens the amount edit dialog. Each lookup
 * throws if its id is missing or its view has the wrong type, naming the field in the message, so
 * the layout must contain all eight ids. unbind may run only once. It nulls the target before
 * clearing, sets every bound field back to null and removes the click listener kept in
 * viewFeeChangeRange, so the range text stops calling into a released fragment.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class PeerFeeChangeFragment_ViewBinding implements Unbinder {
  private PeerFeeChangeFragment target;

  private View viewFeeChangeRange;

  public PeerFeeChangeFragment_ViewBinding(final PeerFeeChangeFragment target, View source) {
    this.target = target;

    View view;
    target.mTvCurrentMotorcadeFeeSettle = Utils.findRequiredViewAsType(source, R.id.tv_current_motorcade_fee_settle, "field 'mTvCurrentMotorcadeFeeSettle'", TextView.class);
    target.mRbIncrease = Utils.findRequiredViewAsType(source, R.id.rb_increase, "field 'mRbIncrease'", RadioButton.class);
    target.mRbReduce = Utils.findRequiredViewAsType(source, R.id.rb_reduce, "field 'mRbReduce'", RadioButton.class);
    target.mRgFeeChangeTypes = Utils.findRequiredViewAsType(source, R.id.rg_fee_change_types, "field 'mRgFeeChangeTypes'", RadioGroup.class);
    target.mTvFeeChangeHint = Utils.findRequiredViewAsType(source, R.id.tv_fee_change_hint, "field 'mTvFeeChangeHint'", TextView.class);
    // The range text is first looked up as a plain View. That one reference can then be cast into
    // mTvFeeChangeRange and also kept in viewFeeChangeRange for unbind.
    view = Utils.findRequiredView(source, R.id.tv_fee_change_range, "field 'mTvFeeChangeRange' and method 'onViewClicked'");
    target.mTvFeeChangeRange = Utils.castView(view, R.id.tv_fee_change_range, "field 'mTvFeeChangeRange'", TextView.class);
    viewFeeChangeRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvAfterMotorcadeFeeSettle = Utils.findRequiredViewAsType(source, R.id.tv_after_motorcade_fee_settle, "field 'mTvAfterMotorcadeFeeSettle'", TextView.class);
    target.mEtFeeChangeReason = Utils.findRequiredViewAsType(source, R.id.et_fee_change_reason, "field 'mEtFeeChangeReason'", EditText.class);
  }

  @Override
  public void unbind() {
    PeerFeeChangeFragment target = this.target;
    // A second unbind fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCurrentMotorcadeFeeSettle = null;
    target.mRbIncrease = null;
    target.mRbReduce = null;
    target.mRgFeeChangeTypes = null;
    target.mTvFeeChangeHint = null;
    target.mTvFeeChangeRange = null;
    target.mTvAfterMotorcadeFeeSettle = null;
    target.mEtFeeChangeReason = null;

    viewFeeChangeRange.setOnClickListener(null);
    viewFeeChangeRange = null;
  }
}
