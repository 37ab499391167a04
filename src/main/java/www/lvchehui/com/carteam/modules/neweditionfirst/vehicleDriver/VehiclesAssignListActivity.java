/*
 * Hosts a vehicle list so the user can pick one vehicle for a quote, and hands the pick back to
 * the caller as an activity result. The caller passes a quote gid and the plate numbers already
 * assigned. The plate numbers go to the list fragment, which marks those rows and ignores taps on
 * them. The title bar's end button opens an add dialog. Submitting it posts a temporary vehicle
 * under the quote gid, and on success the dialog closes and the list reloads. Callers read the
 * picked vehicle back with getVehicleFromIntent.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.vehicleDriver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;

import java.util.ArrayList;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.AssignCarItemEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.TmpVehicleParams;

public class VehiclesAssignListActivity extends BaseFragmentActivity implements VehiclesAssignListFragment.VehicleSelectListener, VehicleAddDialogFragment.VehicleSubmitListener {

    private static final String EXTRA_QUOTE_GID = "extra_quote_gid";
    private static final String EXTRA_ASSIGNED_VEHICLES = "extra_assigned_vehicles";

    private String quoteGid;
    private ArrayList<String> assignedVehicles;

    /**
     * The assigned plate list may be null; the fragment then treats every vehicle as unassigned.
     */
    public static Intent newIntent(Context context, String quoteGid, ArrayList<String> assignedVehicles) {
        Intent intent = new Intent(context, VehiclesAssignListActivity.class);
        intent.putExtra(EXTRA_QUOTE_GID, quoteGid);
        intent.putExtra(EXTRA_ASSIGNED_VEHICLES, assignedVehicles);
        return intent;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vehicles_assign_list;
    }

    @Override
    protected String getDefaultTitle() {
        return "车辆列表";
    }

    @Override
    protected String getEndTitle() {
        return getString(R.string.add);
    }

    /**
     * Passes the list read in setupViews; a null list means no row is marked or blocked.
     */
    @Override
    protected Fragment createFragment() {
        return VehiclesAssignListFragment.newInstance(assignedVehicles);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        quoteGid = getIntent().getStringExtra(EXTRA_QUOTE_GID);
        assignedVehicles = getIntent().getStringArrayListExtra(EXTRA_ASSIGNED_VEHICLES);
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        showAddVehicleDialog();
    }

    private void showAddVehicleDialog() {
        VehicleAddDialogFragment.newInstance().show(getSupportFragmentManager(), VehicleAddDialogFragment.TAG);

    }

    /**
     * The entity travels as a Serializable extra under EXTRA_VEHICLE_ENTITY, and the caller gets
     * it back through getVehicleFromIntent after RESULT_OK.
     */
    @Override
    public void onVehicleSelected(AssignCarItemEntity entity) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_VEHICLE_ENTITY, entity);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    private static final String EXTRA_VEHICLE_ENTITY = "extra_vehicle_entity";
    /**
     * Uses the same key as onVehicleSelected and returns null when the extra is absent.
     */
    public static AssignCarItemEntity getVehicleFromIntent(Intent intent) {
        return (AssignCarItemEntity) intent.getSerializableExtra(EXTRA_VEHICLE_ENTITY);
    }

    @Override
    public void onSubmit(TmpVehicleParams params) {
        addTmpVehicle(quoteGid, params);
    }

    /**
     * The loading indicator shown here is hidden in onFinished. On failure the dialog stays open
     * with the message shown, so the user can correct the input and submit again.
     */
    private void addTmpVehicle(String quoteGid, TmpVehicleParams params) {
        displayLoading();
        XbcClient.tmpVehicleAdd(quoteGid, params, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String message, int code) {
                // The dialog is closed before the reload so the newly added vehicle shows up in
                // the refreshed list.
                dismissAddVehicleDialog();
                refreshList();
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showMessage(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }

    private void dismissAddVehicleDialog() {
        // Found by the same TAG used when showing it; the instanceof check also skips the case
        // where the dialog is already gone and the lookup returns null.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(VehicleAddDialogFragment.TAG);
        if (fragment instanceof VehicleAddDialogFragment) {
            ((VehicleAddDialogFragment)fragment).dismiss();
        }
    }

    private void refreshList() {
        // Only a VehiclesAssignListFragment can be refreshed; any other current fragment is left
        // alone.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof VehiclesAssignListFragment) {
            ((VehiclesAssignListFragment)fragment).onRefresh();
        }
    }
}
