/*
 * Builds the selectable list of seat-count filter sections with exactly one entry marked as
 * checked.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class VehicleFilterSectionTypeItem extends TypeItem<VehicleFilterSectionType> {
    private VehicleFilterSectionTypeItem(VehicleFilterSectionType type, boolean isChecked) {
        super(type, isChecked);
    }

    /**
     * Walks every section in declaration order and checks the one whose code equals checkedType's;
     * passing FILTER_MEDIUM_BUS gives five items with only the fourth checked.
     */
    public static List<VehicleFilterSectionTypeItem> items(VehicleFilterSectionType checkedType) {
        List<VehicleFilterSectionTypeItem> items = new ArrayList<>();
        for (VehicleFilterSectionType type : VehicleFilterSectionType.values()) {
            items.add(new VehicleFilterSectionTypeItem(type, checkedType.getType() == type.getType()));
        }
        return items;
    }
}
