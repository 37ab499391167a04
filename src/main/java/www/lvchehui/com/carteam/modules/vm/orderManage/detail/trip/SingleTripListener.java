/*
 * Callback that hands a single-trip parameter object to its receiver.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;

public interface SingleTripListener {
    void onSingleTrip(VmSingleTripParams params);
}
