/*
 * Holds a city's id and name plus a canDelete flag; all three are set once through the
 * constructor.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 城市Bean
 */
public class TrusteeShipCityEntity implements Serializable {
    public String id;
    public String name;
    public boolean canDelete;

    public TrusteeShipCityEntity(String id, String name, boolean canDelete) {
        this.id = id;
        this.name = name;
        this.canDelete = canDelete;
    }
}
