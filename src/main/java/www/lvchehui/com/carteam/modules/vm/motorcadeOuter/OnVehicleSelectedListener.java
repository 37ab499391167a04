/*
 * Callback through which a vehicle list hands its picked vehicle to the host.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;

public interface OnVehicleSelectedListener {
    void onVehicleSelected(OuterVehicleItemEntity vehicle);
}
