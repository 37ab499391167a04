/*
 * Holds a response's list payload; getList returns only list, never users_list.
 */
package www.lvchehui.com.carteam.http.rx;

import java.util.List;

public abstract class ListEntity<E> {
    public List<E> list;

    public List<E> getList() {
        return list;
    }

    public List<E> users_list;

}
