/*
 * Connects a VmTripsFragment to its layout. It looks up the two RecyclerViews by id and type, and
 * fails when either view is missing or of another type. unbind clears both fields and drops the
 * fragment reference. A second unbind throws IllegalStateException.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

public class VmTripsFragment_ViewBinding implements Unbinder {
  private VmTripsFragment target;

  public VmTripsFragment_ViewBinding(VmTripsFragment target, View source) {
    this.target = target;

    target.mRcvTripPhotos = Utils.findRequiredViewAsType(source, R.id.rv_trip_photos, "field 'mRcvTripPhotos'", RecyclerView.class);
    target.mRcvItems = Utils.findRequiredViewAsType(source, R.id.rcv_items, "field 'mRcvItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VmTripsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind reach the exception
    // above.
    this.target = null;

    target.mRcvTripPhotos = null;
    target.mRcvItems = null;
  }
}
