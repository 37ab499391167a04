/*
 * Serializable poster text item: a gid, the text and its last update time.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class PosterWordsItemEntity implements Serializable{

    public String gid;
    public String info;
    public long update_time;
}
