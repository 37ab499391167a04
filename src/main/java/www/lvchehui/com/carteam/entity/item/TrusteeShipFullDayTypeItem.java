/*
 * Wraps each choice from TrusteeShipFullDayType.items() as an option, selected only when its code
 * equals the argument, so an unknown code selects nothing.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class TrusteeShipFullDayTypeItem extends TypeItem<TrusteeShipFullDayType> {
    private TrusteeShipFullDayTypeItem(TrusteeShipFullDayType type, boolean isSelected) {
        super(type, isSelected);
    }

    public static List<TrusteeShipFullDayTypeItem> items(int code) {
        List<TrusteeShipFullDayTypeItem> items = new ArrayList<>();
        for(TrusteeShipFullDayType type : TrusteeShipFullDayType.items()) {
            items.add(new TrusteeShipFullDayTypeItem(type,type.getType() == code));
        }
        return items;
    }

}
