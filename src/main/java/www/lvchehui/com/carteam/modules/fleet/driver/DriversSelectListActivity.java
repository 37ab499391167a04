/*
 * Hosts DriversSelectListFragment and listens on the default EventBus between setupViews and
 * onDestroy. When a refresh event arrives, it reloads the fragment's list and sets RESULT_OK so
 * the caller learns the list changed.
 */
package www.lvchehui.com.carteam.modules.fleet.driver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.tools.LogUtils;

public class DriversSelectListActivity extends BaseFragmentActivity {
    private static final String TAG = DriversSelectListActivity.class.getSimpleName();

    public static Intent createIntent(Context context) {
        return new Intent(context, DriversSelectListActivity.class);
    }

    private void refreshFragment() {
        Fragment fragment = getCurrentFragment();
        // Refresh is skipped when the current fragment is not a DriversSelectListFragment.
        if (fragment instanceof DriversSelectListFragment) {
            ((DriversSelectListFragment) fragment).refreshList();
        }
    }

    @Override
    protected Fragment createFragment() {
        return DriversSelectListFragment.newInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in setupViews, so the bus no longer holds this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventGot(Event event) {
        LogUtils.logDebug(TAG, "onEventGot: " + event);
        // Non-refresh events are only logged.
        if (event.isRefresh()) {
            refreshFragment();
            // Set on every refresh event, so the caller gets RESULT_OK even if the user then
            // leaves with back.
            setResult(RESULT_OK);
        }
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.select_dispatcher);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        EventBus.getDefault().register(this);
    }
}
