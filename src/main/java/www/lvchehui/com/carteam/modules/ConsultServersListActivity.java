/*
 * Hosts ConsultServersListFragment in a single-fragment screen titled from tab_text_my_service,
 * passing it a demand gid.
 */
package www.lvchehui.com.carteam.modules;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class ConsultServersListActivity extends BaseFragmentActivity {

  public static Intent createIntent(Context context) {
    return new Intent(context, ConsultServersListActivity.class);
  }

  @Override
  protected Fragment createFragment() {
    // Reads demandGid, which setupViews takes from the EXTRA_DEMANDGID extra. createIntent adds no
    // extras, in which case getStringExtra returns null.
    return ConsultServersListFragment.newInstance(demandGid);
  }

  @Override
  protected String getDefaultTitle() {
    return getString(R.string.tab_text_my_service);
  }

  private String demandGid;
  @Override
  protected void setupViews() {
    super.setupViews();
    demandGid = getIntent().getStringExtra("EXTRA_DEMANDGID");
  }
}
