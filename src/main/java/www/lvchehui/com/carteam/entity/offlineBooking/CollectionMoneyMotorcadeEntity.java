/*
 * Pairs a gid string with a driver_money string; both fields are public, so the getters and the
 * lone setter are not the only way in.
 */
package www.lvchehui.com.carteam.entity.offlineBooking;

import java.io.Serializable;

public class CollectionMoneyMotorcadeEntity implements Serializable{

    /**
     * driver_money : null
     * gid : 3baa3a7b5cc8beb65101e05441d6a316
     */

    public String driver_money;
    public String gid;

    public String getDriver_money() {
        return driver_money;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
