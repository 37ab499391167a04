/*
 * ListEntity carrying two counters plus a total count alongside the list.
 */
package www.lvchehui.com.carteam.entity.vm;

import www.lvchehui.com.carteam.http.rx.ListEntity;

public class MsgsIncludeCountListEntity<T> extends ListEntity<T> {
    public int no_ready_count;
    public int ready_count;
    public int totalcount;
}
