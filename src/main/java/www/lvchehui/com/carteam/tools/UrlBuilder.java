/*
 * Builds the URLs of web pages for orders, demands, bills, price adjustments and price intros,
 * plus a mini-program path. Each URL is assembled from a base URL in ApiUrls, the current user ids
 * in UserSession and, for most pages, server time in seconds from TimeUtils. Two styles are used:
 * query strings built through appendParam, where every pair ends in '&', and path segments joined
 * with '/'. The per-status order methods all delegate to buildOrderUrl. toOrderStatus maps quote
 * statuses onto order statuses for quoteOrderBillUrl.
 */
package www.lvchehui.com.carteam.tools;

import android.text.TextUtils;

import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.OrderStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;

public class UrlBuilder {

    /**
     * Log tag used when buildOrderUrl skips a missing demand id.
     */
    private static final String TAG = "UrlBuilder";

    /**
     * 获取需求 H5 页面
     *
     * @param demandGid 需求
     * @return 需求url
     */
    public static String unQuoteOrderUrl(int charteredType, String demandGid, String demandOtherGid) {
        // The quotation id is passed as null, so the built URL never carries uri_quotation_gid.
        return buildOrderUrl(OrderStatusType.ORDER_UN_QUOTE.getType(), charteredType, demandGid, null, demandOtherGid);
    }

    /**
     * 获取需求 H5 页面
     *
     * @param demandGid 需求
     * @return 需求url
     */
    public static String demandUrl(String demandGid, String quotationGid) {
        // Always requests the finished-order page with chartered type 1, which adds only the
        // demand id and ignores demand_other_gid.
        return finishedOrderUrl(1, demandGid, quotationGid, null);
    }

    public static String unBookOrderUrl(int charteredType, String demandGid, String quotationGid, String demandOtherGid) {
        return buildOrderUrl(OrderStatusType.ORDER_UN_BOOK.getType(), charteredType, demandGid, quotationGid, demandOtherGid);
    }

    /**
     * 获取已预定H5 页面
     *
     * @param demandGid 需求
     * @return 已预定url
     */
    public static String bookedOrderUrl(int charteredType, String demandGid, String quotationGid, String demandOtherGid) {
        return buildOrderUrl(OrderStatusType.ORDER_BOOKED.getType(), charteredType, demandGid, quotationGid, demandOtherGid);
    }

    public static String drivingOrderUrl(int charteredType, String demandGid, String quotationGid, String demandOtherGid) {
        return buildOrderUrl(OrderStatusType.ORDER_DRIVING.getType(), charteredType, demandGid, quotationGid, demandOtherGid);
    }

    public static String finishedOrderUrl(int charteredType, String demandGid, String quotationGid, String demandOtherGid) {
        return buildOrderUrl(OrderStatusType.ORDER_FINISHED.getType(), charteredType, demandGid, quotationGid, demandOtherGid);
    }

    /**
     * 获取调价 H5 页面
     *
     * @param adjustmentGid 调价gid
     * @return 调价 H5 页面地址
     */
    public static String adjustmentUrl(String adjustmentGid) {
        // Path-style URL: each key and value is its own segment, and the adjustment id is the last
        // segment with no trailing slash. Any separator between the host and "costchange/" must
        // already end ApiUrls.mBaseUrl.
        StringBuilder urlBuilder = new StringBuilder();
        String host = ApiUrls.mBaseUrl;
        urlBuilder.append(host);

        urlBuilder.append("costchange/");
        urlBuilder.append("apppreview/");
        urlBuilder.append("users_gid/");
        urlBuilder.append(UserSession.getUsersGid());
        urlBuilder.append("/");
        urlBuilder.append("quotation_adjuestment_gid/");
        urlBuilder.append(adjustmentGid);
        return urlBuilder.toString();
    }


    /**
     * Parameters are added in a fixed order: user id, status, chartered type, time, then the
     * demand ids and quotation id. The demand ids depend on charteredType. Type 1 adds only
     * uri_demand_gid, types 2 and 3 also add uri_demand_other_gid, and any other type adds
     * neither. Empty ids are logged and skipped.
     */
    private static String buildOrderUrl(int orderStatus, int charteredType, String demandGid, String quotationGid, String demandOtherGid) {
        String baseUrl = ApiUrls.newOrderDriverUrl;
        StringBuffer finalUrl = new StringBuffer(baseUrl);
        // The params follow newOrderDriverUrl directly, so its '?' or other separator must come
        // from that base.
        appendParam(finalUrl, "uri_users_gid", UserSession.getIdentityUsersGid());
        appendParam(finalUrl, "uri_order_status", "" + orderStatus);
        appendParam(finalUrl, "uri_chartered_type", charteredType + "");
        appendParam(finalUrl, "uri_time", "" + TimeUtils.getServerTimeSeconds());
        if (charteredType == 1) {
            if (!TextUtils.isEmpty(demandGid)) {
                appendParam(finalUrl, "uri_demand_gid", demandGid);
            } else {
                LogUtils.logDebug(TAG, "getUrl: demand_gid == null");
            }
        } else if (charteredType == 2 || charteredType == 3) {
            if (!TextUtils.isEmpty(demandGid)) {
                appendParam(finalUrl, "uri_demand_gid", demandGid);
            } else {
                LogUtils.logDebug(TAG, "getUrlTracer: demand_gid == null");
            }
            if (!TextUtils.isEmpty(demandOtherGid)) {
                appendParam(finalUrl, "uri_demand_other_gid", demandOtherGid);
            } else {
                LogUtils.logDebug(TAG, "getUrlTracer: demand_other_gid == null");
            }
        }

        // For example, type 2 with demand "d1", an empty other id and quotation "q1" gives
        // uri_demand_gid=d1& and then uri_quotation_gid=q1&, with no other-id pair.
        if (!TextUtils.isEmpty(quotationGid)) {
            appendParam(finalUrl, "uri_quotation_gid", quotationGid);
        }
        return finalUrl.toString();
    }

    /**
     * Hand-built query with no time parameter. A null argument is appended by StringBuilder as the
     * text "null".
     */
    public static String vehicleDemandUrl(String demandGid, String driverUsersGid, String quotationGid) {
        StringBuilder urlBuilder = new StringBuilder();
        String host = ApiUrls.mBaseUrl;
        urlBuilder.append(host);

        urlBuilder.append("costchange/");
        urlBuilder.append("vehicledemand?");
        urlBuilder.append("demand_gid=");
        urlBuilder.append(demandGid);
        urlBuilder.append("&");
        urlBuilder.append("users_gid=");
        urlBuilder.append(UserSession.getUsersGid());
        urlBuilder.append("&");
        urlBuilder.append("quotation_gid=");
        urlBuilder.append(quotationGid);
        urlBuilder.append("&");
        urlBuilder.append("driver_users_gid=");
        urlBuilder.append(driverUsersGid);
        return urlBuilder.toString();
    }

    /**
     * Same query as vehicleDemandUrl except that server time replaces the driver id, and it ends
     * with time=<seconds> and no trailing '&'.
     */
    public static String driverDemandUrl(String demandGid, String quotationGid) {
        StringBuilder urlBuilder = new StringBuilder();
        String host = ApiUrls.mBaseUrl;
        urlBuilder.append(host);

        urlBuilder.append("costchange/");
        urlBuilder.append("driverdemand?");
        urlBuilder.append("demand_gid=");
        urlBuilder.append(demandGid);
        urlBuilder.append("&");
        urlBuilder.append("users_gid=");
        urlBuilder.append(UserSession.getUsersGid());
        urlBuilder.append("&");
        urlBuilder.append("quotation_gid=");
        urlBuilder.append(quotationGid);
        urlBuilder.append("&");
        urlBuilder.append("time=");
        urlBuilder.append("" + TimeUtils.getServerTimeSeconds());
        return urlBuilder.toString();
    }

    /**
     * The quotation id is optional, while the demand id is always added. Time is added twice, as
     * uri_time and timestamp, from separate calls to getServerTimeSeconds.
     */
    public static String autoOrderBillDriverUrl(String demandGid, int orderStatus, String quotationGid) {
        String baseUrl = ApiUrls.h5BaseUrl;
        StringBuffer finalUrl = new StringBuffer(baseUrl);
        finalUrl.append("auto_order_bill_driver.html?");
        appendParam(finalUrl, "uri_demand_gid", demandGid);
        appendParam(finalUrl, "uri_order_status", "" + orderStatus);
        if (!TextUtils.isEmpty(quotationGid)) {
            appendParam(finalUrl, "uri_quotation_gid", quotationGid);
        }
        appendParam(finalUrl, "uri_users_gid", UserSession.getIdentityUsersGid());
        appendParam(finalUrl, "uri_time", "" + TimeUtils.getServerTimeSeconds());
        appendParam(finalUrl, "timestamp", "" + TimeUtils.getServerTimeSeconds());
        return finalUrl.toString();
    }

    /**
     * Same parameter order as autoOrderBillDriverUrl, differing only in the page name.
     */
    public static String promotionOrderBillDriverUrl(String demandGid, int orderStatus, String quotationGid){
        String baseUrl = ApiUrls.h5BaseUrl;
        StringBuffer finalUrl = new StringBuffer(baseUrl);
        finalUrl.append("promotion_order_bill_driver.html?");
        appendParam(finalUrl, "uri_demand_gid", demandGid);
        appendParam(finalUrl, "uri_order_status", "" + orderStatus);
        if (!TextUtils.isEmpty(quotationGid)) {
            appendParam(finalUrl, "uri_quotation_gid", quotationGid);
        }
        appendParam(finalUrl, "uri_users_gid", UserSession.getIdentityUsersGid());
        appendParam(finalUrl, "uri_time", "" + TimeUtils.getServerTimeSeconds());
        appendParam(finalUrl, "timestamp", "" + TimeUtils.getServerTimeSeconds());
        return finalUrl.toString();
    }

    /**
     * Carries only the demand id and identity user id, with no time parameter.
     */
    public static String promotionPriceIntroUrl(String demandGid) {
        StringBuffer finalUrl = new StringBuffer(ApiUrls.h5BaseUrl);
        finalUrl.append("quotation_promotion_price_intro.html?");
        appendParam(finalUrl, "uri_demand_gid", demandGid);
        appendParam(finalUrl, "uri_users_gid", UserSession.getIdentityUsersGid());
        return finalUrl.toString();
    }

    /**
     * Returns a relative path, not a full URL. With no identity user id, the result is just the
     * path ending in '?'. Otherwise users_gid holds the identity id and diaodu_gid holds
     * getUsersGid, which appends as "null" when that is null.
     */
    public static String miniProgramIndexPath() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("pages/index/index?");

        String usersGid = UserSession.getIdentityUsersGid();
        String diaodu_gid = UserSession.getUsersGid();
        if (!TextUtils.isEmpty(usersGid)) {
            urlBuilder.append("users_gid");
            urlBuilder.append("=");
            urlBuilder.append(usersGid);
            urlBuilder.append("&diaodu_gid=");
            urlBuilder.append(diaodu_gid);
        }

        return urlBuilder.toString();
    }

    public static String quoteOrderBillUrl(QuoteStatusType statusType, String demandGid) {
        OrderStatusType orderStatusType = toOrderStatus(statusType);

        return orderBillUrl(orderStatusType, demandGid);
    }

    /**
     * QUOTE_UN_BOOK, QUOTE_BOOKED, QUOTE_DRIVING and QUOTE_FINISHED map to the order status of the
     * same stage. Every other value falls back to ORDER_UN_QUOTE, and a null argument throws
     * NullPointerException at the switch.
     */
    public static OrderStatusType toOrderStatus(QuoteStatusType statusType) {
        OrderStatusType orderStatusType = OrderStatusType.ORDER_UN_QUOTE;

        switch (statusType) {
            case QUOTE_UN_BOOK:
                orderStatusType = OrderStatusType.ORDER_UN_BOOK;
                break;
            case QUOTE_BOOKED:
                orderStatusType = OrderStatusType.ORDER_BOOKED;
                break;
            case QUOTE_DRIVING:
                orderStatusType = OrderStatusType.ORDER_DRIVING;
                break;
            case QUOTE_FINISHED:
                orderStatusType = OrderStatusType.ORDER_FINISHED;
                break;
            default:
        }
        return orderStatusType;
    }

    /**
     * Uses ApiUrls.driverDemandUrl as the base and always adds all five parameters. The status is
     * the numeric getType value of the enum.
     */
    public static String orderBillUrl(OrderStatusType statusType, String demandGid) {
        String baseUrl = ApiUrls.driverDemandUrl;
        StringBuffer finalUrl = new StringBuffer(baseUrl);
        appendParam(finalUrl, "uri_demand_gid", demandGid);
        appendParam(finalUrl, "uri_order_status", "" + statusType.getType());
        appendParam(finalUrl, "uri_time", "" + TimeUtils.getServerTimeSeconds());
        appendParam(finalUrl, "uri_users_gid", UserSession.getIdentityUsersGid());
        appendParam(finalUrl, "timestamp", "" + TimeUtils.getServerTimeSeconds());
        return finalUrl.toString();
    }

    /**
     * Keys and values are appended exactly as given, with no escaping, and a null value becomes
     * the text "null". Because every pair ends in '&', a finished query string always ends with
     * '&'.
     */
    private static void appendParam(StringBuffer buffer, String key, String value) {
        buffer.append(key);
        buffer.append("=");
        buffer.append(value);
        buffer.append("&");
    }

    /**
     * Path-style URL whose segment order is fixed and ends with a trailing '/'. For example, users
     * "u", quotation "q", demand "d", type 1 and status 3 give
     * users_gid/u/quotation_gid/q/demand_gid/d/chartered_type/1/order_status/3/.
     */
    public static String charteredOrderUrl(String usersGid, String demandGid, String quotationGid, int charteredType, int orderStatus) {
        return ApiUrls.driverDetailUrl
                + "users_gid/" + usersGid
                + "/quotation_gid/" + quotationGid
                + "/demand_gid/" + demandGid
                + "/chartered_type/" + charteredType
                + "/order_status/" + orderStatus
                + "/";
    }

    public static String costchangePreviewUrl(String adjustmentGid){
        String url = ApiUrls.mBaseUrl + "costchange/preview?";
        StringBuffer buffer = new StringBuffer(url);
        appendParam(buffer, "users_gid", UserSession.getUsersGid());
        appendParam(buffer, "quotation_adjuestment_gid", adjustmentGid);
        appendParam(buffer, "time", "" + TimeUtils.getServerTimeSeconds());
        return buffer.toString();
    }

    /**
     * Path-style URL with no trailing '/'. usersOrderStatusUrl adds one more order_status segment
     * to it.
     */
    public static String usersDemandQuotationUrl(String usersGid, String demandGid, String quotationGid){
        return ApiUrls.motorcadeDetailUrl
                + "users_gid/" + usersGid
                + "/demand_gid/" + demandGid
                + "/quotation_gid/" + quotationGid;
    }

    public static String usersOrderStatusUrl(String usersGid, String demandGid, String quotationGid, int orderStatus){
        return ApiUrls.motorcadeDetailUrl
                + "users_gid/" + usersGid
                + "/demand_gid/" + demandGid
                + "/quotation_gid/" + quotationGid
                + "/order_status/" + orderStatus;
    }

    /**
     * The status parameter is the request category's getType value. Otherwise the result is
     * identical to passagerBillUrl, which takes a raw int. Both use getUsersGid, not the identity
     * user id.
     */
    public static String passagerBillUrlByType(String demandGid, RequestCategoryType type, String quotationGid) {
        String baseUrl = ApiUrls.h5BaseUrl;
        StringBuffer finalUrl = new StringBuffer(baseUrl);
        finalUrl.append("vehicle_order_bill_passager.html?");
        appendParam(finalUrl, "uri_users_gid", UserSession.getUsersGid());
        appendParam(finalUrl, "uri_demand_gid", demandGid);
        appendParam(finalUrl, "uri_order_status", "" + type.getType());
        if (!TextUtils.isEmpty(quotationGid)) {
            appendParam(finalUrl, "uri_quotation_gid", quotationGid);
        }
        appendParam(finalUrl, "uri_time", "" + TimeUtils.getServerTimeSeconds());
        appendParam(finalUrl, "timestamp", "" + TimeUtils.getServerTimeSeconds());
        return finalUrl.toString();
    }


    public static String passagerBillUrl(String demandGid, int orderStatus, String quotationGid) {
        String baseUrl = ApiUrls.h5BaseUrl;
        StringBuffer finalUrl = new StringBuffer(baseUrl);
        finalUrl.append("vehicle_order_bill_passager.html?");
        appendParam(finalUrl, "uri_users_gid", UserSession.getUsersGid());
        appendParam(finalUrl, "uri_demand_gid", demandGid);
        appendParam(finalUrl, "uri_order_status", "" + orderStatus);
        if (!TextUtils.isEmpty(quotationGid)) {
            appendParam(finalUrl, "uri_quotation_gid", quotationGid);
        }
        appendParam(finalUrl, "uri_time", "" + TimeUtils.getServerTimeSeconds());
        appendParam(finalUrl, "timestamp", "" + TimeUtils.getServerTimeSeconds());
        return finalUrl.toString();
    }

    /**
     * The chartered type number selects the page: REAL_TIME, PEER and OFFLINE each have their own
     * page. For a number matching none of these, the page name stays empty and the parameters
     * follow h5BaseUrl directly without a '?'.
     */
    public static String driverBillUrl(String demandGid, int orderStatus, String quotationGid, int type) {
        String html = "";
        if (CharteredType.REAL_TIME == ItemTypeFinder.findByType(CharteredType.values(), type)) {
            html = "new_order_bill_driver.html?";
        } else if (CharteredType.PEER == ItemTypeFinder.findByType(CharteredType.values(), type)) {
            html = "vehicle_order_bill_driver.html?";
        } else if (CharteredType.OFFLINE == ItemTypeFinder.findByType(CharteredType.values(), type)) {
            html = "driver_demand.html?";
        }
        String baseUrl = ApiUrls.h5BaseUrl;
        StringBuffer finalUrl = new StringBuffer(baseUrl);
        finalUrl.append(html);
        appendParam(finalUrl, "uri_demand_gid", demandGid);
        appendParam(finalUrl, "uri_order_status", "" + orderStatus);
        if (!TextUtils.isEmpty(quotationGid)) {
            appendParam(finalUrl, "uri_quotation_gid", quotationGid);
        }
        appendParam(finalUrl, "uri_users_gid", UserSession.getIdentityUsersGid());
        appendParam(finalUrl, "uri_time", "" + TimeUtils.getServerTimeSeconds());
        appendParam(finalUrl, "timestamp", "" + TimeUtils.getServerTimeSeconds());
        return finalUrl.toString();
    }

    /**
     * No time parameter. The custody quotation id is always added, even when empty.
     */
    public static String custodyPriceIntroUrl(String demandGid, String quotationCustodyGid) {
        StringBuffer finalUrl = new StringBuffer(ApiUrls.h5BaseUrl);
        finalUrl.append("quotation_custody_price_intro.html?");
        appendParam(finalUrl, "uri_demand_gid", demandGid);
        appendParam(finalUrl, "uri_users_gid", UserSession.getIdentityUsersGid());
        appendParam(finalUrl, "uri_quotation_custody_gid", quotationCustodyGid);
        return finalUrl.toString();
    }

    /**
     * With no identity user id, only the fixed host is returned. When the identity id equals
     * getUsersGid, "vehicle/" and that id are added. Otherwise "diaodu/" is followed by the
     * identity id and the users gid appended directly, with no separator between them.
     */
    public static String homeUrl(){
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("http://m.fleet.example/");

        String usersGid = UserSession.getIdentityUsersGid();
        String diaodu_gid = UserSession.getUsersGid();
        if (!TextUtils.isEmpty(usersGid)) {
            if(TextUtils.equals(diaodu_gid, usersGid)){
                urlBuilder.append("vehicle/");
                urlBuilder.append(usersGid);
            }else{
                urlBuilder.append("diaodu/");
                urlBuilder.append(usersGid);
                urlBuilder.append(diaodu_gid);
            }
        }

        return urlBuilder.toString();
    }
}
