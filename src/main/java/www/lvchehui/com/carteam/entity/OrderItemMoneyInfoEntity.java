package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

public class OrderItemMoneyInfoEntity implements Serializable {
    public List<List<String>> day_detail; // 日详情 第几日[0], 发车价格[1], 司机价格[2] ,车队价格[3]
    public OrderItemMoneyOfflineEntity unline_pay; // 线下支付
    /**
     * A string amount; zero arrives as "0.00", so compare numerically rather than with "0".
     */
    public String no_paid_money; // 还需支付金额 0.00
}
