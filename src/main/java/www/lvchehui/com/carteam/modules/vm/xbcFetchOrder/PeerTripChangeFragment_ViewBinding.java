/*
 * Binds PeerTripChangeFragment's trip container from the given root view on construction and
 * clears it again on unbind.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class PeerTripChangeFragment_ViewBinding implements Unbinder {
  private PeerTripChangeFragment target;

  public PeerTripChangeFragment_ViewBinding(PeerTripChangeFragment target, View source) {
    this.target = target;

    target.mLlInflateTrips = Utils.findRequiredViewAsType(source, R.id.ll_inflate_trips, "field 'mLlInflateTrips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PeerTripChangeFragment target = this.target;
    // A second unbind throws, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlInflateTrips = null;
  }
}
