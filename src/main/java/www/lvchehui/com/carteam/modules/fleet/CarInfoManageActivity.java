/*
 * Hosts CarInfoManageListFragment and passes it whether the list is domestic, a flag read from the
 * "extra_is_domestic" extra that defaults to true. createIntent is shorthand for
 * createIntentForType with true.
 */
package www.lvchehui.com.carteam.modules.fleet;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

/**
 * 车辆管理(独立的列表)
 */
public class CarInfoManageActivity extends BaseFragmentActivity {

  private boolean isDomestic;

  public static Intent createIntent(Context context) {
    return createIntentForType(context, true);
  }

  @Override
  protected Fragment createFragment() {
    // Reads the flag that setupViews sets, so it sees the intent value only if setupViews has
    // already run.
    return CarInfoManageListFragment.newInstance(isDomestic());
  }

  @Override
  protected String getDefaultTitle() {
    return getString(R.string.title_car_info_manage);
  }

  @Override
  protected void setupViews() {
    super.setupViews();
    // A missing extra leaves the list domestic (true).
    isDomestic = getIntent().getBooleanExtra("extra_is_domestic", true);
  }

  public boolean isDomestic() {
    return isDomestic;
  }

  public static Intent createIntentForType(Context context, boolean isDomestic) {
    Intent intent = new Intent(context, CarInfoManageActivity.class);
    intent.putExtra("extra_is_domestic", isDomestic);
    return intent;
  }
}
