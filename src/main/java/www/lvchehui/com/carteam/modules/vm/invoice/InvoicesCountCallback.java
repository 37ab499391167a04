/*
 * Callback that delivers an invoice status together with its invoice list entity. The manage
 * screen reads that entity's total_money to fill its money totals.
 */
package www.lvchehui.com.carteam.modules.vm.invoice;

import www.lvchehui.com.carteam.entity.invoice.InvoiceItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoicesCountListEntity;
import www.lvchehui.com.carteam.entity.item.InvoiceStatusType;

public interface InvoicesCountCallback {
    void onInvoicesCountGot(InvoiceStatusType type, InvoicesCountListEntity<InvoiceItemEntity> entity);

}
