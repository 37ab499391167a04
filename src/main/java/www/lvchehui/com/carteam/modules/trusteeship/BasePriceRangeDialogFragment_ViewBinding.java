/*
 * Binds the title, range and money views into the base price dialog's fields and sends taps on
 * both the dismiss and the confirm button to onViewClicked, which tells them apart by view id. The
 * two click views are kept so unbind can detach them. unbind nulls the target first, so a second
 * call throws IllegalStateException.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

/**
 * Binding of the three price-range dialogs; ButterKnife finds it through their common superclass.
 */
public class BasePriceRangeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which also marks the bindings as cleared.
   */
  private BasePriceRangeDialogFragment target;

  private View dismissView;

  private View confirmView;

  public BasePriceRangeDialogFragment_ViewBinding(final BasePriceRangeDialogFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // A single listener instance serves both buttons, and onViewClicked tells them apart by view
    // id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // Required views: a missing id throws when binding, with the quoted text naming the method.
    dismissView = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onViewClicked'");
    dismissView.setOnClickListener(listener);
    confirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    BasePriceRangeDialogFragment target = this.target;
    // Stops a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRange = null;
    target.mTvMoney = null;

    // Detaching both listeners removes the last references from the buttons back to the dialog.
    dismissView.setOnClickListener(null);
    dismissView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
