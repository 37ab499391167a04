/*
 * Adjustment state of a quotation, with getters that return the two int statuses as strings built
 * by concatenation, so a check_status of 2 reads as "2".
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class QuoteAdjustmentEntity implements Serializable {

    public String quotation_adjuestment_gid;
    /**
     * A boxed Double that can be null; unboxing it through the getter into a double would then
     * throw.
     */
    public Double changes_motorcade_quotation_money;
    public String remark;
    public int adjuestment_status;
    public int old_status;

    public int check_status;
    public int source;

    /**
     * adjuestment_status converted with + "", for example 0 gives "0"; old_status, by contrast, is
     * returned as an int.
     */
    public String getAdjuestment_status() {
        return adjuestment_status + "";
    }

    public Double getChanges_motorcade_quotation_money() {
        return changes_motorcade_quotation_money;
    }

    public String getCheck_status() {
        return check_status + "";
    }

    public int getOld_status() {
        return old_status;
    }

    public String getQuotation_adjuestment_gid() {
        return quotation_adjuestment_gid;
    }

    public String getRemark() {
        return remark;
    }
}
