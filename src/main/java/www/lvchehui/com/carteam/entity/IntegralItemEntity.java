/*
 * Holds one integral entry: descrition, type, source, score and current total, with add_time as a
 * long.
 */
package www.lvchehui.com.carteam.entity;

/**
 * integral/Integral/list的返回列表的一项
 */
public class IntegralItemEntity {
    public String descrition;
    public int type;
    public String users_gid;
    public int source_type;
    /**当前总积分*/
    public int curren_total_score;
    public int score;
    public long add_time;
}
