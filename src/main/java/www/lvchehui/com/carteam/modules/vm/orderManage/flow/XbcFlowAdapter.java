/*
 * Binds each XbcFlowEntity to an item_xbc_flow row showing the motorcade name, the first car's
 * plate, the quoted money with 元 appended, and the request status name. Inside that row it builds
 * a nested list of the entity's flow_list entries with XbcFlowInnerAdapter. Every convert call
 * sets a new layout manager and adapter on the nested RecyclerView, so a recycled row shows only
 * the entries of the entity it is bound to.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.XbcFlowEntity;
import www.lvchehui.com.carteam.tools.CollectionUtils;

public class XbcFlowAdapter extends BaseQuickAdapter<XbcFlowEntity, BaseViewHolder> {

    /**
     * Used only to construct the nested list's LinearLayoutManager.
     */
    private Context context;
    private XbcFlowInnerAdapter innerAdapter;

    public XbcFlowAdapter(List<XbcFlowEntity> getXbcFlow, Context context) {
        // The given list becomes the adapter's data for item_xbc_flow rows.
        super(R.layout.item_xbc_flow, getXbcFlow);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, XbcFlowEntity item) {
        TextView tv_motorcade_name = helper.itemView.findViewById(R.id.tv_motorcade_name);
        TextView tv_wait_confirm_plate = helper.itemView.findViewById(R.id.tv_wait_confirm_plate);
        TextView tv_wait_confirm_money = helper.itemView.findViewById(R.id.tv_wait_confirm_money);
        TextView tv_wait_confirm_status = helper.itemView.findViewById(R.id.tv_wait_confirm_status);
        // Each text is set only when a value is present. An empty or missing value clears the
        // view's existing text.
        if(!TextUtils.isEmpty(item.getMotorcade_name())){
            tv_motorcade_name.setText(item.getMotorcade_name());
        } else {
            tv_motorcade_name.setText("");
        }
        // Only index 0 of cars_info is shown: with two cars, only the first car's plate appears.
        if (!CollectionUtils.isEmpty(item.getCars_info())&&!TextUtils.isEmpty(item.getCars_info().get(0).getPlate_number())){
            tv_wait_confirm_plate.setText(item.getCars_info().get(0).getPlate_number());
        } else {
            tv_wait_confirm_plate.setText("");
        }
        if (!TextUtils.isEmpty(item.getMotorcade_quotation_money())){
            // Example: a quotation money of "300" is shown as 300元.
            tv_wait_confirm_money.setText(item.getMotorcade_quotation_money()+"元");
        } else {
            tv_wait_confirm_money.setText("");
        }
        if(!TextUtils.isEmpty(item.getRequest_status_name())){
            tv_wait_confirm_status.setText(item.getRequest_status_name());
        } else {
            tv_wait_confirm_status.setText("");
        }
        RecyclerView rv_xbc_flow_inner = helper.itemView.findViewById(R.id.rv_xbc_flow_inner);
        // A new layout manager is created on every bind, because one LinearLayoutManager cannot be
        // shared by RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rv_xbc_flow_inner.setLayoutManager(linearLayoutManager);
        rv_xbc_flow_inner.setHasFixedSize(true);
        // With nested scrolling off, the inner list does not scroll on its own inside the
        // scrolling outer list.
        rv_xbc_flow_inner.setNestedScrollingEnabled(false);

        // With an empty flow_list the row's adapter is cleared, so no earlier entries remain.
        // The innerAdapter field only holds the most recently bound row's adapter.
        if (!CollectionUtils.isEmpty(item.getFlow_list())){
            innerAdapter = new XbcFlowInnerAdapter(item.getFlow_list());
            rv_xbc_flow_inner.setAdapter(innerAdapter);
        } else {
            rv_xbc_flow_inner.setAdapter(null);
        }
    }
}
