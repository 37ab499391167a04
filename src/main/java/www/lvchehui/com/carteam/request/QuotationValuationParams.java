/*
 * Carries five values for a quotation valuation: a passenger user gid, a money amount kept as
 * text, and three int codes. The fields are public and also have matching getters and setters, so
 * both routes read and write the same state. toString prints all five for logging.
 */
package www.lvchehui.com.carteam.request;

public class QuotationValuationParams {

    public String passenger_users_gid;
    public String motorcade_quotation_money;//报价金额或固定金额
    public int enable_invoice;//0 是不是可以开普票 1可以开普票
    /**
     * An int field that is never set stays 0, so a stored 0 looks the same as one that was never
     * assigned.
     */
    public int enabel_public;
    public int use_type;

    public int getEnabel_public() {
        return enabel_public;
    }

    public void setEnabel_public(int enabel_public) {
        this.enabel_public = enabel_public;
    }

    public int getEnable_invoice() {
        return enable_invoice;
    }

    public void setEnable_invoice(int enable_invoice) {
        this.enable_invoice = enable_invoice;
    }

    /**
     * Returns the amount exactly as it was set, including null. Nothing parses or formats it as a
     * number.
     */
    public String getMotorcade_quotation_money() {
        return motorcade_quotation_money;
    }

    public void setMotorcade_quotation_money(String motorcade_quotation_money) {
        this.motorcade_quotation_money = motorcade_quotation_money;
    }

    public String getPassenger_users_gid() {
        return passenger_users_gid;
    }

    public void setPassenger_users_gid(String passenger_users_gid) {
        this.passenger_users_gid = passenger_users_gid;
    }

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    @Override
    public String toString() {
        // The two String fields print inside quotes and the ints print bare; a null String shows
        // as 'null', e.g. passenger_users_gid='null'.
        return "QuotationValuationParams{" +
                "passenger_users_gid='" + passenger_users_gid + '\'' +
                ", motorcade_quotation_money='" + motorcade_quotation_money + '\'' +
                ", enable_invoice=" + enable_invoice +
                ", enabel_public=" + enabel_public +
                ", use_type=" + use_type +
                '}';
    }
}
