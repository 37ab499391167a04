/*
 * Builds the order-source display list and marks the item that matches a stored code.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

/**
 * 来源类型类
 */
public class OrderSourceTypeItem extends TypeItem<OrderSourceType> {

    /**
     * The check flag comes from comparing this item's type with the resolved selected type by
     * identity.
     */
    private OrderSourceTypeItem(OrderSourceType orderSourceType, OrderSourceType selectedType) {
        super(orderSourceType, orderSourceType == selectedType);
    }

    /**
     * Returns four items in the order PC, iOS, XBC_FETCH, Android. MINI_PROGRAM_TRUSTEESHIP and
     * UNKNOWN are left out, so selectedCode 5, or an unmatched code such as 0, leaves every item
     * unchecked. Code 4 checks the third item.
     */
    public static List<OrderSourceTypeItem> items(int selectedCode){
        List<OrderSourceTypeItem> items = new ArrayList<>();

        OrderSourceType selectedType = OrderSourceType.getTypeByCode(selectedCode);
        items.add(new OrderSourceTypeItem(OrderSourceType.VM_PC, selectedType));
        items.add(new OrderSourceTypeItem(OrderSourceType.VM_IOS, selectedType));
        items.add(new OrderSourceTypeItem(OrderSourceType.XBC_FETCH, selectedType));
        items.add(new OrderSourceTypeItem(OrderSourceType.VM_ANDROID, selectedType));

        return items;
    }

}
