/*
 * Describes one piece of content with title, summary, open and download links, logo, user type,
 * scene and update time. update_time is an int here, unlike the long timestamps in most other
 * entities. toString prints the fields up to update_time for logging.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class ContentEntity implements Serializable {
    public String title;
    public String summary;
    public String open_url;
    public String down_url;
    public String logo_url;
    public int usertype;
    public String scene;
    public int update_time;
    public String related_gid;

    @Override
    public String toString() {
        return "ContentEntity{" +
                "title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", open_url='" + open_url + '\'' +
                ", down_url='" + down_url + '\'' +
                ", logo_url='" + logo_url + '\'' +
                ", usertype=" + usertype +
                ", scene='" + scene + '\'' +
                ", update_time=" + update_time +
                '}';
    }
}
