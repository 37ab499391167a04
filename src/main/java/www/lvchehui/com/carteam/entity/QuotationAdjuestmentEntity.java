/*
 * Serializable record of one adjustment to a quotation: the original motorcade quote, invoice and
 * brokerage amounts beside their adjusted values, plus the original and adjusted per-day details.
 * Amounts are kept as strings, and status fields as ints.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

public class QuotationAdjuestmentEntity implements Serializable {

    public String quotation_adjuestment_gid;
    /**
     * An int time value, unlike the string money fields around it.
     */
    public int add_time;
    public String quotation_gid;
    public String motorcade_quotation_money;
    public String invoice_money;
    public String brokerage_money;
    public String adjuestment_reason;
    public int adjuestment_status;
    /**
     * Adjusted counterparts of the three original amounts above; each pair holds before and after
     * values of one figure.
     */
    public String adjuestment_motorcade_quotation_money;
    public String adjuestment_invoice_money;
    public String adjuestment_brokerage_money;
    public String demand_gid;

    /**
     * Carried with remark and changes_motorcade_quotation_money, but toString leaves all three
     * out.
     */
    public int check_status;
    public String remark;

    public String changes_motorcade_quotation_money;

    /**
     * Nested lists of strings; the types fix no row or column meaning, so readers must know the
     * layout the data comes in.
     */
    public List<List<String>> day_detail;
    public List<List<String>> adjuestment_day_detail;

    @Override
    public String toString() {
        // Prints every field except check_status, remark and changes_motorcade_quotation_money, so
        // those do not appear in logs built from it.
        return "QuotationAdjuestmentEntity{" +
                "quotation_adjuestment_gid='" + quotation_adjuestment_gid + '\'' +
                ", add_time=" + add_time +
                ", quotation_gid='" + quotation_gid + '\'' +
                ", motorcade_quotation_money='" + motorcade_quotation_money + '\'' +
                ", invoice_money='" + invoice_money + '\'' +
                ", brokerage_money='" + brokerage_money + '\'' +
                ", adjuestment_reason='" + adjuestment_reason + '\'' +
                ", adjuestment_status=" + adjuestment_status +
                ", adjuestment_motorcade_quotation_money='" + adjuestment_motorcade_quotation_money + '\'' +
                ", adjuestment_invoice_money='" + adjuestment_invoice_money + '\'' +
                ", adjuestment_brokerage_money='" + adjuestment_brokerage_money + '\'' +
                ", demand_gid='" + demand_gid + '\'' +
                ", day_detail=" + day_detail +
                ", adjuestment_day_detail=" + adjuestment_day_detail +
                '}';
    }
}
