/*
 * Turns the price kinds into selectable options, marking the one whose code equals the argument.
 * The private constructor means instances can only be created through these two list builders.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class TrusteeShipDatePriceTypeItem extends TypeItem<TrusteeShipDatePriceType> {
    private TrusteeShipDatePriceTypeItem(TrusteeShipDatePriceType type,boolean isSelected) {
        super(type,isSelected);
    }

    /**
     * Builds three options; a code outside 2 to 4 leaves all of them unselected, since there is no
     * fallback here like the one in getTypeByCode.
     */
    public static List<TrusteeShipDatePriceTypeItem> Allitems(int type) {
        List<TrusteeShipDatePriceTypeItem> items = new ArrayList<>();
        for(TrusteeShipDatePriceType priceType : TrusteeShipDatePriceType.Allitems()) {
            items.add(new TrusteeShipDatePriceTypeItem(priceType,priceType.getType() == type));
        }
        return items;
    }

    /**
     * Builds two options; passing 4 selects none, because SPECIAL_TIME_PRICE is not in this list.
     */
    public static List<TrusteeShipDatePriceTypeItem> items(int type) {
        List<TrusteeShipDatePriceTypeItem> items = new ArrayList<>();
        for(TrusteeShipDatePriceType priceType : TrusteeShipDatePriceType.items()) {
            items.add(new TrusteeShipDatePriceTypeItem(priceType,priceType.getType() == type));
        }
        return items;
    }
}
