/*
 * Hosts RelatedOuterMotorcadesListFragment for one vehicle demand and returns the item the user
 * acts on to whoever started it. Callers build the launch Intent with createIntent, start it for a
 * result, and read the chosen item back with getResultEntity. The fragment's delete action reaches
 * this activity through MotorcadeActionListener and ends it with RESULT_OK.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.modules.vm.motorcadeOuter.MotorcadeActionListener;

public class RelatedOuterMotorcadesListActivity extends BaseFragmentActivity implements MotorcadeActionListener {
    private static final String EXTRA_VEHICLE_DEMAND_GID = "EXTRA_VEHICLE_DEMAND_GID";
    private static final String EXTRA_RESULT_ENTITY = "EXTRA_RESULT_ENTITY";

    private String vehicleDemandGid;

    public static Intent createIntent(Context context, String vehicleDemandGid) {
        Intent intent = new Intent(context, RelatedOuterMotorcadesListActivity.class);
        intent.putExtra(EXTRA_VEHICLE_DEMAND_GID, vehicleDemandGid);
        return intent;
    }

    /**
     * Edit actions are ignored here; only delete ends the screen.
     */
    @Override
    public void onMotorcadeEdit(OuterMotorcadeItemEntity entity) {

    }

    @Override
    public void onMotorcadeDelete(OuterMotorcadeItemEntity entity) {
        // A delete action from the list is treated as picking that item: it is returned to the
        // caller rather than removed.
        finishWithResult(entity);
    }

    public void finishWithResult(OuterMotorcadeItemEntity flowEntity) {
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_ENTITY, flowEntity);

        // RESULT_OK is set before finish so the caller sees the result together with the entity
        // extra.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected Fragment createFragment() {
        // Uses the gid read in setupViews; if this runs before setupViews, the fragment is created
        // with a null gid.
        return RelatedOuterMotorcadesListFragment.newInstance(vehicleDemandGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.order_manage_related_bill);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        vehicleDemandGid = getIntent().getStringExtra(EXTRA_VEHICLE_DEMAND_GID);
    }

    public static OuterMotorcadeItemEntity getResultEntity(Intent data) {
        // Returns null when data is null, as on a result that carries no Intent, so callers must
        // check before using the entity.
        return data != null ? (OuterMotorcadeItemEntity) data.getSerializableExtra(EXTRA_RESULT_ENTITY) : null;
    }
}
