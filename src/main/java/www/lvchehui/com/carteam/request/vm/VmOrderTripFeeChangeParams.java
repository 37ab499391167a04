/*
 * Carries an adjusted trip together with its per-vehicle fee list, a quoted amount and a use type
 * as one Serializable object, so the whole change can be passed on at once.
 */
package www.lvchehui.com.carteam.request.vm;

import java.io.Serializable;
import java.util.List;

/**
 * 调整费用和行程 参数
 */
public class VmOrderTripFeeChangeParams implements Serializable{

    private VmSingleTripParams mTripParams;
    private List<QuotedVehicleFeeParams> mFeeParamsList;

    private String quote_money;

    private Integer use_type;

    public List<QuotedVehicleFeeParams> getFeeParamsList() {
        return mFeeParamsList;
    }

    public String getQuote_money() {
        return quote_money;
    }

    public VmSingleTripParams getTripParams() {
        return mTripParams;
    }

    public Integer getUse_type() {
        return use_type;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list are seen here.
     */
    public void setFeeParamsList(List<QuotedVehicleFeeParams> feeParamsList) {
        mFeeParamsList = feeParamsList;
    }

    public void setQuote_money(String quote_money) {
        this.quote_money = quote_money;
    }

    public void setTripParams(VmSingleTripParams tripParams) {
        mTripParams = tripParams;
    }

    public void setUse_type(Integer use_type) {
        this.use_type = use_type;
    }
}
