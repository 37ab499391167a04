/*
 * Stores four Integer counts and exposes them together as a list.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Description: 需求列表界面需求数量实体
 */
public class XbcPOrdersCountEntity implements Serializable {
    /**
     * "返回字段说明"
     * un_select_num, //未选择巴士的订单数
     * booking_num,   //预定中的订单数
     * go_num,        //进行中的订单数
     * finish_num     //已完成的订单数
     */

    private Integer un_select_num;
    private Integer booking_num;
    private Integer go_num;
    private Integer finish_num;

    /**
     * Returns a fixed-size list in the order un_select, booking, go, finish. Counts that were
     * never set are null, and calling add or remove on the list throws
     * UnsupportedOperationException.
     */
    public List<Integer> toList() {

        return Arrays.asList(un_select_num, booking_num, go_num, finish_num);
    }
}
