/*
 * Builds the three cancel-kind display items and marks the selected one.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelTypeItem extends TypeItem<OrderCancelType> {

    private OrderCancelTypeItem(OrderCancelType orderCancelType, boolean needCheck) {
        super(orderCancelType, needCheck);
    }

    /**
     * Always returns three items, in the order CANCEL_IN_RULE, NATURE, OTHER. The check flag is
     * true only on the item equal to selectType, so a null selectType leaves all three unchecked.
     */
    public static List<OrderCancelTypeItem> items(OrderCancelType selectType){
        List<OrderCancelTypeItem> items = new ArrayList<>();
        items.add(new OrderCancelTypeItem(OrderCancelType.CANCEL_IN_RULE, selectType == OrderCancelType.CANCEL_IN_RULE));
        items.add(new OrderCancelTypeItem(OrderCancelType.NATURE, selectType == OrderCancelType.NATURE));
        items.add(new OrderCancelTypeItem(OrderCancelType.OTHER, selectType == OrderCancelType.OTHER));
        return items;
    }
}
