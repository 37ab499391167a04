/*
 * Binds the quote rows of an order detail list through BaseMultiItemQuickAdapter, using one of
 * four layouts per row: inner vehicle, outer vehicle, XBC and preselected motorcade. convert reads
 * the holder's item type and hands the row to the matching bind method. Each bind method fills
 * texts, shows or hides sections from the entity's status codes, and attaches click handlers.
 * Those handlers open dialogs or activities themselves, or forward the row entity or an id to the
 * QuoteActionListener given through setListener. For XBC rows, bindXbcItem writes the shared
 * noticeDriversHidden field before it calls addCarView, which reads that field for every car
 * sub-row it inflates.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.QuoteAdjustmentEntity;
import www.lvchehui.com.carteam.entity.item.CheckStatusType;
import www.lvchehui.com.carteam.entity.item.DriverType;
import www.lvchehui.com.carteam.entity.item.ExtraFundConfirmStatusType;
import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.item.NoticeDriverStatusType;
import www.lvchehui.com.carteam.entity.item.OrderCancelSourceType;
import www.lvchehui.com.carteam.entity.item.PayStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.vm.VmCarsInfoEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriversFlowInfoEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriversInfoEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteXbcEntity;
import www.lvchehui.com.carteam.entity.vm.VmOtherFlowListEntity;
import www.lvchehui.com.carteam.entity.vm.VmXbcCarInfoItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderCancelEntity;
import www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeCancelChangeActivity;
import www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeChangePreviewToSeeActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.XbcFOrderDetailActivity;
import www.lvchehui.com.carteam.modules.vm.xbcPublishOrder.XbcPOrderCancelCheckDetailActivity;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.SystemUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;

/**
 * 展示车辆信息的适配器
 */
public class VmVehiclesAdapter extends BaseMultiItemQuickAdapter<VmOrderItemDemandQuoteEntity, BaseViewHolder> {
    /**
     * Null until setListener is called. Every listener-based click handler reads it through
     * getListener() at click time, so a listener set after binding still receives clicks, and a
     * null listener turns those clicks into no-ops.
     */
    private QuoteActionListener actionListener;
    /**
     * Read only by bindPreselectedItem, where it hides that row's notice label and notice button.
     * It is fixed at construction.
     */
    private boolean buttonsHidden;///判断，隐藏按钮。
    /**
     * Shared by all XBC rows rather than stored per row. bindXbcItem overwrites it from the
     * current item before building that row's car sub-rows, and addCarView reads the latest value,
     * so the write must come first.
     */
    private boolean noticeDriversHidden;///跨城包车,隐藏通知司机
    /**
     * Read by bindInnerItem and bindOuterItem. When true, the whole ll_noticeDriver block is
     * hidden, and none of its status-driven button logic runs.
     */
    private boolean noticeSectionHidden;///通知司机操作
    /**
     * Only the FINISHED value is checked. It hides the action buttons on inner, outer and XBC rows
     * once the other visibility rules have run.
     */
    private VmOrderStatusType orderStatus;

    /**
     * @param data
     * @param orderStatusType     订单状态
     * @param noticeSectionHidden 隐藏通知司机区域
     * @param buttonsHidden       隐藏预选车队的按钮
     */
    VmVehiclesAdapter(List<VmOrderItemDemandQuoteEntity> data, VmOrderStatusType
            orderStatusType, boolean noticeSectionHidden, boolean buttonsHidden) {
        // The list is handed to the base adapter, which asks each entity for its item type. That
        // type must be one of the four numbers registered below.
        super(data);
        // These are item type numbers 0 to 3, each mapped to a layout. convert switches on the
        // same numbers, so a new type needs both a layout registration here and a case there.
        addItemType(0, R.layout.quote_item_vehicle_inner);
        addItemType(1, R.layout.quote_item_vehicle_outer);
        addItemType(2, R.layout.quote_item_vehicle_xbc);
        addItemType(3, R.layout.quote_item_vehicle_preselected);
        // The constructor is package-private, so only classes in this package can create the
        // adapter.
        this.orderStatus = orderStatusType;
        ///通知司机的按钮/状态。
        this.noticeSectionHidden = noticeSectionHidden;
        this.buttonsHidden = buttonsHidden;
    }

    /**
     * The base adapter calls this once per visible row, with a holder that may already have been
     * used for another item. The bind methods therefore set visibility in both branches wherever a
     * section can appear or disappear.
     */
    @Override
    protected void convert(BaseViewHolder helper, VmOrderItemDemandQuoteEntity quoteItem) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 0:
                bindInnerItem(helper, quoteItem);
                break;
            case 1:
                bindOuterItem(helper, quoteItem);
                break;
            case 2:
                bindXbcItem(helper, quoteItem);
                break;
            case 3:
                bindPreselectedItem(helper, quoteItem);
                break;
            // An item type with no registered case binds nothing, so the row keeps whatever its
            // layout shows by default.
            default:
                break;
        }
    }

    /**
     * Fills a preselected-motorcade row: the fixed title, the motorcade name, the total fee when
     * it is non-zero, and the notice button label. It also wires four buttons that forward to the
     * listener.
     */
    private void bindPreselectedItem(final BaseViewHolder helper, final VmOrderItemDemandQuoteEntity quoteItem) {
        helper.setText(R.id.tv_name, "预选车队");
        TextView tvNoticedDrivers = helper.getView(R.id.tv_notice_motorcade);
        Button btn_noticeDriver = helper.getView(R.id.btn_noticeMotorcade);
        // buttonsHidden comes from the constructor and applies the same way to every preselected
        // row.
        if (buttonsHidden) {
            tvNoticedDrivers.setVisibility(View.GONE);
            btn_noticeDriver.setVisibility(View.GONE);
        } else {
            tvNoticedDrivers.setVisibility(View.VISIBLE);
            tvNoticedDrivers.setVisibility(View.VISIBLE);
        }
        ///车辆信息
        VmCarsInfoEntity carInfo = quoteItem.cars_info;
        // cars_info may be null. The motorcade name is then left as it was, which on a recycled
        // holder can be the previous row's text.
        if (carInfo != null) {
            helper.setText(R.id.tv_resourceCarTeam_Car, carInfo.motorcade_name);
        }
        ///车队总费用
        LinearLayout ll_car_total_money = helper.getView(R.id.ll_car_total_money);
        // The total-fee line appears only when motorcade_money parses to a non-zero value.
        // Otherwise the whole line is hidden rather than showing zero.
        if (NumberUtils.parseRoundedDouble(quoteItem.motorcade_money) != 0) {
            ll_car_total_money.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_car_total_money, NumberUtils.formatYuanString(quoteItem.motorcade_money));
        } else {
            ll_car_total_money.setVisibility(View.GONE);
        }

        ///通知排班
        int status = quoteItem.notice_motor_status;
        // Only codes 0 and 1 set a label. Any other notice_motor_status leaves the button text
        // unchanged.
        if (status == 0) {//未通知
            btn_noticeDriver.setText("通知排班");
        } else if (status == 1) {//再次通知
            btn_noticeDriver.setText("再次通知");
        }

        ///按钮
        btn_noticeDriver.setOnClickListener(v -> {
            // The notify button passes only the quote gid, through onNoteChanged.
            if (getListener() != null) {
                getListener().onNoteChanged(quoteItem.gid);//通知排班
            }
        });
        // btn_delete forwards the row as VehicleType.INNER to onVehicleQuoteSelected. The cancel
        // and edit buttons below both forward it as VehicleType.OUTER to onVehicleQuoteDeleted.
        // What each call does is up to the listener.
        Button btn_delete = helper.getView(R.id.btn_delete);
        btn_delete.setOnClickListener(v -> {
            if (getListener() != null) {
                getListener().onVehicleQuoteSelected(VehicleType.INNER, quoteItem);
            }
        });
        Button btn_preselect_cancel = helper.getView(R.id.btn_preselect_cancel);
        btn_preselect_cancel.setOnClickListener(v -> {
            if (getListener() != null) {
                getListener().onVehicleQuoteDeleted(VehicleType.OUTER, quoteItem);
            }
        });
        Button btn_car_edit = helper.getView(R.id.btn_car_edit);
        btn_car_edit.setOnClickListener(v -> {
            if (getListener() != null) {
                getListener().onVehicleQuoteDeleted(VehicleType.OUTER, quoteItem);
            }
        });

    }

    /**
     * Fills an inner-vehicle row in fixed order: vehicle and driver info, salary, sales remark,
     * temporary number, payment flow, notice section, extra funds, then the FINISHED override and
     * the click handlers. The override must stay after every visibility step it hides.
     */
    private void bindInnerItem(final BaseViewHolder helper, final VmOrderItemDemandQuoteEntity quoteItem) {
        helper.setText(R.id.tv_name, VehicleType.INNER.getDes());
        Button quote_cancel = helper.getView(R.id.btn_quote_cancel);
        // The cancel button is shown on every bind so that a holder hidden for a FINISHED order is
        // restored. The FINISHED check near the end hides it again when needed.
        quote_cancel.setVisibility(View.VISIBLE);
        ///车队资源
        VmCarsInfoEntity carsInfo = quoteItem.cars_info;
        // The vehicle text and the vehicle-type badge are only touched when cars_info is present.
        if (carsInfo != null) {
            helper.setText(R.id.tv_cars_info, OrderDisplayHelper.carInfoText(carsInfo));
            TextView tvQuoteType = helper.getView(R.id.tv_quote_type);
            VmOrderHelper.setVehicleTypeStyle(tvQuoteType, VehicleType.INNER);
        }
        ///司机
        final TextView tvDrivers_info = helper.getView(R.id.tv_drivers_info);
        VmDriversInfoEntity driversInfo = quoteItem.drivers_info;
        if (driversInfo != null) {
            tvDrivers_info.setText(OrderDisplayHelper.driverInfoHtml(driversInfo));
            TextView tvDrivers_type = helper.getView(R.id.tv_drivers_type);
            // quoteItem.drivers_info here is the same object as driversInfo. Its drivers_type
            // string is parsed to an int and mapped to a DriverType for the badge style.
            VmOrderHelper.setDriverTypeStyle(tvDrivers_type, DriverType.getTypeByCode(NumberUtils.parseIntOrDefault(quoteItem.drivers_info.drivers_type)));
        }
        ///车辆订单支付
        helper.setText(R.id.tv_car_total_money, NumberUtils.formatYuanString(quoteItem.motorcade_money));
        LinearLayout resourceSalary = helper.getView(R.id.ll_resource_team_salary);
        TextView tvSalary = helper.getView(R.id.tv_salary);
        // drivers_salary must be empty or parseable by Float.parseFloat, because any other string
        // makes that call throw. With "0" or an empty value the salary line is hidden. With "350"
        // it shows "350元".
        if (!TextUtils.isEmpty(quoteItem.drivers_salary) && Float.parseFloat(quoteItem.drivers_salary) != 0) {
            resourceSalary.setVisibility(View.VISIBLE);
            tvSalary.setText(quoteItem.drivers_salary + "元");

            if (driversInfo != null) {
                // With drivers_type "2" the prefix reads 司机工资, and the tap opens the outer-driver
                // dialog. Any other parsed value gives 加班工资 and the inner-driver dialog.
                int drivers_type = NumberUtils.parseIntOrDefault(driversInfo.drivers_type);
                String text = drivers_type == 2 ? "司机工资" : "加班工资";
                helper.setText(R.id.tv_salary_prefix, text);
                // The click rereads drivers_info at click time rather than using the bound
                // driversInfo.
                tvSalary.setOnClickListener(v -> {
                    ///区分外部司机、内部司机
                    int driversType = NumberUtils.parseIntOrDefault(quoteItem.drivers_info.drivers_type);
                    if (2 == driversType) {
                        showOuterFeeDialog();
                    } else {
                        showInnerFeeDialog();
                    }
                });
            }
        } else {
            resourceSalary.setVisibility(View.GONE);
        }

        ///销售备注
        LinearLayout ll_sales_remark = helper.getView(R.id.ll_sales_remark);
        // The remark block needs both a drivers_info object and a non-empty sales_remark. Missing
        // either one hides the block.
        if (driversInfo != null && !TextUtils.isEmpty(driversInfo.sales_remark)) {
            ll_sales_remark.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_sales_remark, quoteItem.drivers_info.sales_remark);
        } else {
            ll_sales_remark.setVisibility(View.GONE);
        }

        LinearLayout ll_send_number = helper.getView(R.id.ll_send_number);
        TextView tv_temporary_number = helper.getView(R.id.tv_temporary_number);
        Button btn_call = helper.getView(R.id.btn_call);
        // Only status 1 shows the temporary number. Tapping the button copies quote_dypls_phone to
        // the clipboard, and an empty phone copies nothing.
        if (quoteItem.quote_dypls_status == 1) {
            ll_send_number.setVisibility(View.VISIBLE);
            tv_temporary_number.setText(quoteItem.quote_dypls_phone);
            btn_call.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(quoteItem.quote_dypls_phone)) {
                    SystemUtils.copyToClipboard(mContext, quoteItem.quote_dypls_phone);
                }
            });
        } else {
            ll_send_number.setVisibility(View.GONE);
        }
        ///订单流水
        LinearLayout ll_car_order_flow = helper.getView(R.id.ll_car_order_flow);
        TextView tvCarMoney = helper.getView(R.id.tv_car_money);
        TextView tvPayStatus = helper.getView(R.id.tv_pay_status);
        Button btn_confirm = helper.getView(R.id.btn_confirm);
        Button btn_review = helper.getView(R.id.btn_review);
        VmDriversFlowInfoEntity driversFlowsEntity = quoteItem.drivers_flow_info;
        // The flow section needs drivers_flow_info, and its pay_status must differ from
        // PAY_STATUS_NO_INSTEAD_GATHER. For example, a flow whose status maps to that type hides
        // the section, just as a null flow does.
        boolean showPayFlows = driversFlowsEntity != null
                && !(NumberUtils.parseIntOrDefault(driversFlowsEntity.pay_status)
                == PayStatusType.PAY_STATUS_NO_INSTEAD_GATHER.getType());
        if (showPayFlows) {
            ll_car_order_flow.setVisibility(View.VISIBLE);
            tvCarMoney.setText(NumberUtils.formatYuanString(quoteItem.drivers_pay_money));
            // The same pay_status is parsed again here to choose the label, its color and the
            // buttons. The label text is the status description wrapped in full-width parentheses.
            PayStatusType payStatus = PayStatusType.getTypeByCode(NumberUtils.parseIntOrDefault(quoteItem.drivers_flow_info.pay_status));
            tvPayStatus.setText(String.format("（%s）", payStatus.getDes()));
            ///流水状态的颜色
            if (payStatus == PayStatusType.PAY_STATUS_TRACER_CONFIRMED) {///计调已确认
                // Green marks the tracer-confirmed status, and every other status gets the blue
                // color.
                tvPayStatus.setTextColor(mContext.getResources().getColor(R.color.c3_00cd3f));
            } else {
                tvPayStatus.setTextColor(mContext.getResources().getColor(R.color.c2_46b0cc));
            }


            // Only three statuses set the confirm and review buttons. For any other status both
            // buttons keep their previous visibility.
            if (payStatus == PayStatusType.PAY_STATUS_DRIVER_UN_CONFIRM) {
                ///司机未确认
                btn_confirm.setVisibility(View.VISIBLE);
                btn_review.setVisibility(View.GONE);
            } else if (payStatus == PayStatusType.PAY_STATUS_TRACER_UN_CONFIRM) {
                ///等待计调确认
                btn_confirm.setVisibility(View.GONE);
                btn_review.setVisibility(View.VISIBLE);
            } else if (payStatus == PayStatusType.PAY_STATUS_TRACER_CONFIRMED) {
                ///计调确认过
                btn_confirm.setVisibility(View.GONE);
                btn_review.setVisibility(View.GONE);
            }
        } else {
            ll_car_order_flow.setVisibility(View.GONE);
        }

        ///通知司机
        LinearLayout linearLayout = helper.getView(R.id.ll_noticeDriver);
        Button btn_noticeDriver = helper.getView(R.id.btn_noticeDriver);
        // The notice block is all-or-nothing on the constructor flag. The button's label and
        // background are set only in the visible branch.
        if (noticeSectionHidden) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);

            /**
             根据状态,判断是否展示button
             */
            TextView tvNoticedDrivers = helper.getView(R.id.tv_noticed_drivers);
            // The raw notice_driver_status is used twice: mapped to a type to pick the button, and
            // passed unmapped to the helper that styles the status label.
            NoticeDriverStatusType driverStatus = NoticeDriverStatusType.getTypeByCode(quoteItem.notice_driver_status);
            VmOrderHelper.setDriverNoticeStatusLabel(tvNoticedDrivers, quoteItem.notice_driver_status);
            // A code that matches none of these branches leaves the button as it was. The orange
            // background is applied only in the "notify again" branches.
            if (driverStatus == NoticeDriverStatusType.UN_NOTICE_DRIVER) {    //未通知
                btn_noticeDriver.setVisibility(View.VISIBLE);
                btn_noticeDriver.setText(R.string.notice_quote1_btn_title);
            } else if (driverStatus == NoticeDriverStatusType.UN_CONFIRM_DRIVER) {    //已通知未确认
                btn_noticeDriver.setVisibility(View.VISIBLE);
                btn_noticeDriver.setText(R.string.notice_quote3_btn_title);
                btn_noticeDriver.setBackground(mContext.getResources().getDrawable(R.drawable.organe_btn_bg));
            } else if (driverStatus == NoticeDriverStatusType.CONFIRMED_DRIVER
                    || driverStatus == NoticeDriverStatusType.NOTICED_AGAIN
                    || driverStatus == NoticeDriverStatusType.CONFIRMED_AGAIN) {
                ///已经确认,已经通信(再次通信)
                btn_noticeDriver.setVisibility(View.GONE);
            } else if (driverStatus == NoticeDriverStatusType.NEED_NOTICE_AGAIN
                    || driverStatus == NoticeDriverStatusType.FEE_CHANGE_NOTICE_END_AGAIN) {
                ///需要再次通知
                btn_noticeDriver.setVisibility(View.VISIBLE);
                btn_noticeDriver.setText(R.string.notice_quote3_btn_title);
                btn_noticeDriver.setBackground(mContext.getResources().getDrawable(R.drawable.organe_btn_bg));
            }
        }
        //额外款项
        LinearLayout extraMoneyLayout = helper.getView(R.id.extra_money_layout);
        TextView tvExtraTotalPrice = helper.getView(R.id.tv_extra_total_price);
        TextView extra_moneyApprove = helper.getView(R.id.extra_money_approve);
        Button btExtraApprove = helper.getView(R.id.btn_extra_approve);
        VmOtherFlowListEntity otherFlowList = quoteItem.other_flow_list;
        // A null other_flow_list counts as EXTRA_FUND_UN_EXIST, so the branch below can check for
        // null before it reads salary_status.
        final ExtraFundConfirmStatusType extraFundType =
                (otherFlowList == null) ? ExtraFundConfirmStatusType.EXTRA_FUND_UN_EXIST : ExtraFundConfirmStatusType.getTypeByCode(otherFlowList.confirm_status);
        // With no extra-fund record, salary_status decides what shows. 0 hides the block, 1 shows
        // the total and the pending amount, and 2 shows the total and the view button. Other codes
        // hide only the label and the button.
        if (extraFundType == ExtraFundConfirmStatusType.EXTRA_FUND_UN_EXIST) {   // 没有额外款项
            ///根据 salary_status 判断
            if (otherFlowList == null) {
                extraMoneyLayout.setVisibility(View.GONE);
            } else {
                int salaryStatus = otherFlowList.salary_status;
                if (salaryStatus == 0) {
                    extraMoneyLayout.setVisibility(View.GONE);
                } else if (salaryStatus == 1) {
                    ///未审批
                    extraMoneyLayout.setVisibility(View.VISIBLE);
                    tvExtraTotalPrice.setText(NumberUtils.formatYuanString(quoteItem.other_flow_list.all_money));
                    ///格式："（待审批%s）
                    extra_moneyApprove.setText(String.format("（待审批%s）", NumberUtils.formatYuanPlain(NumberUtils.parseDoubleOrDefault(quoteItem.other_flow_list.other_pay_money_noconfirm))));
                    btExtraApprove.setVisibility(View.VISIBLE);
                    btExtraApprove.setText(R.string.view_extra_money_textButton);
                } else if (salaryStatus == 2) {
                    ///已经审批,未确认
                    extraMoneyLayout.setVisibility(View.VISIBLE);
                    tvExtraTotalPrice.setText(NumberUtils.formatYuanString(quoteItem.other_flow_list.all_money));
                    extra_moneyApprove.setVisibility(View.GONE);
                    ///格式："(待确认)
                    extra_moneyApprove.setText("（待确认）");
                    btExtraApprove.setVisibility(View.VISIBLE);
                    btExtraApprove.setText("查看款项");
                } else {
                    extra_moneyApprove.setVisibility(View.GONE);
                    btExtraApprove.setVisibility(View.GONE);
                }
            }
        } else {    // 存在额外款项
            extraMoneyLayout.setVisibility(View.VISIBLE);
            tvExtraTotalPrice.setText(NumberUtils.formatYuanString(quoteItem.other_flow_list.all_money));
            // other_pay_money_noconfirm is parsed here once and used only by the unapproved
            // branch.
            double originalMoney = NumberUtils.parseDoubleOrDefault(quoteItem.other_flow_list.other_pay_money_noconfirm);
            if (extraFundType == ExtraFundConfirmStatusType.EXIST_UN_APPROVE) {
                ///格式："（待审批%s）"
                extra_moneyApprove.setText(String.format("（待审批%s）", NumberUtils.formatYuanPlain(originalMoney)));
                btExtraApprove.setVisibility(View.VISIBLE);
                btExtraApprove.setText(R.string.view_extra_money_textButton);
            } else if (extraFundType == ExtraFundConfirmStatusType.EXIST_UN_CONFIRM) {
                ///格式："（待确认）"
                extra_moneyApprove.setVisibility(View.GONE);
                extra_moneyApprove.setText("（待确认）");
                btExtraApprove.setVisibility(View.VISIBLE);
                btExtraApprove.setText("查看款项");
            } else {
                extra_moneyApprove.setVisibility(View.GONE);
                btExtraApprove.setVisibility(View.GONE);
            }
        }
        /**
         * 额外款项详情
         */
        btExtraApprove.setOnClickListener(v -> {
            // The filter is chosen from extraFundType as captured at bind time. EXIST_UN_APPROVE
            // and EXIST_UN_CONFIRM each map to their own filter, and every other state opens with
            // EXTRA_FUND_FILTER_ALL.
            if (getListener() != null) {
                ExtraFundFilterType filterType = ExtraFundFilterType.EXTRA_FUND_FILTER_ALL;
                if (extraFundType == ExtraFundConfirmStatusType.EXIST_UN_APPROVE) {
                    filterType = ExtraFundFilterType.EXTRA_FUND_FILTER_UN_APPROVE;
                } else if (extraFundType == ExtraFundConfirmStatusType.EXIST_UN_CONFIRM) {
                    filterType = ExtraFundFilterType.EXTRA_FUND_FILTER_UN_CONFIRM;
                }
                getListener().onExtraFundChanged(filterType, quoteItem, true);
            }
        });
        Button btnDelete = helper.getView(R.id.btn_delete);
        Button btnEdit = helper.getView(R.id.btn_edit);
        // This runs after every visibility rule above, so for a FINISHED order it overrides them
        // all. btn_review is not in this list.
        if (orderStatus == VmOrderStatusType.FINISHED) {    //已经完成,隐藏全部按钮
            quote_cancel.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.GONE);
            btn_noticeDriver.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            btExtraApprove.setVisibility(View.GONE);
        }

        quote_cancel.setOnClickListener(v -> {
            if (getListener() != null) {
                getListener().onVehicleQuoteDeleted(VehicleType.INNER, quoteItem);
            }
        });
        // Deletion checks other_flow_list at click time. When salary_status is 2, a dialog
        // explains why deletion is refused and the listener is never called.
        btnDelete.setOnClickListener(v -> {            //删除按钮
            ///司机薪资的额外款项已确认时不可删除
            VmOtherFlowListEntity otherFlowListEntity = quoteItem.other_flow_list;
            if (otherFlowListEntity != null && otherFlowListEntity.salary_status == 2) {
                showCannotDeleteDialog();
            } else if (getListener() != null) {
                getListener().onVehicleQuoteSelected(VehicleType.INNER, quoteItem);
            }
        });
        // Tapping the driver text forwards the driver's phone with VehicleType.INNER. When
        // drivers_info is null at click time, an empty string is passed.
        tvDrivers_info.setOnClickListener(v -> {
            if (getListener() != null) {
                QuoteActionListener listener = getListener();
                VehicleType innerCar = VehicleType.INNER;
                VmDriversInfoEntity driverEntity = quoteItem.drivers_info;
                String phone = driverEntity == null ? "" : driverEntity.phone;
                listener.onVehicleNoteChanged(innerCar, phone);
            }
        });
        // The confirm button is visible only when the pay status is driver-unconfirmed. Its click
        // forwards the whole row entity.
        btn_confirm.setOnClickListener(v -> {            //计调确认
            if (getListener() != null) {
                getListener().onVehicleQuoteChanged(VehicleType.INNER, quoteItem);
            }
        });
        // The notify button passes the quote gid, not the entity, to onVehicleNoteDeleted.
        btn_noticeDriver.setOnClickListener(v -> {        //通知司机
            if (getListener() != null) {
                getListener().onVehicleNoteDeleted(VehicleType.INNER, quoteItem.gid);
            }
        });
        // Review needs both a listener and a drivers_flow_info. Only the flow's gid is forwarded,
        // not the quote's.
        btn_review.setOnClickListener(v -> {
            VmDriversFlowInfoEntity driversFlow = quoteItem.drivers_flow_info;
            if (getListener() != null && driversFlow != null) {
                getListener().onNoteDeleted(driversFlow.gid);
            }
        });
        btnEdit.setOnClickListener(v -> {             //编辑
            if (getListener() != null) {
                getListener().onQuoteChanged(quoteItem);
            }
        });
    }

    /**
     * Mirrors bindInnerItem for outer vehicles with a few differences. It also shows the motorcade
     * name, has no review button, offers "notify again" for more notice statuses, shows the
     * pending label when a record is unconfirmed, and makes the edit button visible again on
     * orders that are not finished.
     */
    private void bindOuterItem(final BaseViewHolder helper, final VmOrderItemDemandQuoteEntity quoteItem) {
        helper.setText(R.id.tv_name, VehicleType.OUTER.getDes());
        Button quote_cancel = helper.getView(R.id.btn_quote_cancel);
        quote_cancel.setVisibility(View.VISIBLE);
        ///车队资源
        VmCarsInfoEntity carsInfo = quoteItem.cars_info;
        if (carsInfo != null) {
            helper.setText(R.id.tv_resourceCarTeam_Car, carsInfo.motorcade_name);
            helper.setText(R.id.tv_cars_info, OrderDisplayHelper.carInfoText(quoteItem.cars_info));
            TextView tvQuoteType = helper.getView(R.id.tv_quote_type);
            VmOrderHelper.setVehicleTypeStyle(tvQuoteType, VehicleType.OUTER);
        }

        ///临时号码
        LinearLayout ll_send_number = helper.getView(R.id.ll_send_number);
        TextView tv_temporary_number = helper.getView(R.id.tv_temporary_number);
        Button btn_call = helper.getView(R.id.btn_call);

        ///司机工资
        LinearLayout resourceSalary = helper.getView(R.id.ll_resource_team_salary);
        TextView tvSalary = helper.getView(R.id.tv_salary);
        // The same salary rule as the inner row applies here: drivers_salary must be empty or a
        // float string, and a zero value hides the line.
        if (!TextUtils.isEmpty(quoteItem.drivers_salary) && Float.parseFloat(quoteItem.drivers_salary) != 0) {
            resourceSalary.setVisibility(View.VISIBLE);
            tvSalary.setText(quoteItem.drivers_salary + "元");

            VmDriversInfoEntity driversInfo = quoteItem.drivers_info;
            if (driversInfo != null) {
                int driverType = NumberUtils.parseIntOrDefault(driversInfo.drivers_type);
                // These outer-row prefixes end in ": ", while the inner row's prefixes do not.
                // drivers_type "2" still selects 司机工资.
                String title = (driverType == 2) ? "司机工资: " : "加班工资: ";
                helper.setText(R.id.tv_salary_prefix, title);
                tvSalary.setOnClickListener(view -> {
                    int driverTypeIntern = NumberUtils.parseIntOrDefault(quoteItem.drivers_info.drivers_type);
                    if (2 == driverTypeIntern) {
                        showOuterFeeDialog();   // 外部司机工资提示
                    } else {
                        showInnerFeeDialog();   // 内部司机工资提示
                    }
                });
            }
        } else {
            resourceSalary.setVisibility(View.GONE);
        }

        if (quoteItem.quote_dypls_status == 1) {
            ll_send_number.setVisibility(View.VISIBLE);
            tv_temporary_number.setText(quoteItem.quote_dypls_phone);
            btn_call.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(quoteItem.quote_dypls_phone)) {
                    SystemUtils.copyToClipboard(mContext, quoteItem.quote_dypls_phone);
                }
            });
        } else {
            ll_send_number.setVisibility(View.GONE);
        }

        ///driver_info
        final TextView tvDrivers_info = helper.getView(R.id.tv_drivers_info);
        VmDriversInfoEntity driversInfo = quoteItem.drivers_info;
        if (driversInfo != null) {
            tvDrivers_info.setText(OrderDisplayHelper.driverInfoHtml(driversInfo));
            TextView tvDrivers_type = helper.getView(R.id.tv_drivers_type);
            VmOrderHelper.setDriverTypeStyle(tvDrivers_type, DriverType.getTypeByCode(NumberUtils.parseIntOrDefault(quoteItem.drivers_info.drivers_type)));
        }

        ///车辆订单支付
        helper.setText(R.id.tv_car_total_money, NumberUtils.formatYuanString(quoteItem.motorcade_money));

        ///订单备注
        LinearLayout ll_sales_remark = helper.getView(R.id.ll_sales_remark);
        if (driversInfo != null && !TextUtils.isEmpty(driversInfo.sales_remark)) {
            ll_sales_remark.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_sales_remark, quoteItem.drivers_info.sales_remark);
        } else {
            ll_sales_remark.setVisibility(View.GONE);
        }

        ///订单流水
        LinearLayout ll_car_order_flow = helper.getView(R.id.ll_car_order_flow);
        TextView tvCarMoney = helper.getView(R.id.tv_car_money);
        TextView tvPayStatus = helper.getView(R.id.tv_pay_status);
        Button btn_confirm = helper.getView(R.id.btn_confirm);
        VmDriversFlowInfoEntity driversFlowsEntity = quoteItem.drivers_flow_info;
        // The same showPayFlows rule as the inner row applies. Here only btn_confirm reacts to the
        // pay status, because this layout has no review button.
        boolean showPayFlows = driversFlowsEntity != null
                && !(NumberUtils.parseIntOrDefault(driversFlowsEntity.pay_status)
                == PayStatusType.PAY_STATUS_NO_INSTEAD_GATHER.getType());
        if (showPayFlows) {
            ll_car_order_flow.setVisibility(View.VISIBLE);
            tvCarMoney.setText(NumberUtils.formatYuanString(quoteItem.drivers_pay_money));
            PayStatusType payStatus = PayStatusType.getTypeByCode(NumberUtils.parseIntOrDefault(quoteItem.drivers_flow_info.pay_status));
            tvPayStatus.setText(String.format("（%s）", payStatus.getDes()));
            ///流水状态的颜色
            if (payStatus == PayStatusType.PAY_STATUS_TRACER_CONFIRMED) {///计调已确认
                tvPayStatus.setTextColor(mContext.getResources().getColor(R.color.c3_00cd3f));
            } else {
                tvPayStatus.setTextColor(mContext.getResources().getColor(R.color.c2_46b0cc));
            }

            if (payStatus == PayStatusType.PAY_STATUS_DRIVER_UN_CONFIRM) {
                ///司机未确认
                btn_confirm.setVisibility(View.VISIBLE);
            } else if (payStatus == PayStatusType.PAY_STATUS_TRACER_UN_CONFIRM) {
                ///等待计调确认
                btn_confirm.setVisibility(View.GONE);
            } else if (payStatus == PayStatusType.PAY_STATUS_TRACER_CONFIRMED) {
                ///计调确认过
                btn_confirm.setVisibility(View.GONE);
            }
        } else {
            ll_car_order_flow.setVisibility(View.GONE);
        }

        ///通知司机
        LinearLayout linearLayout = helper.getView(R.id.ll_noticeDriver);
        Button btn_noticeDriver = helper.getView(R.id.btn_noticeDriver);
        // The outer row has no orange-background reset either. The background is set only in the
        // "再次通知" branch.
        if (noticeSectionHidden) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            TextView tvNoticedDrivers = helper.getView(R.id.tv_noticed_drivers);
            NoticeDriverStatusType driverStatus = NoticeDriverStatusType.getTypeByCode(quoteItem.notice_driver_status);
            VmOrderHelper.setDriverNoticeStatusLabel(tvNoticedDrivers, quoteItem.notice_driver_status);
            // FEE_CHANGE_NEED_NOTICE_AGAIN is grouped with the never-notified state and gets the
            // first-notice label. The six statuses in the next branch all show "再次通知".
            if (driverStatus == NoticeDriverStatusType.UN_NOTICE_DRIVER
                    || driverStatus == NoticeDriverStatusType.FEE_CHANGE_NEED_NOTICE_AGAIN) {//未通知,费用修改再次通知
                btn_noticeDriver.setVisibility(View.VISIBLE);
                btn_noticeDriver.setText(R.string.notice_quote1_btn_title);
            } else if (driverStatus == NoticeDriverStatusType.UN_CONFIRM_DRIVER       //未确认司机
                    || driverStatus == NoticeDriverStatusType.CONFIRMED_DRIVER        //已经确认
                    || driverStatus == NoticeDriverStatusType.NOTICED_AGAIN           //已经通信(再次通信)
                    || driverStatus == NoticeDriverStatusType.CONFIRMED_AGAIN         //司机已经确认(第二次确认)
                    || driverStatus == NoticeDriverStatusType.NEED_NOTICE_AGAIN       //需要再次通知
                    || driverStatus == NoticeDriverStatusType.FEE_CHANGE_NOTICE_END_AGAIN) {  //费用修改 再次通知结束
                ///再次通知
                btn_noticeDriver.setVisibility(View.VISIBLE);
                btn_noticeDriver.setBackground(mContext.getResources().getDrawable(R.drawable.organe_btn_bg));
                btn_noticeDriver.setText("再次通知");
            }
        }

        //额外款项
        LinearLayout extraMoneyLayout = helper.getView(R.id.extra_money_layout);
        TextView tvExtraTotalPrice = helper.getView(R.id.tv_extra_total_price);
        TextView extra_moneyApprove = helper.getView(R.id.extra_money_approve);
        Button btExtraApprove = helper.getView(R.id.btn_extra_approve);
        VmOtherFlowListEntity otherFlowList = quoteItem.other_flow_list;
        final ExtraFundConfirmStatusType extraFundType =
                (otherFlowList == null) ? ExtraFundConfirmStatusType.EXTRA_FUND_UN_EXIST : ExtraFundConfirmStatusType.getTypeByCode(otherFlowList.confirm_status);
        if (extraFundType == ExtraFundConfirmStatusType.EXTRA_FUND_UN_EXIST) {   // 没有额外款项
            ///根据 salary_status 判断
            if (otherFlowList == null) {
                extraMoneyLayout.setVisibility(View.GONE);
            } else {
                int salaryStatus = otherFlowList.salary_status;
                if (salaryStatus == 0) {
                    extraMoneyLayout.setVisibility(View.GONE);
                } else if (salaryStatus == 1) {
                    ///未审批
                    extraMoneyLayout.setVisibility(View.VISIBLE);
                    tvExtraTotalPrice.setText(NumberUtils.formatYuanString(quoteItem.other_flow_list.all_money));
                    extra_moneyApprove.setText(String.format("（待审批%s）", NumberUtils.formatYuanPlain(NumberUtils.parseDoubleOrDefault(quoteItem.other_flow_list.other_pay_money_noconfirm))));
                    btExtraApprove.setVisibility(View.VISIBLE);
                    btExtraApprove.setText(R.string.view_extra_money_textButton);
                } else if (salaryStatus == 2) {
                    ///已经审批,未确认
                    extraMoneyLayout.setVisibility(View.VISIBLE);
                    tvExtraTotalPrice.setText(NumberUtils.formatYuanString(quoteItem.other_flow_list.all_money));
                    extra_moneyApprove.setVisibility(View.GONE);
                    ///格式："(待确认)
                    extra_moneyApprove.setText("（待确认）");
                    btExtraApprove.setVisibility(View.VISIBLE);
                    btExtraApprove.setText("查看款项");
                } else {
                    extra_moneyApprove.setVisibility(View.GONE);
                    btExtraApprove.setVisibility(View.GONE);
                }
            }
        } else {    // 存在额外款项
            // When a record exists, the total always shows. The status label and the button then
            // depend on whether that record is unapproved or unconfirmed.
            extraMoneyLayout.setVisibility(View.VISIBLE);
            tvExtraTotalPrice.setText(NumberUtils.formatYuanString(quoteItem.other_flow_list.all_money));
            double originalMoney = NumberUtils.parseDoubleOrDefault(quoteItem.other_flow_list.other_pay_money_noconfirm);
            if (extraFundType == ExtraFundConfirmStatusType.EXIST_UN_APPROVE) {
                extra_moneyApprove.setText(String.format("（待审批%s）", NumberUtils.formatYuanPlain(originalMoney)));
                btExtraApprove.setVisibility(View.VISIBLE);
                btExtraApprove.setText(R.string.view_extra_money_textButton);
            } else if (extraFundType == ExtraFundConfirmStatusType.EXIST_UN_CONFIRM) {
                ///格式："（待确认）"
                extra_moneyApprove.setVisibility(View.VISIBLE);
                extra_moneyApprove.setText("（待确认）");
                btExtraApprove.setVisibility(View.VISIBLE);
                btExtraApprove.setText("查看款项");
            } else {
                extra_moneyApprove.setVisibility(View.GONE);
                btExtraApprove.setVisibility(View.GONE);
            }
        }
        /**
         * 额外款项详情
         */
        btExtraApprove.setOnClickListener(v -> {
            if (getListener() != null) {
                ExtraFundFilterType filterType = ExtraFundFilterType.EXTRA_FUND_FILTER_ALL;
                if (extraFundType == ExtraFundConfirmStatusType.EXIST_UN_APPROVE) {
                    filterType = ExtraFundFilterType.EXTRA_FUND_FILTER_UN_APPROVE;
                } else if (extraFundType == ExtraFundConfirmStatusType.EXIST_UN_CONFIRM) {
                    filterType = ExtraFundFilterType.EXTRA_FUND_FILTER_UN_CONFIRM;
                }
                getListener().onExtraFundChanged(filterType, quoteItem, true);
            }
        });
        Button btnDelete = helper.getView(R.id.btn_delete);
        Button btnEdit = helper.getView(R.id.btn_edit);
        // In contrast to the inner row, the else branch here makes btnEdit visible again, so a
        // recycled holder does not keep it hidden.
        if (orderStatus == VmOrderStatusType.FINISHED) {    //已经完成,隐藏全部按钮
            quote_cancel.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.GONE);
            btn_noticeDriver.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            btExtraApprove.setVisibility(View.GONE);
        } else {
            btnEdit.setVisibility(View.VISIBLE);
        }

        ///编辑车辆
        btnEdit.setOnClickListener(v -> {
            if (getListener() != null) {
                getListener().onQuoteChanged(quoteItem);
            }
        });

        quote_cancel.setOnClickListener(v -> {
            if (getListener() != null) {
                getListener().onVehicleQuoteDeleted(VehicleType.OUTER, quoteItem);
            }
        });

        // The same salary_status 2 guard applies as on inner rows, but an allowed delete forwards
        // the row tagged VehicleType.OUTER.
        btnDelete.setOnClickListener(v -> {            //删除按钮
            ///司机薪资的额外款项已确认时不可删除
            VmOtherFlowListEntity otherFlowListEntity = quoteItem.other_flow_list;
            if (otherFlowListEntity != null && otherFlowListEntity.salary_status == 2) {
                showCannotDeleteDialog();
            } else if (getListener() != null) {
                getListener().onVehicleQuoteSelected(VehicleType.OUTER, quoteItem);
            }
        });

        tvDrivers_info.setOnClickListener(v -> {
            if (getListener() != null) {
                QuoteActionListener listener = getListener();
                VehicleType outerCar = VehicleType.OUTER;
                VmDriversInfoEntity driverEntity = quoteItem.drivers_info;
                String phone = driverEntity == null ? "" : driverEntity.phone;
                listener.onVehicleNoteChanged(outerCar, phone);
            }
        });
        btn_confirm.setOnClickListener(v -> {            //计调确认
            if (getListener() != null) {
                getListener().onVehicleQuoteChanged(VehicleType.OUTER, quoteItem);
            }
        });

        btn_noticeDriver.setOnClickListener(v -> {        //通知司机
            if (getListener() != null) {
                // The outer-row notify forwards the quote gid tagged VehicleType.OUTER. The inner
                // row uses INNER for the same callback.
                getListener().onVehicleNoteDeleted(VehicleType.OUTER, quoteItem.gid);
            }
        });

    }

    /**
     * 跨城包车
     */
    private void bindXbcItem(final BaseViewHolder helper, final VmOrderItemDemandQuoteEntity quoteItem) {
        ///是否允许通知司机
        if (quoteItem != null) {
            // This writes the shared field that addCarView reads later in this call, so every car
            // sub-row of this item follows this item's setting.
            if (quoteItem.hidden_notice_drivers_bt == 2) {///不允许通知司机
                noticeDriversHidden = true;
            } else {
                noticeDriversHidden = false;
            }
        }
        // Everything except the delete-button handling at the end depends on xbc_info. When it is
        // null, the row keeps its previous texts.
        final VmOrderItemDemandQuoteXbcEntity xbcInfo = quoteItem.xbc_info;
        if (xbcInfo != null) {
            QuoteType quoteType = QuoteType.getTypeByCode(xbcInfo.quotation_type);
            // The title joins the XBC description and the quotation type description with a slash,
            // giving "<XBC des>/<quote type des>".
            final String name = String.format("%s/%s", VehicleType.XBC.getDes(), quoteType.getDes());
            helper.setText(R.id.tv_name, name);
            TextView tvMotorcadeName = helper.getView(R.id.tv_resourceCarTeam_Car);
            LinearLayout immutableInfoLayout = helper.getView(R.id.ll_immutable_info);
            LinearLayout loadingLayout = helper.getView(R.id.ll_loading_state);
            LinearLayout carInfoLayout = helper.getView(R.id.ll_car_info);
            TextView carTotalMoney = helper.getView(R.id.tv_car_total_money);

            ///费用调整
            LinearLayout adjustLayout = helper.getView(R.id.ll_adjust);
            Button btnAdjustment = helper.getView(R.id.btn_adjust);
            Button btnPreview = helper.getView(R.id.bt_preview);
            LinearLayout cancelLayout = helper.getView(R.id.ll_cancel_info);
            TextView carEmpty = helper.getView(R.id.bt_car_empty);

            // A null motorcade_info means no motorcade has taken the order yet. The row then shows
            // the loading state with a countdown and hides every car, adjustment and cancel
            // section.
            if (xbcInfo.motorcade_info == null) {//预定前
                ///界面显示
                tvMotorcadeName.setVisibility(View.GONE);
                immutableInfoLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                carInfoLayout.setVisibility(View.GONE);

                CountdownView mCountdownView = helper.getView(R.id.countdown_view);
                TextView tvLoadingState = helper.getView(R.id.tv_state);
                Button viewLoading = helper.getView(R.id.btn_refresh);
                adjustLayout.setVisibility(View.GONE);
                btnAdjustment.setVisibility(View.GONE);
                btnPreview.setVisibility(View.GONE);
                cancelLayout.setVisibility(View.GONE);

                // This is the remaining time until request_end_time. It is logged, rendered into
                // the countdown's display config, and used below to decide whether the countdown
                // runs.
                long endTimeMillis = TimeUtils.getMillisUntil(xbcInfo.request_end_time);
                LogUtils.logDebug("剩余毫秒数：" + endTimeMillis);
                mCountdownView.dynamicShow(OrderDisplayHelper.buildCountdown(endTimeMillis));

                if (quoteType == QuoteType.IMMUTABLE) {//一口价
                    immutableInfoLayout.setVisibility(View.VISIBLE);

                    double carMoneyLayout = NumberUtils.parseDoubleOrDefault(quoteItem.motorcade_money);
                    // For one-price quotes, a motorcade_money above 0 is shown as is. Otherwise
                    // xbc_info's quotation_min_price is shown; for example, "0" falls back to that
                    // minimum price.
                    carTotalMoney.setText(NumberUtils.formatYuanString(carMoneyLayout > 0 ? quoteItem.motorcade_money : xbcInfo.quotation_min_price));
                    // A positive remainder starts the countdown. Zero or a negative remainder
                    // freezes it at all zeros and shows the no-taker state.
                    if (endTimeMillis > 0) {    // 等待车队接单
                        mCountdownView.start(endTimeMillis);
                        tvLoadingState.setText("等待车队接单");
                    } else {
                        mCountdownView.allShowZero();
                        tvLoadingState.setText("无车队接单");
                    }
                } else if (quoteType == QuoteType.BIDDING) {  // 竞价
                    if (endTimeMillis > 0) {
                        mCountdownView.start(endTimeMillis);
                        // For bids, a quotation count of 3 shows "已有3家报价" whether or not time
                        // remains. A count of 0 shows the waiting text or the none text depending
                        // on the time left.
                        int quotationCount = xbcInfo.quotation_nums;
                        tvLoadingState.setText(quotationCount == 0 ? "等待车队报价" :
                                String.format(Locale.CHINESE, "已有%d家报价", quotationCount));
                    } else {
                        mCountdownView.allShowZero();
                        int quotationCount = xbcInfo.quotation_nums;
                        tvLoadingState.setText(quotationCount == 0 ? "无车队报价" :
                                String.format(Locale.CHINESE, "已有%d家报价", quotationCount));
                    }
                    // The refresh button appears only for bids that have at least one quotation.
                    // For the one-price branch its visibility is not set here.
                    viewLoading.setVisibility(xbcInfo.quotation_nums == 0 ? View.GONE : View.VISIBLE);
                } else {
                    LogUtils.logDebug(BaseQuickAdapter.TAG, "bindData, 预订前，quoteType = " + quoteType.getDes());
                }
                // Refresh hands the demand gid and the request end time to onTimeChanged for the
                // listener to act on.
                viewLoading.setOnClickListener(v -> {
                    if (getListener() != null) {
                        getListener().onTimeChanged(xbcInfo.demand_gid, xbcInfo.request_end_time);
                    }
                });
            } else {
                ///预定后
                ///界面显示
                tvMotorcadeName.setVisibility(View.VISIBLE);
                immutableInfoLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                carInfoLayout.setVisibility(View.VISIBLE);
                LinearLayout textAllCar = helper.getView(R.id.ll_car_all);

                // Both flags come from the same QuotationAdjuestment_new. The init state is
                // checked first, so when both helpers return true the pending-adjustment layout
                // wins.
                boolean showAdjustment = OrderDisplayHelper.isAdjustmentInit(xbcInfo.QuotationAdjuestment_new);
                boolean cancelledQuote = OrderDisplayHelper.isAdjustmentAgreed(xbcInfo.QuotationAdjuestment_new);

                if (showAdjustment) {
                    adjustLayout.setVisibility(View.VISIBLE);
                    QuoteAdjustmentEntity adjustmentDetail = xbcInfo.QuotationAdjuestment_new;
                    // For a pending adjustment, source 2 shows only the preview button, and any
                    // other source shows only the adjust button. The label is orange in both
                    // cases.
                    boolean isCancelQuote = (adjustmentDetail != null && adjustmentDetail.source == 2);
                    btnPreview.setVisibility(isCancelQuote ? View.VISIBLE : View.GONE);
                    btnAdjustment.setVisibility(isCancelQuote ? View.GONE : View.VISIBLE);
                    helper.setText(R.id.tv_adjust, OrderDisplayHelper.adjustmentSourceText(xbcInfo.QuotationAdjuestment_new));
                    helper.setTextColor(R.id.tv_adjust, mContext.getResources().getColor(R.color.c1_ff9500));
                } else if (cancelledQuote) {
                    // An agreed adjustment always shows the preview button and a green label, and
                    // never the adjust button.
                    adjustLayout.setVisibility(View.VISIBLE);
                    btnAdjustment.setVisibility(View.GONE);
                    btnPreview.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_adjust, OrderDisplayHelper.adjustmentSourceApprovedText(xbcInfo.QuotationAdjuestment_new));
                    helper.setTextColor(R.id.tv_adjust, mContext.getResources().getColor(R.color.c3_00cd3f));
                } else {
                    adjustLayout.setVisibility(View.GONE);
                }

                // Both buttons pass QuotationAdjuestment_new as it is at click time, and each open
                // method checks for a null entity and an empty gid before starting anything.
                btnAdjustment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTripFeeAdjustment(xbcInfo.QuotationAdjuestment_new);
                    }
                });

                btnPreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTripFeePreview(xbcInfo.QuotationAdjuestment_new);
                    }
                });

                ///取消申请详情
                Button bt_cancel_gx = (Button) helper.itemView.findViewById(R.id.btn_delete);
                // btn_delete serves as the cancel-dispatch button here. Its click handler is
                // assigned at the end of this method and forwards the row to
                // onVehicleQuoteSelected.
                XbcPOrderCancelEntity demandCancelEntity = xbcInfo.demand_cancel;
                if (demandCancelEntity == null) {
                    cancelLayout.setVisibility(View.GONE);
                    bt_cancel_gx.setVisibility(View.VISIBLE);
                    bt_cancel_gx.setText("取消派单");
                    // The cancel record is null at bind time, so this handler does something only
                    // if demand_cancel is filled in later and its source is a passenger cancel.
                    helper.getView(R.id.look_detail).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ///处理乘客的取消订单
                            XbcPOrderCancelEntity demandCancelEntity = xbcInfo.demand_cancel;
                            if (null != demandCancelEntity && demandCancelEntity.source == OrderCancelSourceType.PSGER_CANCEL.getType()) {
                                openCancelCheckDetail(xbcInfo.demand_cancel);
                            }
                        }
                    });
                } else {
                    bt_cancel_gx.setVisibility(View.GONE);
                    // When a cancel record exists, the dispatch button is hidden. The title text
                    // is built from the record's source and check status.
                    CheckStatusType checkStatusType = CheckStatusType.getTypeByCode(demandCancelEntity.check_status);
                    cancelLayout.setVisibility(View.VISIBLE);
                    OrderCancelSourceType source = OrderCancelSourceType.getTypeByCode(demandCancelEntity.source);
                    helper.setText(R.id.tv_cancel_title,
                            OrderDisplayHelper.cancelReasonText(source, checkStatusType));
                    // The detail link is visible only for passenger cancels, and the click repeats
                    // that check on the current demand_cancel.
                    helper.setVisible(R.id.look_detail, (source == OrderCancelSourceType.PSGER_CANCEL));
                    helper.getView(R.id.look_detail).setOnClickListener(v -> {
                        XbcPOrderCancelEntity cancelEntity = xbcInfo.demand_cancel;
                        if (null != cancelEntity && cancelEntity.source == OrderCancelSourceType.PSGER_CANCEL.getType()) {
                            openCancelCheckDetail(cancelEntity);
                        }
                    });
                }

                ///车队名称
                if (!TextUtils.isEmpty(xbcInfo.motorcade_info.motorcade_name)) {
                    // An empty motorcade name leaves the previous text in place rather than
                    // clearing it.
                    tvMotorcadeName.setText(xbcInfo.motorcade_info.motorcade_name);
                }

                ///车队费用总金额
                double carMoney = NumberUtils.parseDoubleOrDefault(quoteItem.motorcade_money);
                // This fallback reads quoteItem.quotation_min_price, not the xbc_info field used
                // before booking. A motorcade_money of "0" shows the item-level minimum price.
                carTotalMoney.setText(NumberUtils.formatYuanString(carMoney > 0 ? quoteItem.motorcade_money : quoteItem.quotation_min_price));
                // An empty or null cars_info produces a single "暂未指派" placeholder sub-row.
                // removeAllViews runs first in both branches so that a recycled holder does not
                // pile up sub-rows from earlier binds.
                if (CollectionUtils.isEmpty(xbcInfo.cars_info)) {
                    textAllCar.removeAllViews();
                    addCarView(textAllCar, null);///展示"暂未指派"布局
                    carEmpty.setVisibility(View.VISIBLE);
                } else {
                    carEmpty.setVisibility(View.GONE);
                    textAllCar.removeAllViews();
                    // One sub-row is inflated per car, in list order. Each reads
                    // noticeDriversHidden as set at the top of this method.
                    for (VmXbcCarInfoItemEntity carInfoEntity : xbcInfo.cars_info) {
                        ///展示指派车辆布局
                        addCarView(textAllCar, carInfoEntity);
                    }
                }

                ((TextView) helper.itemView.findViewById(R.id.vote_car_t)).setText(R.string.v21_amend_orderinfo_show_line);
                ((Button) helper.itemView.findViewById(R.id.v3_contact_pid_car_more_bt)).setVisibility(View.GONE);

                ///调度的联系方式
                TextView tvDiaoduInfo = (TextView) helper.itemView.findViewById(R.id.tv_diaodu_i);
                // The dispatcher line appears only when diaodu_info is present. A tap forwards its
                // phone tagged VehicleType.XBC, but only when the phone is non-empty.
                if (quoteItem.xbc_info.diaodu_info != null) {
                    tvDiaoduInfo.setVisibility(View.VISIBLE);
                    VmOrderItemDemandQuoteXbcEntity.DiaoduInfo diaoduXbc = quoteItem.xbc_info.diaodu_info;
                    tvDiaoduInfo.setText(OrderDisplayHelper.joinWithSpace(diaoduXbc.name, diaoduXbc.phone));
                    tvDiaoduInfo.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(quoteItem.xbc_info.diaodu_info.phone) && getListener() != null) {
                            getListener().onVehicleNoteChanged(VehicleType.XBC, quoteItem.xbc_info.diaodu_info.phone);
                        }
                    });
                } else {
                    tvDiaoduInfo.setVisibility(View.GONE);
                }

                ///查看子订单
                Button btnSubOrder = (Button) helper.itemView.findViewById(R.id.btn_quote_cancel);
                // The btn_quote_cancel view is repurposed as a "view sub-order" button, with its
                // own text, color and background.
                btnSubOrder.setVisibility(View.VISIBLE);
                btnSubOrder.setText("查看子订单");
                btnSubOrder.setTextColor(mContext.getResources().getColor(R.color.sub_order_btn_text));
                btnSubOrder.setBackground(mContext.getResources().getDrawable(R.drawable.order_detail_psger));
                btnSubOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // quotation_status is looked up among QuoteStatusType values. When no
                        // value matches, findByType returns null here and the click does nothing.
                        QuoteStatusType quoteStatusType =
                                ItemTypeFinder.findByType(QuoteStatusType.values(), quoteItem.xbc_info.quotation_status);
                        if (quoteStatusType != null) {
                            VmOrderItemDemandQuoteXbcEntity xbc = quoteItem.xbc_info;
                            openXbcOrderDetail(
                                    quoteStatusType,
                                    xbc.demand_gid,
                                    xbc.quotation_gid);
                        }
                    }
                });
            }
        }

        // This runs for every XBC row, booked or not. For FINISHED orders it hides btn_delete
        // after the booked branch may have made it visible, though nothing here makes it visible
        // again.
        Button viewById = helper.getView(R.id.btn_delete);
        final boolean hideButtons = orderStatus == VmOrderStatusType.FINISHED;
        if (hideButtons) {
            viewById.setVisibility(View.GONE);
        }
        // Clicks forward the whole row tagged VehicleType.XBC, whatever label the button currently
        // shows.
        viewById.setOnClickListener(v -> {
            if (getListener() != null) {
                getListener().onVehicleQuoteSelected(VehicleType.XBC, quoteItem);
            }
        });
    }


    /**
     * 展示取消申请详情
     */
    private void openCancelCheckDetail(final XbcPOrderCancelEntity demandCancel) {
        // Starts the cancel-check detail screen with the cancel record passed to the intent
        // factory. The callers have already checked that the record's source is a passenger
        // cancel.
        mContext.startActivity(XbcPOrderCancelCheckDetailActivity.newIntent(mContext, demandCancel));
    }


    /**
     * 费用调整
     *
     * @param adjustEntity
     */
    private void openTripFeeAdjustment(QuoteAdjustmentEntity adjustEntity) {
        // Nothing starts when the entity is null or its adjustment gid is empty. Otherwise the
        // change screen opens with the gid, old_status, false and 1.
        if (adjustEntity != null && !TextUtils.isEmpty(adjustEntity.quotation_adjuestment_gid)) {
            mContext.startActivity(VmXbcTripFeeCancelChangeActivity.createIntent(mContext,
                    adjustEntity.quotation_adjuestment_gid, adjustEntity.old_status, false, 1));
        }
    }


    /**
     * 查看费用调整申请
     *
     * @param adjustEntity
     */
    private void openTripFeePreview(QuoteAdjustmentEntity adjustEntity) {
        if (adjustEntity != null && !TextUtils.isEmpty(adjustEntity.quotation_adjuestment_gid)) {
            // A pending adjustment with source 2 opens the same change screen with true instead of
            // false. Every other adjustment opens the read-only preview screen.
            if (OrderDisplayHelper.isAdjustmentInit(adjustEntity) && adjustEntity.source == 2) {
                mContext.startActivity(VmXbcTripFeeCancelChangeActivity.createIntent(mContext,
                        adjustEntity.quotation_adjuestment_gid, adjustEntity.old_status, true, 1));
            } else {
                mContext.startActivity(VmXbcTripFeeChangePreviewToSeeActivity.newIntent(mContext,
                        adjustEntity.quotation_adjuestment_gid, 1));
            }
        }
    }

    // 展示子订单详情
    private void openXbcOrderDetail(QuoteStatusType quoteTypeStatus, String demandGid, String quotationGid) {
        // Both gids are required. When either is empty the method logs and returns without
        // starting an activity.
        if (TextUtils.isEmpty(demandGid)) {
            LogUtils.logDebug(BaseQuickAdapter.TAG, "订单详情里面的" + demandGid + "缺失");
            return;
        }
        if (TextUtils.isEmpty(quotationGid)) {
            LogUtils.logDebug(BaseQuickAdapter.TAG, "订单详情里面的" + quotationGid + "缺失");
            return;
        }
        String url = "";
        // Each of the four booking stages maps to its own number in the bill URL; for example,
        // QUOTE_BOOKED builds passagerBillUrl(demandGid, 2, quotationGid). Any other status leaves
        // url at its initial value.
        switch (quoteTypeStatus) {
            case QUOTE_UN_BOOK:
                url = UrlBuilder.passagerBillUrl(demandGid, 1, quotationGid);
                break;
            case QUOTE_BOOKED:
                url = UrlBuilder.passagerBillUrl(demandGid, 2, quotationGid);
                break;
            case QUOTE_DRIVING:
                url = UrlBuilder.passagerBillUrl(demandGid, 3, quotationGid);
                break;
            case QUOTE_FINISHED:
                url = UrlBuilder.passagerBillUrl(demandGid, 4, quotationGid);
                break;
            default:
                break;
        }
        // The detail activity is started with whatever url the switch produced, including the
        // unmatched case.
        mContext.startActivity(XbcFOrderDetailActivity.createIntent(mContext, url));
    }

    private void showCannotDeleteDialog() {
        // Shown in place of the delete callback when salary_status is 2. It has one confirm button
        // with no handler and can be dismissed by cancel.
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(mContext);
        builder.setTitle("当前状态无法删除车辆");
        builder.setMessage("不可删除，当前司机薪资的额外款项，财务已确认，若要删除请让财务撤回款项");
        builder.setSingleButton("确定", null);
        builder.setCancelable(true);
        CommonDialog commonDialog = builder.create();
        commonDialog.show();
    }


    /**
     * 添加跨城包车的车辆信息布局,无数据时展示"暂未指派"
     *
     * @param ll_all
     */
    private void addCarView(LinearLayout ll_all, VmXbcCarInfoItemEntity carItemInfo) {

        // Inflated with attachToRoot false so that the caller decides below which view is added to
        // ll_all.
        View view = LayoutInflater.from(ll_all.getContext()).inflate(R.layout.quote_xbc_cars_info_item, ll_all, false);

        LinearLayout ll_car_type_bottoml = view.findViewById(R.id.ll_car_type_bottom);
        TextView tv_car_type = view.findViewById(R.id.tv_cars_info);
        TextView tv_drivers_info = view.findViewById(R.id.tv_drivers_info);
        LinearLayout ll_send_number = view.findViewById(R.id.ll_send_number);
        TextView tv_temporary_number = view.findViewById(R.id.tv_temporary_number);
        Button btn_call = view.findViewById(R.id.btn_call);
        ///通知司机
        LinearLayout ll_noticeDriver = view.findViewById(R.id.ll_noticeDriver);
        Button btn_noticeDriver = view.findViewById(R.id.btn_noticeDriver);

        // A non-null car fills a real sub-row. Null builds the "暂未指派" placeholder with the notice
        // block hidden.
        if (carItemInfo != null) {///有数据
            // The temporary number shows only when phone_x is non-empty, and the copy button
            // checks it again at click time.
            if (!TextUtils.isEmpty(carItemInfo.phone_x)) {
                ll_send_number.setVisibility(View.VISIBLE);
                tv_temporary_number.setText(carItemInfo.phone_x);
                btn_call.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(carItemInfo.phone_x)) {
                        SystemUtils.copyToClipboard(mContext, carItemInfo.phone_x);
                    }
                });
            } else {
                ll_send_number.setVisibility(View.GONE);
            }

            tv_car_type.setText(OrderDisplayHelper.xbcCarInfoText(carItemInfo));
            tv_car_type.setTextColor(mContext.getResources().getColor(R.color.c1_2e2d2d));

            tv_drivers_info.setText(OrderDisplayHelper.joinWithSpace(carItemInfo.true_name, carItemInfo.phone));
            tv_drivers_info.setTextColor(mContext.getResources().getColor(R.color.c1_2e2d2d));
            tv_drivers_info.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(carItemInfo.phone) && getListener() != null) {
                    getListener().onVehicleNoteChanged(VehicleType.XBC, carItemInfo.phone);
                }
            });

            // This depends on bindXbcItem having set noticeDriversHidden for the current item
            // before calling here.
            if (noticeDriversHidden) {
                ll_noticeDriver.setVisibility(View.GONE);
            } else {
                ll_noticeDriver.setVisibility(View.VISIBLE);
                ///根据状态,展示TextView
                TextView tvNoticedDrivers = view.findViewById(R.id.tv_noticed_drivers);
                VmXbcCarInfoItemEntity.VehicleQuotationCar carEntity = carItemInfo.vehicle_quotation_car;
                // The notice status comes from the nested vehicle_quotation_car. When that is
                // null, the notify button is hidden and the status label is left untouched.
                if (carEntity != null) {
                    NoticeDriverStatusType driverStatus = NoticeDriverStatusType.getTypeByCode(carEntity.notice_driver_status);
                    VmOrderHelper.setDriverNoticeStatusLabel(tvNoticedDrivers, carItemInfo.vehicle_quotation_car.notice_driver_status);
                    // First notice gets the first-notice label, and the already-notified or
                    // confirmed states hide the button. The two "notify again" states show the
                    // orange "notify again" button.
                    if (driverStatus == NoticeDriverStatusType.UN_NOTICE_DRIVER) {    //未通知
                        btn_noticeDriver.setVisibility(View.VISIBLE);
                        btn_noticeDriver.setText(R.string.notice_quote1_btn_title);
                    } else if (driverStatus == NoticeDriverStatusType.UN_CONFIRM_DRIVER       //未确认司机
                            || driverStatus == NoticeDriverStatusType.CONFIRMED_DRIVER        //已经确认
                            || driverStatus == NoticeDriverStatusType.NOTICED_AGAIN           //已经通信(再次通信)
                            || driverStatus == NoticeDriverStatusType.CONFIRMED_AGAIN) {        //司机已经确认(第二次确认)
                        ///已经通知
                        btn_noticeDriver.setVisibility(View.GONE);
                    } else if (driverStatus == NoticeDriverStatusType.NEED_NOTICE_AGAIN       //需要再次通知
                            || driverStatus == NoticeDriverStatusType.FEE_CHANGE_NOTICE_END_AGAIN) {    //费用修改 再次通知结束
                        ///再次通知
                        btn_noticeDriver.setVisibility(View.VISIBLE);
                        btn_noticeDriver.setText(R.string.notice_quote3_btn_title);
                        btn_noticeDriver.setBackground(mContext.getResources().getDrawable(R.drawable.organe_btn_bg));
                    }
                } else {
                    btn_noticeDriver.setVisibility(View.GONE);
                }

                btn_noticeDriver.setOnClickListener(v -> {
                    if (getListener() != null) {
                        // Clicks forward the nested vehicle_quotation_car gid, read at click time,
                        // tagged VehicleType.INNER.
                        getListener().onVehicleNoteDeleted(VehicleType.INNER, carItemInfo.vehicle_quotation_car.gid);

                    }
                });
            }

            // In the data branch the view found by the ll_car_type_bottom id is added, while the
            // placeholder branch adds the whole inflated view.
            ll_all.addView(ll_car_type_bottoml);
        } else {///无数据,展示"暂未指派"
            ll_noticeDriver.setVisibility(View.GONE);
            tv_car_type.setText("暂未指派");
            tv_car_type.setTextColor(mContext.getResources().getColor(R.color.c1_ff9500));
            tv_drivers_info.setText("暂未指派");
            tv_drivers_info.setTextColor(mContext.getResources().getColor(R.color.c1_ff9500));
            ll_all.addView(view);
        }
    }

    /**
     * Every listener-based click handler reads the listener through this getter, so the current
     * listener is used at click time.
     */
    public QuoteActionListener getListener() {
        return actionListener;
    }

    /**
     * Can be called before or after binding. Passing null makes the listener-based clicks do
     * nothing.
     */
    public void setListener(QuoteActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * 外部司机工资的提示对话框。
     */
    private void showOuterFeeDialog() {
        // Opened when the salary is tapped and drivers_type parses to 2. It has a single confirm
        // button with no handler and can be dismissed.
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(mContext);
        builder.setTitle("温馨提示");
        builder.setMessage("外部司机的结算工资，若有司机工资，额外款项中会自动产生一条待审批的址出记录，需及时审批。");
        builder.setSingleButton("确定", null);
        builder.setCancelable(true);

        CommonDialog commonDialog = builder.create();
        commonDialog.show();
    }


    /**
     * 内部司机工资的提示对话框。
     */
    private void showInnerFeeDialog() {
        // Opened for any other drivers_type. It is built the same way as the outer dialog and
        // differs only in its message.
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(mContext);
        builder.setTitle("温馨提示");
        builder.setMessage("内部司机的结算工资，若有司机工资，额外款项中会自动产生一条待审批的址出记录，需及时审批。");
        builder.setSingleButton("确定", null);
        builder.setCancelable(true);

        CommonDialog commonDialog = builder.create();
        commonDialog.show();
    }

}
