/*
 * Response from buying an SMS package. biz_content carries the payment request string and pay_info
 * the stored payment record. Both are private with getters only, while the nested SMSMealPayInfo
 * keeps public fields and also offers a getter for each.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 购买套餐成功, 重新组装 获得订单相关返回值
 */

public class PaySmsMealSignatureResponse  implements Serializable{

    /**
     * Passed on as is; nothing in this class reads or parses it.
     */
    private String biz_content;
    private SMSMealPayInfo pay_info;

    public String getBiz_content() {
        return biz_content;
    }

    public SMSMealPayInfo getPay_info() {
        return pay_info;
    }

    /**
     * Payment record for the package: an int status, a long add time, and gids, trade number, app
     * id, channel and meal id as strings.
     */
    public static class SMSMealPayInfo {

        public int status;
        public long add_time;
        public String gid;
        public String out_trade_no;
        public String appid;
        public String users_gid;
        public String online_pay_category;
        public String meal_id;

        public long getAdd_time() {
            return add_time;
        }

        public String getAppid() {
            return appid;
        }

        public String getGid() {
            return gid;
        }

        public String getMeal_id() {
            return meal_id;
        }

        public String getOnline_pay_category() {
            return online_pay_category;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public int getStatus() {
            return status;
        }

        public String getUsers_gid() {
            return users_gid;
        }
    }
}
