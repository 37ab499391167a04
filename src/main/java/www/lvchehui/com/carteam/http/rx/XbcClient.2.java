package www.lvchehui.com.carteam.http.rx;

import android.text.TextUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import www.lvchehui.com.carteam.entity.ConsultServerEntity;
import www.lvchehui.com.carteam.entity.ContactRelatedOrderEntity;
import www.lvchehui.com.carteam.entity.ContractImageEntity;
import www.lvchehui.com.carteam.entity.CustomerLogEntity;
import www.lvchehui.com.carteam.entity.CustomerSetTopEntity;
import www.lvchehui.com.carteam.entity.CustomerUnitEntity;
import www.lvchehui.com.carteam.entity.DemandDetailEntity;
import www.lvchehui.com.carteam.entity.DemandDetailOthersEntity;
import www.lvchehui.com.carteam.entity.DemandsCountBeforeBookedEntity;
import www.lvchehui.com.carteam.entity.DemandsCountEntity;
import www.lvchehui.com.carteam.entity.DriverDetailEntity;
import www.lvchehui.com.carteam.entity.DriverItemEntity;
import www.lvchehui.com.carteam.entity.DriverPermissionItemEntity;
import www.lvchehui.com.carteam.entity.RideLeaderOrdererCarEntity;
import www.lvchehui.com.carteam.entity.RouteUniversalItemEntity;
import www.lvchehui.com.carteam.entity.VisitLogEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleDetailEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleInfoListEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverSchedulePerDayItemEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleSearchItemEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleSearchListEntity;
import www.lvchehui.com.carteam.entity.item.CustomerReviewStatusType;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeUnQuoteItemEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerDetailEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerLogItemEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewDetailEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewItemEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewNoticeItemEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewRecordItemEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewsCountEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundParams;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.entity.wallet.EditAccuntRequestEntity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.request.AddEditCustomerParams;
import www.lvchehui.com.carteam.request.AddEditCustomerUnitParams;
import www.lvchehui.com.carteam.request.DriverScheduleStatusModifyParams;
import www.lvchehui.com.carteam.request.DriverSubmitParams;
import www.lvchehui.com.carteam.request.vm.CustomerReviewHandleParams;
import www.lvchehui.com.carteam.tools.ReflectionUtil;

/**
 * Static entry points for server requests. Every method subscribes on the io scheduler and
 * delivers results to the caller's observer on the Android main thread. The caller's observer
 * handles success and failure. Methods fill in the session gid themselves through getUserGid() or
 * getIdentityUsersGid(); which one a call uses is fixed per request, so keep it when editing.
 */
public class XbcClient {

    /**
     * 单位置顶
     *
     * @param companyGid
     * @param isTop
     * @param observer
     */
    public static void companySetIsTop(String companyGid, int isTop, EntityObserver<CustomerSetTopEntity> observer) {
        ServiceManager.getCustomerService().companySetIsTop(companyGid, isTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 联系人列表
     *
     * @param keyword
     * @param page
     * @param listRows
     * @param observer
     */
    public static void contactList(String keyword, int page, int listRows,
                                   EntitiesCountObserver<RideLeaderOrdererCarEntity> observer) {
        ServiceManager.getCustomerService().contactList(
                getUserGid(),
                keyword,
                page,
                listRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 联系人相关订单
     *
     * @param contactGid
     * @param page
     * @param observer
     */
    public static void contactRelatedOrders(String contactGid, int page,
                                            EntityObserver<ContactRelatedOrderEntity> observer) {
        ServiceManager.getCustomerService().contactRelatedOrders(contactGid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 联系人拜访记录列表
     *
     * @param contactGid
     * @param page
     * @param listRows
     * @param observer
     */
    public static void contactVisitLogList(String contactGid, int page, int listRows,
                                           EntitiesCountObserver<VisitLogEntity> observer) {
        ServiceManager.getCustomerService().contactVisitLogList(
                getUserGid(),
                contactGid,
                page,
                listRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 客户日志列表
     *
     * @param customerGid
     * @param page
     * @param listRows
     * @param logType
     * @param observer
     */
    public static void customerLogList(String customerGid, int page, int listRows, int logType,
                                       EntitiesCountObserver<CustomerLogEntity> observer) {
        ServiceManager.getCustomerService().customerLogList(
                customerGid,
                page,
                listRows,
                logType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 客户置顶
     *
     * @param customerGid
     * @param isTop
     * @param observer
     */
    public static void customerSetIsTop(String customerGid, int isTop, EntityObserver<CustomerSetTopEntity> observer) {
        ServiceManager.getCustomerService().customerSetIsTop(customerGid, isTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 线下成交需求列表
     *
     * @param page
     * @param listRows
     * @param observer
     */
    public static void demandDealsOfflineList(int page, int listRows, EntitiesObserver<RealTimeUnQuoteItemEntity> observer) {
        // Sent as the identity gid, not the user gid, like the other demand and quote statistics
        // calls below.
        ServiceManager.getTravelAgencyService().demandDealsOfflineList(
                getIdentityUsersGid(),
                page,
                listRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 其他成交需求列表
     *
     * @param dealType
     * @param page
     * @param listRows
     * @param observer
     */
    public static void demandDealsOthersList(int dealType, int page, int listRows,
                                             EntitiesObserver<RouteUniversalItemEntity> observer) {
        // The third argument is always 0; callers can vary only dealType and paging.
        ServiceManager.getDemandService().demandDealsOthersList(
                getIdentityUsersGid(),
                dealType,
                0,
                page,
                listRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 其他需求详情
     *
     * @param demandGid
     * @param observer
     */
    public static void demandOthersQuery(String demandGid, EntityObserver<DemandDetailOthersEntity> observer) {
        ServiceManager.getDemandService().demandOthersQuery(getIdentityUsersGid(), demandGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void demandQuery(String orderGid, EntityObserver<DemandDetailEntity> observer) {
        // Fills in getIdentityUsersGid() as the first argument of the three-argument demandQuery.
        // Callers holding only an order gid therefore always query as the current identity.
        demandQuery(getIdentityUsersGid(), orderGid, observer);
    }

    /**
     * 修改结束预定时间
     *
     * @param demandGid demand gid
     * @param endTime   end time
     * @param observer  observer
     */
    public static void endBookingTimeModify(String demandGid, long endTime, EntityObserver<Object> observer) {
        // endTime is passed as a long without conversion, so its unit is whatever the caller
        // supplies.
        ServiceManager.getQuoteService().endBookingTimeModify(
                getUserGid(),
                demandGid,
                endTime
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 需求单未报价统计
     *
     * @param demandsType
     * @param observer
     */
    public static void demandsUnBookCount(int demandsType, EntityObserver<DemandsCountBeforeBookedEntity> observer) {
        ServiceManager.getQuoteService().demandsUnBookCount(
                getIdentityUsersGid(),
                demandsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 需求单各类型统计
     *
     * @param demandsType
     * @param observer
     */
    public static void demandsCount(int demandsType, EntityObserver<DemandsCountEntity> observer) {
        ServiceManager.getQuoteService().demandsCount(
                getIdentityUsersGid(),
                demandsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void customerReviewsList(int typeCode, int page, int listRows,
                                           ListEntityObserver<CustomerReviewItemEntity, IncludeCountListEntity<CustomerReviewItemEntity>> observer) {
        // The service takes the type code as a string, so the int is converted, for example 3
        // becomes "3".
        ServiceManager.getVmCustomerReviewService().reviewsList(
                getUserGid(),
                String.valueOf(typeCode),
                page, listRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取司机详情
     *
     * @param driver_gid
     * @param observer
     */
    public static void driverQuery(String driver_gid, EntityObserver<DriverDetailEntity> observer) {
        ServiceManager.getFleetService().driverQuery(
                getUserGid(),
                driver_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 客户相关订单列表
     *
     * @param related_uses_gid
     * @param related_uses_type
     * @param own_uses_gid
     * @param own_uses_type
     * @param page
     * @param limit
     * @param observer
     */
    public static void customerRelatedOrdersList(String related_uses_gid, int related_uses_type, String own_uses_gid, int own_uses_type, int page, int limit,
                                                 ListEntityObserver<VmOrderItemEntity, IncludeCountListEntity<VmOrderItemEntity>> observer) {

        // Builds the order filter by hand rather than through ReflectionUtil, because which key a
        // gid goes under depends on its user type. Only this request adds "token" as well as
        // vehicle_users_gid. Page and row count are sent as decimal strings, so page 2 becomes
        // "2".
        Map<String, String> map = new HashMap<>();
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("page", "" + page);
        map.put("list_rows", "" + limit);

        // The own gid goes under the key for its own type and the related gid under the key for
        // the related type. For example, own CAR_ORDERER "A" with related CUSTOMER_UNIT "B" sends
        // contact_gid=A and company_gid=B. An empty gid is left out instead of being sent blank.
        if (own_uses_type == CustomerUserType.CAR_ORDERER.getType()) {
            if (!TextUtils.isEmpty(own_uses_gid)) {
                map.put("contact_gid", own_uses_gid);
            }
            if (!TextUtils.isEmpty(related_uses_gid)) {
                // A related type that is not one of the other two listed types drops the related
                // gid; this includes the same type as the own one. With related type CAR_ORDERER
                // under this branch, only contact_gid is sent.
                if (related_uses_type == CustomerUserType.RIDE_LEADER.getType()) {
                    map.put("car_users_gid", related_uses_gid);
                } else if (related_uses_type == CustomerUserType.CUSTOMER_UNIT.getType()) {
                    map.put("company_gid", related_uses_gid);
                }
            }
        }
        // These are separate ifs, not else-if. If own_uses_type matches none of the three types,
        // only token, vehicle_users_gid and paging reach ordersList, with no customer filter.
        if (own_uses_type == CustomerUserType.RIDE_LEADER.getType()) {
            if (!TextUtils.isEmpty(own_uses_gid)) {
                map.put("car_users_gid", own_uses_gid);
            }
            if (!TextUtils.isEmpty(related_uses_gid)) {
                if (related_uses_type == CustomerUserType.CAR_ORDERER.getType()) {
                    map.put("contact_gid", related_uses_gid);
                } else if (related_uses_type == CustomerUserType.CUSTOMER_UNIT.getType()) {
                    map.put("company_gid", related_uses_gid);
                }
            }
        }

        if (own_uses_type == CustomerUserType.CUSTOMER_UNIT.getType()) {
            if (!TextUtils.isEmpty(own_uses_gid)) {
                map.put("company_gid", own_uses_gid);
            }
            if (!TextUtils.isEmpty(related_uses_gid)) {
                if (related_uses_type == CustomerUserType.CAR_ORDERER.getType()) {
                    map.put("contact_gid", related_uses_gid);
                } else if (related_uses_type == CustomerUserType.RIDE_LEADER.getType()) {
                    map.put("car_users_gid", related_uses_gid);
                }
            }
        }

        ServiceManager.getVmOrderService().ordersList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 客户详情
     *
     * @param customer_gid
     * @param observer
     */
    public static void customerDetail(String customer_gid, EntityObserver<CustomerDetailEntity> observer) {
        ServiceManager.getVmCustomerReviewService().customerDetail(
                getUserGid(),
                customer_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 用户日志列表
     *
     * @param customer_gid
     * @param observer
     */
    public static void customerLogsList(String customer_gid, int page, int listRows, int log_type,
                                        ListEntityObserver<CustomerLogItemEntity, IncludeCountListEntity<CustomerLogItemEntity>> observer) {
        ServiceManager.getVmCustomerReviewService().customerLogsList(
                getIdentityUsersGid(),
                customer_gid,
                page,
                listRows,
                log_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 忽略客户审核
     *
     * @param customer_gid
     * @param observer
     */
    public static void customerReviewIgnore(String customer_gid, EntityObserver<Object> observer) {
        // The status sent is always STATUS_IGNORED, so this method cannot set any other review
        // status.
        ServiceManager.getVmCustomerReviewService().ignoreReview(
                getUserGid(),
                customer_gid,
                CustomerReviewStatusType.STATUS_IGNORED.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 客户审核详情
     *
     * @param customer_gid
     * @param observer
     */
    public static void customerReviewDetail(String customer_gid, EntityObserver<CustomerReviewDetailEntity> observer) {
        ServiceManager.getVmCustomerReviewService().customerReviewDetail(
                getUserGid(),
                customer_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 处理客户审核
     *
     * @param params
     * @param observer
     */
    public static void customerReviewHandle(CustomerReviewHandleParams params, EntityObserver<Object> observer) {

        // Params fields become the request map. vehicle_users_gid is put afterwards, so it
        // replaces any field of the same name that params carried.
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("vehicle_users_gid", getUserGid());

        ServiceManager.getVmCustomerReviewService().customerReviewHandle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 该客户/单位的审核记录列表
     *
     * @param customer_gid
     * @param page
     * @param listRows
     * @param observer
     */
    public static void customerReviewRecordsList(String customer_gid, int page, int listRows,
                                                 ListEntityObserver<CustomerReviewRecordItemEntity, IncludeCountListEntity<CustomerReviewRecordItemEntity>> observer) {
        ServiceManager.getVmCustomerReviewService().customerReviewRecordsList(
                getUserGid(),
                customer_gid,
                page,
                listRows
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 该客户/单位的审核记录列表  小程序使用
     *
     * @param customer_gid
     * @param page
     * @param listRows
     * @param observer
     */
    public static void customerReviewRecordsSmallAppList(String customer_gid, int page, int listRows,
                                                         ListEntityObserver<CustomerReviewRecordItemEntity, IncludeCountListEntity<CustomerReviewRecordItemEntity>> observer) {
        ServiceManager.getVmCustomerReviewService().customerReviewRecordsSmallAppList(
                getUserGid(),
                customer_gid,
                page,
                listRows
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 各类型审核数量
     *
     * @param observer
     */
    public static void customerReviewsCount(EntityObserver<CustomerReviewsCountEntity> observer) {
        ServiceManager.getVmCustomerReviewService().customerReviewsCount(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改用户通知状态
     *
     * @param customer_gid
     * @param observer
     */
    public static void customerReviewNoticeStatusModify(String customer_gid, EntityObserver<Object> observer) {
        // The notice status is always sent as 2; the caller supplies only the customer gid.
        ServiceManager.getVmCustomerReviewService().noticeStatusModify(
                getUserGid(),
                customer_gid,
                2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 用户通知/系统消息列表
     *
     * @param page
     * @param listRows
     * @param observer
     */
    public static void customerReviewNoticesList(int page, int listRows,
                                                 ListEntityObserver<CustomerReviewNoticeItemEntity, IncludeCountListEntity<CustomerReviewNoticeItemEntity>> observer) {
        ServiceManager.getVmCustomerReviewService().noticesList(
                getUserGid(),
                page,
                listRows).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 添加编辑客户
     *
     * @param params
     * @param observer
     */
    public static void editCustomer(AddEditCustomerParams params, EntityObserver<Object> observer) {

        // As in customerReviewHandle, the session's vehicle_users_gid is put after the reflected
        // fields and always wins over a same-named field.
        Map<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("vehicle_users_gid", getUserGid());

        ServiceManager.getCustomerService()
                .editCustomer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 添加编辑客户单位
     *
     * @param params
     * @param observer
     */
    public static void editCustomerUnit(AddEditCustomerUnitParams params, EntityObserver<Object> observer) {

        // vehicle_users_gid is put after the reflected fields, so the session value is the one
        // sent.
        Map<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("vehicle_users_gid", getUserGid());

        ServiceManager.getCustomerService()
                .editCustomerUnit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 客户单位列表
     *
     * @param page
     * @param listRows
     * @param observer
     */
    public static void customerUnitList(int page, int listRows, String keyword, EntitiesCountObserver<CustomerUnitEntity> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("vehicle_users_gid", getUserGid());
        map.put("page", String.valueOf(page));
        map.put("list_rows", String.valueOf(listRows));

        // A null or empty keyword sends no company_name at all, so the list is unfiltered rather
        // than filtered by an empty name.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("company_name", keyword);
        }

        ServiceManager.getCustomerService()
                .customerUnitList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 提交额外费用
     *
     * @param params
     * @param observer
     */
    public static void extraFundAdd(ExtraFundParams params, EntityObserver<Object> observer) {

        // Unlike the other reflected requests, no user gid is added here. Only what
        // ExtraFundParams carries is sent.
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);

        ServiceManager.getVmExtraFundService()
                .extraFundAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 下载合同
     *
     * @param order_gid
     * @param contract_type
     * @param observer
     */
    public static void downloadContract(String order_gid, int contract_type, EntitiesObserver<ContractImageEntity> observer) {

        ServiceManager.getVmOrderService()
                .downloadContract(getUserGid(), order_gid, contract_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 司机日程安排状态修改
     *
     * @param paramsObject
     * @param observer
     */
    public static void driverScheduleStatusModify(DriverScheduleStatusModifyParams paramsObject, EntityObserver<Object> observer) {
        // This request uses the key users_gid, not vehicle_users_gid. It is put after reflection,
        // so it overrides a same-named params field.
        HashMap<String, String> map = ReflectionUtil.getStringMap(paramsObject);
        map.put("users_gid", getUserGid());

        ServiceManager.getDiverScheduleService().driverScheduleStatusModify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 司机日程安排详情
     *
     * @param driver_id
     * @param schedule_date
     * @param observer
     */
    public static void driverScheduleDetail(String driver_id, String schedule_date, EntityObserver<DriverScheduleDetailEntity> observer) {
        ServiceManager.getDiverScheduleService().driverScheduleDetail(
                getUserGid(),
                driver_id,
                schedule_date
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 司机日程安排(司机列表数据)
     *
     * @param observer
     */
    public static void driverScheduleInfoList(long date, int csid_page, int csid_list_rows, int status,
                                              EntityObserver<DriverScheduleInfoListEntity> observer) {
        // status outside 0..4 falls back to 4
        status = status < 0 || status > 4 ? 4 : status;
        // Arguments are positional. Here date comes before csid_page, while
        // driverScheduleSearchList passes paging before date. The literals 15 and 4 are fixed, so
        // callers cannot change them. The clamped status goes last.
        ServiceManager.getDiverScheduleService().driverScheduleInfoList(
                getUserGid(),
                date,
                csid_page,
                15,
                csid_list_rows,
                4,
                status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 司机日程安排(搜索列表)
     * csid_page=司机日程安排当前页, csid_list_rows=司机日程安排每页最大显示数量, date=日程日期,
     * keyword=关键词(司机姓名，联系方式)
     *
     * @param observer
     */
    public static void driverScheduleSearchList(long date, String keyword, int csid_page, int csid_list_rows,
                                                ListEntityObserver<DriverScheduleSearchItemEntity, DriverScheduleSearchListEntity<DriverScheduleSearchItemEntity>> observer) {
        // The order differs from driverScheduleInfoList: csid_page and csid_list_rows come before
        // date. The literals 1 and 15 are fixed, and keyword is passed last, as given, even when
        // empty.
        ServiceManager.getDiverScheduleService().driverScheduleSearchList(
                getUserGid(),
                csid_page,
                csid_list_rows,
                date,
                1,
                15,
                keyword
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 司机日程安排(同一天内搜索)
     *
     * @param date
     * @param status
     * @param page
     * @param listRows
     * @param observer
     */
    public static void driverSchedulesPerDayList(long date, String status, int page, int listRows,
                                                 EntitiesObserver<DriverSchedulePerDayItemEntity> observer) {
        ServiceManager.getDiverScheduleService().driverSchedulesPerDayList(
                getUserGid(),
                date,
                status,
                page,
                listRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 添加/修改司机
     *
     * @param paramsObject
     * @param observer
     */
    public static void driverSubmit(DriverSubmitParams paramsObject, EntityObserver<Object> observer) {

        HashMap<String, String> params = new HashMap<>();
        params.put("users_gid", getUserGid());

        // An empty or null drivers_gid means a new driver. This one flag decides both whether
        // drivers_gid is sent and whether driverAdd or driverModify is called below, so the two
        // cannot disagree. paramsObject must not be null; its fields are read directly.
        boolean isAdd = TextUtils.isEmpty(paramsObject.drivers_gid);

        if (!isAdd) {
            params.put("drivers_gid", paramsObject.drivers_gid);
        }

        // Name, sex and phone are always put, even when empty, unlike the optional fields around
        // them. sex is turned into a string by concatenation, so 1 becomes "1".
        params.put("true_name", paramsObject.true_name);
        params.put("sex", "" + paramsObject.sex);
        params.put("phone", paramsObject.phone);

        if (!TextUtils.isEmpty(paramsObject.phone_backup)) {
            params.put("phone_backup", paramsObject.phone_backup);
        }

        // Each document's number and url are sent as a pair or not at all. The null check comes
        // before isNoEmpty(), so a missing group is skipped rather than dereferenced.
        if (paramsObject.getIdCardParams() != null && paramsObject.getIdCardParams().isNoEmpty()) {
            params.put("idcard_number", paramsObject.getIdCardParams().getIdcard_number());
            params.put("idcard_url", paramsObject.getIdCardParams().getIdcard_url());
        }
        if (paramsObject.getDriverLicenseParams() != null && paramsObject.getDriverLicenseParams().isNoEmpty()) {
            params.put("driving_licence_number", paramsObject.getDriverLicenseParams().getDriving_licence_number());
            params.put("driving_licence_url", paramsObject.getDriverLicenseParams().getDriving_licence_url());
        }

        if (paramsObject.getJobLicenseParams() != null && paramsObject.getJobLicenseParams().isNoEmpty()) {
            params.put("credential_number", paramsObject.getJobLicenseParams().getCredential_number());
            params.put("credential_url", paramsObject.getJobLicenseParams().getCredential_url());
        }

        // out_phone is sent only when out_type is 2, and weixin only then and only when it is
        // non-empty. For any other out_type, both are left out even if the params hold them.
        if (paramsObject.out_type == 2) {
            params.put("out_phone", paramsObject.out_phone);

            if (!TextUtils.isEmpty(paramsObject.weixin)) {
                params.put("weixin", paramsObject.weixin);
            }
        }

        // out_type is sent on every add and modify, whatever branch ran above.
        params.put("out_type", String.valueOf(paramsObject.out_type));

        if (isAdd) {
            ServiceManager.getFleetService().driverAdd(
                    params
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

        } else {
            ServiceManager.getFleetService().driverModify(
                    params
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * 司机列表(全部)
     *
     * @param observer
     */
    public static void driversList(EntitiesObserver<DriverItemEntity> observer) {
        ServiceManager.getFleetService().driversListAll(
                getIdentityUsersGid()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除司机
     *
     * @param driverGid
     * @param observer
     */
    public static void driverDel(String driverGid, EntityObserver<Object> observer) {
        ServiceManager.getFleetService().driverDel(
                getUserGid(),
                driverGid
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除银行卡
     *
     * @param cardGid
     * @param observer
     */
    public static void deleteAccount(String cardGid, EntityObserver<Object> observer) {
        // The user gid is passed before the card gid, unlike defaultAccount and editAccount.
        ServiceManager.getMoneyService().deleteAccount(
                getUserGid(),
                cardGid
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置默认银行卡
     *
     * @param cardGid
     * @param observer
     */
    public static void defaultAccount(String cardGid, EntityObserver<Object> observer) {
        // cardGid is passed before the user gid here, and "1" is always sent, so a call can never
        // pass another value. deleteAccount passes the two gids in the opposite order. Keep each
        // call matched to its service signature.
        ServiceManager.getMoneyService().defaultAccount(
                cardGid,
                getUserGid(),
                "1"
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 编辑银行卡
     *
     * @param requestEntity
     * @param observer
     */
    public static void editAccount(EditAccuntRequestEntity requestEntity, EntityObserver<Object> observer) {
        // The card gid comes first, then the session user gid, then the request fields in the
        // service's positional order. "SC" is always sent in place of a caller value.
        // requestEntity must not be null.
        ServiceManager.getMoneyService().editAccount(
                requestEntity.getCard_gid(),
                getUserGid(),
                requestEntity.getNumber_type(),
                requestEntity.getCard_number(),
                requestEntity.getCardholder(),
                requestEntity.getBelong_area(),
                requestEntity.getOpen_bank_add(),
                "SC",
                requestEntity.getBind_phone()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 司机权限列表
     *
     * @param observer
     */
    public static void driverPermissionsQuery(EntitiesObserver<DriverPermissionItemEntity> observer) {
        // Both the identity gid and the user gid are sent, in that order. They are different
        // values from different getters, so swapping them changes the request.
        ServiceManager.getFleetService().permissionsQuery(
                getIdentityUsersGid(),
                getUserGid()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 文件下载
     *
     * @param url
     * @param dir
     * @param fileName    不包含后缀名
     * @param observer
     */
    public static void downloadFile(String url, final String dir, final String fileName, FileDownLoadObserver<File> observer) {
        // The request subscribes on io. The later observeOn(computation) overrides the earlier
        // observeOn(io), so the map runs on the computation scheduler. There observer.saveFile
        // writes the body under dir with fileName, which carries no extension. If saveFile throws,
        // RxJava's map delivers the error to the observer's onError on the main thread.
        ServiceManager.getVmOrderService().download(
                url
        )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(responseBody -> observer.saveFile(responseBody, dir, fileName))
                .observeOn(AndroidSchedulers.mainThread())// the file is saved off the main thread; callbacks go back to it
                .subscribe(observer);
    }

    /**
     * 获取服务方联系人信息
     *
     * @param type
     * @param page
     * @param observer
     */
    public static void consultServersList(int type, int page, EntitiesObserver<ConsultServerEntity> observer) {

        // The contact gid is read from UserSession at call time, not taken from the caller. The
        // request reflects whatever the session holds when the call is made.
        String contactGid = UserSession.getTracerGid();

        ServiceManager.getUserService().consultServersList(
                contactGid, getIdentityUsersGid(), type, page
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
