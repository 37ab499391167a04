package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * Serializable poster picture: numeric id, URL, label ids and names, width and height as strings,
 * and add and update times.
 */
public class PosterPicsItemEntity implements Serializable{

    public String gid;
    public int pic_id;
    public String pic_url;
    public String label_ids;
    public String label_name;
    public String width;
    public String height;
    public long add_time;
    public long update_time;

}
