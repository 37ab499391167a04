/*
 * Callback contract for submitting or saving the fee step's parameters.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.fee;

import www.lvchehui.com.carteam.request.VmFeeParams;

public interface FeeParamsCallback {
    void onSubmit(VmFeeParams params);

    void onSave(VmFeeParams params);
}
