/*
 * Wraps any IType constants into selectable entries without a dedicated subclass per type, keeping
 * the caller's order.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于类型的通用转换
 */
public class CommTypeItem<T extends IType> extends TypeItem<T> {
    private CommTypeItem(T t, boolean selected) {
        super(t, selected);
    }

    public static <T extends IType> List<CommTypeItem<T>> items(T[] eNums, T selected) {
        List<CommTypeItem<T>> items = new ArrayList<>();
        for (T t : eNums) {
            // Identity comparison: each element that is the same object as selected is flagged, so
            // a null selected flags none and a repeated element is flagged every time.
            items.add(new CommTypeItem<>(t, t == selected));
        }
        return items;
    }

    public static <T extends IType> List<CommTypeItem<T>> items(List<T> eNums, T selected) {
        List<CommTypeItem<T>> items = new ArrayList<>();
        for (T t : eNums) {
            items.add(new CommTypeItem<>(t, t == selected));
        }
        return items;
    }
}
