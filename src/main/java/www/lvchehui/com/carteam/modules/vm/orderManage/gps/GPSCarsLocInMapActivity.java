/*
 * Activity whose base class hosts a new GPSCarsLocInMapFragment; the default title is the lane
 * string.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.gps;

import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class GPSCarsLocInMapActivity extends BaseFragmentActivity {

  @Override
  protected Fragment createFragment() {
    return GPSCarsLocInMapFragment.newInstance();
  }

  @Override
  protected String getDefaultTitle() {
    return getString(R.string.lane);
  }
}
