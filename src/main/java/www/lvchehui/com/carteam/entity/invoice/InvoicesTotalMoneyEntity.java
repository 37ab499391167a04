/*
 * Invoiced, uninvoiced and overall money totals, each held as a string.
 */
package www.lvchehui.com.carteam.entity.invoice;

public class InvoicesTotalMoneyEntity {

    public String invoice_money;//": "11175.00",
    public String no_invoice_money;//": "0",
    public String all_money;//": "11175.00"

}
