/*
 * Builds an Item whose label is the region scope name for the given type code.
 */
package www.lvchehui.com.carteam.entity.item;

import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

//范围
public class ScopeItem extends Item {

    public ScopeItem(int type) {
        super(OrderDisplayHelper.regionScopeName(type), type);
    }


}
