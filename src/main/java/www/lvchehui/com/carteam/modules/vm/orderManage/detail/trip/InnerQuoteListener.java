/*
 * Callback that receives inner quote parameters along with the demand, order and vehicle quote
 * ids.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import www.lvchehui.com.carteam.request.vm.InnerQuoteParams;

public interface InnerQuoteListener {
    void onInnerQuote(InnerQuoteParams params, String demandGid, String orderGid, String vehicleQuoteGid);
}
