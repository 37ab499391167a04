/*
 * Hands out a Retrofit proxy for each service interface, built by RetrofitManager against one of
 * two base URLs from ApiUrls. Every getter ends in the two-argument getService. Getters that pass
 * no URL go through the one-argument overload, which supplies apiBaseUrlAlt. As written, only
 * getDiverScheduleService targets apiBaseUrl; every other getter ends at apiBaseUrlAlt. Each call
 * builds a new Retrofit and proxy instead of caching one.
 */
package www.lvchehui.com.carteam.http.rx;

import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.http.services.CluesService;
import www.lvchehui.com.carteam.http.services.CustomerService;
import www.lvchehui.com.carteam.http.services.DemandService;
import www.lvchehui.com.carteam.http.services.DiverScheduleService;
import www.lvchehui.com.carteam.http.services.FleetService;
import www.lvchehui.com.carteam.http.services.InnerMotorcadeService;
import www.lvchehui.com.carteam.http.services.InvoiceServices;
import www.lvchehui.com.carteam.http.services.MoneyService;
import www.lvchehui.com.carteam.http.services.MsgService;
import www.lvchehui.com.carteam.http.services.OfflineBookingService;
import www.lvchehui.com.carteam.http.services.OrderService;
import www.lvchehui.com.carteam.http.services.OuterMotorcadeService;
import www.lvchehui.com.carteam.http.services.PosterService;
import www.lvchehui.com.carteam.http.services.QuoteService;
import www.lvchehui.com.carteam.http.services.ShareholderPlanService;
import www.lvchehui.com.carteam.http.services.SmallAppTrendService;
import www.lvchehui.com.carteam.http.services.SuperCheapService;
import www.lvchehui.com.carteam.http.services.SystemService;
import www.lvchehui.com.carteam.http.services.TravelAgencyService;
import www.lvchehui.com.carteam.http.services.UsersService;
import www.lvchehui.com.carteam.http.services.VmActvityService;
import www.lvchehui.com.carteam.http.services.VmCarAddService;
import www.lvchehui.com.carteam.http.services.VmCustomerReviewService;
import www.lvchehui.com.carteam.http.services.VmExtraFundService;
import www.lvchehui.com.carteam.http.services.VmNoticeService;
import www.lvchehui.com.carteam.http.services.VmOrderFlowService;
import www.lvchehui.com.carteam.http.services.VmOrderService;
import www.lvchehui.com.carteam.http.services.VmScheduleService;
import www.lvchehui.com.carteam.http.services.VmService;
import www.lvchehui.com.carteam.http.services.VmServiceChargeService;
import www.lvchehui.com.carteam.http.services.VmTodoService;
import www.lvchehui.com.carteam.http.services.VmTrusteeShipService;
import www.lvchehui.com.carteam.http.services.VmXbcService;
import www.lvchehui.com.carteam.http.services.XbcFOrderService;
import www.lvchehui.com.carteam.http.services.XbcPOrderService;
import www.lvchehui.com.carteam.http.services.XbcService;

/**
 * Only getQuoteService, getVmService and getXbcService are public. The other getters are
 * package-private, so only classes in the http.rx package can call them.
 */
public class ServiceManager {

    /**
     * Uses the default URL through the one-argument overload. The result is the same as passing
     * apiBaseUrlAlt directly, as getClueService does below.
     */
    static VmActvityService getActivityService() {
        return getService(VmActvityService.class);
    }

    static CluesService getClueService() {
        // Passes apiBaseUrlAlt explicitly, so changing the default in the one-argument overload
        // does not move this getter.
        return getService(ApiUrls.apiBaseUrlAlt, CluesService.class);
    }

    static CustomerService getCustomerService() {
        return getService(ApiUrls.apiBaseUrlAlt, CustomerService.class);
    }

    static DemandService getDemandService() {
        return getService(DemandService.class);
    }

    static DiverScheduleService getDiverScheduleService() {
        // This is the one getter bound to apiBaseUrl, so DiverScheduleService paths resolve
        // against that base URL and not the alternate one.
        return getService(ApiUrls.apiBaseUrl, DiverScheduleService.class);
    }

    static FleetService getFleetService() {
        return getService(FleetService.class);
    }

    static InnerMotorcadeService getInnerMotorcadeService() {
        return getService(ApiUrls.apiBaseUrlAlt, InnerMotorcadeService.class);
    }

    static InvoiceServices getInvoiceService() {
        return getService(ApiUrls.apiBaseUrlAlt, InvoiceServices.class);
    }

    static MoneyService getMoneyService() {
        return getService(MoneyService.class);
    }

    static MsgService getMsgService() {
        return getService(MsgService.class);
    }

    static OfflineBookingService getOfflineBookingService() {
        return getService(OfflineBookingService.class);
    }

    static OrderService getOrderService() {
        return getService(OrderService.class);
    }

    static OuterMotorcadeService getOuterMotorcadeService() {
        return getService(ApiUrls.apiBaseUrlAlt, OuterMotorcadeService.class);
    }

    static PosterService getPosterService() {
        return getService(PosterService.class);
    }

    /**
     * Public, unlike most getters here, so code outside this package can get the quote proxy
     * directly.
     */
    public static QuoteService getQuoteService() {
        return getService(QuoteService.class);
    }

    /**
     * Changing the URL here moves all 14 getters that omit one: activity, demand, fleet, money,
     * msg, offline booking, order, poster, quote, shareholder plan, system, travel agency, user
     * and trusteeship.
     */
    private static <T> T getService(Class<T> tClass) {
        return getService(ApiUrls.apiBaseUrlAlt, tClass);
    }

    static VmServiceChargeService getServiceChargeService() {
        return getService(ApiUrls.apiBaseUrlAlt, VmServiceChargeService.class);
    }

    /**
     * Relies on the default URL. Pointing it at apiBaseUrl needs the two-argument form, as in
     * getDiverScheduleService.
     */
    static ShareholderPlanService getShareholderPlanService(){
        return getService(ShareholderPlanService.class);
    }

    static SmallAppTrendService getSmallAppService() {
        return getService(ApiUrls.apiBaseUrlAlt, SmallAppTrendService.class);
    }

    static SuperCheapService getSuperCheapService() {
        return getService(ApiUrls.apiBaseUrlAlt, SuperCheapService.class);
    }

    static SystemService getSystemService() {
        return getService(SystemService.class);
    }

    static TravelAgencyService getTravelAgencyService() {
        return getService(TravelAgencyService.class);
    }

    static UsersService getUserService() {
        return getService(UsersService.class);
    }

    static VmCarAddService getVmCarAddService() {
        return getService(ApiUrls.apiBaseUrlAlt, VmCarAddService.class);
    }

    static VmCustomerReviewService getVmCustomerReviewService() {
        return getService(ApiUrls.apiBaseUrlAlt, VmCustomerReviewService.class);
    }

    static VmExtraFundService getVmExtraFundService() {
        return getService(ApiUrls.apiBaseUrlAlt, VmExtraFundService.class);
    }

    static VmNoticeService getVmNoticeService() {
        return getService(ApiUrls.apiBaseUrlAlt, VmNoticeService.class);
    }

    static VmOrderFlowService getVmOrderFlowService() {
        return getService(ApiUrls.apiBaseUrlAlt, VmOrderFlowService.class);
    }

    static VmOrderService getVmOrderService() {
        return getService(ApiUrls.apiBaseUrlAlt, VmOrderService.class);
    }

    static VmScheduleService getVmScheduleService() {
        return getService(ApiUrls.apiBaseUrlAlt, VmScheduleService.class);
    }

    /**
     * Public, and bound explicitly to apiBaseUrlAlt.
     */
    public static VmService getVmService() {
        return getService(ApiUrls.apiBaseUrlAlt, VmService.class);
    }

    static VmTodoService getVmTodoService() {
        return getService(ApiUrls.apiBaseUrlAlt, VmTodoService.class);
    }

    /**
     * Also relies on the default URL, so it resolves to apiBaseUrlAlt, like
     * getShareholderPlanService.
     */
    static VmTrusteeShipService getVmTrusteeShipService(){
        return getService(VmTrusteeShipService.class);
    }

    static VmXbcService getVmXbcService() {
        return getService(ApiUrls.apiBaseUrlAlt, VmXbcService.class);
    }

    static XbcFOrderService getXbcFOrderService() {
        return getService(ApiUrls.apiBaseUrlAlt, XbcFOrderService.class);
    }

    static XbcPOrderService getXbcPOrderService() {
        return getService(ApiUrls.apiBaseUrlAlt, XbcPOrderService.class);
    }

    public static XbcService getXbcService() {
        return getService(ApiUrls.apiBaseUrlAlt, XbcService.class);
    }

    private static <T> T getService(String url, Class<T> tClass) {
        // getRetrofit sets this URL on the singleton's shared builder just before building, and
        // create then makes a new proxy whose paths resolve against that URL. Calling a getter
        // twice gives two separate proxies that share the same OkHttpClient.
        return RetrofitManager.getInstance().getRetrofit(url).create(tClass);
    }
}
