/*
 * Declares the one callback that receives the parameters for cancelling a customer flow.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import www.lvchehui.com.carteam.request.vm.CustomerFlowParams;

/**
 * 取消客户流水
 */

public interface CustomerFlowCancelListener {

    void cancelCustomerFlow(CustomerFlowParams params);
}
