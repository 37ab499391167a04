/*
 * Collects the values for a trip fee change: the reason, the changed quotation money, the
 * quotation gid, the quoted money, a type, a use type, the user gid and a nested
 * VmSingleTripParams object. Every field has a getter and setter pair, and users_gid is also
 * public. The class checks nothing, so any field that is not set stays null.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;

/**
 * 说明:需要托管接口提交的数据,需要检查拿到的数据跟恢复
 */
public class VmTripFeeChangeParams implements Serializable {
    private String adjuestment_reason;
    private String changes_motorcade_quotation_money;
    private String quotation_gid;
    private String quote_money;
    private String type;
    /**
     * A boxed Integer, so it stays null until it is set, and unboxing it to int before then throws
     * a NullPointerException.
     */
    private Integer use_type;
    public String users_gid;

    private VmSingleTripParams mTripParams;

    public String getAdjuestment_reason() {

        return adjuestment_reason;
    }

    public String getChanges_motorcade_quotation_money() {

        return changes_motorcade_quotation_money;
    }

    public String getQuotation_gid() {
        return quotation_gid;
    }

    public String getQuote_money() {
        return quote_money;
    }

    /**
     * Returns the same VmSingleTripParams object that was passed to setTripParams, not a copy.
     */
    public VmSingleTripParams getTripParams() {
        return mTripParams;
    }

    public String getType() {
        return type;
    }

    public Integer getUse_type() {
        return use_type;
    }

    public String getUsers_gid() {
        return users_gid;
    }

    public void setAdjuestment_reason(String adjuestment_reason) {
        this.adjuestment_reason = adjuestment_reason;
    }

    public void setChanges_motorcade_quotation_money(String changes_motorcade_quotation_money) {
        this.changes_motorcade_quotation_money = changes_motorcade_quotation_money;
    }

    public void setQuotation_gid(String quotation_gid) {
        this.quotation_gid = quotation_gid;
    }

    public void setQuote_money(String quote_money) {
        this.quote_money = quote_money;
    }

    public void setTripParams(VmSingleTripParams tripParams) {
        mTripParams = tripParams;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUse_type(Integer use_type) {
        this.use_type = use_type;
    }

    public void setUsers_gid(String users_gid) {
        this.users_gid = users_gid;
    }
}
