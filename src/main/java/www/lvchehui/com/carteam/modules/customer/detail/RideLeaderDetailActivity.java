/*
 * Shows the detail screen of a ride-leader contact. newIntent stores the contact id as an extra,
 * setupViews reads it back, and createFragment passes it with the ride-leader type to the detail
 * fragment.
 */
package www.lvchehui.com.carteam.modules.customer.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;

public class RideLeaderDetailActivity extends BaseFragmentActivity {

  private String contactGid;

  public static Intent newIntent(Context context, String contactGid) {
    Intent intent = new Intent(context, RideLeaderDetailActivity.class);
    intent.putExtra("EXTRA_CONTACT_GID", contactGid);
    return intent;
  }

  @Override
  protected Fragment createFragment() {
    return RideLeaderDetailFragment
        .newInstance(contactGid, CustomerUserType.RIDE_LEADER.getType());
  }

  @Override
  protected String getDefaultTitle() {
    return getString(R.string.end_user_rider_leader_detail);
  }

  @Override
  protected void setupViews() {
    super.setupViews();
    // The key must match the one written in newIntent. createFragment reads contactGid, so this
    // has to run first; a missing extra leaves it null.
    contactGid = getIntent().getStringExtra("EXTRA_CONTACT_GID");
  }
}
