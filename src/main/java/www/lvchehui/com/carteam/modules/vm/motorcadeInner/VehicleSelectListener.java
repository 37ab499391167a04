/*
 * Callback through which a list reports a vehicle being checked or unchecked.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeInner;

import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;

public interface VehicleSelectListener {
    void onVehicleSelected(VehicleQuotationCarParams params, boolean selected);
}
