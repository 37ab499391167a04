/*
 * Builds options from the four use kinds in listed order, selecting the one whose code equals the
 * argument; with 9, for instance, none is selected.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class TrusteeShipUseTypeItem extends TypeItem<TrusteeShipUseType> {
    private TrusteeShipUseTypeItem(TrusteeShipUseType type, boolean isSelected) {
        super(type,isSelected);
    }

    public static List<TrusteeShipUseTypeItem> items(int code) {
        List<TrusteeShipUseTypeItem> items = new ArrayList<>();
        for(TrusteeShipUseType useType : TrusteeShipUseType.items()) {
            items.add(new TrusteeShipUseTypeItem(useType,useType.getType() == code));
        }
        return items;
    }
}
