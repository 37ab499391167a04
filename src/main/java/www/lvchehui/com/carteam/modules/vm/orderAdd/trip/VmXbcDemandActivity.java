/*
 * Hosts the demand-editing fragment and returns the chosen demand parameters to the activity that
 * started it. Callers build the start intent with createIntent, or with createGidIntent when
 * editing an existing demand detail. setupViews reads those extras back. The fragment reports a
 * choice through onDemandParamsSelected, and finishWithResult packs it under a result key that
 * getResultParams reads in the caller's result handler.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.trip;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.request.vm.VmXbcDemandParams;

public class VmXbcDemandActivity extends BaseFragmentActivity implements VmXbcDemandParamsCallback {
    private static final String TAG = VmXbcDemandActivity.class.getSimpleName();
    private VmSingleTripParams tripParams;
    private VmXbcDemandParams demandParams;
    private String vehicleDemandDetailGid;
    @Override
    protected Fragment createFragment() {
        return VmXbcDemandAddFragment.newInstance(tripParams,demandParams);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_xbc_demand);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // These extra keys must match the ones written by createIntent and createGidIntent.
        tripParams = (VmSingleTripParams) getIntent().getSerializableExtra("extra_trip_params");
        demandParams = (VmXbcDemandParams) getIntent().getSerializableExtra("extra_demand_params");
        vehicleDemandDetailGid = getIntent().getStringExtra("EXTRA_VEHICLE_DEMAND_DETAIL_GID");
    }

    public static Intent createIntent(Context context, VmSingleTripParams tripParams, VmXbcDemandParams demandParams) {
        Intent intent = new Intent(context,VmXbcDemandActivity.class);
        intent.putExtra("extra_trip_params", tripParams);
        intent.putExtra("extra_demand_params",demandParams);
        return intent;
    }


    /**
     * Passes a gid instead of demand params, so demandParams reads as null in setupViews.
     */
    public static Intent createGidIntent(Context context, String gid, VmSingleTripParams tripParams) {
        Intent intent = new Intent(context, VmXbcDemandActivity.class);
        intent.putExtra("extra_trip_params", tripParams);
        intent.putExtra("EXTRA_VEHICLE_DEMAND_DETAIL_GID", gid);
        return intent;
    }

    @Override
    public void onDemandParamsSelected(VmXbcDemandParams demandParams) {
        // When the activity was opened with a gid, the returned params carry the gid of the detail
        // being edited.
        if(!TextUtils.isEmpty(vehicleDemandDetailGid)){
            demandParams.setVehicle_demand_detail_gid(vehicleDemandDetailGid);
        }
        finishWithResult(demandParams);
    }

    private void finishWithResult(VmXbcDemandParams params) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_RESULT_PARAMS", params);
        // The caller sees RESULT_OK only on this path.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns null for a null intent, and also when the result extra is absent.
     */
    public static VmXbcDemandParams getResultParams(Intent data) {
        if(data !=null){
            return (VmXbcDemandParams) data.getSerializableExtra("EXTRA_RESULT_PARAMS");
        }
        return null;
    }

}
