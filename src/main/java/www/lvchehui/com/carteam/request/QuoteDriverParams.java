/*
 * Serializable holder for a quotation gid, a quotation driver gid and a driver gid, kept in public
 * fields and printed by toString.
 */
package www.lvchehui.com.carteam.request;

import java.io.Serializable;

public class QuoteDriverParams implements Serializable {
    public String quotation_gid;
    public String quotation_drivers_gid;
    public String  drivers_gid;

    /**
     * The driver gid comes first and the quotation driver gid second; quotation_gid is not set
     * here and stays null until assigned.
     */
    public QuoteDriverParams(String drivers_gid, String quotation_drivers_gid) {
        this.drivers_gid = drivers_gid;
        this.quotation_drivers_gid = quotation_drivers_gid;
    }

    @Override
    public String toString() {
        return "QuoteDriverParams{" +
                "quotation_gid='" + quotation_gid + '\'' +
                ", quotation_drivers_gid='" + quotation_drivers_gid + '\'' +
                ", drivers_gid='" + drivers_gid + '\'' +
                '}';
    }
}
