/*
 * Counted list of any item type that also carries the invoice money totals.
 */
package www.lvchehui.com.carteam.entity.invoice;

import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;

public class InvoicesCountListEntity<T> extends IncludeCountListEntity<T> {

    public InvoicesTotalMoneyEntity total_money;

}
