/*
 * Returns the first array element whose getType equals type, or null when the array is null, empty
 * or holds no match.
 */
package www.lvchehui.com.carteam.tools;

import www.lvchehui.com.carteam.entity.item.IType;

public final class ItemTypeFinder {

    public static <T extends IType> T findByType(T[] all, int type) {
        if (all == null || all.length == 0) {
            return null;
        }
        for (T t : all) {
            if (t.getType() == type) {
                return t;
            }
        }
        return null;
    }

}
