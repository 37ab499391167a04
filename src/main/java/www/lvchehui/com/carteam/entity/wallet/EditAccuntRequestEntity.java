/*
 * Holds the input for editing a saved bank card, with a getter and setter for each private field.
 * It differs from AddAccuntRequestEntity by carrying card_gid to pick out the card being changed,
 * and it has no bank_name field.
 */
package www.lvchehui.com.carteam.entity.wallet;

/**
 * 此类用作:编辑 银行卡信息 请求参数实体类
 */

public class EditAccuntRequestEntity {

    private String belong_area;   //持卡人所在地
    private String bind_phone;   //预留手机号
    /**
     * Corresponds to gid in AccountItemEntity, which is how a listed card can be matched to this
     * request.
     */
    private String card_gid;    //银行卡gid
    private String card_number;  //银行卡号
    private String card_type;  //银行卡类型
    private String cardholder;  //持卡人名称
    private String number_type;  //卡号类型
    private String open_bank_add;  //开户行地址
    /**
     * Together with card_gid, this names both the owner and the card.
     */
    private String users_gid;  //用户id

    /**
     * Getters hand back the stored strings unchanged; an unset field reads as null.
     */
    public String getBelong_area() {
        return belong_area;
    }

    public String getBind_phone() {
        return bind_phone;
    }

    public String getCard_gid() {
        return card_gid;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getCardholder() {
        return cardholder;
    }

    public String getNumber_type() {
        return number_type;
    }

    public String getOpen_bank_add() {
        return open_bank_add;
    }

    public String getUsers_gid() {
        return users_gid;
    }

    /**
     * No setter validates its input, so the card number and phone format are left to the caller.
     */
    public void setBelong_area(String belong_area) {
        this.belong_area = belong_area;
    }

    public void setBind_phone(String bind_phone) {
        this.bind_phone = bind_phone;
    }

    public void setCard_gid(String card_gid) {
        this.card_gid = card_gid;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public void setNumber_type(String number_type) {
        this.number_type = number_type;
    }

    public void setOpen_bank_add(String open_bank_add) {
        this.open_bank_add = open_bank_add;
    }

    public void setUsers_gid(String users_gid) {
        this.users_gid = users_gid;
    }
}
