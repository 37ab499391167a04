/*
 * Serializable poster label with a sort order and status string, plus the isSelecte flag.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class PosterLabelItemEntity implements Serializable{

    public long add_time;
    public long update_time;
    public String id;
    public String name;
    public int sort;
    public String status;
    /**
     * Starts false for each new instance and is the only field with an initializer.
     */
    public boolean isSelecte = false;

}
