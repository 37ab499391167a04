/*
 * Shows orders that are currently being driven as a list and refreshes it when fee-change or
 * order-cancel events arrive. The base fragment drives loading; this subclass supplies the request
 * category, the empty-list hint and an adapter. For each row, the adapter first lets the base
 * adapter bind, then fills in fee, motorcade name and deposit. It then picks which action buttons
 * to show from the pending or agreed state of the newest quotation adjustment. Taps on the
 * registered child views come back to onItemChildClick, which passes the row's ids to the base
 * class's open methods.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.CustomerServiceItemEntity;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderItemMotorcadeInfoEntity;
import www.lvchehui.com.carteam.entity.vm.XbcReceiptGendanInfo;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class XbcPOrdersDrivingListFragment extends BaseXbcPOrdersListFragment {

    /**
     * Sets an empty Bundle so getArguments() returns a non-null Bundle even though no arguments
     * are passed.
     */
    public static XbcPOrdersDrivingListFragment newInstance() {
        Bundle args = new Bundle();
        XbcPOrdersDrivingListFragment fragment = new XbcPOrdersDrivingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onEventGot(EventType event) {
        if (event == EventType.FEE_CHANGE_ADD || event == EventType.FEE_CHANGE_AGREED
                || event == EventType.FEE_CHANGE_REFUSED || event == EventType.ORDER_CANCEL) {
            onRefresh();
        }
    }

    @Override
    protected RequestCategoryType getRequestCategoryType() {
        return RequestCategoryType.DRIVING;
    }

    @Override
    protected BaseAdapter<XbcPOrderItemEntity, BaseViewHolder> createAdapter() {
        return new DrivingOrderAdapter(getContext(), getRequestCategoryType());
    }

    @Override
    protected String getEmptyHintMsg() {
        return "暂无行驶中订单";
    }

    /**
     * Row adapter that inflates item_xbc_orders_driving_page and registers itself as the
     * child-click listener. Taps on views registered with addOnClickListener in convert therefore
     * reach onItemChildClick below.
     */
    private class DrivingOrderAdapter extends BaseXbcPOrdersListAdapter {

        DrivingOrderAdapter(Context context, RequestCategoryType category) {
            super(context, category, R.layout.item_xbc_orders_driving_page);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, XbcPOrderItemEntity item) {
            // The base binding runs first and the fields below overwrite it. A null item still
            // goes through the base binding before returning here.
            super.convert(helper, item);
            if (item == null) {
                return;
            }

            // The fee label is replaced only when a quotation amount exists; otherwise the text
            // set by the base binding stays.
            if (!TextUtils.isEmpty(item.motorcade_quotation_money)) {
                helper.setText(R.id.tv_vm_orders_item_fee, OrderDisplayHelper.feeSettlementLabel(item.motorcade_quotation_money));
            }
            XbcPOrderItemMotorcadeInfoEntity motorcadeInfo = item.motorcade_info;
            if(motorcadeInfo != null){
                if(!TextUtils.isEmpty(motorcadeInfo.name)) {
                    helper.setText(R.id.tv_motorcade_name, item.motorcade_info.name);
                }
            }

            // The deposit label is shown only with a non-empty amount; for example, "500" becomes
            // "保证金：500元".
            if(!TextUtils.isEmpty(item.vehicle_security_money)){
                helper.setVisible(R.id.tv_lux_bus_ab_bond_label,true);
                helper.setText(R.id.tv_lux_bus_ab_bond_label,"保证金："+item.vehicle_security_money+"元");
            }else {
                helper.setVisible(R.id.tv_lux_bus_ab_bond_label,false);
            }

            LinearLayout llButtonBar = helper.getView(R.id.ll_driving_order_item_button_bar);
            Button btnChangeOrderStatus = helper.getView(R.id.btn_order_item_change_status);
            Button btnChangeOrderCancel = helper.getView(R.id.btn_order_item_fee_cancel);
            Button btnChangeOrderTrip = helper.getView(R.id.btn_order_item_change_trip);
            Button btnContactCustomer = helper.getView(R.id.lux_bus_btn_order_home_btn_06);

            XbcReceiptGendanInfo receiptGendanInfo =item.receipt_gendan_info;
            // This block only supplies the button text from sub_title. The visibility set here is
            // overwritten further down by the receiptToCustomerService check, which decides
            // whether the button finally shows.
            if(receiptGendanInfo != null) {
                if(!TextUtils.isEmpty(item.receipt_gendan_info.sub_title)){
                    btnContactCustomer.setVisibility(View.VISIBLE);
                    btnContactCustomer.setText(item.receipt_gendan_info.sub_title);
                }else {
                    btnContactCustomer.setVisibility(View.GONE);
                }
            }

            Button lux_bus_btn_order_home_cancel  = helper.getView(R.id.lux_bus_btn_order_home_cancel);
            // This button is shown only when the order has a vehicle_demand_gid, because its tap
            // opens the order detail for that id.
            if (TextUtils.isEmpty(item.vehicle_demand_gid)){
                lux_bus_btn_order_home_cancel.setVisibility(View.GONE);
            }else {
                lux_bus_btn_order_home_cancel.setVisibility(View.VISIBLE);
            }

            CustomerServiceItemEntity csItem = VmOrderHelper.receiptToCustomerService(item.receipt_gendan_info);
            if(csItem != null ){
                btnContactCustomer.setVisibility(View.VISIBLE);
            }else {
                btnContactCustomer.setVisibility(View.GONE);
            }

            //是否有待调整费用
            boolean hasPendingfee = OrderDisplayHelper.isAdjustmentInit(item.QuotationAdjuestment_new);
            boolean hasAgreedFee = OrderDisplayHelper.isAdjustmentAgreed(item.QuotationAdjuestment_new);
            // A pending adjustment takes priority over an agreed one. When pending, an adjustment
            // whose source is 2 shows the fee-cancel button and hides agree/refuse; any other
            // source shows agree/refuse and hides cancel. The trip-change button is hidden while a
            // change is pending, and the notice turns orange.
            if (hasPendingfee){
                boolean senderTag = item.QuotationAdjuestment_new != null &&
                        item.QuotationAdjuestment_new.source == 2;
                llButtonBar.setVisibility(View.VISIBLE);
                btnChangeOrderCancel.setVisibility(senderTag ? View.VISIBLE : View.GONE);
                btnChangeOrderStatus.setVisibility(senderTag ? View.GONE : View.VISIBLE);
                btnChangeOrderTrip.setVisibility(View.GONE);
                helper.setText(R.id.tv_order_item_change_notice,
                        OrderDisplayHelper.adjustmentSourceText(item.QuotationAdjuestment_new));
                helper.setTextColor(R.id.tv_order_item_change_notice, getHostContext().getResources().getColor(R.color.vm_orange_ff9800));
                helper.setBackgroundRes(R.id.btn_order_item_fee_cancel, R.drawable.background_rectangle_4dp_no_transparent);
            }else if (hasAgreedFee) {
                // Once an agreed adjustment exists, cancel and trip-change are both offered,
                // agree/refuse is hidden, the notice turns green and the cancel button gets the
                // gray background.
                llButtonBar.setVisibility(View.VISIBLE);
                btnChangeOrderStatus.setVisibility(View.GONE);
                btnChangeOrderCancel.setVisibility(View.VISIBLE);
                btnChangeOrderTrip.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_item_change_notice,
                        OrderDisplayHelper.adjustmentSourceApprovedText(item.QuotationAdjuestment_new));
                helper.setTextColor(R.id.tv_order_item_change_notice, getHostContext().getResources().getColor(R.color.vm_green_4caf50));
                helper.setBackgroundRes(R.id.btn_order_item_fee_cancel, R.drawable.bg_btn_fee_cancel_gray);
            }else{

                // With no pending or agreed adjustment, the whole button bar is hidden and trip
                // change remains available.
                llButtonBar.setVisibility(View.GONE);
                btnChangeOrderTrip.setVisibility(View.VISIBLE);
            }

            // These registrations are what route taps on these ids to onItemChildClick. The
            // more-quoted-driver id is registered here even though convert does not otherwise
            // touch it.
            helper.addOnClickListener(R.id.btn_order_item_change_status);
            helper.addOnClickListener(R.id.btn_order_item_fee_cancel);
            helper.addOnClickListener(R.id.btn_order_item_change_trip);
            helper.addOnClickListener(R.id.btn_order_item_more_quoted_driver);
            helper.addOnClickListener(R.id.lux_bus_btn_order_home_btn_06);
            helper.addOnClickListener(R.id.lux_bus_btn_order_home_cancel);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The base adapter handles the click first; then the row at this position is read from
            // the adapter's data.
            super.onItemChildClick(adapter, view, position);

            XbcPOrderItemEntity item = getData().get(position);
            if (item == null) {
                return;
            }

            // demand_gid is used only by the trip-change case below.
            String orderId = item.demand_gid;
            switch (view.getId()) {
                case R.id.btn_order_item_fee_cancel:
                    //行程费用变更-取消
                    openCancelChange(item.QuotationAdjuestment_new);
                    break;
                case R.id.btn_order_item_more_quoted_driver:
                    // The quoted-driver list opens only when the order has a quotation id;
                    // otherwise the tap does nothing.
                    if(!TextUtils.isEmpty(item.quotation_gid )){
                        openQuotedDrivers( item.quotation_gid);
                    }
                    break;
                case R.id.lux_bus_btn_order_home_cancel:
                    openOrderDetail(item.vehicle_demand_gid);
                    break;
                case R.id.btn_order_item_change_status:
                    //行程费用变更-同意拒绝
                    openAdjustment(item.QuotationAdjuestment_new);
                    break;
                case R.id.lux_bus_btn_order_home_btn_06:
                    //联系客服
                    CustomerServiceItemEntity csItem = VmOrderHelper.receiptToCustomerService(item.receipt_gendan_info);
                    showTracerDialog(csItem);
                    break;
                case R.id.btn_order_item_change_trip:
                    //行程费用变更
                    openTripFeeChangeAdd(orderId, item.motorcade_info == null ? null : item.motorcade_info.users_gid, item.quotation_gid);
                    break;
                default:
                    break;
            }
        }
    }


}
