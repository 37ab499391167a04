/*
 * Hosts the passenger-assessment detail fragment for one assessment gid carried in the launching
 * intent. createIntent stores the gid under EXTRA_ASSESS_GID, setupViews reads it into mAssessGid,
 * and createFragment passes it to PassengerAssessDetailFragment. The fragment receives the gid
 * only if setupViews runs before createFragment.
 */
package www.lvchehui.com.carteam.modules.order.finished;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class PassengerAssessDetailActivity extends BaseFragmentActivity {

    private String mAssessGid;

    public static Intent createIntent(Context context, String assessGid) {
        Intent intent = new Intent(context, PassengerAssessDetailActivity.class);
        intent.putExtra("EXTRA_ASSESS_GID", assessGid);
        return intent;
    }

    @Override protected Fragment createFragment() {
        return PassengerAssessDetailFragment.newInstance(mAssessGid);
    }

    @Override protected String getDefaultTitle() {
        return getString(R.string.passenger_assess);
    }

    @Override protected void setupViews() {
        super.setupViews();
        mAssessGid = getIntent().getStringExtra("EXTRA_ASSESS_GID");
    }
}
