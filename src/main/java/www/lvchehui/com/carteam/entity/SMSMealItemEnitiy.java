/*
 * One SMS package: id, name, message count and int price, plus isSeLected, which defaults to
 * false.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class SMSMealItemEnitiy implements Serializable {
    public int id;
    public String meal_name;
    public int sms_number;
    public int sms_price;
    public boolean isSeLected;
}
