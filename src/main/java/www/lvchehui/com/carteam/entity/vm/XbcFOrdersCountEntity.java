package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class XbcFOrdersCountEntity implements Serializable {

    public String vehicle_demand_gid;
    /*"booking_num": 订单订金未支付 订单数
        "finish_num": 订单完成数
        "go_num": 订单支付订金 订单数
        "un_baojia_num" ：未报价 订单数
        "un_booking_num" ：未预订 订单数*/
    public Integer booking_num;
    public Integer finish_num;
    public Integer go_num;
    public Integer un_baojia_num;
    public Integer un_booking_num;


    // 预订后各状态的订单数量
    public List<Integer> toListAfterBooked() {
        // Arrays.asList returns a fixed-size list, so add or remove throws
        // UnsupportedOperationException. The order is booking, go, finish, and unset counts appear
        // as null.
        List<Integer> data = Arrays.asList(
                booking_num,
                go_num,
                finish_num);
        return data;
    }

    // 预订前各状态的订单数量
    public List<Integer> toListBeforeBooked() {
        // The order is un_baojia then un_booking, and boxed counts that were never set appear as
        // null.
        List<Integer> data = Arrays.asList(
                un_baojia_num,   // 未报价
                un_booking_num); // 未预定
        return data;
    }
}
