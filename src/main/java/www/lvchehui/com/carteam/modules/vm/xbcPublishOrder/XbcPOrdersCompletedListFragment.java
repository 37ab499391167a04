/*
 * Shows the completed charter orders. Each row is laid out according to its request status. Rows
 * with a pre-trip status (INIT, CHECKING, CHECK_FAILED, WAIT_BOOK_OVERTIME,
 * CHECKED_PASSENGER_CANCEL) hide the trip block and show the btn_delete_request button plus a
 * reason panel. All other statuses show the price and fleet name, and show a cancellation panel
 * only for orders with a cancel record that are not FINISHED or OFFLINE_PAY. bindCancelInfo fills
 * that panel's status and reason texts. Child taps lead to delete confirmation, the follow-up
 * dialog or the order detail, and the list reloads on ORDER_DEL and ORDER_CANCEL events.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.CustomerServiceItemEntity;
import www.lvchehui.com.carteam.entity.DemandItemQuoteEntity;
import www.lvchehui.com.carteam.entity.item.OrderCancelRuleType;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;
import www.lvchehui.com.carteam.entity.item.RequestStatusType;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderCancelEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderItemMotorcadeInfoEntity;
import www.lvchehui.com.carteam.entity.vm.XbcReceiptGendanInfo;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

/**
 * 包车-已完成
 */
public class XbcPOrdersCompletedListFragment extends BaseXbcPOrdersListFragment {

    /**
     * Only deletion and cancellation events trigger onRefresh. Other events leave the list
     * unchanged.
     */
    @Override
    protected void onEventGot(EventType eventType) {
        if (eventType == EventType.ORDER_DEL || eventType == EventType.ORDER_CANCEL) {
            onRefresh();
        }
    }

    @Override
    protected RequestCategoryType getRequestCategoryType() {
        // This category is what the base fragment requests for this tab.
        return RequestCategoryType.COMPLETED;
    }

    @Override
    protected BaseAdapter<XbcPOrderItemEntity, BaseViewHolder> createAdapter() {
        return new CompletedOrderAdapter(getContext(), getRequestCategoryType());
    }

    @Override
    protected String getEmptyHintMsg() {
        return "暂无已完成订单";
    }

    private class CompletedOrderAdapter extends BaseXbcPOrdersListAdapter {

        CompletedOrderAdapter(Context context, RequestCategoryType type) {
            super(context, type, R.layout.item_vm_xbc_p_orders_completed_list);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, XbcPOrderItemEntity item) {
            // The base binding runs before the null guard, so it also sees null items.
            super.convert(helper, item);
            if (item == null) {
                return;
            }
            RequestStatusType requestStatusType = RequestStatusType.getTypeByCode(item.request_status);
            DemandItemQuoteEntity selectedItem = item.quotation;
            int isNeedInvoice = item.is_need_invoice;//是否需要开票
            LinearLayout llInfo = helper.getView(R.id.ll_trip_info);
            TextView tvTripPrice = helper.getView(R.id.tv_trip_price);
            TextView tvCompanyName = helper.getView(R.id.tv_company_name);
            LinearLayout layoutOtherReason = helper.getView(R.id.layout_other_reason);
            LinearLayout layoutComplete = helper.getView(R.id.layout_cancel_checked);
            TextView tvCheckStatus = helper.getView(R.id.tv_check_status);
            TextView tvCancelReason = helper.getView(R.id.tv_cancel_reason);
            // Although the variable is named btnAgainPublish, this is the btn_delete_request view,
            // and tapping it calls confirmDeleteOrder.
            Button btnAgainPublish = helper.getView(R.id.btn_delete_request);

            // The deposit line is hidden when vehicle_security_money is empty. Otherwise it shows
            // the value with its label and currency suffix.
            if (!TextUtils.isEmpty(item.vehicle_security_money)) {
                helper.setVisible(R.id.tv_bid_bail_info, true);
                helper.setText(R.id.tv_bid_bail_info, "保证金：" + item.vehicle_security_money + "元");
            } else {
                helper.setVisible(R.id.tv_bid_bail_info, false);
            }

            Button btnDriverComplain = helper.getView(R.id.btn_driver_complain);
            Button btnGendan = helper.getView(R.id.btn_gendan);
            //跟单信息
            XbcReceiptGendanInfo gendanInfo = item.receipt_gendan_info;
            // The sub_title decides which button shows it. If it contains either keyword,
            // btn_driver_complain shows the text and btn_gendan is hidden. Any other non-empty
            // title goes to btn_gendan. A missing info object or an empty title hides both
            // buttons.
            if (gendanInfo != null) {
                if (!TextUtils.isEmpty(gendanInfo.sub_title)) {
                    if (item.receipt_gendan_info.sub_title.contains("客服") || item.receipt_gendan_info.sub_title.contains("顾问")) {
                        btnDriverComplain.setVisibility(View.VISIBLE);
                        btnGendan.setVisibility(View.GONE);
                        btnDriverComplain.setText(item.receipt_gendan_info.sub_title);
                    } else {
                        btnDriverComplain.setVisibility(View.GONE);
                        btnGendan.setVisibility(View.VISIBLE);
                        btnGendan.setText(item.receipt_gendan_info.sub_title);
                    }
                } else {
                    btnDriverComplain.setVisibility(View.GONE);
                    btnGendan.setVisibility(View.GONE);
                }
            } else {
                btnDriverComplain.setVisibility(View.GONE);
                btnGendan.setVisibility(View.GONE);
            }

            //车辆使用需求
            Button btnDemand = helper.getView(R.id.btn_demand_driver);
            // The demand button is shown only when vehicle_demand_gid is present. Its click passes
            // that id to openOrderDetail.
            if (!TextUtils.isEmpty(item.vehicle_demand_gid)) {
                btnDemand.setVisibility(View.VISIBLE);
            } else {
                btnDemand.setVisibility(View.GONE);
            }

            // These five pre-trip statuses hide the trip-info block. Every other status, including
            // unlisted ones, takes the trip branch below.
            if (requestStatusType == RequestStatusType.INIT
                    || requestStatusType == RequestStatusType.CHECKING
                    || requestStatusType == RequestStatusType.CHECK_FAILED
                    || requestStatusType == RequestStatusType.WAIT_BOOK_OVERTIME
                    || requestStatusType == RequestStatusType.CHECKED_PASSENGER_CANCEL) {
                llInfo.setVisibility(View.GONE);
                btnAgainPublish.setVisibility(View.VISIBLE);
                // CHECK_FAILED shows only the other-reason panel. CHECKED_PASSENGER_CANCEL and the
                // remaining three statuses show the checked-cancel panel, filled through
                // bindCancelInfo.
                if (requestStatusType == RequestStatusType.CHECK_FAILED) {
                    layoutOtherReason.setVisibility(View.VISIBLE);
                    layoutComplete.setVisibility(View.GONE);
                } else if (requestStatusType == RequestStatusType.CHECKED_PASSENGER_CANCEL) {
                    layoutComplete.setVisibility(View.VISIBLE);
                    layoutOtherReason.setVisibility(View.GONE);
                    bindCancelInfo(tvCheckStatus, tvCancelReason, item);
                } else {
                    layoutComplete.setVisibility(View.VISIBLE);
                    layoutOtherReason.setVisibility(View.GONE);
                    bindCancelInfo(tvCheckStatus, tvCancelReason, item);
                }
            } else {
                // The trip branch always hides the other-reason panel and the delete button. It
                // then decides whether to show the cancel panel.
                llInfo.setVisibility(View.VISIBLE);
                layoutOtherReason.setVisibility(View.GONE);
                btnAgainPublish.setVisibility(View.GONE);
                //行程费
                if (!TextUtils.isEmpty(item.motorcade_quotation_money)) {
                    helper.setText(R.id.tv_trip_price, OrderDisplayHelper.feeSettlementLabel(item.motorcade_quotation_money));
                }
                //车队名
                XbcPOrderItemMotorcadeInfoEntity motorcadeInfo = item.motorcade_info;
                if (motorcadeInfo != null) {
                    if (!TextUtils.isEmpty(motorcadeInfo.name)) {
                        helper.setText(R.id.tv_company_name, item.motorcade_info.name);
                    }
                }
                // FINISHED and OFFLINE_PAY hide the cancel panel even if a cancel record exists.
                if (requestStatusType == RequestStatusType.FINISHED || requestStatusType == RequestStatusType.OFFLINE_PAY) {
                    layoutComplete.setVisibility(View.GONE);
                } else {
                    // With no cancel record, the panel is hidden and binding stops early.
                    if (item.demand_cancel == null) {
                        layoutComplete.setVisibility(View.GONE);
                        // This return skips the rest of convert, so the click listeners are
                        // attached first.
                        helper.addOnClickListener(R.id.btn_delete_request);
                        helper.addOnClickListener(R.id.btn_gendan);
                        helper.addOnClickListener(R.id.btn_driver_complain);
                        helper.addOnClickListener(R.id.btn_demand_driver);
                        return;
                    } else {
                        layoutComplete.setVisibility(View.VISIBLE);
                        XbcPOrderCancelEntity demandCancel = item.demand_cancel;
                        OrderCancelRuleType cancelRuleType = OrderCancelRuleType.getTypeByCode(demandCancel.type);
                        String totalPrice = NumberUtils.formatYuanString(item.motorcade_quotation_money);//合计金额
                        String refund = NumberUtils.formatYuanString(demandCancel.cancelreturnmoney);
                        String settle = NumberUtils.formatYuan(NumberUtils.subtractDecimal(item.motorcade_quotation_money, demandCancel.cancelreturnmoney));//结算金额
                        // Every status refills the status and reason texts, the four named ones
                        // and any other.
                        if (requestStatusType == RequestStatusType.PASSENGER_BOOKED_CANCEL) {
                            bindCancelInfo(tvCheckStatus, tvCancelReason, item);
                        } else if (requestStatusType == RequestStatusType.DRIVER_CANCEL) {
                            bindCancelInfo(tvCheckStatus, tvCancelReason, item);
                        } else if (requestStatusType == RequestStatusType.NATURE_REASON) {
                            bindCancelInfo(tvCheckStatus, tvCancelReason, item);
                        } else if (requestStatusType == RequestStatusType.DRIVER_OTHER_REASON) {
                            bindCancelInfo(tvCheckStatus, tvCancelReason, item);
                        } else {
                            bindCancelInfo(tvCheckStatus, tvCancelReason, item);
                        }
                    }
                }
            }
            // Every path that reaches the end registers the same four click ids as the
            // early-return path.
            helper.addOnClickListener(R.id.btn_delete_request);
            helper.addOnClickListener(R.id.btn_gendan);
            helper.addOnClickListener(R.id.btn_driver_complain);
            helper.addOnClickListener(R.id.btn_demand_driver);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            // The position indexes the adapter's current data list. A null entry ends handling.
            XbcPOrderItemEntity item = (XbcPOrderItemEntity) getData().get(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.btn_delete_request:
                    //删除包车订单
                    confirmDeleteOrder(item.demand_gid);
                    break;
                case R.id.btn_gendan:
                    CustomerServiceItemEntity itemEntity = VmOrderHelper.receiptToCustomerService(item.receipt_gendan_info);
                    showTracerDialog(itemEntity);
                    break;
                case R.id.btn_driver_complain:
                    // The complain button converts the same follow-up info and opens the same
                    // dialog as btn_gendan. The two differ only in which one convert shows.
                    CustomerServiceItemEntity serviceItemEntity = VmOrderHelper.receiptToCustomerService(item.receipt_gendan_info);
                    showTracerDialog(serviceItemEntity);
                    break;
                case R.id.btn_demand_driver:
                    openOrderDetail(item.vehicle_demand_gid);
                    break;
            }
        }

        /**
         * Shows request_status_name as the status text and the cancel record's cancel_note as the
         * reason. Each view is hidden when its text is empty, and the reason is also hidden when
         * there is no cancel record.
         */
        public void bindCancelInfo(TextView tvCheckStatus, TextView tvCancelReason, XbcPOrderItemEntity item) {
            //取消包车单的状态
            if (!TextUtils.isEmpty(item.request_status_name)) {
                tvCheckStatus.setVisibility(View.VISIBLE);
                tvCheckStatus.setText(item.request_status_name);
            } else {
                tvCheckStatus.setVisibility(View.GONE);
            }
            XbcPOrderCancelEntity demandCancelEntity = item.demand_cancel;
            if (demandCancelEntity != null) {
                //取消理由
                if (!TextUtils.isEmpty(demandCancelEntity.cancel_note)) {
                    tvCancelReason.setVisibility(View.VISIBLE);
                    tvCancelReason.setText(item.demand_cancel.cancel_note);
                } else {
                    tvCancelReason.setVisibility(View.GONE);
                }
            } else {
                tvCancelReason.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static XbcPOrdersCompletedListFragment newInstance() {
        Bundle args = new Bundle();
        XbcPOrdersCompletedListFragment fragment = new XbcPOrdersCompletedListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
