/*
 * Read and unread totals, both ints.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class UnReadActivityEntity implements Serializable {
    public int read_total;
    public int un_read_total;
}
