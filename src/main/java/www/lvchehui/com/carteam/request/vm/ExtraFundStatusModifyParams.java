/*
 * Serializable form holder for changing the receipt or payment type of a demand flow entry. Values
 * go in through the setters and come out through the getters unchanged. The one exception is type,
 * which is stored as a boxed Integer but read back as a primitive int.
 */
package www.lvchehui.com.carteam.request.vm;

import java.io.Serializable;

/**
 * 需求流水：跟单列表里的“修改收付款类型”的表单
 */
public class ExtraFundStatusModifyParams implements Serializable {
    private String bank_name;
    private String confirm_attachment;
    private String flow_id;
    private String number;
    private String number_name;
    private String number_type;
    private String receivables_account_gid;
    private String receivables_account_type;
    private String remark;
    private Integer type;
    /**
     * The total amount is kept as String, so this class does no parsing or rounding.
     */
    private String total_money;

    public String getBank_name() {
        return bank_name;
    }

    public String getConfirm_attachment() {
        return confirm_attachment;
    }

    public String getFlow_id() {
        return flow_id;
    }

    public String getNumber() {
        return number;
    }

    public String getNumber_name() {
        return number_name;
    }

    public String getNumber_type() {
        return number_type;
    }

    public String getReceivables_account_gid() {
        return receivables_account_gid;
    }

    public String getReceivables_account_type() {
        return receivables_account_type;
    }

    public String getRemark() {
        return remark;
    }

    public String getTotal_money() {
        return total_money;
    }

    /**
     * Unboxes the Integer field, so it throws NullPointerException when type has not been set; set
     * it first through either setType overload.
     */
    public int getType() {
        return type;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setConfirm_attachment(String confirm_attachment) {
        this.confirm_attachment = confirm_attachment;
    }

    public void setFlow_id(String flow_id) {
        this.flow_id = flow_id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumber_name(String number_name) {
        this.number_name = number_name;
    }

    public void setNumber_type(String number_type) {
        this.number_type = number_type;
    }

    public void setReceivables_account_gid(String receivables_account_gid) {
        this.receivables_account_gid = receivables_account_gid;
    }

    public void setReceivables_account_type(String receivables_account_type) {
        this.receivables_account_type = receivables_account_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    /**
     * Accepts a boxed Integer, including null; if null is stored here, a later getType call
     * throws.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Overload for a primitive int. A literal such as 2 resolves to this overload and is autoboxed
     * into the field, while an Integer variable resolves to the boxed setter.
     */
    public void setType(int type) {
        this.type = type;
    }
}
