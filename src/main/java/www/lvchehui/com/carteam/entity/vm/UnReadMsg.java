/*
 * Holds a single unread count as an int.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class UnReadMsg implements Serializable {
    public int no_ready_count;
}
