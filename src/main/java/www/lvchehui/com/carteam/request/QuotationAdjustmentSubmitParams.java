/*
 * Carries a quotation adjustment request: the quotation id, a reason, an adjusted money value and
 * an adjusted day detail. All four are Strings held in public fields, with plain getters and
 * setters that assign without checks.
 */
package www.lvchehui.com.carteam.request;

public class QuotationAdjustmentSubmitParams {

    public String quotation_gid;
    public String adjuestment_reason;
    /**
     * The money and day detail are kept as raw text; nothing here parses or checks their format,
     * so producing the right form is the caller's job.
     */
    public String adjuestment_motorcade_quotation_money;
    public String adjuestment_day_detail;

    public String getAdjuestment_day_detail() {
        return adjuestment_day_detail;
    }

    public String getAdjuestment_motorcade_quotation_money() {
        return adjuestment_motorcade_quotation_money;
    }

    public String getAdjuestment_reason() {
        return adjuestment_reason;
    }

    public String getQuotation_gid() {
        return quotation_gid;
    }

    /**
     * Setters accept null and empty values unchanged, and direct field writes bypass them
     * entirely.
     */
    public void setAdjuestment_day_detail(String adjuestment_day_detail) {
        this.adjuestment_day_detail = adjuestment_day_detail;
    }

    public void setAdjuestment_motorcade_quotation_money(String adjuestment_motorcade_quotation_money) {
        this.adjuestment_motorcade_quotation_money = adjuestment_motorcade_quotation_money;
    }

    public void setAdjuestment_reason(String adjuestment_reason) {
        this.adjuestment_reason = adjuestment_reason;
    }

    public void setQuotation_gid(String quotation_gid) {
        this.quotation_gid = quotation_gid;
    }

    /**
     * Unset fields print as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "QuotationAdjustmentSubmitParams{" +
                "quotation_gid='" + quotation_gid + '\'' +
                ", adjuestment_reason='" + adjuestment_reason + '\'' +
                ", adjuestment_motorcade_quotation_money='" + adjuestment_motorcade_quotation_money + '\'' +
                ", adjuestment_day_detail='" + adjuestment_day_detail + '\'' +
                '}';
    }
}
