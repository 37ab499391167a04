/*
 * Callback contract through which customer-step parameters are either submitted or saved.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.customer;

import www.lvchehui.com.carteam.request.VmCustomerParams;

public interface CustomerParamsCallback {
    void onSubmit(VmCustomerParams params);

    void onSave(VmCustomerParams params);
}
