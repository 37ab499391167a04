/*
 * Hosts the car detail fragment for one vehicle id, which newIntent stores as an intent extra.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class MiniProgramCarDetailActivity extends BaseFragmentActivity {

    public static Intent newIntent(Context context, int vehicleGid) {
        Intent intent = new Intent(context, MiniProgramCarDetailActivity.class);
        intent.putExtra("EXTRA_VEHICLE_GID", vehicleGid);
        return intent;
    }

    private int vehicleGid;

    @Override
    protected Fragment createFragment() {
        return MiniProgramCarDetailFragment.newInstance(vehicleGid);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        Intent intent = getIntent();
        // A missing extra gives 0. createFragment reads this field, so the fragment gets the
        // intent's id only if setupViews has run before it.
        vehicleGid = intent.getIntExtra("EXTRA_VEHICLE_GID", 0);
    }

    @Override
    protected String getDefaultTitle() {
        return "报价详情";
    }
}
