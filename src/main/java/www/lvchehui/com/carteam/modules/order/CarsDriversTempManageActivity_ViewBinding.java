/*
 * Connects the layout's views to CarsDriversTempManageActivity: the row container and the submit
 * button are looked up as required views and stored in the activity's fields, and button clicks
 * are forwarded to onViewClicked. unbind reverses this wiring and may run only once.
 */
package www.lvchehui.com.carteam.modules.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class CarsDriversTempManageActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private CarsDriversTempManageActivity target;

  private View viewBtnMark;

  public CarsDriversTempManageActivity_ViewBinding(final CarsDriversTempManageActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mLlCarsDrivers = Utils.findRequiredViewAsType(source, R.id.ll_cars_drivers, "field 'mLlCarsDrivers'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
    target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
    viewBtnMark = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarsDriversTempManageActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlCarsDrivers = null;
    target.mBtnMark = null;

    viewBtnMark.setOnClickListener(null);
    viewBtnMark = null;

    super.unbind();
  }
}
