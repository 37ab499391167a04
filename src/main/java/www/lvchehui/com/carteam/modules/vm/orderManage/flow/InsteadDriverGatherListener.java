package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import www.lvchehui.com.carteam.request.vm.InsteadDriverGatherParams;

/**
 * 代司机收款，回调事件
 */

public interface InsteadDriverGatherListener {

    /**
     * Hands the params for collecting on the driver's behalf to the host.
     */
    void submitInsteadDriverGather(InsteadDriverGatherParams params);
}
