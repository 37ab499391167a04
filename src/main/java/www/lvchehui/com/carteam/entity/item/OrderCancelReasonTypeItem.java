/*
 * Builds a list of display items, one for each cancellation reason.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelReasonTypeItem extends TypeItem<OrderCancelReasonType>{

    /**
     * Private, so instances come only from items().
     */
    private OrderCancelReasonTypeItem(OrderCancelReasonType type) {
        super(type);
    }

    /**
     * Returns a new list of eight items, one per OrderCancelReasonType in declaration order. Each
     * is built with the one-argument TypeItem constructor, with no selection flag.
     */
    public static List<OrderCancelReasonTypeItem> items(){
        List<OrderCancelReasonTypeItem> items = new ArrayList<>();
        OrderCancelReasonType[] reasonTypes = OrderCancelReasonType.values();

        for (OrderCancelReasonType type : reasonTypes){
            OrderCancelReasonTypeItem item = new OrderCancelReasonTypeItem(type);
            items.add(item);
        }
        return items;
    }

}
