/*
 * Serializable holder that keeps a list of checkable items together with the item currently
 * checked. Both are stored by reference and can be replaced through the setters, and nothing here
 * checks that the checked item belongs to the list.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import java.io.Serializable;
import java.util.ArrayList;

import www.lvchehui.com.carteam.entity.item.CheckableItem;

public class CheckableItemsParams<T extends CheckableItem> implements Serializable {

    private ArrayList<T> mItemsList;
    private T mCheckedItem;

    public CheckableItemsParams(ArrayList<T> list, T checkedItem) {
        mItemsList = list;
        mCheckedItem = checkedItem;
    }

    public T getCheckedItem() {
        return mCheckedItem;
    }

    public ArrayList<T> getItemsList() {
        return mItemsList;
    }

    public void setCheckedItem(T checkedItem) {
        mCheckedItem = checkedItem;
    }

    public void setItemsList(ArrayList<T> list) {
        mItemsList = list;
    }
}
