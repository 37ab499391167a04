/*
 * Collects the fields of a bank-account form and turns them into one of two outputs: an
 * AccountDetailEntity, or a string map of request parameters. Callers fill the fields through
 * setters before converting. toMap leaves out every field that is null or empty, so only filled
 * fields are sent. toAccountDetailEntity copies every field as it is. For number_type, both
 * outputs carry the code from AccountType.getCode(), not the object itself.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

import www.lvchehui.com.carteam.entity.item.AccountType;
import www.lvchehui.com.carteam.entity.vm.AccountDetailEntity;

public class AccountParams implements IParams, Serializable {
    private String card_gid;
    /**
     * Kept as the AccountType object; both conversions read its getCode() value instead of storing
     * a string here.
     */
    private AccountType number_type;
    private String card_number;
    private String cardholder;
    private String belong_area;
    private String open_bank_add;
    private String bank_name;

    public String getCard_number() {
        return card_number;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBelong_area(String belong_area) {
        this.belong_area = belong_area;
    }

    public void setCard_gid(String card_gid) {
        this.card_gid = card_gid;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public void setNumber_type(AccountType number_type) {
        this.number_type = number_type;
    }

    public void setOpen_bank_add(String open_bank_add) {
        this.open_bank_add = open_bank_add;
    }


    /**
     * Copies each field without filtering, so an unset string stays null in the entity.
     * number_type must be set before this call: if it is null, getCode() throws a
     * NullPointerException. toMap, by contrast, simply skips a null number_type.
     */
    public AccountDetailEntity toAccountDetailEntity(){
        AccountDetailEntity accountDetailEntity=new AccountDetailEntity();
        accountDetailEntity.gid=card_gid;
        accountDetailEntity.number_type=number_type.getCode();
        accountDetailEntity.card_number=card_number;
        accountDetailEntity.cardholder=cardholder;
        accountDetailEntity.bank_name=bank_name;
        accountDetailEntity.belong_area=belong_area;
        accountDetailEntity.open_bank_add=open_bank_add;
        return accountDetailEntity;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(card_gid)) {
            map.put("card_gid", card_gid);
        }

        if (number_type != null) {
            map.put("number_type", number_type.getCode());
        }
        if (!TextUtils.isEmpty(card_number)) {
            map.put("card_number", card_number);
        }
        if (!TextUtils.isEmpty(cardholder)) {
            map.put("cardholder", cardholder);
        }
        if (!TextUtils.isEmpty(belong_area)) {
            map.put("belong_area", belong_area);
        }
        if (!TextUtils.isEmpty(open_bank_add)) {
            map.put("open_bank_add", open_bank_add);
        }
        if (!TextUtils.isEmpty(bank_name)) {
            map.put("bank_name", bank_name);
        }

        return map;
    }
}
