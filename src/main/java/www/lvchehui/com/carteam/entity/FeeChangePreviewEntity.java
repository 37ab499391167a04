/*
 * Holds a preview of fee amounts before and after an adjustment as public fields.
 */
package www.lvchehui.com.carteam.entity;

public class FeeChangePreviewEntity {
    public String adjuestment_reason;
    public String adjuest_order_amount;
    public String invoice_money;
    public String motorcade_quotation_money;
    public String adjuestment_brokerage_money;
    public String adjuestment_motorcade_quotation_money;
    public String changes_brokerage_money;
    public String changes_motorcade_quotation_money;
    /**
     * changes_invoice_money and changes_over_kilo_money are doubles, and every other amount is a
     * String, so mixing them in arithmetic means parsing the Strings first.
     */
    public double changes_invoice_money;
    public String order_paid_money;
    public String order_amount;
    public String brokerage_money;
    public String adjuestment_invoice_money;
    public double changes_over_kilo_money;
}
