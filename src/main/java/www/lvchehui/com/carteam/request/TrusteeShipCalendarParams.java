/*
 * Serializable holder of a gid and three rate values kept as Strings, with private fields reached
 * through getters and setters.
 */
package www.lvchehui.com.carteam.request;

import java.io.Serializable;

public class TrusteeShipCalendarParams implements Serializable {
    private String gid;
    /**
     * The rates are stored as text and never parsed, so each getter returns exactly what was set,
     * or null if it never was.
     */
    private String weekend_days_rate;
    private String holidays_rate;
    private String special_days_rates;

    /**
     * None of the getters or setters validates or converts its value, so malformed rate text
     * passes through unchanged.
     */
    public String getGid() {
        return gid;
    }

    public String getHolidays_rate() {
        return holidays_rate;
    }

    public String getSpecial_days_rates() {
        return special_days_rates;
    }

    public String getWeekend_days_rate() {
        return weekend_days_rate;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setHolidays_rate(String holidays_rate) {
        this.holidays_rate = holidays_rate;
    }

    public void setSpecial_days_rates(String special_days_rates) {
        this.special_days_rates = special_days_rates;
    }

    public void setWeekend_days_rate(String weekend_days_rate) {
        this.weekend_days_rate = weekend_days_rate;
    }
}
