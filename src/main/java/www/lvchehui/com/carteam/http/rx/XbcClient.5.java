package www.lvchehui.com.carteam.http.rx;

import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import www.lvchehui.com.carteam.bean.ProvincesCitiesCountiesBean;
import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.entity.CluesMsgTotal;
import www.lvchehui.com.carteam.entity.CustomerCountEntity;
import www.lvchehui.com.carteam.entity.OpenIdInfoEntity;
import www.lvchehui.com.carteam.entity.PaySmsMealSignatureResponse;
import www.lvchehui.com.carteam.entity.PosterLabelItemEntity;
import www.lvchehui.com.carteam.entity.PosterPicsItemEntity;
import www.lvchehui.com.carteam.entity.PosterVideoEntity;
import www.lvchehui.com.carteam.entity.PosterWordsItemEntity;
import www.lvchehui.com.carteam.entity.QuotationLockGetInfo;
import www.lvchehui.com.carteam.entity.QuoteCarDriverItemEntity;
import www.lvchehui.com.carteam.entity.QuoteCarDriverTempItemEntity;
import www.lvchehui.com.carteam.entity.QuoteCarsCountEntity;
import www.lvchehui.com.carteam.entity.SMSMealListEntity;
import www.lvchehui.com.carteam.entity.SmsNumberEntity;
import www.lvchehui.com.carteam.entity.TeusteeShipCarBaseConfigEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCalendarEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarItemEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipProfileEntity;
import www.lvchehui.com.carteam.entity.WithdrawItemEntity;
import www.lvchehui.com.carteam.entity.carManage.ov.OvChooseCarResponse;
import www.lvchehui.com.carteam.entity.carManage.ov.OvGetOutFleetCarListResponse;
import www.lvchehui.com.carteam.entity.carManage.ov.OvGetOutFleetListResponse;
import www.lvchehui.com.carteam.entity.driverschedule.DriverTotalEntity;
import www.lvchehui.com.carteam.entity.servicecharge.ServiceChargeDetailEntity;
import www.lvchehui.com.carteam.entity.servicecharge.ServiceChargeHomeEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapCarModelItemEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapCountEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapModelEntity;
import www.lvchehui.com.carteam.entity.vm.FeeOutputItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.entity.wallet.PaymentSignatureResponse;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundsDetailItemEntity;
import www.lvchehui.com.carteam.request.CarOnlineParam;
import www.lvchehui.com.carteam.request.QuoteGrabParams;
import www.lvchehui.com.carteam.request.TempCarDriverModifyParams;
import www.lvchehui.com.carteam.request.vm.OuterMotorcadesFilterParams;
import www.lvchehui.com.carteam.request.vm.OuterVehicleParams;
import www.lvchehui.com.carteam.request.vm.OuterVehiclesFilterParams;
import www.lvchehui.com.carteam.tools.ReflectionUtil;
import www.lvchehui.com.carteam.tools.LogUtils;

/**
 * Every call here builds a request, runs it on the RxJava io scheduler and delivers results on the
 * Android main thread, so observers may touch views directly. Nothing here keeps the Disposable;
 * the observer gets it in onSubscribe and is the only place a request can be cancelled.
 */
public class XbcClient {
    /**
     * Tag for the debug logging in quoteCarsOthersUpdate.
     */
    private static final String TAG;

    /**
     * Convenience overload that filters by keywords only and leaves every other filter field at
     * its default before delegating to the params overload.
     */
    public static void outerMotorcadesList(String keywords, int page, int pageSize, ListEntityObserver<OuterMotorcadeItemEntity, IncludeCountListEntity<OuterMotorcadeItemEntity>> observer) {
        OuterMotorcadesFilterParams params = new OuterMotorcadesFilterParams();
        params.setKeywords(keywords);
        outerMotorcadesList(params, page, pageSize, observer);
    }

    public static void outerVehicleAdd(OuterVehicleParams params, EntityObserver<Object> observer) {
        // Params fields become a string map first, so the token and vehicle_users_gid put
        // afterwards replace any same-named entries that came from the params object.
        HashMap<String, String> requestParams = ReflectionUtil.getStringMap(params);
        requestParams.put("token", getToken());
        requestParams.put("vehicle_users_gid", getUserGid());
        ServiceManager.getOuterMotorcadeService().outerVehicleAdd(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Same pattern as outerMotorcadesList: only keywords is set on a fresh filter before
     * delegating.
     */
    public static void outerVehiclesList(String keywords, int page, int pageSize, ListEntityObserver<OuterVehicleItemEntity, IncludeCountListEntity<OuterVehicleItemEntity>> observer) {
        OuterVehiclesFilterParams params = new OuterVehiclesFilterParams();
        params.setKeywords(keywords);
        outerVehiclesList(params, page, pageSize, observer);
    }

    public static void outputTypesList(String keyword, EntitiesObserver<FeeOutputItemEntity> observer) {
        // TextUtils.isEmpty is true for null as well as "", so a null keyword goes out as ""
        // instead of null.
        String keywordEncode = TextUtils.isEmpty(keyword) ? "" : keyword;
        ServiceManager.getVmExtraFundService().outputTypesList(getToken(), keywordEncode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void outputsList(int page, int page_size, int status, EntitiesObserver<WithdrawItemEntity> observer) {
        ServiceManager.getUserService().outputsList(getUserGid(), page, page_size, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void ovChooseCarList(int page, int pagesize, EntityObserver<OvChooseCarResponse> entityObserver) {
        ServiceManager.getVmService().ovChooseCarList(getUserGid(), page, pagesize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void ovGetOutFleetCarList(String quotationGid, EntitiesObserver<OvGetOutFleetCarListResponse> entitiesObserver) {
        // The third argument is always "0" here; callers have no way to pass another value.
        ServiceManager.getVmService().ovGetOutFleetCarList(getIdentityUsersGid(), quotationGid, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entitiesObserver);
    }

    public static void ovGetOutFleetList(String quotationGid, EntitiesObserver<OvGetOutFleetListResponse> entitiesObserver) {
        ServiceManager.getVmService().ovGetOutFleetList(getIdentityUsersGid(), quotationGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entitiesObserver);
    }

    public static void ovOutFleetAdd(String outMotorcadeGid, String vehicleGid, String outVehicleGid, String goDate, String backDate, EntityObserver<Object> entityObserver) {
        ServiceManager.getVmService().ovOutFleetAdd(getUserGid(), outMotorcadeGid, vehicleGid, outVehicleGid, goDate, backDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void paySMSMealSignature(int orderId, String payType, String otherDetailid, EntityObserver<PaySmsMealSignatureResponse> observer) {
        // The int order id is sent as its decimal string, e.g. 42 becomes "42".
        ServiceManager.getMoneyService().payMealSignture(getIdentityUsersGid(), "" + orderId, payType, otherDetailid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void paymentSignature(String usersGid, String amount, String business_type, String detailId, EntityObserver<PaymentSignatureResponse> observer) {
        ServiceManager.getMoneyService().paymentSignature(getIdentityUsersGid(), usersGid, amount, business_type, detailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Wraps the two gids in a QuoteGrabParams so the grab goes through the same map-building path
     * as peerInstantQuoteGrab.
     */
    private static void peerInstantGrab(String demand_deal_gid, String demand_gid, EntityObserver<Object> observer) {
        QuoteGrabParams params = new QuoteGrabParams();
        params.setDemand_deal_gid(demand_deal_gid);
        params.setDemand_gid(demand_gid);
        peerInstantQuoteGrab(params, observer);
    }

    private static void peerInstantQuoteGrab(QuoteGrabParams params, EntityObserver<Object> observer) {
        // users_gid is put after the reflection map is built, so the current identity gid always
        // wins over any users_gid field in params.
        HashMap<String, String> requestParams = ReflectionUtil.getStringMap(params);
        requestParams.put("users_gid", getIdentityUsersGid());
        ServiceManager.getXbcFOrderService().instantQuoteGrab(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private static void peerQuoteModify(QuoteGrabParams params, EntityObserver<Object> observer) {
        // Same ordering as peerInstantQuoteGrab: the identity gid put last overrides any users_gid
        // taken from params.
        HashMap<String, String> requestParams = ReflectionUtil.getStringMap(params);
        requestParams.put("users_gid", getIdentityUsersGid());
        ServiceManager.getXbcFOrderService().quoteModify(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void peerQuoteOtherVehiclesList(String quotationGid, int page, int pageSize, EntitiesObserver<CarQuoteEntity> observer) {
        ServiceManager.getXbcFOrderService()
                .quotationVehiclesList(getIdentityUsersGid(), quotationGid, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void peerQuoteVehiclesList(int page, int pageSize, ListEntityObserver<CarQuoteEntity, IncludeCountListEntity<CarQuoteEntity>> observer) {
        ServiceManager.getXbcFOrderService()
                .vehiclesList(getUserGid(), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void provincesCitiesCountiesAllList(boolean flag, Observer<ProvincesCitiesCountiesBean> observer) {
        // The boolean is sent as 1 for true and 0 for false.
        ServiceManager.getSystemService().provincesCitiesCountiesAllList(flag ? 1 : 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void querCarBaseConfig(String carId, EntityObserver<TeusteeShipCarBaseConfigEntity> entityObserver) {
        ServiceManager.getVmTrusteeShipService().queryCarBaseConfig(getToken(), carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void querMiniCarBaseConfig(int motorcade_id, EntityObserver<TeusteeShipCarBaseConfigEntity> entityObserver) {
        ServiceManager.getVmTrusteeShipService().queryMiniCarBaseConfig(getToken(), motorcade_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void queryBindStatus(String orderId, EntityObserver<Object> entityObserver) {
        ServiceManager.getVmOrderService().queryBindStatus(getToken(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void queryCalendar(EntityObserver<TrusteeShipCalendarEntity> entityObserver) {
        ServiceManager.getVmTrusteeShipService().queryCalendar(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void queryCluesMsgTotal(EntityObserver<CluesMsgTotal> observer) {
        ServiceManager.getClueService().queryCluesMsgTotal().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryCustomerCount(EntityObserver<CustomerCountEntity> entityObserver) {
        ServiceManager.getCustomerService().queryCount(getUserGid()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void queryDriverCounts(long monthTime, EntityObserver<DriverTotalEntity> observer) {
        // The long is sent as its decimal string unchanged, e.g. 1700000000000 becomes
        // "1700000000000"; no unit conversion happens here.
        ServiceManager.getDiverScheduleService().queryDriverCounts(getUserGid(), String.valueOf(monthTime)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryLabel(ListEntityObserver<PosterLabelItemEntity, IncludeCountListEntity<PosterLabelItemEntity>> observer) {
        ServiceManager.getPosterService().queryPosterLabels(getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryOpenIdInfo(EntityObserver<OpenIdInfoEntity> observer) {
        ServiceManager.getFleetService().queryOpenIdInfo(getUserGid()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryPayStatus(String order_id, EntityObserver<Object> entityObserver) {
        ServiceManager.getMoneyService().queryPayStatus(getIdentityUsersGid(), order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void queryPosterPics(String label_id, int page, int pagesize, ListEntityObserver<PosterPicsItemEntity, IncludeCountListEntity<PosterPicsItemEntity>> observer) {
        // A null or empty label id is sent as "".
        String labelidEncode = TextUtils.isEmpty(label_id) ? "" : label_id;
        ServiceManager.getPosterService().queryPosterPics(getToken(), page, pagesize, labelidEncode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void querySMSMealList(int page, EntityObserver<SMSMealListEntity> observer) {
        ServiceManager.getMoneyService().mealList(getToken(), getUserGid(), page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryServiceChargeDetail(String order_id, String startDate, EntityObserver<ServiceChargeDetailEntity> observer) {
        // The second argument is fixed at 1 for this call and for the paged list below.
        ServiceManager.getServiceChargeService().queryServiceChargeDetail(getUserGid(), 1, order_id, startDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryServiceChargeDetailList(String order_id, String startDate, int page, int pageSize, ListEntityObserver<FundsDetailItemEntity, IncludeCountListEntity<FundsDetailItemEntity>> observer) {
        ServiceManager.getServiceChargeService().ServiceChargeList(getUserGid(), 1, order_id, startDate, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryServiceChargeHome(EntityObserver<ServiceChargeHomeEntity> observer) {
        ServiceManager.getServiceChargeService().queryServiceRechargeHome(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void querySmsNumber(EntityObserver<SmsNumberEntity> entityObserver) {
        ServiceManager.getCustomerService().querySmsNumber().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void querySuperCheapCarModelList(int brandId, int page, int pageSize, EntitiesObserver<SuperCheapCarModelItemEntity> observer) {
        ServiceManager.getSuperCheapService().queryCarModelList(getToken(), brandId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void querySuperCheapCount(EntityObserver<SuperCheapCountEntity> entityObserver) {
        ServiceManager.getSuperCheapService().querySuperCheapCount(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void querySuperCheapModelInfo(String carId, EntityObserver<SuperCheapModelEntity> entityObserver) {
        ServiceManager.getSuperCheapService().querySuperCheapModelInfo(getToken(), carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void queryTrusteeShipCarList(int manageStatus, int page, int pageSize, ListEntityObserver<TrusteeShipCarItemEntity, IncludeCountListEntity<TrusteeShipCarItemEntity>> observer) {
        ServiceManager.getVmTrusteeShipService().getTrusteeShipCarList(getToken(), manageStatus, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryTrusteeShipMiniProfile(EntityObserver<TrusteeShipProfileEntity> entityObserver) {
        // The second argument is fixed at 1; the non-mini profile call takes only the token.
        ServiceManager.getVmTrusteeShipService().queryTrusteeMiniShipProfile(getToken(), 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void queryTrusteeShipProfile(EntityObserver<TrusteeShipProfileEntity> entityObserver) {
        ServiceManager.getVmTrusteeShipService().queryTrusteeShipProfile(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void queryVideo(EntityObserver<PosterVideoEntity> observer) {
        ServiceManager.getPosterService().queryposterVideo(getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryWeChatOpen(EntityObserver<Object> observer) {
        ServiceManager.getPosterService().getWechatOpen(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryWords(ListEntityObserver<PosterWordsItemEntity, IncludeCountListEntity<PosterWordsItemEntity>> observer) {
        ServiceManager.getPosterService().queryPosterWords(getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quotationLock(String quotation_gid, EntityObserver<Object> observer) {
        ServiceManager.getXbcFOrderService().quotationLock(getIdentityUsersGid(), quotation_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quotationLockGetInfo(String quotation_gid, EntityObserver<QuotationLockGetInfo> observer) {
        ServiceManager.getXbcFOrderService().quotationLockGetInfo(getIdentityUsersGid(), quotation_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quotationUnLock(String quotation_gid, EntityObserver<Object> observer) {
        ServiceManager.getXbcFOrderService().quotationUnLock(getIdentityUsersGid(), quotation_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quotationpushDetail(String quotation_gid, EntityObserver<Object> observer) {
        ServiceManager.getXbcFOrderService().quotationpushDetail(quotation_gid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCancel(String quoate_gid, EntityObserver<Object> observer) {
        ServiceManager.getQuoteService().quoteCancel(getIdentityUsersGid(), quoate_gid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCarDriverSubmit(String quotation_gid, String drivers_tmp_gid, String motorcade_id, String vehicle_id, EntityObserver<Object> observer) {
        ServiceManager.getOfflineBookingService().quoteCarDriverSubmit(getIdentityUsersGid(), quotation_gid, drivers_tmp_gid, motorcade_id, vehicle_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCarDriverTempDel(String quotation_gid_, EntityObserver<Object> observer) {
        ServiceManager.getQuoteService().quoteCarDriverTempDel(quotation_gid_).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCarDriverTempSubmit(TempCarDriverModifyParams params, EntityObserver<Object> observer) {
        // Fields are read straight off params, so a null params throws before any request is made.
        ServiceManager.getOfflineBookingService().quoteCarDriverTempSubmit(params.quotation_gid, params.drivers_tmp_gid, params.plate_number, params.seat_number_just, params.true_name, params.sex, params.phone)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCarsCount(String area, String car_model_id, EntityObserver<QuoteCarsCountEntity> observer) {
        // A null or empty car model id is sent as "", while area is passed through as given.
        String carModelIdEncode = TextUtils.isEmpty(car_model_id) ? "" : car_model_id;
        ServiceManager.getQuoteService().quoteCarsCount(getUserGid(), area, carModelIdEncode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCarsDriversList(String quotation_gid, EntitiesObserver<QuoteCarDriverItemEntity> observer) {
        ServiceManager.getQuoteService().quoteCarsDriversList(getIdentityUsersGid(), quotation_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCarsDriversTempList(String quotation_gid, EntitiesObserver<QuoteCarDriverTempItemEntity> observer) {
        ServiceManager.getTravelAgencyService().quoteCarsDriversTempList(getIdentityUsersGid(), quotation_gid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCarsListOthers(String quotation_gid, String motorcade_id, EntitiesObserver<CarQuoteEntity> observer) {
        // Delegates with a fixed third argument of 3.
        quoteCarsListOthers(quotation_gid, motorcade_id, 3, observer);
    }

    public static void quoteCarsOfflineAll(String quotation_gid, EntityObserver<Object> observer) {
        ServiceManager.getQuoteService().quoteCarsOfflineAll(getUserGid(), quotation_gid, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Takes a single vehicle off line by sending a one-element list, built with 2 and true,
     * through the list overload.
     */
    public static void quoteCarsOthersOffLine(String quotation_gid, String quote_others_deal_gid, String vehicle_id, EntityObserver<Object> observer) {
        ArrayList<CarOnlineParam> params = new ArrayList<>();
        CarOnlineParam param = new CarOnlineParam(vehicle_id, 2, true);
        params.add(param);
        quoteCarsOthersOffLine(quotation_gid, quote_others_deal_gid, params, observer);
    }

    private static void quoteCarsOthersUpdate(String quotation_gid, String quotation_others_alias, ArrayList<CarOnlineParam> paramses, EntityObserver<Object> observer) {
        // A null or empty list returns without a request and without calling the observer, so no
        // success or error callback ever arrives for that call.
        if (paramses == null || paramses.size() == 0) {
            LogUtils.logDebug(TAG, "quoteCarsOthersUpdate: params 为空");
            return;
        }
        // The whole list is sent as one JSON array string in a single parameter; one element gives
        // "[{...}]" with field names taken from CarOnlineParam.
        String carIds = new Gson().toJson(paramses);
        LogUtils.logDebug(TAG, "quoteCarsOthersUpdate: carIds = " + carIds);
        ServiceManager.getQuoteService().quoteCarsOthersUpdate(getIdentityUsersGid(), quotation_gid, quotation_others_alias, carIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
