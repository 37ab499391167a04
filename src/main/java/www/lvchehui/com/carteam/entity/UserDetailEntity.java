/*
 * Holds a user's names, two credit scores, an identification record and an alipay_account, and
 * picks a display name from the names.
 */
package www.lvchehui.com.carteam.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class UserDetailEntity implements Serializable {

    public String number_name;//个人昵称
    public String    nick_name;
    public int credit_score_owner;//物主信用积分
    public int credit_score;//用车方信用积分
    public String true_name;
    public  IdentificationEntity identification;
    public String alipay_account;//支付宝账号

    /**
     * 依次取昵称、个人昵称、真实姓名，均为空时返回空串
     */
    public String getUserName(){
        // For example, nick_name "" and number_name "a" return "a", because isEmpty treats null
        // and an empty string alike.
        return !TextUtils.isEmpty(nick_name)  ? nick_name:
                !TextUtils.isEmpty(number_name) ? number_name:
                !TextUtils.isEmpty(true_name) ? true_name:"";
    }
}
