/*
 * Builds selectable customer-category entries whose selection is decided by a raw integer code
 * rather than by a constant.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class CustomerTypeItem extends TypeItem<CustomerType> {
    private CustomerTypeItem(CustomerType carUsageType, boolean selected) {
        super(carUsageType, selected);
    }

    /**
     * Two entries, COLLECTIVE_UNIT first then TEMPORARY_CUSTOMER; selectedType 0 flags the first,
     * 1 the second, and any other value flags neither.
     */
    public static List<CustomerTypeItem> items(int selectedType) {
        List<CustomerTypeItem> list = new ArrayList<>();
        list.add(new CustomerTypeItem(CustomerType.COLLECTIVE_UNIT, selectedType == CustomerType.COLLECTIVE_UNIT.getType()));
        list.add(new CustomerTypeItem(CustomerType.TEMPORARY_CUSTOMER, selectedType == CustomerType.TEMPORARY_CUSTOMER.getType()));
        return list;
    }

    /**
     * Same as items plus OUTER_MOTORCADE last; XBC_DISPATCH and UNKNOWN are not offered, so
     * selectedType 3 or -1 leaves all three entries unflagged.
     */
    public static List<CustomerTypeItem> itemsAll(int selectedType) {
        List<CustomerTypeItem> list = new ArrayList<>();
        list.add(new CustomerTypeItem(CustomerType.COLLECTIVE_UNIT, selectedType == CustomerType.COLLECTIVE_UNIT.getType()));
        list.add(new CustomerTypeItem(CustomerType.TEMPORARY_CUSTOMER, selectedType == CustomerType.TEMPORARY_CUSTOMER.getType()));
        list.add(new CustomerTypeItem(CustomerType.OUTER_MOTORCADE, selectedType == CustomerType.OUTER_MOTORCADE.getType()));
        return list;
    }
}
