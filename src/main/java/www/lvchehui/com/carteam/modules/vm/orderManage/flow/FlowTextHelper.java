/*
 * Turns the numeric and string codes of order flow records into display text and styled Spanned
 * values for the order pages. String codes are first parsed with NumberUtils.parseIntOrDefault,
 * then looked up through ItemTypeFinder or VmFlowType. getFlowStatusHtml combines the flow kind,
 * the schedule confirmation and the finance confirmation, and hands the finance part to
 * getFinanceConfirmText. Styled results are built as HTML strings by EditTextUtils and parsed with
 * Html.fromHtml. The class has no fields, so its methods can be called in any order.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import www.lvchehui.com.carteam.entity.item.VmChannelType;
import www.lvchehui.com.carteam.entity.item.VmFlowType;
import www.lvchehui.com.carteam.entity.item.VmSettleStatusType;
import www.lvchehui.com.carteam.entity.item.VmSettleType;
import www.lvchehui.com.carteam.entity.vm.VmMotorcadeEntity;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.NumberUtils;

/**
 * 封装订单页面所需的通用的流水文字
 */

public final class FlowTextHelper {

    /**
     * The type string is parsed with NumberUtils.parseIntOrDefault, so non-numeric text falls back
     * to that method's default before ItemTypeFinder searches the VmChannelType values.
     */
    public static VmChannelType getChannelType(String type) {
        return ItemTypeFinder.findByType(VmChannelType.values(), NumberUtils.parseIntOrDefault(type));
    }

    public static boolean isSoftDeleted(String status) {
        // 确定流水是否已软删除
        return !TextUtils.isEmpty(status) && TextUtils.equals("软删", status);
    }

    public static VmSettleType getSettleType(int settle_type) {
        return ItemTypeFinder.findByType(VmSettleType.values(), settle_type);
    }

    public static List<VmMotorcadeEntity> filterMotorcadesByCarType
            (List<VmMotorcadeEntity> motorcades, int quote_car_type) {
        // 对车队集合根据报价车的车型过滤出一批车队
        if (CollectionUtils.isEmpty(motorcades)) {
            // Collections.emptyList() is immutable, so callers must not add to a result that came
            // from an empty input.
            return Collections.emptyList();
        }

        // A non-empty input always yields a new ArrayList in the input's order, even when no
        // motorcade matches.
        List<VmMotorcadeEntity> result = new ArrayList<>();
        for (VmMotorcadeEntity item : motorcades) {
            if (item.quote_car_type == quote_car_type) {
                result.add(item);
            }
        }
        return result;
    }

    public static Spanned getSettleStatusHtml(int status) {
        // 获取结款状态的文字描述
        String html = status == VmSettleStatusType.STATUS_CLEAR.getType() ? EditTextUtils.toPositiveHtml("已结款") : EditTextUtils.highlight(
                "未结款");
        return Html.fromHtml(html);
    }

    public static boolean isSpecialFlowCode(String flowCode) {
        // A flowCode that is not a number gets parseIntOrDefault's default instead of 2.
        return NumberUtils.parseIntOrDefault(flowCode) == 2;
    }

    /**
     * @param isCustomer  是否是客流水
     * @param flowCode    流水类型
     * @param rawFlowText 流水原文
     * @return 把流水类型的名称加到原文数字前
     */
    public static String getFlowPrefix(int isCustomer, String flowCode, String rawFlowText) {
        // 把流水类型的名称加到原文数字前
        rawFlowText = NumberUtils.formatYuanString(rawFlowText);
        // isCustomer 1 uses a fixed prefix. isCustomer 0 uses the flow type's description plus a
        // full-width colon, unless the code is FLOW_UNKNOWN. Any other value leaves the prefix
        // empty, so only the formatted amount is returned.
        String prefix = "";
        if (isCustomer == 1) {
            prefix = "预收定金：";
        } else if (isCustomer == 0) {
            // car flow
            VmFlowType flowType = VmFlowType.getTypeByCode(flowCode);
            if (flowType != VmFlowType.FLOW_UNKNOWN) {
                prefix = String.format("%s：", flowType.getDes());
            }
        }
        return String.format("%s%s", prefix, rawFlowText);
    }

    public static Spanned getFlowStatusHtml(int isCustomer, String fundType, int unionStatus, int scheduleConfirm
            , int financeConfirmType, int financeConfirm) {
        // 格式化车辆流水条目的状态文字

        VmFlowType vmFlowType = VmFlowType.getTypeByCode(fundType);
        // This default is kept by both case 2 branches, which break without assigning, so
        // scheduleConfirm 2 reads as rejected by dispatch.
        String desc = "调度已驳回";
        if (isCustomer == 1) {
            // customer flow
            switch (scheduleConfirm) {
                case 0:
                    desc = "等待调度确认";
                    break;
                case 1:
                    desc = getFinanceConfirmText(financeConfirmType, financeConfirm);
                    break;
                case 2:
                    break;
                default:
                    desc = "";
                    break;
            }
        } else if (isCustomer == 0) {
            // car flow
            if (vmFlowType == VmFlowType.FLOW_DRIVER_GATHER) {
                switch (scheduleConfirm) {
                    case 0:
                        // Example: scheduleConfirm 0 with unionStatus 0 gives 等待查收, and with
                        // unionStatus 1 gives 等待调度确认.
                        desc = unionStatus == 0 ? "等待查收" : "等待调度确认";
                        break;
                    case 1:
                        desc = getFinanceConfirmText(financeConfirmType, financeConfirm);
                        break;
                    case 2:
                        break;
                    default:
                        desc = "";
                        break;
                }
            } else {
                // Car flows other than FLOW_DRIVER_GATHER ignore scheduleConfirm and unionStatus
                // and show only the finance text.
                desc = getFinanceConfirmText(financeConfirmType, financeConfirm);
            }
        } else {
            desc = "";
        }

        // Non-empty text is wrapped in full-width parentheses. The positive style depends only on
        // financeConfirm being 1, not on the chosen text. Example: a customer flow with
        // scheduleConfirm 1, type 0 and confirm 1 gives a positive （已确认）.
        if (!TextUtils.isEmpty(desc)) {
            desc = String.format("（%s）", desc);
            if (financeConfirm == 1) {
                desc = EditTextUtils.toPositiveHtml(desc);
            }
        }
        return Html.fromHtml(!TextUtils.isEmpty(desc) ? desc : "");
    }

    public static Spanned getFundSettleHtml(int settleStatus) {
        // 资金结款状态
        String html = settleStatus == 2 ? EditTextUtils.toPositiveHtml("已结款") : EditTextUtils.highlight("未结款");
        return Html.fromHtml(html);
    }

    /**
     * financeConfirmType matters only for status 1, where 0 yields the shorter 已确认. Statuses
     * outside 0 to 2 return an empty string, which getFlowStatusHtml renders as nothing.
     */
    public static String getFinanceConfirmText(int financeConfirmType, int financeConfirmStatus) {
        if (financeConfirmStatus == 0) {
            return "财务未确认";
        } else if (financeConfirmStatus == 1) {
            return financeConfirmType == 0 ? "已确认" : "财务已确认";
        } else if (financeConfirmStatus == 2) {
            return "财务已驳回";
        }
        return "";
    }

    public static boolean isStatusPending(int status) {
        // 0 and 1 match the codes getFinanceConfirmText renders as 财务未确认 and the confirmed texts.
        return status == 0;
    }

    public static boolean isStatusConfirmed(int status) {
        return status == 1;
    }

    public static boolean isOuterType(int unionStatus) {
        return unionStatus == 1;
    }

    public static boolean isXbcType(int xbcStatus) {
        return xbcStatus == 1;
    }
}
