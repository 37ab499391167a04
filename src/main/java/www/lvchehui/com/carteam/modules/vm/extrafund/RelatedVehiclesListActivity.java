/*
 * Hosts the related-vehicles list and returns the chosen vehicle to its caller as an activity
 * result. createIntent packs the two ids into extras, setupViews reads them back, and
 * createFragment passes them to RelatedVehiclesListFragment. When the list reports a selection
 * through onVehicleSelected, returnResult stores the entity under a result key, sets RESULT_OK and
 * finishes. Callers read the entity back with getResultEntity.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.RelatedVehicleItemEntity;

public class RelatedVehiclesListActivity extends BaseFragmentActivity implements RelatedVehiclesListFragment.VehicleSelectListener {

    private String vehicleDemandGid;
    private String choiceOrderGid;


    public static Intent createIntent(Context context, String vehicleDemandGid, String choiceOrderGid) {
        Intent intent = new Intent(context, RelatedVehiclesListActivity.class);
        intent.putExtra("EXTRA_VEHICLE_DEMAND_GID",vehicleDemandGid);
        intent.putExtra("EXTRA_VEHICLE_DEMAND_GID_CHOICE_ORDER",choiceOrderGid);
        return intent;
    }

    /**
     * The key used here must match the one getResultEntity reads.
     */
    private void returnResult(RelatedVehicleItemEntity result) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_RESULT_ENTITY", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected Fragment createFragment() {
        return RelatedVehiclesListFragment.newInstance(vehicleDemandGid,choiceOrderGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_activity_vehicles_list);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // These keys must match createIntent; createFragment reads the fields filled here, so it
        // only gets the ids if setupViews runs before it.
        vehicleDemandGid = getIntent().getStringExtra("EXTRA_VEHICLE_DEMAND_GID");
        choiceOrderGid = getIntent().getStringExtra("EXTRA_VEHICLE_DEMAND_GID_CHOICE_ORDER");
    }

    @Override
    public void onVehicleSelected(RelatedVehicleItemEntity relatedVehicleItemEntity) {
        returnResult(relatedVehicleItemEntity);
    }

    /**
     * Returns null when given a null intent; otherwise it casts whatever is stored under the key
     * returnResult writes.
     */
    public static RelatedVehicleItemEntity getResultEntity(Intent data) {
        if (data != null) {
            return (RelatedVehicleItemEntity) data.getSerializableExtra("EXTRA_RESULT_ENTITY");
        }
        return null;
    }
}
