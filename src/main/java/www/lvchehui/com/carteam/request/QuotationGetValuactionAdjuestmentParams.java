/*
 * Holds six String values: two money amounts, enabel_public, enable_invoice, a use type and a user
 * id. They are exposed as public fields and through getters and setters that assign without
 * checks.
 */
package www.lvchehui.com.carteam.request;

/**
 * There is no toString override, so logging shows only Object's default form.
 */
public class QuotationGetValuactionAdjuestmentParams {

    public String motorcade_quotation_money;
    public String adjuestment_item_money;
    /**
     * enabel_public and enable_invoice are Strings rather than booleans, so their values are
     * whatever text the caller stores. The accessors keep each name's spelling exactly.
     */
    public String enabel_public;
    public String use_type;
    public String motorcade_users_gid;
    public String enable_invoice;

    public String getAdjuestment_item_money() {
        return adjuestment_item_money;
    }

    public String getEnabel_public() {
        return enabel_public;
    }

    public String getEnable_invoice() {
        return enable_invoice;
    }

    public String getMotorcade_quotation_money() {
        return motorcade_quotation_money;
    }

    public String getMotorcade_users_gid() {
        return motorcade_users_gid;
    }

    public String getUse_type() {
        return use_type;
    }

    public void setAdjuestment_item_money(String adjuestment_item_money) {
        this.adjuestment_item_money = adjuestment_item_money;
    }

    public void setEnabel_public(String enabel_public) {
        this.enabel_public = enabel_public;
    }

    public void setEnable_invoice(String enable_invoice) {
        this.enable_invoice = enable_invoice;
    }

    public void setMotorcade_quotation_money(String motorcade_quotation_money) {
        this.motorcade_quotation_money = motorcade_quotation_money;
    }

    public void setMotorcade_users_gid(String motorcade_users_gid) {
        this.motorcade_users_gid = motorcade_users_gid;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }
}
