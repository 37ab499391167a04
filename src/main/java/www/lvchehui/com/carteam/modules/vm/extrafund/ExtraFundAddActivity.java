/*
 * Hosts the screen for adding an extra fund record. A launcher builds an Intent with optional
 * demand, vehicle and driver params and an out-car flag, setupViews reads them back into fields,
 * and createFragment uses them to pick an ExtraFundAddFragment factory. The fragment hands its
 * form to onSubmit, which sends it with XbcClient.extraFundAdd and, on success, returns RESULT_OK,
 * posts an event and closes.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundParams;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.GenericDemandParams;
import www.lvchehui.com.carteam.request.vm.GenericDriverParams;
import www.lvchehui.com.carteam.request.vm.GenericVehicleParams;

/**
 * Implements the fragment's submit callback so the network call and the activity result stay in
 * the activity.
 */
public class ExtraFundAddActivity extends BaseFragmentActivity
        implements ExtraFundAddFragment.ExtraFundSubmitListener {
    private GenericDemandParams demandParams;
    private GenericVehicleParams vehicleParams;
    private GenericDriverParams driverParams;
    private boolean isOutCar;

    @Override
    protected Fragment createFragment() {
        // Relies on setupViews having filled the fields first. If it has not, isOutCar is false
        // and the params are null, so the plain newInstance branch is taken.
        if (isOutCar) {
            return ExtraFundAddFragment.newInstanceForOutCar(demandParams, vehicleParams, driverParams, isOutCar);
        } else {
            return ExtraFundAddFragment.newInstance(demandParams, vehicleParams, driverParams);
        }
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_extra_fund_add);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        demandParams = (GenericDemandParams) getIntent().getSerializableExtra("EXTRA_DEMAND_PARAMS");
        vehicleParams = (GenericVehicleParams) getIntent().getSerializableExtra("EXTRA_VEHICLE_PARAMS");
        driverParams = (GenericDriverParams) getIntent().getSerializableExtra("EXTRA_DRIVER_PARAMS");
        // Defaults to false when the extra is absent, as it is for both createIntent and
        // createIntentWithParams, so only createOutCarIntent can lead to the out-car fragment.
        isOutCar = getIntent().getBooleanExtra("EXTRA_IS_OUT_CAR", false);
    }

    public static Intent createIntent(Context context) {
        // All three params are null here, so getSerializableExtra in setupViews returns null for
        // each and the fragment starts with nothing pre-filled.
        return ExtraFundAddActivity.createIntentWithParams(context, null, null, null);
    }

    public static Intent createIntentWithParams(Context context, GenericDemandParams demandParams, GenericVehicleParams vehicleParams, GenericDriverParams driverParams) {
        Intent intent = new Intent(context, ExtraFundAddActivity.class);
        intent.putExtra("EXTRA_DEMAND_PARAMS", demandParams);
        intent.putExtra("EXTRA_VEHICLE_PARAMS", vehicleParams);
        intent.putExtra("EXTRA_DRIVER_PARAMS", driverParams);
        return intent;
    }

    /**
     * Puts the same extras as createIntentWithParams plus the flag. Passing false gives the same
     * fragment as createIntentWithParams, because setupViews reads a missing flag as false.
     */
    public static Intent createOutCarIntent(Context context, GenericDemandParams demandParams, GenericVehicleParams vehicleParams, GenericDriverParams driverParams, boolean isOutCar) {
        Intent intent = new Intent(context, ExtraFundAddActivity.class);
        intent.putExtra("EXTRA_DEMAND_PARAMS", demandParams);
        intent.putExtra("EXTRA_VEHICLE_PARAMS", vehicleParams);
        intent.putExtra("EXTRA_DRIVER_PARAMS", driverParams);
        intent.putExtra("EXTRA_IS_OUT_CAR", isOutCar);
        return intent;
    }

    @Override
    public void onSubmit(ExtraFundParams params) {
        // The loading indicator shown here is hidden only in the observer's onFinished.
        displayLoading();
        XbcClient.extraFundAdd(params, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String errMsg) {
                super.onFailed(errMsg);
                ExtraFundAddActivity.this.showMessage(errMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                ExtraFundAddActivity.this.hideLoading();
            }

            @Override
            protected void onGot(Object result, String message, int code) {
                // On success the server message is shown, RESULT_OK tells the caller a record was
                // added, and CHOICE_NO_CONFIRM is posted through postEvent. finish comes last
                // because a result set after finish would not reach the caller.
                ExtraFundAddActivity.this.showMessage(message);
                ExtraFundAddActivity.this.setResult(RESULT_OK);
                ExtraFundAddActivity.this.postEvent(EventType.CHOICE_NO_CONFIRM);
                ExtraFundAddActivity.this.finish();
            }
        });

    }
}
