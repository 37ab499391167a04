/*
 * Shows the list of booked quotes: the fragment plugs into the base quote-list fragment, fixes its
 * status to QUOTE_BOOKED, supplies the empty-list hint and the adapter, and reloads on a set of
 * order events. BookedOrdersAdapter.convert first lets the base adapter bind the common fields. It
 * then fills in the deposit, the quoted rent, the collection amounts, any cancel request, the
 * trip/fee change state and the dispatch button labels for each row. buildButtons is the shared
 * rule for the row's change menu: convert uses it to decide whether bt_adjust shows, and a click
 * on bt_adjust rebuilds the same list and hands it to onButtonClick. Child clicks land in
 * onItemChildClick, which sends each button to the matching navigation or dialog method inherited
 * from the base fragment.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.CustomerServiceItemEntity;
import www.lvchehui.com.carteam.entity.OrderItemDemandCancelEntity;
import www.lvchehui.com.carteam.entity.QuoteAdjustmentEntity;
import www.lvchehui.com.carteam.entity.item.AdjustStatusType;
import www.lvchehui.com.carteam.entity.item.BtnType;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.CheckStatusType;
import www.lvchehui.com.carteam.entity.item.OrderCancelSourceType;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.offlineBooking.CollectionMoneyEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderQuoteItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.modules.vm.xbcorder.ContactCustomerDialogFragment;
import www.lvchehui.com.carteam.modules.vm.xbcorder.TracerDialogFragment;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;

/**
 * Description: 已预订订单列表
 */
public class XbcFOrdersBookedListFragment extends BaseXbcFOrderQuotesListFragment {
    private static final String TAG =  XbcFOrdersBookedListFragment.class.getSimpleName();
    public XbcFOrdersBookedListFragment() {

    }

    /**
     * Builds the actions offered behind a row's bt_adjust button, in a fixed order. Example: the
     * helpers allow both fee change and cancel, demand_cancel is null and vehicle_demand_gid is
     * "g1", which gives [TRIP_FEE_CHANGE, ORDER_CANCEL, GOTO_MAIN_ORDER]. An empty result hides
     * bt_adjust in convert.
     */
    private List<BtnType> buildButtons(XbcFOrderQuoteItemEntity entity) {
        // The quote status comes from getQuoteStatusType, which for this list is always
        // QUOTE_BOOKED.
        QuoteStatusType quoteType = getQuoteStatusType();
        CharteredType charteredType= OrderDisplayHelper.charteredTypeOfQuote(entity);
        List<BtnType> buttons = new ArrayList<>();
        // A fee change needs two things: the helper must allow it for this status, chartered type
        // and latest adjustment, and no cancel request may be pending. The nested check adds that
        // second condition.
        if (OrderDisplayHelper.canChangeTripFee(quoteType, charteredType, entity.QuotationAdjuestment_new)) {
            // 右下角 变更显示行程费用变更按钮
            if(entity.demand_cancel==null){//如果有申请取消单，就不显示【变更行程费用】按钮
                buttons.add(BtnType.TRIP_FEE_CHANGE);
            }
        }
        if (OrderDisplayHelper.canCancelOrder(quoteType, charteredType, entity.demand_cancel)) {//【申请取消】按钮
            buttons.add(BtnType.ORDER_CANCEL);
        }
        // TextUtils.isEmpty treats null and "" the same, so the main-order action needs a real
        // gid.
        if (!TextUtils.isEmpty(entity.vehicle_demand_gid)){//主订单gid ，不为空时，按钮显示【主订单】
            buttons.add(BtnType.GOTO_MAIN_ORDER);
        }
        return buttons;
    }
    /**
     * Creates the fragment with an empty argument Bundle, set before the fragment is attached.
     */
    public static XbcFOrdersBookedListFragment newInstance() {
        Bundle args = new Bundle();
        XbcFOrdersBookedListFragment fragment = new XbcFOrdersBookedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds the action list from the clicked item at click time, so the menu reflects the
     * item's current data rather than a list cached during binding.
     */
    protected void gotoTripFeeChange(XbcFOrderQuoteItemEntity quoteItem) {
        onButtonClick(quoteItem, buildButtons(quoteItem));
    }

    @Override
    protected String getEmptyHintMsg() {
        // getString needs an attached host. When the fragment is detached, the base class's hint
        // is used instead of resolving the resource.
        if (getActivity() == null) {
            return super.getEmptyHintMsg();
        }
        return getString(R.string.ok_no_order_was_booked);
    }

    @Override
    protected void onEventGot(EventType type) {
        // Only these six event types trigger a reload through onRefresh: cancel, start, car/driver
        // assignment edits, and fee change agree or refuse. All other events are ignored by this
        // list.
        if (type == EventType.ORDER_CANCEL || type == EventType.ORDER_START
                || //触发刷新 指派车辆/司机
                type == EventType.QUOTED_CAR_DRIVER_EDIT || type == EventType.QUOTED_CAR_DRIVER_TEMP_EDIT
                //变更租金同意/拒绝
                || type == EventType.FEE_CHANGE_AGREED || type == EventType.FEE_CHANGE_REFUSED
                ) {
            onRefresh();
        }
    }
    /**
     * 本列表对应的报价状态
     */
    @Override
    protected QuoteStatusType getQuoteStatusType() {
        return QuoteStatusType.QUOTE_BOOKED;
    }

    @Override
    protected BaseAdapter<XbcFOrderQuoteItemEntity, BaseViewHolder> createAdapter() {

        // The adapter receives the list's fixed status when it is created, so rows bind against
        // QUOTE_BOOKED.
        return new BookedOrdersAdapter(getContext(),getQuoteStatusType());
    }
    /**
     * 已预订单
     */
    private class BookedOrdersAdapter extends BaseXbcFOrdersListAdapter {
        /**
         * The adapter registers itself as the child-click listener, so clicks on the ids
         * registered with addOnClickListener in convert reach onItemChildClick below.
         */
        BookedOrdersAdapter(Context context, QuoteStatusType quoteStatusType) {
            super(context, quoteStatusType, R.layout.item_xbc_flag_dispatcher_ok);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder holder, XbcFOrderQuoteItemEntity item) {
            // The base binding runs before the null check, so the shared fields are bound even
            // when the item is null; only the booked-specific fields below are skipped.
            super.convert(holder, item);
            if (item == null) {
                return;
            }

            TextView tvCurrentMortgage = holder.getView(R.id.tv_current_mortgage);//实收:XXX
            TextView tvPrepaidVoucher = holder.getView(R.id.tv_prepaid_voucher);//代客预付账单
            TextView tvNotCollectedMoney = holder.getView(R.id.tv_not_collected_money);//未收：XXX
            CharteredType charteredType = OrderDisplayHelper.charteredTypeOfQuote(item);
            QuoteType quoteTypes = OrderDisplayHelper.quoteTypeOfQuote(item);
            TextView tvDispatchStatus = holder.getView(R.id.dispatch_status);//状态
            holder.setText(R.id.tv_route_content, OrderDisplayHelper.quoteSummary(item));

            TextView tvMortgage = holder.getView(R.id.tv_accompany_order_trip_fee);//保证金

            // The deposit field depends on the order type. PEER orders and IMMUTABLE quotes use
            // vehicle_security_money. OFFLINE orders read underline_demand.security_deposit, so
            // underline_demand must be present. All other types convert deposit with
            // Double.valueOf before formatting it.
            if(charteredType==CharteredType.PEER|| quoteTypes==QuoteType.IMMUTABLE){
                tvMortgage.setVisibility(View.VISIBLE);
                tvMortgage.setText(String.format("保证金：%s", NumberUtils.formatYuanString(item.vehicle_security_money)));
            }else  if(charteredType==CharteredType.OFFLINE){
                tvMortgage.setVisibility(View.VISIBLE);
                tvMortgage.setText(String.format("保证金：%s", NumberUtils.formatYuanString(item.underline_demand.security_deposit)));
            }else {
                tvMortgage.setVisibility(View.VISIBLE);
                tvMortgage.setText(String.format("保证金：%s", NumberUtils.formatYuan(Double.valueOf(item.deposit))));
            }

            //报价租金
            holder.setText(R.id.tv_head_trip_fee, R.string.charge);
            holder.setText(R.id.tv_trip_fee, NumberUtils.formatDecimalString(item.motorcade_quotation_money));
            //线下客户 添加收款明细
            LinearLayout llDriver = holder.getView(R.id.ll_receive_detail);//第一行：申请取消信息
            LinearLayout adjust = holder.getView(R.id.ll_adjust);//第二行： 变更租金 线下订单不显示此行
            LinearLayout dispatchStatus = holder.getView(R.id.ll_dispatch_status);//第三行：收款明细（实收、未收均为0时不显示此行）
            Button myAccountsList= holder.getView(R.id.bt_my_accounts_list);//账单
            Button counterState = holder.getView(R.id.bt_counter_state);//订单结单按钮
            // The close-order button never shows in the booked list.
            counterState.setVisibility(View.GONE);
            // Offline orders have no cancel row and no rent-change row; only the collection row
            // can appear. Example: collection 0 and uncollection 120 makes the row visible, shows
            // the bill button and colours the three labels #EC3046.
            if (charteredType == CharteredType.OFFLINE) {
                llDriver.setVisibility(View.GONE);
                adjust.setVisibility(View.GONE);//线下订单没有变更租金
                //confessmoney.collection实收金额 未收的金额    confessmoney.uncollection
                //实收与未收均为0时不显示dispatchStatus(状态行)
                CollectionMoneyEntity confessmoney = item.confessmoney;
                // item.confessmoney is read without a null check. The collection row hides only
                // when both amounts are zero.
                if (confessmoney.collection == 0 && confessmoney.uncollection == 0 ) {
                    dispatchStatus.setVisibility(View.GONE);
                } else {
                    dispatchStatus.setVisibility(View.VISIBLE);
                    // The bill button appears only while some money is still uncollected.
                    if (confessmoney.uncollection == 0) {
                        myAccountsList.setVisibility(View.GONE);
                    } else {
                        myAccountsList.setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.tv_current_get_car_money, NumberUtils.formatTwoDecimals(confessmoney.collection));
                    tvNotCollectedMoney.setText(NumberUtils.formatTwoDecimals(confessmoney.uncollection));
                    // The colour depends only on the uncollected amount and is applied to all
                    // three money labels together. A zero amount gives #666666; any other value
                    // gives #EC3046.
                    if (confessmoney.uncollection == 0) {
                        tvNotCollectedMoney.setTextColor(Color.parseColor("#666666"));
                        tvCurrentMortgage.setTextColor(Color.parseColor("#666666"));
                        tvPrepaidVoucher.setTextColor(Color.parseColor("#666666"));
                    } else {
                        tvNotCollectedMoney.setTextColor(Color.parseColor("#EC3046"));
                        tvCurrentMortgage.setTextColor(Color.parseColor("#EC3046"));
                        tvPrepaidVoucher.setTextColor(Color.parseColor("#EC3046"));
                    }
                }
            } else if (charteredType == CharteredType.REAL_TIME||charteredType == CharteredType.PEER) {
                //confessmoney.collection实收金额 未收的金额    confessmoney.uncollection
                CollectionMoneyEntity confessmoney = item.confessmoney;
                if (confessmoney.collection == 0  && confessmoney.uncollection == 0) {
                    dispatchStatus.setVisibility(View.GONE);
                } else {
                    dispatchStatus.setVisibility(View.VISIBLE);
                    if (confessmoney.uncollection == 0) {
                        myAccountsList.setVisibility(View.GONE);
                    } else {
                        myAccountsList.setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.tv_current_get_car_money, NumberUtils.formatTwoDecimals(confessmoney.collection));
                    tvNotCollectedMoney.setText(NumberUtils.formatTwoDecimals(confessmoney.uncollection));
                    if (confessmoney.uncollection == 0) {
                        tvNotCollectedMoney.setTextColor(Color.parseColor("#666666"));
                        tvCurrentMortgage.setTextColor(Color.parseColor("#666666"));
                        tvPrepaidVoucher.setTextColor(Color.parseColor("#666666"));
                    } else {
                        tvNotCollectedMoney.setTextColor(Color.parseColor("#EC3046"));
                        tvCurrentMortgage.setTextColor(Color.parseColor("#EC3046"));
                        tvPrepaidVoucher.setTextColor(Color.parseColor("#EC3046"));
                    }
                }
                OrderItemDemandCancelEntity demand_cancel = item.demand_cancel;
                // The cancel message is built from who requested the cancel and its review status.
                // The tv_cause link shows only when the driver cancelled, and tapping it opens the
                // cancel status.
                if (demand_cancel !=null) { //有申请取消信息，显示申请取消
                    CheckStatusType checkStatus = CheckStatusType.getTypeByCode(demand_cancel.check_status);
                    llDriver.setVisibility(View.VISIBLE);
                    OrderCancelSourceType source = OrderCancelSourceType.getTypeByCode(demand_cancel.source);
                    String message = OrderDisplayHelper.cancelReasonText(source, checkStatus);

                    holder.setText(R.id.tv_driver_info, message);
                    holder.setVisible(R.id.tv_cause,source == OrderCancelSourceType.DRIVER_CANCEL);
                } else {
                    llDriver.setVisibility(View.GONE);
                }
                Button mEndButton = holder.getView(R.id.bt_cause);
                Button adjustStatus = holder.getView(R.id.btn_adjust_button);
                QuoteAdjustmentEntity adj = item.QuotationAdjuestment_new;//调价
                // Without an adjustment, the change row and both of its buttons are hidden.
                if (adj == null) {
                    adjust.setVisibility(View.GONE);
                    mEndButton.setVisibility(View.GONE);
                    adjustStatus.setVisibility(View.GONE);
                } else {
                    TextView tvAdjust = holder.getView(R.id.tv_change_price);
                    CheckStatusType checkStatus = CheckStatusType.getTypeByCode(adj.check_status);
                    AdjustStatusType adjuestmenttype = AdjustStatusType.getTypeByCode(adj.adjuestment_status);
                    if(charteredType==CharteredType.PEER||charteredType==CharteredType.REAL_TIME){
                        adjust.setVisibility(View.VISIBLE);
                        int oldStatus;
                        // Adjustment source 0 marks a change started by this side, stored as
                        // oldStatus 1. Any other source is treated as started by the other side,
                        // stored as oldStatus 0.
                        if(item.QuotationAdjuestment_new.source==0){//自己发起的行程费用变更
                            oldStatus=1;
                        }else {//对方发起的行程费用变更
                            oldStatus=0;
                        }
                        // While a change is pending (INIT), the starter sees btn_adjust_button for
                        // previewing its own request. The other side instead sees bt_cause, which
                        // leads to answering the request. Once the change is agreed or rejected,
                        // bt_cause hides and btn_adjust_button stays, using the finished
                        // background for AGREE and the change background for REJECT.
                        if(adjuestmenttype == AdjustStatusType.INIT){
                            if(oldStatus==1){//根据状态判断是否显示申请变更按钮
                                tvAdjust.setText("您发起行程/费用变更，等待对方确认");
                                tvAdjust.setTextColor(getResources().getColor(R.color.themeColor));
                                adjustStatus.setVisibility(View.VISIBLE);
                                mEndButton.setVisibility(View.GONE);
                            }else {
                                //对方行程变更
                                tvAdjust.setText("对方发起行程/费用变更");
                                mEndButton.setVisibility(View.VISIBLE);
                                adjustStatus.setVisibility(View.GONE);
                                tvAdjust.setTextColor(getResources().getColor(R.color.themeColor));
                            }
                            adjustStatus.setBackgroundResource(R.drawable.item_job_number_bg_change_button);
                        }else if(adjuestmenttype == AdjustStatusType.AGREE){
                            if(oldStatus==1){//根据状态判断是否显示申请变更按钮
                                tvAdjust.setText("您发起的行程/费用变更已通过");
                                tvAdjust.setTextColor(getResources().getColor(R.color.seekbar_red));
                            }else {
                                //对方行程变更
                                tvAdjust.setText("对方发起的行程/费用变更已通过");
                                tvAdjust.setTextColor(getResources().getColor(R.color.seekbar_red));
                            }
                            adjustStatus.setBackgroundResource(R.drawable.item_job_number_bg_finished);
                            adjustStatus.setVisibility(View.VISIBLE);
                            mEndButton.setVisibility(View.GONE);
                        }else if(adjuestmenttype == AdjustStatusType.REJECT){
                            if(oldStatus==1){//根据状态判断是否显示申请变更按钮
                                tvAdjust.setText("您发起的行程/费用变更被驳回");
                                tvAdjust.setTextColor(getResources().getColor(R.color.themeColor));
                            }else {
                                //对方行程变更
                                tvAdjust.setText("对方发起的行程/费用变更被驳回");
                                tvAdjust.setTextColor(getResources().getColor(R.color.themeColor));
                            }
                            adjustStatus.setBackgroundResource(R.drawable.item_job_number_bg_change_button);
                            adjustStatus.setVisibility(View.VISIBLE);
                            mEndButton.setVisibility(View.GONE);
                        }
                    }else {//上下车&代客下单
                        //上下车&代客下单  申请取消和行程变更同时存在（不需要做任何限制）
                        mEndButton.setVisibility(View.GONE);
                        String remark = adj.remark;//remark表示驳回时的消息
                        boolean state = adj.old_status == 1;
                        if (state) {
                            adjust.setVisibility(View.GONE);
                            adjustStatus.setVisibility(View.GONE);
                        }else {
                            adjust.setVisibility(View.VISIBLE);
                        }
                        tvAdjust.setText(remark);//审核中，审核未通过时显示
                        if(checkStatus == CheckStatusType.CHECK_PASSED){//变更通过
                            adjustStatus.setVisibility(View.VISIBLE);
                            if(adjuestmenttype == AdjustStatusType.INIT){
                                adjustStatus.setVisibility(View.VISIBLE);
                                adjust.setVisibility(View.VISIBLE);
                            }else if(adjuestmenttype == AdjustStatusType.AGREE){
                                adjustStatus.setVisibility(View.VISIBLE);
                                adjust.setVisibility(View.VISIBLE);
                            }else if(adjuestmenttype == AdjustStatusType.REJECT){
                                adjustStatus.setVisibility(View.GONE);
                                adjust.setVisibility(View.GONE);
                            }

                        }else if(checkStatus == CheckStatusType.CHECK_NOT_PASSED){
                            adjustStatus.setVisibility(View.VISIBLE);
                            adjust.setVisibility(View.VISIBLE);
                        }else if(checkStatus == CheckStatusType.WAIT_CHECK){
                            adjustStatus.setVisibility(View.VISIBLE);
                            adjust.setVisibility(View.VISIBLE);
                        }
                        adjustStatus.setBackgroundResource(R.drawable.item_job_number_bg_change_button);

                    }

                }
            }
            Button mChangeButton = holder.getView(R.id.bt_change_button);//联系客户按钮
            Button mDispatcherOK = holder.getView(R.id.bt_dispatcher_ok);//指派车辆司机
            // The assign button's label comes from two checks: whether the car changed and whether
            // a driver is assigned. For example, car changed with no driver gives "指派车辆/司机", car
            // changed with a driver gives "更换车辆/司机", no car change with no driver gives "指派司机",
            // and no car change with a driver gives "更换司机".
            boolean carChanged = OrderDisplayHelper.isCarChanged(item);
            boolean driverChanged = OrderDisplayHelper.isDriverAssigned(item);
            mDispatcherOK.setText(carChanged ?(driverChanged ? "更换车辆/司机" : "指派车辆/司机"): ((driverChanged ?"更换司机" : "指派司机")));
            mDispatcherOK.setText(carChanged ?(!driverChanged ? "指派车辆/司机" : "更换车辆/司机"): ((!driverChanged ?"指派司机" : "更换司机")));

            // The status text's selected state follows whether a driver is assigned.
            tvDispatchStatus.setSelected(driverChanged);
            Button btnAssignStatus = holder.getView(R.id.bt_assign_status);//待派单&已指派
            // An empty driver_time clears the status text by setting it to null rather than
            // showing an empty value.
            tvDispatchStatus.setText(TextUtils.isEmpty(item.driver_time)?null:item.driver_time);//司机时间 是指派的时间!
            // The pending-assignment button shows only while no driver is assigned. It goes to the
            // same handler as bt_dispatcher_ok.
            if (driverChanged){//显示状态:已指派司机
                btnAssignStatus.setVisibility(View.GONE);
            }else {
                btnAssignStatus.setVisibility(View.VISIBLE);
            }

            // Only ids registered here are delivered to onItemChildClick, so a new clickable view
            // in the row layout must be added both here and to the switch below.
            holder.addOnClickListener(R.id.btn_adjust_button);//变更租金
            holder.addOnClickListener(R.id.bt_cause);//对方发起的行程/费用变更
            holder.addOnClickListener(R.id.tv_cause);//取消原因
            holder.addOnClickListener(R.id.bt_parent_order);//跟单信息
            holder.addOnClickListener(R.id.bt_change_button);//联系客户
            holder.addOnClickListener(R.id.bt_assign_status);//待派单&已指派 指派按钮
            holder.addOnClickListener(R.id.bt_my_accounts_list);

            // bt_adjust's visibility is recomputed on every bind from the same rule the click
            // handler uses, so a visible button never opens an empty menu.
            if (CollectionUtils.isEmpty(buildButtons(item))) {
                holder.setVisible(R.id.bt_adjust, false);
            } else {
                holder.setVisible(R.id.bt_adjust, true);
            }

            holder.addOnClickListener(R.id.bt_adjust);//变更按钮

            holder.addOnClickListener(R.id.bt_dispatcher_ok);//指派车辆/司机
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            // The item is taken from the adapter's data at the clicked position. A null entry ends
            // the handling without any action.
            XbcFOrderQuoteItemEntity quoteItem = getData().get(position);
            if (quoteItem == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.bt_dispatcher_ok://指派车辆/司机
                case R.id.bt_assign_status://待派单&已指派 指派按钮
                    gotoAssignDriver(getQuoteStatusType(), quoteItem);
                    break;
                case R.id.bt_adjust://变更按钮
                    gotoTripFeeChange(quoteItem);
                    break;
                case R.id.bt_cause://对方发起的行程/费用变更
                    gotoTripFeeCancelChange(quoteItem.QuotationAdjuestment_new);
                    break;
                case R.id.bt_parent_order://跟单信息
                    showTracerDialog(quoteItem.gendan_info);
                    break;
                case R.id.tv_cause://申请取消
                    gotoOrderCancelStatus(quoteItem.demand_cancel);
                    break;
                case R.id.btn_adjust_button://行程变更
                    gotoTripFeeChangePreview(quoteItem);
                    break;
                case R.id.bt_my_accounts_list://我的账单
                    // chartered_type code 1 opens the real-time money list; every other code opens
                    // the general list. Both are given confessmoney_motorcade, not the
                    // confessmoney amounts shown in the row.
                    if (quoteItem.chartered_type == 1) {
                        XbcFOrdersBookedListFragment.this.showRealTimeMoneyList(quoteItem.confessmoney_motorcade);
                    } else {
                        XbcFOrdersBookedListFragment.this.showMoneyList(quoteItem.confessmoney_motorcade);
                    }
                    break;
                case R.id.bt_change_button://联系客户
                    // The contact dialog receives an entity with only the phone number from the
                    // demand's contacts_phone. It is shown under the tag TracerDialogFragment.TAG,
                    // so it shares that tag with the tracer dialog in the fragment manager.
                    CustomerServiceItemEntity customerServiceEntity = new CustomerServiceItemEntity();
                    customerServiceEntity.phone = quoteItem.Demand.contacts_phone;
                    DialogHelper.showDialogFragment(ContactCustomerDialogFragment.newInstance(customerServiceEntity),
                            getFragmentManager(), TracerDialogFragment.TAG);
                    break;
                default:
                    break;
            }
        }
    }
}
