/*
 * Activity whose base class hosts a new GPSPathFragment; the default title is the location monitor
 * string.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.gps;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class GPSPathActivity extends BaseFragmentActivity {

    /**
     * The intent carries no extras, so the screen opens with no input from the caller.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, GPSPathActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return GPSPathFragment.newInstance();
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.orderAssign_locationMonitor);
    }

}
