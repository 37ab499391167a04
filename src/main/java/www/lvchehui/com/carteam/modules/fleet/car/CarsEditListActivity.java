/*
 * Shows the car list for one check status and a domestic flag in a single-fragment screen.
 * newIntent packs both values into extras, setupViews reads them into fields, and createFragment
 * passes the fields to CarsEditListFragment.newInstance. The fragment therefore gets the intent
 * values only if setupViews has run before createFragment.
 */
package www.lvchehui.com.carteam.modules.fleet.car;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

/**
 * 完善车辆信息列表
 */

public class CarsEditListActivity extends BaseFragmentActivity {
    private int checkStatus;
    private boolean domestic;

    public static Intent newIntent(Context context, int checkStatus, boolean domestic) {
        Intent intent = new Intent(context, CarsEditListActivity.class);
        intent.putExtra("extra_check_status", checkStatus);
        intent.putExtra("extra_is_domestic", domestic);
        return intent;
    }

    public static Intent newDefaultIntent(Context context, boolean domestic) {
        // Uses check status 3, the same status that CarsManageActivity gives its first tab.
        return newIntent(context, 3, domestic);
    }

    @Override
    protected Fragment createFragment() {
        return CarsEditListFragment.newInstance(getCheckStatus(), isDomestic());
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.cars_list);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Falls back to status 1 and domestic true only when the extras are absent; newIntent
        // always sets both.
        checkStatus = getIntent().getIntExtra("extra_check_status", 1);
        domestic = getIntent().getBooleanExtra("extra_is_domestic", true);
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public boolean isDomestic() {
        return domestic;
    }
}
