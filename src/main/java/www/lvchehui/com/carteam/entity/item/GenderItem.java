/*
 * Builds a list Item whose name is OrderDisplayHelper.genderLabel(gender) and whose id is the
 * gender code itself.
 */
package www.lvchehui.com.carteam.entity.item;

import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class GenderItem extends Item {
    public GenderItem(int gender) {
        super(OrderDisplayHelper.genderLabel(gender), gender);
    }
}
