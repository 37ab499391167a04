/*
 * Renders the list of finished quotes. The fragment fixes the status to QUOTE_FINISHED, supplies
 * an inner adapter and reloads the list when an EVA_ADD event arrives. For each row, convert first
 * lets the base adapter bind the shared fields. It then writes the trip summary, deposit, amount,
 * tracking button and assessment area, plus a final status or compensation text that depends on
 * the demand's request status and chartered type. addButtonClickListeners registers the child
 * clicks for each row, and onItemChildClick routes them by view id to the tracer dialog, the
 * assessment detail screen or the order detail screen.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.AssessInfoEntity;
import www.lvchehui.com.carteam.entity.OrderItemDemandCancelEntity;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.OrderCancelSourceType;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.item.RequestStatusType;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.offlineBooking.MoneyInfoEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderQuoteItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.modules.order.finished.PassengerAssessDetailActivity;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.NumberUtils;

/**
 * 已完成报价列表Fragment
 */
public class XbcFOrdersFinishedListFragment extends BaseXbcFOrderQuotesListFragment {
    private static final String TAG = XbcFOrdersFinishedListFragment.class.getSimpleName();

    /**
     * Builds an instance with an empty argument bundle; this class reads no arguments from it.
     */
    public static XbcFOrdersFinishedListFragment newInstance() {
        Bundle args = new Bundle();
        XbcFOrdersFinishedListFragment frag = new XbcFOrdersFinishedListFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected String getEmptyHintMsg() {
        // getString needs an attached fragment, so the resource text is used only while the
        // fragment has an activity and is added; otherwise a fixed fallback string is returned.
        if (getActivity() != null && isAdded()) return getString(R.string.vm_order_wait_booked);
        return "暂无数据";
    }

    @Override
    protected void onEventGot(EventType eventType) {
        // Only evaluation additions reload this list; every other event is ignored here.
        if (eventType == EventType.EVA_ADD) {
            onRefresh();
        }
    }

    @Override
    protected QuoteStatusType getQuoteStatusType() {
        return QuoteStatusType.QUOTE_FINISHED;
    }

    @Override
    protected BaseAdapter<XbcFOrderQuoteItemEntity, BaseViewHolder> createAdapter() {
        // The adapter is an inner class, so it can call the fragment's getString, getContext and
        // navigation helpers directly.
        return new XbcFOrdersFinishedListAdapter(getContext(), getQuoteStatusType());
    }

    public class XbcFOrdersFinishedListAdapter extends BaseXbcFOrdersListAdapter {

        /**
         * Registers itself as the child-click listener, so the ids added in
         * addButtonClickListeners reach onItemChildClick below.
         */
        XbcFOrdersFinishedListAdapter(Context context, QuoteStatusType statusType) {
            super(context, statusType, R.layout.listitem_fetched_order_finished);
            setOnItemChildClickListener(this);
        }

        @Override
        @SuppressLint("ResourceAsColor")
        protected void convert(BaseViewHolder helper, XbcFOrderQuoteItemEntity orderQuoteItem) {
            // The base adapter binds the shared row fields first; the null checks that follow
            // guard only this subclass's own bindings.
            super.convert(helper, orderQuoteItem);
            //测试订单编号
            String debugRequestOrderId = "LA2021011200011";
            if (orderQuoteItem != null && orderQuoteItem.Demand != null) {
                String orderId = orderQuoteItem.Demand.request_order;
                orderId.contains(debugRequestOrderId);
            }
            if (orderQuoteItem == null) {
                return;
            }
            // A row without a demand keeps only what the base adapter bound, and no button
            // listeners are added for it.
            XbcFOrderItemDemandEntity demandItem = orderQuoteItem.Demand;
            if (demandItem == null) {
                return;
            }
            UseType.getTypeByCode(demandItem.use_type);
            //[2]线上/先下/实时
            QuoteType quoteType = OrderDisplayHelper.quoteTypeOfQuote(orderQuoteItem);
            // Quote type and chartered type together pick the deposit source below and gate
            // several of the status branches.
            CharteredType charteredType = OrderDisplayHelper.charteredTypeOfQuote(orderQuoteItem);
            //[4]行程信息
            TextView tvTripInfo = helper.getView(R.id.tv_trip_info);
            tvTripInfo.setText(OrderDisplayHelper.quoteSummary(orderQuoteItem));

            //[5]保证金
            TextView tvDeposit = helper.getView(R.id.tv_deposit_amount);
            // The deposit source depends on the order kind: peer or immutable quotes use
            // vehicle_security_money, offline orders use the offline demand's security_deposit,
            // and all others parse the deposit string as a double. Every branch makes the deposit
            // label visible.
            if (charteredType == CharteredType.PEER || quoteType == QuoteType.IMMUTABLE) {
                tvDeposit.setVisibility(View.VISIBLE);
                tvDeposit.setText(String.format("保证金：%s", NumberUtils.formatYuanString(orderQuoteItem.vehicle_security_money)));
            } else {
                if (charteredType == CharteredType.OFFLINE) {
                    tvDeposit.setVisibility(View.VISIBLE);
                    tvDeposit.setText(String.format("保证金：%s", NumberUtils.formatYuanString(orderQuoteItem.underline_demand.security_deposit)));
                } else {
                    tvDeposit.setVisibility(View.VISIBLE);
                    tvDeposit.setText(String.format("保证金：%s", NumberUtils.formatYuan(Double.valueOf(orderQuoteItem.deposit))));
                }
            }

            TextView tvAmountName = helper.itemView.findViewById(R.id.tv_amount_name);
            // Only real-time orders can show an unpaid amount. When no_paid_money is above zero,
            // for example 120.5, the row is labelled unpaid and shows that value with two
            // decimals. Otherwise, and for every other chartered type, the fleet's quoted amount
            // is shown as income.
            if (charteredType == CharteredType.REAL_TIME) {
                if (orderQuoteItem.money_info.getNo_paid_money() > 0) {
                    tvAmountName.setText(getString(R.string.vm_order_no_paid));
                    helper.setText(R.id.tv_amount_value, NumberUtils.formatTwoDecimals(orderQuoteItem.money_info.getNo_paid_money()));
                } else {
                    tvAmountName.setText(getString(R.string.vm_order_amount_in));
                    helper.setText(R.id.tv_amount_value, NumberUtils.formatDecimalString(orderQuoteItem.motorcade_quotation_money));
                }
            } else {
                tvAmountName.setText(getString(R.string.vm_order_amount_in));
                helper.setText(R.id.tv_amount_value, NumberUtils.formatDecimalString(orderQuoteItem.motorcade_quotation_money));
            }

            //[6]底部按钮区域
            RequestStatusType requestStatus = RequestStatusType.getTypeByCode(demandItem.request_status);
            Button btnTrack = helper.getView(R.id.btn_see_details);
            //订单跟踪
            if (!TextUtils.isEmpty(orderQuoteItem.vehicle_demand_gid)) {
                btnTrack.setVisibility(View.VISIBLE);
            } else {
                btnTrack.setVisibility(View.GONE);
            }
            // The assessment area is bound independently of the request status handled below.
            bindAssessView(helper, orderQuoteItem);
            //[7]订单状态、赔偿信息
            OrderItemDemandCancelEntity cancelEntity = orderQuoteItem.demand_cancel;
            TextView tvStatus = helper.getView(R.id.tv_status);
            TextView tvPaid = helper.getView(R.id.tv_paid);
            //正常完成
            if (requestStatus == RequestStatusType.FINISHED) {
                tvStatus.setVisibility(View.VISIBLE);
                tvPaid.setVisibility(View.GONE);
                tvStatus.setText("正常完成");
                tvStatus.setSelected(true);
            }
            //下线结算
            else if (requestStatus == RequestStatusType.OFFLINE_PAY) {
                tvStatus.setVisibility(View.VISIBLE);
                tvPaid.setVisibility(View.VISIBLE);
                tvStatus.setText(RequestStatusType.OFFLINE_PAY.getDes());
                MoneyInfoEntity moneyInfo = orderQuoteItem.money_info;
                // A missing money_info passes null, and offlineIncomeLabel decides the wording in
                // that case.
                tvPaid.setText(OrderDisplayHelper.offlineIncomeLabel(moneyInfo == null ? null : moneyInfo.unline_pay));
            }
            //乘客取消
            else if (requestStatus == RequestStatusType.PASSENGER_BOOKED_CANCEL && charteredType != CharteredType.OFFLINE) {
                tvStatus.setVisibility(View.GONE);
                tvPaid.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.customer_cancel);
                tvPaid.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_green));
                if (cancelEntity != null) {
                    tvPaid.setText(String.format("%s-获得%s补偿", getContext().getString(R.string.customer_cancel), NumberUtils.formatYuanString(cancelEntity.cancelreturndrivermoney)));
                } else {
                    tvPaid.setText(String.format("%s-获得%s赔偿", getContext().getString(R.string.customer_cancel), NumberUtils.formatYuan(0.0)));
                }
            }
            //司机取消
            else if (requestStatus == RequestStatusType.DRIVER_CANCEL ||  requestStatus == RequestStatusType.MAKEUP_DEAL || 
                    (requestStatus == RequestStatusType.DRIVER_OTHER_REASON   && charteredType != CharteredType.OFFLINE) 
                    ) {
                tvStatus.setVisibility(View.GONE);
                tvPaid.setVisibility(View.VISIBLE);
                tvPaid.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_green));
                if (cancelEntity != null) {
                    tvPaid.setText(String.format("%s-已扣除:%s", getContext().getString(R.string.driver_cancel), NumberUtils.formatYuanString(cancelEntity.cancelreturndrivermoney)));
                } else {
                    tvPaid.setText(String.format("%s-已扣除:%s", getContext().getString(R.string.driver_cancel), NumberUtils.formatYuan(0.0)));
                }
            //因故待询
            } else if (requestStatus == RequestStatusType.NATURE_REASON && charteredType != CharteredType.OFFLINE) {
                tvStatus.setVisibility(View.VISIBLE);
                tvPaid.setVisibility(View.GONE);
                tvStatus.setText(RequestStatusType.NATURE_REASON.getDes());
            } else if(charteredType == CharteredType.OFFLINE && requestStatus == RequestStatusType.PASSENGER_BOOKED_CANCEL || 
                    requestStatus == RequestStatusType.DRIVER_CANCEL || 
                    requestStatus == RequestStatusType.MAKEUP_DEAL|| 
                    requestStatus == RequestStatusType.DRIVER_OTHER_REASON || 
                    requestStatus == RequestStatusType.NATURE_REASON ) {
                // This branch first shows the nature-reason description as the status. The cancel
                // record's source can then replace it: a passenger-source cancel shows the
                // compensation received, a driver-source cancel shows the amount deducted, and any
                // other or missing source keeps the status label. The source lookup yields null
                // when there is no cancel record, so cancelEntity is dereferenced only when it
                // exists.
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(RequestStatusType.NATURE_REASON.getDes());
                tvPaid.setVisibility(View.GONE);
                OrderCancelSourceType cancelSourceType = cancelEntity == null ? null : OrderCancelSourceType.getTypeByCode(cancelEntity.source);
                tvPaid.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_green));
                if (cancelSourceType == OrderCancelSourceType.PSGER_CANCEL) {
                    tvPaid.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.GONE);
                    tvPaid.setText(String.format("对方取消-获得：%s赔偿", NumberUtils.formatYuanString(cancelEntity.cancelreturndrivermoney)));
                }else if(cancelSourceType == OrderCancelSourceType.DRIVER_CANCEL){
                    tvStatus.setVisibility(View.GONE);
                    tvPaid.setVisibility(View.VISIBLE);
                    tvPaid.setText(String.format("车队取消-已扣除：%s", NumberUtils.formatYuanString(cancelEntity.cancelreturndrivermoney)));
                }
                
            }

            // Listeners are reached only for rows that have both an item and a demand, because
            // convert returns earlier otherwise.
            addButtonClickListeners(helper,orderQuoteItem);
        }

        /**
         * Shows the assessment block, hint text and see-assessment button only when assess_info
         * exists with assess_count above zero. A null assess_info or a count of 0 hides all three.
         */
        private void bindAssessView(BaseViewHolder helper, XbcFOrderQuoteItemEntity orderQuoteItem) {
                AssessInfoEntity assessInfo = orderQuoteItem.assess_info;
                LinearLayout linearLayout_assess =
                        helper.getView(R.id.linearLayout_assess);
                TextView tvOperateHint = helper.getView(R.id.tv_operate_hint);
                Button btnSeeAssess = helper.getView(R.id.btn_see_assess);
                boolean assessed = assessInfo != null && assessInfo.assess_count > 0;
                if (assessed) {
                    linearLayout_assess.setVisibility(View.VISIBLE);
                    tvOperateHint.setText("乘客已评价，请查看");
                    tvOperateHint.setTextColor(Color.parseColor("#666666"));
                    //已评价后显示提醒
                    {
                        tvOperateHint.setVisibility(View.VISIBLE);
                        btnSeeAssess.setVisibility(View.VISIBLE);
                    }
                } else {
                    linearLayout_assess.setVisibility(View.GONE);
                    //没有评价的时候不需要提醒
                    tvOperateHint.setVisibility(View.GONE);
                    btnSeeAssess.setVisibility(View.GONE);
                }
            }

        /**
         * Registers the four child view ids that onItemChildClick switches on; each of them has a
         * matching case there.
         */
        private void addButtonClickListeners(BaseViewHolder helper, XbcFOrderQuoteItemEntity orderQuoteItem) {
            helper.addOnClickListener(R.id.btn_see_assess_c);
            helper.addOnClickListener(R.id.btn_see_assess);
            helper.addOnClickListener(R.id.tv_up_down_orders);
            helper.addOnClickListener(R.id.btn_see_details);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            // The clicked item is read from the adapter data by position after the base class has
            // handled the click; a null entry ends the handling.
            XbcFOrderQuoteItemEntity itemEntity = (XbcFOrderQuoteItemEntity) getData().get(position);
            if (itemEntity == null) {
                return;
            }
            AssessInfoEntity assessInfo = itemEntity.assess_info;
            switch (view.getId()) {
                case R.id.tv_up_down_orders:
                    showTracerDialog(itemEntity.gendan_info);
                    break;
                // Both assessment buttons open the same assessment detail, and both do nothing
                // when assess_info is null.
                case R.id.btn_see_assess_c:
                    if (assessInfo != null) {
                        notifyPay(assessInfo.assess_gid);
                    }
                    break;
                case R.id.btn_see_assess:
                    if (assessInfo != null) {
                        notifyPay(assessInfo.assess_gid);
                    }
                    break;
                case R.id.btn_see_details:
                    // Uses vehicle_demand_gid, the same field that decided whether this button is
                    // visible.
                    gotoOrderDetail(itemEntity.vehicle_demand_gid);
                    break;
            }
        }
    }

    /**
     * Starts the passenger assessment detail screen for the given assessment gid.
     */
    private void notifyPay(String orderId) {
        startActivity(PassengerAssessDetailActivity.createIntent(getContext(), orderId));
    }
}
