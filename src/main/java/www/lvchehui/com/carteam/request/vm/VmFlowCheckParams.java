/*
 * Gathers the fields for confirming an order's follow-up step and flattens them into a string map
 * through toMap, as IParams requires. Callers fill it with the setters in any order and then call
 * toMap. Entries whose value is null or empty are left out, so only filled fields are sent.
 */
package www.lvchehui.com.carteam.request.vm;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import www.lvchehui.com.carteam.entity.item.CheckStatusType;
import www.lvchehui.com.carteam.entity.item.VmSettleType;
import www.lvchehui.com.carteam.request.IParams;

/**
 * 订单跟单确认 参数
 */
public class VmFlowCheckParams implements IParams {

    /**
     * Starts as WAIT_CHECK, so toMap writes type even if setType is never called; only
     * setType(null) drops it. back_type works the same way with SETTLE_UNKNOWN.
     */
    private CheckStatusType type = CheckStatusType.WAIT_CHECK;
    private VmSettleType back_type = VmSettleType.SETTLE_UNKNOWN;
    private String flow_gid;
    private String confirm_remarks;
    private List<String> confirm_attachment;
    private String account_number_gid;

    public void setAccount_number_gid(String account_number_gid) {
        this.account_number_gid = account_number_gid;
    }

    public void setBack_type(VmSettleType back_type) {
        this.back_type = back_type;
    }

    public void setConfirm_attachment(List<String> confirm_attachment) {
        this.confirm_attachment = confirm_attachment;
    }

    public void setConfirm_remarks(String confirm_remarks) {
        this.confirm_remarks = confirm_remarks;
    }

    public void setFlow_gid(String flow_gid) {
        this.flow_gid = flow_gid;
    }

    public void setType(CheckStatusType type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(flow_gid))
            params.put("flow_gid", flow_gid);
        // Enums are sent as the text of their getType() value.
        if (type != null) params.put("type", type.getType() + "");
        if (!TextUtils.isEmpty(confirm_remarks))
            params.put("confirm_remarks", confirm_remarks);
        // A null or empty list is skipped. Otherwise Gson writes the whole list as one JSON array
        // string, so the two paths a and b become ["a","b"].
        if (confirm_attachment != null && confirm_attachment.size() > 0)
            params.put("confirm_attachment", new Gson().toJson(confirm_attachment));
        if (!TextUtils.isEmpty(account_number_gid))
            params.put("account_number_gid", account_number_gid);
        if (back_type != null)
            params.put("back_type", back_type.getType() + "");
        return params;
    }
}
