/*
 * Produces one option per plan in listed order, each marked selected when its code equals the
 * argument. With code 2 the list is NEXT_ONE unselected, then NEXT_TWO selected.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class TrusteeShipNextDayReturnCaseTypeItem extends TypeItem<TrusteeShipNextDayReturnCaseType> {
    private TrusteeShipNextDayReturnCaseTypeItem(TrusteeShipNextDayReturnCaseType type, boolean isSelected) {
        super(type, isSelected);
    }

    public static List<TrusteeShipNextDayReturnCaseTypeItem> items(int code) {
        List<TrusteeShipNextDayReturnCaseTypeItem> items = new ArrayList<>();
        for(TrusteeShipNextDayReturnCaseType type : TrusteeShipNextDayReturnCaseType.items()) {
            items.add(new TrusteeShipNextDayReturnCaseTypeItem(type,type.getType() == code));
        }
        return items;
    }
}
