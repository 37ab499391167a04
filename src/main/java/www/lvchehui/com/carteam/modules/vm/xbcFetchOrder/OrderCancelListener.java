/*
 * Declares one callback that receives the parameters of an order cancellation.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import www.lvchehui.com.carteam.request.vm.XbcFOrderCancelParams;

public interface OrderCancelListener {

    void onOrderCancel(XbcFOrderCancelParams params);
}
