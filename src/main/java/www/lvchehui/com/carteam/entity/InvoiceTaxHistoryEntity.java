/*
 * Holds one settlement row: date, status, commission and motorcade money, with the amounts kept as
 * Strings.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * invoice_taxation/InvoiceTaxation/list的返回的data数组的对象
 */
public class InvoiceTaxHistoryEntity implements Serializable{
    public String balance_date;
    public int balance_status;
    public String commission_money;
    public String motorcade_money;
}
