/*
 * Activity that hosts ResigterConsultServersListFragment under a fixed title; createIntent builds
 * the explicit intent that opens it.
 */
package www.lvchehui.com.carteam.modules;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class ResigterConsultServersListActivity extends BaseFragmentActivity {
    /**
     * The intent carries no extras, and the hosted fragment takes no arguments.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context,ResigterConsultServersListActivity.class);
    }
    @Override
    protected Fragment createFragment() {
        return ResigterConsultServersListFragment.newInstance();
    }

    @Override
    protected String getDefaultTitle() {
        return "咨询客服";
    }
}
