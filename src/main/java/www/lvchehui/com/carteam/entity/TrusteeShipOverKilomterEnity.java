/*
 * Pairs a list of kilometre bounds with a price string.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 托管营业设置超出公里费的辅助bean
 */
public class TrusteeShipOverKilomterEnity implements Serializable {


    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * up here.
     */
    public TrusteeShipOverKilomterEnity(List<Integer> KilometerRange, String kilometerPrice) {
        this.KilometerRange = KilometerRange;
        this.kilometerPrice = kilometerPrice;
    }

    public List<Integer> KilometerRange;
    public String kilometerPrice;

}
