/*
 * Builds lists of selectable flow-type items, one item per constant in a VmFlowType subset and in
 * that subset's order. An item is marked selected when its int type equals the selectedType
 * argument. The constructor is private, so items come only from the two factories.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:对应 {@link VmFlowType}
 */
public class VmFlowTypeItem extends TypeItem<VmFlowType>{

    private VmFlowTypeItem(VmFlowType type, boolean isSelected) {
        super(type,isSelected);
    }

    /**
     * For example, selectedType 2 selects only FLOW_TO_CUSTOMER among the three items. A value
     * that matches none of them, such as -1, leaves all three unselected.
     */
    public static List<VmFlowTypeItem> itemsFromCustomer(int selectedType) {
        List<VmFlowTypeItem> result = new ArrayList<>();
        for(VmFlowType type : VmFlowType.valuesFromCustomer()){
            result.add(new VmFlowTypeItem(type,type.getType() == selectedType));
        }
        return result;
    }

    public static List<VmFlowTypeItem> itemsOnlyCustomer(int selectedType) {
        List<VmFlowTypeItem> result = new ArrayList<>();
        for(VmFlowType type : VmFlowType.valuesOnlyCustomer()){
            result.add(new VmFlowTypeItem(type,type.getType() == selectedType));
        }
        return result;
    }
}
