/*
 * Callback interface that hands the parameters of an order cancellation to whoever implements
 * onCancel.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import www.lvchehui.com.carteam.request.vm.XbcPOrderCancelParams;

public interface OrderCancelListener {
    void onCancel(XbcPOrderCancelParams params);
}
