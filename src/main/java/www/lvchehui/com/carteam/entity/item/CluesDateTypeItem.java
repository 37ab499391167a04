/*
 * Builds one selectable entry per date range, in declaration order ALL, TODAY, YESTERDAY,
 * LAST_SEVEN_DAYS.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class CluesDateTypeItem extends TypeItem<CluesDateType> {
    private CluesDateTypeItem(CluesDateType clueType, boolean selected) {
        super(clueType, selected);
    }

    public static List<CluesDateTypeItem> items(CluesDateType selectedType) {
        List<CluesDateTypeItem> list = new ArrayList<>();
        for (CluesDateType type : CluesDateType.values()) {
            // Only the entry identical to selectedType is flagged; passing null flags none.
            list.add(new CluesDateTypeItem(type, type == selectedType));
        }
        return list;
    }
}
