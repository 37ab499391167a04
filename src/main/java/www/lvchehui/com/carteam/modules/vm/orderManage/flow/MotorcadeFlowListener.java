package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import www.lvchehui.com.carteam.entity.item.MotorcadeFlowType;
import www.lvchehui.com.carteam.request.vm.MotorcadeFlowParams;

/**
 * 请求车队流水条目
 */

public interface MotorcadeFlowListener {

    /**
     * Asks the host to load motorcade flow entries for these params.
     */
    void requestMotorcadeFlow(MotorcadeFlowParams params, MotorcadeFlowType flowType);
}
