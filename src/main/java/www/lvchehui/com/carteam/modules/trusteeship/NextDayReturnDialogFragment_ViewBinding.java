/*
 * Connects the next-day return dialog's base money, multiple, range and money text fields to its
 * layout, failing at bind time if any is missing or has another type. The close icon and next
 * button are each stored in their own field before a debounced listener is set on them, so that
 * unbind can detach both later. unbind clears the target first, so a second call throws.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

/**
 * Binds the four text views and routes the close and next buttons to onViewClicked.
 */
public class NextDayReturnDialogFragment_ViewBinding implements Unbinder {
  private NextDayReturnDialogFragment target;

  private View closeView;

  private View nextView;

  public NextDayReturnDialogFragment_ViewBinding(final NextDayReturnDialogFragment target, View source) {
    this.target = target;

    // One local variable is reused for both click views; each is copied into its own field before
    // the next lookup overwrites it.
    View view;
    target.mTvBaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_base_money, "field 'mTvBaseMoney'", TextView.class);
    target.mTvMutiple = Utils.findRequiredViewAsType(source, R.id.tv_mutiple, "field 'mTvMutiple'", TextView.class);
    target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // The close icon is looked up as a plain View, since only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter; unbind removes this listener, so the
        // dialog is not reached afterwards.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NextDayReturnDialogFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog drop its destroyed views.
    target.mTvBaseMoney = null;
    target.mTvMutiple = null;
    target.mTvRange = null;
    target.mTvMoney = null;

    // Removing the listeners ends the references from the views back to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
