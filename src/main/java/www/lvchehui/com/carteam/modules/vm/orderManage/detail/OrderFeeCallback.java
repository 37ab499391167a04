/*
 * Single-method callback that hands a VmOrderFeeParams to its listener.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail;

import www.lvchehui.com.carteam.request.vm.VmOrderFeeParams;

public interface OrderFeeCallback {
    void onFeeParams(VmOrderFeeParams feeParams);
}
