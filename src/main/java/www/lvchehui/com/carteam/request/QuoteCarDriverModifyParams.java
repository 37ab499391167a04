/*
 * Bundles a quotation gid with four further car and driver gids as public fields, with a toString
 * that prints all five.
 */
package www.lvchehui.com.carteam.request;

public class QuoteCarDriverModifyParams {
    public String quotation_gid;
    public String quotation_cars_gid;
    public String quotation_drivers_gid;
    public String cars_gid;
    public String drivers_gid;

    /**
     * Only quotation_gid is set here; the other four gids stay null until they are assigned
     * directly.
     */
    public QuoteCarDriverModifyParams(String quotation_gid) {
        this.quotation_gid = quotation_gid;
    }

    @Override
    public String toString() {
        // Each gid prints quoted, so an unset one appears as 'null'.
        return "QuoteCarDriverModifyParams{" +
                "quotation_gid='" + quotation_gid + '\'' +
                ", quotation_cars_gid='" + quotation_cars_gid + '\'' +
                ", quotation_drivers_gid='" + quotation_drivers_gid + '\'' +
                ", cars_gid='" + cars_gid + '\'' +
                ", drivers_gid='" + drivers_gid + '\'' +
                '}';
    }
}
