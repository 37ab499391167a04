/*
 * Hosts the peer quote vehicle list and returns the quote the user picks to the activity that
 * started it. createIntent carries the vehicle gid list in, setupViews reads it, and
 * createFragment hands it to the fragment. When the fragment reports a selection through
 * OnVehicleQuoteListener, the entity is set as a RESULT_OK result and the activity finishes. The
 * caller then reads the entity with getResultEntity.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.CarQuoteEntity;

public class VehiclesListForPeerQuoteActivity extends BaseFragmentActivity implements VehiclesListForPeerQuoteFragment.OnVehicleQuoteListener {

    private static final String EXTRA_VEHICLES_GID_LIST = "EXTRA_VEHICLES_GID_LIST";
    private static final String EXTRA_RESULT_ENTITY = "EXTRA_RESULT_ENTITY";
    /**
     * Stays null until setupViews runs, and createFragment passes whatever it holds at that
     * moment.
     */
    private ArrayList<String> vehiclesGidList;

    public static Intent createIntent(Context context, ArrayList<String> vehiclesGidList) {
        Intent intent = new Intent(context, VehiclesListForPeerQuoteActivity.class);
        intent.putStringArrayListExtra(EXTRA_VEHICLES_GID_LIST, vehiclesGidList);
        return intent;
    }

    public static CarQuoteEntity getResultEntity(Intent data) {
        // Returns null when the result Intent is null or the extra is absent.
        return data != null ? (CarQuoteEntity) data.getSerializableExtra(EXTRA_RESULT_ENTITY) : null;
    }


    private void finishWithResult(CarQuoteEntity item) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_ENTITY, item);
        // A result is set only on this path, when a quote has been selected.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected Fragment createFragment() {
        return VehiclesListForPeerQuoteFragment.newInstance(vehiclesGidList);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_peer_quote);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        vehiclesGidList = getIntent().getStringArrayListExtra(EXTRA_VEHICLES_GID_LIST);
    }

    @Override
    public void onQuoteSelected(CarQuoteEntity item) {
        finishWithResult(item);
    }
}
