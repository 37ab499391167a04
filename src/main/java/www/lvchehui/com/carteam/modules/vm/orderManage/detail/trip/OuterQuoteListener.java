/*
 * Callback that receives outer quote parameters along with the demand, order and vehicle quote
 * ids.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import www.lvchehui.com.carteam.request.vm.OuterQuoteParams;

public interface OuterQuoteListener {
    void onOuterQuote(OuterQuoteParams params, String demandGid, String orderGid, String vehicleQuoteGid);
}
