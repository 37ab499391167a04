/*
 * Map fragment that keeps all of GPSBaseInMapFragment's behavior and only adds a factory with an
 * empty arguments bundle.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.gps;

import android.os.Bundle;

public class GPSCarsLocInMapFragment extends GPSBaseInMapFragment {

  public static GPSCarsLocInMapFragment newInstance() {
    Bundle args = new Bundle();
    GPSCarsLocInMapFragment fragment = new GPSCarsLocInMapFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
