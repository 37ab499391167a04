/*
 * Serializable review summary with an int assess_count and assess_gid; toString prints the count
 * under the label count.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 评价信息
 */
public class AssessInfoEntity implements Serializable {

    public int assess_count;
    public String assess_gid;

    @Override
    public String toString() {
        return "AssessEntity{" +
                "count=" + assess_count +
                ", assess_gid='" + assess_gid + '\'' +
                '}';
    }
}
