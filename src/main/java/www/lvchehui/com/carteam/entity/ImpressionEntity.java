/*
 * Holds one impression text with its gid and its last update user and time.
 */
package www.lvchehui.com.carteam.entity;

/**
 * 司机印象评价
 */
public class ImpressionEntity {
    public String gid;
    public int update_user;
    public String impression;
    public int update_time;
}
