/*
 * Builds the three-entry flow status picker and checks the entry that matches a stored code.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class VmFlowStatusTypeItem extends TypeItem<VmFlowStatusType> {
    private VmFlowStatusTypeItem(VmFlowStatusType type, VmFlowStatusType selectedType) {
        super(type, type == selectedType);
    }

    /**
     * Resolves the code once and lists unconfirmed, confirmed and settled in fixed order without
     * the unknown status; items(1) checks only the confirmed entry, while items(-1) or items(7)
     * resolve to FLOW_STATUS_UNKNOWN and check none.
     */
    public static List<VmFlowStatusTypeItem> items(int selectedType) {
        List<VmFlowStatusTypeItem> items = new ArrayList<>();
        VmFlowStatusType selected = VmFlowStatusType.getTypeByCode(selectedType);
        items.add(new VmFlowStatusTypeItem(VmFlowStatusType.FLOW_STATUS_UN_CONFIRM, selected));
        items.add(new VmFlowStatusTypeItem(VmFlowStatusType.FLOW_STATUS_CONFIRMED, selected));
        items.add(new VmFlowStatusTypeItem(VmFlowStatusType.FLOW_STATUS_SETTLED, selected));
        return items;
    }
}
