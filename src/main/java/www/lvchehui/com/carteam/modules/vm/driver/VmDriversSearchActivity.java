/*
 * Hosts the driver search list in a single-fragment activity and returns the driver picked there
 * to the caller. A caller builds the launch intent with createIntent, passing the currently
 * assigned driver so the list can start with it marked. When the fragment reports a pick through
 * DriverSelectListener, the activity finishes with RESULT_OK and the entity in its result intent,
 * which the caller reads back with getResultEntity.
 */
package www.lvchehui.com.carteam.modules.vm.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;

/**
 * Driver search page; the picked driver is handed back as the activity result.
 */
public class VmDriversSearchActivity extends BaseFragmentActivity implements DriverSelectListener{

    /**
     * Both extra keys are private, so callers go through createIntent and getResultEntity instead
     * of reading the intents directly.
     */
    private static final String EXTRA_PRESELECTED_DRIVER_ENTITY = "EXTRA_PRESELECTED_DRIVER_ENTITY", EXTRA_RESULT_ENTITY = "EXTRA_RESULT_ENTITY";

    public static Intent createIntent(Context context, VmDriverItemEntity preselectedDriver) {
        Intent extras = new Intent(context, VmDriversSearchActivity.class);
        extras.putExtra(EXTRA_PRESELECTED_DRIVER_ENTITY, preselectedDriver);

        return extras;
    }

    private VmDriverItemEntity preselectedDriver;

    @Override
    protected Fragment createFragment() {
        return VmDriversSearchListFragment.newInstance(preselectedDriver);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_drivers_search);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        preselectedDriver = (VmDriverItemEntity) getIntent().getSerializableExtra(EXTRA_PRESELECTED_DRIVER_ENTITY);
    }

    @Override
    public void onDriverSelected(VmDriverItemEntity entity) {
        finishWithResult(entity);
    }

    private void finishWithResult(VmDriverItemEntity entity) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_RESULT_ENTITY, entity);
        setResult(Activity.RESULT_OK, resultIntent);

        finish();
    }
    
    /**
     * Returns null when the activity closed without a result intent, such as on back press, as
     * well as when the extra is absent.
     */
    public static VmDriverItemEntity getResultEntity(Intent data) {
        if (data != null) {
            return (VmDriverItemEntity) data.getSerializableExtra(EXTRA_RESULT_ENTITY);
        }

        return null;
    }
    
}
