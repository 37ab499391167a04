/*
 * Builds the list of order status filter items and marks the one matching a given int filter code
 * as selected.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class VmOrderStatusTypeItem extends TypeItem<VmOrderStatusType>{

    /**
     * Selection compares enum constants by identity, so a selectedType of UNKNOWN or ALL matches
     * no item in the list.
     */
    private VmOrderStatusTypeItem(VmOrderStatusType type, VmOrderStatusType selectedType) {
        super(type,type == selectedType);
    }

    /**
     * Returns four items in fixed order and leaves out CONFIRMED, CANCELLED, ALL and UNKNOWN. For
     * example, filterType 4 selects FINISHED, while 3 or 15 resolves to a constant not in the list
     * and selects nothing.
     */
    public static List<VmOrderStatusTypeItem> items(int filterType) {
        List<VmOrderStatusTypeItem> result = new ArrayList<>();

        VmOrderStatusType selectedType = VmOrderStatusType.getTypeByCode(filterType);

        //草稿本
        result.add(new VmOrderStatusTypeItem(VmOrderStatusType.CRAFT,selectedType));
        //未排班
        result.add(new VmOrderStatusTypeItem(VmOrderStatusType.UN_SCHEDULE,selectedType));
        //已排班
        result.add(new VmOrderStatusTypeItem(VmOrderStatusType.SCHEDULED,selectedType));
        //已完成
        result.add(new VmOrderStatusTypeItem(VmOrderStatusType.FINISHED,selectedType));
        return result;
    }
}
