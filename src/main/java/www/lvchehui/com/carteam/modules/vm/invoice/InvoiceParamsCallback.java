/*
 * Callback through which invoice parameters, once obtained, are handed to a listener.
 */
package www.lvchehui.com.carteam.modules.vm.invoice;

import www.lvchehui.com.carteam.request.InvoiceParams;

public interface InvoiceParamsCallback {
    void onInvoiceParamsGot(InvoiceParams params);
}
