/*
 * Shows the list of driving-stage quotes for a motorcade: the base list fragment loads items for
 * the QUOTE_DRIVING status and binds each one through the inner adapter created here. For each row
 * the adapter derives the charter type and quote type from the entity, then decides which blocks
 * are visible: passenger assessment prompt, security deposit, collected and uncollected money,
 * trip or fee change status, and the assign-driver label. Child clicks on a row come back to the
 * adapter's onItemChildClick, which dispatches by view id to navigation, dialogs or money lists
 * provided by the base fragment. The action list built by buildButtonTypes is used twice, once to
 * show or hide the action container while binding and again when that container is tapped, so both
 * agree. Listed order events trigger a full refresh of the list.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.AssessInfoEntity;
import www.lvchehui.com.carteam.entity.CustomerServiceItemEntity;
import www.lvchehui.com.carteam.entity.QuoteAdjustmentEntity;
import www.lvchehui.com.carteam.entity.item.AdjustStatusType;
import www.lvchehui.com.carteam.entity.item.BtnType;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.CheckStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.offlineBooking.CollectionMoneyEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderQuoteItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.modules.order.finished.PassengerAssessDetailActivity;
import www.lvchehui.com.carteam.modules.vm.xbcorder.ContactCustomerDialogFragment;
import www.lvchehui.com.carteam.modules.vm.xbcorder.TracerDialogFragment;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;

/**
 * Concrete list fragment; its status, empty hint, adapter and event handling are supplied to the
 * base quote list fragment through the overrides below.
 */
public class XbcFOrdersDrivingListFragment extends BaseXbcFOrderQuotesListFragment {
    private static final String TAG = XbcFOrdersDrivingListFragment.class.getSimpleName();

    /**
     * Text the base fragment shows when the driving list has no items.
     */
    @Override
    protected String getEmptyHintMsg() {
        return getString(R.string.xbc_order_quote_driving_empty_hint);
    }

    /**
     * Adds nothing to the base view; the root inflated by the parent is returned unchanged.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Factory with an empty argument bundle; the fragment needs no arguments because its status
     * comes from getQuoteStatusType.
     */
    public static XbcFOrdersDrivingListFragment newInstance() {
        Bundle args = new Bundle();
        XbcFOrdersDrivingListFragment fragment = new XbcFOrdersDrivingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the list for events that can change a driving quote: cancellation, start, car or
     * driver edits, and an agreed or refused fee change. Any other event type is ignored here.
     */
    @Override
    protected void onEventGot(EventType eventType) {
        if (eventType == EventType.ORDER_CANCEL || eventType == EventType.ORDER_START
                || eventType == EventType.QUOTED_CAR_DRIVER_EDIT
                || eventType == EventType.QUOTED_CAR_DRIVER_TEMP_EDIT
                || eventType == EventType.FEE_CHANGE_AGREED
                || eventType == EventType.FEE_CHANGE_REFUSED) {
            onRefresh();
        }
    }

    /**
     * Fixes the status this fragment lists; the adapter and the button rules in buildButtonTypes
     * also read it.
     */
    @Override
    protected QuoteStatusType getQuoteStatusType() {
        return QuoteStatusType.QUOTE_DRIVING;
    }

    /**
     * Called by the base fragment to get its adapter; the adapter is given the same status, so its
     * base binding matches this list.
     */
    @Override
    protected BaseAdapter<XbcFOrderQuoteItemEntity, BaseViewHolder> createAdapter() {
        return new DrivingListAdapter(getContext(), getQuoteStatusType());
    }

    /**
     * Opens the passenger assessment detail screen for the given assessment gid; only the view
     * button in the assessment prompt calls it.
     */
    private void notifyPay(String assess_gid) {
        startActivity(PassengerAssessDetailActivity.createIntent(getContext(), assess_gid));
    }

    /**
     * Builds the button list at click time from the current entity and hands it to the base
     * fragment's onButtonClick, so the offered actions match the rules that made the row's action
     * container visible.
     */
    protected void gotoTripFeeChange(XbcFOrderQuoteItemEntity entity) {
        onButtonClick(entity, buildButtonTypes(entity));
    }

    /**
     * Collects the actions for one quote in a fixed order: go to main order when
     * vehicle_demand_gid is non-empty, trip fee change when OrderDisplayHelper allows it for this
     * status and charter type and demand_cancel is null, and share trip for offline charters.
     * Example: an offline quote with a gid and no allowed fee change yields GOTO_MAIN_ORDER then
     * SHARE_TRIP. An empty list makes convert hide the action container.
     */
    private List<BtnType> buildButtonTypes(XbcFOrderQuoteItemEntity entity) {
        QuoteStatusType quoteStatusType = getQuoteStatusType();
        CharteredType charteredType = OrderDisplayHelper.charteredTypeOfQuote(entity);
        List<BtnType> btnTypeList = new ArrayList<>();
        if (!TextUtils.isEmpty(entity.vehicle_demand_gid)) {
            btnTypeList.add(BtnType.GOTO_MAIN_ORDER);
        }

        // The null check on demand_cancel is required on top of the helper's check, so a quote
        // with a cancelled demand does not get the fee change action.
        if (OrderDisplayHelper.canChangeTripFee(quoteStatusType, charteredType, entity.QuotationAdjuestment_new) && entity.demand_cancel == null) {
            btnTypeList.add(BtnType.TRIP_FEE_CHANGE);
        }
        if (charteredType == CharteredType.OFFLINE) {
            btnTypeList.add(BtnType.SHARE_TRIP);
        }

        return btnTypeList;
    }

    /**
     * 装车了的数据适配器
     */
    private class DrivingListAdapter extends BaseXbcFOrdersListAdapter {
        /**
         * Registers itself as the child click listener so the view ids passed to
         * addOnClickListener in convert reach onItemChildClick below.
         */
        DrivingListAdapter(Context context, QuoteStatusType quoteStatusType) {
            super(context, quoteStatusType, R.layout.lcwl_item_of_xbc_order_quote_driving_list);
            setOnItemChildClickListener(this);
        }

        /**
         * Binds one row. The base class fills the shared fields first; the rest is set here on
         * each bind because recycled holders keep the visibility, text and colors of the previous
         * item.
         */
        @Override
        protected void convert(BaseViewHolder holder, XbcFOrderQuoteItemEntity entity) {
            super.convert(holder, entity);
            // A null entity keeps what the base binding set and skips every driving-specific part
            // below.
            if (entity == null) return;
            TextView confessmoney_uncollectedly1 = (TextView) holder.getView(R.id.confessmoney_uncollectedly1);
            TextView confessmoney_uncollectedly2 = (TextView) holder.getView(R.id.confessmoney_uncollectedly2);
            TextView confessmoney_uncollectedly = (TextView) holder.getView(R.id.confessmoney_uncollectedly);
            AssessInfoEntity assessInfoEntity = entity.assess_info;
            // A row counts as assessed only when assess_info exists and assess_count is above
            // zero; a null assess_info or a count of 0 shows the reminder instead.
            boolean isAssess = assessInfoEntity != null && assessInfoEntity.assess_count > 0;
            TextView assessText = (TextView) holder.getView(R.id.notify_assess_text);
            Button viewBtn = holder.getView(R.id.notify_assess_view_btn);
            LinearLayout assessContainer = holder.getView(R.id.notify_assess_container);
            // The container is visible in both cases; only the text, its color and the view button
            // differ. Assessed rows show a gray notice with the button, others a red reminder to
            // ask the passenger for a rating with the button hidden.
            if (isAssess) {
                assessContainer.setVisibility(View.VISIBLE);
                assessText.setText("乘客已评价，请查看");
                assessText.setTextColor(Color.parseColor("#666666"));
                viewBtn.setVisibility(View.VISIBLE);
            } else {
                assessContainer.setVisibility(View.VISIBLE);
                assessText.setText("好评将让你接到更多订单，请提醒乘客评价！");
                assessText.setTextColor(Color.parseColor("#F74253"));
                viewBtn.setVisibility(View.GONE);
            }
            holder.addOnClickListener(R.id.notify_assess_view_btn);
            CharteredType charteredType = OrderDisplayHelper.charteredTypeOfQuote(entity);//获取订单类型
            QuoteType quoteType = OrderDisplayHelper.quoteTypeOfQuote(entity);//获取价格类型
            TextView tripDetailsView = (TextView) holder.getView(R.id.trip_details);
            tripDetailsView.setText(OrderDisplayHelper.quoteSummary(entity));//设置行程详情
            TextView security_deposit = (TextView) holder.getView(R.id.quote_security_deposit_xbc_order_list_item);//保证金
            // The deposit source depends on the test order: peer charters or immutable quotes read
            // vehicle_security_money, offline charters read underline_demand.security_deposit, and
            // every other case parses the string deposit with Double.valueOf and formats it as
            // yuan. Because the first test runs first, an offline quote with an immutable quote
            // type uses vehicle_security_money.
            if (charteredType == CharteredType.PEER || quoteType == QuoteType.IMMUTABLE) {
                security_deposit.setVisibility(View.VISIBLE);
                security_deposit.setText(String.format("保证金：%s", NumberUtils.formatYuanString(entity.vehicle_security_money)));
            } else {
                if (charteredType == CharteredType.OFFLINE) {
                    security_deposit.setVisibility(View.VISIBLE);
                    security_deposit.setText(String.format("保证金：%s", NumberUtils.formatYuanString(entity.underline_demand.security_deposit)));
                } else {
                    security_deposit.setVisibility(View.VISIBLE);
                    security_deposit.setText(String.format("保证金：%s", NumberUtils.formatYuan(Double.valueOf(entity.deposit))));
                }
            }

            //设置价格和收益显示
            holder.setText(R.id.quote_money_remarks_xbc_order_list_item, R.string.driver_vm_deposit_tip);
            // Shows the motorcade quotation amount as a decimal string beside the deposit tip text
            // set just above.
            holder.setText(R.id.quote_money_xbc_order_list_item, NumberUtils.formatDecimalString(entity.motorcade_quotation_money));

            TextView confessmoney_note = (TextView) holder.getView(R.id.confessmoney_note);
            // Only the visibility of the note view is set here; its text is not written by this
            // method.
            if (TextUtils.isEmpty(entity.confessmoney_note)) {
                confessmoney_note.setVisibility(View.GONE);
            } else {
                confessmoney_note.setVisibility(View.VISIBLE);
            }

            //收款信息
            LinearLayout confessStatusContainer = holder.getView(R.id.quote_payment_display_xbc_order_list_item);
            // The payment breakdown is shown only when the helper reports day details; it is then
            // built from the deposit, the invoice amount and money_info.day_detail.
            if (OrderDisplayHelper.hasMoneyDayDetail(entity)) {
                confessStatusContainer.setVisibility(View.VISIBLE);
                showPaymentDisplay(confessStatusContainer, entity.deposit, entity.invoice_money, entity.money_info.day_detail);
            } else {
                confessStatusContainer.setVisibility(View.GONE);
            }

            //实时模式收款
            LinearLayout realTimePaymentDisplay = holder.getView(R.id.order_real_time_payment_container);
            //行程变更
            LinearLayout vmTripFeeChangeContainer = holder.getView(R.id.lcwl_offline_quote_draw_trip_fee_status);
            //收款详情
            LinearLayout quoteCollectionDisplay = holder.getView(R.id.quote_collection_detail_xbc_order_list_item);
            //查看确认收款按钮
            Button btnConfirmMoneys = holder.getView(R.id.order_confess_money_btn);

            // Offline rows and real-time or peer rows run the same collection logic; the offline
            // branch also hides the real-time payment and trip change blocks, while the other
            // branch sets the trip change block itself further down.
            if (charteredType == CharteredType.OFFLINE) {//账期模式订单
                realTimePaymentDisplay.setVisibility(View.GONE);
                vmTripFeeChangeContainer.setVisibility(View.GONE);
                CollectionMoneyEntity confessmoney = entity.confessmoney;
                // The collection block is hidden when both collected and uncollected are 0.
                // Otherwise both amounts are shown through formatTwoDecimals and the confirm
                // button appears only while something is uncollected. Example: collection 300 and
                // uncollection 0 give gray labels and no button; uncollection 50 shows the button
                // and paints the three uncollected labels red.
                if (confessmoney.collection == 0 && confessmoney.uncollection == 0) {
                    quoteCollectionDisplay.setVisibility(View.GONE);
                } else {
                    quoteCollectionDisplay.setVisibility(View.VISIBLE);
                    if (confessmoney.uncollection == 0) {
                        btnConfirmMoneys.setVisibility(View.GONE);
                    } else {
                        btnConfirmMoneys.setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.confessmoney_collectedly, NumberUtils.formatTwoDecimals(confessmoney.collection));
                    confessmoney_uncollectedly.setText(NumberUtils.formatTwoDecimals(confessmoney.uncollection));
                    if (confessmoney.uncollection == 0) {
                        confessmoney_uncollectedly.setTextColor(Color.parseColor("#666666"));
                        confessmoney_uncollectedly1.setTextColor(Color.parseColor("#666666"));
                        confessmoney_uncollectedly2.setTextColor(Color.parseColor("#666666"));
                    } else {
                        confessmoney_uncollectedly.setTextColor(Color.parseColor("#EC3046"));
                        confessmoney_uncollectedly1.setTextColor(Color.parseColor("#EC3046"));
                        confessmoney_uncollectedly2.setTextColor(Color.parseColor("#EC3046"));
                    }
                }
            } else if (charteredType == CharteredType.REAL_TIME || charteredType == CharteredType.PEER) {//实时模式订单
                // Same rule as the offline branch: both amounts 0 hide the block, a nonzero
                // uncollected amount shows the confirm button and turns the three uncollected
                // labels red, otherwise they are gray.
                CollectionMoneyEntity confessmoney = entity.confessmoney;
                if (confessmoney.collection == 0 && confessmoney.uncollection == 0) {
                    quoteCollectionDisplay.setVisibility(View.GONE);
                } else {
                    quoteCollectionDisplay.setVisibility(View.VISIBLE);
                    if (confessmoney.uncollection == 0) {
                        btnConfirmMoneys.setVisibility(View.GONE);
                    } else {
                        btnConfirmMoneys.setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.confessmoney_collectedly, NumberUtils.formatTwoDecimals(confessmoney.collection));
                    confessmoney_uncollectedly.setText(NumberUtils.formatTwoDecimals(confessmoney.uncollection));
                    if (confessmoney.uncollection == 0) {
                        confessmoney_uncollectedly.setTextColor(Color.parseColor("#666666"));
                        confessmoney_uncollectedly1.setTextColor(Color.parseColor("#666666"));
                        confessmoney_uncollectedly2.setTextColor(Color.parseColor("#666666"));
                    } else {
                        confessmoney_uncollectedly.setTextColor(Color.parseColor("#EC3046"));
                        confessmoney_uncollectedly1.setTextColor(Color.parseColor("#EC3046"));
                        confessmoney_uncollectedly2.setTextColor(Color.parseColor("#EC3046"));
                    }
                }

                //行程变更
                Button buCancel = holder.getView(R.id.lcwl_offline_quote_draw_trip_fee_cancel);
                Button buApproveDeny = holder.getView(R.id.lcwl_offline_quote_draw_approved_trip_fee_status);
                // With no pending adjustment the change status block and both of its buttons are
                // hidden, so a recycled row shows no stale change.
                QuoteAdjustmentEntity newAdjuestment = entity.QuotationAdjuestment_new;
                if (newAdjuestment == null) {
                    vmTripFeeChangeContainer.setVisibility(View.GONE);
                    buCancel.setVisibility(View.GONE);
                    buApproveDeny.setVisibility(View.GONE);
                } else {
                    TextView feeStatus = (TextView) holder.getView(R.id.lcwl_offline_quote_draw_trip_fee_upload_info);
                    CheckStatusType checkStatusType = CheckStatusType.getTypeByCode(newAdjuestment.check_status);
                    AdjustStatusType adjustStatusType = AdjustStatusType.getTypeByCode(newAdjuestment.adjuestment_status);
                    if (charteredType == CharteredType.PEER || charteredType == CharteredType.REAL_TIME) {
                        vmTripFeeChangeContainer.setVisibility(View.VISIBLE);
                        // source 0 picks the wording for a change started by this side; any other
                        // value picks the wording for a change started by the other party.
                        boolean son = entity.QuotationAdjuestment_new.source == 0 ? true : false;
                        // While the change is still INIT, a change started by this side shows the
                        // status button and hides cancel, and a change from the other party shows
                        // cancel and hides the status button.
                        if (adjustStatusType == AdjustStatusType.INIT) {
                            if (son) {
                                feeStatus.setText("您发起行程/费用变更，等待对方确认");
                                feeStatus.setTextColor(getResources().getColor(R.color.blue_0099ff));
                                buApproveDeny.setVisibility(View.VISIBLE);
                                buCancel.setVisibility(View.GONE);
                            } else {
                                feeStatus.setText("对方发起行程/费用变更");
                                feeStatus.setTextColor(getResources().getColor(R.color.blue_0099ff));
                                buCancel.setVisibility(View.VISIBLE);
                                buApproveDeny.setVisibility(View.GONE);
                            }
                            buApproveDeny.setBackgroundResource(R.drawable.cf_bg_btn_green);
                        } else if (adjustStatusType == AdjustStatusType.AGREE) {
                            if (son) {
                                feeStatus.setText("您发起的行程/费用变更已通过");
                                feeStatus.setTextColor(getResources().getColor(R.color.common_color_theme));
                            } else {
                                feeStatus.setText("对方发起的行程/费用变更已通过");
                                feeStatus.setTextColor(getResources().getColor(R.color.common_color_theme));
                            }
                            buApproveDeny.setBackgroundResource(R.drawable.bg_btn_green_white);
                            buApproveDeny.setVisibility(View.VISIBLE);
                            buCancel.setVisibility(View.GONE);
                        } else if (adjustStatusType == AdjustStatusType.REJECT) {
                            if (son) {
                                feeStatus.setText("您发起的行程/费用变更被驳回");
                                feeStatus.setTextColor(getResources().getColor(R.color.blue_0099ff));
                            } else {
                                feeStatus.setText("对方发起的行程/费用变更被驳回");
                                feeStatus.setTextColor(getResources().getColor(R.color.blue_0099ff));
                            }
                            buApproveDeny.setBackgroundResource(R.drawable.cf_bg_btn_green);
                            buApproveDeny.setVisibility(View.VISIBLE);
                            buCancel.setVisibility(View.GONE);
                        }
                    } else {
                        buCancel.setVisibility(View.GONE);
                        String feeStr = entity.QuotationAdjuestment_new.remark;
                        if (TextUtils.equals(newAdjuestment.old_status + "", "1")) {
                            vmTripFeeChangeContainer.setVisibility(View.GONE);
                            buApproveDeny.setVisibility(View.GONE);
                        } else {
                            vmTripFeeChangeContainer.setVisibility(View.VISIBLE);
                        }
                        feeStatus.setText(feeStr);
                        if (checkStatusType == CheckStatusType.CHECK_PASSED) {
                            buApproveDeny.setVisibility(View.VISIBLE);
                            if (adjustStatusType == AdjustStatusType.INIT) {
                                buApproveDeny.setVisibility(View.VISIBLE);
                                vmTripFeeChangeContainer.setVisibility(View.VISIBLE);
                            } else if (adjustStatusType == AdjustStatusType.AGREE) {
                                buApproveDeny.setVisibility(View.GONE);
                                vmTripFeeChangeContainer.setVisibility(View.GONE);
                            } else if (adjustStatusType == AdjustStatusType.REJECT) {
                                buApproveDeny.setVisibility(View.GONE);
                                vmTripFeeChangeContainer.setVisibility(View.GONE);
                            }
                        } else if (checkStatusType == CheckStatusType.CHECK_NOT_PASSED) {
                            buApproveDeny.setVisibility(View.VISIBLE);
                            vmTripFeeChangeContainer.setVisibility(View.VISIBLE);
                        } else if (checkStatusType == CheckStatusType.WAIT_CHECK) {
                            buApproveDeny.setVisibility(View.VISIBLE);
                            vmTripFeeChangeContainer.setVisibility(View.VISIBLE);
                        }
                        buApproveDeny.setBackgroundResource(R.drawable.cf_bg_btn_green);
                    }
                }
            }

            Button tvAssign = holder.getView(R.id.job_assignment_vm_xbc_order_list_item);
            // isCarChanged decides whether the label offers vehicle and driver or the driver
            // only. isDriverAssigned picks "change" over "assign" wording, and also sets the
            // selected state of the driving status view.
            boolean isAssigned = OrderDisplayHelper.isCarChanged(entity);
            boolean isFetched = OrderDisplayHelper.isDriverAssigned(entity);
            if (isAssigned) {
                tvAssign.setText(isFetched ? "更换车辆/司机" : "指派车辆/司机");
            } else {
                tvAssign.setText(isFetched ? "更换司机" : "指派司机");
            }

            TextView tvDrivingStatus = holder.getView(R.id.lcwl_offline_quote_driving_status);
            tvDrivingStatus.setSelected(isFetched);
            // An empty driver_time sets null text, which clears a value left by a recycled row.
            tvDrivingStatus.setText(TextUtils.isEmpty(entity.driver_time) ? null : entity.driver_time);
            // Both trip change buttons are registered on each bind, even while hidden, and their
            // clicks land in onItemChildClick.
            holder.addOnClickListener(R.id.lcwl_offline_quote_draw_approved_trip_fee_status);
            holder.addOnClickListener(R.id.lcwl_offline_quote_draw_trip_fee_cancel);

            // The action container is hidden when buildButtonTypes returns no actions, using the
            // same rules that gotoTripFeeChange passes on when it is tapped.
            if (CollectionUtils.isEmpty(buildButtonTypes(entity))) {
                holder.setVisible(R.id.trip_fee_change_container_vm_xbc_order_list_item, false);
            } else {
                holder.setVisible(R.id.trip_fee_change_container_vm_xbc_order_list_item, true);
            }
            holder.addOnClickListener(R.id.trip_fee_change_container_vm_xbc_order_list_item);
            holder.addOnClickListener(R.id.job_assignment_vm_xbc_order_list_item);
            holder.addOnClickListener(R.id.lcwl_offline_quote_gendan_info);
            holder.addOnClickListener(R.id.lcwl_offline_quote_driver_customer_contact);
            holder.addOnClickListener(R.id.order_confess_money_btn);
        }

        /**
         * Lets the base adapter handle the click first, then looks up the entity at the clicked
         * position in getData() and dispatches by view id. Ids with no case here are left to the
         * base call.
         */
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            List<XbcFOrderQuoteItemEntity> datasource = getData();
            XbcFOrderQuoteItemEntity entity = datasource.get(position);
            if (entity == null) return;
            AssessInfoEntity assessInfoEntity = entity.assess_info;

            switch (view.getId()) {
                // The assessment detail opens only when assess_info exists; convert already hides
                // this button for rows that are not assessed.
                case R.id.notify_assess_view_btn:
                    if (assessInfoEntity != null) {
                        notifyPay(assessInfoEntity.assess_gid);
                    }
                    break;
                case R.id.job_assignment_vm_xbc_order_list_item://指派车辆/司机
                    gotoAssignDriver(getQuoteStatusType(), entity);
                    break;
                case R.id.trip_fee_change_container_vm_xbc_order_list_item:
                    gotoTripFeeChange(entity);
                    break;
                // This id opens the tracer dialog for the row's gendan_info.
                case R.id.lcwl_offline_quote_driver_customer_contact:// 跟单人
                    showTracerDialog(entity.gendan_info);
                    break;
                // This id builds a service item holding only the demand's contacts phone and shows
                // it in the contact customer dialog under TracerDialogFragment.TAG.
                case R.id.lcwl_offline_quote_gendan_info:// 联系乘客
                    CustomerServiceItemEntity tracer = new CustomerServiceItemEntity();
                    tracer.phone = entity.Demand.contacts_phone;
                    DialogHelper.showDialogFragment(ContactCustomerDialogFragment.newInstance(tracer),
                            getFragmentManager(), TracerDialogFragment.TAG);
                    break;
                // Cancelling passes only the pending adjustment, while the status button passes
                // the whole entity to the preview.
                case R.id.lcwl_offline_quote_draw_trip_fee_cancel:
                    gotoTripFeeCancelChange(entity.QuotationAdjuestment_new);
                    break;
                case R.id.lcwl_offline_quote_draw_approved_trip_fee_status:
                    gotoTripFeeChangePreview(entity);
                    break;
                // A raw chartered_type of 1 opens the real-time money list, any other value the
                // regular money list; both receive confessmoney_motorcade rather than the
                // confessmoney amounts shown in the row.
                case R.id.order_confess_money_btn:
                    if (entity.chartered_type == 1) {
                        XbcFOrdersDrivingListFragment.this.showRealTimeMoneyList(entity.confessmoney_motorcade);
                    } else {
                        XbcFOrdersDrivingListFragment.this.showMoneyList(entity.confessmoney_motorcade);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
