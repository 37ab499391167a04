/*
 * Hosts DriversEditListFragment for a given check status and domestic or abroad mode. Both values
 * are read from intent extras in setupViews and passed into the fragment.
 */
package www.lvchehui.com.carteam.modules.fleet.driver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class DriversEditListActivity extends BaseFragmentActivity {
    private static final String TAG = DriversEditListActivity.class.getSimpleName();

    private int checkStatus;
    private boolean isDomestic;

    /**
     * Builds the only extras setupViews reads; keys must stay in step with the getIntExtra and
     * getBooleanExtra calls below.
     */
    public static Intent createIntent(Context context, int checkstatus, boolean
            isDomestic) {
        Intent intent = new Intent(context, DriversEditListActivity.class);
        intent.putExtra("extra_check_status", checkstatus);
        intent.putExtra("extra_is_domestic", isDomestic);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Relies on setupViews having already stored the extras, since the fields otherwise hold 0
        // and false.
        return DriversEditListFragment.newInstance(getCheckStatus(), isDomestic());
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.driver_pages);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // Missing extras default to check status 1 and domestic.
        checkStatus = getIntent().getIntExtra("extra_check_status", 1);
        isDomestic = getIntent().getBooleanExtra("extra_is_domestic", true);
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public boolean isDomestic() {
        return isDomestic;
    }
}
