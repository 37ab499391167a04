/*
 * Holds bank-card details behind IEntityParams. isNoEmpty reports whether all four text fields are
 * filled. noEquals reports whether another object differs from this one. bank_type is never
 * assigned in this class, so it stays 0. It appears in toString but plays no part in either check.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

public class BankEntityParams implements IEntityParams {
    private String holder;
    private String bank_area;
    private String bank;
    private String bank_card;
    private int bank_type;

    public BankEntityParams() {
    }

    public BankEntityParams(String holder, String bank_area, String bank, String bank_card) {
        this.holder = holder;
        this.bank_area = bank_area;
        this.bank = bank;
        this.bank_card = bank_card;
    }

    public String getBank() {
        return this.bank;
    }

    public String getBank_area() {
        return this.bank_area;
    }

    public String getBank_card() {
        return this.bank_card;
    }

    public int getBank_type() {
        return this.bank_type;
    }

    public String getHolder() {
        return this.holder;
    }

    @Override
    public boolean isNoEmpty() {
        // Requires holder, bank_area, bank and bank_card to be non-empty; bank_type is ignored.
        return (!TextUtils.isEmpty(this.holder)) && (!TextUtils.isEmpty(this.bank_area)) && (!TextUtils.isEmpty(this.bank)) && (!TextUtils.isEmpty(this.bank_card));
    }

    @Override
    public boolean noEquals(Object o) {
        if (this == o) {
            return false;
        }
        if (o == null) {
            return true;
        }
        if (BankEntityParams.class != o.getClass()) {
            return true;
        }
        BankEntityParams params = (BankEntityParams) o;
        return (!TextUtils.equals(this.holder, params.getHolder())) || (!TextUtils.equals(this.bank_area, params.getBank_area())) || (!TextUtils.equals(this.bank, params.getBank())) || (!TextUtils.equals(this.bank_card, params.getBank_card()));
    }

    @Override
    public String toString() {
        return "BankEntityParams{holder='" + this.holder + '\'' + ", bank_area='" + this.bank_area + '\'' + ", bank='" + this.bank + '\'' + ", bank_card='" + this.bank_card + '\'' + ", bank_type=" + this.bank_type + '}';
    }
}
