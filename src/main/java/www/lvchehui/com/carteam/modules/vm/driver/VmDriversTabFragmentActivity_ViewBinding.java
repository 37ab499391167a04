/*
 * Binds the activity's vehicle label and add-driver row from the inflated view by id, after the
 * base binding, and clears both references on unbind.
 */
package www.lvchehui.com.carteam.modules.vm.driver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;

public class VmDriversTabFragmentActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {
  private VmDriversTabFragmentActivity target;

  public VmDriversTabFragmentActivity_ViewBinding(VmDriversTabFragmentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mTvVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle, "field 'mTvVehicle'", TextView.class);
    target.mLlAddDriver = Utils.findRequiredViewAsType(source, R.id.ll_add_driver, "field 'mLlAddDriver'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VmDriversTabFragmentActivity target = this.target;
    // A second unbind throws because the target is cleared on the first call; the subclass fields
    // are nulled before the base class unbinds its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVehicle = null;
    target.mLlAddDriver = null;

    super.unbind();
  }
}
