/*
 * Builds every server and web-page address the app uses from the demoEnv flag, evaluated once when
 * the class is first loaded. Base URLs pass through host so a local server can be substituted, and
 * page URLs are built by appending paths to those bases, so an override reaches them too.
 */
package www.lvchehui.com.carteam.build;

public class ApiUrls {
    /**
     * When the system property carteam.apiHost is set (e.g. http://localhost:8080), it replaces
     * the scheme and host of a URL, so runs and tests reach a local server.
     */
    public static String host(String url) {
        String host = System.getProperty("carteam.apiHost");
        return host == null || host.isEmpty() ? url : url.replaceFirst("^[A-Za-z]+://[^/]+", host);
    }

    /**
     * AppConfig.demoEnv must be set before this class is first used; later changes do not alter
     * these constants.
     */
    public static final String apiBaseUrl = host("http://" + (AppConfig.demoEnv ? "vehicleapi" : "copyapi") + ".charterbus.example/" + "api.php/main/");
    /**
     * The inverted test picks the same host as apiBaseUrl for either flag value.
     */
    public static final String apiBaseUrlAlt = host("http://" + (!AppConfig.demoEnv ? "copyapi" : "vehicleapi") + ".charterbus.example/" + "api.php/main/");

    public static final String h5BaseUrl = host("http://" + (AppConfig.demoEnv ? "demoh5" : "copyh5") + ".charterbus.example/");

    public static final String mBaseUrl = host("http://" + (AppConfig.demoEnv ? "demom" : "m") + ".charterbus.example/");

    /**
     * Uses https, unlike the other bases; an override replaces the scheme along with the host. The
     * trailing question mark expects query parameters to be appended.
     */
    public static final String driverDemandUrl = host("https://" + (AppConfig.demoEnv ? "demoh5" : "copyh5") + ".charterbus.example/" + "driver_demand.html?");

    public static final String webBaseUrl = host("http://" + (AppConfig.demoEnv ? "test." : "www.") + "fleetcrm.example/");

    public static final String quotationCustodyUrl = webBaseUrl + "vehicle/quotationCustody.html";

    public static final String newOrderDriverUrl = h5BaseUrl + "new_order_bill_driver.html?";
    public static final String newOrderPassengerUrl = h5BaseUrl + "new_order_bill_passager.html?";

    public static final String serviceAgreementUrl = webBaseUrl+"vehicle/serviceAgreement";

    public static final String permissionsPushUrl = webBaseUrl+"vehicle/permissionsPush";

    //h5
    public static final String h5Root = h5BaseUrl;

    public static final String driverOrderGuideUrl = h5Root + "driver_order_guide.html";
    public static final String driverOverTravelBillUrl = h5Root + "driver_over_travel_bill.html";
    public static final String driverCarLevelUrl = h5Root + "driver_car_level.html";
    public static final String driverFaqUrl = h5Root + "driver_FAQ.html";
    public static final String vehiclePrivacyPolicyUrl = h5Root + "vehicle_privacy_policy.html";
    public static final String charteredProtocolUrl = h5BaseUrl + "chartered_protocol.html";
    /**
     * Resolves to the same address as charteredProtocolUrl.
     */
    public static final String charteredProtocolAltUrl = h5BaseUrl + "chartered_protocol.html";

    public static final String driverDetailUrl = mBaseUrl + "ordercar/driverdetail/";
    public static final String motorcadeDetailUrl = mBaseUrl + "ordercar/motorcadedetail/";

    public static final String TRUSTEESHIP_PRICE_RULE_URL = h5Root + "trusteeship_price_rule.html";
    public static final String XBC_AGREEMENT_URL = h5Root + "xbc_agreement.html";

}
