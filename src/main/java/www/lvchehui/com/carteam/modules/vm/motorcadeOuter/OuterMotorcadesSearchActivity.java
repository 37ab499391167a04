/*
 * Hosts the motorcade search list and returns the picked motorcade, and optionally one of its
 * vehicles, to OuterMotorcadesListActivity, which reads it with parseResult under request code
 * 100. It follows that activity's flow. Editing a motorcade stores it and opens the vehicle page,
 * whose result is paired with the stored motorcade, while deleting returns the motorcade alone.
 * selectedMotorcade is kept across recreation through the instance state.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;

public class OuterMotorcadesSearchActivity extends BaseFragmentActivity implements MotorcadeActionListener {

    private OuterMotorcadeItemEntity selectedMotorcade;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, OuterMotorcadesSearchActivity.class);
        return intent;
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_outer_motorcades_search);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            // Only request 200, the vehicle page, is handled; other codes fall through and are
            // ignored.
            switch (requestCode) {
                case 200:
                    // The motorcade half of the result is selectedMotorcade, which onMotorcadeEdit
                    // set before the vehicle page was launched.
                    finishWithResult(OuterVehiclesTabFragmentActivity.getResultEntity(intent));
                    break;
            }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        VehicleQuotationCarParams saved = new VehicleQuotationCarParams();
        saved.setOuterMotorcade(selectedMotorcade);
        // Saved because a recreated activity would otherwise lose the motorcade it needs when the
        // vehicle page's result arrives.
        outState.putSerializable("STATE_SELECTED_MOTORCADE", saved);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        VehicleQuotationCarParams saved = (VehicleQuotationCarParams) savedInstanceState.getSerializable("STATE_SELECTED_MOTORCADE");
        if (saved != null) {
            selectedMotorcade = saved.getOuterMotorcade();
        }
    }

    @Override
    protected Fragment createFragment() {
        return OuterMotorcadesSearchListFragment.newInstance();
    }

    private void finishWithResult(OuterVehicleItemEntity child) {
        Intent intent = new Intent();
        VehicleQuotationCarParams result = new VehicleQuotationCarParams();
        result.setOuterMotorcade(selectedMotorcade);
        result.setOuterVehicle(child);
        // Same key that OuterMotorcadesListActivity reads when it parses this intent with the
        // parseResult below.
        intent.putExtra("EXTRA_RESULT_ENTITY", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    public static VehicleQuotationCarParams parseResult(Intent data) {
        return data != null ?
                (VehicleQuotationCarParams) data.getSerializableExtra("EXTRA_RESULT_ENTITY") :
                null;
    }

    @Override
    public void onMotorcadeEdit(OuterMotorcadeItemEntity entity) {
        selectedMotorcade = entity;
        VehicleQuotationCarParams params = new VehicleQuotationCarParams();
        params.setOuterMotorcade(entity);
        startActivityForResult(OuterVehiclesTabFragmentActivity.createIntent(this, params, true), 200);
    }

    @Override
    public void onMotorcadeDelete(OuterMotorcadeItemEntity entity) {
        // Finishes with this motorcade and a null vehicle, without opening the vehicle page.
        selectedMotorcade = entity;
        finishWithResult(null);
    }
}
