package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * A temporary driver added to a quotation: name, sex code and phone.
 */
public class TmpDriverParams implements IParams {
    private String true_name;
    private String sex;
    private String phone;

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Null or empty values are left out of the map.
     */
    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(true_name)) {
            map.put("true_name", true_name);
        }
        if (!TextUtils.isEmpty(sex)) {
            map.put("sex", sex);
        }
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }
        return map;
    }
}
