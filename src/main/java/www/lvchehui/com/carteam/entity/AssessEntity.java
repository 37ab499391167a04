/*
 * Serializable holder for review statistics: the count kept as a String and the assess_gid it
 * belongs to, with a debug toString.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 评价统计数
 */
public class AssessEntity implements Serializable {

    /**
     * count : 4
     * assess_gid : 14
     */

    public String count;
    public String assess_gid;

    @Override
    public String toString() {
        return "AssessEntity{" +
                "count=" + count +
                ", assess_gid='" + assess_gid + '\'' +
                '}';
    }
}
