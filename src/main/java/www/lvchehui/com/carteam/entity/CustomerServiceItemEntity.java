/*
 * Holds the profile shown for one customer service contact, including avatars, city, staff number,
 * notes and service text, and a type code that tells how the contact is reached.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class CustomerServiceItemEntity implements Serializable {
    public String true_name;
    public String phone;
    public String weixin_img;
    public String avatar;
    public String city_name; //所属城市
    public String weixin_id;
    public String job_number;//工号
    public String title;
    public String avatar_circul;
    public String note;
    public String service_proclaim;

    public int type;//1 微信  2电话
}
