/*
 * Collects the fee and payment choices for an order and flattens them into a string-to-string map
 * through toMap. The setters only store values, and toMap decides which keys appear. The invoice
 * flag and cost_status are always sent. Settle type, quote and download are sent only when set.
 * The advance-payment keys are sent only when an AdvancePayType is chosen. All numbers go out as
 * decimal text.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

import java.util.HashMap;

import www.lvchehui.com.carteam.entity.item.AdvancePayType;
import www.lvchehui.com.carteam.entity.item.VmSettleType;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class VmFeeParams implements IParams {
    /**
     * settle type
     *
     * @see VmSettleType
     */
    private VmSettleType mVmSettleType;
    /**
     * issue invoice
     *
     * @see OrderDisplayHelper#intFromFlag(boolean)
     */
    private boolean isIssueInvoice;
    /**
     * outer quote
     */
    private String outerQuote;
    /**
     * advance params
     *
     * @see AdvancePayType
     */
    private AdvancePayType mAdvancePayType;

    /* full-deposit params */
    private String deposit;
    /**
     * Both pay-way fields default to 0, and toMap sends them only for certain advance types.
     */
    private int first_pay_way;
    private int pay_way;

    /* advance */
    private int notice_status;

    /**
     * Gates the five allowance flags below in toMap.
     */
    private int cost_status;
    private int is_table;
    private int is_lodging;
    private int is_road_and_bridge;
    private int is_gasoline;
    private int is_parking;
    private String download;

    public int getCost_status() {
        return cost_status;
    }

    public String getDownload() {
        return download;
    }

    public int getIs_gasoline() {
        return is_gasoline;
    }

    public int getIs_lodging() {
        return is_lodging;
    }

    public int getIs_parking() {
        return is_parking;
    }

    public int getIs_road_and_bridge() {
        return is_road_and_bridge;
    }

    public int getIs_table() {
        return is_table;
    }

    public String getOuterQuote() {
        return outerQuote;
    }

    public void setAdvancePayType(AdvancePayType mAdvancePayType) {
        this.mAdvancePayType = mAdvancePayType;
    }

    public void setCost_status(int cost_status) {
        this.cost_status = cost_status;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setFirst_pay_way(int first_pay_way) {
        this.first_pay_way = first_pay_way;
    }

    public void setIs_gasoline(int is_gasoline) {
        this.is_gasoline = is_gasoline;
    }

    public void setIs_lodging(int is_lodging) {
        this.is_lodging = is_lodging;
    }

    public void setIs_parking(int is_parking) {
        this.is_parking = is_parking;
    }

    public void setIs_road_and_bridge(int is_road_and_bridge) {
        this.is_road_and_bridge = is_road_and_bridge;
    }

    public void setIs_table(int is_table) {
        this.is_table = is_table;
    }

    public void setIssueInvoice(boolean isIssueInvoice) {
        this.isIssueInvoice = isIssueInvoice;
    }

    public void setNotice_status(int notice_status) {
        this.notice_status = notice_status;
    }

    public void setOuterQuote(String outerQuote) {
        this.outerQuote = outerQuote;
    }

    public void setPay_way(int pay_way) {
        this.pay_way = pay_way;
    }

    public void setVmSettleType(VmSettleType mVmSettleType) {
        this.mVmSettleType = mVmSettleType;
    }

    @Override
    public HashMap<String, String> toMap() {
        // The capacity of 10 only sizes the table; maps with more keys simply grow.
        HashMap<String, String> params = new HashMap<>(10);
        if (mVmSettleType != null)
            params.put("pay_type", mVmSettleType.getType() + "");
        // Always present, so false still produces a key, with the value given by
        // intFromFlag(false).
        params.put("is_need_invoice", OrderDisplayHelper.intFromFlag(isIssueInvoice) + "");
        if (!TextUtils.isEmpty(outerQuote))
            params.put("quote_money", outerQuote);
        // first_pay_type and notice_status are sent for any chosen advance type; which pay-way
        // keys join them depends on the type. For example, PAY_DEPOSIT_ADVANCE with deposit "500"
        // yields first_pay_money "500", first_pay_way "0", pay_way "0" when the ways were never
        // set.
        if (mAdvancePayType != null) {
            params.put("first_pay_type", mAdvancePayType.getType() + "");
            /* for deposit */
            if (mAdvancePayType == AdvancePayType.PAY_DEPOSIT_ADVANCE) {
                // The deposit amount is optional, but both pay-way keys are always added in this
                // branch.
                if (!TextUtils.isEmpty(deposit))
                    params.put("first_pay_money", deposit);
                params.put("first_pay_way", first_pay_way + "");
                params.put("pay_way", pay_way + "");
            } else if (mAdvancePayType == AdvancePayType.NO_DEPOSIT) {
                // For NO_DEPOSIT only first_pay_way is sent; pay_way is left out.
                params.put("first_pay_way", first_pay_way + "");
            }
            /* for advance */
            params.put("notice_status", notice_status + "");

        }
        // Any value other than 1, such as 0 or 2, still sends cost_status but suppresses the five
        // flags.
        params.put("cost_status", String.valueOf(cost_status));
        // the allowance flags are only sent when cost_status is 1
        if (cost_status == 1) {
            params.put("is_table", String.valueOf(is_table));
            params.put("is_lodging", String.valueOf(is_lodging));
            params.put("is_road_and_bridge", String.valueOf(is_road_and_bridge));
            params.put("is_gasoline", String.valueOf(is_gasoline));
            params.put("is_parking", String.valueOf(is_parking));
        }

        // Omitted when null or empty, so an empty download value never reaches the map.
        if (!TextUtils.isEmpty(download))
            params.put("download", download);
        return params;
    }
}
