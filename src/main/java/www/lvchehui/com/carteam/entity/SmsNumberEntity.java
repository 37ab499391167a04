package www.lvchehui.com.carteam.entity;

/**
 * 短信数量类
 */
public class SmsNumberEntity {
    /**
     * sms_number : 14627
     */

    public int sms_number;
}
