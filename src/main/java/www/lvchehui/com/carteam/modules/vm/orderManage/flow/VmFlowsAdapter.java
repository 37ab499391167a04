/*
 * Binds each money-flow entry of an order into a RecyclerView row, choosing the row layout from
 * the entry's item type and filling the row from the entry's fields. convert first fills the parts
 * shared by every row: operation text, status, time, payment channel, settlement, remarks, image
 * attachments, and follow-up and confirmation info. It then routes by view type: type 0 to
 * bindActionButtons, type 1 to bindDriverConfirmButtons, and every other type to bindRelateFlow.
 * All three binders read the order status given at construction to hide buttons on finished
 * orders. Button clicks go to the optional FlowActionListener.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.ImagesPreviewListAdapter;
import www.lvchehui.com.carteam.entity.ImageItemEntity;
import www.lvchehui.com.carteam.entity.item.DriverType;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.item.VmChannelType;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.item.VmSettleType;
import www.lvchehui.com.carteam.entity.vm.VmFlowItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmFlowItemRelateInfoEntity;
import www.lvchehui.com.carteam.tools.ImgTools.FullyGridLayoutManager;
import www.lvchehui.com.carteam.tools.ImageItemConverter;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * Apart from the listener, the fields are fixed at construction. Every binding decision is
 * recomputed from the entity and these fields each time a row is bound.
 */
public class VmFlowsAdapter extends BaseMultiItemQuickAdapter<VmFlowItemEntity, BaseViewHolder> {
    /**
     * 订单状态，已完成时不能操作流水
     */
    private VmOrderStatusType orderStatus;
    /**
     * Receives the cancel, submit, confirm and reject actions. It may stay null: each click
     * handler checks for null before calling, and then does nothing.
     */
    private FlowActionListener listener;

    public FlowActionListener getListener() {
        return listener;
    }

    /**
     * Can be set after rows are bound. The click handlers in the two button binders call
     * getListener() when tapped, so a listener assigned later still receives those clicks.
     */
    public void setListener(FlowActionListener listener) {
        this.listener = listener;
    }

    /**
     * Used only to build image preview adapters for attachments. When it is null, the attachment
     * layout is still shown but no grid adapter is attached.
     */
    private Fragment fragment;



    /**
     * orderStatus has no setter, so button visibility keeps following the status passed here for
     * as long as this adapter is used.
     */
    VmFlowsAdapter(List<VmFlowItemEntity> data, VmOrderStatusType orderStatus, Fragment fragment) {
        super(data);

        // Registers view types 0 to 8. Every type uses the plain flow layout except type 2, which
        // uses the related-flow layout. Types 3 to 8 still reach the default branch of convert and
        // are bound by bindRelateFlow.
        addItemType(0, R.layout.item_vm_order_flow);
        addItemType(1, R.layout.item_vm_order_flow);
        addItemType(2, R.layout.item_vm_order_relate_flow);


        addItemType(3, R.layout.item_vm_order_flow);
        addItemType(4, R.layout.item_vm_order_flow);
        addItemType(5, R.layout.item_vm_order_flow);
        addItemType(6, R.layout.item_vm_order_flow);
        addItemType(7, R.layout.item_vm_order_flow);

        addItemType(8, R.layout.item_vm_order_flow);

        this.orderStatus = orderStatus;
        this.fragment = fragment;
    }

    /**
     * Called on every row bind. Rows are recycled, so the conditionally shown sections are set to
     * visible or gone on both branches; otherwise a previous entity's visibility would remain.
     */
    @Override
    protected void convert(BaseViewHolder helper, VmFlowItemEntity entity) {

        //流水处理
        helper.setText(R.id.flow_operation, FlowTextHelper.getFlowPrefix(entity.first_status, entity.types, entity.money));
        TextView flowStatus = helper.getView(R.id.flow_status);
        // Sets the default status text first. The online-collection branch below may overwrite it,
        // so this call must stay before that branch.
        flowStatus.setText(FlowTextHelper.getFlowStatusHtml(entity.first_status, entity.types, entity.drivers_confirm_status, entity.gendan_is_confirm, entity.confirm_type, entity.is_confirm));


        if (!TextUtils.isEmpty(entity.nickname))
            helper.setText(R.id.flow_nick, entity.nickname);

        // add_time is in seconds. It is formatted as month, day and time and wrapped in
        // parentheses.
        helper.setText(R.id.tv_flow_time, String.format("(%s)", TimeUtils.formatMonthDayTimeFromSeconds(entity.add_time)));


        if (!TextUtils.isEmpty(entity.receivables_type)) {
            //打款渠道类型
            int type = NumberUtils.parseIntOrDefault(entity.receivables_type);
            // The string code is parsed to an int. Codes 0, 1, 3 and 2 label the salesperson,
            // company, driver and online accounts; any other value leaves the label as it was.
            if (type == 0) {
                helper.setText(R.id.tv_flow_account_type, "业务员账户");
            } else if (type == 1) {
                helper.setText(R.id.tv_flow_account_type, "公司账户");
            } else if (type == 3) {
                helper.setText(R.id.tv_flow_account_type, "司机账户");
            } else if (type == 2) {
                helper.setText(R.id.tv_flow_account_type, "线上收款");
                // Online collection replaces the status text set earlier. is_settle 1 gives the
                // customer-paid text, and any other value, e.g. 0, gives the waiting-for-payment
                // text.
                if (entity.is_settle == 1) {
                    flowStatus.setText("（客户已付款）");
                } else {
                    flowStatus.setText("（等待客户付款）");
                }
            }
        }
        //收款方式
        LinearLayout collectionLayout = helper.getView(R.id.gather_layout);
        // A non-empty number means a payout account is recorded, so the collection layout is shown
        // and the remarks label changes to the payout-channel wording. Otherwise the layout is
        // hidden and the plain channel label is used.
        if (TextUtils.isEmpty(entity.number)) {
            collectionLayout.setVisibility(View.GONE);
            helper.setText(R.id.tv_flow_remarks, "渠道：");
        } else {
            collectionLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_flow_remarks, "打款渠道 ：");
            String accountPrefix = "";
            // bank, wx and ali become a bank card, WeChat or Alipay prefix, and any other type
            // gives an empty prefix. Example: number_type wx with number 123 shows 微信123.
            accountPrefix = entity.number_type.equals("bank") ? "银行卡" : (entity.number_type.equals("wx") ? "微信" : (entity.number_type.equals("ali") ? "支付宝" : ""));
            helper.setText(R.id.tv_order_seat_base_standard, accountPrefix + entity.number);
        }

//        (补贴)车队
        LinearLayout btcChedui = helper.getView(R.id.btc_chedui_ll);
        if (TextUtils.isEmpty(entity.motorcade_name)) {
            btcChedui.setVisibility(View.GONE);
        } else {
            btcChedui.setVisibility(View.VISIBLE);
            helper.setText(R.id.btc_chedui_tv, entity.motorcade_name);
        }
        if (!TextUtils.isEmpty(entity.receivables_account)) {
            helper.setText(R.id.tv_flow_account, entity.receivables_account);
        }

        // back_type selects the settlement kind. A null result, or a description other than the
        // two handled here, leaves the settlement text, its color and the expected-date row as
        // they were.
        VmSettleType vmSettleTypeTemp = FlowTextHelper.getSettleType(entity.back_type);
        if (vmSettleTypeTemp != null) {
            // Cash settlement is always shown in green and hides the expected settle date.
            if (vmSettleTypeTemp.getDes().equals("现结")) {
                helper.setText(R.id.tv_flow_type_present, vmSettleTypeTemp.getDes());
                helper.setTextColor(R.id.tv_flow_type_present, mContext.getResources().getColor(R.color.vm_green));
                helper.setGone(R.id.flow_wait_pay_account_time_layout, false);
            } else if (vmSettleTypeTemp.getDes().equals("挂账")) {
                helper.setText(R.id.tv_flow_type_present, vmSettleTypeTemp.getDes());//挂账
                // On-account settlement turns green once is_settle is 1 and stays orange
                // otherwise. The expected date row shows only when expect_settle_time is positive,
                // so 0 hides it.
                if (entity.is_settle == 1) {
                    helper.setTextColor(R.id.tv_flow_type_present, mContext.getResources().getColor(R.color.vm_green));
                } else {
                    helper.setTextColor(R.id.tv_flow_type_present, mContext.getResources().getColor(R.color.vm_orange));//挂账的字体颜色
                }
                //挂账时间
                if (entity.expect_settle_time > 0) {
                    helper.setGone(R.id.flow_wait_pay_account_time_layout, true);
                    helper.setText(R.id.tv_flow_wait_pay_account_time, TimeUtils.formatDateFromSeconds(entity.expect_settle_time));
                } else {
                    helper.setGone(R.id.flow_wait_pay_account_time_layout, false);
                }
            }
        }
        TextView accountStatusTextView = helper.getView(R.id.tv_flow_account_status);
        // The settlement status is rendered from is_settle as styled text built by FlowTextHelper
        // and replaces any previous text on a recycled row.
        CharSequence textTemplate = FlowTextHelper.getSettleStatusHtml(entity.is_settle);
        accountStatusTextView.setText(textTemplate);
        //备注不为空
        if (TextUtils.isEmpty(entity.remarks)) {
            helper.setGone(R.id.flow_remark_layout, false);
        } else {
            helper.setGone(R.id.flow_remark_layout, true);
            helper.setText(R.id.flow_remark_content, entity.remarks);
        }    //图片附件
        LinearLayout imagesAttachLayout = (LinearLayout) helper.getView(R.id.flow_attachment_layout);//图片
        // The attachment layout is shown whenever img_attachment is non-empty. The grid itself is
        // filled only when conversion yields items and a fragment is available; otherwise a debug
        // log is written instead.
        if (CollectionUtils.isEmpty(entity.img_attachment)) {
            imagesAttachLayout.setVisibility(View.GONE);
        } else {
            imagesAttachLayout.setVisibility(View.VISIBLE);
            //图片处理
            List<ImageItemEntity> entities = ImageItemConverter.toImageItems(entity.img_attachment);
            if (CollectionUtils.isEmpty(entities) || fragment == null) {
                LogUtils.logDebug("onAdvanceGatherConvert", "entities 为空或 mFragment == null");
            } else {
                RecyclerView imagesRecyclerView = helper.getView(R.id.flow_attachment_recyclerView);//显示图片
                // A new layout manager and preview adapter are created on every bind, replacing
                // whatever a recycled row held.
                imagesRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext));
                imagesRecyclerView.setAdapter(new ImagesPreviewListAdapter(fragment, entities));
            }

        }

        //跟单信息
        LinearLayout gendanInfo = (LinearLayout) helper.getView(R.id.gendan_msssage_layout);
        //确认信息
        LinearLayout confirmInfo = (LinearLayout) helper.getView(R.id.confirm_message_layout);
        // The confirm section depends on follow-up confirmation. If gendan_is_confirm is not
        // confirmed, both the follow-up and confirm sections are hidden, even when is_confirm is
        // set.
        if (FlowTextHelper.isStatusConfirmed(entity.gendan_is_confirm)) {
            gendanInfo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.gendan_nickname))
                helper.setText(R.id.flow_gendan_nick, entity.gendan_nickname);
            helper.setText(R.id.gendan_time, TimeUtils.formatYearMonthDayTime(entity.gendan_confirm_time));
            if (!TextUtils.isEmpty(entity.gendan_confirm_remarks))
                helper.setText(R.id.flow_gendan_remark_content, entity.gendan_confirm_remarks);
//            确认信息
            if (FlowTextHelper.isStatusConfirmed(entity.is_confirm)) {
                confirmInfo.setVisibility(View.VISIBLE);
                // A pending confirm_type is shown as automatic system confirmation in place of a
                // person's nickname.
                if (FlowTextHelper.isStatusPending(entity.confirm_type)) {
                    helper.setText(R.id.flow_confirm_nick, "系统自动");
                } else {
                    if (!TextUtils.isEmpty(entity.confirm_nickname))
                        helper.setText(R.id.flow_confirm_nick, entity.confirm_nickname);
                }
                helper.setText(R.id.confirm_time, TimeUtils.formatYearMonthDayTime(entity.confirm_time));
                if (!TextUtils.isEmpty(entity.confirm_remarks))
                    helper.setText(R.id.flow_confirm_remark_content, entity.confirm_remarks);
            } else {
                confirmInfo.setVisibility(View.GONE);
            }
        } else {
            gendanInfo.setVisibility(View.GONE);
            confirmInfo.setVisibility(View.GONE);
        }


        // default is written first, but Java matches a switch by value regardless of order. 0 and
        // 1 go to their own binders, and every other registered type, 2 to 8, goes to
        // bindRelateFlow.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            default:
                bindRelateFlow(helper, entity);
                break;
            case 0:
                bindActionButtons(helper, entity);
                break;
            case 1:
                bindDriverConfirmButtons(helper,  entity);
                break;

        }


    }

    /**
     * 类型 1：司机确认流水的操作按钮
     */
    private void bindDriverConfirmButtons(BaseViewHolder helper, final VmFlowItemEntity entity) {

        boolean isFinished = this.orderStatus == VmOrderStatusType.FINISHED;

        // These three flags, together with the finished order status, decide everything this
        // method shows.
        boolean isGenDanConfirm = FlowTextHelper.isStatusConfirmed(entity.gendan_is_confirm);
        boolean isConfirm = FlowTextHelper.isStatusConfirmed(entity.is_confirm);
        boolean statusFinish = FlowTextHelper.isSoftDeleted(entity.status);

        LinearLayout actionButtons = helper.getView(R.id.layout_action_button);
        Button cancelButton = helper.getView(R.id.button_cancel);
        Button sureButton = helper.getView(R.id.button_sure);

        //订单已完成、流水已确认或流水已结束时隐藏操作按钮
        if (isFinished || (isGenDanConfirm && isConfirm) || statusFinish) {
            // Buttons are hidden when the order is finished, when both follow-up and final
            // confirmation are done, or when the flow is soft-deleted. The finished-flow marker
            // appears only in the soft-deleted case.
            actionButtons.setVisibility(View.GONE);
            helper.setVisible(R.id.flow_over, statusFinish);
        } else {
            actionButtons.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.flow_over, false);
            // cancelFlow receives only the flow gid, so it does not depend on the row position.
            cancelButton.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().cancelFlow(entity.gid);
                }
            });

            // Once follow-up is confirmed, only cancel remains. Example: open order, gendan
            // confirmed, is_confirm not yet set: the button bar shows with cancel alone.
            if (isGenDanConfirm) {//已经跟单
                sureButton.setVisibility(View.GONE);
            } else {
                sureButton.setVisibility(View.VISIBLE);
                //drivers_confirm_status 为 0 时显示确认按钮，否则显示驳回按钮
                if(entity.drivers_confirm_status == 0){
                    // drivers_confirm_status 0 makes this a confirm button that calls
                    // submitFlowWithRemark. Any other value, e.g. 1, makes it a reject button that
                    // calls rejectFlowWithRemark. Both calls also pass the quotation car gid.
                    sureButton.setText(R.string.base_cofim_order);
                    sureButton.setOnClickListener(v -> {
                        if (getListener() != null) {
                            // getAdapterPosition is read when tapped, so the position reflects any
                            // moves or removals since this row was bound.
                            getListener().submitFlowWithRemark(helper.getAdapterPosition(), entity.gid, entity.vehicle_quotation_car_gid);
                        }
                    });

                }else{
                    sureButton.setText(R.string.base_reject_order);
                    sureButton.setOnClickListener(v -> {
                        if (getListener() != null) {
                            getListener().rejectFlowWithRemark(helper.getAdapterPosition(), entity.gid, entity.vehicle_quotation_car_gid);
                        }
                    });


                }

            }

        }

    }


    /*
    *   类型 0：流水操作按钮
    * */
    private void bindActionButtons(BaseViewHolder helper, final VmFlowItemEntity entity) {

        // Rows whose receivables_type is a special flow code never show buttons here. The
        // driver-confirm binder has no such check.
        boolean isInnerType = FlowTextHelper.isSpecialFlowCode(entity.receivables_type);

        boolean isFinished = this.orderStatus == VmOrderStatusType.FINISHED;

        boolean isGenDanConfirm = FlowTextHelper.isStatusConfirmed(entity.gendan_is_confirm);
        boolean isConfirm = FlowTextHelper.isStatusConfirmed(entity.is_confirm);
        boolean statusFinish = FlowTextHelper.isSoftDeleted(entity.status);


        //车队名称
        LinearLayout buqian_Chedui = helper.getView(R.id.btc_chedui_ll);
        // This repeats the motorcade visibility that convert already set for every row, with the
        // same outcome.
        if (TextUtils.isEmpty(entity.motorcade_name)) {
            buqian_Chedui.setVisibility(View.GONE);
        } else {
            buqian_Chedui.setVisibility(View.VISIBLE);

            helper.setText(R.id.btc_chedui_tv, entity.motorcade_name);
        }


        LinearLayout actionButtons = helper.getView(R.id.layout_action_button);
        Button cancelButton = helper.getView(R.id.button_cancel);
        Button sureButton = helper.getView(R.id.button_sure);

        //订单已完成、流水已确认或流水已结束时隐藏操作按钮
        if (isInnerType ||isFinished ||
                (isGenDanConfirm && isConfirm) || statusFinish) {
            // Same hiding rule as the driver binder plus the special-code check. Example: an open
            // order with an unconfirmed, non-deleted flow of an ordinary code shows both cancel
            // and sure.
            actionButtons.setVisibility(View.GONE);
            helper.setVisible(R.id.flow_over, statusFinish);
        } else {
            actionButtons.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.flow_over, false);

            cancelButton.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().cancelFlow(entity.gid);
                }
            });

            if (isGenDanConfirm) {//已经跟单
                sureButton.setVisibility(View.GONE);
            } else {
                sureButton.setVisibility(View.VISIBLE);
                sureButton.setOnClickListener(v -> {
                    if (getListener() != null) {
                        // Unlike the driver-confirm path, submitFlow takes only the position and
                        // flow gid, with no remark or quotation car gid.
                        getListener().submitFlow(helper.getAdapterPosition(), entity.gid);
                    }
                });
            }
        }
    }

    /**
     * 关联流水（司机相关）的内容绑定
     */
    private void bindRelateFlow(BaseViewHolder helper, final VmFlowItemEntity entity) {
        // drivers_back_type decides whether the driver payback block is shown. It is used both for
        // an inner driver and for an outer driver with an inner vehicle.
        boolean isDriverRelateReceivable = FlowTextHelper.isOuterType(entity.drivers_back_type);

        LinearLayout receivableLayout = helper.getView(R.id.relate_driver_back_money_layout);
        TextView receivableMoney = helper.getView(R.id.tv_driver_flow_money);//司机回款金额
        TextView receivableChannelType = helper.getView(R.id.tv_driver_flow_account_type);//打款渠道
        TextView receivableNumber = helper.getView(R.id.tv_driver_flow_account);//打款账号

        TextView relateFlowRemark = helper.getView(R.id.tv_driver_flow_remarks);

        // The remain-money block is shared by two cases that style it differently: an alert color
        // with an extra-expense label, or green with no label.
        LinearLayout remainMoneyLayout = helper.getView(R.id.batch_report_remain_money_layout);
        TextView remainMoney = helper.getView(R.id.outer_relate_flow_remain_money);
        TextView otherDes = helper.getView(R.id.money_name);
        TextView remainMoneyRemarks = helper.getView(R.id.outer_relate_flow_remain_money_remarks);


        LinearLayout driverAccountTypeLayout = helper.getView(R.id.batch_report_account_type_layout);
        TextView driverAccountType = helper.getView(R.id.tv_flow_account_type);
        TextView driverAccount = helper.getView(R.id.tv_flow_account);

        // Without relate_info, none of the content views are touched, and only the action section
        // at the end runs.
        VmFlowItemRelateInfoEntity flowItemRelateInfoEntity = entity.relate_info;
        if (flowItemRelateInfoEntity != null) {

            //车辆类型
            VehicleType vehicleType = VehicleType.getTypeByCode(flowItemRelateInfoEntity.quote_car_type);
            //司机类型
            DriverType driverType = DriverType.getTypeByCode(entity.relate_info.drivers_type);


            // Three combinations are handled: outer driver with inner vehicle, outer driver with
            // outer vehicle, and inner driver with any vehicle. Any other driver type, or an outer
            // driver whose vehicle type matches neither, leaves the content views as they were.
            if (driverType == DriverType.DRIVER_OUTER) {//外部司机的

                if (vehicleType == VehicleType.INNER) {//内部车辆
                    if (isDriverRelateReceivable) {
                        receivableLayout.setVisibility(View.VISIBLE);
                        receivableMoney.setText(NumberUtils.formatYuanString(entity.drivers_back_money));
                        // The channel label is written only when receivables_type is non-empty and
                        // maps to a known channel type. The result is the channel description
                        // followed by 账户.
                        VmChannelType channelType = FlowTextHelper.getChannelType(entity.receivables_type);
                        if (!TextUtils.isEmpty(entity.receivables_type)) {
                            if (channelType != null) {
                                receivableChannelType.setText(String.format("%s账户", channelType.getDes()));
                            }
                        }
                        if (!TextUtils.isEmpty(entity.receivables_account)) {
                            receivableNumber.setText(entity.receivables_account);
                        }
                    } else {
                        receivableLayout.setVisibility(View.GONE);
                    }

                    relateFlowRemark.setVisibility(View.GONE);

                    //额外支出
                    remainMoneyLayout.setVisibility(View.VISIBLE);

                    relateFlowRemark.setVisibility(View.GONE);

                    // For this combination remain_money is shown in the alert color and labelled
                    // as an extra expense, so it reads as money paid out.
                    remainMoney.setText(NumberUtils.formatYuanString(entity.relate_info.remain_money));
                    remainMoney.setTextColor(mContext.getResources().getColor(R.color.base_color_alert));

                    otherDes.setText("（额外支出）");
                    otherDes.setTextColor(mContext.getResources().getColor(R.color.base_color_alert));

                    remainMoneyRemarks.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(entity.relate_info.other_remarks)){
                        remainMoneyRemarks.setText(entity.relate_info.other_remarks);
                    }

                    // Unlike the button handlers, this listener check happens at bind time. A
                    // listener set after binding reaches the remain-money click only once the row
                    // is bound again. The click also requires a non-empty other_flow_gid.
                    if (getListener() != null){

                        if (!TextUtils.isEmpty(entity.relate_info.other_flow_gid)){
                            remainMoney.setOnClickListener(v -> {
                                getListener().rejectFlow(entity.relate_info.other_confirm_type,entity.relate_info.other_flow_gid);
                            });
                        }

                    }






                    // The driver account section is hidden here and is shown only in the
                    // inner-driver branch.
                    driverAccountTypeLayout.setVisibility(View.GONE);


                } else if (vehicleType == VehicleType.OUTER) {//外部车辆
                    receivableLayout.setVisibility(View.GONE);

                    remainMoneyLayout.setVisibility(View.GONE);

                    // For an outer vehicle only the related-flow remark is shown, and the payback
                    // and remain-money blocks are hidden.
                    relateFlowRemark.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(entity.relate_info.relate_flow_remarks)) {
                        relateFlowRemark.setText(entity.relate_info.relate_flow_remarks);
                    }


                }
            } else if (driverType == DriverType.DRIVER_INNER) {//内部司机

                if (isDriverRelateReceivable) {
                    receivableLayout.setVisibility(View.VISIBLE);
                    receivableMoney.setText(NumberUtils.formatYuanString(entity.drivers_back_money));
                    VmChannelType channelType = FlowTextHelper.getChannelType(entity.receivables_type);
                    if (!TextUtils.isEmpty(entity.receivables_type)) {
                        if (channelType != null) {
                            receivableChannelType.setText(String.format("%s账户", channelType.getDes()));
                        }
                    }
                    if (!TextUtils.isEmpty(entity.receivables_account)) {
                        receivableNumber.setText(entity.receivables_account);
                    }

                } else {
                    receivableLayout.setVisibility(View.GONE);
                }
                // For an inner driver, remain money is shown without a label or remarks, and the
                // driver account section is made visible.
                relateFlowRemark.setVisibility(View.GONE);
                //额外支出
                remainMoneyLayout.setVisibility(View.VISIBLE);
                otherDes.setText(null);
                remainMoneyRemarks.setVisibility(View.GONE);

                //司机账户类型
                driverAccountTypeLayout.setVisibility(View.VISIBLE);
                if (flowItemRelateInfoEntity != null) {
                    // Green marks the remaining money for an inner driver, in contrast with the
                    // alert color used for an outer driver's extra expense.
                    remainMoney.setText(NumberUtils.formatYuanString(flowItemRelateInfoEntity.remain_money));
                    remainMoney.setTextColor(mContext.getResources().getColor(R.color.vm_green));
                    // The account type text is set only when both the account string and the type
                    // are non-empty. The account string alone is enough for its own line.
                    if (!TextUtils.isEmpty(entity.relate_info.drivers_account_str) && !TextUtils.isEmpty(entity.relate_info.drivers_account_type)) {
                        driverAccountType.setText(entity.relate_info.drivers_account_type);
                    }
                    if (!TextUtils.isEmpty(entity.relate_info.drivers_account_str))
                        driverAccount.setText(entity.relate_info.drivers_account_str);
                }


            }
        }
//        region 动作按钮部分

        boolean isFinished = this.orderStatus == VmOrderStatusType.FINISHED;


        // This closing section runs for every row routed here, with or without relate_info.
        boolean isGenDanConfirm = FlowTextHelper.isStatusConfirmed(entity.gendan_is_confirm);
        boolean isConfirm = FlowTextHelper.isStatusConfirmed(entity.is_confirm);
        boolean statusFinish = FlowTextHelper.isSoftDeleted(entity.status);
        LinearLayout actionButtons = helper.getView(R.id.layout_action_button);
        Button cancelButton = helper.getView(R.id.button_cancel);

        //订单已完成或流水已结束时隐藏操作按钮
        if (isFinished || statusFinish) {
            // Only cancel exists in this layout. Confirmation state is not checked here, so a
            // fully confirmed flow on an open order still shows cancel.
            actionButtons.setVisibility(View.GONE);
            helper.setVisible(R.id.flow_over, statusFinish);
        } else {
            actionButtons.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.flow_over, false);
            // Like the other binders, cancel looks up the listener when tapped and passes only the
            // flow gid.
            cancelButton.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().cancelFlow(entity.gid);
                }
            });
        }

//        endregion

    }
}
