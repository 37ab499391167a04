/*
 * Finds the dialog's two text views and its dismiss and confirm buttons in the inflated view,
 * sends both button clicks to onViewClicked, and undoes all of this in unbind.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class EmptyDrivingPriceDialogFragment_ViewBinding implements Unbinder {
  private EmptyDrivingPriceDialogFragment target;

  private View dismissView;

  private View confirmView;

  public EmptyDrivingPriceDialogFragment_ViewBinding(final EmptyDrivingPriceDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onViewClicked'");
    dismissView = view;
    // A debouncing listener, so a quick repeat tap is not delivered to onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EmptyDrivingPriceDialogFragment target = this.target;
    // unbind may run only once: the first call clears target, and a second call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields and the button listeners drops the links between the fragment and
    // its views once they are gone.
    target.mTvRange = null;
    target.mTvMoney = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
