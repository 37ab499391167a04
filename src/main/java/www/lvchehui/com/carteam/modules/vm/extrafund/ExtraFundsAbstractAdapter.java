/*
 * Fills one row of an extra-fund list from an ExtraFundItemEntity. It sets the income or expense
 * label, the amount, the related driver, vehicle and order, the applicant, the approval and
 * finance-confirmation blocks, and a status line with operator buttons. The adapter is abstract
 * and starts with an empty list. The multi-item base adapter calls convert with a holder whose
 * view type comes from the entity. The block labels switch on is_confirm, while the status text
 * and the operator bar switch on that view type.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.DriverType;
import www.lvchehui.com.carteam.entity.item.ExtraFundConfirmType;
import www.lvchehui.com.carteam.entity.item.ExtraFundFlowType;
import www.lvchehui.com.carteam.entity.vm.ExtraFundItemEntity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

public abstract class ExtraFundsAbstractAdapter extends BaseMultiItemQuickAdapter<ExtraFundItemEntity, BaseViewHolder> {


    /**
     * The constructor is package-private, so only classes in this package can subclass the
     * adapter; the mutable empty list is the starting data set.
     */
    ExtraFundsAbstractAdapter() {
        super(new ArrayList<ExtraFundItemEntity>());

    }


    /**
     * Rows are reused. Any view set only under a condition keeps what the reused row last showed
     * when that condition fails. This covers the operator buttons.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ExtraFundItemEntity item) {

        TextView tv_type = helper.getView(R.id.tv_type);


        // A flow type other than input or output matches neither branch. An output row with no
        // out-type text gets an empty label but still shows the output icon.
        if (item.getFlow_type() == ExtraFundFlowType.FLOW_INPUT.getType()) {
            tv_type.setText("收入：");
            tv_type.setCompoundDrawablesWithIntrinsicBounds(ExtraFundFlowType.FLOW_INPUT.getIconResId(), 0, 0, 0);
        } else if (item.getFlow_type() == ExtraFundFlowType.FLOW_OUTPUT.getType()) {
            tv_type.setText(TextUtils.isEmpty(item.getOut_type_str()) ? "" : String.format("%s：", item.getOut_type_str()));
            tv_type.setCompoundDrawablesWithIntrinsicBounds(ExtraFundFlowType.FLOW_OUTPUT.getIconResId(), 0, 0, 0);
        }
        helper.setText(R.id.tv_total_money, NumberUtils.formatYuanString(item.getTotal_money()));

        LinearLayout ll_vehicle_driver = helper.getView(R.id.ll_vehicle_driver);
        LinearLayout ll_driver = helper.getView(R.id.ll_driver);
        TextView tv_driver = helper.getView(R.id.tv_driver);

        // The driver block appears only for a related driver whose type code is not "0". The code
        // string is parsed to an int to look up the DriverType that styles the type badge.
        if (item.related_driver != null && !item.related_driver.drivers_type.equals("0")) {
            ll_driver.setVisibility(View.VISIBLE);
            tv_driver.setText(OrderDisplayHelper.driverInfoHtml(item.related_driver));
            VmOrderHelper.setDriverTypeStyle(helper.getView(R.id.tv_driver_type), DriverType.getTypeByCode(NumberUtils.parseIntOrDefault(item.related_driver.drivers_type)));
        } else {
            // 隐藏司机
            ll_driver.setVisibility(View.GONE);

        }

        // 关联车辆
        if (!TextUtils.isEmpty(item.getPlate_number())) {
            // In the vehicle block and the order block every branch sets text, falling back to a
            // fixed placeholder, so these two fields never keep an earlier row's value.
            helper.setText(R.id.tv_related_vehicle, item.getPlate_number());
        } else {
            helper.setText(R.id.tv_related_vehicle, "无参数");
        }
        // 关联订单
        if (item.getOrder_data() != null) {
            if (!TextUtils.isEmpty(item.getOrder_data().getRequest_order())) {
                helper.setText(R.id.tv_related_order, item.getOrder_data().getRequest_order());
            } else {
                helper.setText(R.id.tv_related_order, "无参数");
            }
        } else {
            helper.setText(R.id.tv_related_order, "无参数");
        }

        helper.setText(R.id.tv_apply_person, item.getNickname());

        helper.setText(R.id.tv_apply_time, TimeUtils.formatYearMonthDayTimeSeconds(item.getAdd_time()));

        // 填报信息
        if (!TextUtils.isEmpty(item.getRemarks())) {
            // The boolean passed to setGone is the visible flag: true shows the submit-info block
            // with the remarks, and false hides it.
            helper.setGone(R.id.ll_submit_info, true);

            helper.setText(R.id.tv_remark_des_submit, item.getRemarks());
        } else {
            helper.setGone(R.id.ll_submit_info, false);

        }
        // 审核人
        LinearLayout ll_approve_info = helper.getView(R.id.ll_approve_info);
        // The approval block needs both a checker name and a non-zero check time. A check time of
        // 0 hides it even when a name is present.
        if (!TextUtils.isEmpty(item.getCheckname()) && item.getCheck_time() != 0) {
            ll_approve_info.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getCheckname())) {
                helper.setText(R.id.tv_approve_person, item.getCheckname());
            }
            helper.setText(R.id.tv_approve_time, TimeUtils.formatYearMonthDayTimeSeconds(item.getCheck_time()));
            helper.setText(R.id.tv_remark_des_approve, item.getCheck_remark());
        } else {
            ll_approve_info.setVisibility(View.GONE);
        }
        LinearLayout ll_confirm_info = helper.getView(R.id.ll_confirm_info);
        // A non-zero confirm time shows the finance block; the labels set below reword it for
        // reject and rollback.
        if (item.getConfirm_time() != 0) {
            ll_confirm_info.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_comfirm_person, item.getConfirmname());
            helper.setText(R.id.tv_confirm_time, TimeUtils.formatYearMonthDayTimeSeconds(item.getConfirm_time()));
            helper.setText(R.id.tv_remark_des_finance, item.getConfirm_remark());
        } else {
            ll_confirm_info.setVisibility(View.GONE);
        }

        // is_confirm picks the label set for this block. A value of 3 gives the rejecter wording,
        // 4 the rollback wording, and anything else the confirmer wording. For example, is_confirm
        // 4 yields "撤回人： ", "撤回时间：" and "撤回原因：", while 2 yields "确认人：", "确认时间：" and "财务备注：".
        TextView tv_comfirm = helper.itemView.findViewById(R.id.tv_comfirm);
        tv_comfirm.setText(item.getIs_confirm() == 3 || item.getIs_confirm() == 4 ? item.getIs_confirm() == 4 ? "撤回人： " : "驳回人：" : "确认人：");
        TextView tv_confirm_time_label = helper.itemView.findViewById(R.id.tv_confirm_time_label);
        tv_confirm_time_label.setText(item.getIs_confirm() == 3 || item.getIs_confirm() == 4 ? item.getIs_confirm() == 4 ? "撤回时间：" : "驳回时间：" : "确认时间：");
        TextView tv_remark_des_label = helper.itemView.findViewById(R.id.tv_remark_des_label);
        tv_remark_des_label.setText(item.getIs_confirm() == 3 || item.getIs_confirm() == 4 ? item.getIs_confirm() == 4 ? "撤回原因：" : "驳回原因：" : "财务备注：");

        TextView tv_status = helper.getView(R.id.tv_confirm_status);
        //用户能否操作
        ExtraFundConfirmType confirmType = ExtraFundConfirmType.getTypeByCode(item.getIs_confirm());
        LinearLayout ll_operators = helper.getView(R.id.ll_operators);

        Button btn_reject = helper.getView(R.id.btn_reject);
        Button btn_rollback = helper.getView(R.id.btn_rollback);
        // The status text and the operator bar follow the row's view type, not is_confirm;
        // confirmType supplies only its description text.
        switch (helper.getItemViewType()) {
            case 0:
                tv_status.setText(confirmType.getDes());
                tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
                ll_operators.setVisibility(View.GONE);

                break;
            case 1:
                tv_status.setText("财务未确认");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
                // Reject and rollback are forced hidden here, so the bar shows only when the
                // instant-approve or get button, which convert does not set, is visible. With all
                // four buttons hidden the whole bar collapses.
                btn_reject.setVisibility(View.GONE);
                btn_rollback.setVisibility(View.GONE);

                if (helper.getView(R.id.btn_instant_approve).getVisibility() == View.GONE
                        && btn_reject.getVisibility() == View.GONE
                        && btn_rollback.getVisibility() == View.GONE
                        && helper.getView(R.id.btn_get).getVisibility() == View.GONE) {
                    ll_operators.setVisibility(View.GONE);
                } else {
                    ll_operators.setVisibility(View.VISIBLE);
                }

                break;
            case 2:
            case 3:
                tv_status.setText(confirmType.getDes());
                tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
                ll_operators.setVisibility(View.GONE);
                break;
            case 4:
                // Type 4 gets fixed text in gray, and the other listed types use red.
                tv_status.setText("已确认");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.gray));
                ll_operators.setVisibility(View.GONE);
                break;
            default:
                // An unlisted view type sets only the description, so the text colour and the
                // operator bar keep whatever the row showed before.
                tv_status.setText(confirmType.getDes());
                break;
        }

    }
}
