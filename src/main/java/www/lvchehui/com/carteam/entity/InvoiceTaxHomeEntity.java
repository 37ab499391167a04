/*
 * Holds the current and last year and month with motorcade and commission money, plus a
 * description. All are Strings, so any sum or comparison needs parsing first.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * invoice_taxation/InvoiceTaxation/home_data返回的data中的数据
 */
public class InvoiceTaxHomeEntity implements Serializable {
    public String current_year;
    public String current_month;
    public String motorcade_money;
    public String last_month;
    public String last_motorcade_money;
    public String last_commission_money;
    public String last_year;
    public String commission_money;
    public String description;
}
