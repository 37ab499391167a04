/*
 * Plain public-field holder; rule_type is an Integer, so it can be null.
 */
package www.lvchehui.com.carteam.entity.vm;

/**
 * Description:三方取消订单提示
 */

public class XbcPOrderCancelPreviewEntity {

    public String motorcade_quotation_money;
    public Integer rule_type;
    public String refund_money;
    public String vehicle_security_money;
}
