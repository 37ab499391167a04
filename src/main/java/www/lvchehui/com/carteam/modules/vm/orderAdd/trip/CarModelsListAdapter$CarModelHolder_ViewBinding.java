/*
 * Binds the one text view of a car-model row holder and clears it again. The constructor looks the
 * view up by id in source and stores it on the holder, and unbind sets that field back to null.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class CarModelsListAdapter$CarModelHolder_ViewBinding implements Unbinder {
  private CarModelsListAdapter.CarModelHolder target;

  @UiThread
  public CarModelsListAdapter$CarModelHolder_ViewBinding(CarModelsListAdapter.CarModelHolder target, View source) {
    this.target = target;

    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarModelsListAdapter.CarModelHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding may be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCarModel = null;
  }
}
