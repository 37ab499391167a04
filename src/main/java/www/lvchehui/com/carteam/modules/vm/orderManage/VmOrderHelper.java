/*
 * Static helpers for the vehicle-management order screens. They turn order, demand, schedule and
 * quotation entities into the request-parameter objects (VmTripsParams, VmTripParams,
 * VmSingleTripParams, VehicleQuotationCarParams), and they show notice states, money, yes/no and
 * typed values on TextViews and Buttons. The set* methods store typed values in a view's tag, and
 * getTagAs and its wrappers read them back, so a setter and its getter must agree on the stored
 * class. New trips start from UserSession's located area, and time checks read the server clock
 * through TimeUtils. The largest part, buildFreeSlots, splits busy periods into per-day slices and
 * fills one day's 07:00–21:00 window with EMPTY slots, which sumEmptyHours then totals.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.CarsStatusHourListEntity;
import www.lvchehui.com.carteam.entity.CustomerServiceItemEntity;
import www.lvchehui.com.carteam.entity.DemandDetailEntity;
import www.lvchehui.com.carteam.entity.XbcDemandDetailEntity;
import www.lvchehui.com.carteam.entity.carManage.ov.InnerVehicleItemEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleItemEntity;
import www.lvchehui.com.carteam.entity.item.AdvancePayType;
import www.lvchehui.com.carteam.entity.item.CarStatusType;
import www.lvchehui.com.carteam.entity.item.DriverType;
import www.lvchehui.com.carteam.entity.item.IType;
import www.lvchehui.com.carteam.entity.item.NoticeCustomerStatusType;
import www.lvchehui.com.carteam.entity.item.NoticeDriverStatusType;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.item.VmFlowType;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmCarsInfoEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriversInfoEntity;
import www.lvchehui.com.carteam.entity.vm.VmFlowItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteXbcEntity;
import www.lvchehui.com.carteam.entity.vm.VmOtherFlowListEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemTodoDemandEntity;
import www.lvchehui.com.carteam.entity.vm.VmXbcMotorcadeInfo;
import www.lvchehui.com.carteam.entity.vm.XbcReceiptGendanInfo;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.VmTripParams;
import www.lvchehui.com.carteam.request.VmTripsParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.request.vm.VmXbcDemandParams;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;

/**
 * Final holder of static methods with no instance state. Apart from UserSession's located area and
 * the server clock read through TimeUtils, results depend only on the arguments, so the methods
 * can be called in any order.
 */
public final class VmOrderHelper {
    /**
     * Tag for the one debug log line, written by countDaysInRange.
     */
    private static final String logTag = "VmOrderHelper";

    /**
     * Encodes a flag as 1 or 0, the same mapping as boolToInteger but unboxed.
     */
    public static int boolToInt(boolean value) {
        return value ? 1 : 0;
    }

    public static Integer boolToInteger(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * Unlike boolToInt, false maps to 2 rather than 0, so callers must pick the helper that
     * matches the field's encoding.
     */
    public static Integer boolToOneOrTwo(boolean value) {
        return value ? 1 : 2;
    }

    /**
     * Each argument is parsed leniently through NumberUtils, and the two amounts are cut to whole
     * numbers by the int cast, not rounded. For example "12", "3580.9" and "99.99" give counts 12,
     * 3580 and 99, each wrapped by EditTextUtils.highlight inside the fixed summary text.
     */
    public static String buildMonthSummary(String orderCount, String totalAmount, String premium) {
        int count = NumberUtils.parseIntOrDefault(orderCount);
        int total = (int) NumberUtils.parseDoubleOrDefault(totalAmount);
        int premiumValue = (int) NumberUtils.parseDoubleOrDefault(premium);
        return "本月：" + "接单数" + EditTextUtils.highlight(String.valueOf(count)) + "笔/" + "总额" + EditTextUtils.highlight(String.valueOf(total)) + "元/" + "溢价" + EditTextUtils.highlight(String.valueOf(premiumValue)) + "元";
    }

    public static String buildSettlementText(String remaining, int flowConfirmed, String customerUnpaid, String outerUnpaid) {
        // A remaining amount that parses to NumberUtils.DEFAULT_DOUBLE counts as fully settled.
        // The message then depends only on flowConfirmed: 0 gives the highlighted "flows not yet
        // confirmed" text, and any other value gives the positive "order can complete" text.
        if (NumberUtils.parseDoubleOrDefault(remaining) == NumberUtils.DEFAULT_DOUBLE.doubleValue()) {
            return flowConfirmed == 0 ? EditTextUtils.highlight("款项已交代完毕，流水未确认完成") : EditTextUtils.toPositiveHtml("款项已交代完毕，流水已确认完成，订单已达到完成条件");
        }
        // Only unsettled amounts that differ from DEFAULT_DOUBLE are listed, each formatted to two
        // decimals and highlighted. If both the customer and the outer-fleet amounts equal the
        // default, the result is an empty string.
        StringBuilder sb = new StringBuilder();
        double customerAmount = NumberUtils.parseDoubleOrDefault(customerUnpaid);
        double outerAmount = NumberUtils.parseDoubleOrDefault(outerUnpaid);
        if (customerAmount != NumberUtils.DEFAULT_DOUBLE.doubleValue()) {
            sb.append("向客户收款未交代：");
            sb.append(EditTextUtils.highlight(NumberUtils.formatTwoDecimals(customerAmount)));
            // The outer-fleet amount is appended after the customer amount, separated by a comma,
            // only when both are outstanding.
            if (outerAmount != NumberUtils.DEFAULT_DOUBLE.doubleValue()) {
                sb.append("，外调车队结算未交代：");
                sb.append(EditTextUtils.highlight(NumberUtils.formatTwoDecimals(outerAmount)));
            }
        } else if (outerAmount != NumberUtils.DEFAULT_DOUBLE.doubleValue()) {
            sb.append("外调车队结算未交代");
            sb.append(EditTextUtils.highlight(NumberUtils.formatTwoDecimals(outerAmount)));
        }
        return sb.toString();
    }

    /**
     * Returns the XBC demand of the first XBC-type quotation in list order. It returns null when
     * the list is null or empty or holds no XBC entry, so callers must handle null.
     */
    public static VmXbcDemandParams findXbcDemand(List<VehicleQuotationCarParams> list) {
        List<VehicleQuotationCarParams> filterByVehicleType = filterByVehicleType(list, VehicleType.XBC);
        if (CollectionUtils.isEmpty(filterByVehicleType)) {
            return null;
        }
        return filterByVehicleType.get(0).getXbcDemand();
    }

    /**
     * Despite "valid", this checks that every trip has ended through isTripEnded. A null or empty
     * list gives false, not true, and one open or unset trip makes the whole result false.
     */
    public static boolean allTripsValid(List<VmTripParams> list) {
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }
        for (VmTripParams vmTripParams : list) {
            if (!isTripEnded(vmTripParams)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True as soon as one car's driver pay parses to more than DEFAULT_DOUBLE. Entries whose text
     * cannot be parsed fall back to the default and so do not count.
     */
    public static boolean hasDriverPayMoney(List<VehicleQuotationCarParams> list) {
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }
        for (VehicleQuotationCarParams vehicleQuotationCarParams : list) {
            if (NumberUtils.parseDoubleOrDefault(vehicleQuotationCarParams.getDrivers_pay_money()) > NumberUtils.DEFAULT_DOUBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each quotation entity through quoteEntityToParams, keeping the order. For empty input
     * it returns the immutable Collections.emptyList(), so callers cannot add to that result.
     */
    public static List<VehicleQuotationCarParams> toQuoteCarParams(List<VmOrderItemDemandQuoteEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            return Collections.emptyList();
        }
        List<VehicleQuotationCarParams> paramsList = new ArrayList<>();
        for (VmOrderItemDemandQuoteEntity quoteEntity : list) {
            paramsList.add(quoteEntityToParams(quoteEntity));
        }
        return paramsList;
    }

    public static void setFormattedText(TextView textView, String value) {
        textView.setText(NumberUtils.formatDecimalString(value));
    }

    /**
     * An empty or null string clears the view with setText(null) instead of leaving stale text.
     */
    public static void setTextOrNull(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setText(null);
        } else {
            textView.setText(text);
        }
    }

    /**
     * Totals motorcade_money over every quotation of every demand. Null lists add nothing, and
     * unparseable amounts add DEFAULT_DOUBLE through parseDoubleOrDefault.
     */
    public static double sumQuotationMoney(List<VmOrderItemDemandEntity> list) {
        double d = 0.0;
        if (list == null || list.size() == 0) {
            return d;
        }
        for (VmOrderItemDemandEntity vmOrderItemDemandEntity : list) {
            d += sumMotorcadeMoney(vmOrderItemDemandEntity.quotation_list);
        }
        return d;
    }

    /**
     * For the two advance pay types PAY_DEPOSIT_ADVANCE and NO_DEPOSIT, the answer is simply
     * status == 1. Any other pay type gives false whatever the status.
     */
    public static boolean isDepositAdvance(int payType, int status) {
        boolean result = false;
        if (payType == AdvancePayType.PAY_DEPOSIT_ADVANCE.getType()) {
            if (status == 1) {
                result = true;
            }
            return result;
        } else if (payType == AdvancePayType.NO_DEPOSIT.getType()) {
            if (status == 1) {
                result = true;
            }
            return result;
        } else {
            return false;
        }
    }

    /**
     * A state of 2 short-circuits to true. Otherwise only the two confirmed-again driver statuses,
     * the plain one and the fee-change one, return true.
     */
    public static boolean isDriverConfirmedAgain(int state, int driverStatus) {
        boolean result = true;
        if (state == 2) {
            return true;
        }
        if (driverStatus != NoticeDriverStatusType.CONFIRMED_AGAIN.getType() && driverStatus != NoticeDriverStatusType.FEE_CHANGE_CONFIRMED_AGAIN.getType()) {
            return false;
        }
        return result;
    }

    /**
     * Sums the parsed motorcade_money of one quotation list. It is the inner step of
     * sumQuotationMoney and returns 0.0 for a null or empty list.
     */
    private static double sumMotorcadeMoney(List<VmOrderItemDemandQuoteEntity> list) {
        double d = 0.0;
        if (list == null || list.size() == 0) {
            return d;
        }
        for (VmOrderItemDemandQuoteEntity vmOrderItemDemandQuoteEntity : list) {
            d += NumberUtils.parseDoubleOrDefault(vmOrderItemDemandQuoteEntity.motorcade_money);
        }
        return d;
    }

    /**
     * Reads back a tag stored by setTagOrNull or setAddressWithTag. Any non-String tag, including
     * null, gives null. The view itself must not be null.
     */
    public static String getTagString(TextView textView) {
        if (textView.getTag() instanceof String) {
            return (String) textView.getTag();
        }
        return null;
    }

    /**
     * The three main driver notice states get fixed short labels. Only "confirmed" is drawn in the
     * theme colour, and all other states are light red.
     */
    public static void setDriverNoticeStatus(TextView textView, int status) {
        NoticeDriverStatusType noticeDriverStatusType = ItemTypeFinder.findByType(NoticeDriverStatusType.values(), status);
        // The explicit status checks come before the enum's own description, so these three states
        // show the fixed labels, not getDes().
        if (status == NoticeDriverStatusType.UN_NOTICE_DRIVER.getType()) {
            textView.setText("未通知");
            textView.setTextColor(textView.getResources().getColor(R.color.text_lightred));
        } else if (status == NoticeDriverStatusType.UN_CONFIRM_DRIVER.getType()) {
            textView.setText("已通知未确认");
            textView.setTextColor(textView.getResources().getColor(R.color.text_lightred));
        } else if (status == NoticeDriverStatusType.CONFIRMED_DRIVER.getType()) {
            textView.setText("已确认");
            textView.setTextColor(textView.getResources().getColor(R.color.theme_primary));
        } else if (noticeDriverStatusType != null) {
            textView.setText(noticeDriverStatusType.getDes());
            textView.setTextColor(textView.getResources().getColor(R.color.text_lightred));
        }
    }

    /**
     * Falls back to SINGLE_TRIP both for codes the lookup does not find and for the UNKNOWN
     * constant, so the result is never null or UNKNOWN.
     */
    public static UseType toUseType(int type) {
        UseType useType = ItemTypeFinder.findByType(UseType.values(), type);
        if (useType == null || useType == UseType.UNKNOWN) {
            useType = UseType.SINGLE_TRIP;
        }
        return useType;
    }

    /**
     * Starts from createDefaultTripsParams, which already holds one blank trip. A non-null trip
     * replaces that list with a one-element list, while null keeps the blank trip.
     */
    public static VmTripsParams wrapTripParams(VmTripParams vmTripParams) {
        VmTripsParams createDefaultTripsParams = createDefaultTripsParams();
        if (vmTripParams != null) {
            ArrayList<VmTripParams> tripList = new ArrayList<>();
            tripList.add(vmTripParams);
            createDefaultTripsParams.setDemand_group(tripList);
        }
        return createDefaultTripsParams;
    }

    /**
     * Reads back a Long tag through getTagAs. A null view, a missing tag or a tag of any other
     * class all give NumberUtils.DEFAULT_LONG.
     */
    public static long getTagLong(TextView textView) {
        if (textView == null) {
            return NumberUtils.DEFAULT_LONG;
        }
        Long l = getTagAs(textView, Long.class);
        if (l == null) {
            return NumberUtils.DEFAULT_LONG;
        }
        return l.longValue();
    }

    /**
     * Builds one trip from an order detail line. The trip copies the line's gid, converts its
     * fields through toSingleTripParams and converts its quotations through toQuoteCarParams.
     */
    public static VmTripParams toTripParams(VmOrderItemDemandEntity vmOrderItemDemandEntity) {
        VmTripParams vmTripParams = new VmTripParams();
        vmTripParams.setGid(vmOrderItemDemandEntity.gid);
        vmTripParams.setSingleTripParams(toSingleTripParams(vmOrderItemDemandEntity));
        vmTripParams.setVehicle_quotation_cars(toQuoteCarParams(vmOrderItemDemandEntity.quotation_list));
        return vmTripParams;
    }

    /**
     * Creates an empty trip whose only content is the remark and the user's located area as both
     * begin and end.
     */
    public static VmTripParams createTripParams(String remark) {
        VmTripParams vmTripParams = new VmTripParams();
        vmTripParams.setSingleTripParams(createSingleTripParams(remark));
        return vmTripParams;
    }

    /**
     * Field-by-field copy of a demand line into single-trip request params. The begin and end
     * times arrive as strings and are parsed to long, with unparseable values falling back to
     * NumberUtils' default.
     */
    public static VmSingleTripParams toSingleTripParams(VmOrderItemDemandEntity vmOrderItemDemandEntity) {
        VmSingleTripParams vmSingleTripParams = new VmSingleTripParams();
        vmSingleTripParams.setGid(vmOrderItemDemandEntity.gid);
        vmSingleTripParams.setVehicle_demand_gid(vmOrderItemDemandEntity.vehicle_demand_gid);
        vmSingleTripParams.setRequest_order(vmOrderItemDemandEntity.getRequest_order());
        vmSingleTripParams.setBegin_time(NumberUtils.parseLongOrDefault(vmOrderItemDemandEntity.begin_time));
        vmSingleTripParams.setEnd_time(NumberUtils.parseLongOrDefault(vmOrderItemDemandEntity.end_time));
        vmSingleTripParams.setPepole_num(vmOrderItemDemandEntity.pepole_num);
        vmSingleTripParams.setPepole_note(vmOrderItemDemandEntity.pepole_note);
        vmSingleTripParams.setStart_province_id(vmOrderItemDemandEntity.start_province_id);
        vmSingleTripParams.setStart_province(vmOrderItemDemandEntity.start_province);
        vmSingleTripParams.setStart_city_id(vmOrderItemDemandEntity.start_city_id);
        vmSingleTripParams.setStart_city(vmOrderItemDemandEntity.start_city);
        vmSingleTripParams.setStart_area_id(vmOrderItemDemandEntity.start_area_id);
        vmSingleTripParams.setStart_area(vmOrderItemDemandEntity.start_area);
        vmSingleTripParams.setBegin_address(vmOrderItemDemandEntity.begin_address);
        vmSingleTripParams.setBegin_location(vmOrderItemDemandEntity.begin_location);
        vmSingleTripParams.setEnd_province_id(vmOrderItemDemandEntity.end_province_id);
        vmSingleTripParams.setEnd_province(vmOrderItemDemandEntity.end_province);
        vmSingleTripParams.setEnd_city_id(vmOrderItemDemandEntity.end_city_id);
        vmSingleTripParams.setEnd_city(vmOrderItemDemandEntity.end_city);
        vmSingleTripParams.setEnd_area_id(vmOrderItemDemandEntity.end_area_id);
        vmSingleTripParams.setEnd_area(vmOrderItemDemandEntity.end_area);
        vmSingleTripParams.setEnd_address(vmOrderItemDemandEntity.end_address);
        vmSingleTripParams.setEnd_location(vmOrderItemDemandEntity.end_location);
        vmSingleTripParams.setMidway_address(vmOrderItemDemandEntity.midway_address);
        vmSingleTripParams.setUse_remark(vmOrderItemDemandEntity.use_remark);
        vmSingleTripParams.setUse_trip(vmOrderItemDemandEntity.use_trip);
        return vmSingleTripParams;
    }

    /**
     * An empty address clears the text, the tag and all compound drawables, so no stale explain
     * icon remains. Otherwise the text shows prefix and address joined by joinWithSpace, while the
     * tag keeps only the bare address for getTagString.
     */
    public static void setAddressWithTag(TextView textView, String prefix, String address) {
        if (TextUtils.isEmpty(address)) {
            textView.setText(null);
            textView.setTag(null);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            return;
        }
        textView.setText(joinWithSpace(prefix, address));
        textView.setTag(address);
        // The right-hand drawable marks the view as having an address to explain.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tag_explain, 0);
    }

    /**
     * Uses the demand's demand_gid as the trip gid. No quotation cars are attached, only the
     * converted single-trip data.
     */
    public static VmTripParams demandToTripParams(DemandDetailEntity demandDetailEntity) {
        VmTripParams vmTripParams = new VmTripParams();
        vmTripParams.setGid(demandDetailEntity.demand_gid);
        vmTripParams.setSingleTripParams(demandToSingleTripParams(demandDetailEntity));
        return vmTripParams;
    }

    /**
     * True when the given time, in seconds like the server clock, is less than 11400 seconds ahead
     * of now. Times already in the past give a negative difference and so are also inside the
     * window.
     */
    public static boolean isWithinWindow(long time) {
        return time - TimeUtils.getServerTimeSeconds() < 11400L;
    }

    /**
     * Same state mapping and colours as setDriverNoticeStatus, but with labels that name the
     * driver, for screens that show the driver and customer states side by side.
     */
    public static void setDriverNoticeStatusLabel(TextView textView, int status) {
        NoticeDriverStatusType noticeDriverStatusType = ItemTypeFinder.findByType(NoticeDriverStatusType.values(), status);
        if (status == NoticeDriverStatusType.UN_NOTICE_DRIVER.getType()) {
            textView.setText("司机未通知");
            textView.setTextColor(textView.getResources().getColor(R.color.text_lightred));
        } else if (status == NoticeDriverStatusType.UN_CONFIRM_DRIVER.getType()) {
            textView.setText("司机已通知未确认");
            textView.setTextColor(textView.getResources().getColor(R.color.text_lightred));
        } else if (status == NoticeDriverStatusType.CONFIRMED_DRIVER.getType()) {
            textView.setText("司机已确认");
            textView.setTextColor(textView.getResources().getColor(R.color.theme_primary));
        } else if (noticeDriverStatusType != null) {
            textView.setText(noticeDriverStatusType.getDes());
            textView.setTextColor(textView.getResources().getColor(R.color.text_lightred));
        }
    }

    /**
     * The second part is always preceded by a space when present, even if the first is empty. For
     * example ("From", "Road 1") gives "From Road 1", ("", "Road 1") gives " Road 1", and ("From",
     * null) gives "From".
     */
    public static String joinWithSpace(String first, String second) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(first)) {
            sb.append(first);
        }
        if (!TextUtils.isEmpty(second)) {
            sb.append(" ");
            sb.append(second);
        }
        return sb.toString();
    }

    /**
     * Shows the amount with two decimals through NumberUtils.formatTwoDecimals.
     */
    public static void setMoneyText(TextView textView, double money) {
        textView.setText(NumberUtils.formatTwoDecimals(money));
    }

    /**
     * Stores an empty string as a null tag, so getTagString later reports null rather than "".
     */
    public static void setTagOrNull(TextView textView, String tag) {
        if (TextUtils.isEmpty(tag)) {
            textView.setTag(null);
        } else {
            textView.setTag(tag);
        }
    }

    /**
     * Counts the calendar days a period touches as the day difference plus one, capped at 5. A
     * difference of 2 gives 3 days, and a difference of 9 gives 5, so longer periods are cut to
     * their first five days by the list builders.
     */
    private static int countDaysInRange(long beginTime, long endTime) {
        int daysBetweenTimestamps = TimeUtils.getDaysBetweenTimestamps(beginTime, endTime) + 1;
        if (daysBetweenTimestamps > 5) {
            daysBetweenTimestamps = 5;
        }
        LogUtils.logDebug(logTag, "getDaysRange: " + daysBetweenTimestamps);
        return daysBetweenTimestamps;
    }

    public static <T> void setTagObject(TextView textView, T tag) {
        if (tag == null) {
            textView.setTag(null);
        } else {
            textView.setTag(tag);
        }
    }

    /**
     * Type-checked tag read. isInstance is false for a null tag, so a missing tag and a tag of the
     * wrong class both give null. The cast is unchecked but guarded by that test.
     */
    public static <T> T getTagAs(TextView textView, Class<T> type) {
        if (textView == null) {
            return null;
        }
        if (type.isInstance(textView.getTag())) {
            return (T) textView.getTag();
        }
        return null;
    }

    /**
     * Shows the type's description and keeps the type object itself as the tag, so getTagAs(view,
     * T's class) can recover it. A null type clears both.
     */
    public static <T extends IType> void setTypeText(TextView textView, T type) {
        if (type == null) {
            textView.setText(null);
        } else {
            textView.setText(type.getDes());
        }
        setTagObject(textView, type);
    }

    /**
     * Unlike setTypeText, the tag holds the item's time value, not the item. Readers must
     * therefore fetch that time's class, for example through getTagLong.
     */
    public static <T extends TimeItem> void setTimeItemText(TextView textView, T item) {
        if (item == null) {
            textView.setText(null);
            setTagObject(textView, null);
            return;
        }
        textView.setText(item.getDisplay());
        setTagObject(textView, item.getTime());
    }

    /**
     * Unlike toSingleTripParams, this copies begin_time unparsed and sets no gid or begin and end
     * locations. The use_trip map is flattened into text through formatMapLines.
     */
    public static VmSingleTripParams demandToSingleTripParams(DemandDetailEntity demandDetailEntity) {
        VmSingleTripParams vmSingleTripParams = new VmSingleTripParams();
        vmSingleTripParams.setBegin_time(demandDetailEntity.begin_time);
        vmSingleTripParams.setEnd_time(NumberUtils.parseLongOrDefault(demandDetailEntity.end_time));
        vmSingleTripParams.setPepole_num(demandDetailEntity.pepole_num);
        vmSingleTripParams.setPepole_note(demandDetailEntity.pepole_note);
        vmSingleTripParams.setStart_province_id(demandDetailEntity.start_province_id);
        vmSingleTripParams.setStart_province(demandDetailEntity.start_province);
        vmSingleTripParams.setStart_city_id(demandDetailEntity.start_city_id);
        vmSingleTripParams.setStart_city(demandDetailEntity.start_city);
        vmSingleTripParams.setStart_area_id(demandDetailEntity.start_area_id);
        vmSingleTripParams.setStart_area(demandDetailEntity.start_area);
        vmSingleTripParams.setBegin_address(demandDetailEntity.begin_address);
        vmSingleTripParams.setEnd_province_id(demandDetailEntity.end_province_id);
        vmSingleTripParams.setEnd_province(demandDetailEntity.end_province);
        vmSingleTripParams.setEnd_city_id(demandDetailEntity.end_city_id);
        vmSingleTripParams.setEnd_city(demandDetailEntity.end_city);
        vmSingleTripParams.setEnd_area_id(demandDetailEntity.end_area_id);
        vmSingleTripParams.setEnd_area(demandDetailEntity.end_area);
        vmSingleTripParams.setEnd_address(demandDetailEntity.end_address);
        vmSingleTripParams.setMidway_address(demandDetailEntity.midway_address);
        vmSingleTripParams.setUse_remark(demandDetailEntity.use_remark);
        vmSingleTripParams.setUse_trip(formatMapLines(demandDetailEntity.use_trip));
        return vmSingleTripParams;
    }

    /**
     * The area must be non-null. An empty address leaves the view's previous text in place, but
     * the tag is replaced with the area on every call so getAreaTag returns it.
     */
    public static <T extends AreaParams> void setAreaText(TextView textView, T area) {
        if (!TextUtils.isEmpty(area.getAddress())) {
            textView.setText(area.getAddress());
        }
        setTagObject(textView, area);
    }

    public static AreaParams getAreaTag(TextView textView) {
        return getTagAs(textView, AreaParams.class);
    }

    /**
     * Both views show the area's address. Only the second view is cleared when the address is
     * empty, because setAreaText leaves the first view untouched in that case.
     */
    public static void setAreaTexts(TextView textView, TextView addressView, AreaParams areaParams) {
        setAreaText(textView, areaParams);
        if (!TextUtils.isEmpty(areaParams.getAddress())) {
            addressView.setText(areaParams.getAddress());
        } else {
            addressView.setText(null);
        }
    }

    /**
     * Default request for a new order: use type SINGLE_TRIP and one blank trip seeded with the
     * located area and an empty remark.
     */
    public static VmTripsParams createDefaultTripsParams() {
        VmTripsParams vmTripsParams = new VmTripsParams();
        vmTripsParams.setUse_type(UseType.SINGLE_TRIP.getType());
        VmTripParams createTripParams = createTripParams("");
        ArrayList<VmTripParams> tripList = new ArrayList<>();
        tripList.add(createTripParams);
        vmTripsParams.setDemand_group(tripList);
        return vmTripsParams;
    }

    /**
     * Prefills a single trip starting at beginTime from the user's located area. When a vehicle
     * schedule row is given, that vehicle becomes the trip's only quotation car through
     * vehicleToQuoteParams.
     */
    public static VmTripsParams createVehicleTripsParams(long beginTime, VehicleScheduleItemEntity vehicleScheduleItemEntity) {
        VmTripParams vmTripParams = new VmTripParams();
        VmSingleTripParams vmSingleTripParams = new VmSingleTripParams();
        vmSingleTripParams.setBegin_time(beginTime);
        vmSingleTripParams.setBeginAreaParams(UserSession.getLocatedArea());
        vmSingleTripParams.setEndAreaParams(UserSession.getLocatedArea());
        vmTripParams.setSingleTripParams(vmSingleTripParams);
        if (vehicleScheduleItemEntity != null) {
            ArrayList<VehicleQuotationCarParams> carList = new ArrayList<>();
            carList.add(vehicleToQuoteParams(vehicleScheduleItemEntity));
            vmTripParams.setVehicle_quotation_cars(carList);
        }
        VmTripsParams vmTripsParams = new VmTripsParams();
        vmTripsParams.setUse_type(UseType.SINGLE_TRIP.getType());
        ArrayList<VmTripParams> tripList = new ArrayList<>();
        tripList.add(vmTripParams);
        vmTripsParams.setDemand_group(tripList);
        return vmTripsParams;
    }

    /**
     * A null order or an empty detail list yields one blank trip, so the returned list always
     * holds at least one element. Otherwise there is one trip per detail line, in the same order.
     */
    public static ArrayList<VmTripParams> orderToTripList(VmOrderDetailEntity vmOrderDetailEntity) {
        ArrayList<VmTripParams> tripList = new ArrayList<>();
        if (vmOrderDetailEntity == null || CollectionUtils.isEmpty(vmOrderDetailEntity.detail_list)) {
            tripList.add(createTripParams(""));
        } else {
            for (VmOrderItemDemandEntity demandEntity : vmOrderDetailEntity.detail_list) {
                tripList.add(toTripParams(demandEntity));
            }
        }
        return tripList;
    }

    public static String joinPair(String first, String second) {
        return String.format("%s,%s", first, second);
    }

    /**
     * Customer counterpart of setDriverNoticeStatus. The three main states get fixed labels, and
     * only "checked" uses the theme colour. Unknown codes leave the view unchanged.
     */
    public static void setCustomerNoticeStatus(TextView textView, int status) {
        NoticeCustomerStatusType noticeCustomerStatusType = ItemTypeFinder.findByType(NoticeCustomerStatusType.values(), status);
        if (status == NoticeCustomerStatusType.UN_NOTICE_CUSTOMER.getType()) {
            textView.setText("未通知");
            textView.setTextColor(textView.getResources().getColor(R.color.text_lightred));
        } else if (status == NoticeCustomerStatusType.NOTICED_CUSTOMER.getType()) {
            textView.setText("已通知未查看");
            textView.setTextColor(textView.getResources().getColor(R.color.text_lightred));
        } else if (status == NoticeCustomerStatusType.NOTICED_CUSTOMER_CHECKED.getType()) {
            textView.setText("已查看");
            textView.setTextColor(textView.getResources().getColor(R.color.theme_primary));
        } else if (noticeCustomerStatusType != null) {
            textView.setText(noticeCustomerStatusType.getDes());
            textView.setTextColor(textView.getResources().getColor(R.color.text_lightred));
        }
    }

    /**
     * Driver-schedule counterpart of createVehicleTripsParams. The optional schedule row becomes
     * the only quotation car through driverToQuoteParams.
     */
    public static VmTripsParams createDriverTripsParams(long beginTime, DriverScheduleItemEntity driverScheduleItemEntity) {
        VmTripParams vmTripParams = new VmTripParams();
        VmSingleTripParams vmSingleTripParams = new VmSingleTripParams();
        vmSingleTripParams.setBegin_time(beginTime);
        vmSingleTripParams.setBeginAreaParams(UserSession.getLocatedArea());
        vmSingleTripParams.setEndAreaParams(UserSession.getLocatedArea());
        vmTripParams.setSingleTripParams(vmSingleTripParams);
        if (driverScheduleItemEntity != null) {
            ArrayList<VehicleQuotationCarParams> carList = new ArrayList<>();
            carList.add(driverToQuoteParams(driverScheduleItemEntity));
            vmTripParams.setVehicle_quotation_cars(carList);
        }
        VmTripsParams vmTripsParams = new VmTripsParams();
        vmTripsParams.setUse_type(UseType.SINGLE_TRIP.getType());
        ArrayList<VmTripParams> tripList = new ArrayList<>();
        tripList.add(vmTripParams);
        vmTripsParams.setDemand_group(tripList);
        return vmTripsParams;
    }

    public static void setHasText(TextView textView, boolean has) {
        textView.setText(has ? "有" : "无");
    }

    /**
     * Splits a period into one entry per calendar day, up to the five-day cap of countDaysInRange,
     * and marks each entry BUSY. For a period of three days, the first entry runs from beginTime
     * to midnight minus one second, the middle one covers its whole day, and the last one runs
     * from its midnight to endTime.
     */
    public static List<CarsStatusHourListEntity> buildDailyStatusList(long beginTime, long endTime) {
        List<CarsStatusHourListEntity> statusList = new ArrayList<>();
        // The start of day comes back in milliseconds and is turned into seconds, the unit of
        // every begin and end value here.
        long startOfDaySeconds = TimeUtils.getStartOfDayMillisOf(beginTime) / 1000;
        for (int i = 0; i < countDaysInRange(beginTime, endTime); i++) {
            CarsStatusHourListEntity carsStatusHourListEntity = new CarsStatusHourListEntity();
            // Day i starts 86400 seconds per day after the first day's midnight.
            long dayBegin = ((long) (86400 * i)) + startOfDaySeconds;
            carsStatusHourListEntity.setBegin_date(dayBegin);
            // Only the first slice keeps the real start time. Later slices start at their own
            // midnight.
            if (i == 0) {
                carsStatusHourListEntity.setBegin_time(beginTime);
            } else {
                carsStatusHourListEntity.setBegin_time(dayBegin);
            }
            // The last slice, which is the fifth when the cap applies, ends at the real endTime
            // even if the period runs on for more days. A one-day period gives a single slice from
            // beginTime to endTime.
            if (i == countDaysInRange(beginTime, endTime) - 1) {
                carsStatusHourListEntity.setEnd_time(endTime);
            } else {
                // Inner slices end one second before the next day's midnight, so neighbouring
                // slices do not share a second.
                carsStatusHourListEntity.setEnd_time((((long) ((i + 1) * 86400)) + startOfDaySeconds) - 1);
            }
            carsStatusHourListEntity.setCars_status(CarStatusType.BUSY.getType());
            statusList.add(carsStatusHourListEntity);
        }
        // Orders the slices by day. They are already built in ascending order, so this keeps that
        // order for callers.
        Collections.sort(statusList, (first, second) -> Long.compare(first.getBegin_date(), second.getBegin_date()));
        return statusList;
    }

    /**
     * Unlike the other converters, this fills a VmTripParams directly. The begin location is built
     * as "lng,lat" through joinPair, and the times are parsed from strings.
     */
    public static VmTripParams todoToTripParams(VmTodoItemTodoDemandEntity vmTodoItemTodoDemandEntity, String defaultRemark) {
        VmTripParams vmTripParams = new VmTripParams();
        vmTripParams.setPepole_num(vmTodoItemTodoDemandEntity.pepole_num);
        vmTripParams.setBegin_time(NumberUtils.parseLongOrDefault(vmTodoItemTodoDemandEntity.begin_time));
        vmTripParams.setEnd_time(NumberUtils.parseLongOrDefault(vmTodoItemTodoDemandEntity.end_time));
        vmTripParams.setStart_province(vmTodoItemTodoDemandEntity.start_province);
        vmTripParams.setStart_province_id(vmTodoItemTodoDemandEntity.start_province_id);
        vmTripParams.setStart_city(vmTodoItemTodoDemandEntity.start_city);
        vmTripParams.setStart_city_id(vmTodoItemTodoDemandEntity.start_city_id);
        vmTripParams.setStart_area(vmTodoItemTodoDemandEntity.start_area);
        vmTripParams.setStart_area_id(vmTodoItemTodoDemandEntity.start_area_id);
        vmTripParams.setBegin_location(joinPair(vmTodoItemTodoDemandEntity.lng, vmTodoItemTodoDemandEntity.lat));
        vmTripParams.setBegin_address(vmTodoItemTodoDemandEntity.begin_address);
        vmTripParams.setUse_trip(vmTodoItemTodoDemandEntity.use_trip);
        vmTripParams.setUse_remark(vmTodoItemTodoDemandEntity.use_remark);
        if (TextUtils.isEmpty(vmTodoItemTodoDemandEntity.use_remark)) {
            vmTripParams.setUse_remark(defaultRemark);
        }
        return vmTripParams;
    }

    // 21:00 of the given day, in seconds
    private static long getDayEndTime(long time) {
        return TimeUtils.getStartOfDaySecondsOf(time) + 75600L;
    }

    /**
     * Begin and end areas both start as UserSession's located area, which is read at call time, so
     * the user then only edits what differs.
     */
    public static VmSingleTripParams createSingleTripParams(String remark) {
        VmSingleTripParams vmSingleTripParams = new VmSingleTripParams();
        vmSingleTripParams.setUse_remark(remark);
        vmSingleTripParams.setBeginAreaParams(UserSession.getLocatedArea());
        vmSingleTripParams.setEndAreaParams(UserSession.getLocatedArea());
        return vmSingleTripParams;
    }

    /**
     * Flattens a map into "key:value" lines, each ending with a newline, with values trimmed.
     * Entries whose value is blank after trimming are skipped, so {"a":" x ", "b":" "} gives
     * "a:x\n". A null map gives "", a null value would throw at trim(), and line order follows
     * HashMap iteration order, which is unspecified.
     */
    public static String formatMapLines(HashMap<String, String> map) {
        if (map == null) {
            return "";
        }
        Set<String> keySet = map.keySet();
        String[] keys = keySet.toArray(new String[keySet.size()]);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (map.get(key).trim().length() > 0) {
                sb.append(key);
                sb.append(":");
                sb.append(map.get(key).trim());
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * Turns a vehicle schedule row into an INNER quotation car that carries only fleet, car and
     * seat data, with no driver.
     */
    public static VehicleQuotationCarParams vehicleToQuoteParams(VehicleScheduleItemEntity vehicleScheduleItemEntity) {
        VehicleQuotationCarParams vehicleQuotationCarParams = new VehicleQuotationCarParams();
        vehicleQuotationCarParams.setQuote_car_type(VehicleType.INNER.getType());
        vehicleQuotationCarParams.setMotorcade_gid(vehicleScheduleItemEntity.motorcade_gid);
        vehicleQuotationCarParams.setCars_gid(vehicleScheduleItemEntity.gid);
        vehicleQuotationCarParams.setPlate_number(vehicleScheduleItemEntity.plate_number);
        vehicleQuotationCarParams.setSeat_number_just(vehicleScheduleItemEntity.seat_number_just);
        vehicleQuotationCarParams.setVehicle_model(vehicleScheduleItemEntity.vehicle_model);
        return vehicleQuotationCarParams;
    }

    /**
     * Turns a driver schedule row into an INNER quotation car that carries only the driver's gid,
     * name and phone. The driver type is set to the fixed string "1".
     */
    public static VehicleQuotationCarParams driverToQuoteParams(DriverScheduleItemEntity driverScheduleItemEntity) {
        VehicleQuotationCarParams vehicleQuotationCarParams = new VehicleQuotationCarParams();
        vehicleQuotationCarParams.setQuote_car_type(VehicleType.INNER.getType());
        vehicleQuotationCarParams.setDrivers_gid(driverScheduleItemEntity.gid);
        vehicleQuotationCarParams.setPhone(driverScheduleItemEntity.phone);
        vehicleQuotationCarParams.setTrue_name(driverScheduleItemEntity.true_name);
        vehicleQuotationCarParams.setDrivers_type("1");
        return vehicleQuotationCarParams;
    }

    /**
     * Same field mapping as vehicleToQuoteParams, for inner-vehicle list rows.
     */
    public static VehicleQuotationCarParams innerVehicleToQuoteParams(InnerVehicleItemEntity innerVehicleItemEntity) {
        VehicleQuotationCarParams vehicleQuotationCarParams = new VehicleQuotationCarParams();
        vehicleQuotationCarParams.setQuote_car_type(VehicleType.INNER.getType());
        vehicleQuotationCarParams.setMotorcade_gid(innerVehicleItemEntity.motorcade_gid);
        vehicleQuotationCarParams.setCars_gid(innerVehicleItemEntity.gid);
        vehicleQuotationCarParams.setPlate_number(innerVehicleItemEntity.plate_number);
        vehicleQuotationCarParams.setSeat_number_just(innerVehicleItemEntity.seat_number_just);
        vehicleQuotationCarParams.setVehicle_model(innerVehicleItemEntity.vehicle_model);
        return vehicleQuotationCarParams;
    }

    /**
     * Converts one quotation entity into request params. The gid and salary status are copied for
     * every type, and the rest depends on the quote car type.
     */
    public static VehicleQuotationCarParams quoteEntityToParams(VmOrderItemDemandQuoteEntity vmOrderItemDemandQuoteEntity) {
        VehicleQuotationCarParams vehicleQuotationCarParams = new VehicleQuotationCarParams();
        vehicleQuotationCarParams.setGid(vmOrderItemDemandQuoteEntity.gid);
        VmOtherFlowListEntity vmOtherFlowListEntity = vmOrderItemDemandQuoteEntity.other_flow_list;
        if (vmOtherFlowListEntity != null) {
            vehicleQuotationCarParams.setSalary_status(vmOtherFlowListEntity.salary_status);
        }
        // The raw type code is looked up among the VehicleType constants. A code that matches none
        // of INNER, OUTER or XBC leaves quote_car_type and every type-specific field unset on the
        // result.
        VehicleType vehicleType = ItemTypeFinder.findByType(VehicleType.values(), vmOrderItemDemandQuoteEntity.quote_car_type);
        // Inner and outer cars carry prices, the driver notice status and optional car and driver
        // blocks. Each block is copied only when present, so missing blocks leave those fields at
        // their defaults.
        if (vehicleType == VehicleType.INNER || vehicleType == VehicleType.OUTER) {
            vehicleQuotationCarParams.setQuote_car_type(vehicleType.getType());
            vehicleQuotationCarParams.setMotorcade_money(vmOrderItemDemandQuoteEntity.motorcade_money);
            vehicleQuotationCarParams.setDrivers_pay_money(vmOrderItemDemandQuoteEntity.drivers_pay_money);
            vehicleQuotationCarParams.setNotice_driver_status(vmOrderItemDemandQuoteEntity.notice_driver_status);
            vehicleQuotationCarParams.setDrivers_salary(vmOrderItemDemandQuoteEntity.drivers_salary);
            VmCarsInfoEntity vmCarsInfoEntity = vmOrderItemDemandQuoteEntity.cars_info;
            if (vmCarsInfoEntity != null) {
                vehicleQuotationCarParams.setMotorcade_gid(vmCarsInfoEntity.motorcade_gid);
                vehicleQuotationCarParams.setMotorcade_name(vmOrderItemDemandQuoteEntity.cars_info.motorcade_name);
                vehicleQuotationCarParams.setIdentity_name(vmOrderItemDemandQuoteEntity.cars_info.identity_name);
                vehicleQuotationCarParams.setIdentity_phone(vmOrderItemDemandQuoteEntity.cars_info.identity_phone);
                vehicleQuotationCarParams.setCars_gid(vmOrderItemDemandQuoteEntity.cars_info.cars_gid);
                vehicleQuotationCarParams.setPlate_number(vmOrderItemDemandQuoteEntity.cars_info.plate_number);
                vehicleQuotationCarParams.setVehicle_model(vmOrderItemDemandQuoteEntity.cars_info.vehicle_model);
                // The seat count arrives as text and is parsed leniently.
                vehicleQuotationCarParams.setSeat_number_just(NumberUtils.parseIntOrDefault(vmOrderItemDemandQuoteEntity.cars_info.seat_number_just));
            }
            VmDriversInfoEntity vmDriversInfoEntity = vmOrderItemDemandQuoteEntity.drivers_info;
            if (vmDriversInfoEntity != null) {
                vehicleQuotationCarParams.setDrivers_gid(vmDriversInfoEntity.drivers_gid);
                vehicleQuotationCarParams.setTrue_name(vmOrderItemDemandQuoteEntity.drivers_info.true_name);
                vehicleQuotationCarParams.setPhone(vmOrderItemDemandQuoteEntity.drivers_info.phone);
                vehicleQuotationCarParams.setDrivers_type(vmOrderItemDemandQuoteEntity.drivers_info.drivers_type);
                vehicleQuotationCarParams.setChild_drivers_gid(vmOrderItemDemandQuoteEntity.drivers_info.child_gid);
                vehicleQuotationCarParams.setChild_true_name(vmOrderItemDemandQuoteEntity.drivers_info.child_true_name);
                vehicleQuotationCarParams.setChild_phone(vmOrderItemDemandQuoteEntity.drivers_info.child_phone);
                vehicleQuotationCarParams.setChild_drivers_type(vmOrderItemDemandQuoteEntity.drivers_info.child_drivers_type);
                vehicleQuotationCarParams.setSales_remark(vmOrderItemDemandQuoteEntity.drivers_info.sales_remark);
            }
        } else if (vehicleType == VehicleType.XBC) {
            vehicleQuotationCarParams.setQuote_car_type(vehicleType.getType());
            VmOrderItemDemandQuoteXbcEntity vmOrderItemDemandQuoteXbcEntity = vmOrderItemDemandQuoteEntity.xbc_info;
            if (vmOrderItemDemandQuoteXbcEntity != null) {
                vehicleQuotationCarParams.setXbc_gid(vmOrderItemDemandQuoteXbcEntity.gid);
                vehicleQuotationCarParams.setQuotation_type(vmOrderItemDemandQuoteEntity.xbc_info.quotation_type);
                vehicleQuotationCarParams.setQuotation_min_price(NumberUtils.parseDoubleOrDefault(vmOrderItemDemandQuoteEntity.xbc_info.quotation_min_price));
                vehicleQuotationCarParams.setTrip_remark(vmOrderItemDemandQuoteEntity.xbc_info.trip_remark);
                vehicleQuotationCarParams.setPepole_num(vmOrderItemDemandQuoteEntity.xbc_info.pepole_num);
                vehicleQuotationCarParams.setCar_num(vmOrderItemDemandQuoteEntity.xbc_info.car_num);
                // A null car-model list is turned into an empty one through
                // CollectionUtils.nullToEmpty.
                vehicleQuotationCarParams.setCar_model(CollectionUtils.nullToEmpty(vmOrderItemDemandQuoteEntity.xbc_info.car_model));
                vehicleQuotationCarParams.setDemand_gid(vmOrderItemDemandQuoteEntity.xbc_info.demand_gid);
                vehicleQuotationCarParams.setRequest_end_time(vmOrderItemDemandQuoteEntity.xbc_info.request_end_time);
                vehicleQuotationCarParams.setQuotation_nums(vmOrderItemDemandQuoteEntity.xbc_info.quotation_nums);
                VmXbcMotorcadeInfo vmXbcMotorcadeInfo = vmOrderItemDemandQuoteEntity.xbc_info.motorcade_info;
                if (vmXbcMotorcadeInfo != null) {
                    vehicleQuotationCarParams.setMotorcade_gid(vmXbcMotorcadeInfo.motorcade_gid);
                }
            }
        }
        return vehicleQuotationCarParams;
    }

    /**
     * Keeps the entries whose quote car type equals the given type, in order. An empty result is a
     * fresh mutable ArrayList, unlike filterQuotesByType.
     */
    public static ArrayList<VehicleQuotationCarParams> filterByVehicleType(List<VehicleQuotationCarParams> list, VehicleType vehicleType) {
        ArrayList<VehicleQuotationCarParams> filtered = new ArrayList<>();
        if (CollectionUtils.isEmpty(list)) {
            return filtered;
        }
        for (VehicleQuotationCarParams vehicleQuotationCarParams : list) {
            // Compares through getQuote_car_type().intValue(), so every entry is expected to have
            // its type set.
            if (vehicleQuotationCarParams.getQuote_car_type().intValue() == vehicleType.getType()) {
                filtered.add(vehicleQuotationCarParams);
            }
        }
        return filtered;
    }

    /**
     * A null demand gives an immutable empty list. Otherwise the demand's quotation list is
     * filtered by type code.
     */
    public static List<VmOrderItemDemandQuoteEntity> getQuotesOfType(VmOrderItemDemandEntity vmOrderItemDemandEntity, int quoteCarType) {
        if (vmOrderItemDemandEntity == null) {
            return Collections.emptyList();
        }
        return filterQuotesByType(vmOrderItemDemandEntity.quotation_list, quoteCarType);
    }

    /**
     * Matches on the raw int type code. Empty input gives Collections.emptyList(), which cannot be
     * modified, while a non-empty input gives a new list even when nothing matches.
     */
    public static List<VmOrderItemDemandQuoteEntity> filterQuotesByType(List<VmOrderItemDemandQuoteEntity> list, int quoteCarType) {
        if (CollectionUtils.isEmpty(list)) {
            return Collections.emptyList();
        }
        List<VmOrderItemDemandQuoteEntity> filtered = new ArrayList<>();
        for (VmOrderItemDemandQuoteEntity vmOrderItemDemandQuoteEntity : list) {
            if (vmOrderItemDemandQuoteEntity.quote_car_type == quoteCarType) {
                filtered.add(vmOrderItemDemandQuoteEntity);
            }
        }
        return filtered;
    }

    /**
     * Done when the target time has been reached or passed, or once the count reaches 5, whichever
     * comes first.
     */
    public static boolean isCountdownDone(long time, int count) {
        return TimeUtils.getMillisUntil(time) <= 0 || count >= 5;
    }

    /**
     * Converts the whole order with orderToTripList, which yields at least one trip, and reports
     * whether any quotation car of any trip has driver pay above the default.
     */
    public static boolean hasDriverPayInOrder(VmOrderDetailEntity vmOrderDetailEntity) {
        List<VmTripParams> tripList = orderToTripList(vmOrderDetailEntity);
        if (CollectionUtils.isEmpty(tripList)) {
            return false;
        }
        for (VmTripParams tripParams : tripList) {
            if (hasDriverPayMoney(tripParams.getVehicle_quotation_cars())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires a non-empty flow list and a quotation car with a non-empty gid. Flows are first
     * narrowed to those recorded for that car's gid.
     */
    public static boolean hasDriverGatherFlow(List<VmFlowItemEntity> list, VehicleQuotationCarParams vehicleQuotationCarParams) {
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }
        if (vehicleQuotationCarParams == null || TextUtils.isEmpty(vehicleQuotationCarParams.getGid())) {
            return false;
        }
        List<VmFlowItemEntity> matchedFlows = new ArrayList<>();
        for (VmFlowItemEntity vmFlowItemEntity : list) {
            if (TextUtils.equals(vmFlowItemEntity.vehicle_quotation_car_gid, vehicleQuotationCarParams.getGid())) {
                matchedFlows.add(vmFlowItemEntity);
            }
        }
        if (CollectionUtils.isEmpty(matchedFlows)) {
            return false;
        }
        for (VmFlowItemEntity flowItem : matchedFlows) {
            // A driver-gather flow counts only when the driver confirmation status is non-zero. A
            // gather recorded by the dispatcher on the driver's behalf counts whatever its status.
            if (TextUtils.equals(flowItem.types, VmFlowType.FLOW_DRIVER_GATHER.getTypeCode()) && flowItem.drivers_confirm_status != 0) {
                return true;
            }
            if (TextUtils.equals(flowItem.types, VmFlowType.FLOW_DISPATCHER_INSTEAD_DRIVER_GATHER.getTypeCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A trip has ended only when its end time is set and lies strictly before the current server
     * time in seconds. A null trip or an end time of 0 gives false.
     */
    public static boolean isTripEnded(VmTripParams vmTripParams) {
        boolean ended = false;
        if (vmTripParams == null) {
            return false;
        }
        // An end time of 0 marks the end as not yet set, not the epoch.
        if (vmTripParams.getEnd_time().longValue() == 0) {
            return false;
        }
        if (vmTripParams.getEnd_time().longValue() < TimeUtils.getServerTimeSeconds()) {
            ended = true;
        }
        return ended;
    }

    /**
     * True only when the code is non-zero and the text is non-empty. For example (0, "x") and (3,
     * "") both give false.
     */
    public static boolean isCodeAndTextSet(int code, String text) {
        return code != 0 && !TextUtils.isEmpty(text);
    }

    /**
     * Same mapping as setCustomerNoticeStatus, with labels that name the customer.
     */
    public static void setCustomerNoticeStatusLabel(TextView textView, int status) {
        NoticeCustomerStatusType noticeCustomerStatusType = ItemTypeFinder.findByType(NoticeCustomerStatusType.values(), status);
        if (status == NoticeCustomerStatusType.UN_NOTICE_CUSTOMER.getType()) {
            textView.setText("客户未通知");
            textView.setTextColor(textView.getResources().getColor(R.color.text_lightred));
        } else if (status == NoticeCustomerStatusType.NOTICED_CUSTOMER.getType()) {
            textView.setText("客户已通知未查看");
            textView.setTextColor(textView.getResources().getColor(R.color.text_lightred));
        } else if (status == NoticeCustomerStatusType.NOTICED_CUSTOMER_CHECKED.getType()) {
            textView.setText("客户已查看");
            textView.setTextColor(textView.getResources().getColor(R.color.theme_primary));
        } else if (noticeCustomerStatusType != null) {
            textView.setText(noticeCustomerStatusType.getDes());
            textView.setTextColor(textView.getResources().getColor(R.color.text_lightred));
        }
    }

    /**
     * The button hides once the customer has checked,
     * including after a fee change. The "notify again" text appears only after an unchecked
     * notice.
     */
    public static void updateNoticeButton(Button button, int status) {
        if (status == NoticeCustomerStatusType.NOTICED_CUSTOMER_CHECKED.getType() || status == NoticeCustomerStatusType.FEE_CHANGE_NOTICED_CHECKED.getType()) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        if (status == NoticeCustomerStatusType.NOTICED_CUSTOMER.getType() || status == NoticeCustomerStatusType.FEE_CHANGE_NOTICED_UNCHECK.getType()) {
            button.setText("再次通知");
        } else {
            button.setText("通知客户");
        }
    }

    public static void setOpenCloseText(TextView textView, boolean open) {
        textView.setText(open ? "开" : "关");
    }

    /**
     * A null type clears both the text and the background. Otherwise the background drawable comes
     * from the type's own solid background resource.
     */
    public static void setVehicleTypeStyle(TextView textView, VehicleType vehicleType) {
        if (vehicleType == null) {
            textView.setText(null);
            textView.setBackground(null);
            return;
        }
        textView.setText(vehicleType.getDes());
        textView.setBackground(textView.getResources().getDrawable(vehicleType.getSolidBgRes()));
    }

    /**
     * Driver-type counterpart of setVehicleTypeStyle, using the type's getBgResId drawable.
     */
    public static void setDriverTypeStyle(TextView textView, DriverType driverType) {
        if (driverType == null) {
            textView.setText(null);
            textView.setBackground(null);
            return;
        }
        textView.setText(driverType.getDes());
        textView.setBackground(textView.getResources().getDrawable(driverType.getBgResId()));
    }

    /**
     * noticeState is compared with 0, with 1 and with the driver fee-change code. Any other state
     * leaves the button's visibility and background as they were.
     */
    public static void updateNoticeButtonStyle(Button button, int noticeState, int customerStatus, int driverStatus) {
        if (noticeState == 0 || noticeState == NoticeDriverStatusType.FEE_CHANGE_NEED_NOTICE_AGAIN.getType()) {
            button.setVisibility(View.VISIBLE);
            // Red when either side still has to be notified, whether for the first time or again
            // after a fee change. Green when both sides have been notified.
            if (customerStatus == NoticeCustomerStatusType.UN_NOTICE_CUSTOMER.getType() || driverStatus == NoticeDriverStatusType.UN_NOTICE_DRIVER.getType() || customerStatus == NoticeCustomerStatusType.FEE_CHANGE_UN_NOTICE.getType() || driverStatus == NoticeDriverStatusType.FEE_CHANGE_NEED_NOTICE_AGAIN.getType()) {
                button.setBackground(button.getResources().getDrawable(R.drawable.shape_rect_red));
                return;
            } else {
                button.setBackground(button.getResources().getDrawable(R.drawable.shape_rect_green));
                return;
            }
        }
        // A state of 1 hides the button entirely.
        if (noticeState == 1) {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the XBC info of the first quotation, or null when the first entry is null or the
     * list is empty. The quotation list must not be null.
     */
    public static VmOrderItemDemandQuoteXbcEntity getFirstXbcInfo(VmOrderItemDemandEntity vmOrderItemDemandEntity) {
        if (vmOrderItemDemandEntity.quotation_list.size() > 0) {
            VmOrderItemDemandQuoteEntity vmOrderItemDemandQuoteEntity = vmOrderItemDemandEntity.quotation_list.get(0);
            if (vmOrderItemDemandQuoteEntity != null) {
                return vmOrderItemDemandQuoteEntity.xbc_info;
            }
        }
        return null;
    }

    /**
     * Builds one unchecked placeholder entry per day, up to five days, with only begin_date set to
     * each day's midnight in seconds. No times or status are set.
     */
    public static List<CarsStatusHourListEntity> buildDailyEmptyList(long beginTime, long endTime) {
        List<CarsStatusHourListEntity> statusList = new ArrayList<>();
        long startOfDaySeconds = TimeUtils.getStartOfDayMillisOf(beginTime) / 1000;
        for (int i = 0; i < countDaysInRange(beginTime, endTime); i++) {
            CarsStatusHourListEntity carsStatusHourListEntity = new CarsStatusHourListEntity();
            carsStatusHourListEntity.setBegin_date(startOfDaySeconds + ((long) (i * 86400)));
            carsStatusHourListEntity.setChecked(false);
            statusList.add(carsStatusHourListEntity);
        }
        Collections.sort(statusList, (first, second) -> Long.compare(first.getBegin_date(), second.getBegin_date()));
        return statusList;
    }

    /**
     * Builds the slot list for one calendar day inside its 07:00–21:00 window. Busy periods in
     * list are cut to that day and marked BUSY, the uncovered time becomes EMPTY slots, and the
     * result is sorted by begin time. rangeStart and rangeEnd narrow the window when they fall on
     * the same day. The passed list is sorted in place and its entries' end times may be changed
     * while merging.
     */
    public static ArrayList<CarsStatusHourListEntity> buildFreeSlots(List<CarsStatusHourListEntity> list, long day, long rangeStart, long rangeEnd) {
        String formatMonthDay = TimeUtils.formatMonthDay(day);
        ArrayList<CarsStatusHourListEntity> result = new ArrayList<>();
        // The window's bounds as timestamps in seconds, later narrowed by the range checks.
        long startTime = getDayStartTime(day);
        long endTime = getDayEndTime(day);
        // Days are matched by formatted month-day text only. rangeStart narrows the window only
        // when it falls strictly inside it, so 09:30 on that day moves the start to 09:30, while
        // 06:00 keeps 07:00.
        if (TextUtils.equals(formatMonthDay, TimeUtils.formatMonthDay(rangeStart)) && rangeStart > startTime && rangeStart < endTime) {
            startTime = rangeStart;
        }
        if (TextUtils.equals(formatMonthDay, TimeUtils.formatMonthDay(rangeEnd)) && rangeEnd > startTime && rangeEnd < endTime) {
            endTime = rangeEnd;
        }
        if (!CollectionUtils.isEmpty(list)) {
            // A single busy period needs no merging. It is split into day slices, and only the
            // slices whose begin_date falls on the requested month-day are kept.
            if (list.size() == 1) {
                List<CarsStatusHourListEntity> dailyList = buildDailyStatusList(list.get(0).getBegin_time(), list.get(0).getEnd_time());
                if (!CollectionUtils.isEmpty(dailyList)) {
                    for (CarsStatusHourListEntity dailyEntity : dailyList) {
                        if (TextUtils.equals(formatMonthDay, TimeUtils.formatMonthDay(dailyEntity.getBegin_date()))) {
                            result.add(dailyEntity);
                        }
                    }
                }
            } else {
                // merge overlapping busy periods
                ArrayList<CarsStatusHourListEntity> mergedList = new ArrayList<>();
                Collections.sort(list, (first, second) -> Long.compare(first.getBegin_time(), second.getBegin_time()));
                // Sweeps the busy periods, which are sorted by begin time, and joins each one that
                // starts before the current run ends. For [8–10], [9–12], [14–15], step 1 extends
                // the run to 8–12, and step 2 closes it and, being the last step, also adds 14–15.
                CarsStatusHourListEntity current = list.get(0);
                for (int i = 0; i < list.size(); i++) {
                    if (i > 0) {
                        // Strictly earlier means the periods are apart, so the current run is
                        // closed and the next period starts a new run. Touching periods with equal
                        // times are joined instead.
                        if (current.getEnd_time() < list.get(i).getBegin_time()) {
                            mergedList.add(current);
                            current = list.get(i);
                            // The last element has to be added here because nothing adds the open
                            // run after the loop ends.
                            if (i == list.size() - 1) {
                                mergedList.add(current);
                            }
                        } else {
                            // Overlap extends the run's end in place, which changes the caller's
                            // entity.
                            current.setEnd_time(Math.max(current.getEnd_time(), list.get(i).getEnd_time()));
                            if (i == list.size() - 1) {
                                mergedList.add(current);
                            }
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(mergedList)) {
                    for (CarsStatusHourListEntity merged : mergedList) {
                        // Each merged run is split per day in the same way as the single-period
                        // case, keeping only today's slices.
                        List<CarsStatusHourListEntity> dailyList = buildDailyStatusList(merged.getBegin_time(), merged.getEnd_time());
                        if (!CollectionUtils.isEmpty(dailyList)) {
                            for (CarsStatusHourListEntity dailyEntity : dailyList) {
                                if (TextUtils.equals(formatMonthDay, TimeUtils.formatMonthDay(dailyEntity.getBegin_date()))) {
                                    result.add(dailyEntity);
                                }
                            }
                        }
                    }
                }
            }
            if (!CollectionUtils.isEmpty(result)) {
                // fill the gaps between busy periods with empty slots
                ArrayList<CarsStatusHourListEntity> gapList = new ArrayList<>();
                // With one busy slice [b, e] in window [S, E], the slice is clamped to the window
                // and the uncovered parts become EMPTY. For window 07:00–21:00 and busy
                // 10:00–12:00, the result is EMPTY 07–10, BUSY 10–12 and EMPTY 12–21.
                if (result.size() == 1) {
                    long begin_time = result.get(0).getBegin_time();
                    long end_time = result.get(0).getEnd_time();
                    if (begin_time >= startTime) {
                        // The busy time starts exactly at the window start. Only the tail after it
                        // can be empty, or the end is clamped to the window end.
                        if (begin_time == startTime) {
                            if (end_time < endTime) {
                                result.get(0).setBegin_time(startTime);
                                CarsStatusHourListEntity afterSlot = new CarsStatusHourListEntity();
                                afterSlot.setBegin_date(day);
                                afterSlot.setBegin_time(end_time);
                                afterSlot.setEnd_time(endTime);
                                afterSlot.setCars_status(CarStatusType.EMPTY.getType());
                                gapList.add(afterSlot);
                            } else {
                                result.get(0).setEnd_time(endTime);
                            }
                        } else if (begin_time >= endTime) {
                            result.get(0).setBegin_time(startTime);
                            result.get(0).setEnd_time(endTime);
                            result.get(0).setCars_status(CarStatusType.EMPTY.getType());
                        } else if (end_time < endTime) {
                            CarsStatusHourListEntity beforeSlot = new CarsStatusHourListEntity();
                            beforeSlot.setBegin_date(day);
                            beforeSlot.setBegin_time(startTime);
                            beforeSlot.setEnd_time(begin_time);
                            beforeSlot.setCars_status(CarStatusType.EMPTY.getType());
                            gapList.add(beforeSlot);
                            CarsStatusHourListEntity afterSlot = new CarsStatusHourListEntity();
                            afterSlot.setBegin_date(day);
                            afterSlot.setBegin_time(end_time);
                            afterSlot.setEnd_time(endTime);
                            afterSlot.setCars_status(CarStatusType.EMPTY.getType());
                            gapList.add(afterSlot);
                        } else {
                            CarsStatusHourListEntity beforeSlot = new CarsStatusHourListEntity();
                            beforeSlot.setBegin_date(day);
                            beforeSlot.setBegin_time(startTime);
                            beforeSlot.setEnd_time(begin_time);
                            beforeSlot.setCars_status(CarStatusType.EMPTY.getType());
                            gapList.add(beforeSlot);
                            result.get(0).setEnd_time(endTime);
                        }
                    } else if (end_time <= startTime) {
                        result.get(0).setBegin_time(startTime);
                        result.get(0).setEnd_time(endTime);
                        result.get(0).setCars_status(CarStatusType.EMPTY.getType());
                    } else if (end_time < endTime) {
                        result.get(0).setBegin_time(startTime);
                        CarsStatusHourListEntity afterSlot = new CarsStatusHourListEntity();
                        afterSlot.setBegin_date(day);
                        afterSlot.setBegin_time(end_time);
                        afterSlot.setEnd_time(endTime);
                        afterSlot.setCars_status(CarStatusType.EMPTY.getType());
                        gapList.add(afterSlot);
                    } else {
                        result.get(0).setBegin_time(startTime);
                        result.get(0).setEnd_time(endTime);
                    }
                } else {
                    // With several busy slices, the gaps before the first, between neighbours and
                    // after the last become EMPTY slots. A gap is created even when neighbours
                    // touch or overlap, which can give zero-length or reversed slots.
                    Collections.sort(result, (first, second) -> Long.compare(first.getBegin_time(), second.getBegin_time()));
                    // A lead-in gap is added only when the earliest slice starts after the window
                    // start.
                    if (result.get(0).getBegin_time() > startTime) {
                        CarsStatusHourListEntity beforeSlot = new CarsStatusHourListEntity();
                        beforeSlot.setBegin_date(day);
                        beforeSlot.setBegin_time(startTime);
                        beforeSlot.setEnd_time(result.get(0).getBegin_time());
                        beforeSlot.setCars_status(CarStatusType.EMPTY.getType());
                        gapList.add(beforeSlot);
                    }
                    // The trailing gap starts at the end of the slice that begins last, after the
                    // sort above.
                    if (result.get(result.size() - 1).getEnd_time() < endTime) {
                        CarsStatusHourListEntity afterSlot = new CarsStatusHourListEntity();
                        afterSlot.setBegin_date(day);
                        afterSlot.setBegin_time(result.get(result.size() - 1).getEnd_time());
                        afterSlot.setEnd_time(endTime);
                        afterSlot.setCars_status(CarStatusType.EMPTY.getType());
                        gapList.add(afterSlot);
                    }
                    // One gap slot is added between every pair of neighbouring slices, from the
                    // earlier slice's end to the later slice's begin.
                    int i = 0;
                    while (i < result.size() - 1) {
                        CarsStatusHourListEntity gapSlot = new CarsStatusHourListEntity();
                        gapSlot.setBegin_date(day);
                        gapSlot.setBegin_time(result.get(i).getEnd_time());
                        gapSlot.setEnd_time(result.get(i + 1).getBegin_time());
                        gapSlot.setCars_status(CarStatusType.EMPTY.getType());
                        gapList.add(gapSlot);
                        i++;
                    }
                }
                // The gaps are merged into the busy slices, and everything is re-sorted so the
                // list reads in time order.
                result.addAll(gapList);
                Collections.sort(result, (first, second) -> Long.compare(first.getBegin_time(), second.getBegin_time()));
            }
        }
        // A day with no busy slices gets a single EMPTY slot over the full 07:00–21:00 window,
        // before any range narrowing.
        if (CollectionUtils.isEmpty(result)) {
            CarsStatusHourListEntity emptySlot = new CarsStatusHourListEntity();
            emptySlot.setBegin_date(day);
            emptySlot.setBegin_time(getDayStartTime(day));
            emptySlot.setEnd_time(getDayEndTime(day));
            emptySlot.setCars_status(CarStatusType.EMPTY.getType());
            result.add(emptySlot);
        }
        // The first slot is narrowed to rangeStart when the range starts on this day before the
        // window end. max keeps it from starting before 07:00.
        if (TextUtils.equals(formatMonthDay, TimeUtils.formatMonthDay(rangeStart)) && rangeStart < endTime) {
            result.get(0).setBegin_time(Math.max(rangeStart, startTime));
        }
        // The last slot is likewise capped at rangeEnd, and min keeps it from ending after 21:00.
        if (TextUtils.equals(formatMonthDay, TimeUtils.formatMonthDay(rangeEnd)) && rangeEnd > startTime) {
            result.get(result.size() - 1).setEnd_time(Math.min(rangeEnd, endTime));
        }
        return result;
    }

    // 07:00 of the given day, in seconds
    private static long getDayStartTime(long time) {
        return TimeUtils.getStartOfDaySecondsOf(time) + 25200L;
    }

    /**
     * Adds up the length of EMPTY slots only and returns hours rounded half-up to one decimal.
     * 9000 seconds gives 2.5, and 6300 seconds, which is 1.75 hours, gives 1.8. A null or empty
     * list gives 0.0.
     */
    public static double sumEmptyHours(List<CarsStatusHourListEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            return 0.0d;
        }
        long totalSeconds = 0;
        for (CarsStatusHourListEntity carsStatusHourListEntity : list) {
            if (carsStatusHourListEntity.getCars_status() == CarStatusType.EMPTY.getType()) {
                // The absolute difference is used, so a slot whose end lies before its begin still
                // adds a positive length.
                totalSeconds += Math.abs(carsStatusHourListEntity.getEnd_time() - carsStatusHourListEntity.getBegin_time());
            }
        }
        // The seconds are divided as a double, and BigDecimal then rounds to one decimal place.
        return new BigDecimal(totalSeconds / 3600.0d).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Field-by-field copy of a demand into the XBC demand detail shape. Times and use_trip are
     * copied as they are, with no parsing or formatting.
     */
    public static XbcDemandDetailEntity demandToXbcDemand(DemandDetailEntity demandDetailEntity) {
        XbcDemandDetailEntity xbcDemandDetailEntity = new XbcDemandDetailEntity();
        xbcDemandDetailEntity.demand_gid = demandDetailEntity.demand_gid;
        xbcDemandDetailEntity.use_type = demandDetailEntity.use_type;
        xbcDemandDetailEntity.begin_address = demandDetailEntity.begin_address;
        xbcDemandDetailEntity.tmp_begin_address = demandDetailEntity.tmp_begin_address;
        xbcDemandDetailEntity.start_city_id = demandDetailEntity.start_city_id;
        xbcDemandDetailEntity.start_province_id = demandDetailEntity.start_province_id;
        xbcDemandDetailEntity.start_area_id = demandDetailEntity.start_area_id;
        xbcDemandDetailEntity.end_address = demandDetailEntity.end_address;
        xbcDemandDetailEntity.end_province_id = demandDetailEntity.end_province_id;
        xbcDemandDetailEntity.end_city_id = demandDetailEntity.end_city_id;
        xbcDemandDetailEntity.end_area_id = demandDetailEntity.end_area_id;
        xbcDemandDetailEntity.car_model = demandDetailEntity.car_model;
        xbcDemandDetailEntity.pepole_num = demandDetailEntity.pepole_num;
        xbcDemandDetailEntity.begin_time = demandDetailEntity.begin_time;
        xbcDemandDetailEntity.end_time = demandDetailEntity.end_time;
        xbcDemandDetailEntity.is_need_invoice = demandDetailEntity.is_need_invoice;
        xbcDemandDetailEntity.users_gid = demandDetailEntity.users_gid;
        xbcDemandDetailEntity.quotation_check = demandDetailEntity.quotation_check;
        xbcDemandDetailEntity.request_status = demandDetailEntity.request_status;
        xbcDemandDetailEntity.add_time = demandDetailEntity.add_time;
        xbcDemandDetailEntity.order_gid = demandDetailEntity.order_gid;
        xbcDemandDetailEntity.start_province = demandDetailEntity.start_province;
        xbcDemandDetailEntity.start_city = demandDetailEntity.start_city;
        xbcDemandDetailEntity.start_area = demandDetailEntity.start_area;
        xbcDemandDetailEntity.end_province = demandDetailEntity.end_province;
        xbcDemandDetailEntity.end_city = demandDetailEntity.end_city;
        xbcDemandDetailEntity.end_area = demandDetailEntity.end_area;
        xbcDemandDetailEntity.midway_address = demandDetailEntity.midway_address;
        xbcDemandDetailEntity.use_trip = demandDetailEntity.use_trip;
        xbcDemandDetailEntity.use_remark = demandDetailEntity.use_remark;
        return xbcDemandDetailEntity;
    }

    /**
     * Copies the contact fields of a receipt into a customer-service item. A null receipt gives
     * null.
     */
    public static CustomerServiceItemEntity receiptToCustomerService(XbcReceiptGendanInfo xbcReceiptGendanInfo) {
        if (xbcReceiptGendanInfo == null) {
            return null;
        }
        CustomerServiceItemEntity customerServiceItemEntity = new CustomerServiceItemEntity();
        customerServiceItemEntity.phone = xbcReceiptGendanInfo.phone;
        customerServiceItemEntity.true_name = xbcReceiptGendanInfo.true_name;
        customerServiceItemEntity.title = xbcReceiptGendanInfo.title;
        customerServiceItemEntity.note = xbcReceiptGendanInfo.note;
        customerServiceItemEntity.avatar = xbcReceiptGendanInfo.avatar;
        return customerServiceItemEntity;
    }

    /**
     * Only a tail status of 2 has a label. Every other value gives an empty string.
     */
    public static String getTailPaidText(int tailStatus) {
        return tailStatus == 2 ? "线上尾款已支付" : "";
    }

    /**
     * The deposit status takes precedence: 2 and then 3 are checked before the tail status. For
     * example, deposit 3 with tail 2 shows the deposit-confirmed text, and deposit 1 with tail 2
     * shows the tail-paid text.
     */
    public static String getDepositStatusText(int depositStatus, int tailStatus) {
        return depositStatus == 2 ? "定金已经结算" : depositStatus == 3 ? "定金已确认" : tailStatus == 2 ? "线上尾款已支付" : "";
    }

    /**
     * Returns the same text as getDepositStatusText for every pair of inputs.
     */
    public static String getDepositStatusLabel(int depositStatus, int tailStatus) {
        return depositStatus == 2 ? "定金已经结算" : depositStatus == 3 ? "定金已确认" : tailStatus == 2 ? "线上尾款已支付" : "";
    }

    /**
     * Compares the state code with 1.
     */
    public static boolean isOneState(int state) {
        return state == 1;
    }

    /**
     * Compares the state code with 2.
     */
    public static boolean isTwoState(int state) {
        return state == 2;
    }

    /**
     * True in exactly the cases where getDepositStatusText returns a non-empty label: deposit
     * status 2 or 3, or tail status 2.
     */
    public static boolean isDepositSettled(int depositStatus, int tailStatus) {
        return depositStatus == 2 || depositStatus == 3 || tailStatus == 2;
    }

    /**
     * Compares the mode code with 1.
     */
    public static boolean isOneMode(int mode) {
        return mode == 1;
    }

    /**
     * Compares the flag with 1, so any other non-zero value counts as unset.
     */
    public static boolean isOneFlag(int flag) {
        return flag == 1;
    }

    /**
     * Same condition as isDepositSettled.
     */
    public static boolean isDepositSettledOrPaid(int depositStatus, int tailStatus) {
        return depositStatus == 2 || depositStatus == 3 || tailStatus == 2;
    }

    /**
     * Compares the value with 0.
     */
    public static boolean isZero(int value) {
        return value == 0;
    }
}
