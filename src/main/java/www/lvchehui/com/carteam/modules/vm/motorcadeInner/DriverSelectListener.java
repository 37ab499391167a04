/*
 * Callback through which a list reports which driver was picked for a given vehicle's quotation
 * params.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeInner;

import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;

public interface DriverSelectListener {
    void onDriverSelected(VehicleQuotationCarParams params, VmDriverItemEntity emp);
}
