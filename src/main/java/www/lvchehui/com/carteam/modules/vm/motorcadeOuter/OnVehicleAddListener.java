/*
 * Callback taking new outer-vehicle parameters; OuterVehiclesTabFragmentActivity implements it to
 * post them.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import www.lvchehui.com.carteam.request.vm.OuterVehicleParams;

public interface OnVehicleAddListener {
    void onVehicleAdd(OuterVehicleParams vehicleParams);
}
