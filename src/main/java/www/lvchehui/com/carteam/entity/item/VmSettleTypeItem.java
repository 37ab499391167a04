/*
 * Builds selectable settlement-method items. An item is selected when its constant is the same
 * object as the selectedType argument. Both factories skip SETTLE_UNKNOWN and differ only in which
 * VmSettleType values they start from.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class VmSettleTypeItem extends TypeItem<VmSettleType>{

    private VmSettleTypeItem(VmSettleType type, boolean isSelected) {
        super(type,isSelected);
    }

    /**
     * Yields credit then cash, following declaration order. If selectedType is null or
     * SETTLE_UNKNOWN, both items stay unselected.
     */
    public static List<VmSettleTypeItem> items(VmSettleType selectedType){
        List<VmSettleTypeItem> result = new ArrayList<>();

        VmSettleType[] values = VmSettleType.values();
        for (VmSettleType value : values) {
            if(value != VmSettleType.SETTLE_UNKNOWN){
                result.add(new VmSettleTypeItem(value,value == selectedType));
            }
        }
        return result;
    }

    /**
     * 只包含现结
     * @param selectedType
     */
    public static List<VmSettleTypeItem> itemsOnly(VmSettleType selectedType){
        // Yields one cash item, which is selected only when selectedType is SETTLE_CASH.
        List<VmSettleTypeItem> result = new ArrayList<>();

        List<VmSettleType> values = VmSettleType.valuesOnly();
        for (VmSettleType value : values) {
            if(value != VmSettleType.SETTLE_UNKNOWN){
                result.add(new VmSettleTypeItem(value,value == selectedType));
            }
        }
        return result;
    }
}
