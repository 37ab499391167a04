/*
 * Holds the input for adding a bank card to a user's account: nine string fields, each with a
 * getter and setter, named the same as the matching fields of AccountItemEntity. It carries no
 * identifier of the card itself, whereas EditAccuntRequestEntity carries card_gid for that.
 */
package www.lvchehui.com.carteam.entity.wallet;

public class AddAccuntRequestEntity {

    private String belong_area;
    private String bind_phone;
    private String card_number;
    private String card_type;
    private String bank_name;
    private String cardholder;
    private String number_type;
    private String open_bank_add;
    /**
     * Names the user the new card belongs to; it corresponds to users_gid in AccountItemEntity.
     */
    private String users_gid;

    /**
     * Getters return the stored value unchanged, so any field never set reads back as null.
     */
    public String getBelong_area() {
        return belong_area;
    }

    public String getBind_phone() {
        return bind_phone;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getBank_name() {
        return bank_name;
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
     * Setters accept any value, including null or empty strings, without checking its format.
     */
    public void setBelong_area(String belong_area) {
        this.belong_area = belong_area;
    }

    public void setBind_phone(String bind_phone) {
        this.bind_phone = bind_phone;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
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
