/*
 * Callback that reports a vehicle fee quote: the total, the per-item detail, the order id, the
 * vehicle-change flags and the change amount.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import java.util.List;

import www.lvchehui.com.carteam.request.vm.QuotedVehicleFeeParams;

public interface VehicleFeeQuoteListener {
    void onVehicleFeeQuote(double totalAmount, List<QuotedVehicleFeeParams> detail, String orderGid, int isChangedVehicle,
                           boolean isChange, double vehicleChangeAmount);
}
