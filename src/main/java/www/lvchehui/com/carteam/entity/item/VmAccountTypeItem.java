/*
 * Builds the account kind picker from valuesCustom, so the unknown kind never appears as a choice.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class VmAccountTypeItem extends TypeItem<VmAccountType> {
    private VmAccountTypeItem(VmAccountType type, boolean isSelected) {
        super(type, isSelected);
    }

    /**
     * Marks the entry that is identical to selectedType; passing null or FLOW_UNKNOWN yields four
     * items with none selected.
     */
    public static List<VmAccountTypeItem> items(VmAccountType selectedType) {
        List<VmAccountTypeItem> items = new ArrayList<>();
        for (VmAccountType flowType : VmAccountType.valuesCustom()) {
            items.add(new VmAccountTypeItem(flowType, flowType == selectedType));
        }
        return items;
    }
}
