/*
 * Builds the Chinese display strings, HTML-styled Spanned text, code-to-label lookups and status
 * checks that order-related screens share, all as static methods with no mutable state. Most text
 * builders append optional segments to a StringBuilder, skip null or empty ones, and fall back to
 * "暂无信息" where a placeholder is wanted. Rich-text methods wrap a label in one of the private font
 * helpers, append a plain value, and pass the result to Html.fromHtml. Fee-item builders set
 * default covered or hidden flags from order and use type; server flags then override the
 * selection. The only field is the constant tag that the fee, leader and permission checks pass to
 * debug logging.
 */
package www.lvchehui.com.carteam.tools;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.DynamicConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.XUtilsClient;
import www.lvchehui.com.carteam.entity.AssessmentCarDriverEntity;
import www.lvchehui.com.carteam.entity.CarItemEntity;
import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.entity.CheckItemEntity;
import www.lvchehui.com.carteam.entity.DemandDetailOthersEntity;
import www.lvchehui.com.carteam.entity.DriverPermissionItemEntity;
import www.lvchehui.com.carteam.entity.FeesDetailEntity;
import www.lvchehui.com.carteam.entity.LeaderQualityEntity;
import www.lvchehui.com.carteam.entity.OrderDemandVehicleDetailEntity;
import www.lvchehui.com.carteam.entity.OrderItemDemandCancelEntity;
import www.lvchehui.com.carteam.entity.OrderItemMoneyOfflineEntity;
import www.lvchehui.com.carteam.entity.QuotationAdjuestmentEntity;
import www.lvchehui.com.carteam.entity.QuoteAdjustmentEntity;
import www.lvchehui.com.carteam.entity.QuoteCarDriverItemEntity;
import www.lvchehui.com.carteam.entity.item.AdjustStatusType;
import www.lvchehui.com.carteam.entity.item.AdvancePayType;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.CheckStatusType;
import www.lvchehui.com.carteam.entity.item.CoverType;
import www.lvchehui.com.carteam.entity.item.FeeItem;
import www.lvchehui.com.carteam.entity.item.FeeType;
import www.lvchehui.com.carteam.entity.item.OfflineOrderSourceType;
import www.lvchehui.com.carteam.entity.item.OrderCancelSourceType;
import www.lvchehui.com.carteam.entity.item.OrderSourceType;
import www.lvchehui.com.carteam.entity.item.PointOperator;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.item.VehicleDriverAssignStatusType;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.item.XLevelIntegralItem;
import www.lvchehui.com.carteam.entity.item.XLevelIntegralType;
import www.lvchehui.com.carteam.entity.offlineBooking.MoneyInfoEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeItemOfflineDemandEntity;
import www.lvchehui.com.carteam.entity.vm.VmCarsInfoEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriversInfoEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteXbcEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmXbcCarInfoItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderItemOfflineDemandEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderItemPsgerEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderItemVmDemandEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderQuoteItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderUnQuoteItemEntity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.trip.VehicleModel;
import www.lvchehui.com.carteam.request.IEntityParams;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;

/**
 * 订单相关页面共用的文案拼装与状态判定方法。
 */
public class OrderDisplayHelper {

    /**
     * Tag passed to LogUtils.logDebug by the fee helpers, the leader checks and the trip-fee and
     * cancel permission checks, so their messages can be filtered together.
     */
    private static final String logTag = "OrderDisplayHelper";

    /**
     * 车牌校验
     *
     * @param carText 车牌字符串
     * @return 是否为车牌
     */
    public static Boolean isPlateNumber(String carText) {
        // Null and empty input are rejected here, before replaceAll, which would throw on null.
        if (TextUtils.isEmpty(carText))
            return false;

        // Spaces anywhere in the text are removed first, so "京A 12345" is checked as "京A12345".
        // The later trim only strips other leading or trailing whitespace, such as tabs or
        // newlines.
        carText = carText.replaceAll(" ", "");
        // 省份简称1个 + 字母1个 + 4-7个数字或字母
        Pattern pattern = Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领]{1}[A-Za-z]{1}[0-9A-Za-z]{4,7}$");

        // The whole string must match: one listed province character, one Latin letter, then 4 to
        // 7 letters or digits, so 6 to 9 characters in all. "京A12345" (7 chars) passes; "京12345"
        // fails because its second character is a digit.
        return pattern.matcher(carText.trim()).matches();
    }

    /**
     * 车队升级提示语句
     */
    public static String upgradeTeamHint(int customerType) {
        // customerTypeName returns "" for codes outside 1 to 3, so an unknown team type shows as
        // empty quotes inside the sentence.
        return String.format("您车队当前为“%s”，如果要升级，请选择升级车队类型后，填写下面的信息。", OrderDisplayHelper.customerTypeName(customerType));
    }

    /**
     * 行程 / 用车类型标签。
     *
     * @param useType   用车类型编码
     * @param bookType  预订类型编码
     * @param dayNumber 往返间隔天数
     */
    public static String getTripTypeLabel(int useType, int bookType, int dayNumber) {
        // Only codes 2, 3 and 4 look at bookType. Unknown codes fall through to the one-way label,
        // the same as code 1. Example: useType 2, bookType 2 and dayNumber 3 give
        // returnTripLabel(3) = "隔2天往返"; useType 4 with bookType 3 gives "包天", and with bookType 1
        // it gives "多日".
        switch (useType) {
            case 1:
                return "单程";
            case 2:
                return bookType == 2 ? returnTripLabel(dayNumber) : "往返";
            case 3:
                return bookType == 3 ? "包天" : "单日";
            case 4:
                return bookType == 3 ? "包天" : "多日";

            case 5:
                return "顺风车";
        }
        return "单程";
    }

    /**
     * 「A-B」后，第三段非空时再接「-C」
     */
    public static String joinThreeWithDash(String first, String second, String third) {
        StringBuilder sb = new StringBuilder();
        // joinWithDash already drops empty parts, so ("", "B", "C") gives "B-C" and ("A", "B", "")
        // gives "A-B".
        sb.append(joinWithDash(first, second));
        if (!TextUtils.isEmpty(third)) {
            sb.append("-");
            sb.append(third);
        }
        return sb.toString();
    }

    /**
     * 不带往返天数的行程类型标签
     */
    public static String getTripTypeLabelShort(int useType, int bookType) {
        // Passing dayNumber 0 means useType 2 with bookType 2 gets the placeholder "隔N天往返" instead
        // of a concrete day gap.
        return getTripTypeLabel(useType, bookType, 0);
    }

    /**
     * 「负责人：姓名 电话」
     */
    public static String formatLeaderName(String name, String phone) {
        StringBuilder sb = new StringBuilder();
        // The prefix is always present. The phone gets a leading space even when the name is
        // empty, so ("", "123") yields "负责人： 123".
        sb.append("负责人：");
        if (!TextUtils.isEmpty(name)) {
            sb.append(name);
        }
        if (!TextUtils.isEmpty(phone)) {
            sb.append(" ");
            sb.append(phone);
        }
        return sb.toString();
    }

    /**
     * 审核状态为 1 的项
     */
    public static <T extends CheckItemEntity> List<T> filterPassedItems(List<T> src) {
        // Status 1 is the code that auditStatusName labels 已通过. A null or empty list gives an
        // empty list, never null.
        return filterByCheckStatus(src, 1);
    }

    /**
     * 审核状态为 3 的项
     */
    public static <T extends CheckItemEntity> List<T> filterPendingItems(List<T> src) {
        // Status 3 is the code that auditStatusName labels 待审核.
        return filterByCheckStatus(src, 3);
    }

    /**
     * 值为空时返回默认文本
     */
    public static String firstNonEmpty(String value, String defaultText) {
        // TextUtils.isEmpty treats null and "" alike, so both return defaultText. A string of
        // spaces counts as non-empty and is returned unchanged.
        return TextUtils.isEmpty(value) ? defaultText : value;
    }

    /**
     * 性别名称 → 编码：0=先生 1=女士 2=其他
     */
    public static String genderToCode(String genderName) {
        // Only exact matches count. Null, "" and any other text all map to "2". genderLabel
        // reverses codes 0 and 1, but it labels code 2 as "未知".
        return String.valueOf(TextUtils.equals(genderName, "先生")
                ? 0
                : (TextUtils.equals(genderName, "女士") ? 1 : 2));
    }

    /**
     * 性别编码文本 → 性别名称
     */
    public static String genderLabelFromText(String genderText) {
        // 空串按编码 2（未知）处理
        return genderLabel(TextUtils.isEmpty(genderText) ? 2 : Integer.valueOf(genderText));
    }

    /**
     * 「A-B」拼装，左段非空时其后接连字符
     */
    public static String joinWithDash(String left, String right) {
        // The hyphen is added only after a non-empty left part. ("A", "B") gives "A-B", ("A", "")
        // gives "A-", and ("", "B") gives "B".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(left)) {
            sb.append(left).append("-");
        }
        if (!TextUtils.isEmpty(right)) {
            sb.append(right);
        }
        return sb.toString();
    }

    /**
     * 值是否有变化（旧值为空时只看是否填了新值）
     */
    public static boolean isTextChanged(String original, String current) {
        // With no original value, a change means a value has now been filled in; null and "" count
        // as equal. Otherwise any difference counts, including clearing the value: ("a", "") is
        // true.
        if (TextUtils.isEmpty(original)) {
            return !TextUtils.isEmpty(current);
        }
        return !TextUtils.equals(original, current);
    }

    /**
     * 「有无发票：有/无」的富文本。{@code hasInvoice} 编码 1 = 有
     */
    public static Spanned invoiceStatusHtml(int hasInvoice) {
        // Only code 1 shows "有". Code 0, 2 or any other value shows "无".
        String value = isInvoiceProvided(hasInvoice) ? "有" : "无";
        // Only the label is styled with the gray bold font. The value follows as plain text.
        return Html.fromHtml(grayBoldHtml("有无发票：") + value);
    }

    /**
     * 「（X）」，X 为空显示「暂无信息」
     */
    public static String wrapInParens(String content) {
        // Uses full-width parentheses: "abc" gives "（abc）", and null or "" give "（暂无信息）".
        StringBuilder sb = new StringBuilder();
        sb.append("（");
        if (TextUtils.isEmpty(content)) {
            sb.append("暂无信息");
        } else {
            sb.append(content);
        }
        sb.append("）");
        return sb.toString();
    }

    /**
     * 「订单号：NNN」（空时显示「暂无信息」）
     */
    public static String orderNumberLabel(String orderNo) {
        // Differs from orderNoText only in the empty case. Here a missing number shows "暂无信息";
        // orderNoText leaves just the prefix.
        StringBuilder orderNumber = new StringBuilder();
        orderNumber.append("订单号：");
        if (TextUtils.isEmpty(orderNo)) {
            orderNumber.append("暂无信息");
        } else {
            orderNumber.append(orderNo);
        }
        return orderNumber.toString();
    }

    /**
     * 是否有审核状态为 1 的项
     */
    public static <T extends CheckItemEntity> boolean hasPassedItems(List<T> src) {
        // Builds the filtered list only to test whether it is empty. A null list gives false,
        // because filterByCheckStatus returns an empty list for it.
        return !OrderDisplayHelper.filterPassedItems(src).isEmpty();
    }

    /**
     * 「客户必须提前N天预订，下架时间建议多设几个月」
     */
    public static String minDaysAdvanceHint(int requireBookingMinDays) {
        // Locale.CHINESE fixes how %d is formatted, whatever the device locale. An input of 3
        // gives "客户必须提前3天预订，下架时间建议多设几个月".
        return String.format(Locale.CHINESE,
                "客户必须提前%d天预订，下架时间建议多设几个月", requireBookingMinDays);
    }

    /**
     * 是否有 menu_value 为 "1" 的权限项
     */
    public static boolean hasDriverPermission(List<DriverPermissionItemEntity> items) {
        // A null or empty list never grants the permission.
        if (items == null || items.size() == 0) {
            return false;
        }

        for (DriverPermissionItemEntity item : items) {
            // TextUtils.equals is null-safe, so an item whose menu_value is null simply does not
            // match. The loop stops at the first "1".
            if (TextUtils.equals(item.menu_value, "1")) {
                return true;
            }
        }

        return false;
    }

    /**
     * 调整记录列表是否非空
     */
    public static boolean hasAdjustments(List<QuotationAdjuestmentEntity> list) {
        // Both null and empty lists count as "no adjustments". adjustmentStatusOf and
        // checkStatusOf rely on this guard before calling get(0).
        return list != null && list.size() != 0;
    }

    /**
     * 报价：「报价金额：X 元」
     */
    public static String quoteAmountLabel(String amount) {
        // The amount is inserted unchanged through %s; a null amount prints "null".
        return String.format(Locale.CHINESE, "报价金额：%s 元", amount);
    }

    /**
     * 预订类型为 1 时的行程类型标签
     */
    public static String tripTypeLabelDefault(int useType) {
        // Fixes bookType at 1, so useType 2 gives plain "往返", 3 gives "单日" and 4 gives "多日".
        return getTripTypeLabelShort(useType, 1);
    }

    /**
     * 步长：小于 20 为 1，否则 count/10
     */
    public static int calcStepCount(int quoteCarCount) {
        // Uses integer division: 15 gives 1, 20 gives 2, 57 gives 5. Zero and negative counts also
        // give 1.
        return quoteCarCount < 20 ? 1 : quoteCarCount / 10;
    }

    /**
     * 「接受预订最晚时间：NNN」
     */
    public static String acceptDeadlineLabel(String times) {
        // TimeUtils parses and formats the raw string; the result is appended after the fixed
        // prefix.
        return "接受预订最晚时间：" + TimeUtils.formatYearMonthDayTime(times);
    }

    /**
     * 「行程说明：NNN」
     */
    public static String routeNoteLabel(String note) {
        StringBuilder sb = new StringBuilder();
        sb.append("行程说明：");
        // An empty note leaves only the prefix "行程说明：". packageNoteLabel and startNoteLabel follow
        // the same rule.
        if (!TextUtils.isEmpty(note)) {
            sb.append(note);
        }
        return sb.toString();
    }

    /**
     * 「套餐说明：NNN」
     */
    public static String packageNoteLabel(String note) {
        StringBuilder sb = new StringBuilder();
        sb.append("套餐说明：");
        if (!TextUtils.isEmpty(note)) {
            sb.append(note);
        }
        return sb.toString();
    }

    /**
     * 「订单号：NNN」（空时只显示前缀）
     *
     * @param order 订单号
     */
    public static String orderNoText(String order) {
        StringBuilder ret = new StringBuilder();
        ret.append("订单号：");
        if (!TextUtils.isEmpty(order)) {
            ret.append(order);
        }

        return ret.toString();
    }

    /**
     * 为空或少于 6 个字符
     *
     * @param text 待校验文本
     */
    public static boolean isTooShort(String text) {
        // Null and "" count as too short. Otherwise length counts UTF-16 units: "abcde" (5) is too
        // short, "abcdef" (6) is not.
        if (TextUtils.isEmpty(text)) return true;
        return text.length() < 6;
    }

    /**
     * 订单类型标签：类型 1、2、3 追加「订单」后缀
     */
    public static String orderTypeLabel(int useType) {
        // Only codes 1 to 3 get the "订单" suffix, e.g. 1 gives "实时报价订单". Code 4 stays "调度员派单", and
        // unknown codes fall back through tripTypeName to "实时报价" with no suffix.
        return (useType == 1 ||
                useType == 2 ||
                useType == 3) ? (tripTypeName(useType) + "订单") : (tripTypeName(useType) + "");
    }

    /**
     * 「下单时间：NNN」
     *
     * @param time 下单时间
     */
    public static String createTimeLabel(long time) {
        // The long value goes straight to TimeUtils, which decides its unit and the output format.
        return "下单时间：" + TimeUtils.formatYearMonthDayTimeSeconds(time);
    }

    /**
     * 「车费结算：NNN」
     */
    public static String feeSettlementLabel(String orderMoney) {
        return "车费结算：" + NumberUtils.formatYuanString(orderMoney);
    }

    /**
     * 当前客户挂账（富文本）
     */
    public static Spanned customerAccountHtml(String customerMoney) {
        // The label uses the <b>-wrapped dark font. The amount is formatted by
        // NumberUtils.formatYuanString and appended unstyled; teamAccountHtml, outerQuoteHtml,
        // premiumHtml and depositHtml follow the same pattern.
        return Html.fromHtml(blackBoldHtml("当前客户挂账：")
                + NumberUtils.formatYuanString(customerMoney));
    }

    /**
     * 首条调整记录的 adjuestment_status，无记录时为 -1
     */
    public static int adjustmentStatusOf(List<QuotationAdjuestmentEntity> quoteAdjust) {
        // Only the first record is read; later records are ignored. -1 marks "no record", which is
        // outside the status codes used elsewhere in this class.
        return hasAdjustments(quoteAdjust) ? quoteAdjust.get(0).adjuestment_status
                : -1;
    }

    /**
     * 「服务司机：姓名 电话」
     *
     * @param service_station_name  司机姓名
     * @param service_station_phone 联系电话
     */
    public static String serviceStationLabel(String service_station_name, String service_station_phone) {
        StringBuilder ret = new StringBuilder();
        ret.append("服务司机：");
        // The name is required. A phone without a name still shows "暂无信息". When a name is present,
        // a space always follows it, so ("X", "") gives "服务司机：X ".
        if (TextUtils.isEmpty(service_station_name)) {
            ret.append("暂无信息");
        } else {
            ret.append(service_station_name);
            ret.append(" ");

            if (!TextUtils.isEmpty(service_station_phone)) {
                ret.append(service_station_phone);
            }
        }
        return ret.toString();
    }

    /**
     * 当前车队挂账（富文本）
     */
    public static Spanned teamAccountHtml(String teamMoney) {
        return Html.fromHtml(blackBoldHtml("当前车队挂账：")
                + NumberUtils.formatYuanString(teamMoney));
    }

    /**
     * 对外报价（富文本）
     */
    public static Spanned outerQuoteHtml(String outPrice) {
        return Html.fromHtml(blackBoldHtml("对外报价：")
                + NumberUtils.formatYuanString(outPrice));
    }

    /**
     * 是否有审核状态为 3 的项
     */
    public static <T extends CheckItemEntity> boolean hasPendingItems(List<T> src) {
        return !OrderDisplayHelper.filterPendingItems(src).isEmpty();
    }

    /**
     * 报价（富文本）
     */
    public static Spanned quotePriceHtml(String price) {
        // Produces the same output as quotePriceHtmlPlain for the same input.
        return Html.fromHtml(blackBoldHtml("报价：")
                + NumberUtils.formatYuanString(price));
    }

    /**
     * 「已达X家报价上限」
     */
    public static String quotedCountLimit(int maxDriverQuotationParticipate) {
        // Formats the participant limit with %d under Locale.CHINESE: 5 gives "已达5家报价上限".
        return String.format(Locale.CHINESE, "已达%d家报价上限", maxDriverQuotationParticipate);
    }

    /**
     * 报价（富文本）
     */
    public static Spanned quotePriceHtmlPlain(String quoteAmount) {
        return Html.fromHtml(blackBoldHtml("报价：")
                + NumberUtils.formatYuanString(quoteAmount));
    }

    /**
     * 红色加粗富文本片段
     */
    private static String redBoldHtml(String text) {
        // assignStatusHtml uses this style for any assign state other than ASSIGN_OVER.
        return String.format(Locale.CHINESE,
                "<font color=#F74264 style=bold>%s</font>", text);
    }

    /**
     * 审核状态为 2 的项
     */
    public static <T extends CheckItemEntity> List<T> filterRejectedItems(List<T> src) {
        // Status 2 is the code that auditStatusName labels 未通过.
        return filterByCheckStatus(src, 2);
    }

    /**
     * 「A  B」拼装，第二段非空时前置两个空格
     */
    public static String joinWithDoubleSpace(String first, String second) {
        // The two-space separator is added only when the second part is non-empty, so ("", "B")
        // gives "  B" with leading spaces. joinWithSpace behaves the same with one space.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(first)) {
            sb.append(first);
        }
        if (!TextUtils.isEmpty(second)) {
            sb.append("  ").append(second);
        }
        return sb.toString();
    }

    /**
     * 「A B」拼装，第二段非空时前置单个空格
     */
    public static String joinWithSpace(String left, String right) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(left)) {
            sb.append(left);
        }
        if (!TextUtils.isEmpty(right)) {
            sb.append(" ").append(right);
        }
        return sb.toString();
    }

    /**
     * 报价车列表拼装，各车以「/」分隔
     *
     * @param itemXbcList 报价车
     * @return 车辆文本
     */
    public static String xbcCarsText(List<VmXbcCarInfoItemEntity> itemXbcList) {
        // CollectionUtils.isEmpty covers both null and empty lists here.
        if (CollectionUtils.isEmpty(itemXbcList)) {
            return "";
        }

        StringBuilder xbcCars = new StringBuilder();

        for (int i = 0; i < itemXbcList.size(); i++) {
            // Each entry is rendered by xbcCarInfoText, which turns a null entry into "". A
            // separator is still added after it, so [a, null, b] gives "a//b".
            xbcCars.append(xbcCarInfoText(itemXbcList.get(i)));
            if (i != itemXbcList.size() - 1) {
                xbcCars.append("/");
            }
        }

        return xbcCars.toString();
    }

    /**
     * 溢价（富文本）
     */
    public static Spanned premiumHtml(String price) {
        return Html.fromHtml(blackBoldHtml("溢价：")
                + NumberUtils.formatYuanString(price));
    }

    /**
     * 文本后追加「·报价类型」（类型未知时不追加）
     *
     * @param quoteAmount 前段文本
     * @param quoteType   报价类型
     */
    public static String quoteTypeLabel(String quoteAmount, QuoteType quoteType) {
        StringBuilder ret = new StringBuilder();

        ret.append(quoteAmount);
        // Any type other than UNKNOWN appends "·" and its description. quoteAmount is appended
        // unchecked, so null shows "null".
        if (quoteType != QuoteType.UNKNOWN) {
            ret.append("·");
            ret.append(quoteType.getDes());
        }

        return ret.toString();
    }

    /**
     * 定金（富文本）
     */
    public static Spanned depositHtml(String money) {
        return Html.fromHtml(blackBoldHtml("定金：")
                + NumberUtils.formatYuanString(money));
    }

    /**
     * 以「-」连接两段
     */
    public static String joinWithHyphen(String start, String end) {
        // No null handling: ("a", null) gives "a-null".
        return start + "-" + end;
    }

    /**
     * 按「\r\n」拆分为行
     */
    public static ArrayList<String> splitLines(String fullText) {
        // Splits only on CRLF pairs, so text separated by bare "\n" stays in one element.
        // String.split drops trailing empty strings. The result is copied into an ArrayList so
        // callers can add or remove lines, which the fixed-size Arrays.asList view does not allow.
        String[] newcheckitems = fullText.split("\\r\\n");
        return new ArrayList<>(Arrays.asList(newcheckitems));
    }

    /**
     * 「N座 型号 车型（可坐乘客N人）」
     *
     * @param seat 座位数
     */
    public static String seatModelLabel(int seat, String model) {
        StringBuilder builder = new StringBuilder();
        builder.append(seat);
        builder.append("座");
        if (!TextUtils.isEmpty(model)) {
            // The model is appended directly after "座" with no space. The seat-based vehicle model
            // description and the passenger count follow: seat 7 and model "M" give "7座M", then
            // the description, then "（可坐乘客7人）".
            builder.append(model);
        }
        VehicleModel vehicleModel = VehicleModel.getVehicleModelBySeat(seat);
        builder.append(vehicleModel.getDes())
                .append("（可坐乘客").append(seat).append("人）");
        return builder.toString();
    }

    /**
     * 首条调整记录的 check_status，无记录时为 -1
     */
    public static int checkStatusOf(List<QuotationAdjuestmentEntity> quoteAdjust) {
        // Reads the first record only, like adjustmentStatusOf. -1 means the list is null or
        // empty.
        return hasAdjustments(quoteAdjust) ? quoteAdjust.get(0).check_status
                : -1;
    }

    /**
     * 「已报价N家」
     */
    public static String quotedCountLabel(int count) {
        return String.format(Locale.CHINESE, "已报价%d家", count);
    }

    /**
     * 往返标签
     *
     * @param wishTime 往返天数
     */
    private static String returnTripLabel(int wishTime) {
        // The label shows the gap as days minus one. 0 gives the placeholder "隔N天往返", 1 gives
        // "当天往返", 3 gives "隔2天往返", and any negative value gives plain "往返".
        return (wishTime == 0)
                ? "隔N天往返"
                : (wishTime == 1)
                ? "当天往返"
                : (wishTime > 1) ? "隔" + (wishTime - 1) + "天往返" : "往返";
    }

    /**
     * 「分享来自XX」
     *
     * @param sourceType 来源类型
     */
    public static String shareSourceLabel(int sourceType) {
        // OfflineOrderSourceType.getTypeByCode maps the code, and its description follows the
        // fixed prefix.
        return "分享来自" + OfflineOrderSourceType.getTypeByCode(sourceType).getDes();
    }

    /**
     * 两段以空格拼接，不带中间类型描述
     */
    public static String formatDemandLine(String startCity, String destinationCity) {
        // Passing -1 makes genderLabel return "", so the middle segment is skipped. ("A", "B")
        // gives "A B", and ("A", "") gives "A " with a trailing space.
        return formatDemandWithType(startCity, -1, destinationCity);
    }

    /**
     * 按座位数汇总为「X座X辆 ...」
     */
    public static String vehicleCountSummary(List<String> vehicleTypes) {
        StringBuilder sb = new StringBuilder();
        // A null or empty list yields "".
        if (vehicleTypes == null || vehicleTypes.size() == 0) {
            return sb.toString();
        }

        // 统计每种座位数对应的数量
        HashMap<String, Integer> map = new HashMap<>();
        for (String key : vehicleTypes) {
            Integer count = map.get(key);
            // Counts repeated seat strings. A null key is counted too and later printed as
            // "null座".
            if (map.containsKey(key) && count != null) {
                map.put(key, count + 1);
            } else {
                map.put(key, 1);
            }
        }

        if (map.size() == 0) {
            return sb.toString();
        }

        // HashMap iteration order is not specified, so groups may appear in a different order from
        // the input. ["7", "7", "45"] gives "7座X2辆" and "45座X1辆" in either order.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            sb.append(entry.getKey()).append("座").append("X").append(entry.getValue());
            sb.append("辆 ");
        }

        // trim removes the space left after the last "辆".
        return sb.toString().trim();
    }

    /**
     * 「出发城市 N辆 座位汇总」，空段跳过
     */
    public static String formatCityAndCars(String startCity, String carNum, List<String> vehicleTypes) {
        // Example: ("A", "3", ["7"]) gives "A 3辆 7座X1辆". The final trim removes trailing
        // separators when the later parts are empty.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(startCity)) {
            sb.append(startCity).append(" ");
        }
        if (!TextUtils.isEmpty(carNum)) {
            sb.append(carNum).append("辆 ");
        }
        sb.append(vehicleCountSummary(vehicleTypes));
        return sb.toString().trim();
    }

    /**
     * 「获得乘客补偿：N元」
     */
    public static String compensationLabel(String quotedMoneyOrder) {
        // The value is appended unchanged; null shows "null元".
        return "获得乘客补偿：" + quotedMoneyOrder + "元";
    }

    /**
     * 首段、性别名称、末段依次以空格拼接，空段跳过
     */
    public static String formatDemandWithType(String startCity, int passengerType, String destinationCity) {
        StringBuilder ret = new StringBuilder();

        if (!TextUtils.isEmpty(startCity)) {
            ret.append(startCity).append(" ");
        }

        // genderLabel decodes passengerType: 0 "先生", 1 "女士", 2 "未知". Any other code returns "", so
        // the segment is skipped.
        String typeDesc = genderLabel(passengerType);
        if (!TextUtils.isEmpty(typeDesc)) {
            ret.append(typeDesc).append(" ");
        }

        if (!TextUtils.isEmpty(destinationCity)) {
            ret.append(destinationCity);
        }

        return ret.toString();
    }

    /**
     * 人数（富文本）
     */
    public static Spanned peopleCountHtml(int count) {
        // The count is appended as a plain number: 12 gives "人数：12人" after the gray bold label.
        return Html.fromHtml(grayBoldHtml("人数：") + count + "人");
    }

    /**
     * 「此单由 车牌 姓名、... 承接」
     *
     * @param assessmentCarDriverEntities 承接车辆与司机
     */
    public static String assessorDriverSummary(List<AssessmentCarDriverEntity> assessmentCarDriverEntities) {
        // A null or empty list returns "暂无信息" with no "此单由" prefix.
        if (assessmentCarDriverEntities == null || assessmentCarDriverEntities.size() == 0) {
            return "暂无信息";
        }

        StringBuilder assessmentText = new StringBuilder();
        assessmentText.append("此单由 ");

        // Entries are joined with "、", and the name gets a leading space. Two entries give "此单由 P1
        // N1、P2 N2 承接"; an entry with no plate starts with the space before its name.
        for (int i = 0; i < assessmentCarDriverEntities.size(); i++) {
            AssessmentCarDriverEntity entity = assessmentCarDriverEntities.get(i);

            if (!TextUtils.isEmpty(entity.plate_number)) {
                assessmentText.append(entity.plate_number);
            }

            if (!TextUtils.isEmpty(entity.true_name)) {
                assessmentText.append(" ").append(entity.true_name);
            }

            if (i < (assessmentCarDriverEntities.size() - 1)) {
                assessmentText.append("、");
            }
        }

        assessmentText.append(" 承接");
        return assessmentText.toString();
    }

    /**
     * 「总共接单N单」
     */
    public static String totalOrdersLabel(int totalOrder) {
        // Formats with %d under Locale.CHINESE: 8 gives "总共接单8单".
        return String.format(Locale.CHINESE, "总共接单%d单", totalOrder);
    }

    /**
     * 「验证码将发送到NNN」
     *
     * @param number 手机号码
     */
    public static String verifyCodeSentHint(String number) {
        // The number is inserted through %s as given; null prints "null".
        return String.format("验证码将发送到%s", number);
    }

    /**
     * 是否有审核状态为 2 的项
     */
    public static <T extends CheckItemEntity> boolean hasRejectedItems(List<T> src) {
        // Status 2 corresponds to 未通过 in auditStatusName; a null list gives false.
        return !OrderDisplayHelper.filterRejectedItems(src).isEmpty();
    }

    /**
     * 是否有审核状态为 0 的项
     */
    public static <T extends CheckItemEntity> boolean hasUnsubmittedItems(List<T> src) {
        return !OrderDisplayHelper.filterUnsubmittedItems(src).isEmpty();
    }

    /**
     * 用车时间拼装，忽略最后一个参数
     *
     * @param useType   用车类型
     * @param begin     开始时间
     * @param days      结束时间
     * @param spaceTime 未使用
     */
    public static String tripTimeLabelIgnoringIndex(int useType, long begin,
                                                    String days, int spaceTime) {
        // Calls tripTimeLabel with only the first three arguments.
        return tripTimeLabel(useType, begin, days);
    }

    /**
     * 审核状态为 0 的项
     */
    public static <T extends CheckItemEntity> List<T> filterUnsubmittedItems(List<T> src) {
        return filterByCheckStatus(src, 0);
    }

    private static CharteredType charteredTypeOf(int chartered_type) {
        // Single decoding point for the chartered type codes used by charteredTypeOfUnquote and
        // charteredTypeOfQuote.
        return CharteredType.getTypeByCode(chartered_type);
    }

    /**
     * 是否换车（is_change_car 为 1）
     */
    public static boolean isCarChanged(XbcFOrderQuoteItemEntity xbcOrder) {
        // Only the exact value 1 counts as changed. A null order throws on the field access.
        return xbcOrder.is_change_car == 1;
    }

    /**
     * 订单来源（富文本）
     *
     * @param source 来源
     */
    public static Spanned orderSourceHtml(int source) {
        // The source code is mapped through OrderSourceType and appended, unstyled, after the gray
        // bold label.
        return Html.fromHtml(grayBoldHtml("来源：")
                + OrderSourceType.getTypeByCode(source).getDes());
    }

    /**
     * 文本为空时显示「暂无信息」
     *
     * @param ticket        文本
     * @param defaultTicket 未使用
     */
    public static String orDefaultText(int ticketSeats, String ticket,
                                       String defaultTicket) {

        StringBuilder ret = new StringBuilder();

        // The builder holds either the ticket text or nothing, so the fallback below applies
        // exactly when ticket is null or empty.
        if (!TextUtils.isEmpty(ticket)) {
            ret.append(ticket);
        }

        if (TextUtils.isEmpty(ret.toString())) {
            ret.append("暂无信息");
        }

        return ret.toString();
    }

    /**
     * 审核通过且对方同意调整
     */
    public static boolean isAdjustmentAgreed(QuoteAdjustmentEntity quoteAdjuest) {
        if (quoteAdjuest == null) {
            return false;
        }

        // Both codes are decoded through their enums. The result is true only when the check
        // status is CHECK_PASSED and the adjustment status is AGREE; isAdjustmentInit uses the
        // same pattern with INIT.
        CheckStatusType checkStatusType = CheckStatusType.getTypeByCode(quoteAdjuest.check_status);
        AdjustStatusType adjustmentType = AdjustStatusType.getTypeByCode(quoteAdjuest.adjuestment_status);

        return checkStatusType == CheckStatusType.CHECK_PASSED && adjustmentType == AdjustStatusType.AGREE;
    }

    /**
     * 司机是否已安排（driver_status 为 1）
     */
    public static boolean isDriverAssigned(XbcFOrderQuoteItemEntity xbcOrder) {
        // Only the exact value 1 counts as assigned.
        return xbcOrder.driver_status == 1;
    }

    /**
     * 费用项显示名以「、」连接
     */
    private static String joinFeeNames(List<FeeItem> items) {
        if (items == null || items.size() == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // Uses each FeeItem's own display name, not feeTypeName. Two items give "A、B", and a
            // single item has no separator.
            sb.append(items.get(i).getDisplayName());
            if (i != items.size() - 1) {
                sb.append("、");
            }
        }

        return sb.toString();
    }

    /**
     * 审核通过且调整处于初始状态
     */
    public static boolean isAdjustmentInit(QuoteAdjustmentEntity quoteAdjuest) {
        if (quoteAdjuest == null) {
            return false;
        }

        CheckStatusType checkStatusType = CheckStatusType.getTypeByCode(quoteAdjuest.check_status);
        AdjustStatusType adjustmentType = AdjustStatusType.getTypeByCode(quoteAdjuest.adjuestment_status);

        return checkStatusType == CheckStatusType.CHECK_PASSED && adjustmentType == AdjustStatusType.INIT;
    }

    /**
     * 未报价订单的报价类型
     *
     * @param item 订单
     * @return 报价类型
     */
    public static QuoteType quoteTypeOfUnquote(XbcFOrderUnQuoteItemEntity item) {
        // The chartered type comes from the nested demand when it is present, otherwise from the
        // item itself. quoteTypeFor then picks the matching demand record.
        CharteredType type = charteredTypeOfUnquote(item);

        return quoteTypeFor(type, item.underline_demand, item.vehicle_demand);
    }

    /**
     * 「XX需要用N台车：A座、B座」
     */
    public static String demandSummaryText(String name, String carCount, List<String> seatModels) {

        StringBuilder rep = new StringBuilder();

        // When the name is empty, "需要用" is dropped too, so (null, "2", ["7", "45"]) gives
        // "2台车：7座、45座".
        if (!TextUtils.isEmpty(name)) {
            rep.append(name);
            rep.append("需要用");
        }

        // carCount is appended without a check, so null shows as "null".
        rep.append(carCount);
        rep.append("台车");

        if (seatModels != null && seatModels.size() != 0) {
            rep.append("：");
            int length = seatModels.size();
            for (int i = 0; i < length; i++) {
                rep.append(seatModels.get(i));
                rep.append("座");
                if (i != length - 1) {
                    rep.append("、");
                }
            }
        }

        return rep.toString();
    }

    /**
     * 按日计价的往返 / 多日订单是否带有每日明细
     */
    public static boolean hasMoneyDayDetail(XbcFOrderQuoteItemEntity xbcOrder) {
        // True only when is_daily is 1, the use type is ROUND_TRIP or MULTI_DAY_TRIP, and
        // money_info has a non-empty day_detail list. A missing Demand leaves the use type at
        // SINGLE_TRIP, so the result is false.
        boolean isDaily = xbcOrder.is_daily == 1;
        UseType useType = UseType.SINGLE_TRIP;

        if (xbcOrder.Demand != null) {
            useType = UseType.getTypeByCode(xbcOrder.Demand.use_type);
        }

        MoneyInfoEntity moneyInfo = xbcOrder.money_info;

        // The negated OR is the same as requiring every condition above. The null checks come
        // before day_detail.size(), so a missing money_info cannot throw.
        return !(!isDaily || (useType != UseType.ROUND_TRIP && useType != UseType.MULTI_DAY_TRIP)
                || moneyInfo == null || moneyInfo.day_detail == null || moneyInfo.day_detail.size() == 0);
    }

    /**
     * 已报价订单的报价类型
     *
     * @param item 订单
     * @return 报价类型
     */
    public static QuoteType quoteTypeOfQuote(XbcFOrderQuoteItemEntity item) {
        CharteredType type = charteredTypeOfQuote(item);

        return quoteTypeFor(type, item.underline_demand, item.vehicle_demand);
    }

    /**
     * 已报价数量提示
     *
     * @param amount 已报价数量
     */
    public static String quoteCountMessage(int amount, int orderType) {
        // Only order type 3 uses the per-departure wording; every other type reports the fleet's
        // own count: 4 gives "您已有4辆车进行报价".
        if (orderType == 3) {
            return String.format(
                    Locale.CHINESE, "该出发地已报价车辆：%d", amount);
        }

        return String.format(
                Locale.CHINESE, "您已有%d辆车进行报价",
                amount);
    }

    /**
     * 联系人信息，通常是下单人或调度人
     */
    public static String charterSummary(XbcFOrderUnQuoteItemEntity xbcFOrderUnQuote) {
        // Reads the item's own chartered_type, not the nested demand's as charteredTypeOfUnquote
        // does. contactLabel then picks the contact line for that type.
        return contactLabel(CharteredType.getTypeByCode(xbcFOrderUnQuote.chartered_type),
                xbcFOrderUnQuote.demand, xbcFOrderUnQuote.underline_demand,
                xbcFOrderUnQuote.passenger_users_info);
    }

    /**
     * 订单总额与向客户收款未交代金额（富文本）
     */
    public static Spanned orderTotalHtml(String totalMoney, String unsettledMoney) {
        // Both amounts pass through EditTextUtils.highlight before the whole sentence is parsed by
        // Html.fromHtml.
        return Html.fromHtml("订单总额：" + EditTextUtils.highlight(totalMoney)
                + "元；向客户收款未交代：" + EditTextUtils.highlight(unsettledMoney) + "元");
    }

    /**
     * 积分项的图标
     *
     * @param type 积分类型
     * @return 图标资源 id
     */
    public static int integralTypeIconRes(XLevelIntegralType type) {
        // Completed and assigned orders share the finish icon; quoted and accepted orders share
        // the quote icon; cancellation and one- or two-star reviews share the cancel icon. Every
        // other type, including the five- and four-star reviews and both cancel-of-order types,
        // gets the other icon.
        return (type == XLevelIntegralType.ORDER_FINISHED_EACH_TIME || type == XLevelIntegralType.XBC_ORDER_ASSIGN)
                ? R.mipmap.integral_finish
                : (type == XLevelIntegralType.ORDER_QUOTED || type == XLevelIntegralType.XBC_ORDER_ACCEPT)
                ? R.mipmap.integral_quote
                : (type == XLevelIntegralType.ORDER_CANCELLED
                || type == XLevelIntegralType.ORDER_TWO_STAR_EVALUATED || type == XLevelIntegralType.ORDER_ONE_STAR_EVALUATED)
                ? R.mipmap.integral_cancel
                : R.mipmap.integral_other;
    }

    /**
     * Gray bold label font used by the invoice, people-count, source and creation-time lines and
     * by finished assign states.
     */
    private static String grayBoldHtml(String text) {
        return String.format(Locale.CHINESE,
                "<font color=#666666 style=bold>%s</font>", text);
    }

    /**
     * Returns an int flag: 1 when an item of feeType exists and is selected, 0 when the list is
     * empty, the type is absent or the item is unselected.
     */
    public static int hasFee(List<FeeItem> items, FeeType feeType) {
        int nRet = 0;
        if (items == null || items.size() == 0) {
            LogUtils.logDebug(logTag, "hasFee: items 为空");
            return nRet;
        }

        FeeItem feeItem = OrderDisplayHelper.findFeeItem(items, feeType);

        return feeItem == null ? 0 : (feeItem.isSelected() ? 1 : 0);
    }

    /**
     * 用车时间文本
     *
     * @param orderType 用车类型
     * @param beginTime 开始时间
     * @param endTime   结束时间
     */
    public static String tripTimeLabel(int orderType, long beginTime, String endTime) {
        long endTimes;
        // The end time arrives as a string and is parsed with NumberUtils.parseLongOrDefault
        // before both times are formatted the same way.
        endTimes = NumberUtils.parseLongOrDefault(endTime);

        StringBuilder time = new StringBuilder();
        String begin_time = TimeUtils.formatYearMonthDayTimeSeconds(beginTime);
        String end_time = TimeUtils.formatYearMonthDayTimeSeconds(endTimes);

        // Types 1, 2 and 4 always print a begin-end range. Type 3 prints only the begin time when
        // the formatted end is null or "". Any other type leaves the builder empty, so "暂无信息" is
        // returned. The locale argument in case 4 does not change %s output.
        switch (orderType) {
            case 1:       // 单程
                time.append(String.format("用车时间：%s - %s", begin_time, end_time));
                break;
            case 2:          // 往返
                time.append(String.format("用车时间：%s - %s", begin_time, end_time));
                break;
            case 3:          // 单日
                if (end_time == null || end_time.equals("")) {
                    time.append(String.format("用车时间：%s", begin_time));
                } else {
                    time.append(String.format("用车时间：%s - %s", begin_time, end_time));
                }
                break;
            case 4:
                time.append(String.format(Locale.CHINA, "用车时间：%s - %s", begin_time, end_time));
                break;
        }

        return TextUtils.isEmpty(time.toString()) ? "暂无信息" : time.toString();
    }

    /**
     * 按审核状态筛选
     */
    private static <T extends CheckItemEntity> List<T> filterByCheckStatus(List<T> list, int checkStatu) {
        // Always returns a new list, never null, so callers can test isEmpty directly.
        List<T> ret = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return ret;
        }

        for (T temp : list) {
            // Exact integer match on check_status; codes follow auditStatusName (0 未提交, 1 已通过, 2
            // 未通过, 3 待审核).
            if (temp.check_status == checkStatu) {
                ret.add(temp);
            }
        }

        return ret;
    }

    /**
     * 负责人与车队两项均已通过
     */
    public static boolean isLeaderTwoPassed(LeaderQualityEntity leaderQualityEntity) {
        if (leaderQualityEntity == null) {
            return false;
        }

        // Both identity_status and motor_status must equal 1; the car and driver statuses are not
        // considered here.
        if (isStatusPassed(leaderQualityEntity.identity_status) && isStatusPassed(leaderQualityEntity.motor_status)) {
            LogUtils.logDebug(logTag, "负责人、车队两项通过");
            return true;
        }

        return false;
    }

    public static boolean hasText(TextView textView) {
        // A null view and a view with empty text both count as having no text.
        return textView != null && !TextUtils.isEmpty(textView.getText());
    }

    /**
     * 创建时间（富文本）
     */
    public static Spanned createTimeHtml(long orderTime) {
        return Html.fromHtml(grayBoldHtml("创建：") + TimeUtils.formatYearMonthDayTimeSeconds(orderTime));
    }

    /**
     * 用车时间与人数文本
     *
     * @param order_type 用车类型
     * @param start_time 开始时间
     * @param bookDays   结束时间
     * @param pepoleNum  人数
     */
    public static String tripTimeWithPeople(int order_type, long start_time, String bookDays, String pepoleNum) {
        long end_time = NumberUtils.parseLongOrDefault(bookDays);

        String start = TimeUtils.formatYearMonthDayTimeSeconds(start_time);
        String end = TimeUtils.formatYearMonthDayTimeSeconds(end_time);

        StringBuilder time = new StringBuilder();

        // Type 1 shows only the start time. Types 2, 3 and 4 show a range. Each appends "|", the
        // people count as given, then "人", e.g. "用车时间：S - E|30人". Other types return "暂无信息".
        switch (order_type) {
            case 1:       // 单程
                time.append(String.format("用车时间：%s", start));
                time.append("|");
                time.append(pepoleNum);
                time.append("人");
                break;
            case 2:          // 往返
            case 3:          // 单日
                time.append(String.format("用车时间：%s - %s", start, end));
                time.append("|");
                time.append(pepoleNum);
                time.append("人");
                break;
            case 4:

                time.append(String.format(Locale.CHINA, "用车时间：%s - %s", start, end));
                time.append("|");
                time.append(pepoleNum);
                time.append("人");

                break;
        }

        return TextUtils.isEmpty(time.toString()) ? "暂无信息" : time.toString();
    }

    /**
     * 深色加粗富文本片段
     */
    private static String blackBoldHtml(String text) {
        // Same colour as darkBoldFontHtml, but also wrapped in <b>. customerImpressionHtml chooses
        // between the two.
        return String.format(Locale.CHINESE,
                "<b><font color=#393a3e style=bold>%s</font></b>", text);
    }

    /**
     * @param seatsCol 各车座位数
     */
    public static String seatSummary(List<Integer> seatsCol) {
        StringBuilder sb = new StringBuilder();

        // Each entry counts as one vehicle and duplicates are not merged, unlike
        // vehicleCountSummary. [7, 45] gives "7座/1辆、45座/1辆".
        if (seatsCol != null && seatsCol.size() != 0) {
            int length = seatsCol.size();
            for (int i = 0; i < length; i++) {
                sb.append(seatsCol.get(i));
                sb.append("座/1辆");
                if (i != length - 1) {
                    sb.append("、");
                }
            }
        } else {
            return sb.toString();
        }

        return sb.toString();
    }

    /**
     * Argument order is seats, extra text, plate. Callers pass the vehicle model as the extra
     * text, so (7, "M", "P") gives "P 7座M". Without a plate it gives "7座M".
     */
    public static String seatPlateLabel(int seats, String seatsExtra, String plate) {
        StringBuilder carPlate = new StringBuilder();
        if (!TextUtils.isEmpty(plate)) {
            carPlate.append(plate).append(" ");
        }

        carPlate.append(seats).append("座");
        if (!TextUtils.isEmpty(seatsExtra)) {
            carPlate.append(seatsExtra);
        }

        return carPlate.toString();
    }

    /**
     * 乘坐人数文本
     *
     * @param passengerNumber 乘客人数
     */
    public static String passengerCountLabel(List<String> seats, int passengerNumber) {
        StringBuilder persons = new StringBuilder();

        // The count follows a full-width colon and a space: 5 gives "乘坐人数： 5人".
        persons.append("乘坐人数： ").append(passengerNumber).append("人");

        return persons.toString();

    }

    /**
     * 车辆列表，每车一行
     *
     * @param assignedCars 分配的车
     */
    public static String vehicleListText(List<OrderDemandVehicleDetailEntity.OrderVehicleEntity> assignedCars) {

        StringBuilder carLines = new StringBuilder();

        // Lines are joined with "\n" and there is no trailing newline. A null entry is rendered by
        // vehicleEntryText as an empty line.
        if (assignedCars != null && assignedCars.size() != 0) {

            int length = assignedCars.size();
            for (int i = 0; i < length; i++) {
                carLines.append(vehicleEntryText(assignedCars.get(i)));
                if (i != length - 1) {
                    carLines.append("\n");
                }
            }
        } else {
            return carLines.toString();
        }

        return carLines.toString();
    }

    /**
     * 调整来源（已通过）
     */
    public static String adjustmentSourceApprovedText(
            QuoteAdjustmentEntity adjustment) {
        if (adjustment == null) {
            return "";
        }

        // Source codes match adjustmentSourceText: 0 the other party, 1 the platform, 2 the
        // current user. Any other code returns "".
        if (adjustment.source == 0) {
            return "对方发起行程/费用变更，已通过";
        }

        if (adjustment.source == 1) {
            return "平台发起行程/费用变更，已通过";
        }

        if (adjustment.source == 2) {
            return "您发起行程/费用变更，已通过";
        }

        return "";
    }

    /**
     * 「N座  型号」
     *
     * @param seat 座位数
     */
    public static String seatLabel(int seat, String model) {
        StringBuilder builder = new StringBuilder();
        builder.append(seat);
        builder.append("座");
        // Two spaces separate the seat count and the model, and only when a model is present: (7,
        // "M") gives "7座  M", (7, "") gives "7座".
        if (!TextUtils.isEmpty(model)) {
            builder.append("  ");
            builder.append(model);
        }
        return builder.toString();
    }

    /**
     * 未报价订单的最低价
     *
     * @param item 订单信息
     * @return 最低价
     */
    public static String unquoteSummary(XbcFOrderUnQuoteItemEntity item) {
        // minPriceFor returns "0" unless the quote type is IMMUTABLE. The chartered type is
        // decoded from the item's own field, while the quote type comes from quoteTypeOfUnquote.
        return minPriceFor(CharteredType.getTypeByCode(item.chartered_type),
                OrderDisplayHelper.quoteTypeOfUnquote(item), item.underline_demand,
                item.vehicle_demand);
    }

    private static String vehicleEntryText(OrderDemandVehicleDetailEntity.OrderVehicleEntity assignedCar) {
        if (assignedCar == null) {
            return "";
        }
        // Shares its format with carItemText and carQuoteText, so a null car gives "" and a car
        // with no plate shows only its model.
        return seatedVehicleText(assignedCar.getPlate_number(),
                assignedCar.getSeat_number_just(), assignedCar.getVehicle_model());
    }

    /**
     * 已报价订单的联系人信息
     */
    public static String quoteSummary(XbcFOrderQuoteItemEntity item) {
        // Like charterSummary, but contactDetailLabel also adds the contact phone for PEER orders.
        return contactDetailLabel(CharteredType.getTypeByCode(item.chartered_type),
                item.Demand, item.underline_demand, item.passenger_users_info);
    }

    /**
     * 车牌、座位、型号
     */
    public static String carItemText(CarItemEntity item) {
        if (item == null) {
            return "";
        }
        return seatedVehicleText(item.plate_number, item.seat_number_just,
                item.vehicle_model);
    }

    /**
     * @param item 包车类型
     * @return 订车人或派单人信息
     */
    private static String contactLabel(CharteredType item,
                                       XbcFOrderItemDemandEntity demand,
                                       XbcFOrderItemOfflineDemandEntity offline, XbcFOrderItemPsgerEntity passenger) {
        // REAL_TIME and PEER orders both read contacts_name from the demand. OFFLINE reads the
        // source description and manage_name. Any other type, or a missing record, gives "暂无信息".
        if (item == CharteredType.REAL_TIME && demand != null) {
            return String.format("订车人：%s", demand.contacts_name);
        }

        if (item == CharteredType.OFFLINE && offline != null) {
            return String.format("%s派单：%s",
                    OfflineOrderSourceType.getTypeByCode(offline.source_type).getDes(), offline.manage_name);
        }

        if (item == CharteredType.PEER && demand != null) {
            return String.format("对方调度：%s", demand.contacts_name);
        }

        return "暂无信息";
    }

    /**
     * 车牌、座位、型号
     */
    public static String carQuoteText(CarQuoteEntity item) {
        if (item == null) {
            return "";
        }
        return seatedVehicleText(item.plate_number, item.seat_number_just, item.vehicle_model);
    }

    /**
     * 「车牌 N座 型号」，车牌为空时不显示车牌与座位
     */
    public static String seatedVehicleText(String plate_number, int seatCount,
                                           String model) {
        StringBuilder name = new StringBuilder();

        // The seat count is shown only together with a plate: ("P", 7, "M") gives "P 7座 M", while
        // ("", 7, "M") gives just "M".
        if (!TextUtils.isEmpty(plate_number)) {
            name.append(plate_number).append(" ");
            name.append(seatCount).append("座 ");
        }

        if (!TextUtils.isEmpty(model)) {
            name.append(model);
        }

        return name.toString();
    }

    /**
     * 「服务车辆：车牌 型号」
     */
    public static String serviceVehicleLabel(QuoteCarDriverItemEntity serviceCar) {
        StringBuilder serviceCars = new StringBuilder();

        serviceCars.append("服务车辆：");
        // A car counts as absent when cars_gid is empty, even if it has a plate or model.
        if (serviceCar == null || TextUtils.isEmpty(serviceCar.cars_gid)) {
            serviceCars.append("暂无信息");
        } else {
            if (!TextUtils.isEmpty(serviceCar.plate_number)) {
                serviceCars.append(serviceCar.plate_number).append(" ");
            }

            if (!TextUtils.isEmpty(serviceCar.vehicle_model)) {
                serviceCars.append(serviceCar.vehicle_model);
            }
        }
        return serviceCars.toString();
    }

    /**
     * 「起点说明：NNN」
     */
    public static String startNoteLabel(String startNote) {
        StringBuilder begin = new StringBuilder();

        begin.append("起点说明：");
        if (!TextUtils.isEmpty(startNote)) {
            begin.append(startNote);
        }

        return begin.toString();
    }

    /**
     * 调度员派单信息
     *
     * @param managerName 调度员姓名
     */
    public static String dispatcherLabel(int plateNumberAudit, String managerName) {
        StringBuilder info = new StringBuilder();

        // bookTypeName maps codes 0 and 1 to a prefix; any other code leaves the line starting
        // with "调度员派单：".
        info.append(bookTypeName(plateNumberAudit)).append("调度员派单：");
        if (managerName != null && !TextUtils.isEmpty(managerName)) {
            info.append(managerName);
        } else {
            info.append("暂无信息");
        }

        return info.toString();
    }

    /**
     * 积分项列表
     *
     * @return 积分项列表
     */
    public static List<XLevelIntegralItem> defaultIntegralItems() {
        // Returns a new list each call, in fixed order: increases first, then reductions.
        // ORDER_FINISHED_EACH_TIME, ORDER_QUOTED and ORDER_CANCELLED are not in this list, though
        // integralTypeName and integralTypeIconRes handle them.
        List<XLevelIntegralItem> ret = new ArrayList<>();

        ret.add(new XLevelIntegralItem(XLevelIntegralType.XBC_ORDER_ASSIGN, PointOperator.INCREASE, 4));
        ret.add(new XLevelIntegralItem(XLevelIntegralType.XBC_ORDER_ACCEPT, PointOperator.INCREASE, 2));

        ret.add(new XLevelIntegralItem(XLevelIntegralType.ORDER_FIVE_STAR_EVALUATED, PointOperator.INCREASE, 2));
        ret.add(new XLevelIntegralItem(XLevelIntegralType.ORDER_FOUR_STAR_EVALUATED, PointOperator.INCREASE, 1));
        ret.add(new XLevelIntegralItem(XLevelIntegralType.VEHICLE_IDENTIFY_COMPANY, PointOperator.INCREASE, 10));

        ret.add(new XLevelIntegralItem(XLevelIntegralType.ORDER_TWO_STAR_EVALUATED, PointOperator.REDUCE, 3));
        ret.add(new XLevelIntegralItem(XLevelIntegralType.ORDER_ONE_STAR_EVALUATED, PointOperator.REDUCE, 4));
        ret.add(new XLevelIntegralItem(XLevelIntegralType.XBC_ORDER_ASSIGN_CANCLE, PointOperator.REDUCE, 4));
        ret.add(new XLevelIntegralItem(XLevelIntegralType.XBC_ORDER_ACCEPT_CANCLE, PointOperator.REDUCE, 10));

        return ret;
    }

    /**
     * 积分项的标题
     *
     * @param type 积分类型
     * @return 标题
     */
    public static String integralTypeName(XLevelIntegralType type) {
        // A switch on a null enum throws NullPointerException. Constants not listed here return
        // "".
        switch (type) {
            case ORDER_FINISHED_EACH_TIME:
                return "每成交一次订单";
            case ORDER_QUOTED:
                return "实时参与报价订单";

            case ORDER_CANCELLED:
                return "取消订单（逃标、爽约）";
            case XBC_ORDER_ASSIGN:
                return "悦行约派单成交";
            case XBC_ORDER_ASSIGN_CANCLE:
                return "悦行约派单取消";
            case XBC_ORDER_ACCEPT_CANCLE:
                return "悦行约接单取消";
            case XBC_ORDER_ACCEPT:
                return "悦行约接单成交";
            case ORDER_ONE_STAR_EVALUATED:
                return "被客户一星差评";
            case ORDER_TWO_STAR_EVALUATED:
                return "被客户二星差评";

            case ORDER_FIVE_STAR_EVALUATED:
                return "被客户五星好评";
            case ORDER_FOUR_STAR_EVALUATED:
                return "被客户四星好评";

            case VEHICLE_IDENTIFY_COMPANY:
                return "车队认证为客运公司";
        }
        return "";
    }

    public static String scoreChangeLabel(int type, int score) {
        StringBuilder scoreStr = new StringBuilder();

        // Only operator code 1 gives "+"; any other code gives "-". (1, 4) gives "+4分" and (2, 3)
        // gives "-3分".
        scoreStr.append(OrderDisplayHelper.isScoreIncrease(type) ? "+" : "-");
        scoreStr.append(score).append("分");

        return scoreStr.toString();
    }

    public static String feesDisplayLabel(List<FeeItem> items, boolean isFeesContain) {
        if (items == null || items.size() == 0) {
            LogUtils.logDebug(logTag, "getFeesDisplay: items 为空");
            return "";
        }

        List<FeeItem> displayFees = new ArrayList<>();
        // Hidden items are never listed. isFeesContain picks selected items for "费用包含" and
        // unselected items for "费用不含". With road selected, meal unselected and hotel hidden, the
        // first mode lists only road and the second only meal.
        for (FeeItem temp : items) {
            if (isFeesContain) {
                if (!temp.isHide() && temp.isSelected()) {
                    // 包含的费用项
                    displayFees.add(temp);
                }
            } else {
                if (!temp.isHide() && !temp.isSelected()) {
                    // 不含的费用项
                    displayFees.add(temp);
                }
            }
        }

        // When no item fits the requested mode, "" is returned instead of a bare prefix.
        if (displayFees.size() == 0) {
            LogUtils.logDebug(logTag, "getFeesDisplay: fees 为空");
            return "";
        }

        StringBuilder fees = new StringBuilder();
        fees.append(isFeesContain ? "费用包含：" : "费用不含：").append(OrderDisplayHelper.joinFeeNames(displayFees));

        return fees.toString();
    }

    /**
     * 车费项的显示名
     *
     * @param type 车费项
     * @return 显示名
     */
    public static String feeTypeName(FeeType type) {
        // Covers DRIVER and CAR as well, though buildFeeItems never creates those two types.
        // Unlisted types return "".
        switch (type) {
            case ROAD:
                return "路桥费";

            case OIL:
                return "油费";
            case PARK:
                return "停车费";
            case DRIVER:
                return "专属司机费";

            case HOTEL:
                return "司机住宿费";
            case MEAL:
                return "司机工作餐";
            case CAR:
                return "车辆使用费";
        }

        return "";
    }

    /**
     * 按类型查找车费项
     *
     * @param items 车费项
     * @param type  车费类型
     * @return 车费项，未找到为 null
     */
    private static FeeItem findFeeItem(List<FeeItem> items, FeeType type) {
        if (items == null || items.size() == 0) {
            LogUtils.logDebug(logTag, "getFeeItem: items 为空");
            return null;
        }

        // Returns the first item of the requested type; later duplicates are ignored.
        for (FeeItem temp : items) {
            if (temp.getFeeType() == type) {
                return temp;
            }
        }

        return null;
    }

    public static FeesDetailEntity genFeesDetail(DemandDetailOthersEntity source) {
        LogUtils.logDebug(logTag, "genFeesDetail: entity = null");
        // Copies the five inclusion flags one to one. A null source gives null, and buildFeeItems
        // then keeps its defaults.
        if (source == null) {
            return null;
        }

        FeesDetailEntity entity = new FeesDetailEntity();

        entity.is_road_and_bridge = source.is_road_and_bridge;
        entity.is_gasoline = source.is_gasoline;
        entity.is_parking = source.is_parking;
        entity.is_table = source.is_table;
        entity.is_lodging = source.is_lodging;

        return entity;
    }

    public static List<FeeItem> buildFeeItems(int orderType, int useType, boolean bookType, FeesDetailEntity entity) {
        List<FeeItem> items = new ArrayList<>();

        // Five items in a fixed order. Road, fuel and parking start covered by the fleet; meal and
        // hotel start covered by the passenger.
        FeeItem road = new FeeItem(FeeType.ROAD, CoverType.FLEET_COVER);
        FeeItem fuel = new FeeItem(FeeType.OIL, CoverType.FLEET_COVER);
        FeeItem park = new FeeItem(FeeType.PARK, CoverType.FLEET_COVER);
        FeeItem meal = new FeeItem(FeeType.MEAL, CoverType.PSGER_COVER);
        FeeItem hotel = new FeeItem(FeeType.HOTEL, CoverType.PSGER_COVER);

        // 根据行程类型和用车类型设置车费项的默认状态
        switch (orderType) {
            case 1:
            case 2:
                switch (useType) {
                    case 1:
                        hotel.setHide(true);
                        break;
                    case 2:
                        if (bookType) {
                            meal.setSelected(false);
                            hotel.setSelected(false);
                        } else {
                            meal.setSelected(false);
                            hotel.setHide(true);
                        }
                        break;
                    case 3:
                        meal.setSelected(false);
                        hotel.setHide(true);
                        break;
                    case 4:
                        meal.setSelected(false);
                        hotel.setSelected(false);
                        break;
                }
                break;
            case 3:
                switch (useType) {
                    case 1:
                        road.setSelected(false);
                        hotel.setHide(true);
                        break;
                    case 2:
                        if (bookType) {
                            road.setSelected(false);
                            meal.setSelected(false);
                            hotel.setSelected(false);
                        } else {
                            road.setSelected(false);
                            meal.setSelected(false);
                            hotel.setHide(true);
                        }
                        break;
                    case 3:
                        road.setSelected(false);
                        park.setSelected(false);
                        meal.setSelected(false);
                        hotel.setHide(true);
                        break;
                    case 4:
                        road.setSelected(false);
                        park.setSelected(false);
                        meal.setSelected(false);
                        hotel.setSelected(false);
                        break;
                }
                break;
        }

        // Server flags override the selection of all five items, but hide flags stay. A hotel
        // hidden above stays hidden even when is_lodging is 1.
        if (entity != null) {
            road.setSelected(entity.is_road_and_bridge == 1);
            fuel.setSelected(entity.is_gasoline == 1);
            park.setSelected(entity.is_parking == 1);
            meal.setSelected(entity.is_table == 1);
            hotel.setSelected(entity.is_lodging == 1);
        }

        items.add(road);
        items.add(fuel);
        items.add(park);
        items.add(meal);
        items.add(hotel);

        LogUtils.logDebug(logTag, "getFeeItems: bookType = "
                + orderType + ", useType = " + useType + "," + items);

        return items;
    }

    /**
     * 两个时间是否相隔至少一天
     *
     * @param dates   开始时间
     * @param endDate 结束时间
     * @return 相差天数不少于 1 时为 true
     */
    public static boolean isGapDay(long dates, String endDate) {
        // The start time is turned into its decimal string and compared with endDate by TimeUtils.
        // Only a gap of one day or more returns true; zero or negative gaps return false.
        int daysBetween = TimeUtils.getDaysBetweenStrings(
                String.valueOf(dates), endDate);

        LogUtils.logDebug(logTag, "isGapDay: daysBetween = " + daysBetween);

        return daysBetween >= 1;
    }

    /**
     * 按审核状态为时间加前缀
     *
     * @param type 审核状态
     * @param time 时间
     */
    public static String timeStampLabel(int type, long time) {
        String result = TimeUtils.formatYearMonthDayTimeSeconds(time);

        // Codes 0 to 3 add the prefix for 添加, 通过, 驳回 or 送审. Any other code returns the bare
        // formatted time.
        switch (type) {
            case 0:
                result = String.format(Locale.CHINESE, "添加时间：%s", result);
                break;
            case 1:
                result = String.format(Locale.CHINESE, "通过时间：%s", result);
                break;

            case 2:
                result = String.format(Locale.CHINESE, "驳回时间：%s", result);
                break;
            case 3:
                result = String.format(Locale.CHINESE, "送审时间：%s", result);
                break;
        }

        return result;
    }

    /**
     * 负责人、车队、车辆三项均已通过，且司机状态不为 0
     */
    public static boolean isLeaderAllPassed(LeaderQualityEntity item) {
        if (item == null) {
            return false;
        }

        // Identity, motor and car statuses must all equal 1. Only driver_status 0 then blocks, so
        // driver statuses 2 and 3 still return true.
        if (isStatusPassed(item.identity_status)
                && isStatusPassed(item.motor_status)
                && isStatusPassed(item.car_status)) {
            LogUtils.logDebug(logTag, "负责人、车队、车辆三项通过");
            // 司机状态 0 为未提交
            if (item.driver_status == 0) {
                LogUtils.logDebug(logTag, "司机暂无数据");
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * 两个集合大小相同且前者的元素都在后者中，不考虑顺序
     */
    public static <T> boolean sameElements(List<T> dataSet1, List<T> dataSet2) {
        if (dataSet1 == null || dataSet2 == null) {
            return false;
        }
        // Compares size and membership by equals, not counts per element, so [a, a, b] and [a, b,
        // b] are reported as the same.
        if (dataSet1.size() != dataSet2.size()) {
            return false;
        }

        for (T temp : dataSet1) {
            if (!dataSet2.contains(temp)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 原值非空时比较新旧值是否不同；原值为空时看新值是否非空
     */
    public static <T extends IEntityParams> boolean paramsChanged(T paramsOld, T paramsNew) {
        // Mirrors isTextChanged using IEntityParams: with an old value, compare; without one, a
        // change means the new params are now filled.
        if (paramsOld.isNoEmpty()) {
            return paramsNew.noEquals(paramsOld);
        } else {
            return paramsNew.isNoEmpty();
        }
    }

    /**
     * 判断编辑框内容是否有改变
     */
    public static boolean textChanged(String oldText, TextView textView) {
        // textOf turns a null view or empty text into "", so isTextChanged sees them as empty.
        return isTextChanged(oldText, textOf(textView));
    }

    public static boolean intTextChanged(int oldValue, TextView textView) {
        // The old int is compared as text, so 0 against an empty field counts as changed, since
        // "0" differs from "".
        return isTextChanged(String.valueOf(oldValue), textOf(textView));
    }

    /**
     * 取文本，为空返回 ""
     */
    public static String textOf(TextView textView) {
        return hasText(textView) ? textView.getText().toString() : "";
    }

    /**
     * 取字符串类型的 tag，否则返回 ""
     */
    public static String imageTag(ImageView imageView) {
        if (imageView == null) {
            return "";
        }

        // Only String tags are returned; a null tag or any other object type gives "".
        if (imageView.getTag() == null || !(imageView.getTag() instanceof String)) {
            return "";
        }

        return (String) imageView.getTag();
    }

    /**
     * 以图片地址为 tag 并加载图片
     */
    public static void loadImageTag(ImageView imageView, String imageUrl) {
        if (imageView == null || TextUtils.isEmpty(imageUrl)) {
            return;
        }

        // The URL is stored as the tag before binding, so imageTag can later read back the URL the
        // view was given.
        imageView.setTag(imageUrl);
        XUtilsClient.bindImage(imageView, imageUrl);
    }

    /**
     * 「线下收取：N元」
     *
     * @param offlineFavour 线下收款信息
     * @return 显示
     */
    public static String offlineIncomeLabel(OrderItemMoneyOfflineEntity offlineFavour) {
        StringBuilder sb = new StringBuilder();
        sb.append("线下收取：");
        // A null record gives "暂无信息". Otherwise driver_money is formatted by
        // NumberUtils.formatDecimalString and followed by "元".
        if (offlineFavour == null) {
            sb.append("暂无信息");
        } else {
            sb.append(NumberUtils.formatDecimalString(offlineFavour.driver_money));
            sb.append("元");
        }

        return sb.toString();
    }

    /**
     * 按剩余时长生成倒计时配置
     *
     * @param diff_time 时差 ms
     */
    public static DynamicConfig buildCountdown(long diff_time) {
        // 1天 = 24 * 3600 * 1000
        return buildCountdownConfig(diff_time > 24 * 3600 * 1000,
                diff_time > 3600000);
    }

    /**
     * Minutes and seconds are always shown. Days appear only above 24*3600*1000 = 86,400,000 ms,
     * hours only above 3,600,000 ms. For 90 minutes (5,400,000 ms) hours show but days do not.
     */
    private static DynamicConfig buildCountdownConfig(boolean showDays,
                                            boolean showHours) {
        DynamicConfig.Builder countDownBuilder = new DynamicConfig.Builder();
        countDownBuilder.setShowDay(Boolean.valueOf(showDays));
        countDownBuilder.setShowHour(showHours);
        Boolean show = true;
        countDownBuilder.setShowMinute(show);
        countDownBuilder.setShowSecond(show);

        return countDownBuilder.build();
    }

    /**
     * 两段以空格拼接后转为富文本
     *
     * @param name 第一段
     * @param time 第二段
     */
    public static Spanned nameValueHtml(String name, String time) {
        StringBuilder iden = new StringBuilder();
        // joinWithSpace drops empty parts, and the joined text is then parsed as HTML.
        iden.append(joinWithSpace(name, time));

        return Html.fromHtml(iden.toString());
    }

    /**
     * 客户印象（富文本）
     */
    public static Spanned customerImpressionHtml(String impression, boolean forcePay) {
        StringBuilder imp = new StringBuilder();

        if (!TextUtils.isEmpty(impression)) {
            imp.append(impression);
        }

        // forcePay picks the <b>-wrapped label; otherwise the same colour without <b>. The
        // impression itself is appended unstyled.
        return Html.fromHtml(forcePay
                ? (blackBoldHtml("客户印象：") + imp.toString())
                : darkBoldFontHtml("客户印象：") + imp.toString());
    }

    private static String darkBoldFontHtml(String text) {
        return String.format(Locale.CHINESE,
                "<font color=#393a3e style=bold>%s</font>", text);
    }

    public static Spanned advancePayHtml(AdvancePayType advancePayType) {
        // The type's description follows the dark bold label unstyled.
        return Html.fromHtml(blackBoldHtml("首付款类型：")
                + advancePayType.getDes());
    }

    /**
     * 车辆 / 司机安排状态
     */
    public static Spanned assignStatusHtml(VehicleDriverAssignStatusType carStatus, VehicleDriverAssignStatusType driverStatus) {
        String carText = "车辆" + carStatus.getDes();
        String driverText = "/司机" + driverStatus.getDes();

        // Each half is styled on its own: ASSIGN_OVER is gray, any other state red. A finished car
        // with an unassigned driver gives a gray "车辆…" followed by a red "/司机…".
        String content = (carStatus == VehicleDriverAssignStatusType.ASSIGN_OVER
                ? grayBoldHtml(carText)
                : redBoldHtml(carText))
                + (driverStatus == VehicleDriverAssignStatusType.ASSIGN_OVER
                ? grayBoldHtml(driverText)
                : redBoldHtml(driverText));

        return Html.fromHtml(content);
    }

    /**
     * 司机姓名与电话（富文本）
     */
    public static Spanned driverInfoHtml(VmDriversInfoEntity driver) {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(driver.true_name)) {
            sb.append(driver.true_name);
        }

        if (!TextUtils.isEmpty(driver.phone)) {
            // Only the phone is highlighted. With no name the text starts with the space before
            // the phone.
            sb.append(" ").append(EditTextUtils.highlight(driver.phone));
        }

        return Html.fromHtml(sb.toString());
    }

    /**
     * 订单类型标题：{@code isConvertType} 为 "1" 时用类型 5 的标签，其余用 {@code charteredType} 的描述
     */
    public static String charterHeaderLabel(String isConvertType, CharteredType charteredType, String orderType) {
        StringBuilder head = new StringBuilder();
        // Only the exact string "1" selects orderTypeLabel(5), which gives "旅行社派单" because code 5
        // gets no suffix. ("1", any, "X") gives "旅行社派单 | X".
        if (TextUtils.equals(isConvertType, "1")) {
            head.append(OrderDisplayHelper.orderTypeLabel(5));
        } else {
            head.append(charteredType.getDes());
        }

        if (!TextUtils.isEmpty(orderType)) {
            head.append(" | ").append(orderType);
        }

        return head.toString();
    }

    /**
     * 「XX需要N台用车（人数 ： Y人)」
     */
    public static String demandCountText(String charterType, List<String> vehicleData, int manCount) {
        StringBuilder text = new StringBuilder();

        text.append(charterType).append("需要");
        // The count is the list size, whatever the entries contain. With a null or empty list the
        // result is only charterType followed by "需要".
        if (vehicleData != null && vehicleData.size() != 0) {
            text.append(vehicleData.size()).append("台用车");
            text.append("（人数 ： ").append(manCount).append("人)");
        }

        return text.toString().trim();
    }

    /**
     * 座位、车型、车牌
     */
    public static String carInfoText(VmCarsInfoEntity item) {
        if (item == null) {
            return "";
        }
        // Here the seat count is a String. seatPlateModelText puts the plate last after "/": ("7",
        // "M", "P") gives "7座M/P".
        return seatPlateModelText(item.seat_number_just, item.vehicle_model,
                item.plate_number);
    }

    /**
     * 报价车辆的车牌、座位、车型
     */
    public static String quotationCarText(VehicleQuotationCarParams quotation) {
        if (quotation == null) {
            return "";
        }

        // Reuses seatPlateLabel with the model as the extra text, so the plate comes first: "P
        // 7座M".
        return seatPlateLabel(quotation.getSeat_number_just(),
                quotation.getVehicle_model(), quotation.getPlate_number());
    }

    /**
     * 「座位座 车型/车牌」，空字段跳过
     */
    private static String seatPlateModelText(String seats, String model,
                                             String plate) {
        StringBuilder bigCarTitle = new StringBuilder();
        if (!TextUtils.isEmpty(seats)) {
            bigCarTitle.append(seats).append("座");
        }
        if (!TextUtils.isEmpty(model)) {
            bigCarTitle.append(model);
        }
        if (!TextUtils.isEmpty(plate)) {
            bigCarTitle.append("/").append(plate);
        }
        return bigCarTitle.toString();
    }

    /**
     * 车牌、座位、车型
     */
    public static String xbcCarInfoText(VmXbcCarInfoItemEntity item) {
        if (item == null) {
            return "";
        }

        return seatPlateLabel(item.seat_number_just, item.vehicle_model,
                item.plate_number);
    }

    /**
     * 「来源派单：调度员」
     */
    public static String offlineDispatchLabel(RealTimeItemOfflineDemandEntity realTime) {
        // No null handling: a null manage_name prints "null" after "派单：".
        return (OfflineOrderSourceType.getTypeByCode(realTime.source_type).getDes())
                + "派单：" + realTime.manage_name;
    }

    /**
     * 已取消订单的顶部提醒文字
     *
     * @param cancelFrom   取消来源
     * @param cancelStatus 审核状态
     */
    public static String cancelReasonText(OrderCancelSourceType cancelFrom, CheckStatusType cancelStatus) {
        StringBuilder reason = new StringBuilder();

        // Only passenger and fleet cancellations produce text; other sources give "". For either
        // source, statuses other than WAIT_CHECK and CHECK_NOT_PASSED add nothing, so a passed
        // passenger cancellation shows only "您发起取消".
        if (cancelFrom == OrderCancelSourceType.PSGER_CANCEL) {
            reason.append("您发起取消");
            if (cancelStatus == CheckStatusType.WAIT_CHECK) {
                // 待审核
                reason.append("，跟单员正在处理中");
            } else if (cancelStatus == CheckStatusType.CHECK_NOT_PASSED) {
                // 审核不通过
                reason.append("，被跟单员驳回");
            }
        } else if (cancelFrom == OrderCancelSourceType.DRIVER_CANCEL) {
            // 车队取消
            reason.append("车队取消订单");
            if (cancelStatus == CheckStatusType.WAIT_CHECK) {
                reason.append("，跟单员正在处理中");
            } else if (cancelStatus == CheckStatusType.CHECK_NOT_PASSED) {
                reason.append("，被跟单员驳回");
            }
        }

        return reason.toString();
    }

    /**
     * 调整的来源
     */
    public static String adjustmentSourceText(QuoteAdjustmentEntity quoteAdjust) {
        if (quoteAdjust == null) {
            return "";
        }

        // Same source codes as adjustmentSourceApprovedText. Only source 2 adds the
        // waiting-for-confirmation clause.
        if (quoteAdjust.source == 0) {
            return "对方发起行程/费用变更";
        }

        if (quoteAdjust.source == 1) {
            return "平台发起行程/费用变更";
        }

        if (quoteAdjust.source == 2) {
            return "您发起行程/费用变更，等待对方确认";
        }

        return "";
    }

    public static String demandTripSummary(XbcFOrderItemDemandEntity demand) {
        // end_time is turned into a string here and parsed back to a long inside
        // tripTimeWithPeople.
        return tripTimeWithPeople(demand.use_type, demand.begin_time,
                String.valueOf(demand.end_time), String.valueOf(demand.pepole_num));
    }

    public static CharteredType charteredTypeOfUnquote(XbcFOrderUnQuoteItemEntity item) {
        // The nested demand's chartered type takes precedence; the item's own code is used only
        // when demand is null.
        XbcFOrderItemDemandEntity demand = item.demand;
        return charteredTypeOf(demand == null ? item.chartered_type
                : demand.chartered_type);
    }

    public static CharteredType charteredTypeOfQuote(XbcFOrderQuoteItemEntity item) {
        XbcFOrderItemDemandEntity demand = item.Demand;
        return charteredTypeOf(demand == null ? item.chartered_type
                : demand.chartered_type);
    }

    private static QuoteType quoteTypeFor(CharteredType type, XbcFOrderItemOfflineDemandEntity offlineDemand, XbcFOrderItemVmDemandEntity vmDemand) {
        // REAL_TIME orders always bid. OFFLINE and PEER read quotation_type from their own demand
        // record. A missing record or any other type also falls back to BIDDING.
        if (type == CharteredType.REAL_TIME) {
            return QuoteType.BIDDING;
        }

        if (type == CharteredType.OFFLINE && offlineDemand != null) {
            return QuoteType.getTypeByCode(offlineDemand.quotation_type);
        }

        if (type == CharteredType.PEER && vmDemand != null) {
            return QuoteType.getTypeByCode(vmDemand.quotation_type);
        }

        return QuoteType.BIDDING;
    }

    /**
     * 最低价
     *
     * @param type          订单类型
     * @param quoteType     报价类型
     * @param underlineDemd 线下单需求
     * @param vmDemand      调度单需求
     * @return 最低价
     */
    private static String minPriceFor(CharteredType type, QuoteType quoteType, XbcFOrderItemOfflineDemandEntity underlineDemd,
                                      XbcFOrderItemVmDemandEntity vmDemand) {
        // Only IMMUTABLE quotes carry a minimum price; every other quote type returns "0". The
        // price string is returned as stored on the demand record.
        if (quoteType != QuoteType.IMMUTABLE) {
            return "0";
        }

        if (type == CharteredType.OFFLINE && underlineDemd != null) {
            // 线下单
            return underlineDemd.quotation_min_price;
        }

        if (type == CharteredType.PEER && vmDemand != null) {
            // 调度单
            return vmDemand.quotation_min_price;
        }

        return "0";
    }

    /**
     * 联系人信息（对方调度时带电话）
     *
     * @param type      订单类型
     * @param demand    实时单需求
     * @param offline   线下单
     * @param passenger 乘客信息
     * @return 信息
     */
    private static String contactDetailLabel(CharteredType type, XbcFOrderItemDemandEntity demand,
                                             XbcFOrderItemOfflineDemandEntity offline, XbcFOrderItemPsgerEntity passenger) {
        if (type == CharteredType.REAL_TIME && demand != null) {
            // 订车人
            return String.format("订车人：%s", demand.contacts_name);
        }

        if (type == CharteredType.OFFLINE && offline != null) {
            return String.format("%s派单：%s",
                    OfflineOrderSourceType.getTypeByCode(offline.source_type).getDes(), offline.manage_name);
        }

        // Unlike contactLabel, the phone is appended directly after the name with no separator.
        if (type == CharteredType.PEER && demand != null) {
            // 对方调度
            return String.format("对方调度：%s%s",
                    demand.contacts_name, demand.contacts_phone);
        }

        return "暂无信息";
    }

    public static boolean canChangeTripFee(QuoteStatusType quoteStatusType, CharteredType charteredType, QuoteAdjustmentEntity quoteAdjuest) {
        // OFFLINE orders never allow changes. With no adjustment yet, a change is allowed.
        if (charteredType == CharteredType.OFFLINE) {
            return false;
        }

        if (quoteAdjuest == null) {
            return true;
        }

        CheckStatusType checkStatusType = CheckStatusType.getTypeByCode(quoteAdjuest.check_status);
        AdjustStatusType adjustmentType = AdjustStatusType.getTypeByCode(quoteAdjuest.adjuestment_status);

        // After a passed check, a new change is allowed only once the other side has agreed or
        // rejected; a pending INIT blocks it. A failed check allows a retry. Waiting or unknown
        // check states block.
        if (checkStatusType == CheckStatusType.CHECK_PASSED) {
            LogUtils.logDebug(logTag, "enableTripFeeChange: 客服审核通过");
            return adjustmentType == AdjustStatusType.AGREE || adjustmentType == AdjustStatusType.REJECT;
        } else if (checkStatusType == CheckStatusType.CHECK_NOT_PASSED) {
            LogUtils.logDebug(logTag, "enableTripFeeChange: 客服审核不通过");
            return true;
        }

        return false;
    }

    public static boolean canCancelOrder(QuoteStatusType quoteStatusType, CharteredType charteredType, OrderItemDemandCancelEntity demandCancel) {
        // OFFLINE orders can never be cancelled. With no cancel request yet, cancelling is
        // allowed. A passed request blocks, a rejected one allows a retry, and waiting or unknown
        // states block.
        if (charteredType == CharteredType.OFFLINE) {
            return false;
        }

        if (demandCancel == null) {
            return true;
        }

        CheckStatusType checkStatusType = CheckStatusType.getTypeByCode(demandCancel.check_status);

        if (checkStatusType == CheckStatusType.CHECK_PASSED) {
            LogUtils.logDebug(logTag, "enableOrderCancel: 客服审核通过");
            return false;
        } else if (checkStatusType == CheckStatusType.CHECK_NOT_PASSED) {
            LogUtils.logDebug(logTag, "enableOrderCancel: 客服审核不通过");
            return true;
        } else if (checkStatusType == CheckStatusType.WAIT_CHECK) {
            LogUtils.logDebug(logTag, "enableOrderCancel: 客服待审核");
        }

        return false;
    }

    /**
     * 当前订单未安排的人数
     *
     * @param needPeople    行程单的人数
     * @param quotationCars 已选车辆
     * @return 未安排人数文本
     */
    public static String unassignedPeopleText(int needPeople, List<VehicleQuotationCarParams> quotationCars) {

        int user_total = 0;

        // Sums the seats of every selected car. For 50 people with 45- and 7-seat cars (52 seats)
        // the result is 0; for 60 people it is 8. Negative results are clamped to 0.
        if (quotationCars != null && quotationCars.size() > 0) {
            for (VehicleQuotationCarParams car : quotationCars) {
                user_total += car.getSeat_number_just();
            }
        }

        int not_assigned = (needPeople > user_total) ? (needPeople - user_total) : 0;
        StringBuilder text = new StringBuilder();

        text.append("当前有");
        // The count is wrapped by EditTextUtils.highlight, and the whole line is returned as a
        // plain String.
        text.append(EditTextUtils.highlight("" + not_assigned));

        text.append("人未安排");

        return text.toString();
    }

    /**
     * 收集订单各需求下车辆类型为 XBC 的报价信息
     */
    public static List<VmOrderItemDemandQuoteXbcEntity> collectQuoteXbc(VmOrderItemEntity item) {
        List<VmOrderItemDemandQuoteXbcEntity> xbcQuotes = new ArrayList<>();

        if (item.detail_list == null || item.detail_list.size() == 0) {
            return xbcQuotes;
        }

        // Results are flattened in demand order, then quotation order within each demand.
        for (VmOrderItemDemandEntity temp : item.detail_list) {
            if (collectQuoteXbcOfDemand(temp).size() != 0) {
                xbcQuotes.addAll(collectQuoteXbcOfDemand(temp));
            }
        }

        return xbcQuotes;
    }

    private static List<VmOrderItemDemandQuoteXbcEntity> collectQuoteXbcOfDemand(VmOrderItemDemandEntity demand) {
        List<VmOrderItemDemandQuoteXbcEntity> xbcQuotes = new ArrayList<>();
        if (demand.quotation_list == null || demand.quotation_list.size() == 0) {
            return xbcQuotes;
        }

        for (VmOrderItemDemandQuoteEntity temp : demand.quotation_list) {
            // Keeps only quotes whose quote_car_type equals VehicleType.XBC.getType() and whose
            // xbc_info is present.
            if (temp.quote_car_type == VehicleType.XBC.getType() && temp.xbc_info != null) {
                xbcQuotes.add(temp.xbc_info);
            }
        }

        return xbcQuotes;
    }

    /**
     * Plain code comparisons. Each returns true only for one exact code: online status 2, chartered
     * type 1, book type 2 and book type 3.
     */
    public static boolean isPausedStatus(int onlineStatus) {
        return onlineStatus == 2;
    }

    public static boolean isRealTimeChartered(int charteredType) {
        return charteredType == 1;
    }

    public static boolean isRouteBookType(int bookType) {
        return bookType == 2;
    }

    public static boolean isUniversalBookType(int bookType) {
        return bookType == 3;
    }

    public static int intFromFlag(boolean isCheck) {
        // false maps to 2, not 0.
        return isCheck ? 1 : 2;
    }

    public static int statusIconRes(int status) {
        // Code 1 and any unknown code (0, 6, negative) keep the first step icon.
        int imageRes = R.mipmap.step_status_1;
        switch (status) {
            case 1:
                break;
            case 2:
                imageRes = R.mipmap.step_status_2;
                break;
            case 3:
                imageRes = R.mipmap.step_status_3;
                break;
            case 4:
                imageRes = R.mipmap.step_status_4;
                break;
            case 5:
                imageRes = R.mipmap.step_status_5;
                break;
        }
        return imageRes;
    }

    /**
     * 行程类型名称
     *
     * @param type 类型编码
     * @return 对应中文，未知编码为「实时报价」
     */
    private static String tripTypeName(int type) {
        // Unknown codes fall back to the same label as code 1.
        switch (type) {
            case 1:
                return "实时报价";
            case 2:
                return "线路包车";
            case 3:
                return "任性包车";
            case 4:
                return "调度员派单";
            case 5:
                return "旅行社派单";
        }

        return "实时报价";
    }

    /**
     * 服务范围
     */
    public static String regionScopeName(int regionScope) {
        // Unlike the other name lookups here, unknown scopes return null rather than "".
        switch (regionScope) {
            case 1:
                return "省际";
            case 2:
                return "市际";
            case 3:
                return "县际";
        }

        return null;
    }

    /**
     * 审核状态码转换成中文
     *
     * @param authStatusCode 状态码
     * @return 中文字符串
     */
    public static String auditStatusName(int authStatusCode) {
        String resultAuthStatus;
        // These codes match the check_status values used by the filter helpers and timeStampLabel.
        // Unknown codes give "".
        switch (authStatusCode) {
            case 0:
                resultAuthStatus = "未提交";
                break;
            case 1:
                resultAuthStatus = "已通过";
                break;
            case 2:
                resultAuthStatus = "未通过";
                break;

            case 3:
                resultAuthStatus = "待审核";
                break;
            default:
                resultAuthStatus = "";
        }
        return resultAuthStatus;
    }

    /**
     * 类型码转换成类型名
     *
     * @param type 类型码
     * @return 类型名
     */
    private static String bookTypeName(int type) {
        String name = "";
        // Codes other than 0 and 1 give "", which dispatcherLabel prepends unchanged.
        switch (type) {
            case 0:
                name = "悦行约";
                break;
            case 1:
                name = "畅途联";
                break;
        }

        return name;
    }

    /**
     * 性别编码 → 名称
     *
     * @param gender 性别编码
     * @return 名称，未知编码为 ""
     */
    public static String genderLabel(int gender) {
        // genderToCode maps names back to these codes, but it produces "2" for anything other than
        // "先生" and "女士".
        switch (gender) {
            case 0:
                return "先生";
            case 1:
                return "女士";
            case 2:
                return "未知";
        }
        return "";
    }

    /**
     * 类型标签
     *
     * @param type 类型编码
     * @return 标签
     */
    public static String passengerTypeName(int type) {
        String name = "";
        // Codes 1 to 3 line up with customerTypeName's 客运, 租赁 and 私人; other codes give "".
        switch (type) {
            case 1:
                name = "正规客运、旅游运输公司等";
                break;
            case 2:
                name = "租赁车行、酒店等";
                break;
            case 3:
                name = "个人";
                break;
        }
        return name;
    }

    /**
     * 车队类型名称
     *
     * @param type 车队类型
     * @return 标签
     */
    public static String customerTypeName(int type) {
        String name = "";
        switch (type) {
            case 1:
                name = "客运";
                break;
            case 2:
                name = "租赁";
                break;
            case 3:
                name = "私人";
                break;
        }

        return name;
    }

    /**
     * 状态是否为已通过（1）
     */
    public static boolean isStatusPassed(int value) {
        // Shared by isLeaderTwoPassed and isLeaderAllPassed; 1 is the 已通过 code in auditStatusName.
        return value == 1;
    }

    public static boolean isMultiDay(int days) {
        // Two or more days counts as multi-day; 1 and below do not.
        return days > 1;
    }

    public static boolean isScoreIncrease(int operator) {
        // scoreChangeLabel uses this to choose "+" for code 1 and "-" for every other code.
        return operator == 1;
    }

    public static boolean isInvoiceProvided(int hasInvoice) {
        return hasInvoice == 1;
    }

    public static boolean isOnlineStatus(int onlineStatus) {
        return onlineStatus == 1;
    }
}
