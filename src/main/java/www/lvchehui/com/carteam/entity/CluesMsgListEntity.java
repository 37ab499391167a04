/*
 * Wraps one page of CluesMsgEntity records together with the total count.
 */
package www.lvchehui.com.carteam.entity;

import java.util.List;

public class CluesMsgListEntity {
    public List<CluesMsgEntity> list;
    public int total;
}
