/*
 * Shows the drivers linked to one vehicle demand and returns the driver the user picks to the
 * caller. The demand gid arrives as an intent extra, is read in setupViews and is handed to the
 * list fragment. The fragment reports a pick through OnDriverSelectedListener, and the activity
 * finishes with that driver as a RESULT_OK extra that getResultEntity reads back.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.carManage.common.RelatedDriverItemEntity;

/**
 * 关联的司机列表
 */
public class RelatedDriversListActivity extends BaseFragmentActivity implements RelatedDriversListFragment.OnDriverSelectedListener {

    private String vehicleDemandGid;

    public static Intent newIntent(Context context, String vehicleDemandGid) {
        Intent intent = new Intent(context, RelatedDriversListActivity.class);
        intent.putExtra("EXTRA_VEHICLE_DEMAND_GID", vehicleDemandGid);

        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Relies on vehicleDemandGid already being read in setupViews.
        return RelatedDriversListFragment.newInstance(vehicleDemandGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.fence_related_driver);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        vehicleDemandGid = getIntent().getStringExtra("EXTRA_VEHICLE_DEMAND_GID");
    }

    @Override
    public void onDriverSelected(RelatedDriverItemEntity entity) {
        finishWithResult(entity);
    }


    private void finishWithResult(RelatedDriverItemEntity entity) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_RESULT_ENTITY", entity);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * A null intent, as when the screen closes without a pick, yields null.
     */
    public static RelatedDriverItemEntity getResultEntity(Intent intent) {
        if (intent != null) {
            return (RelatedDriverItemEntity) intent.getSerializableExtra("EXTRA_RESULT_ENTITY");
        }
        return null;
    }

}
