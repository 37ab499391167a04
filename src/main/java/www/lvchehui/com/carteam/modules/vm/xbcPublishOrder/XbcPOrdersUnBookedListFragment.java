/*
 * Shows the unbooked category of published orders as a list, giving the base list fragment its
 * category, adapter and empty-list hint. It reloads whenever an ORDER_CANCEL event arrives. Its
 * inner adapter binds one order per row. It picks which follow-up button to show from the receipt
 * sub-title, and decides whether quoting has closed from the remaining countdown and the quoted
 * count. Those two facts, plus the check status, drive the countdown, the status texts and whether
 * delete or cancel is offered. Child clicks go to base-class actions keyed by the order's demand
 * gid, or by its vehicle demand gid for the detail page.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.CustomerServiceItemEntity;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;
import www.lvchehui.com.carteam.entity.item.RequestStatusType;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcReceiptGendanInfo;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class XbcPOrdersUnBookedListFragment extends BaseXbcPOrdersListFragment {

    public static XbcPOrdersUnBookedListFragment newInstance() {
        Bundle args = new Bundle();
        XbcPOrdersUnBookedListFragment fragment = new XbcPOrdersUnBookedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onEventGot(EventType type) {
        if (type == EventType.ORDER_CANCEL) {
            onRefresh();
        }
    }

    @Override
    protected RequestCategoryType getRequestCategoryType() {
        return RequestCategoryType.UNBOOKED;
    }

    @Override
    protected BaseAdapter<XbcPOrderItemEntity, BaseViewHolder> createAdapter() {
        // The adapter receives the same category type the fragment reports, so rows and requests
        // agree on the UNBOOKED category.
        return new UnBookedOrderAdapter(getContext(), getRequestCategoryType());
    }

    @Override
    protected String getEmptyHintMsg() {
        return "暂无待选标订单";
    }

    private class UnBookedOrderAdapter extends BaseXbcPOrdersListAdapter {

        UnBookedOrderAdapter(Context context, RequestCategoryType type) {
            super(context, type, R.layout.item_xbc_p_order_unbooked);
            // The adapter registers itself, so the child clicks enabled through addOnClickListener
            // in convert arrive at onItemChildClick below.
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, XbcPOrderItemEntity item) {
            // The base class binds its shared views first. A null item then stops binding, so the
            // row keeps whatever the base class set.
            super.convert(helper, item);
            if (item == null) {
                return;
            }
            LinearLayout llGuarantee = helper.getView(R.id.ll_fee_info);
            LinearLayout llContent = helper.getView(R.id.ll_quote_info);
            TextView tvEndTitle = helper.getView(R.id.tv_end_title);
            CountdownView countdownView = helper.getView(R.id.cdv_time);
            TextView tvMotorcade = helper.getView(R.id.tv_motorcade);
            TextView tvMotorcadeCount = helper.getView(R.id.tv_motorcade_count);
            Button btnOrderAction = helper.getView(R.id.btn_del);
            Button btnCancel = helper.getView(R.id.btn_cancel);
            LinearLayout llFailed = helper.getView(R.id.ll_failed);
            QuoteType quoteType = QuoteType.getTypeByCode(item.quotation_type);
            Button tvService = helper.getView(R.id.btn_service);
            Button tvReservation = helper.getView(R.id.btn_tracer);
            XbcReceiptGendanInfo receipt_gendan_info = item.receipt_gendan_info;
            // A sub-title containing "客服" or "顾问" shows the service button, and any other
            // non-empty sub-title shows the tracer button; both carry the sub-title text. Missing
            // receipt info or an empty sub-title hides both buttons.
            if (receipt_gendan_info != null) {
                if (!TextUtils.isEmpty(receipt_gendan_info.sub_title)) {
                    if (item.receipt_gendan_info.sub_title.contains("客服") || item.receipt_gendan_info.sub_title.contains("顾问")) {
                        tvService.setVisibility(View.VISIBLE);
                        tvReservation.setVisibility(View.GONE);
                        tvService.setText(item.receipt_gendan_info.sub_title);
                    } else {
                        tvService.setVisibility(View.GONE);
                        tvReservation.setVisibility(View.VISIBLE);
                        tvReservation.setText(item.receipt_gendan_info.sub_title);
                    }
                } else {
                    tvService.setVisibility(View.GONE);
                    tvReservation.setVisibility(View.GONE);
                }
            } else {
                tvService.setVisibility(View.GONE);
                tvReservation.setVisibility(View.GONE);
            }

            Button btnOrderDetail = helper.getView(R.id.btn_goto_order_manage);
            // The detail button shows only when vehicle_demand_gid is non-empty, because its click
            // opens the detail page with that gid.
            if (!TextUtils.isEmpty(item.vehicle_demand_gid)) {
                btnOrderDetail.setVisibility(View.VISIBLE);
            } else {
                btnOrderDetail.setVisibility(View.GONE);
            }


            // This flag alone chooses between the quote panel and the failed panel further down,
            // and it also gates the cancel button.
            boolean isQuoteSucceed = RequestStatusType.isCheckSucceed(item.request_status);

            // The code treats a positive value as time still left before request_end_time, and
            // zero or less as expired.
            long countdownTime = TimeUtils.getMillisUntil(item.request_end_time);

            // The countdown text is set for every row before branching, so a recycled row never
            // shows a stale value even when the view is hidden later.
            countdownView.dynamicShow(OrderDisplayHelper.buildCountdown(countdownTime));

            // 倒计时结束或已有5家车队报价即视为报价截止
            boolean isQuotedOver = (countdownTime > 0 && item.QuotationedCount < 5) ? false : true;
            // Only the IMMUTABLE quote type shows the fee panel, with the settlement label and the
            // security deposit; every other type hides it.
            if (quoteType == QuoteType.IMMUTABLE) {
                llGuarantee.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_fee_settlement, OrderDisplayHelper.feeSettlementLabel(item.motorcade_quotation_money));
                helper.setText(R.id.tv_security_money, String.format("保证金：%s元", item.vehicle_security_money));
            } else {
                llGuarantee.setVisibility(View.GONE);
            }
            if (isQuoteSucceed) {
                llContent.setVisibility(View.VISIBLE);
                llFailed.setVisibility(View.GONE);
                tvMotorcadeCount.setVisibility(View.VISIBLE);
                // Once quoting has closed, the countdown is hidden and a summary message takes its
                // place.
                if (isQuotedOver) {
                    tvEndTitle.setText("报价截止");
                    tvMotorcade.setVisibility(View.VISIBLE);
                    countdownView.setVisibility(View.GONE);
                    // For IMMUTABLE, a closed order always reads as having no motorcade take it,
                    // whatever QuotationedCount holds.
                    if (quoteType == QuoteType.IMMUTABLE) {
                        tvMotorcade.setText("无车队参与接单，请联系调度员");
                        tvMotorcadeCount.setText("无车队接单");
                        tvMotorcadeCount.setSelected(true);
                        tvMotorcadeCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        // Thresholds: a count of 0 or less says no one quoted, 1 or 2 says there
                        // are few quotes, and 3 or more asks the user to pick one.
                        if (item.QuotationedCount <= 0) {
                            tvMotorcade.setText("无车队参与报价，请联系调度员");
                        } else if (item.QuotationedCount <= 2) {
                            tvMotorcade.setText("当前报价车队较少，不满意当前报价请找调度员");
                        } else {
                            tvMotorcade.setText("已有车队报价，请选择一家预订");
                        }
                        int count = item.QuotationedCount;
                        // Exactly 0 gets the fixed "no quotes" text; any other count, negative
                        // included, goes through quotedCountLabel. The arrow drawable and selected
                        // state mark the count as having quotes.
                        tvMotorcadeCount.setText(count == 0 ? "无车队报价" : OrderDisplayHelper.quotedCountLabel(count));
                        tvMotorcadeCount.setSelected(true);
                        tvMotorcadeCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_motorcade_quoted_arrow, 0);
                    }
                } else {
                    // While quoting is open, the countdown is shown again and started from the
                    // same remaining milliseconds computed above.
                    tvEndTitle.setText("截止倒计时：");
                    countdownView.setVisibility(View.VISIBLE);
                    countdownView.dynamicShow(OrderDisplayHelper.buildCountdown(countdownTime));
                    countdownView.start(countdownTime);
                    // An open IMMUTABLE order hides the motorcade message and shows a plain
                    // waiting label with no arrow.
                    if (quoteType == QuoteType.IMMUTABLE) {
                        tvMotorcade.setVisibility(View.GONE);
                        tvMotorcadeCount.setText("等待车队接单");
                        tvMotorcadeCount.setSelected(false);
                        tvMotorcadeCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        tvMotorcade.setVisibility(View.VISIBLE);
                        // An open order with no quotes shows an unselected waiting label. Once at
                        // least one quote exists, it switches to the selected count label with the
                        // arrow.
                        if (item.QuotationedCount <= 0) {
                            tvMotorcade.setText("车队正赶来报价中，请耐心等待");
                            tvMotorcadeCount.setText("等待车队报价");
                            tvMotorcadeCount.setSelected(false);
                            tvMotorcadeCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        } else {
                            tvMotorcade.setText("报价还在进行中，您可选择预订或继续等待");
                            tvMotorcadeCount.setText(OrderDisplayHelper.quotedCountLabel(item.QuotationedCount));
                            tvMotorcadeCount.setSelected(true);
                            tvMotorcadeCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_motorcade_quoted_arrow, 0);
                        }
                    }
                }
            } else {
                // A failed check hides the whole quote panel, so none of the countdown or count
                // texts set above are visible.
                llContent.setVisibility(View.GONE);
                llFailed.setVisibility(View.VISIBLE);
            }
            // Cancel replaces delete when the check succeeded and either quoting is still open or
            // at least one quote exists. Example: succeeded, closed, 0 quotes shows delete;
            // succeeded, closed, 2 quotes shows cancel; a failed check always shows delete.
            if (isQuoteSucceed && (!isQuotedOver || item.QuotationedCount > 0)) {
                btnCancel.setVisibility(View.VISIBLE);
                btnOrderAction.setVisibility(View.GONE);
            } else {
                btnOrderAction.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
            }
            // All five buttons are registered on every bind, hidden ones included; their clicks
            // reach onItemChildClick.
            helper.addOnClickListener(R.id.btn_del);
            helper.addOnClickListener(R.id.btn_cancel);
            helper.addOnClickListener(R.id.btn_tracer);
            helper.addOnClickListener(R.id.btn_service);
            helper.addOnClickListener(R.id.btn_goto_order_manage);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The base handling runs first; then the row's item is looked up by adapter position
            // in the current data list.
            super.onItemChildClick(adapter, view, position);
            XbcPOrderItemEntity item = getData().get(position);
            if (item == null) {
                return;
            }
            // Delete and cancel use demand_gid, while the detail button uses vehicle_demand_gid
            // instead.
            String demandGid = item.demand_gid;
            switch (view.getId()) {
                case R.id.btn_del:
                    confirmDeleteOrder(demandGid);
                    break;
                case R.id.btn_cancel://取消报价
                    // The end time and quoted count are passed along with the gid so the cancel
                    // flow receives the row's quoting state.
                    openDemandCancel(demandGid, item.request_end_time, item.QuotationedCount);
                    break;
                // The service and tracer buttons do the same thing: each converts the receipt info
                // into a customer-service entity and opens the tracer dialog.
                case R.id.btn_service:
                    CustomerServiceItemEntity customerServiceEntity = VmOrderHelper.receiptToCustomerService(item.receipt_gendan_info);
                    showTracerDialog(customerServiceEntity);
                    break;
                case R.id.btn_tracer:
                    CustomerServiceItemEntity customerServiceEntity1 = VmOrderHelper.receiptToCustomerService(item.receipt_gendan_info);
                    showTracerDialog(customerServiceEntity1);
                    break;
                case R.id.btn_goto_order_manage://需求单详情
                    openOrderDetail(item.vehicle_demand_gid);
                    break;
            }
        }
    }
}
