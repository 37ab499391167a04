/*
 * Wraps QuoteType constants with a selected flag for the vehicle management list.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class QuoteTypeItem extends TypeItem<QuoteType> {
    private QuoteTypeItem(QuoteType type, boolean isSelected) {
        super(type, isSelected);
    }

    //车辆管理使用
    public static List<QuoteTypeItem> itemsForVehicleManage(final int type) {
        // Only bidding and fixed price are offered, in that order. For type 2 the second item is
        // selected, while a code such as 3 leaves neither selected.
        final List<QuoteTypeItem> quoteTypeItemList = new ArrayList<>();
        quoteTypeItemList.add(new QuoteTypeItem(QuoteType.BIDDING, type == QuoteType.BIDDING.getType()));
        quoteTypeItemList.add(new QuoteTypeItem(QuoteType.IMMUTABLE, type == QuoteType.IMMUTABLE.getType()));

        return quoteTypeItemList;
    }

}
