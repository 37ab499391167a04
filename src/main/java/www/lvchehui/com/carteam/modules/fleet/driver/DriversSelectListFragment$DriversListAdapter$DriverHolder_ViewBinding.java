/*
 * Binds the six views of one driver row to the matching fields of a DriverHolder and clears those
 * fields again when unbound. The constructor finds each view in the inflated row by resource id
 * and casts it to the field's type. Butter Knife's required lookup throws if an id is missing from
 * the row layout, so the layout must contain all six ids.
 */
package www.lvchehui.com.carteam.modules.fleet.driver;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class DriversSelectListFragment$DriversListAdapter$DriverHolder_ViewBinding implements Unbinder {
  private DriversSelectListFragment.DriversListAdapter.DriverHolder target;

  public DriversSelectListFragment$DriversListAdapter$DriverHolder_ViewBinding(DriversSelectListFragment.DriversListAdapter.DriverHolder target,
      View source) {
    this.target = target;

    target.mTvDriverInfo = Utils.findRequiredViewAsType(source, R.id.tv_driver_info, "field 'mTvDriverInfo'", TextView.class);
    target.mTvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'mTvCheckStatus'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    target.mBtnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'mBtnEdit'", Button.class);
    target.mBtnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'mBtnSelect'", Button.class);
    target.mCdRoot = Utils.findRequiredViewAsType(source, R.id.cd_root, "field 'mCdRoot'", CardView.class);
  }

  @Override
  public void unbind() {
    DriversSelectListFragment.DriversListAdapter.DriverHolder target = this.target;
    // Unbinding works only once: a null target means the bindings were already cleared, so a
    // second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so this binding never holds
    // the holder after unbind.
    this.target = null;

    target.mTvDriverInfo = null;
    target.mTvCheckStatus = null;
    target.mBtnDelete = null;
    target.mBtnEdit = null;
    target.mBtnSelect = null;
    target.mCdRoot = null;
  }
}
