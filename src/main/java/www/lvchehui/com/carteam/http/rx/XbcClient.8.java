package www.lvchehui.com.carteam.http.rx;

import android.text.TextUtils;

import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.List;
import www.lvchehui.com.carteam.entity.DemandDetailEntity;
import www.lvchehui.com.carteam.entity.OrderUserEntity;
import www.lvchehui.com.carteam.entity.ToseeFeeChangeDetail;
import www.lvchehui.com.carteam.entity.VmTripFeeChangeParams;
import www.lvchehui.com.carteam.entity.WarrantyFlowEntity;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.item.VmTodoItemFilterType;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VehiclesScheduleInfoListEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderAddResultEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderFlowsDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderLogItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrdersCountEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemsCountEntity;
import www.lvchehui.com.carteam.request.VmCustomerParams;
import www.lvchehui.com.carteam.request.VmFeeParams;
import www.lvchehui.com.carteam.request.VmTripsParams;
import www.lvchehui.com.carteam.request.vm.InnerQuoteParams;
import www.lvchehui.com.carteam.request.vm.InsteadDriverGatherParams;
import www.lvchehui.com.carteam.request.vm.OuterQuoteParams;
import www.lvchehui.com.carteam.request.vm.QuotedVehicleFeeParams;
import www.lvchehui.com.carteam.request.vm.VmOrderTripFeeChangeParams;
import www.lvchehui.com.carteam.request.vm.VmOrdersFilterParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.request.vm.VmXbcDemandParams;
import www.lvchehui.com.carteam.tools.ReflectionUtil;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.CollectionUtils;

public class XbcClient {
    public static void vmOrderFlowsDetail(String vmOrderGid, EntityObserver<VmOrderFlowsDetailEntity> observer) {
        ServiceManager.getVmOrderFlowService()
                .orderFlowsDetail(getToken(), vmOrderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 应急车出报价
     *
     * @param params
     * @param observer
     */
    private static void vmOrderInnerQuoteAdd(InnerQuoteParams params, EntityObserver<Object> observer) {
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        ServiceManager.getInnerMotorcadeService()
                .orderInnerQuoteAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除应急车报价
     *
     * @param carGid
     * @param observer
     */
    public static void vmOrderInnerQuoteDel(String carGid, EntityObserver<Object> observer) {
        ServiceManager.getInnerMotorcadeService()
                .orderInnerQuoteDel(getUserGid(), carGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改应急车型出报价
     *
     * @param params
     * @param observer
     */
    private static void vmOrderInnerQuoteModify(InnerQuoteParams params, EntityObserver<Object> observer) {
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        ServiceManager.getInnerMotorcadeService()
                .orderInnerQuoteModify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 应急车型提交价格
     *
     * @param params
     * @param observer
     */
    public static void vmOrderInnerQuoteSubmit(InnerQuoteParams params, EntityObserver<Object> observer) {
        // TextUtils.isEmpty treats null and "" alike, so a quote with no vehicle_quotation_car_gid
        // is created and any other quote is modified. A null params object throws here, before any
        // request starts.
        if (TextUtils.isEmpty(params.getVehicle_quotation_car_gid())) {
            vmOrderInnerQuoteAdd(params, observer);
        } else {
            vmOrderInnerQuoteModify(params, observer);
        }
    }

    /**
     * 司导代收
     *
     * @param params
     * @param observer
     */
    public static void vmOrderInsteadDriverGather(InsteadDriverGatherParams params, EntityObserver<Object> observer) {
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("token", getToken());
        ServiceManager.getVmOrderFlowService()
                .insteadDriverGather(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置开票状态
     *
     * @param vmOrderGid
     * @param isInvoiceIssued
     * @param observer
     */
    public static void vmOrderInvoiceIssueModify(String vmOrderGid, boolean isInvoiceIssued, EntityObserver<Object> observer) {
        ServiceManager.getVmOrderService()
                .orderInvoiceIssueModify(getToken(), vmOrderGid, OrderDisplayHelper.intFromFlag(isInvoiceIssued))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 订单日志
     *
     * @param vmOrderGid
     * @param page
     * @param rows
     * @param observer
     */
    public static void vmOrderLogsList(String vmOrderGid, int page, int rows, ListEntityObserver<VmOrderLogItemEntity, IncludeCountListEntity<VmOrderLogItemEntity>> observer) {
        ServiceManager.getVmOrderService()
                .orderLogsList(getToken(), vmOrderGid, page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改已接单订单信息, 3个参数都是可选的
     *
     * @param vmOrderGid
     * @param customer
     * @param fees
     * @param demand
     * @param observer
     */
    public static void vmOrderModify(String vmOrderGid, VmCustomerParams customer, VmFeeParams fees, VmTripsParams demand,
                                     EntityObserver<VmOrderAddResultEntity> observer) {
        // Entries are applied in order, and later puts replace earlier ones with the same key. A
        // same-named field in customer, fees or demand overrides the token and users gid put here.
        // demand wins over fees, and fees win over customer.
        HashMap<String, String> map = new HashMap<>(20);
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());

        // Each part is optional. With every argument null or empty, only the token and users gid
        // are sent.
        if (!TextUtils.isEmpty(vmOrderGid)) {
            map.put("vehicle_demand_gid", vmOrderGid);
        }

        if (customer != null) {
            map.putAll(ReflectionUtil.getStringMap(customer));
        }
        if (fees != null) {
            map.putAll(fees.toMap());
        }
        if (demand != null) {
            map.putAll(demand.toMap());
        }

        ServiceManager.getVmOrderService()
                .orderModify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 外部车队出报价
     *
     * @param params
     * @param observer
     */
    private static void vmOrderOuterQuoteAdd(OuterQuoteParams params, EntityObserver<Object> observer) {
        // Unlike the modify path, which sends every reflected field, this map is built by hand.
        // The four fields below are always put, even when null, because HashMap accepts null
        // values. The optional fields are sent only when non-empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("vehicle_demand_gid", params.getVehicle_demand_gid());
        map.put("vehicle_demand_detail_gid", params.getVehicle_demand_detail_gid());
        map.put("motorcade_money", params.getMotorcade_money());
        map.put("motorcade_gid", params.getMotorcade_gid());
        if (!TextUtils.isEmpty(params.getCars_gid())) {
            map.put("cars_gid", params.getCars_gid());
        }
        if (!TextUtils.isEmpty(params.getChild_drivers_gid())) {
            map.put("child_drivers_gid", params.getChild_drivers_gid());
        }
        if (!TextUtils.isEmpty(params.getDrivers_gid())) {
            map.put("drivers_gid", params.getDrivers_gid());
        }
        if (!TextUtils.isEmpty(params.getDrivers_pay_money())) {
            map.put("drivers_pay_money", params.getDrivers_pay_money());
        }
        if (!TextUtils.isEmpty(params.getSales_remark())) {
            map.put("sales_remark", params.getSales_remark());
        }
        if (!TextUtils.isEmpty(params.getChild_drivers_gid())) {
            map.put("child_drivers_gid", params.getChild_drivers_gid());
        }
        if (!TextUtils.isEmpty(params.getVehicle_quotation_car_gid())) {
            map.put("vehicle_quotation_car_gid", params.getVehicle_quotation_car_gid());
        }

        // Put after the param fields, so these two keys always hold the current session values.
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());

        ServiceManager.getOuterMotorcadeService()
                .orderOuterQuoteAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改外部车队出报价
     *
     * @param params
     * @param observer
     */
    private static void vmOrderOuterQuoteModify(OuterQuoteParams params, EntityObserver<Object> observer) {
        // The whole params object is reflected here, including vehicle_quotation_car_gid, which is
        // what separates a modify from an add.
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        ServiceManager.getOuterMotorcadeService()
                .orderOuterQuoteModify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 外部车队提交价格
     *
     * @param params
     * @param observer
     */
    public static void vmOrderOuterQuoteSubmit(OuterQuoteParams params, EntityObserver<Object> observer) {
        // Same rule as the inner quote submit: a missing or empty vehicle_quotation_car_gid means
        // add, anything else means modify. params must not be null.
        if (TextUtils.isEmpty(params.getVehicle_quotation_car_gid())) {
            vmOrderOuterQuoteAdd(params, observer);
        } else {
            vmOrderOuterQuoteModify(params, observer);
        }
    }

    public static void vmOrderTripAdd(String vmOrderGid, VmSingleTripParams tripParams, EntityObserver<Object> observer) {
        // tripParams must not be null. It is read for reflection here and again for the midway
        // list.
        HashMap<String, String> map = ReflectionUtil.getStringMap(tripParams);
        // The midway list is sent as one JSON string and replaces any reflected value under the
        // same key. When the list is null or empty, the reflected map is left as it is.
        if (!CollectionUtils.isEmpty(tripParams.getMidway_address())) {
            map.put("midway_address", JsonUtils2.formatJson(tripParams.getMidway_address()));
        }
        // These keys are put after the reflected trip fields, so they override any trip field with
        // the same name.
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("vehicle_demand_gid", vmOrderGid);
        ServiceManager.getVmOrderService()
                .orderTripAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmOrderTripDel(String vmOrderGid, String tripGid, EntityObserver<Object> observer) {
        ServiceManager.getVmOrderService()
                .orderTripDel(getToken(), getUserGid(), vmOrderGid, tripGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmOrderTripModify(String vmOrderGid, String tripGid, VmOrderTripFeeChangeParams feeChangeParams, EntityObserver<Object> observer) {
        // With a null feeChangeParams, only the four fixed keys at the end are sent.
        HashMap<String, String> map = new HashMap<>();
        if (feeChangeParams != null) {
            VmSingleTripParams tripParams = feeChangeParams.getTripParams();
            if (tripParams != null) {
                map.putAll(ReflectionUtil.getStringMap(tripParams));
                if (!CollectionUtils.isEmpty(tripParams.getMidway_address())) {
                    map.put("midway_address", JsonUtils2.formatJson(tripParams.getMidway_address()));
                }
            }

            List<QuotedVehicleFeeParams> quotedVehicleFeeParamsList = feeChangeParams.getFeeParamsList();
            // The quoted vehicle fees are sent as a single JSON array string under
            // vehicle_quotation_cars. An empty list omits the key entirely and does not send "[]".
            if (!CollectionUtils.isEmpty(feeChangeParams.getFeeParamsList())) {
                map.put("vehicle_quotation_cars", new Gson().toJson(quotedVehicleFeeParamsList));
            }
            if (!TextUtils.isEmpty(feeChangeParams.getQuote_money())) {
                map.put("quote_money", feeChangeParams.getQuote_money());
            }

            // use_type is boxed, so null means it is not sent. A value of 0 is still sent as "0".
            if (feeChangeParams.getUse_type() != null) {
                map.put("use_type", String.valueOf(feeChangeParams.getUse_type()));
            }

        }

        // These are written last, so the method arguments override any same-named field that came
        // from tripParams.
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("vehicle_demand_gid", vmOrderGid);
        map.put("vehicle_demand_detail_gid", tripGid);

        ServiceManager.getVmOrderService()
                .orderTripModify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取各状态订单数
     *
     * @param observer
     */
    public static void vmOrdersCount(EntityObserver<VmOrdersCountEntity> observer) {
        ServiceManager.getVmOrderService()
                .ordersCount(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 调车页-使用中的订单列表
     *
     * @param driverGid 司机gid，可选
     * @param start     开始时间，可选，不选为0
     * @param page      页码
     * @param rows
     * @param observer
     */
    public static void vmOrdersDriverScheduleList(String driverGid, /* option */long start,
                                                  int page, int rows,
                                                  ListEntityObserver<VmOrderItemEntity, IncludeCountListEntity<VmOrderItemEntity>> observer) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        // String concatenation turns the ints into decimal text. For example, page 2 with rows 20
        // sends "2" and "20".
        map.put("page", "" + page);
        map.put("list_rows", "" + rows);
        // This list is always requested with current_status "1". The caller cannot change it.
        map.put("current_status", "1");

        if (!TextUtils.isEmpty(driverGid)) {
            map.put("drivers_gid", driverGid);
        }
        // 0 is the "not chosen" marker, so a start of 0 sends no begin_time. Any other value is
        // sent as decimal milliseconds or seconds exactly as given.
        if (start != 0) {
            map.put("begin_time", String.valueOf(start));
        }

        ServiceManager.getVmOrderService()
                .ordersList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取订单列表
     *
     * @param statusType
     * @param filterParams
     * @param doUsersGid
     * @param dayTime
     * @param page
     * @param rows
     * @param observer
     */
    public static void vmOrdersList(VmOrderStatusType statusType,
                                    VmOrdersFilterParams filterParams,
                                    String doUsersGid,
                                    int dayTime,
                                    int page,
                                    int rows,
                                    ListEntityObserver<VmOrderItemEntity, IncludeCountListEntity<VmOrderItemEntity>> observer) {
        // statusType must not be null: the check below would pass and getType() would then throw.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());

        // ALL is the only status that sends no request_status filter.
        if (statusType != VmOrderStatusType.ALL) {
            map.put("request_status", "" + statusType.getType());
        }

        map.put("page", "" + page);
        map.put("list_rows", "" + rows);

        if (!TextUtils.isEmpty(doUsersGid)) {
            map.put("do_users_gid", doUsersGid);
        }

        // day_source is always sent, including 0.
        map.put("day_source", "" + dayTime);

        // Filter entries are merged last, so a same-named filter key overrides request_status,
        // page, list_rows, do_users_gid or day_source set above.
        if (filterParams != null) {
            map.putAll(filterParams.toMap());
        }


        ServiceManager.getVmOrderService()
                .ordersList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取来自车行用户的订单列表
     *
     * @param page
     * @param rows
     * @param observer
     */
    public static void vmOrdersListFromVmUser(int page, int rows, EntitiesObserver<VmOrderItemEntity> observer) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("page", "" + page);
        map.put("list_rows", "" + rows);

        ServiceManager.getVmOrderService()
                .ordersListFromVmUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 调车页-使用中的订单列表
     *
     * @param carGid   车辆gid，可选
     * @param start    开始时间，可选，不选为0
     * @param page     页码
     * @param rows
     * @param observer
     */
    public static void vmOrdersScheduleList(String carGid, /* option */long start,
                                            int page, int rows,
                                            ListEntityObserver<VmOrderItemEntity, IncludeCountListEntity<VmOrderItemEntity>> observer) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("page", "" + page);
        map.put("list_rows", "" + rows);
        // The same fixed current_status "1" as the driver schedule list. Here the optional filter
        // is cars_gid, not drivers_gid.
        map.put("current_status", "1");

        if (!TextUtils.isEmpty(carGid)) {
            map.put("cars_gid", carGid);
        }
        if (start != 0) {
            map.put("begin_time", String.valueOf(start));
        }

        ServiceManager.getVmOrderService()
                .ordersList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmOrdersSearchList(String keywords,
                                          int page,
                                          int rows,
                                          ListEntityObserver<VmOrderItemEntity, IncludeCountListEntity<VmOrderItemEntity>> observer) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("page", "" + page);
        map.put("list_rows", "" + rows);
        // A null or empty keyword sends no keywords key, so the server sees an unfiltered page
        // request.
        if (!TextUtils.isEmpty(keywords)) {
            map.put("keywords", keywords);
        }

        ServiceManager.getVmOrderService()
                .ordersList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取已收单可协助的人员列表
     *
     * @param observer
     */
    public static void vmOrdersUserList(ListEntityObserver<OrderUserEntity, IncludeCountListEntity<OrderUserEntity>> observer) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("vehicle_users_gid", getUserGid());
        // The type is fixed at "2" for this list.
        params.put("type", "2");
        ServiceManager.getVmOrderService()
                .ordersUserList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmSetDowndloadStatusModify(String isDownloadAccount, String vmOrderGid, EntityObserver<Object> observer) {
        ServiceManager.getVmOrderService()
                .setDownloadStatus(getToken(), isDownloadAccount, vmOrderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmSetDyplsStatus(String isDyplsAccount, String vmOrderGid, EntityObserver<Object> observer) {
        ServiceManager.getVmOrderService()
                .setDyplsStatus(getToken(), isDyplsAccount, vmOrderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmTodoItemDel(String itemGid, EntityObserver<Object> observer) {
        ServiceManager.getVmTodoService()
                .todoItemDel(getUserGid(), itemGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmTodoItemDetail(String itemGid, EntityObserver<VmTodoItemDetailEntity> observer) {
        ServiceManager.getVmTodoService()
                .todoItemDetail(getUserGid(), itemGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmTodoItemEdit(String workGid,
                                      String content,
                                      String customerUserGid,
                                      EntityObserver<Object> observer) {
        ServiceManager.getVmTodoService()
                .todoItemEdit(getUserGid(),
                        workGid,
                        content,
                        customerUserGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmTodoItemHandle(String itemGid, VmTodoItemFilterType todoType, EntityObserver<Object> observer) {
        ServiceManager.getVmTodoService()
                .todoItemHandle(getUserGid(), itemGid, todoType.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmTodoItemRecovery(String itemGid, EntityObserver<Object> observer) {
        ServiceManager.getVmTodoService()
                .todoItemRecovery(getUserGid(), itemGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmTodoItemRefuseReceiveOrder(String vmOder, EntityObserver<Object> observer) {
        ServiceManager.getVmTodoService()
                .refuseReceiveOrder(getUserGid(), vmOder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmTodoItemsCount(EntityObserver<VmTodoItemsCountEntity> observer) {
        ServiceManager.getVmTodoService()
                .todoItemsCount(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * filterType must not be null. demandSort is passed through unchanged.
     */
    public static void vmTodoItemsList(VmTodoItemFilterType filterType, int page, int rows, int demandSort,
                                       ListEntityObserver<VmTodoItemEntity, IncludeCountListEntity<VmTodoItemEntity>> observer) {
        ServiceManager.getVmTodoService()
                .todoItemsList(getUserGid(), filterType.getType(), page, rows, demandSort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * This call sends getIdentityUsersGid() rather than getUserGid().
     */
    public static void vmTripChangeDetail(String quotationGid, EntityObserver<DemandDetailEntity> observer) {
        ServiceManager.getDemandService()
                .tripChangeDetail(getIdentityUsersGid(),
                        quotationGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmVehicleRelatedDriversList(String carGid, int page, int rows,
                                                   ListEntityObserver<VmDriverItemEntity, IncludeCountListEntity<VmDriverItemEntity>> observer) {
        HashMap<String, String> map = new HashMap<>(10);
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("page", "" + page);
        map.put("list_rows", "" + rows);
        // demand_sort is fixed at "2". Note that the optional car filter key is car_gid here.
        map.put("demand_sort", "2");

        if (!TextUtils.isEmpty(carGid)) {
            map.put("car_gid", carGid);
        }

        ServiceManager.getVmOrderService()
                .vehicleRelatedDriversList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取车辆调度数据
     *
     * @param selectedDate
     * @param categoryOrderSeries
     * @param demandSort
     * @param requestStatus       超出0-6时按6处理
     * @param observer
     */
    public static void vmVehicleScheduleInfoList(long selectedDate,
                                                 int categoryOrderSeries,
                                                 int demandSort,
                                                 int requestStatus,
                                                 EntityObserver<VehiclesScheduleInfoListEntity> observer) {
        // Out-of-range statuses are clamped to 6, while 0 to 6 pass through. For example, -1 and 7
        // both send 6, and 3 sends 3.
        int finalRequestStatus = requestStatus;
        if (requestStatus < 0 || requestStatus > 6) {
            finalRequestStatus = 6;
        }

        // The 15 and 4 are fixed arguments of every schedule request. The caller cannot set them.
        ServiceManager.getVmScheduleService()
                .vehiclesScheduleInfoList(getUserGid(),
                        selectedDate,
                        categoryOrderSeries,
                        15,
                        demandSort,
                        4,
                        finalRequestStatus
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 新发布订单
     *
     * @param params
     * @param observer
     */
    public static void vmXbcDemandAdd(VmXbcDemandParams params, EntityObserver<Object> observer) {
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        ServiceManager.getVmXbcService()
                .xbcDemandAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmXbcOrderTripModify(VmTripFeeChangeParams feeChangeParams, EntityObserver<Object> observer) {
        HashMap<String, String> map = new HashMap<>();
        // With a null feeChangeParams, an empty map is sent, with no token or users gid either.
        if (feeChangeParams != null) {
            // This writes the identity users gid into the caller's object before reflection, so
            // users_gid is part of the map. The caller's instance stays changed after the call.
            feeChangeParams.setUsers_gid(getIdentityUsersGid());
            // Fee-change fields go in first, so same-named trip fields reflected next replace
            // them.
            map.putAll(ReflectionUtil.getStringMap(feeChangeParams));
            VmSingleTripParams tripParams = feeChangeParams.getTripParams();
            if (tripParams != null) {
                map.putAll(ReflectionUtil.getStringMap(tripParams));
                if (!CollectionUtils.isEmpty(tripParams.getMidway_address())) {
                    map.put("midway_address", JsonUtils2.formatJson(tripParams.getMidway_address()));
                }
                // request_start_city is a copy of the trip's start city id. It is sent even when
                // that id is null.
                map.put("request_start_city", tripParams.getStart_city_id());
            }

        }

        ServiceManager.getXbcFOrderService()
                .tripFeeChangeAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 行程报价调整详情
     *
     * @param goodsGid
     * @param observer
     */
    public static void vmXbcTripQuotationDetail(String goodsGid, EntityObserver<ToseeFeeChangeDetail> observer) {
        HashMap<String, String> map = new HashMap<>();
        // The identity users gid is used here, like the trip change detail request, and no token
        // is sent.
        map.put("users_gid", getIdentityUsersGid());
        map.put("quotation_adjuestment_gid", goodsGid);

        ServiceManager.getXbcFOrderService()
                .tripFeeChangeDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 调度端质保帐
     *
     * @param page
     * @param rows
     * @param observer
     */
    public static void warrantyFlowsList(int page, int rows, EntitiesObserver<WarrantyFlowEntity> observer) {
        // Only the users gid goes with the page and rows here.
        ServiceManager.getMoneyService()
                .warrantyFlowsList(getUserGid(), page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
