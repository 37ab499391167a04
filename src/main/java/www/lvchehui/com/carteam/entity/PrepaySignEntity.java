/*
 * Groups a signed biz_content string with its prepay record and online payment channel.
 */
package www.lvchehui.com.carteam.entity;

public class PrepaySignEntity {
    public String biz_content;
    public PrepayInfoEntity prepare_pay_info;
    public OnlinePayInfoEntity online_pay_info;
}
