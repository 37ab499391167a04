package www.lvchehui.com.carteam.tools.throttle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps at most maxSize items; adding to a full list drops the oldest one.
 */
public class BoundedList<T> {
    private final int maxSize;
    private final LinkedList<T> items = new LinkedList<>();

    public BoundedList(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized void add(T item) {
        if (items.size() >= maxSize) {
            items.removeFirst();
        }
        items.addLast(item);
    }

    /**
     * A copy, oldest first, so callers may iterate while others add.
     */
    public synchronized List<T> items() {
        return new ArrayList<>(items);
    }
}
