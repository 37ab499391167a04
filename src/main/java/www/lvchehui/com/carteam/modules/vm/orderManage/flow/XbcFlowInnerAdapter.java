/*
 * Renders each XbcFlowEntity.FlowListBean, from the nested lists XbcFlowAdapter builds, as an
 * item_xbc_flow_inner row with a status label, the money with 元, the add time and a description.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.XbcFlowEntity;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class XbcFlowInnerAdapter extends BaseQuickAdapter<XbcFlowEntity.FlowListBean, BaseViewHolder> {


    public XbcFlowInnerAdapter( List<XbcFlowEntity.FlowListBean> flow_list) {
        // The flow_list passed by XbcFlowAdapter becomes this adapter's data.
        super(R.layout.item_xbc_flow_inner, flow_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, XbcFlowEntity.FlowListBean item) {
        TextView tv_flow_status = helper.itemView.findViewById(R.id.tv_flow_status);
        TextView tv_wait_confirm_money_inner = helper.itemView.findViewById(R.id.tv_wait_confirm_money_inner);
        TextView tv_wait_confirm_time_inner = helper.itemView.findViewById(R.id.tv_wait_confirm_time_inner);
        TextView tv_description = helper.itemView.findViewById(R.id.tv_description);
        if(!TextUtils.isEmpty(item.getFlow_status())){
            // A status containing 已扣款 colours the money green, and any other non-empty status
            // colours it red; an empty status leaves the money colour as it already is.
            if(item.getFlow_status().contains("已扣款")){
                tv_wait_confirm_money_inner.setTextColor(mContext.getResources().getColor(R.color.green_text));
            }else {
                tv_wait_confirm_money_inner.setTextColor(mContext.getResources().getColor(R.color.red_text));
            }
            // A full-width colon is appended, so the label reads as a prefix to the money beside
            // it.
            tv_flow_status.setText(item.getFlow_status()+"：");
        } else {
            tv_flow_status.setText("");
        }
        if(!TextUtils.isEmpty(item.getMoney())){
            tv_wait_confirm_money_inner.setText(item.getMoney()+"元");
        } else {
            tv_wait_confirm_money_inner.setText("");
        }
        // An add_time of 0 is treated as unset and clears the time view.
        if(item.getAdd_time() != 0){
            // The stored add_time is passed unchanged to TimeUtils, which formats it with year
            // through seconds.
            tv_wait_confirm_time_inner.setText(TimeUtils.formatYearMonthDayTimeSeconds(item.getAdd_time()));
        } else {
            tv_wait_confirm_time_inner.setText("");
        }
        if(!TextUtils.isEmpty(item.getDescription())){
            // An empty description clears the view instead of keeping a recycled row's text.
            tv_description.setText(item.getDescription());
        } else {
            tv_description.setText("");
        }
    }
}
