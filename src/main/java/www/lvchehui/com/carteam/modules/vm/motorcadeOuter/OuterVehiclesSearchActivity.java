/*
 * Hosts OuterVehiclesSearchListFragment and turns the vehicle it submits into this activity's
 * result. onVehicleSelected sets RESULT_OK with the vehicle under "EXTRA_RESULT_ENTITY" and
 * finishes. The caller reads the vehicle back with getResultEntity, which must use the same key.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;

public class OuterVehiclesSearchActivity extends BaseFragmentActivity implements OnVehicleSelectedListener {
    public static Intent createIntent(Context context){
        return new Intent(context, OuterVehiclesSearchActivity.class);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.vm_search);
    }

    @Override
    protected Fragment createFragment() {
        return OuterVehiclesSearchListFragment.newInstance();
    }

    @Override
    public void onVehicleSelected(OuterVehicleItemEntity vehicle) {
        returnResult(vehicle);
    }

    private void returnResult(OuterVehicleItemEntity vehicle) {
        Intent data = new Intent();
        data.putExtra("EXTRA_RESULT_ENTITY", vehicle);
        setResult(RESULT_OK, data);
        finish();
    }

    public static OuterVehicleItemEntity getResultEntity(Intent data) {
        // A null intent, as when the activity ends without setting data, yields null instead of
        // throwing.
        if (data != null){
            return (OuterVehicleItemEntity) data.getSerializableExtra("EXTRA_RESULT_ENTITY");
        } else {
            return null;
        }
    }
}
