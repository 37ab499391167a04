/*
 * Read-only pair of an order list and a total count. Having no setters, the fields keep their
 * defaults (a null list and 0) unless written directly.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.util.List;

public class RelativeOrdersCountListEntity {
    private List<RelatedOrderItemEntity> list;
    private int totalcount;

    public RelativeOrdersCountListEntity() {
    }

    public List<RelatedOrderItemEntity> getList() {
        return this.list;
    }

    public int getTotalcount() {
        return this.totalcount;
    }
}
