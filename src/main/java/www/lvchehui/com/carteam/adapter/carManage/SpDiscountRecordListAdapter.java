/*
 * Renders discount-record rows. Each item's apply status picks both the colour and the label of
 * the status view, the add time is shown as a dashed date, and the money is shown by plain string
 * concatenation. getStatusColor and getStatusText branch on the same values, so the label and its
 * colour stay paired.
 */
package www.lvchehui.com.carteam.adapter.carManage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPDiscountRecordResponse;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class SpDiscountRecordListAdapter extends BaseQuickAdapter<SPDiscountRecordResponse.ListBean, BaseViewHolder> {


    public SpDiscountRecordListAdapter(int layoutResId, List<SPDiscountRecordResponse.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPDiscountRecordResponse.ListBean item) {

        // getStatusColor returns a colour resource id, which is resolved here to a colour value
        // through the row's resources.
        helper.setTextColor(R.id.wallet_table, helper.itemView.getResources().getColor(getStatusColor(item.getApply_status())));

        helper.setText(R.id.wallet_table, getStatusText(item.getApply_status()));

        helper.setText(R.id.wallet_bill_des, TimeUtils.formatYearMonthDayDash(item.getAdd_time()));

        helper.setText(R.id.wallet_money, item.getMoney() + "");


    }

    /**
     * Maps status 1 to the checking colour and 2 to errorColor; every other value, including 0 and
     * negatives, falls back to the failed colour.
     */
    private int getStatusColor(int status) {
        int color = R.color.colorStatusFailed;
        if (status == 1) {
            color = R.color.colorStatusChecking;
        } else if (status == 2) {
            color = R.color.errorColor;
        }

        return color;
    }

    /**
     * Branches exactly like getStatusColor (1 under review, 2 success, anything else failure), so
     * any change to one mapping must be made to the other.
     */
    private String getStatusText(int status) {
        String statusText = "失败";
        if (status == 1) {
            statusText = "审核中";
        } else if (status == 2) {
            statusText = "成功";
        }

        return statusText;
    }
}
