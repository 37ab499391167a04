/*
 * Wraps the order edit states as selectable items, marking one selected by comparing its int code
 * with the caller's value.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单编辑项的描述
 */
public class VmOrderEditStatusTypeItem extends TypeItem<VmOrderEditStatusType> {

    private VmOrderEditStatusTypeItem(VmOrderEditStatusType type, boolean isSelected) {
        super(type, isSelected);
    }

    /**
     * 订单额外修改项的描述
     */
    public static List<VmOrderEditStatusTypeItem> items(int type) {
        // Always returns two items in a fixed order, fee then trip. An argument of 0 selects the
        // first item and 1 selects the second. Any other value, including -1, selects neither,
        // because UNKNOWN is never added.
        List<VmOrderEditStatusTypeItem> result = new ArrayList<>();
        //费用未交代
        VmOrderEditStatusType feeNotExplainType = VmOrderEditStatusType.FEE_NOT_EXPLAIN;
        result.add(new VmOrderEditStatusTypeItem(feeNotExplainType, type == feeNotExplainType.getType()));
        //行程未填写
        VmOrderEditStatusType tripNotInputType = VmOrderEditStatusType.TRIP_NOT_INPUT;
        result.add(new VmOrderEditStatusTypeItem(tripNotInputType, type == tripNotInputType.getType()));
        return result;
    }
}
