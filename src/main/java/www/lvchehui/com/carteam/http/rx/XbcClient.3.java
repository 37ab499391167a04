package www.lvchehui.com.carteam.http.rx;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.AssignCarItemEntity;
import www.lvchehui.com.carteam.entity.AssignDriverItemEntity;
import www.lvchehui.com.carteam.entity.CarOpenEntity;
import www.lvchehui.com.carteam.entity.CluesMsgListEntity;
import www.lvchehui.com.carteam.entity.ConsultServerEntity;
import www.lvchehui.com.carteam.entity.CustomerInfoEntity;
import www.lvchehui.com.carteam.entity.DriverGroupDataEntity;
import www.lvchehui.com.carteam.entity.IdentityDetailEntity;
import www.lvchehui.com.carteam.entity.ImageItemEntity;
import www.lvchehui.com.carteam.entity.ImplantationSmsEntity;
import www.lvchehui.com.carteam.entity.InvoiceTaxHomeEntity;
import www.lvchehui.com.carteam.entity.LeaderQualityEntity;
import www.lvchehui.com.carteam.entity.OrdererCarEntity;
import www.lvchehui.com.carteam.entity.QuoteTotalSumEntity;
import www.lvchehui.com.carteam.entity.SearchCustomEntity;
import www.lvchehui.com.carteam.entity.UnitItemEntity;
import www.lvchehui.com.carteam.entity.carManage.ov.InnerOuterDriverAddResultEntity;
import www.lvchehui.com.carteam.entity.carManage.ov.InnerVehicleItemEntity;
import www.lvchehui.com.carteam.entity.caraddcheck.CarAddCheckItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceCountItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceDetailEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoicesCountListEntity;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPDiscountRecordResponse;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPIncomeDetailListResponse;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPMyPartnerListResponse;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPQueryBalanceResponse;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPShareImgResponse;
import www.lvchehui.com.carteam.entity.supercheap.QuotationCarStockModelEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapOpenEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundDetailEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundItemEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundsCountItemEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundsListEntity;
import www.lvchehui.com.carteam.entity.vm.HomeStatisticsEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.LeaderRemainMsgCountEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemAddResultEntity;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundsDetailItemEntity;
import www.lvchehui.com.carteam.request.FeedbackParams;
import www.lvchehui.com.carteam.request.InvoiceParams;
import www.lvchehui.com.carteam.request.vm.ExtraFundFilterParams;
import www.lvchehui.com.carteam.request.vm.ExtraFundStatusModifyParams;
import www.lvchehui.com.carteam.request.vm.InnerDriverParams;
import www.lvchehui.com.carteam.request.vm.InvoicesSearchParams;
import www.lvchehui.com.carteam.tools.ReflectionUtil;
import www.lvchehui.com.carteam.tools.LogUtils;

/**
 * Static entry point for the app's HTTP calls. Every request subscribes on Schedulers.io() and
 * observes on the Android main thread, so observer callbacks may touch views directly. Session
 * values are read from UserSession on each call and never cached here, so a login change applies
 * to the next request.
 */
public class XbcClient {
    private static final String TAG;


    public static void extraFundCounts(EntitiesObserver<ExtraFundsCountItemEntity> observer) {
        ServiceManager.getVmExtraFundService()
                .extraFundsCount(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void extraFundDetail(String gid, EntityObserver<ExtraFundDetailEntity> observer) {
        ServiceManager.getVmExtraFundService()
                .extraFundDetail(getToken(), gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Only the fields ReflectionUtil reads from params are sent; no token or user gid is added
     * here.
     */
    public static void extraFundStatusModify(ExtraFundStatusModifyParams params, EntityObserver<Object> observer) {
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        ServiceManager.getVmExtraFundService()
                .extraFundStatusModify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Wraps the filter type in fresh params with no other field set and hands off to the overload
     * that takes ExtraFundFilterParams.
     */
    public static void extraFundsList(ExtraFundFilterType filterType, int pageNum, int pageSize, ListEntityObserver<ExtraFundItemEntity, ExtraFundsListEntity<ExtraFundItemEntity>> observer) {
        ExtraFundFilterParams params = new ExtraFundFilterParams();
        params.setConfirm_type(filterType.getType());
        extraFundsList(params, pageNum, pageSize, observer);

    }

    /**
     * Search always uses the ALL filter type; the keyword is matched as an order number. Empty
     * driver or car gids are not set, so that field stays at whatever ExtraFundFilterParams holds
     * by default.
     */
    public static void extraFundsSearchList(String drivers_gid, String cars_gid, String keyword, int pageNum, int pageSize, ListEntityObserver<ExtraFundItemEntity, ExtraFundsListEntity<ExtraFundItemEntity>> observer) {
        ExtraFundFilterParams params = new ExtraFundFilterParams();
        params.setConfirm_type(ExtraFundFilterType.EXTRA_FUND_FILTER_ALL.getType());
        params.setOrderno(keyword);
        if (!TextUtils.isEmpty(drivers_gid)) {
            params.setDriver_id(drivers_gid);
        }
        if (!TextUtils.isEmpty(cars_gid)) {
            params.setCars_gid(cars_gid);
        }
        extraFundsList(params, pageNum, pageSize, observer);
    }


    /**
     * users_gid is put after the reflected fields, so it replaces any users_gid already in params.
     */
    public static void feedbackSubmit(FeedbackParams params, EntityObserver<Object> observer) {
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("users_gid", getUserGid());
        ServiceManager.getXbcService()
                .feedbackSubmit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the identity users gid, not the plain user gid; the two come from different
     * UserSession getters and are not interchangeable.
     */
    public static void fleetStatus(EntityObserver<Object> observer) {
        ServiceManager.getFleetService()
                .fleetStatus(getIdentityUsersGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Identity users gid plus the caller's time range and paging, sent without change.
     */
    public static void fundsDetailList(String starttime, String endtime, int page, int pageSize, EntitiesObserver<FundsDetailItemEntity> observer) {
        ServiceManager.getTravelAgencyService()
                .fundsDetailList(getIdentityUsersGid(), starttime, endtime, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getApplyTaxInfo(EntityObserver<Object> observer) {
        ServiceManager.getServiceChargeService()
                .getApplyInfo(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getCarAddCheckList(int page, int pageSize, ListEntityObserver<CarAddCheckItemEntity, IncludeCountListEntity<CarAddCheckItemEntity>> observer) {
        ServiceManager.getVmCarAddService()
                .CarAddCheckList(getToken(), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getCarOpenInfo(EntityObserver<CarOpenEntity> observer) {
        ServiceManager.getVmCarAddService()
                .CarAddOpen(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public static void getCarsList(EntitiesObserver<AssignCarItemEntity> observer) {
        ServiceManager.getTravelAgencyService()
                .getCarsList(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Passes every argument through unchanged and adds no token or user gid. keywords is an int
     * here.
     */
    public static void getClueList(int clue_type, int page, int list_rows, int keywords, int create_at, long start_time, long cles_time, EntityObserver<CluesMsgListEntity> observer) {
        ServiceManager.getClueService()
                .getClueList(clue_type, page, list_rows, keywords, create_at, start_time, cles_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public static void getCluesMsgVideo(EntityObserver<String> observer) {
        ServiceManager.getClueService()
                .getCluesMsgVideo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getCompanyDetail(String companyGid, EntityObserver<OrdererCarEntity> observer) {
        ServiceManager.getCustomerService()
                .getCompanyDetail(getUserGid(), companyGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getCustodyStatus(EntityObserver<Object> observer) {
        ServiceManager.getQuoteService()
                .custodyStatus(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getCustodyStock(String carsGid, EntityObserver<QuotationCarStockModelEntity> observer) {
        ServiceManager.getSuperCheapService()
                .getCustodyStock(getUserGid(), carsGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getCustomList(String keywords, EntitiesObserver<SearchCustomEntity> observer) {
        ServiceManager.getVmService()
                .getCustomList(getUserGid(), keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getCustomerDetail(String contactGid, EntityObserver<CustomerInfoEntity> observer) {
        ServiceManager.getCustomerService()
                .getCustomerDetail(getUserGid(), contactGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * unitType picks which key carries customGid. A type matching none of the three branches sends
     * only vehicle_users_gid, so the sum is not narrowed to any customer.
     */
    public static void getDemandListSum(int unitType, String customGid, EntityObserver<QuoteTotalSumEntity> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("vehicle_users_gid", getUserGid());
        if (unitType == CustomerUserType.RIDE_LEADER.getType()) {
            map.put("car_users_gid", customGid);
        } else if (unitType == CustomerUserType.CAR_ORDERER.getType()) {
            map.put("contact_gid", customGid);
        } else if (unitType == CustomerUserType.CUSTOMER_UNIT.getType()) {
            map.put("company_gid", customGid);
        }
        ServiceManager.getCustomerService()
                .getDemandListSum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public static void getDriversList(EntitiesObserver<AssignDriverItemEntity> observer) {
        ServiceManager.getTravelAgencyService()
                .getDriversList(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Users gid of the current identity, taken from the session.
     */
    private static String getIdentityUsersGid() {
        return UserSession.getIdentityUsersGid();
    }

    public static void getIncomeDetailList(int page, int list_rows, EntityObserver<SPIncomeDetailListResponse> observer) {

        ServiceManager.getShareholderPlanService()
                .getIncomeDetailList(getUserGid(), page, list_rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads the user gid straight from UserSession, which returns the same value as getUserGid().
     */
    public static void getKefu(EntitiesObserver<ConsultServerEntity> observer) {
        ServiceManager.getUserService()
                .getKefu(UserSession.getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getMyPartnerList(int page, int list_rows, EntityObserver<SPMyPartnerListResponse> observer) {
        ServiceManager.getShareholderPlanService()
                .getMyPartnerList(getUserGid(), page, list_rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The second argument is a fixed value, sent with every balance query.
     */
    public static void getQueryBalance(EntityObserver<SPQueryBalanceResponse> observer) {
        ServiceManager.getShareholderPlanService()
                .getQueryBalance(getUserGid(),"3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getShareImgList(EntitiesObserver<SPShareImgResponse> observer) {
        ServiceManager.getShareholderPlanService()
                .getShareImgList(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Paging here has only a page number; the page size is left to the service.
     */
    public static void getSimpleList(String keyword, int page, ListEntityObserver<UnitItemEntity, IncludeCountListEntity<UnitItemEntity>> observer) {
        ServiceManager.getVmService()
                .getSimpleList(getUserGid(), keyword, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getSpDiscountRecordList(int page, int list_rows, EntityObserver<SPDiscountRecordResponse> observer) {
        ServiceManager.getShareholderPlanService()
                .getSpDiscountRecordList(getUserGid(), page, list_rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getSuperCheapOpen(EntityObserver<SuperCheapOpenEntity> observer) {
        ServiceManager.getSuperCheapService()
                .getSuperCheapOpen(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getTaxHomeInfo(EntityObserver<InvoiceTaxHomeEntity> observer) {
        ServiceManager.getServiceChargeService()
                .getTaxInfo(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Read on every call; a null or empty token is passed on as is.
     */
    private static String getToken() {
        return UserSession.getToken();
    }

    /**
     * Read on every call; a null or empty gid is passed on as is.
     */
    private static String getUserGid() {
        return UserSession.getUserGid();
    }

    /**
     * Unlike the rest of this class, this call sends the user id rather than the user gid,
     * together with the token.
     */
    public static void getVehicleManage(String keywords, EntitiesObserver<ConsultServerEntity> observer) {
        ServiceManager.getUserService()
                .getVehicleManage(UserSession.getToken(), UserSession.getUserId(), keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public static void getVmTodoItemAdd(int messageNum, String messageType, String content, EntityObserver<VmTodoItemAddResultEntity> observer) {
        ServiceManager.getVmTodoService()
                .todoItemAdd(getUserGid(), messageNum, messageType, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void homeStatistics(EntityObserver<HomeStatisticsEntity> observer) {
        ServiceManager.getVmService()
                .homeStatistics(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Uploads the images at the given paths in one multipart request. A null or empty list returns
     * before anything is subscribed, so the observer gets no callback at all; callers waiting on
     * it for a result or to hide progress must handle that case themselves.
     */
    public static void imagesUpload(List<String> imagesPath, EntitiesObserver<ImageItemEntity> observer) {
        if (imagesPath == null || imagesPath.size() == 0) {
            return;
        }
        // One part per path, kept in list order so part i matches imagesPath.get(i).
        MultipartBody.Part[] parts = new MultipartBody.Part[imagesPath.size()];
        for (int i = 0; i < imagesPath.size(); i++) {
            LogUtils.logDebug(TAG, "imagesUpload: " + i + "  " + imagesPath.get(i));
            File file = new File(imagesPath.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // Field names carry the index, e.g. three paths become "file[0]", "file[1]" and
            // "file[2]", each with the file's own name as filename.
            parts[i] = MultipartBody.Part.createFormData("file" + "[" + i + "]", file.getName(), requestBody);
        }
        LogUtils.logDebug(TAG, "imagesUpload: " + Arrays.toString(parts));
        ServiceManager.getSystemService()
                .imagesUpload(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void implantationSms(EntityObserver<ImplantationSmsEntity> observer) {
        ServiceManager.getCustomerService()
                .implantationSms(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * vehicle_users_gid is put after the reflected fields, so the session value replaces any copy
     * from params.
     */
    public static void innerDriverAdd(InnerDriverParams params, EntityObserver<InnerOuterDriverAddResultEntity> observer) {
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("vehicle_users_gid", getUserGid());
        ServiceManager.getVmService()
                .vehicleDriverInnerAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds the query as strings; numbers go through + "", e.g. cars_type 2 becomes "2".
     * begin_time and end_time are always sent, even when 0.
     */
    public static void innerVehiclesList(int cars_type, long begin_time, long end_time,
                                         int car_number, String gid, String keyword, int page, int list_rows,
                                         ListEntityObserver<InnerVehicleItemEntity, IncludeCountListEntity<InnerVehicleItemEntity>> observer) {
        HashMap<String, String> map = new HashMap<>();

        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("cars_type", cars_type + "");
        map.put("begin_time", begin_time + "");
        map.put("end_time", end_time + "");
        // An empty or null gid or keyword leaves its key out, so the server gets no demand or
        // keyword filter rather than an empty one.
        if (!TextUtils.isEmpty(gid))
            map.put("vehicle_demand_gid", gid);
        if (!TextUtils.isEmpty(keyword))
            map.put("keywords", keyword);
        // car_number 0 or below means no car count filter.
        if (car_number > 0) {
            map.put("car_num", car_number + "");
        }

        map.put("page", page + "");
        map.put("list_rows", list_rows + "");
        ServiceManager.getVmService()
                .innerVehiclesList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * The token is put after toMap(), so it replaces any token the params produced. invoiceSet and
     * invoiceUpdate build their maps the same way.
     */
    public static void invoiceAdd(InvoiceParams params, EntityObserver<Object> observer) {
        HashMap<String, String> map = params.toMap();
        map.put("token", getToken());
        ServiceManager.getInvoiceService()
                .invoiceAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends only the order gid; no token is attached to this call.
     */
    public static void invoiceDetail(String orderGid, EntityObserver<InvoiceDetailEntity> observer) {
        ServiceManager.getInvoiceService()
                .invoiceDetail(orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends only the gid; no token is attached to this call.
     */
    public static void invoiceNoticeFinance(String gid, EntityObserver<Object> observer) {
        ServiceManager.getInvoiceService()
                .invoiceNoticeFinance(gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void invoiceSet(InvoiceParams params, EntityObserver<Object> observer) {
        HashMap<String, String> map = params.toMap();
        map.put("token", getToken());
        ServiceManager.getInvoiceService()
                .invoiceSet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void invoiceUpdate(InvoiceParams params, EntityObserver<Object> observer) {
        HashMap<String, String> map = params.toMap();
        map.put("token", getToken());
        ServiceManager.getInvoiceService()
                .invoiceUpdate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The only field sent is the token.
     */
    public static void invoicesCount(EntitiesObserver<InvoiceCountItemEntity> observer) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        ServiceManager.getInvoiceService()
                .invoicesCount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * The confirm type is fixed; only the keyword comes from the caller.
     */
    public static void invoicesList(String keyword, int pageNum, int pageSize, ListEntityObserver<InvoiceItemEntity, InvoicesCountListEntity<InvoiceItemEntity>> observer) {
        InvoicesSearchParams params = new InvoicesSearchParams();
        params.setConfirm_type(4);
        params.setKeywords(keyword);
        invoicesList(params, pageNum, pageSize, observer);
    }

    public static void leaderHome(EntityObserver<DriverGroupDataEntity> observer) {
        ServiceManager.getFleetService()
                .leaderHome(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void leaderPublish(String remind_type, EntityObserver<Object> observer) {
        ServiceManager.getFleetService()
                .leaderPublish(getUserGid(), remind_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Identity users gid, as in fleetStatus, while leaderHome and leaderPublish send the plain
     * user gid.
     */
    public static void leaderQuality(EntityObserver<LeaderQualityEntity> observer) {
        ServiceManager.getFleetService()
                .leaderQuality(getIdentityUsersGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * starttime is passed through as given, with the identity users gid.
     */
    public static void leaderQuery(String starttime, EntityObserver<IdentityDetailEntity> observer) {
        ServiceManager.getFleetService()
                .leaderQuery(getIdentityUsersGid(), starttime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void leaderRemainMsgCount(EntityObserver<LeaderRemainMsgCountEntity> observer) {
        ServiceManager.getVmNoticeService()
                .leaderRemainMsgCount(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
