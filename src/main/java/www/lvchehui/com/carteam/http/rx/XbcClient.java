package www.lvchehui.com.carteam.http.rx;

import android.text.TextUtils;

import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import www.lvchehui.com.carteam.bean.TmpVehicleDriverParams;
import www.lvchehui.com.carteam.entity.ActivityItemEntity;
import www.lvchehui.com.carteam.entity.ApplyCaseIsEnough;
import www.lvchehui.com.carteam.entity.AssessDetailEntity;
import www.lvchehui.com.carteam.entity.AssessmentItemEntity;
import www.lvchehui.com.carteam.entity.BeginAddressItem;
import www.lvchehui.com.carteam.entity.CarDetailEntity;
import www.lvchehui.com.carteam.entity.CarItemEntity;
import www.lvchehui.com.carteam.entity.CarPhotosUrlEntity;
import www.lvchehui.com.carteam.entity.ContactRelatedOrderEntity;
import www.lvchehui.com.carteam.entity.CustomerLogEntity;
import www.lvchehui.com.carteam.entity.FundFlowEntity;
import www.lvchehui.com.carteam.entity.InvoiceTaxHistoryEntity;
import www.lvchehui.com.carteam.entity.VideoItemEntity;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPApplyCashResponse;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppAddCustomResultEntity;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppTrendHomeDataEntity;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppTrendUseInfoEntity;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppUserItemEntity;
import www.lvchehui.com.carteam.entity.vm.AnnouncementItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.UnReadActivityEntity;
import www.lvchehui.com.carteam.entity.vm.VoiceUploadResultEntity;
import www.lvchehui.com.carteam.entity.wallet.AccountItemEntity;
import www.lvchehui.com.carteam.entity.wallet.AddAccuntRequestEntity;
import www.lvchehui.com.carteam.entity.wallet.ApplyCashInfoResponse;
import www.lvchehui.com.carteam.request.AddEditCustomerParams;
import www.lvchehui.com.carteam.request.AddEditCustomerUnitParams;
import www.lvchehui.com.carteam.request.AssessmentParams;
import www.lvchehui.com.carteam.request.CarSubmitParams;
import www.lvchehui.com.carteam.request.SmallAppAddCutsomerParams;
import www.lvchehui.com.carteam.request.SmallAppVisitParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.ReflectionUtil;

/**
 * Static entry points for the app's HTTP calls. Each method picks a service from ServiceManager,
 * runs the request on the io scheduler and delivers results on the Android main thread. Nothing is
 * returned, so the observer passed in is the only way to get the result or dispose the
 * subscription.
 */
public class XbcClient {

    private static final String TAG = "XbcClient";

    /**
     * The password is passed on unchanged, together with the user gid.
     */
    public static void VerificationPassword(String password, EntityObserver<Object> observer) {
        ServiceManager.getMoneyService()
                .VerificationPassword(getUserGid(), password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void ApplyCashInfo(final EntityObserver<ApplyCashInfoResponse> observer) {
        ServiceManager.getMoneyService()
                .ApplyCashInfo(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void addSmsTemplate(String tile, String content, EntityObserver<Object> observer) {
        ServiceManager.getCustomerService()
                .addSmsTemplate(getUserGid(), tile, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void addXBCThree(EntityObserver<Object> observer) {
        ServiceManager.getVmXbcService().addXBCThree(getIdentityUsersGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Null area, bank name and bind phone are sent as "", so those three parameters are never
     * null. Number type, card number and cardholder are passed as they are. "SC" is a fixed value
     * passed on every call.
     */
    public static void addAccount(AddAccuntRequestEntity entity, EntityObserver<Object> observer) {
        ServiceManager.getMoneyService()
                .addAccount(getUserGid(), entity.getNumber_type(), entity.getCard_number(),
                        entity.getCardholder(), entity.getBelong_area() == null ? "" : entity.getBelong_area(),
                        entity.getBank_name() == null ? "" : entity.getBank_name(), "SC",
                        entity.getBind_phone() == null ? "" : entity.getBind_phone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void QueryAccountList(int pageNumber, int pageSize, EntitiesObserver<AccountItemEntity> observer) {
        ServiceManager.getMoneyService()
                .QueryAccountList(getUserGid(), pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void QuoteFundFlowList(String type, int pageNumber, int pageSize, EntitiesObserver<FundFlowEntity> observer) {
        ServiceManager.getUserService()
                .QuoteFundFlowList(getUserGid(),type, pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * type is converted to its decimal string before the call, e.g. 1 becomes "1".
     */
    public static void applyCashAddApplyCashOrigin(String bank, String cardNum, String holder,
                                                   int type, String phone, EntityObserver<Object> observer) {
        ServiceManager.getMoneyService().applyCashAddApplyCashOrigin(getUserGid(), bank, cardNum, holder, String.valueOf(type), phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void ActivityNewDetail(EntityObserver<ActivityItemEntity> observer) {
        ServiceManager.getActivityService()
                .activityNewDetail(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void ActivityNoticeList(int pageNumber, int pageSize, ListEntityObserver<ActivityItemEntity, IncludeCountListEntity<ActivityItemEntity>> observer) {
        ServiceManager.getActivityService()
                .activityList(getUserGid(), pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void activityUnreadCount(EntityObserver<UnReadActivityEntity> observer) {
        // The second argument is always 2 for this call.
        ServiceManager.getActivityService()
                .activitiesUnreadCount(getUserGid(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void companyLogList(String companyGid, int pageNumber, int pageSize,
                                      EntitiesCountObserver<CustomerLogEntity> observer) {
        // A fixed 1 is sent ahead of the paging values, and companyGid is passed as given.
        ServiceManager.getCustomerService().companyLogList(companyGid, 1, pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void companyRelatedOrders(String companyGid, EntityObserver<ContactRelatedOrderEntity> observer) {
        ServiceManager.getCustomerService().companyRelatedOrders(companyGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * type is always sent. company_gid is added only when type is non-zero and the gid is
     * non-empty, so type 0 never carries a company even if one is passed.
     */
    public static void checkCustomer(String phone, int type, String companyGid, EntityObserver<Object> observer) {
        Map<String, String> requestData = new HashMap<>();
        requestData.put("token", getToken());

        requestData.put("type", "" + type);
        requestData.put("phone", phone);
        if (type != 0 && !TextUtils.isEmpty(companyGid)) {
            requestData.put("company_gid", companyGid);
        }


        ServiceManager.getSmallAppService().CheckCustomer(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void SmallAppUserInfo(String customerLogGid, EntityObserver<SmallAppTrendUseInfoEntity> observer) {

        ServiceManager.getSmallAppService().SmallAppUserInfo(getToken(), customerLogGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Only the paging keys are sent here, with no token or user gid. pageNumber 2 with pageSize 20
     * becomes page="2" and list_rows="20".
     */
    public static void announcementsList(int pageNumber, int pageSize, EntitiesObserver<AnnouncementItemEntity> observer) {

        Map<String, String> requestData = new HashMap<>();
        requestData.put("page", "" + pageNumber);
        requestData.put("list_rows", "" + pageSize);
        ServiceManager.getVmService().announcementsList(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public static void beginAddressList(String keyword, EntitiesObserver<BeginAddressItem> observer) {
        ServiceManager.getDemandService()
                .beginAddressesList(getIdentityUsersGid(), keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void InvoiceTaxHistoryList(int pageNumber, int pageSize, EntitiesObserver<InvoiceTaxHistoryEntity> observer) {
        ServiceManager.getServiceChargeService().invoiceTaxHistoryList(getToken(), pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void cancelCostChange(String orderGid, EntityObserver<Object> observer) {
        ServiceManager.getTravelAgencyService()
                .cancelCostChange(getUserGid(), orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void QueryPwdIsSet(EntityObserver<Object> observer) {
        ServiceManager.getTravelAgencyService()
                .QueryPwdIsSet(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void applyCashInfoVehicle(EntityObserver<ApplyCaseIsEnough> observer) {
        // The type argument is always the string "3".
        ServiceManager.getXbcFOrderService()
                .applyCashInfoVehicle(getUserGid(), "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void checkOrderDel(String orderGid, EntityObserver<Object> observer) {
        // This check and OrderDel send the same token, user gid and order gid.
        ServiceManager.getVmOrderService()
                .checkOrderDel(getToken(), getUserGid(), orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void OrderDel(String orderGid, EntityObserver<Object> observer) {
        ServiceManager.getVmOrderService()
                .OrderDel(getToken(), getUserGid(), orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void ContactCheck(String phone, EntityObserver<Object> observer) {
        ServiceManager.getVmOrderService()
                .checkContact(getToken(), phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void CarAddCheck(String carNumber, String carType, String carColor, EntityObserver<Object> observer) {
        ServiceManager.getVmCarAddService()
                .CarAddCheck(getToken(), carNumber, carType, carColor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void VideoUpload(String path, EntityObserver<VideoItemEntity> observer) {
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("file/*"), file);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);



        ServiceManager.getVmCarAddService()
                .VideoUpload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public static void OrderFlowCheck(String orderGid, EntityObserver<Object> observer) {
        ServiceManager.getVmOrderService()
                .OrderFlowCheck(getToken(), orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void StaticsPoster(int type, String order_no, EntityObserver<Object> observer) {
        ServiceManager.getPosterService()
                .posterStatistics(getToken(), type, order_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void cancelOrderFinish(String orderGid, EntityObserver<Object> observer) {
        ServiceManager.getVmOrderService()
                .cancelOrderFinish(getToken(), orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The params fields are turned into the form map first. token and vehicle_users_gid are put
     * afterwards, so they replace any same-named value from params. Keep this order.
     */
    public static void SmallAppSubmitContact(SmallAppAddCutsomerParams params, EntityObserver<SmallAppAddCustomResultEntity> observer) {
        Map<String, String> requestData = ReflectionUtil.getStringMap(params);
        requestData.put("token", getToken());
        requestData.put("vehicle_users_gid", getUserGid());
        ServiceManager.getSmallAppService().submitContact(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same order as SmallAppSubmitContact: reflected params first, then token and
     * vehicle_users_gid override them.
     */
    public static void SmallAppReturnVisit(SmallAppVisitParams params, EntityObserver<Object> observer) {
        Map<String, String> requestData = ReflectionUtil.getStringMap(params);
        requestData.put("token", getToken());
        requestData.put("vehicle_users_gid", getUserGid());
        ServiceManager.getSmallAppService().SmallAppReturnVisit(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * -1 for searchType or assignStatus means no filter, and the matching key is left out of the
     * request. Any other value is sent as its decimal string, e.g. 0 becomes "0". Paging always
     * goes out as page and list_rows.
     */
    public static void SmallAppUserList(int searchType, int assignStatus, int pageNumber, int pageSize, ListEntityObserver<SmallAppUserItemEntity, IncludeCountListEntity<SmallAppUserItemEntity>> observer) {
        Map<String, String> requestData = new HashMap<>();
        requestData.put("token", getToken());
        if (searchType != -1) {
            requestData.put("source", "" + searchType);
        }
        if (assignStatus != -1) {
            requestData.put("is_return_visit", "" + assignStatus);
        }
        requestData.put("page", "" + pageNumber);
        requestData.put("list_rows", "" + pageSize);

        ServiceManager.getSmallAppService().smallAppuserList(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void SmallAppHome(EntityObserver<SmallAppTrendHomeDataEntity> observer) {
        // Always asks with the fixed value 0.
        ServiceManager.getSmallAppService().SmallAppHomeUserData(getToken(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * A null or empty list is sent as "[]". Gson would turn a null list into "null", so the check
     * keeps the field a JSON array in both cases. The JSON built here is also written to the debug
     * log before the call.
     */
    public static void carDriversTempUpdate(String motorcadeGid, List<TmpVehicleDriverParams> driverParams, EntityObserver<Object> observer) {
        String groupsJsonStr;
        if (driverParams == null || driverParams.size() == 0) {
            groupsJsonStr = "[]";
        } else {
            groupsJsonStr = new Gson().toJson(driverParams);
        }
        LogUtils.logDebug(TAG, "carDriversTempUpdate: groups = " + groupsJsonStr);
        // This call sends the identity users gid, not the user gid used by the wallet calls.
        ServiceManager.getTravelAgencyService().quoteCarsDriversTempUpdate(getIdentityUsersGid(), motorcadeGid, groupsJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes no paging, so the whole list comes back in one response.
     */
    public static void carsList(EntitiesObserver<CarItemEntity> observer) {
        ServiceManager.getFleetService()
                .carsListAll(getIdentityUsersGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void carQuery(String motorcadeGid, String carGid, EntityObserver<CarDetailEntity> observer) {
        ServiceManager.getFleetService()
                .carQuery(getIdentityUsersGid(), motorcadeGid, carGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds one form map for both adding and modifying a car. Fixed fields go in first, then each
     * optional section. A section is sent only when its params object is present and reports
     * isNoEmpty(). Otherwise its keys are left out of the map entirely, rather than sent as empty
     * values.
     */
    public static void carSubmit(CarSubmitParams params, EntityObserver<Object> observer) {
        Map<String, String> requestData = new HashMap<>();
        requestData.put("users_gid", getIdentityUsersGid());
        // xbc_status is always "0" on both add and modify.
        requestData.put("xbc_status", "0");
        requestData.put("motorcade_gid", params.motorcade_gid);
        // No car gid yet means a new car is added, otherwise the existing one is modified
        final boolean bAdd = TextUtils.isEmpty(params.cars_gid);
        // cars_gid is put in the map only when modifying, so an add request never carries an empty
        // car id.
        if (!bAdd) {
            requestData.put("cars_gid", params.cars_gid);
        }
        requestData.put("plate_number", params.plate_number);

        requestData.put("vehicle_model", params.vehicle_model);

        requestData.put("vehicle_color", params.vehicle_color);

        requestData.put("seat_number_just", params.seat_number_just);

        requestData.put("seat_number_sum_as", params.seat_number_sum_as);

        requestData.put("registration_first", params.registration_first);

        if (params.getCarCoverParams() != null && params.getCarCoverParams().isNoEmpty()) {
            requestData.put("car_xingxiang_img", params.getCarCoverParams().getCar_xingxiang_img());
        }

        // The interior and exterior photos go together. If either side is missing or empty,
        // neither car_describe nor car_photos_url is sent, even when the other side has data.
        // car_describe is taken from the interior params only.
        if (params.getCarInnerParams() != null && params.getCarInnerParams().isNoEmpty()
                && params.getCarOuterParams() != null && params.getCarOuterParams().isNoEmpty()
        ) {
            requestData.put("car_describe", params.getCarInnerParams().getCar_describe());
            CarPhotosUrlEntity carPhotosUrlEntity = new CarPhotosUrlEntity();
            carPhotosUrlEntity.in = params.getCarInnerParams().getIn();
            carPhotosUrlEntity.out = params.getCarOuterParams().getOut();
            // The photo URLs travel as one JSON object string with fields in and out, inside an
            // ordinary form field.
            requestData.put("car_photos_url", new Gson().toJson(carPhotosUrlEntity));
        }

        if (params.getPsgerInsuranceParams() != null && params.getPsgerInsuranceParams().isNoEmpty()) {
            requestData.put("passanger_premium", params.getPsgerInsuranceParams().getPassanger_premium());
            requestData.put("passanger_premium_url", params.getPsgerInsuranceParams().getPassanger_premium_url());
        }

        if (params.getDrivingLicenseParams() != null && params.getDrivingLicenseParams().isNoEmpty()) {
            requestData.put("drive_licence_number", params.getDrivingLicenseParams().getDrive_licence_number());
            List<String> temp = params.getDrivingLicenseParams().getDrive_licence_url();
            // The licence URL list is sent as a JSON array string, not as repeated form fields.
            requestData.put("drive_licence_url", new Gson().toJson(temp));
        }

        if (params.getRoadTransportParams() != null && params.getRoadTransportParams().isNoEmpty()) {
            requestData.put("road_transport_number", params.getRoadTransportParams().getRoad_transport_number());
            requestData.put("manage_scope", "" + params.getRoadTransportParams().getManage_scope());
            requestData.put("road_transport_url", params.getRoadTransportParams().getRoad_transport_url());
        }


        // The choice of endpoint must follow bAdd. A map without cars_gid goes only to carAdd, and
        // a map with it goes only to carModify.
        if (bAdd) {
            ServiceManager.getFleetService().carAdd(requestData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            ServiceManager.getFleetService().carModify(requestData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

    }

    public static void carDel(String motorcadeGid, String carGid, EntityObserver<Object> observer) {
        ServiceManager.getFleetService()
                .carDel(getIdentityUsersGid(), motorcadeGid, carGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The amount goes out as the caller's string, without parsing or formatting.
     */
    public static void applySpCashWithdrawal(String spideMoney, EntityObserver<SPApplyCashResponse> observer) {
        ServiceManager.getShareholderPlanService()
                .applySpCashWithdrawal(getUserGid(), spideMoney)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void applyTax(EntityObserver<Object> observer) {
        ServiceManager.getServiceChargeService().ApplyTax(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void SMSMealPayNotifyBack(String orderNo, EntityObserver<Object> observer) {
        ServiceManager.getMoneyService()
                .SMSMealPayNotifyBack(getToken(), orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void cluesSubmitAppeal(String clueGid, String reason, int appealType, String remark, EntityObserver<Object> observer) {
        ServiceManager.getClueService().cluesSubmitAppeal(clueGid, reason, appealType, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * vehicle_users_gid is put after reflection, so it always wins over a field of that name in
     * params.
     */
    public static void addCustomer(AddEditCustomerParams params, EntityObserver<Object> observer) {
        Map<String, String> requestData = ReflectionUtil.getStringMap(params);
        requestData.put("vehicle_users_gid", getUserGid());
        ServiceManager.getCustomerService().addCustomer(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * As in addCustomer, the user gid is added last and overrides any reflected value with the
     * same key.
     */
    public static void addCustomerUnit(AddEditCustomerUnitParams params, EntityObserver<Object> observer) {
        Map<String, String> requestData = ReflectionUtil.getStringMap(params);
        requestData.put("vehicle_users_gid", getUserGid());
        ServiceManager.getCustomerService().addCustomerUnit(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void accessQuery(String orderGid, EntityObserver<AssessDetailEntity> observer) {
        ServiceManager.getOrderService().assessQuery(orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void assessmentSubmit(String orderGid, AssessmentParams params, EntityObserver<Object> observer) {
        ServiceManager.getOrderService()
                .assessSubmit(orderGid, params.passenger_ontime, params.passenger_politeness,
                        params.passenger_likeup, params.passenger_travel_happy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void assessmentsList(String orderGid, EntitiesObserver<AssessmentItemEntity> observer) {
        ServiceManager.getOrderService().assessmentsList(orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void cancelAppeal(String clueGid, EntityObserver<Object> observer) {
        ServiceManager.getClueService().cancelAppeal(clueGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void cluesUnlock(String clueGid, String passcode, EntityObserver<Object> observer) {
        ServiceManager.getClueService().cluesUnlock(clueGid, passcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * An empty or null path returns at once without subscribing. The observer then gets no
     * callback at all, neither success nor error.
     */
    public static void audioUpload(String path, EntityObserver<VoiceUploadResultEntity> observer) {
        if (TextUtils.isEmpty(path)) {
            LogUtils.logDebug(TAG, "audioUpload: audioFilePath 为空");
            return;
        }
        File file = new File(path);
        // A missing file is only logged here. The request is still built and sent.
        if (!file.exists()) {
            LogUtils.logDebug(TAG, "audioUpload: " + path + "，该目录所在文件不存在");
        }

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file))
                .build();

        ServiceManager.getVmTodoService().uploadVoice(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
