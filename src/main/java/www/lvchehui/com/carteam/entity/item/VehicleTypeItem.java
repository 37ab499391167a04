/*
 * Builds the three-entry vehicle source picker and marks the entry that matches a stored code.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class VehicleTypeItem extends TypeItem<VehicleType> {
    private VehicleTypeItem(VehicleType type, VehicleType selectedType) {
        super(type, type == selectedType);
    }

    /**
     * Lists INNER, OUTER and XBC in that fixed order and never UNKNOWN; the code is resolved once,
     * so items(2) checks OUTER, while items(0) resolves to UNKNOWN and leaves all three unchecked.
     */
    public static List<VehicleTypeItem> items(int selectedType) {
        List<VehicleTypeItem> items = new ArrayList<>();
        VehicleType selected = VehicleType.getTypeByCode(selectedType);
        items.add(new VehicleTypeItem(VehicleType.INNER, selected));
        items.add(new VehicleTypeItem(VehicleType.OUTER, selected));
        items.add(new VehicleTypeItem(VehicleType.XBC, selected));
        return items;
    }
}
