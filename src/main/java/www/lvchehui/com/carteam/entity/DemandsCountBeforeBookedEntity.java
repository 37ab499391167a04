/*
 * Holds two demand counts and hands them out as an ordered list.
 */
package www.lvchehui.com.carteam.entity;

import java.util.Arrays;
import java.util.List;

//demand/Demand/index 包车前按状态统计
public class DemandsCountBeforeBookedEntity {
    private Integer unquot;
    public Integer unbook;

    /**
     * Returns a fixed-size list with unquot first and unbook second; an unset entry is null.
     */
    public List<Integer> toList() {
        return Arrays.asList(unquot, unbook);
    }
}
