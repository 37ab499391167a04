/*
 * Builds one selectable option per plan in the enum's listed order, marking only the plan whose
 * code equals the argument. An unmatched code, such as 4, leaves every option unselected.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class TrusteeShipDayReturnCaseTypeItem extends TypeItem<TrusteeShipDayReturnCaseType> {
    private TrusteeShipDayReturnCaseTypeItem(TrusteeShipDayReturnCaseType type, boolean isSelected) {
        super(type, isSelected);
    }

    public static List<TrusteeShipDayReturnCaseTypeItem> items(int code) {
        List<TrusteeShipDayReturnCaseTypeItem> items = new ArrayList<>();
        for(TrusteeShipDayReturnCaseType type : TrusteeShipDayReturnCaseType.items()) {
            items.add(new TrusteeShipDayReturnCaseTypeItem(type,type.getType() == code));
        }
        return items;
    }
}
