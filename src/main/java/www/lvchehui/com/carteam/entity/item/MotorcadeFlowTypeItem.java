/*
 * Turns every MotorcadeFlowType into a selectable item in declaration order and selects the one
 * whose code equals the argument. items(0) selects the collect entry, and a code such as 5 selects
 * nothing.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class MotorcadeFlowTypeItem extends TypeItem<MotorcadeFlowType> {

    private MotorcadeFlowTypeItem(MotorcadeFlowType type, boolean selected) {
        super(type, selected);
    }

    public static List<MotorcadeFlowTypeItem> items(int type) {
        List<MotorcadeFlowTypeItem> items = new ArrayList<>();
        for (MotorcadeFlowType payType : MotorcadeFlowType.values()) {
            items.add(new MotorcadeFlowTypeItem(payType, payType.getType() == type));
        }
        return items;
    }
}
