/*
 * Holds five id strings, for a quotation, quotation car, quotation driver, car and motorcade. They
 * are readable and writable directly or through getters and setters that do no checking; any field
 * left unset stays null.
 */
package www.lvchehui.com.carteam.request;

/**
 * There is no toString override, so logging an instance shows only Object's class-name-and-hash
 * form rather than the ids.
 */
public class QuotationCarsModifyParams {

    public String quotation_drivers_gid;
    public String cars_gid;
    public String quotation_cars_gid;
    public String motorcade_gid;
    public String quotation_gid;

    public String getCars_gid() {
        return cars_gid;
    }

    public String getMotorcade_gid() {
        return motorcade_gid;
    }

    public String getQuotation_cars_gid() {
        return quotation_cars_gid;
    }

    public String getQuotation_drivers_gid() {
        return quotation_drivers_gid;
    }

    public String getQuotation_gid() {
        return quotation_gid;
    }

    public void setCars_gid(String cars_gid) {
        this.cars_gid = cars_gid;
    }

    public void setMotorcade_gid(String motorcade_gid) {
        this.motorcade_gid = motorcade_gid;
    }

    public void setQuotation_cars_gid(String quotation_cars_gid) {
        this.quotation_cars_gid = quotation_cars_gid;
    }

    public void setQuotation_drivers_gid(String quotation_drivers_gid) {
        this.quotation_drivers_gid = quotation_drivers_gid;
    }

    public void setQuotation_gid(String quotation_gid) {
        this.quotation_gid = quotation_gid;
    }
}
