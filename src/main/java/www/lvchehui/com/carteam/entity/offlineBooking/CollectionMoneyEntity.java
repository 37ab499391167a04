/*
 * Carries two boxed Double amounts, so either may be null when absent.
 */
package www.lvchehui.com.carteam.entity.offlineBooking;

import java.io.Serializable;

public class CollectionMoneyEntity implements Serializable {

    public Double collection;
    public Double uncollection;
}
