/*
 * Builds the appeal reason picker from the three real reasons.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class VmAppealTypeItem extends TypeItem<VmAppealType> {
    private VmAppealTypeItem(VmAppealType type, boolean isSelected) {
        super(type, isSelected);
    }

    public static List<VmAppealTypeItem> items(VmAppealType selectedType) {
        List<VmAppealTypeItem> items = new ArrayList<>();
        for (VmAppealType type : VmAppealType.values()) {
            // TYPE_UNKNOWN is skipped, so the list holds only the three real reasons in
            // declaration order; selectedType is compared by identity, so null or TYPE_UNKNOWN
            // leaves none selected.
            if (type != VmAppealType.TYPE_UNKNOWN) {
                items.add(new VmAppealTypeItem(type, type == selectedType));
            }
        }
        return items;
    }
}
