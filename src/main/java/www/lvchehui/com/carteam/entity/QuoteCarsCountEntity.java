package www.lvchehui.com.carteam.entity;

/**
 * All counts are ints and read 0 when the payload omits them.
 */
public class QuoteCarsCountEntity {

    /**
     * all_nums : 总车数
     * online_nums : 上线车数
     * unline_nums : 下线车数
     */

    public int all_nums;
    public int online_nums;
    public int unline_nums;
    public int city_days;
    public int overtime_status;

}
