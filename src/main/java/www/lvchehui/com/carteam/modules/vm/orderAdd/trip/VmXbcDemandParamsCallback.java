/*
 * Callback through which a host receives the finished VmXbcDemandParams.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.trip;

import www.lvchehui.com.carteam.request.vm.VmXbcDemandParams;

public interface VmXbcDemandParamsCallback {
    void onDemandParamsSelected(VmXbcDemandParams params);
}
