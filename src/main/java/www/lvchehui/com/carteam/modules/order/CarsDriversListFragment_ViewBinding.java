/*
 * Looks up the fragment's list container and mark button in the inflated layout, assigns them to
 * its fields, and sends button clicks to onViewClicked. unbind clears the fields and the listener
 * and may run only once.
 */
package www.lvchehui.com.carteam.modules.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class CarsDriversListFragment_ViewBinding implements Unbinder {
  private CarsDriversListFragment fragment;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewClickListenerView;

  public CarsDriversListFragment_ViewBinding(CarsDriversListFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mLlCarsDrivers = Utils.findRequiredViewAsType(source, R.id.ll_cars_drivers, "field 'mLlCarsDrivers'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
    fragment.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
    viewClickListenerView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarsDriversListFragment fragment = this.fragment;
    if (fragment == null) {
      // A second unbind finds the fragment reference already cleared and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mLlCarsDrivers = null;
    fragment.mBtnMark = null;

    viewClickListenerView.setOnClickListener(null);
    viewClickListenerView = null;
  }
}
