/*
 * Produces the selectable list of invoice kinds and leaves out UNKNOWN. items(type) flags the
 * entry whose code equals type, so items(1) marks SPECIAL. items(-1) marks no entry, because the
 * UNKNOWN constant is never added.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class InvoiceTypeItem extends TypeItem<InvoiceType> {
    private InvoiceTypeItem(InvoiceType invoiceType, boolean isCurrent) {
        super(invoiceType, isCurrent);
    }

    public static List<InvoiceTypeItem> items(int type) {
        List<InvoiceTypeItem> items = new ArrayList<>();
        for (InvoiceType invoiceType : InvoiceType.values()) {
            if (invoiceType != InvoiceType.UNKNOWN) {
                items.add(new InvoiceTypeItem(invoiceType, invoiceType.getType() == type));
            }
        }
        return items;
    }
}
