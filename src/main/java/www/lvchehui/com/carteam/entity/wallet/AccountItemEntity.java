/*
 * Holds one entry of a user's list of bank or payment accounts. Its fields are public and are also
 * read through getters, and isChoose carries a selection flag alongside the stored card data. It
 * implements Serializable so a whole entry can be passed as one object, and toString prints the
 * card fields.
 */
package www.lvchehui.com.carteam.entity.wallet;

import java.io.Serializable;

/**
 * Describe:个人账户信息列表 -- 实体类
 */

public class AccountItemEntity implements Serializable {

    /**
     * 银行卡号类型
     */
    public String  number_type;
    /**
     * 银行卡号
     */
    public String card_number;
    /**
     * 银行名称
     */
    public String bank_name;
    /**
     * 持卡人
     */
    public String cardholder;
    /**
     * 所属区域
     */
    public String belong_area;
    /**
     * 开户行地址
     */
    public String open_bank_add;
    /**
     * 用户ID
     */
    public String users_gid;
    /**
     * 银行卡类型
     */
    public String card_type;
    /**
     * Identifier of this account entry, read back through getGid; it is kept apart from users_gid,
     * which names the owning user.
     */
    public String gid;
    /**
     * 绑定手机号
     */
    public String bind_phone;
    /**
     * 是否默认
     */
    public int is_default;
    /**
     * 是否选中
     */
    public Boolean isChoose;
    //自定义字段
    public String  openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNumber_type() {
        return number_type;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCardholder() {
        return cardholder;
    }

    public String getBelong_area() {
        return belong_area;
    }



    public String getCard_type() {
        return card_type;
    }

    public String getGid() {
        return gid;
    }

    public String getBind_phone() {
        return bind_phone;
    }

    public int getIs_default() {
        return is_default;
    }

    /**
     * Returns the boxed flag as stored, so it is null until setChoose is called; unboxing it to
     * boolean before then throws NullPointerException.
     */
    public Boolean getChoose() {
        return isChoose;
    }

    /**
     * Only this flag and openid have setters here; the other fields are written directly, since
     * they are public.
     */
    public void setChoose(Boolean choose) {
        isChoose = choose;
    }

    @Override
    public String toString() {
        // Lists every field except openid; card_number and bind_phone appear in full in the
        // output.
        return "AccountItemEntity{" +
                "number_type='" + number_type + '\'' +
                ", card_number='" + card_number + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", cardholder='" + cardholder + '\'' +
                ", belong_area='" + belong_area + '\'' +
                ", open_bank_add='" + open_bank_add + '\'' +
                ", users_gid='" + users_gid + '\'' +
                ", card_type='" + card_type + '\'' +
                ", gid='" + gid + '\'' +
                ", bind_phone='" + bind_phone + '\'' +
                ", is_default=" + is_default +
                ", isChoose=" + isChoose +
                '}';
    }

}
