/*
 * Hosts the outer motorcade list and returns the user's choice to the caller as a
 * VehicleQuotationCarParams holding a motorcade and, optionally, one of its vehicles. The
 * motorcade comes either from the list, through MotorcadeActionListener, or from the search page
 * that the end icon opens. Editing a motorcade opens the vehicle page, and finishWithResult
 * combines that page's result with selectedMotorcade. selectedMotorcade is saved and restored with
 * the instance state, so the combination still works if the activity is recreated while a child
 * page is open. Callers read the outcome with parseResult.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.vm.OuterMotorcadesFilterParams;
import www.lvchehui.com.carteam.tools.LogUtils;

public class OuterMotorcadesListActivity extends BaseFragmentActivity implements MotorcadeActionListener{

    private static final String TAG = OuterMotorcadesListActivity.class.getSimpleName();
    /**
     * Motorcade half of the pending result; it must be set before finishWithResult runs, because
     * that method reads this field instead of taking the motorcade as an argument.
     */
    private OuterMotorcadeItemEntity selectedMotorcade;
    public String demandGid;
    public String companyGid;
    public boolean outDate;

    /**
     * Passes only the out-date flag, so the list is created without demand or company filters.
     */
    public static Intent createIntent(Context context, boolean outDate) {
        Intent intent = new Intent(context, OuterMotorcadesListActivity.class);
        intent.putExtra("EXTRA_OUT_DATE", outDate);
        return intent;
    }

    @Override
    protected int getEndImgRes() {
        return R.mipmap.ic_end_add;
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        openSearch();
    }

    private void openSearch() {
        // Request code 100 ties the search page's result to the first case in onActivityResult.
        startActivityForResult(OuterMotorcadesSearchActivity.createIntent(this), 100);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_outer_motorcades);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Missing extras leave outDate false and both gids null; createFragment reads these
        // fields, so they must be set before the fragment is created.
        outDate = getIntent().getBooleanExtra("EXTRA_OUT_DATE", false);
        demandGid = getIntent().getStringExtra("EXTRA_DEMAND_GID");
        companyGid = getIntent().getStringExtra("EXTRA_COMPANY_GID");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed child page is ignored, and this activity stays open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Result from the motorcade search page
                case 100:
                    VehicleQuotationCarParams result = OuterMotorcadesSearchActivity.parseResult(intent);
                    if (result != null) {
                        // The motorcade is copied into selectedMotorcade first because
                        // finishWithResult builds the result from that field and pairs it with the
                        // vehicle returned by search.
                        selectedMotorcade = result.getOuterMotorcade();
                        finishWithResult(result.getOuterVehicle());
                    } else {
                        LogUtils.logDebug(TAG, "onActivityResult: 搜索页回传结果失败");
                    }
                    break;
                // Result from the vehicle selection page
                case 200:
                    // The vehicle page returns only the vehicle; the motorcade is the one that
                    // onMotorcadeEdit stored before launching that page.
                    finishWithResult(OuterVehiclesTabFragmentActivity.getResultEntity(intent));
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Wrapped in VehicleQuotationCarParams so it can be stored with putSerializable; a null
        // motorcade is saved as a wrapper with no motorcade.
        VehicleQuotationCarParams saved = new VehicleQuotationCarParams();
        saved.setOuterMotorcade(selectedMotorcade);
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
    protected void initPage() {
        super.initPage();
    }

    @Override
    protected Fragment createFragment() {
        OuterMotorcadesFilterParams filterParams = new OuterMotorcadesFilterParams();
        // Each filter is set only for a non-empty gid; for example, an empty demandGid and a
        // companyGid of "x" set only the company filter.
        if (!TextUtils.isEmpty(demandGid)) {
            filterParams.setRelated_demand_gid(demandGid);
        }
        if (!TextUtils.isEmpty(companyGid)) {
            filterParams.setCompany_gid(companyGid);
        }
        return OuterMotorcadesListFragment.newInstance(filterParams, outDate);
    }

    public static Intent createIntentWithFilter(Context context, String demandGid, String companyGid, boolean outDate) {
        Intent intent = new Intent(context, OuterMotorcadesListActivity.class);
        intent.putExtra("EXTRA_OUT_DATE", outDate);
        intent.putExtra("EXTRA_DEMAND_GID", demandGid);
        intent.putExtra("EXTRA_COMPANY_GID", companyGid);
        return intent;
    }

    /**
     * A null child produces a result that carries only the motorcade, which is how
     * onMotorcadeDelete uses it.
     */
    private void finishWithResult(OuterVehicleItemEntity child) {
        Intent intent = new Intent();
        VehicleQuotationCarParams result = new VehicleQuotationCarParams();
        result.setOuterMotorcade(selectedMotorcade);
        result.setOuterVehicle(child);
        intent.putExtra("EXTRA_RESULT_ENTITY", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns null for a null intent; the key matches the one written in finishWithResult.
     */
    public static VehicleQuotationCarParams parseResult(Intent data) {
        return data != null ?
                (VehicleQuotationCarParams) data.getSerializableExtra("EXTRA_RESULT_ENTITY") :
                null;
    }

    @Override
    public void onMotorcadeEdit(OuterMotorcadeItemEntity entity) {
        // Stored before launching so the vehicle page's result under request 200 can be paired
        // with this motorcade.
        selectedMotorcade = entity;
        VehicleQuotationCarParams params = new VehicleQuotationCarParams();
        params.setOuterMotorcade(entity);
        startActivityForResult(OuterVehiclesTabFragmentActivity.createIntent(this, params, true), 200);
    }

    @Override
    public void onMotorcadeDelete(OuterMotorcadeItemEntity entity) {
        // Ends the page at once with this motorcade and no vehicle.
        selectedMotorcade = entity;
        finishWithResult(null);
    }
}
