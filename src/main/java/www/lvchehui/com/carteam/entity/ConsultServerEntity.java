/*
 * Holds the contact card of one consulting staff member: a type code, avatar images, name, phone
 * and messaging account details.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class ConsultServerEntity implements Serializable {

    public int type;
    public String avatar;
    public String avatar_circul;
    public String true_name;
    public String phone;
    public String weixin_img;
    public String weixin_id;
}
