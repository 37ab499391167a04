/*
 * Map fragment that takes all of GPSBaseInMapFragment's behavior and adds only a factory with an
 * empty arguments bundle.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.gps;

import android.os.Bundle;

public class GPSMonitorCarsLocInMapFragment extends GPSBaseInMapFragment {


  public static GPSMonitorCarsLocInMapFragment newInstance() {
    Bundle args = new Bundle();
    GPSMonitorCarsLocInMapFragment fragment = new GPSMonitorCarsLocInMapFragment();
    fragment.setArguments(args);
    return fragment;
  }

}
