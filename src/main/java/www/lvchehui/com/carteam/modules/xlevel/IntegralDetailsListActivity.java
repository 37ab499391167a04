/*
 * Hosts IntegralDetailsListFragment as the screen's fragment, under the points-detail title.
 */
package www.lvchehui.com.carteam.modules.xlevel;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

/**
 * Description:积分明细
 */

public class IntegralDetailsListActivity extends BaseFragmentActivity {

  /**
   * Builds an explicit intent with no extras, because the fragment takes no arguments.
   */
  public static Intent newIntent(Context context) {
    return new Intent(context, IntegralDetailsListActivity.class);
  }

  @Override protected Fragment createFragment() {
    return IntegralDetailsListFragment.newInstance();
  }

  @Override protected String getDefaultTitle() {
    return getString(R.string.title_activity_details_integral);
  }

}
