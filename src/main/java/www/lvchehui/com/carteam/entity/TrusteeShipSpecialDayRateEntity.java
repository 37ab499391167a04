/*
 * Holds one special-date rate that applies between two long timestamps.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class TrusteeShipSpecialDayRateEntity implements Serializable {
    public long add_time;
    public long end_time;
    public float rate;

    /**
     * Stores start in add_time, so the range runs from add_time to end_time.
     */
    public TrusteeShipSpecialDayRateEntity(long start, long end, float rate) {
        this.add_time = start;
        this.end_time = end;
        this.rate = rate;
    }
}
