/*
 * Serializable pair of order_gid and request_order strings with getter and setter pairs, nested as
 * order_data in both extra fund entities. Its values are kept apart from those entities' own
 * top-level order fields.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

/**
 * @类描述：额外入账实体
 */
public class ExtraFundItemOrderDataEntity implements Serializable {
    private String order_gid;
    private String request_order;

    public String getOrder_gid() {
        return order_gid;
    }

    public String getRequest_order() {
        return request_order;
    }

    public void setOrder_gid(String order_gid) {
        this.order_gid = order_gid;
    }

    public void setRequest_order(String request_order) {
        this.request_order = request_order;
    }
}
