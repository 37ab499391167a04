/*
 * Hosts the fleet fragment in its management mode under a default title, with an end action in the
 * title bar labelled as the consult list. Clicking that action picks its destination from the
 * session state.
 */
package www.lvchehui.com.carteam.modules.fleet;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.ResigterConsultServersListActivity;

/**
 * Description: 车队管理 -- Activity
 */

public class FleetManageActivity extends BaseFragmentActivity {
    private static final String TAG = FleetManageActivity.class.getSimpleName();
    public static Intent newIntent(Context context) {
        return new Intent(context, FleetManageActivity.class);
    }
    /**
     * Passing false selects the other mode of the fragment that FleetJoinActivity creates with
     * true.
     */
    @Override
    protected Fragment createFragment() {
        return FleetFragment.newInstance(false);
    }



    @Override
    protected String getEndTitle() {
        return getString(R.string.text_fleet_consults_list);
    }

    @Override
    protected String  getDefaultTitle() {
        return getString(R.string.text_fleet_manage_page);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

    }

    @Override
    protected void onEndClick() {
        // TextUtils.isEmpty treats null and an empty string alike, so only a non-empty tracer gid
        // leads to ConsultServersListActivity. Otherwise the registration list opens.
        if (!TextUtils.isEmpty(UserSession.getTracerGid())) {
            startActivity(ConsultServersListActivity.createIntent(this));
        } else {
            startActivity(ResigterConsultServersListActivity.createIntent(this));
        }
    }
}
