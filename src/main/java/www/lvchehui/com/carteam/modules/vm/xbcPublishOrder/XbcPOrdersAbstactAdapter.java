/*
 * Renders a list of published orders in four row layouts chosen by view type, and routes
 * child-view clicks back into the adapter itself. convert fills the fields every row shares
 * (usage, quote type, header label, vehicle demand text, start and end time) and then hands the
 * row to one of four bind methods for view types 0 to 3: a countdown row while quotes are
 * collected, an adjustment row, a quoted row and a status row. Each bind method reads the same
 * order entity and toggles buttons and panels, so every id it looks up must exist in the layout
 * used for that type. Clickable children are registered on every bind, and the constructor sends
 * their clicks to onItemChildClick.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import www.lvchehui.com.carteam.R;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.entity.DemandItemQuoteEntity;
import www.lvchehui.com.carteam.entity.item.BtnType;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.CheckStatusType;
import www.lvchehui.com.carteam.entity.item.OrderCancelRuleType;
import www.lvchehui.com.carteam.entity.item.OrderCancelSourceType;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.item.RequestStatusType;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderCancelEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderItemMotorcadeInfoEntity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * Declared abstract, so only a subclass can be instantiated; it adds no fields of its own and
 * leaves the rows in the library's data list.
 */
public abstract class XbcPOrdersAbstactAdapter extends BaseMultiItemQuickAdapter<XbcPOrderItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Starts with an empty list and registers the adapter as its own child-click listener, so
     * clicks on views passed to addOnClickListener in the bind methods reach onItemChildClick
     * below.
     */
    public XbcPOrdersAbstactAdapter() {
        super(new ArrayList<XbcPOrderItemEntity>());
        setOnItemChildClickListener(this);
    }

    /**
     * Every layout used by this adapter needs the shared ids written here (usage, quotation type,
     * chartered description, car model and both time views), because the holder's setText is
     * applied to them before the type-specific binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, XbcPOrderItemEntity item) {
        // A null item leaves the row untouched, so it keeps whatever a previous binding put into
        // the recycled views.
        if(item == null){
            return ;
        }
        int seatNum = item.pepole_num;
        String startCityName = item.request_start_city_name;
        List<String> carModel = item.car_model;
        helper.setText(R.id.tv_usage_name, UseType.getTypeByCode(item.use_type).getDes());
        QuoteType quoteType = QuoteType.getTypeByCode(item.quotation_type);
        helper.setText(R.id.tv_quotation_type, quoteType.getDes());
        // The header label is built with the chartered type fixed to PEER plus the order number;
        // no item field changes the type passed here.
        CharteredType charteredType = CharteredType.PEER;
        String orderNo = item.request_order;
        String charteredTypeStr = OrderDisplayHelper.charterHeaderLabel(null, charteredType,
                orderNo);
        helper.setText(R.id.tv_chartered_type_desc, charteredTypeStr);
        String carModeStr = OrderDisplayHelper.demandCountText(startCityName, carModel,
                seatNum);
        helper.setText(R.id.tv_car_model, carModeStr);
        String startTimeStr = TimeUtils.formatYearMonthDayTime(item.begin_time);
        helper.setText(R.id.tv_use_car_time, startTimeStr);
        String endTimeStr = TimeUtils.formatYearMonthDayTime(item.end_time);
        helper.setText(R.id.tv_use_car_end_time, endTimeStr);
        // These two children are made clickable for every view type, ahead of the type-specific
        // listeners added in the bind methods.
        helper.addOnClickListener(R.id.ll_travel_fee);
        helper.addOnClickListener(R.id.ll_quote_info);
        // The view type picks the binder; a type outside 0 to 3 gets only the shared fields set
        // above.
        int statusItem = helper.getItemViewType();
        switch (statusItem) {
            case 0:
                bindCountdownItem(helper, item);
                break;
            case 1:
                bindAdjustmentItem(helper, item);
                break;
            case 2:
                bindQuoteItem(helper, item);
                break;
            case 3:
                bindStatusItem(helper,item);
                break;
        }
    }

    /**
     * Binds a row that is still collecting quotes: it derives two flags, whether the request
     * passed review and whether quoting is closed, and the panels, tip texts and the
     * cancel-or-modify choice below are all decided from those flags plus the quote type.
     */
    private void bindCountdownItem(BaseViewHolder helper, XbcPOrderItemEntity item) {
        if(item == null){
            return ;
        }
        LinearLayout llValidateOrder = helper.getView(R.id.ll_validate_order);
        LinearLayout llQuoteInfo = helper.getView(R.id.ll_quote_info);
        TextView tvHint = helper.getView(R.id.tv_travel_fee_hint);
        CountdownView cvCountdown = helper.getView(R.id.cv_countdown);
        TextView tvQuoteTip = helper.getView(R.id.tv_quote_tip);
        TextView tvQuoteMotorcade = helper.getView(R.id.tv_quote_motorcade);
        Button btnModify = helper.getView(R.id.btn_modify);
        Button btn_cancel = helper.getView(R.id.btn_cancel);

        LinearLayout llCheckFailed = helper.getView(R.id.ll_check_failed);


        QuoteType quoteType = QuoteType.getTypeByCode(item.quotation_type);

        Button zhiydBtn = helper.getView(R.id.zhiydBtn);
        Button kefuBtn = helper.getView(R.id.kefuBtn);
        // Routes sub_title to one of the two follow-up buttons: text containing either of the two
        // tested keywords goes to kefuBtn, any other non-empty text to zhiydBtn, and a missing
        // info object or empty sub_title hides both; every branch sets both views because the row
        // may be recycled from another order.
        if (item.receipt_gendan_info!=null){
            if (!TextUtils.isEmpty(item.receipt_gendan_info.sub_title)){
                if (item.receipt_gendan_info.sub_title.contains("客服") || item.receipt_gendan_info.sub_title.contains("顾问")){
                    kefuBtn.setVisibility(View.VISIBLE);
                    zhiydBtn.setVisibility(View.GONE);
                    kefuBtn.setText(item.receipt_gendan_info.sub_title);
                } else{
                    kefuBtn.setVisibility(View.GONE);
                    zhiydBtn.setVisibility(View.VISIBLE);
                    zhiydBtn.setText(item.receipt_gendan_info.sub_title);
                }
            }else{
                kefuBtn.setVisibility(View.GONE);
                zhiydBtn.setVisibility(View.GONE);
            }
        }else{
            kefuBtn.setVisibility(View.GONE);
            zhiydBtn.setVisibility(View.GONE);
        }

        View detailBtn = helper.getView(R.id.detailBtn);
        // The detail button appears only when the order carries a vehicle demand id.
        if (!TextUtils.isEmpty(item.vehicle_demand_gid)){
            detailBtn.setVisibility(View.VISIBLE);
        }else{
            detailBtn.setVisibility(View.GONE);
        }

        // init is true when the request status counts as review-passed; the panel logic below
        // treats every other status as a failed review.
        boolean init = RequestStatusType.isCheckSucceed(item.request_status);
        // Remaining milliseconds to the quote deadline, used both for the countdown display and
        // for the closed test below.
        long ms = TimeUtils.getMillisUntil(item.request_end_time);

        cvCountdown.dynamicShow(OrderDisplayHelper.buildCountdown(ms));
        // Quoting counts as closed once the deadline has passed or five quotes have arrived; for
        // example ms = 30000 with 3 quotes gives false (open), while ms = 30000 with 5 quotes, or
        // ms = 0 with 1 quote, gives true.
        boolean isQuotedFull = !(ms > 0 && item.QuotationedCount < 5);

        // A fixed-price order shows the validation panel with the settlement fee and deposit;
        // other quote types hide it.
        if (quoteType == QuoteType.IMMUTABLE) {
            llValidateOrder.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_motorcade, OrderDisplayHelper.feeSettlementLabel(item.motorcade_quotation_money));
            helper.setText(R.id.tv_validate_deposit, String.format("保证金：%s元", item.vehicle_security_money));
        } else {
            llValidateOrder.setVisibility(View.GONE);
        }
        if (init) { // 审核通过
            llQuoteInfo.setVisibility(View.VISIBLE);
            llCheckFailed.setVisibility(View.GONE);
            tvQuoteMotorcade.setVisibility(View.VISIBLE);
            // When closed, the countdown is hidden and the tip explains the outcome instead.
            if (isQuotedFull) { // 截止
                tvHint.setText("报价截止");
                cvCountdown.setVisibility(View.GONE);
                tvQuoteTip.setVisibility(View.VISIBLE);

                if (quoteType == QuoteType.IMMUTABLE) {
                    tvQuoteTip.setText("无车队参与接单，请联系调度员");
                    tvQuoteMotorcade.setText("无车队接单");
                    tvQuoteMotorcade.setSelected(true);
                    tvQuoteMotorcade.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    // Tip thresholds: 0 quotes gives the no-quote tip, 1 or 2 the few-quotes tip,
                    // and 3 or more (including counts of 5 or above that closed quoting early) the
                    // choose-one tip.
                    int quotedCount = item.QuotationedCount;
                    if (quotedCount > 0) {
                        if (quotedCount <= 2) {
                            tvQuoteTip.setText("当前报价车队较少，不满意当前报价请找调度员");
                        } else {
                            tvQuoteTip.setText("已有车队报价，请选择一家预订");
                        }
                    } else {
                        tvQuoteTip.setText("无车队参与报价，请联系调度员");
                    }
                    tvQuoteMotorcade.setSelected(true);
                    // With zero quotes the label shows the no-quote text, otherwise the count
                    // label; it is selected either way and gets the modify icon on its right.
                    tvQuoteMotorcade.setText(item.QuotationedCount == 0 ? "无车队报价" : OrderDisplayHelper.quotedCountLabel(item.QuotationedCount));

                    tvQuoteMotorcade.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_modify, 0);
                }
            } else {
                // Open quoting: the countdown is shown and started from ms, so it keeps ticking on
                // its own after binding.
                tvHint.setText("截止倒计时：");
                cvCountdown.setVisibility(View.VISIBLE);
                cvCountdown.dynamicShow(OrderDisplayHelper.buildCountdown(ms));
                cvCountdown.start(ms);
                if (quoteType == QuoteType.IMMUTABLE) {
                    tvQuoteTip.setVisibility(View.GONE);
                    tvQuoteMotorcade.setText("等待车队接单");
                    tvQuoteMotorcade.setSelected(false);
                    tvQuoteMotorcade.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    tvQuoteTip.setVisibility(View.VISIBLE);
                    // Counts of zero or below show the waiting text unselected and without icon;
                    // positive counts show the count label, selected, with the modify icon.
                    if (item.QuotationedCount <= 0) {
                        tvQuoteTip.setText("车队正赶来报价中，请耐心等待");
                        tvQuoteMotorcade.setText("等待车队报价");
                        tvQuoteMotorcade.setSelected(false);
                        tvQuoteMotorcade.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        tvQuoteTip.setText("报价还在进行中，您可选择预订或继续等待");
                        tvQuoteMotorcade.setText(OrderDisplayHelper.quotedCountLabel(item.QuotationedCount));
                        tvQuoteMotorcade.setSelected(true);
                        tvQuoteMotorcade.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_modify, 0);
                    }
                }
            }
        } else {
            // A request that has not passed review shows the failure panel in place of the quote
            // information.
            llCheckFailed.setVisibility(View.VISIBLE);
            llQuoteInfo.setVisibility(View.GONE);

        }
        // Cancel replaces modify only for a review-passed request that is still open or already
        // has a quote; for example passed, deadline over, 0 quotes gives modify, passed, deadline
        // over, 2 quotes gives cancel, and not passed gives modify whatever the count.
        if (init && (!isQuotedFull || item.QuotationedCount > 0)) {
            btn_cancel.setVisibility(View.VISIBLE);
            btnModify.setVisibility(View.GONE);
        } else {
            btnModify.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.GONE);
        }

        // These children are made clickable on every bind, whichever of them is currently visible.
        helper.addOnClickListener(R.id.btn_modify);
        helper.addOnClickListener(R.id.btn_cancel);
        helper.addOnClickListener(R.id.zhiydBtn);
        helper.addOnClickListener(R.id.kefuBtn);
        helper.addOnClickListener(R.id.detailBtn);

    }
    /**
     * Binds a row for an order that already has a quote: it shows fee, motorcade name and deposit,
     * then uses the newest quotation adjustment to choose between the adjustment panel and the
     * order action button.
     */
    private void bindQuoteItem(BaseViewHolder helper, XbcPOrderItemEntity item) {
        if(item == null){
            return;
        }

        // Fee and motorcade name are written only when present; otherwise those views keep the
        // text they already hold.
        if (!TextUtils.isEmpty(item.motorcade_quotation_money)) {
            helper.setText(R.id.tv_motorcade, OrderDisplayHelper.feeSettlementLabel(item.motorcade_quotation_money));
        }
        if (item.motorcade_info != null && !TextUtils.isEmpty(item.motorcade_info.name)) {
            helper.setText(R.id.tv_quote_motorcade, item.motorcade_info.name);
        }
        if (!TextUtils.isEmpty(item.vehicle_security_money)) {
            helper.setVisible(R.id.tv_quoted_tag, true);
            helper.setText(R.id.tv_quoted_tag, "保证金：" + item.vehicle_security_money + "元");
        } else {
            helper.setVisible(R.id.tv_quoted_tag, false);
        }

        LinearLayout llAdjustment = helper.getView(R.id.ll_adjustment);
        Button btnConfirmAdjustment = helper.getView(R.id.btn_confirm_adjustment);
        Button btnReject = helper.getView(R.id.btn_reject);
        Button btnOrderAction = helper.getView(R.id.btn_order_action);
        Button zhiydBtn = helper.getView(R.id.zhiydBtn);

        // Sets the follow-up button text from sub_title; its visibility is decided again below
        // from receiptToCustomerService, which overrides what this block sets.
        if (item.receipt_gendan_info != null) {
            if (!TextUtils.isEmpty(item.receipt_gendan_info.sub_title)) {
                zhiydBtn.setVisibility(View.VISIBLE);
                zhiydBtn.setText(item.receipt_gendan_info.sub_title);
            } else {
                zhiydBtn.setVisibility(View.GONE);
            }
        }
        View detailBtn = helper.getView(R.id.detailBtn);
        if (!TextUtils.isEmpty(item.vehicle_demand_gid)){
            detailBtn.setVisibility(View.VISIBLE);
        }else{
            detailBtn.setVisibility(View.GONE);
        }

        // The final visibility of zhiydBtn depends only on whether receiptToCustomerService
        // returns non-null for the follow-up info.
        if (VmOrderHelper.receiptToCustomerService(item.receipt_gendan_info) != null) {
            zhiydBtn.setVisibility(View.VISIBLE);
        } else {
            zhiydBtn.setVisibility(View.GONE);
        }

        // init and agree both come from the newest adjustment; init is tested first, so if both
        // were true the pending layout wins.
        boolean sourceIsComsumer = false;
        boolean init = OrderDisplayHelper.isAdjustmentInit(item.QuotationAdjuestment_new);
        boolean agree = OrderDisplayHelper.isAdjustmentAgreed(item.QuotationAdjuestment_new);
        // Pending adjustment: source 2 shows the confirm button, any other source the reject
        // button, and the order action button is hidden while the adjustment is open.
        if (init) {
            if (item.QuotationAdjuestment_new != null) {
                sourceIsComsumer = item.QuotationAdjuestment_new.source == 2;
            }
            llAdjustment.setVisibility(View.VISIBLE);
            btnConfirmAdjustment.setVisibility(sourceIsComsumer ? View.VISIBLE : View.GONE);
            btnReject.setVisibility(sourceIsComsumer ? View.GONE : View.VISIBLE);
            btnOrderAction.setVisibility(View.GONE);
            helper.setText(R.id.tv_title_adjustment, OrderDisplayHelper.adjustmentSourceText(item.QuotationAdjuestment_new));
            helper.setTextColor(R.id.tv_title_adjustment, mContext.getResources().getColor(R.color.main_assist_color));
        } else if (agree) {
            llAdjustment.setVisibility(View.VISIBLE);
            btnConfirmAdjustment.setVisibility(View.GONE);
            btnReject.setVisibility(View.VISIBLE);
            btnOrderAction.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title_adjustment, OrderDisplayHelper.adjustmentSourceApprovedText(item.QuotationAdjuestment_new));
            helper.setTextColor(R.id.tv_title_adjustment, mContext.getResources().getColor(R.color.heavily_prompt_color));
        } else {
            llAdjustment.setVisibility(View.GONE);
            btnOrderAction.setVisibility(View.VISIBLE);
        }

        // Listeners cover the adjustment buttons, order action, the detail view and the follow-up
        // and detail buttons of this layout.
        helper.addOnClickListener(R.id.btn_confirm_adjustment);
        helper.addOnClickListener(R.id.btn_reject);
        helper.addOnClickListener(R.id.btn_order_action);
        helper.addOnClickListener(R.id.detail);
        helper.addOnClickListener(R.id.zhiydBtn);
        helper.addOnClickListener(R.id.detailBtn);
    }

    /**
     * Binds a row like the quoted row but with an operation area and cancellation info: the
     * operation area shows only if getButtonTypes yields at least one button, and the cancel text
     * comes from the cancel record's source and check status.
     */
    private void bindAdjustmentItem(BaseViewHolder helper, XbcPOrderItemEntity item){
        if(item == null){
            return;
        }
        if (!TextUtils.isEmpty(item.motorcade_quotation_money)) {
            helper.setText(R.id.tv_motorcade, OrderDisplayHelper.feeSettlementLabel(item.motorcade_quotation_money));
        }
        if (item.motorcade_info != null && !TextUtils.isEmpty(item.motorcade_info.name)) {
            helper.setText(R.id.tv_quote_motorcade, item.motorcade_info.name);
        }
        if (!TextUtils.isEmpty(item.vehicle_security_money)) {
            helper.setVisible(R.id.tv_quoted_tag, true);
            helper.setText(R.id.tv_quoted_tag, "保证金：" + item.vehicle_security_money + "元");
        } else {
            helper.setVisible(R.id.tv_quoted_tag, false);
        }

        LinearLayout ll_adjustment = helper.getView(R.id.ll_adjustment);
        Button btn_confirm_adjustment = helper.getView(R.id.btn_confirm_adjustment);
        Button btn_reject = helper.getView(R.id.btn_reject);
        Button zhiydBtn = helper.getView(R.id.zhiydBtn);

        if (item.receipt_gendan_info != null) {
            if (!TextUtils.isEmpty(item.receipt_gendan_info.sub_title)) {
                zhiydBtn.setVisibility(View.VISIBLE);
                zhiydBtn.setText(item.receipt_gendan_info.sub_title);
            } else {
                zhiydBtn.setVisibility(View.GONE);
            }
        }
        View detailBtn = helper.getView(R.id.detailBtn);
        if (!TextUtils.isEmpty(item.vehicle_demand_gid)){
            detailBtn.setVisibility(View.VISIBLE);
        }else{
            detailBtn.setVisibility(View.GONE);
        }

        if(VmOrderHelper.receiptToCustomerService(item.receipt_gendan_info) != null){
            zhiydBtn.setVisibility(View.VISIBLE);
        } else{
            zhiydBtn.setVisibility(View.GONE);
        }

        // getButtonTypes is empty only when an adjustment is pending and the cancel record is in
        // WAIT_CHECK; in that case the operation area is hidden.
        if(CollectionUtils.isEmpty(getButtonTypes(item))){
            helper.setVisible(R.id.ll_operate, false);
        }else{
            helper.setVisible(R.id.ll_operate, true);
        }

        boolean isAdjustmentSourceConsumer = false;
        boolean isAdjustmentInit = OrderDisplayHelper.isAdjustmentInit(item.QuotationAdjuestment_new);
        boolean isAdjustmentAgree = OrderDisplayHelper.isAdjustmentAgreed(item.QuotationAdjuestment_new);
        // Same rule as the quoted row: source 2 gets the confirm button, any other source the
        // reject button, and both cases keep the panel visible.
        if (isAdjustmentInit) {
            if (item.QuotationAdjuestment_new != null) {
                isAdjustmentSourceConsumer = item.QuotationAdjuestment_new.source == 2;
            }
            if (isAdjustmentSourceConsumer) {
                ll_adjustment.setVisibility(View.VISIBLE);
                btn_confirm_adjustment.setVisibility(View.VISIBLE);
                btn_reject.setVisibility(View.GONE);
            } else {
                ll_adjustment.setVisibility(View.VISIBLE);
                btn_confirm_adjustment.setVisibility(View.GONE);
                btn_reject.setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_title_adjustment, OrderDisplayHelper.adjustmentSourceText(item.QuotationAdjuestment_new));
            helper.setTextColor(R.id.tv_title_adjustment, mContext.getResources().getColor(R.color.main_assist_color));
        } else if (isAdjustmentAgree) {
            ll_adjustment.setVisibility(View.VISIBLE);
            btn_confirm_adjustment.setVisibility(View.GONE);
            btn_reject.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title_adjustment, OrderDisplayHelper.adjustmentSourceApprovedText(item.QuotationAdjuestment_new));
            helper.setTextColor(R.id.tv_title_adjustment, mContext.getResources().getColor(R.color.heavily_prompt_color));
        } else {
            ll_adjustment.setVisibility(View.GONE);
        }

        // Without a cancel record the cancel panel is hidden; with one, the reason text combines
        // the cancel source and check status, and the detail button shows only when the source
        // maps to PSGER_CANCEL.
        XbcPOrderCancelEntity cancel = item.demand_cancel;
        LinearLayout ll_cancel_info = helper.getView(R.id.ll_cancel_info);
        if (cancel == null) {
            ll_cancel_info.setVisibility(View.GONE);
        } else {
            CheckStatusType cancelCheckStatus = CheckStatusType.getTypeByCode(cancel.check_status);
            ll_cancel_info.setVisibility(View.VISIBLE);
            OrderCancelSourceType type = OrderCancelSourceType.getTypeByCode(cancel.source);
            String cancelReason = OrderDisplayHelper.cancelReasonText(type, cancelCheckStatus);
            helper.setText(R.id.tv_cancel_reason, cancelReason);
            helper.setVisible(R.id.btn_cancel_detail, type == OrderCancelSourceType.PSGER_CANCEL);
        }

        helper.addOnClickListener(R.id.btn_confirm_adjustment);
        helper.addOnClickListener(R.id.btn_reject);
        helper.addOnClickListener(R.id.btn_cancel_detail);
        helper.addOnClickListener(R.id.detail);
        helper.addOnClickListener(R.id.zhiydBtn);
        helper.addOnClickListener(R.id.detailBtn);
        helper.addOnClickListener(R.id.ll_operate);
    }

    /**
     * Binds a row by request status: the pre-booking statuses listed below hide quote info and
     * offer modify, while every other status shows the quote and may show cancellation details
     * from the cancel record.
     */
    private void bindStatusItem(BaseViewHolder helper, XbcPOrderItemEntity item){
        if(item == null){
            return;
        }
        // The status enum drives every branch below; request_status_name and the cancel note are
        // the texts shown in the cancel panel.
        RequestStatusType status = RequestStatusType.getTypeByCode(item.request_status);
        final DemandItemQuoteEntity quotation = item.quotation;
        final int isNeedInvoice = item.is_need_invoice;
        LinearLayout llOrderQuote = helper.getView(R.id.ll_quote_info);
        TextView tvOrderQuote = helper.getView(R.id.tv_motorcade);
        TextView tvQuoteMotorcade = helper.getView(R.id.tv_quote_motorcade);
        LinearLayout llCheckFailed = helper.getView(R.id.ll_check_failed);
        LinearLayout ll_cancel_info = helper.getView(R.id.ll_cancel_info_detail);
        TextView tv_cancel_detail_time = helper.getView(R.id.tv_cancel_detail_time);
        TextView tv_cancel_detail_summary = helper.getView(R.id.tv_cancel_detail_summary);
        Button btnModify = helper.getView(R.id.btn_modify);

        // The deposit tag is shown only when a deposit amount is present.
        if (!TextUtils.isEmpty(item.vehicle_security_money)) {
            helper.setVisible(R.id.tv_quoted_tag, true);
            helper.setText(R.id.tv_quoted_tag, "保证金：" + item.vehicle_security_money + "元");
        } else {
            helper.setVisible(R.id.tv_quoted_tag, false);
        }

        Button zhiydBtn = helper.getView(R.id.zhiydBtn);
        Button kefuBtn = helper.getView(R.id.kefuBtn);
        // Same keyword rule as the countdown row for routing sub_title to kefuBtn or zhiydBtn,
        // hiding both when there is nothing to show.
        if (item.receipt_gendan_info!=null){
            if (!TextUtils.isEmpty(item.receipt_gendan_info.sub_title)){
                if (item.receipt_gendan_info.sub_title.contains("客服") || item.receipt_gendan_info.sub_title.contains("顾问")){
                    kefuBtn.setVisibility(View.VISIBLE);
                    zhiydBtn.setVisibility(View.GONE);
                    kefuBtn.setText(item.receipt_gendan_info.sub_title);
                } else{
                    kefuBtn.setVisibility(View.GONE);
                    zhiydBtn.setVisibility(View.VISIBLE);
                    zhiydBtn.setText(item.receipt_gendan_info.sub_title);
                }
            }else{
                kefuBtn.setVisibility(View.GONE);
                zhiydBtn.setVisibility(View.GONE);
            }
        }else{
            kefuBtn.setVisibility(View.GONE);
            zhiydBtn.setVisibility(View.GONE);
        }
        View detailBtn = helper.getView(R.id.detailBtn);
        if (!TextUtils.isEmpty(item.vehicle_demand_gid)){
            detailBtn.setVisibility(View.VISIBLE);
        }else{
            detailBtn.setVisibility(View.GONE);
        }
        // First group: these statuses have no quote to show, so the quote block is hidden and the
        // modify button offered.
        if (status == RequestStatusType.INIT
                || status == RequestStatusType.CHECKING
                || status == RequestStatusType.CHECK_FAILED
                || status == RequestStatusType.WAIT_BOOK_OVERTIME
                || status == RequestStatusType.CHECKED_PASSENGER_CANCEL) {

            llOrderQuote.setVisibility(View.GONE);
            btnModify.setVisibility(View.VISIBLE);

            // A failed review shows the failure panel; the other two branches both show the cancel
            // panel through showCancelInfo, which hides each line whose text is empty.
            if (status == RequestStatusType.CHECK_FAILED) { // 订单审核失败
                llCheckFailed.setVisibility(View.VISIBLE);
                ll_cancel_info.setVisibility(View.GONE);
            } else if (status == RequestStatusType.CHECKED_PASSENGER_CANCEL) { // 乘客主动取消订单
                ll_cancel_info.setVisibility(View.VISIBLE);
                llCheckFailed.setVisibility(View.GONE);
                showCancelInfo(tv_cancel_detail_time,tv_cancel_detail_summary, item);
            } else {
                ll_cancel_info.setVisibility(View.VISIBLE);
                llCheckFailed.setVisibility(View.GONE);
                showCancelInfo(tv_cancel_detail_time,tv_cancel_detail_summary, item);
            }
        } else {
            // Second group: the quote block is shown and modify hidden; fee and motorcade name are
            // written only when present.
            llOrderQuote.setVisibility(View.VISIBLE);
            btnModify.setVisibility(View.GONE);

            if(!TextUtils.isEmpty(item.motorcade_quotation_money)){
                String price = OrderDisplayHelper.feeSettlementLabel(item.motorcade_quotation_money);
                helper.setText(R.id.tv_motorcade, price);
            }
            XbcPOrderItemMotorcadeInfoEntity motorcade = item.motorcade_info;
            if (motorcade != null && !TextUtils.isEmpty(motorcade.name)) {
                tvQuoteMotorcade.setText(motorcade.name);
            }
            llCheckFailed.setVisibility(View.GONE);

            // Finished and offline-paid orders never show cancel details, even when a cancel
            // record exists.
            if (status == RequestStatusType.FINISHED
                    || status == RequestStatusType.OFFLINE_PAY) { // 已完成或线下支付
                ll_cancel_info.setVisibility(View.GONE);
            } else {
                // For other statuses the cancel panel follows the cancel record; its text is
                // filled by showCancelInfo for the four cancel statuses tested below, and for any
                // other status the panel is shown without rewriting its two lines.
                XbcPOrderCancelEntity cancel = item.demand_cancel;
                if (cancel == null) { // 是否有取消信息
                    ll_cancel_info.setVisibility(View.GONE);
                } else {
                    ll_cancel_info.setVisibility(View.VISIBLE);
                    OrderCancelRuleType cancelRule = OrderCancelRuleType.getTypeByCode(cancel.type); // 退款规则
                    NumberUtils.formatYuanString(item.motorcade_quotation_money);
                    NumberUtils.formatYuanString(cancel.cancelreturnmoney);
                    NumberUtils.formatYuan(NumberUtils.subtractDecimal(
                            item.motorcade_quotation_money, cancel.cancelreturnmoney));

                    if (status == RequestStatusType.PASSENGER_BOOKED_CANCEL) {// 已预订
                        // 乘客在预订后取消
                        showCancelInfo(tv_cancel_detail_time,tv_cancel_detail_summary, item);
                    } else if (status == RequestStatusType.DRIVER_CANCEL) { // 车队在预订后取消
                        showCancelInfo(tv_cancel_detail_time,tv_cancel_detail_summary, item);
                    } else if (status == RequestStatusType.NATURE_REASON) { // 不可抗力在预订后取消
                        showCancelInfo(tv_cancel_detail_time,tv_cancel_detail_summary, item);
                    } else if (status == RequestStatusType.DRIVER_OTHER_REASON) { // 车队其他原因在预订后取消
                        showCancelInfo(tv_cancel_detail_time,tv_cancel_detail_summary, item);
                    }
                }
            }
        }

        // Modify, both follow-up buttons and detail are clickable on every status row.
        helper.addOnClickListener(R.id.btn_modify);
        helper.addOnClickListener(R.id.zhiydBtn);
        helper.addOnClickListener(R.id.kefuBtn);
        helper.addOnClickListener(R.id.detailBtn);
    }
    /**
     * Fills the cancel panel from the item: the time line shows request_status_name and the
     * summary the cancel note, each hidden when its text is empty or, for the note, when there is
     * no cancel record; item is read without a null check, so it must be non-null.
     */
    public void showCancelInfo(TextView tvTime, TextView tvSummary, XbcPOrderItemEntity item){
        if (!TextUtils.isEmpty(item.request_status_name)) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(item.request_status_name);
        } else {
            tvTime.setVisibility(View.GONE);
        }

        if (item.demand_cancel != null){
            if (!TextUtils.isEmpty(item.demand_cancel.cancel_note)){
                tvSummary.setVisibility(View.VISIBLE);
                tvSummary.setText(item.demand_cancel.cancel_note);
            } else {
                tvSummary.setVisibility(View.GONE);
            }
        } else{
            tvSummary.setVisibility(View.GONE);
        }
    }
    /**
     * Lists the operation buttons an adjustment row offers; bindAdjustmentItem only tests whether
     * the list is empty.
     */
    private List<BtnType> getButtonTypes(XbcPOrderItemEntity item) {
        boolean isInit = OrderDisplayHelper.isAdjustmentInit(item.QuotationAdjuestment_new);
        boolean isAgree = OrderDisplayHelper.isAdjustmentAgreed(item.QuotationAdjuestment_new);

        List<BtnType> values = new ArrayList<>();
        // TRIP_FEE_CHANGE is added whenever no adjustment is pending, whether or not one was
        // agreed.
        if (!isInit) {
            if (isAgree) {
                values.add(BtnType.TRIP_FEE_CHANGE);
            } else {
                values.add(BtnType.TRIP_FEE_CHANGE);
            }
        }

        // ORDER_CANCEL is added when there is no cancel record or its check status is anything but
        // WAIT_CHECK; for example a pending adjustment with a cancel record in WAIT_CHECK gives an
        // empty list, and no adjustment with no cancel record gives both buttons.
        XbcPOrderCancelEntity cancel = item.demand_cancel;
        if (cancel == null) {
            values.add(BtnType.ORDER_CANCEL);
        } else {
            CheckStatusType status = CheckStatusType.getTypeByCode(cancel.check_status);
            if (status == CheckStatusType.WAIT_CHECK) {
            } else {
                values.add(BtnType.ORDER_CANCEL);
            }
        }

        return values;
    }

    /**
     * Receives the child clicks registered in the bind methods; the body does nothing here, and
     * since the method is public and non-final a subclass can override it to handle them.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //do nothing
    }
}
