/*
 * Hosts the activity notice list: the base fragment activity takes its content from createFragment
 * and its title from the activity_list_title string resource.
 */
package www.lvchehui.com.carteam.modules.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class ActivityNoticeListActivity extends BaseFragmentActivity {

    /**
     * A plain explicit intent with no extras, since the fragment takes no arguments.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityNoticeListActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return ActivityNoticeListFragment.newInstance();
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.activity_list_title);
    }
}
