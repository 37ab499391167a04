/*
 * Builds the selectable list of invoice delivery approaches from InvoiceApproachType and skips
 * APPROACH_UNKNOWN. The private constructor forces creation through items(type), which marks as
 * current the entry whose code equals type. With type 2 only the face-to-face entry is flagged;
 * with -1 or an unlisted code, no entry is.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class InvoiceApproachTypeItem extends TypeItem<InvoiceApproachType> {
    private InvoiceApproachTypeItem(InvoiceApproachType invoiceApproachType, boolean isCurrent) {
        super(invoiceApproachType, isCurrent);
    }

    public static List<InvoiceApproachTypeItem> items(int type) {
        List<InvoiceApproachTypeItem> items = new ArrayList<>();
        for (InvoiceApproachType invoiceApproachType : InvoiceApproachType.values()) {
            if (invoiceApproachType != InvoiceApproachType.APPROACH_UNKNOWN) {
                items.add(new InvoiceApproachTypeItem(invoiceApproachType, invoiceApproachType.getType() == type));
            }
        }
        return items;
    }
}
