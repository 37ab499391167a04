/*
 * Serializable holder for one activity notice entry: numeric id and status, image, title and link
 * text, long add and update times, and a read flag.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class ActivityItemEntity implements Serializable {

    /**
     * id : 13
     * status : 1
     * title : 测试
     * add_time : 1612509159000
     * update_time : 1612509159000
     * is_read : 0
     * small_img :
     */

    public int id;
    public int status;
    public String img;
    public String title;
    public String url;
    public long add_time;
    public long update_time;
    public int is_read;
    public String small_img;
}
