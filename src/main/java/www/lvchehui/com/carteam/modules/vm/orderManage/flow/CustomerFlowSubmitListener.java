/*
 * Declares the one callback that receives the parameters for submitting a customer flow.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import www.lvchehui.com.carteam.request.vm.CustomerFlowParams;

/**
 * 提交客户流水
 */

public interface CustomerFlowSubmitListener {

    void submitCustomerFlow(CustomerFlowParams params);
}
