package www.lvchehui.com.carteam.http.rx;

import android.text.TextUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import www.lvchehui.com.carteam.entity.ActivityReadResultEntity;
import www.lvchehui.com.carteam.entity.CaptchaEntity;
import www.lvchehui.com.carteam.entity.CustomerUnitEntity;
import www.lvchehui.com.carteam.entity.FeeChangePreviewEntity;
import www.lvchehui.com.carteam.entity.ImpressionEntity;
import www.lvchehui.com.carteam.entity.OrderItemEntity;
import www.lvchehui.com.carteam.entity.QuoteOthersDetailEntity;
import www.lvchehui.com.carteam.entity.QuotesCountEntity;
import www.lvchehui.com.carteam.entity.RelatedVehicleItemEntity;
import www.lvchehui.com.carteam.entity.RemindSetEntity;
import www.lvchehui.com.carteam.entity.RideLeaderOrdererCarEntity;
import www.lvchehui.com.carteam.entity.RouteUniversalQuoteItemEntity;
import www.lvchehui.com.carteam.entity.TimeStampEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipQuotionResultEntity;
import www.lvchehui.com.carteam.entity.VerifyResultEntity;
import www.lvchehui.com.carteam.entity.carManage.common.RelatedDriverItemEntity;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeDemandMergeEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeUnBookItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.vm.RelatedOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.ScheduleStatisticEntity;
import www.lvchehui.com.carteam.modules.trusteeship.TrusteeShipQuoteParams;
import www.lvchehui.com.carteam.request.CarOnlineParam;
import www.lvchehui.com.carteam.request.FeeChangeParams;
import www.lvchehui.com.carteam.request.QuoteSubmitOthersParams;
import www.lvchehui.com.carteam.request.QuoteSubmitParams;
import www.lvchehui.com.carteam.request.vm.OuterMotorcadesFilterParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.tools.ReflectionUtil;

/**
 * Static request helpers. Each one builds the parameters, calls one ServiceManager endpoint,
 * subscribes on the io scheduler and delivers results on the Android main thread. The one
 * exception is serverTimeQuery, which also delivers on io.
 */
public class XbcClient {

    private static final String TAG;

    public static void quoteFeeChangeAdd(boolean isUniversal, FeeChangeParams params, EntityObserver<Object> observer) {
        HashMap<String, String> values = new HashMap<>();
        values.put("users_gid", getIdentityUsersGid());
        values.put("quotation_gid", params.quotation_gid);
        values.put("type", params.type + "");
        // Only type 1 and type 2 add fee fields. Any other type sends just users_gid,
        // quotation_gid and type.
        if (params.type == 1) {
            // For type 1, isUniversal picks the field set: overtime, extra kilometres, road and
            // parking changes for universal quotes, otherwise a single changed quotation money.
            if (isUniversal) {
                values.put("over_time", params.over_time + "");
                values.put("over_kilo", params.over_kilo + "");
                values.put("changes_road_money", params.changes_road_money + "");
                values.put("changes_parking_money", params.changes_parking_money + "");
            } else {
                values.put("changes_motorcade_quotation_money", params.changes_motorcade_quotation_money + "");
                // The reason is sent only when non-empty; TextUtils.isEmpty treats null and ""
                // alike, so both are omitted.
                if (!TextUtils.isEmpty(params.adjuestment_reason)) {
                    values.put("adjuestment_reason", params.adjuestment_reason);
                }
            }
        } else if (params.type == 2) {
            values.put("changes_motorcade_quotation_money", params.changes_motorcade_quotation_money + "");
            if (!TextUtils.isEmpty(params.adjuestment_reason)) {
                values.put("adjuestment_reason", params.adjuestment_reason);
            }
        }
        // isUniversal chooses the endpoint as well as the fields above. The two must agree, or the
        // server gets fields for the other quote kind.
        if (isUniversal) {
            ServiceManager.getQuoteService().quoteFeeChangeUniversalAdd(values)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            ServiceManager.getQuoteService().quoteFeeChangeAdd(values)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * Mirrors quoteFeeChangeAdd with the same type and isUniversal branching, but never sends
     * adjuestment_reason.
     */
    public static void quoteFeeChangePreview(boolean isUniversal, FeeChangeParams params, EntityObserver<FeeChangePreviewEntity> observer) {
        HashMap<String, String> values = new HashMap<>();
        values.put("users_gid", getIdentityUsersGid());
        values.put("quotation_gid", params.quotation_gid);
        values.put("type", params.type + "");
        if (params.type == 1) {
            if (isUniversal) {
                values.put("over_time", params.over_time + "");
                values.put("over_kilo", params.over_kilo + "");
                values.put("changes_road_money", params.changes_road_money + "");
                values.put("changes_parking_money", params.changes_parking_money + "");
            } else {
                values.put("changes_motorcade_quotation_money", params.changes_motorcade_quotation_money + "");
            }
        } else if (params.type == 2) {
            values.put("changes_motorcade_quotation_money", params.changes_motorcade_quotation_money + "");
        }
        if (isUniversal) {
            ServiceManager.getQuoteService().quoteFeeChangeUniversalPreview(values)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            ServiceManager.getQuoteService().quoteFeeChangePreview(values)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * 调度修改报价Service
     *
     * @param params
     * @param observer
     */
    public static void quoteModify(QuoteSubmitParams params, EntityObserver<Object> observer) {
        // Values are Object, so numbers and other non-string fields go in as they are, without
        // string conversion.
        HashMap<String, Object> values = new HashMap<>();
        values.put("users_gid", getIdentityUsersGid());
        values.put("demand_deal_gid", params.demand_deal_gid);
        values.put("demand_gid", params.demand_gid);
        // Unlike quoteSubmit, modifying also sends quotation_gid to identify the existing quote.
        values.put("quotation_gid", params.quotation_gid);
        values.put("cars_gids", params.cars_gids);
        values.put("is_change_car", params.is_change_car);
        values.put("is_daily", params.is_daily);
        if (!TextUtils.isEmpty(params.day_detail)) {
            values.put("day_detail", params.day_detail);
        }
        if (!TextUtils.isEmpty(params.quotation_remark)) {
            values.put("quotation_remark", params.quotation_remark);
        }
        // Fields outside the isEmpty checks are always put, even when null. Only the optional text
        // fields are left out when empty.
        values.put("motorcade_quotation_money", params.motorcade_quotation_money);
        values.put("end_booking_time", params.end_booking_time);
        if (!TextUtils.isEmpty(params.loss_percent)) {
            values.put("loss_percent", params.loss_percent);
        }
        values.put("start_booking_time", params.start_booking_time);
        values.put("use_type", params.use_type);
        values.put("begin_time", params.begin_time);
        if (!TextUtils.isEmpty(params.midway_address)) {
            values.put("midway_address", params.midway_address);
        }
        if (!TextUtils.isEmpty(params.begin_address)) {
            values.put("begin_address", params.begin_address);
        }
        if (!TextUtils.isEmpty(params.end_address)) {
            values.put("end_address", params.end_address);
        }
        if (!TextUtils.isEmpty(params.end_time)) {
            values.put("end_time", params.end_time);
        }
        ServiceManager.getTravelAgencyService()
                .quoteModify(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 根据报价ID查询其他类报价信息
     *
     * @param quoteGid
     * @param observer
     */
    public static void quoteOthersQuery(String quoteGid, EntityObserver<QuoteOthersDetailEntity> observer) {
        ServiceManager.getQuoteService().quoteOthersQuery(quoteGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 机构、联队、个人车辆试算接口
     *
     * @param params
     * @param observer
     */
    public static void quotePrice(TrusteeShipQuoteParams params, EntityObserver<TrusteeShipQuotionResultEntity> observer) {
        // token is put after the reflected fields, so it replaces any "token" key taken from
        // params.
        HashMap<String, String> values = ReflectionUtil.getStringMap(params);
        values.put("token", getToken());
        ServiceManager.getVmTrusteeShipService().quotationPrice(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 调度提交报价Service
     *
     * @param params
     * @param observer
     */
    public static void quoteSubmit(QuoteSubmitParams params, EntityObserver<Object> observer) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("users_gid", getIdentityUsersGid());
        values.put("demand_deal_gid", params.demand_deal_gid);
        values.put("demand_gid", params.demand_gid);
        // Same fields as quoteModify apart from quotation_gid, since there is no quote yet to
        // identify.
        values.put("cars_gids", params.cars_gids);
        values.put("is_change_car", params.is_change_car);
        values.put("is_daily", params.is_daily);
        if (!TextUtils.isEmpty(params.day_detail)) {
            values.put("day_detail", params.day_detail);
        }
        if (!TextUtils.isEmpty(params.quotation_remark)) {
            values.put("quotation_remark", params.quotation_remark);
        }
        values.put("motorcade_quotation_money", params.motorcade_quotation_money);
        values.put("end_booking_time", params.end_booking_time);
        if (!TextUtils.isEmpty(params.loss_percent)) {
            values.put("loss_percent", params.loss_percent);
        }
        values.put("start_booking_time", params.start_booking_time);
        values.put("use_type", params.use_type);
        values.put("begin_time", params.begin_time);
        if (!TextUtils.isEmpty(params.midway_address)) {
            values.put("midway_address", params.midway_address);
        }
        if (!TextUtils.isEmpty(params.begin_address)) {
            values.put("begin_address", params.begin_address);
        }
        if (!TextUtils.isEmpty(params.end_address)) {
            values.put("end_address", params.end_address);
        }
        if (!TextUtils.isEmpty(params.end_time)) {
            values.put("end_time", params.end_time);
        }
        ServiceManager.getTravelAgencyService()
                .quoteSubmit(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 其它类报价(评估价)提交和编辑
     *  @param params         数据对象
     * @param isNew          true：提交报价  false：编辑评估价
     * @param observer
     */
    public static void quoteSubmitOthers(QuoteSubmitOthersParams params, boolean isNew, EntityObserver<Object> observer) {
        HashMap<String, String> values = new HashMap<String, String>();
        values.put("users_gid", getIdentityUsersGid());
        // When params is null, the method returns before any request is made, so the observer is
        // never called. The users_gid already put into the map is discarded.
        if (params == null) {
            LogUtils.logDebug(TAG, "quoteModifyProOthers: params == null");
            return;
        }

        values.put("is_daily", String.valueOf(params.is_daily));
        // is_change_car and update_status are always sent as "1" here, whatever params holds.
        values.put("is_change_car", "1");
        values.put("start_booking_time", String.valueOf(params.start_booking_time));
        values.put("end_booking_time", String.valueOf(params.end_booking_time));
        values.put("demand_other_gid", params.demand_other_gid);
        values.put("cars_gids", params.cars_gids);
        values.put("is_table", String.valueOf(params.is_table));
        values.put("is_lodging", String.valueOf(params.is_lodging));
        values.put("is_gasoline", String.valueOf(params.is_gasoline));
        values.put("is_road_and_bridge", String.valueOf(params.is_road_and_bridge));
        values.put("is_parking", String.valueOf(params.is_parking));
        values.put("update_status", "1");
        if (!TextUtils.isEmpty(params.demand_address_gid)) {
            values.put("demand_address_gid", params.demand_address_gid);
        }
        //调度提交评估价
        if (isNew) {
            values.put("demand_other_deal_gid", params.demand_other_deal_gid);
            ServiceManager.getQuoteService().quoteAddOthers(values)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            //转方案修改评估价
            ServiceManager.getQuoteService().quoteModifyProOthers(values)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * 设置上下线
     * @param order_gid
     * @param demand_gid
     * @param cars
     * @param isOffLine
     * @param observer
     */
    public static void quotedCarsStatusModify(String order_gid, String demand_gid, ArrayList<CarOnlineParam> cars, boolean isOffLine, EntityObserver<Object> observer) {
        // isOffLine true takes cars offline; false updates them. Both paths receive the same
        // order, demand and car list.
        if (isOffLine) {
            quoteCarsOthersOffLine(order_gid, demand_gid, cars, observer);
        } else {
            quoteCarsOthersUpdate(order_gid, demand_gid, cars, observer);
        }
    }

    public static void quotesCount(EntityObserver<QuotesCountEntity> observer) {
        ServiceManager.getQuoteService().quotesCount(getIdentityUsersGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void quotesList(int page,int rows, int status, EntitiesObserver<OrderItemEntity> observer) {
        ServiceManager.getQuoteService().quotesList(getIdentityUsersGid(),page,rows,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void quotesOfflineBookingList(int type,int page, int rows, EntitiesObserver<RealTimeUnBookItemEntity> observer) {
        // Argument order differs from this method's parameters: type is passed last, as a string,
        // after page and rows.
        ServiceManager.getTravelAgencyService().demandDealsUncheduledOfflineList(getIdentityUsersGid(),page,rows,type+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void quotesOthersListUnBook(int page,int rows,int demand_class, EntitiesObserver<RouteUniversalQuoteItemEntity> observer) {
        ServiceManager.getQuoteService().quotesOthersListUnBook(getIdentityUsersGid(),page,rows,demand_class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void realTimeDemandMergeList(String start_date, String end_date, EntityObserver<RealTimeDemandMergeEntity> observer) {
        getIdentityUsersGid();
        ServiceManager.getOfflineBookingService().realTimeDemandMergeList(getIdentityUsersGid(), start_date, end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取关联甲方单位列表
     *
     * @param keywords
     * @param page
     * @param rows
     * @param hide_count 是否隐藏数量;0：返回列表和数量；1：返回列表不返回数量
     * @param observer
     */
    public static void relatedCompanyList(String keywords, int page, int rows, int hide_count, EntitiesCountObserver<CustomerUnitEntity> observer) {
        ServiceManager.getCustomerService().relatedCompanyList(keywords, page, rows, hide_count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取关联通讯录（联系人or客户）列表
     *
     * @param keywords
     * @param page
     * @param rows
     * @param hide_count 是否隐藏数量;0：返回列表和数量；1：返回列表不返回数量
     * @param observer
     */
    public static void relatedContactList(String keywords, int page, int rows, int hide_count, EntitiesCountObserver<RideLeaderOrdererCarEntity> observer) {
        // Contact lists are keyed by getUserGid(), while the quote methods use
        // getIdentityUsersGid().
        ServiceManager.getCustomerService().relatedContactList(getUserGid(), keywords, page, rows, hide_count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 车管、司管查询自己关联的司机列表
     *
     * @param demandGid
     * @param keywords
     * @param page
     * @param rows
     * @param observer
     */
    public static void relatedDriversList(String demandGid, String keywords, int page, int rows, EntitiesObserver<RelatedDriverItemEntity> observer) {
        HashMap<String, String> values = new HashMap<>();
        // These vm endpoints take token plus vehicle_users_gid inside the form map instead of as
        // separate arguments.
        values.put("token", getToken());
        values.put("vehicle_users_gid", getUserGid());
        values.put("page", page + "");
        values.put("list_rows", rows + "");
        // A blank demand gid means no vehicle_demand_gid filter. An empty keywords value is
        // likewise omitted, so the list is unfiltered by text.
        if (!TextUtils.isEmpty(demandGid)) {
            values.put("vehicle_demand_gid", demandGid);
        }
        if (!TextUtils.isEmpty(keywords)) {
            values.put("keywords", keywords);
        }
        ServiceManager.getVmExtraFundService().relatedDriversList(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void relatedOrdersList(String demand_gid, int start, int rows, ListEntityObserver<RelatedOrderItemEntity, IncludeCountListEntity<RelatedOrderItemEntity>> observer) {
        HashMap<String,String> values = new HashMap<>();
        values.put("token", getToken());
        values.put("vehicle_users_gid", getUserGid());
        // The demand gid is sent under the "keywords" key and is left out when empty.
        if (!TextUtils.isEmpty(demand_gid)) {
            values.put("keywords", demand_gid);
        }
        // start is sent unchanged as the page value.
        values.put("page", start+"");
        values.put("list_rows", rows+"");
        ServiceManager.getVmService().relatedOrdersList(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Only the vehicle demand filter is set; every other filter field keeps its default from a
     * fresh OuterMotorcadesFilterParams.
     */
    public static void relatedOuterMotorcadesList(String order_gid, int start, int rows, ListEntityObserver<OuterMotorcadeItemEntity, IncludeCountListEntity<OuterMotorcadeItemEntity>> observer) {
        OuterMotorcadesFilterParams params = new OuterMotorcadesFilterParams();
        params.setVehicle_demand_gid(order_gid);
        outerMotorcadesList(params, start, rows, observer);
    }

    /**
     * 车倌选择关联车辆
     *
     * @param demandGid
     * @param keywords
     * @param currentPage
     * @param pageSize
     * @param observer
     */
    public static void relatedVehiclesList(String demandGid, String keywords, int currentPage, int pageSize, EntitiesObserver<RelatedVehicleItemEntity> observer) {
        HashMap<String, String> values = new HashMap<>();
        values.put("token", getToken());
        values.put("vehicle_users_gid", getUserGid());
        values.put("page", currentPage + "");
        values.put("list_rows", pageSize + "");
        // Same optional filter rule as relatedDriversList: empty demand gid or keywords are not
        // sent.
        if (!TextUtils.isEmpty(demandGid)) {
            values.put("vehicle_demand_gid", demandGid);
        }
        if (!TextUtils.isEmpty(keywords)) {
            values.put("keywords", keywords);
        }
        ServiceManager.getVmExtraFundService().relatedVehiclesList(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 客户提醒
     *
     * @param gid
     * @param stage_type
     * @param content
     * @param observer
     */
    public static void remindSwitch(String gid, int stage_type, String content, EntityObserver<RemindSetEntity> observer) {
        ServiceManager.getCustomerService().remindSwitch(getUserGid(), gid, stage_type, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 带队车倌查看联系单位/私人
     *
     * @param type        0：全部  1：联系单位  2：联系私人
     * @param demand_sort 是否点击了按需求数排序0：没点击     1：倒序     2：正序
     * @param visit_sort  是否点击了按拜访数排序0：没点击     1：倒序     2：正序
     * @param keywords    排序不需要关键字，只传一个参数就行
     * @param page
     * @param rows
     * @param observer
     */
    public static void rideLeaderOrdererCarList(int page, int rows, int type, String keywords, String demand_sort, String visit_sort, EntitiesCountObserver<RideLeaderOrdererCarEntity> observer) {
        Map<String, String> values = new HashMap<>();
        values.put("vehicle_users_gid", getUserGid());
        // type becomes user_type: 0 all, 1 contact units, 2 private contacts.
        values.put("user_type", String.valueOf(type));
        values.put("page", String.valueOf(page));
        values.put("list_rows", String.valueOf(rows));
        if (!TextUtils.isEmpty(keywords)) {
            values.put("keywords", keywords);
        }
        // Sort flags are passed as strings. Empty or null means the sort was not clicked and the
        // key is left out.
        if (!TextUtils.isEmpty(demand_sort)) {
            values.put("demand_sort", demand_sort);
        }
        if (!TextUtils.isEmpty(visit_sort)) {
            values.put("visit_sort", visit_sort);
        }
        ServiceManager.getCustomerService().rideLeaderOrdererCarList(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取调度统计
     *
     * @param userGid
     * @param observer
     */
    public static void scheduleStatistics(long userGid, EntityObserver<ScheduleStatisticEntity> observer) {
        // Sends both the current user gid and the userGid argument, the latter converted from long
        // to its decimal string.
        ServiceManager.getVmService().scheduleStatistics(getUserGid(), String.valueOf(userGid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 发送验证码
     *
     * @param entity
     * @param phone
     * @param observer
     */
    public static void sendCaptcha(VerifyResultEntity entity, String phone, EntityObserver<CaptchaEntity> observer) {
        // "to" is set after the reflected fields, so a non-empty phone replaces any "to" taken
        // from entity. An empty phone keeps whatever the entity supplied.
        HashMap<String, String> values = ReflectionUtil.getStringMap(entity);
        if (!TextUtils.isEmpty(phone)) {
            values.put("to", phone);
        }
        // The digest is lowercased, so the value sent is lowercase hex whatever case Md5Utils
        // returns.
        values.put("torz", Md5Utils.md5("YOUR_CAPTCHA_SECRET").toLowerCase());
        ServiceManager.getVmService().sendCaptchaAfterVerify(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 联系人或联系单位---短信群发
     *
     * @param type                1：客户联系人群发SMS 2：客户单位群发SMS
     * @param group_type          客户单位甲方类型
     * @param sms_template_gid
     * @param request_params_value 参数值，多个用逗号分隔，英文或中文括号不分开
     * @param observer
     */
    public static void sendGroupSms(int type, int group_type, String sms_template_gid, String request_params_value, EntityObserver<Object> observer) {
        Map<String, String> values = new HashMap<>();
        values.put("type", String.valueOf(type));
        values.put("users_gid", getUserGid());
        values.put("sms_template_gid", sms_template_gid);
        // Only the customer unit type sends the ids as company_gids. Every other group_type sends
        // them as gids. The request type field is sent separately and does not affect this choice.
        if (group_type == CustomerUserType.CUSTOMER_UNIT.getType()) {
            values.put("company_gids", request_params_value);
        } else {
            values.put("gids", request_params_value);
        }
        ServiceManager.getCustomerService().sendGroupSms(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取当前服务器时间（时间戳）
     *
     * @param observer
     */
    public static void serverTimeQuery(EntityObserver<TimeStampEntity> observer) {
        // Results are delivered on the io scheduler, not the main thread. The observer must not
        // touch views directly without switching threads first.
        ServiceManager.getSystemService().serverTimeQuery()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 调度设置活动已读
     *
     * @param gid      活动 gid
     * @param observer
     */
    public static void setActivityRead(String gid, EntityObserver<ActivityReadResultEntity> observer) {
        ServiceManager.getActivityService().activityRead(getUserGid(), gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 全部消息已读
     *
     * @param observer
     */
    public static void setAllMsgRead(EntityObserver<Object> observer) {
        ServiceManager.getMsgService().setAllMsgRead(getToken(), getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置报价
     *
     * @param users_car_gid
     * @param price1        1：日包 2：超包 3：路包 4：区包 5：道包 6：返空包
     * @param price2
     * @param price3
     * @param price4
     * @param price5
     * @param price6
     * @param remark1       日包备注
     * @param remark2       超包备注
     * @param remark3       路包备注
     * @param remark4       区包备注
     * @param remark5       道包备注
     * @param remark6       返空包备注
     * @param is_foreign
     * @param over_time_key
     * @param observer
     */
    public static void setCarPrice(String users_car_gid, float price1, float price2,
                                   float price3, float price4, float price5, float price6,
                                   String remark1, String remark2, String remark3, String remark4,
                                   String remark5, String remark6, int is_foreign, float over_time_key,
                                   EntityObserver<Object> observer) {
        // Arguments are positional and must follow the service signature exactly. The prices and
        // remarks are paired by index: 1 daily, 2 super, 3 road, 4 district, 5 route, 6
        // empty-return package.
        ServiceManager.getVmTrusteeShipService().setCarPrice(getToken(), users_car_gid, price1, price2, price3, price4, price5, price6,
                remark1, remark2, remark3, remark4, remark5, remark6, is_foreign, over_time_key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 添加车辆投保信息（设置库存单价）
     *
     * @param isSeparate    true 时传递固定库存数量
     * @param cars_gids     单个时为车辆gid
     * @param stock_json    每日库存json数组
     * @param everyday_stock 固定库存数量
     * @param observer
     */
    public static void setCustodyStock(boolean isSeparate, String cars_gids, String stock_json,String everyday_stock, EntityObserver<Object> observer) {
        Map<String, String> values = new HashMap<>();
        // everyday_stock is sent only when isSeparate is true. stock_json is always sent, even
        // when null.
        if (isSeparate){
            values.put("everyday_stock", everyday_stock);
        }
        values.put("vehicle_users_gid", getUserGid());
        values.put("vehicle_cars_gid", cars_gids);
        values.put("stock_json", stock_json);
        ServiceManager.getSuperCheapService().setCustodyStock(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 联系单位/联系私人---设置印象
     *
     * @param gid      客户单位gid和客户私人gid
     * @param impression 印象名称
     * @param observer
     */
    public static void setImpression(String gid, String impression, EntityObserver<ImpressionEntity> observer) {
        ServiceManager.getCustomerService().setImpression(getUserGid(), gid, impression)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置小型车报价
     *
     * @param carType
     * @param price1        1：日包 2：超包 3：路包 4：区包 5：道包 6：返空包
     * @param price2
     * @param price3
     * @param price4
     * @param price5
     * @param price6
     * @param remark1       日包备注
     * @param remark2       超包备注
     * @param remark3       路包备注
     * @param remark4       区包备注
     * @param remark5       道包备注
     * @param remark6       返空包备注
     * @param is_foreign
     * @param over_time_key
     * @param observer
     */
    public static void setMiniCarPrice(int carType, float price1, float price2,
                                       float price3, float price4, float price5, float price6,
                                       String remark1, String remark2, String remark3, String remark4,
                                       String remark5, String remark6, int is_foreign, float over_time_key,
                                       EntityObserver<Object> observer) {
        // Same positional pairing of prices and remarks as setCarPrice, keyed by carType instead
        // of a car gid.
        ServiceManager.getVmTrusteeShipService().setMiniCarPrice(getToken(), carType, price1, price2, price3, price4, price5, price6,
                remark1, remark2, remark3, remark4, remark5, remark6, is_foreign, over_time_key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置消息已读
     *
     * @param gid
     * @param observer
     */
    public static void setMsgRead(String gid, EntityObserver<Object> observer) {
        ServiceManager.getVmService().setMsgRead(getToken(), getUserGid(), gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
