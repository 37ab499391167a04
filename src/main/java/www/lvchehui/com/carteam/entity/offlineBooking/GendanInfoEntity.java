/*
 * Groups a phone, a true_name and avatar strings, read through getters; phone is also public, so
 * callers may assign it directly as well as through setPhone.
 */
package www.lvchehui.com.carteam.entity.offlineBooking;

import java.io.Serializable;

public class GendanInfoEntity implements Serializable {

    public String phone;
    private String true_name;
    private String avatar;
    private String avatar_circul;// 圆头像

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }
}
