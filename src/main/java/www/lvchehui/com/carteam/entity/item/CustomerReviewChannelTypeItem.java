/*
 * Produces one entry for each review channel, in declaration order, using the TypeItem constructor
 * that takes no selection flag.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;

public class CustomerReviewChannelTypeItem extends TypeItem<CustomerReviewChannelType> {
    public CustomerReviewChannelTypeItem(CustomerReviewChannelType rcType) {
        super(rcType);
    }

    /**
     * Returns a fresh ArrayList of five entries on every call.
     */
    public static ArrayList<CustomerReviewChannelTypeItem> items() {
        ArrayList<CustomerReviewChannelTypeItem> list = new ArrayList<>();
        for (CustomerReviewChannelType rcType : CustomerReviewChannelType.values()) {
            list.add(new CustomerReviewChannelTypeItem(rcType));
        }
        return list;
    }
}
