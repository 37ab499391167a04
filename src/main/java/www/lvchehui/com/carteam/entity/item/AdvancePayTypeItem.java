/*
 * Builds the option list for choosing an advance-payment mode and marks the option that equals the
 * current value as selected.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class AdvancePayTypeItem extends TypeItem<AdvancePayType> {

    /**
     * Private, so items() is the only place instances are made.
     */
    private AdvancePayTypeItem(AdvancePayType advancePayType, boolean selected) {
        super(advancePayType, selected);
    }

    /**
     * Always returns exactly two entries, PAY_DEPOSIT_ADVANCE then NO_DEPOSIT. PAY_SUM and UNKNOWN
     * are never offered, so for those or for null, neither entry is selected.
     */
    public static List<AdvancePayTypeItem> items(AdvancePayType advancePayType) {
        List<AdvancePayTypeItem> items = new ArrayList<>();

        AdvancePayType payDeposit = AdvancePayType.PAY_DEPOSIT_ADVANCE;
        items.add(new AdvancePayTypeItem(payDeposit, advancePayType == payDeposit));

        AdvancePayType noDeposit = AdvancePayType.NO_DEPOSIT;
        items.add(new AdvancePayTypeItem(noDeposit, advancePayType == noDeposit));

        return items;
    }
}
