/*
 * Shows the booked orders as a list. The base fragment loads the list under the BOOKED request
 * category and refreshes it after fee-change or order-cancel events. The inner adapter fills each
 * row with the price, the fleet name, the deposit, the follow-up and demand buttons, a trip-fee
 * adjustment strip and a cancellation panel. It sends child taps to the base fragment's open and
 * show helpers. getButtonTypes serves both the binding code and showActions, so the action icon is
 * visible exactly when the action menu would have entries.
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

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.CustomerServiceItemEntity;
import www.lvchehui.com.carteam.entity.item.BtnType;
import www.lvchehui.com.carteam.entity.item.CheckStatusType;
import www.lvchehui.com.carteam.entity.item.OrderCancelSourceType;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderCancelEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderItemMotorcadeInfoEntity;
import www.lvchehui.com.carteam.entity.vm.XbcReceiptGendanInfo;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class XbcPOrdersBookedListFragment extends BaseXbcPOrdersListFragment {

    /**
     * Calls onRefresh to reload the list on the three fee-change events and on ORDER_CANCEL. Every
     * other event type is ignored.
     */
    @Override
    protected void onEventGot(EventType eventType) {
        if (eventType == EventType.FEE_CHANGE_ADD ||
                eventType == EventType.FEE_CHANGE_AGREED ||
                eventType == EventType.FEE_CHANGE_REFUSED ||
                eventType == EventType.ORDER_CANCEL) {
            onRefresh();
        }
    }

    @Override
    protected RequestCategoryType getRequestCategoryType() {
        return RequestCategoryType.BOOKED;
    }

    @Override
    protected BaseAdapter<XbcPOrderItemEntity, BaseViewHolder> createAdapter() {
        return new BookedOrderAdapter(getContext(), getRequestCategoryType());
    }

    @Override
    protected String getEmptyHintMsg() {
        return "暂无已预订订单";
    }

    /**
     * This is a non-static inner class, so binding and click handling can call the fragment's
     * private getButtonTypes and showActions directly.
     */
    private class BookedOrderAdapter extends BaseXbcPOrdersListAdapter {
        BookedOrderAdapter(Context context, RequestCategoryType type) {
            super(context, type, R.layout.item_vm_xbc_p_orders_booked_list);
            // The adapter handles its own child clicks. A child view only reports clicks after
            // convert registers it with addOnClickListener.
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, XbcPOrderItemEntity item) {
            // The base binding runs before the null guard, so the base class receives null items
            // too.
            super.convert(helper, item);
            if (item == null) {
                return;
            }

            // The price label is only written when the quotation money is non-empty. When it is
            // empty, the view keeps the text it already has.
            if (!TextUtils.isEmpty(item.motorcade_quotation_money)) {
                helper.setText(R.id.tv_trip_price, OrderDisplayHelper.feeSettlementLabel(item.motorcade_quotation_money));
            }
            XbcPOrderItemMotorcadeInfoEntity motorcadeInfo = item.motorcade_info;
            if (motorcadeInfo != null) {
                if (!TextUtils.isEmpty(motorcadeInfo.name)) {
                    helper.setText(R.id.tv_company_name, item.motorcade_info.name);
                }
            }

            // The deposit line is hidden whenever vehicle_security_money is empty. Otherwise it
            // shows the raw value with the label and currency suffix.
            if (!TextUtils.isEmpty(item.vehicle_security_money)) {
                helper.setVisible(R.id.tv_bid_bail_info, true);
                helper.setText(R.id.tv_bid_bail_info, "保证金：" + item.vehicle_security_money + "元");
            } else {
                helper.setVisible(R.id.tv_bid_bail_info, false);
            }

            //跟单状态处理
            LinearLayout llMain = helper.getView(R.id.ll_adjust);
            Button btnLeft = helper.getView(R.id.btn_check_reason);
            Button btnRight = helper.getView(R.id.btn_modify_reason);
            Button btnGendan = helper.getView(R.id.btn_gendan);
            //跟单信息
            XbcReceiptGendanInfo gendanInfo = item.receipt_gendan_info;
            // Only the text set here lasts. The visibility chosen here is replaced by the
            // receiptToCustomerService check further down.
            if (gendanInfo != null) {
                if (!TextUtils.isEmpty(gendanInfo.sub_title)) {
                    btnGendan.setVisibility(View.VISIBLE);
                    btnGendan.setText(item.receipt_gendan_info.sub_title);
                } else {
                    btnGendan.setVisibility(View.GONE);
                }
            }

            //车辆使用需求
            Button btnDemand = helper.getView(R.id.btn_demand_driver);
            // The demand button is shown only when the order carries a vehicle_demand_gid. The
            // click handler passes that id to openOrderDetail.
            if (!TextUtils.isEmpty(item.vehicle_demand_gid)) {
                btnDemand.setVisibility(View.VISIBLE);
            } else {
                btnDemand.setVisibility(View.GONE);
            }

            // This check decides the follow-up button's final visibility: it shows only if the
            // follow-up info converts to a customer-service entity. The click handler runs the
            // same conversion again and passes its result to showTracerDialog.
            CustomerServiceItemEntity serviceItemEntity = VmOrderHelper.receiptToCustomerService(item.receipt_gendan_info);
            if (serviceItemEntity != null) {
                btnGendan.setVisibility(View.VISIBLE);
            } else {
                btnGendan.setVisibility(View.GONE);
            }

            // The action icon follows getButtonTypes. For example, an adjustment in its initial
            // state plus a cancellation waiting for check gives an empty list, and the icon is
            // hidden.
            if (CollectionUtils.isEmpty(getButtonTypes(item))) {
                helper.setVisible(R.id.img_action, false);
            } else {
                helper.setVisible(R.id.img_action, true);
            }
            //行程费:
            boolean isAdjustInit = OrderDisplayHelper.isAdjustmentInit(item.QuotationAdjuestment_new);
            boolean isAdjustmentAgreed = OrderDisplayHelper.isAdjustmentAgreed(item.QuotationAdjuestment_new);
            // The initial-state check is tested before the agreed check, so the initial state wins
            // if both helpers report true.
            if (isAdjustInit) {
                //调整中
                llMain.setVisibility(View.VISIBLE);
                // With source code 2, only btn_modify_reason is shown. Any other source shows only
                // btn_check_reason.
                boolean isDriverRequest = item.QuotationAdjuestment_new != null && item.QuotationAdjuestment_new.source == 2;
                btnRight.setVisibility(isDriverRequest ? View.VISIBLE : View.GONE);
                btnLeft.setVisibility(isDriverRequest ? View.GONE : View.VISIBLE);
                helper.setText(R.id.btn_adjust_status, OrderDisplayHelper.adjustmentSourceText(item.QuotationAdjuestment_new));
                helper.setTextColor(R.id.btn_adjust_status, getHostContext().getResources().getColor(R.color.driver_reject_status_color));
                helper.setBackgroundRes(R.id.btn_modify_reason, R.drawable.bg_ring_check_reason_sit);
            } else if (isAdjustmentAgreed) {
                //调整中：已确认状态
                llMain.setVisibility(View.VISIBLE);
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_adjust_status, OrderDisplayHelper.adjustmentSourceApprovedText(item.QuotationAdjuestment_new));
                helper.setTextColor(R.id.btn_adjust_status, getHostContext().getResources().getColor(R.color.request_action_green));
                helper.setBackgroundRes(R.id.btn_modify_reason, R.drawable.btn_border_green);
            } else {
                // If the adjustment is in neither state, or there is no adjustment at all, the
                // whole strip is hidden.
                llMain.setVisibility(View.GONE);
            }

            //订单撤销信息

            XbcPOrderCancelEntity demand_cancel = item.demand_cancel;
            LinearLayout demandCancelLayout = helper.getView(R.id.layout_demand_cancel);
            if (demand_cancel == null) {
                demandCancelLayout.setVisibility(View.GONE);
            } else {
                // The check status is looked up only to build the reason text. The detail button
                // depends on the source alone.
                CheckStatusType checkStatusType = CheckStatusType.getTypeByCode(demand_cancel.check_status);
                demandCancelLayout.setVisibility(View.VISIBLE);
                OrderCancelSourceType sourceType = OrderCancelSourceType.getTypeByCode(demand_cancel.source);
                helper.setText(R.id.tv_demand_cancel_info, OrderDisplayHelper.cancelReasonText(sourceType, checkStatusType));
                // The detail button appears only for PSGER_CANCEL. This matches the source check
                // in the click handler.
                helper.setVisible(R.id.btn_cancel_detail, (sourceType == OrderCancelSourceType.PSGER_CANCEL));
            }

            // The listeners are registered on every bind so that taps on these ids reach
            // onItemChildClick.
            helper.addOnClickListener(R.id.btn_check_reason);
            helper.addOnClickListener(R.id.btn_modify_reason);
            helper.addOnClickListener(R.id.btn_cancel_detail);
            helper.addOnClickListener(R.id.btn_driver_info);
            helper.addOnClickListener(R.id.btn_gendan);
            helper.addOnClickListener(R.id.btn_demand_driver);
            helper.addOnClickListener(R.id.img_action);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            // The position indexes the adapter's current data list. A null entry is ignored.
            XbcPOrderItemEntity item = (XbcPOrderItemEntity) getData().get(position);
            if (item == null) {
                return;
            }
            String requestId = item.demand_gid;
            switch (view.getId()) {
                case R.id.btn_check_reason:
                    openAdjustment(item.QuotationAdjuestment_new);
                    break;
                case R.id.btn_modify_reason:
                    openCancelChange(item.QuotationAdjuestment_new);
                    break;
                case R.id.btn_driver_info:
                    // A tap on driver info does nothing when quotation_gid is empty.
                    if (!TextUtils.isEmpty(item.quotation_gid)) {
                        openQuotedDrivers(item.quotation_gid);
                    }
                    break;
                case R.id.img_action:
                    //弹出对话框
                    showActions(item);
                    break;
                case R.id.btn_cancel_detail:
                    //取消理由审核
                    XbcPOrderCancelEntity demandCancel = item.demand_cancel;
                    // The cancel source is checked again at tap time, so only PSGER_CANCEL records
                    // open the check detail.
                    if (demandCancel != null
                            && demandCancel.source == OrderCancelSourceType.PSGER_CANCEL.getType()) {
                        openCancelCheckDetail(item.demand_cancel);
                    }
                    break;
                case R.id.btn_gendan:
                    CustomerServiceItemEntity itemEntity = VmOrderHelper.receiptToCustomerService(item.receipt_gendan_info);
                    showTracerDialog(itemEntity);
                    break;
                case R.id.btn_demand_driver:
                    openOrderDetail(item.vehicle_demand_gid);
                    break;
            }
        }
    }

    /**
     * Builds the same list that decides the icon's visibility and hands it to showButtonMenu
     * together with the item.
     */
    protected void showActions(XbcPOrderItemEntity item) {
        List<BtnType> btnTypes = getButtonTypes(item);
        showButtonMenu(item, btnTypes);
    }

    /**
     * Returns TRIP_FEE_CHANGE and ORDER_CANCEL, each only when its condition holds, so the list
     * has zero, one or two entries.
     */
    private List<BtnType> getButtonTypes(XbcPOrderItemEntity item) {
        boolean isAdjustInit = OrderDisplayHelper.isAdjustmentInit(item.QuotationAdjuestment_new);
        boolean isAdjustmentAgreed = OrderDisplayHelper.isAdjustmentAgreed(item.QuotationAdjuestment_new);
        List<BtnType> btnTypes = new ArrayList<>();
        // TRIP_FEE_CHANGE is added whenever the adjustment is not in its initial state, whether or
        // not it has been agreed.
        if (!isAdjustInit) {
            if (isAdjustmentAgreed) {
                btnTypes.add(BtnType.TRIP_FEE_CHANGE);
            } else {
                btnTypes.add(BtnType.TRIP_FEE_CHANGE);
            }
        }
        XbcPOrderCancelEntity demand_cancel = item.demand_cancel;
        // ORDER_CANCEL is offered when there is no cancel record, or when the record's check
        // status is anything other than WAIT_CHECK.
        if (demand_cancel == null) {
            btnTypes.add(BtnType.ORDER_CANCEL);
        } else {
            CheckStatusType checkStatusType = CheckStatusType.getTypeByCode(demand_cancel.check_status);
            if (checkStatusType != CheckStatusType.WAIT_CHECK) {
                btnTypes.add(BtnType.ORDER_CANCEL);
            }
        }
        return btnTypes;
    }

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static XbcPOrdersBookedListFragment newInstance() {
        Bundle args = new Bundle();
        XbcPOrdersBookedListFragment fragment = new XbcPOrdersBookedListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
