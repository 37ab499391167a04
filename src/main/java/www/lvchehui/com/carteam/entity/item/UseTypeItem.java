/*
 * Builds the four selectable use options, leaving UNKNOWN out, and marks the one equal to the
 * resolved selection.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class UseTypeItem extends TypeItem<UseType> {

    private UseTypeItem(UseType type,UseType selectedType) {
        super(type,type == selectedType);
    }

    public static List<UseTypeItem> items(UseType type) {
        return items(type.getType());
    }

    /**
     * The code is first resolved through getTypeByCode. An unmatched code becomes UNKNOWN, which
     * is not listed, so all four options stay unselected.
     */
    public static List<UseTypeItem> items(int type) {
        List<UseTypeItem> items = new ArrayList<>();
        UseType useType = UseType.getTypeByCode(type);
        items.add(new UseTypeItem(UseType.SINGLE_TRIP,useType));
        items.add(new UseTypeItem(UseType.ROUND_TRIP,useType));
        items.add(new UseTypeItem(UseType.SINGLE_DAY,useType));
        items.add(new UseTypeItem(UseType.MULTI_DAY_TRIP,useType));
        return items;
    }
}
