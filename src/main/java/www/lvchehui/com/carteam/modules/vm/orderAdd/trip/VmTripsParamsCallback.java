/*
 * Callback through which a host receives the chosen VmTripsParams.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.trip;

import www.lvchehui.com.carteam.request.VmTripsParams;

public interface VmTripsParamsCallback {
    void onParamsSelected(VmTripsParams params);
}
