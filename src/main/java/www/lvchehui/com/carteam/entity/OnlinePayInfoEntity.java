package www.lvchehui.com.carteam.entity;

public class OnlinePayInfoEntity {
    /**
     * A display string, not a numeric channel code.
     */
    public String online_pay_category;  // 支付宝/微信
}
