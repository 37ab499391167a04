package www.lvchehui.com.carteam.http.rx;

import android.text.TextUtils;

import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import www.lvchehui.com.carteam.entity.CarItemEntity;
import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.entity.DemandDetailEntity;
import www.lvchehui.com.carteam.entity.DriverItemEntity;
import www.lvchehui.com.carteam.entity.IntegralItemEntity;
import www.lvchehui.com.carteam.entity.ManageCarItemEntity;
import www.lvchehui.com.carteam.entity.MotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.OrderDetailEntity;
import www.lvchehui.com.carteam.entity.OrderGenerateEntity;
import www.lvchehui.com.carteam.entity.OrderTracerDetailEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarPriceEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipQuotionResultEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.entity.VehicleDriverItemEntity;
import www.lvchehui.com.carteam.entity.XLevelEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoicesCountListEntity;
import www.lvchehui.com.carteam.entity.item.InvoiceStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;
import www.lvchehui.com.carteam.entity.item.TripFeeChangeHandleType;
import www.lvchehui.com.carteam.entity.vm.ExtraFundItemEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundsListEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmGatherAccountItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderQuoteItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderUnQuoteItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrdersCountEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderCancelPreviewEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderQuoteDetailEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderQuoteItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrdersCountEntity;
import www.lvchehui.com.carteam.modules.trusteeship.MiniProgramQuoteParams;
import www.lvchehui.com.carteam.request.CarOnlineParam;
import www.lvchehui.com.carteam.request.vm.ExtraFundFilterParams;
import www.lvchehui.com.carteam.request.vm.InvoicesSearchParams;
import www.lvchehui.com.carteam.request.vm.OuterMotorcadesFilterParams;
import www.lvchehui.com.carteam.request.vm.OuterVehiclesFilterParams;
import www.lvchehui.com.carteam.request.vm.TripFeeChangeHandleParams;
import www.lvchehui.com.carteam.request.vm.XbcFOrderCancelParams;
import www.lvchehui.com.carteam.request.vm.XbcPOrderCancelParams;
import www.lvchehui.com.carteam.request.vm.XbcPOrderFilterParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.ReflectionUtil;

/**
 * Static entry points for the network calls. Each one builds its request, runs it on
 * Schedulers.io() and hands the result to the caller's observer. Nothing is returned, so any
 * cancelling has to be done through the observer.
 */
public class XbcClient {
  /**
   * Tag used for the debug log lines in this class.
   */
  private static final String TAG;

  /**
   * 积分明细
   */
  public static void xLevelIntegralsList(int page, int pagesPerPage,
      EntitiesObserver<IntegralItemEntity> observer) {
    ServiceManager.getUserService()
        .xLevelIntegralsList(getIdentityUsersGid(), page, pagesPerPage)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * X等级查询
   */
  public static void xLevelQuery(
      EntityObserver<XLevelEntity> observer) {
    ServiceManager.getUserService()
        .xLevelQuery(getIdentityUsersGid())
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 汽车报价详情
   */
  public static void xbcCarPriceDetail(String carsGid,
      EntityObserver<TrusteeShipCarPriceEntity> observer) {
    ServiceManager.getVmTrusteeShipService()
        .xbcCarPriceDetail(getToken(), carsGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }


  /**
   * 取消订单
   */
  public static void xbcFOrderCancel(XbcFOrderCancelParams params, EntityObserver<Object> observer) {
    HashMap<String, String> map = ReflectionUtil.getStringMap(params);
    // Put after the reflected map, so the current identity's users_gid always wins over any
    // users_gid field in params.
    map.put("users_gid", getIdentityUsersGid());

    ServiceManager.getXbcFOrderService()
        .orderCancel(map)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 未报价需求列表
   */
  public static void xbcFOrderDemandsUnQuoteList(int page, int pagesPerPage,
      EntitiesObserver<XbcFOrderUnQuoteItemEntity> observer) {
    ServiceManager.getXbcFOrderService()
        .demandsUnQuoteList(getIdentityUsersGid(), page, pagesPerPage)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 报价单列表
   */
  public static void xbcFOrderQuotesList(QuoteStatusType quoteStatusType, int page,
      int pagesPerPage,
      EntitiesObserver<XbcFOrderQuoteItemEntity> observer) {
    // quoteStatusType must be non-null, because its type is read before the request is built.
    ServiceManager.getXbcFOrderService()
        .quotesList(getIdentityUsersGid(),
            quoteStatusType.getType(),
            page,
            pagesPerPage)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 订单 - 数量
   */
  public static void xbcFOrdersCount(
      EntityObserver<XbcFOrdersCountEntity> observer) {
    ServiceManager.getXbcFOrderService()
        .xbcFOrdersCount(getIdentityUsersGid())
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 车主取消预览
   */
  public static void xbcPOrderCancelPreview(String quotationGid,
      EntityObserver<XbcPOrderCancelPreviewEntity> observer) {
    ServiceManager.getXbcPOrderService()
        .orderCancelPreview(getIdentityUsersGid(), quotationGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 删除订单需求
   */
  public static void xbcPOrderDel(String demandGid, EntityObserver<Object> observer) {
    ServiceManager.getXbcPOrderService()
        .demandDel(getIdentityUsersGid(), demandGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 车主取消申请
   */
  public static void xbcPOrderDemandCancel(XbcPOrderCancelParams params,
      EntityObserver<Object> observer) {
    HashMap<String, String> map = ReflectionUtil.getStringMap(params);
    // users_gid is added after reflection, so it replaces any value taken from params.
    map.put("users_gid", getIdentityUsersGid());
    map.toString();
    ServiceManager.getXbcPOrderService()
        .demandCancel(map)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 订单详情 - 我是货主
   */
  public static void xbcPOrderDetail(String orderGid, EntityObserver<OrderDetailEntity> observer) {
    ServiceManager.getXbcPOrderService()
        .orderDetail(getIdentityUsersGid(), orderGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 确定订单(生成订单)
   */
  public static void xbcPOrderGenerate(String demandGid, String driversGid,
      EntityObserver<OrderGenerateEntity> observer) {
    ServiceManager.getXbcPOrderService()
        .orderGenerate(getIdentityUsersGid(),
            demandGid,
            driversGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 取消订单
   */
  public static void xbcPOrderOrderCancel(XbcPOrderCancelParams params,
      EntityObserver<Object> observer) {
    HashMap<String, String> map = ReflectionUtil.getStringMap(params);
    // The current identity's users_gid overrides any field of the same name in params.
    map.put("users_gid", getIdentityUsersGid());

    ServiceManager.getXbcPOrderService()
        .orderCancel(map)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 报价单详情
   */
  public static void xbcPOrderQuoteDetail(String quotationGid, int page, int pagesPerPage,
      EntityObserver<XbcPOrderQuoteDetailEntity> observer) {
    ServiceManager.getXbcPOrderService()
        .quoteDetail(getIdentityUsersGid(),
            quotationGid,
            page,
            pagesPerPage)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 锁定报价单
   */
  public static void xbcPOrderQuoteLockAdd(String quotationGid,
      EntityObserver<Object> observer) {
    // Callbacks for this call arrive on an io thread, not the main thread as in most calls here.
    // The observer must switch to the main thread itself before it touches any view.
    ServiceManager.getXbcPOrderService()
        .quoteLockAdd(quotationGid, getIdentityUsersGid())
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(Schedulers.io()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 取消锁定报价单
   */
  public static void xbcPOrderQuoteLockRemove(String quotationGid,
      EntityObserver<Object> observer) {
    // As with locking, results are observed on an io thread. Code that updates the UI from this
    // observer has to post that work to the main thread.
    ServiceManager.getXbcPOrderService()
        .quoteLockRemove(getIdentityUsersGid(), quotationGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(Schedulers.io()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 车辆司机列表
   */
  public static void xbcPOrderQuotedVehicleDriversList(String quotationGid,
      EntitiesObserver<VehicleDriverItemEntity> observer) {
    HashMap<String, String> map = new HashMap<>();

    map.put("users_gid", getIdentityUsersGid());
    // Only the first page of at most 10 entries is requested. Entries beyond the first 10 are
    // never fetched by this call.
    map.put("page", "1");
    map.put("list_rows", "10");
    map.put("quotation_gid", quotationGid);

    ServiceManager.getXbcPOrderService()
        .quotedVehicleDriversList(map)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 报价单列表
   */
  public static void xbcPOrderQuotesList(String demandGid, int page,
      int pagesPerPage,
      ListEntityObserver<XbcPOrderQuoteItemEntity, IncludeCountListEntity<XbcPOrderQuoteItemEntity>> observer) {
    ServiceManager.getXbcPOrderService()
        .quotesList(getIdentityUsersGid(), demandGid, 0, page, pagesPerPage)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 订单跟踪 - 我是货主
   */
  public static void xbcPOrderTracerDetail(String orderGid, String orderTracterGid,
      EntityObserver<OrderTracerDetailEntity> observer) {
    ServiceManager.getXbcPOrderService()
        .orderTracerDetail(getIdentityUsersGid(), orderGid, orderTracterGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 以我为货主 调价处理
   */
  public static void xbcPOrderTripFeeChangeHandle(String quotation_adjuestment_gid,
      TripFeeChangeHandleType tripFeeChangeHandleType,
      EntityObserver<Object> observer) {
    TripFeeChangeHandleParams params = new TripFeeChangeHandleParams();
    params.setQuotation_adjuestment_gid(quotation_adjuestment_gid);
    // tripFeeChangeHandleType must be non-null. The same remark text is sent whatever type is
    // chosen.
    params.setAdjuestment_status(tripFeeChangeHandleType.getType());
    params.setAdjuestment_remark("驳回理由");

    // This hands off to the private overload, which turns params into a map and adds users_gid.
    xbcPOrderTripFeeChangeHandle(params, observer);
  }

  /**
   * 货主点击撤销调价
   */
  public static void xbcPOrderTripFeeChangeRollback(String quotation_adjuestment_gid,
      EntityObserver<Object> observer) {
    ServiceManager.getXbcPOrderService()
        .tripFeeChangeRollback(getIdentityUsersGid(), quotation_adjuestment_gid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 我的订单 - 数量
   */
  public static void xbcPOrdersCount(
      EntityObserver<XbcPOrdersCountEntity> observer) {
    // This count uses getUserGid, while the other xbcP calls here use getIdentityUsersGid.
    ServiceManager.getXbcPOrderService()
        .ordersCount(getUserGid())
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 我的订单列表
   */
  public static void xbcPOrdersList(RequestCategoryType requestStatusType, int page,
      int pagesPerPage,
      EntitiesObserver<XbcPOrderItemEntity> observer) {
    XbcPOrderFilterParams params = new XbcPOrderFilterParams();
    // requestStatusType must be non-null. Only request_status is set, and every other filter field
    // is left at its default before delegating.
    params.setRequest_status(requestStatusType.getType());
    xbcPOrdersList(params, page, pagesPerPage, observer);
  }

  /**
   * 查询需求
   */
  private static void demandQuery(String demandGid, String secondaryECSelectedGid,
      EntityObserver<DemandDetailEntity> observer) {
    ServiceManager.getDemandService()
        .demandQuery(demandGid, secondaryECSelectedGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 订单详情
   */
  public static void orderQuery(String quotesGid, String ordersGid,
      EntityObserver<OrderDetailEntity> observer) {
    ServiceManager.getOrderService()
        .orderQuery(quotesGid, ordersGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 其他报价
   */
  public static void quoteCarsListOthers(String demand_gid, String users_gid, int page,
      EntitiesObserver<CarQuoteEntity> observer) {
    ServiceManager.getQuoteService()
        .quoteCarsListOthers(getIdentityUsersGid(), demand_gid, page, users_gid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 用户查询
   */
  public static void userQuery(String users_gid, EntityObserver<UserDetailEntity> observer) {
    ServiceManager.getUserService()
        .userQuery(users_gid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 流水、账单 查询 列表
   */
  public static void vmGatherAccountsList(String type, String vehicle_demand_gid, String cars_gid,
      String drivers_gid, int page, int pagesPerPage,
      EntitiesObserver<VmGatherAccountItemEntity> observer) {
    HashMap<String, String> hashMap = new HashMap<>();
    // Null or empty filters are left out of the map instead of being sent as empty strings. page
    // and list_rows are always sent; for example, page 2 becomes "2".
    if (!TextUtils.isEmpty(type)) {
      hashMap.put("type", type);
    }

    if (!TextUtils.isEmpty(vehicle_demand_gid)) {
      hashMap.put("vehicle_demand_gid", vehicle_demand_gid);
    }

    if (!TextUtils.isEmpty(cars_gid)) {
      hashMap.put("cars_gid", cars_gid);
    }

    if (!TextUtils.isEmpty(drivers_gid)) {
      hashMap.put("drivers_gid", drivers_gid);
    }
    hashMap.put("page", page + "");
    hashMap.put("list_rows", pagesPerPage + "");
    ServiceManager.getVmOrderFlowService()
        .gatherAccountsList(hashMap)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 额外费用列表
   */
  private static void extraFundsList(ExtraFundFilterParams params, int page,
      int pagesPerPage,
      ListEntityObserver<ExtraFundItemEntity, ExtraFundsListEntity<ExtraFundItemEntity>> observer) {
    HashMap<String, String> hashMap = ReflectionUtil.getStringMap(params);
    // The token and paging keys are put after reflection, so they override same-named fields in
    // params.
    hashMap.put("token", getToken());
    hashMap.put("page", page + "");
    hashMap.put("list_rows", pagesPerPage + "");

    ServiceManager.getVmExtraFundService()
        .extraFundsList(hashMap)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 查询外调
   */
  public static void outerMotorcadesList(OuterMotorcadesFilterParams params, int page,
      int pagesPerPage,
      ListEntityObserver<OuterMotorcadeItemEntity, IncludeCountListEntity<OuterMotorcadeItemEntity>> observer) {
    HashMap<String, String> hashMap = ReflectionUtil.getStringMap(params);
    // These entries are put after the reflected params, so they always override same-named fields
    // from params. demand_sort is always sent as "2" here.
    hashMap.put("token", getToken());
    hashMap.put("vehicle_users_gid", getUserGid());
    hashMap.put("page", String.valueOf(page));
    hashMap.put("list_rows", String.valueOf(pagesPerPage));
    hashMap.put("demand_sort", "2");

    ServiceManager.getOuterMotorcadeService()
        .outerMotorcadesList(hashMap)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 站内线下
   */
  public static void outerVehiclesList(OuterVehiclesFilterParams params, int page, int pagesPerPage,
      ListEntityObserver<OuterVehicleItemEntity, IncludeCountListEntity<OuterVehicleItemEntity>> observer) {
    // The capacity is only a sizing hint for the fixed keys plus the merged filter keys. It does
    // not limit how many entries the map can hold.
    HashMap<String, String> hashMap = new HashMap<>(15);
    hashMap.put("token", getToken());
    hashMap.put("vehicle_users_gid", getUserGid());
    hashMap.put("page", String.valueOf(page));
    hashMap.put("list_rows", String.valueOf(pagesPerPage));
    hashMap.put("demand_sort", "2");

    if (params != null) {
      // Params are merged last, so any key they share with the fixed entries above (token, page,
      // list_rows, demand_sort) replaces it. A null params sends only the fixed entries.
      hashMap.putAll(params.toMap());
    }

    ServiceManager.getOuterMotorcadeService()
        .outerVehiclesList(hashMap)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 其他报价：线下报价
   */
  public static void quoteCarsOthersOffLine(
      String demand_gid, String vehicle_users_gid,
      ArrayList<CarOnlineParam> params,
      EntityObserver<Object> observer) {
    // A null or empty list returns before any request is made, and the observer is never called. A
    // caller that shows a loading state must not wait for a callback in this case.
    if (params == null || params.size() == 0) {
      LogUtils.logDebug(TAG, "quoteCarsOthersOffLine: params 为空");
      return;
    }
    Gson gson = new Gson();
    // The whole list is sent as one JSON array string rather than as separate fields. For example,
    // two cars become "[{...},{...}]" in a single parameter.
    String jsonParams = gson.toJson(params);
    LogUtils.logDebug(TAG, "quoteCarsOthersOffLine: carIds = " + jsonParams);
    ServiceManager.getQuoteService()
        .quoteCarsOthersOffline(getIdentityUsersGid(),
            demand_gid,
            vehicle_users_gid,
            jsonParams,
            "1")
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 我的订单列表（按筛选参数）
   */
  private static void xbcPOrdersList(XbcPOrderFilterParams params, int page, int pagesPerPage,
      EntitiesObserver<XbcPOrderItemEntity> observer) {
    HashMap<String, String> hashMap = ReflectionUtil.getStringMap(params);
    // users_gid and the paging keys override any same-named fields reflected from params. For
    // example, page 3 with 20 per page sends "3" and "20".
    hashMap.put("users_gid", getIdentityUsersGid());
    hashMap.put("page", page + "");
    hashMap.put("list_rows", pagesPerPage + "");

    ServiceManager.getXbcPOrderService()
        .ordersList(hashMap)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 开票列表
   */
  public static void invoicesList(InvoiceStatusType invoiceStatusType, int page, int pagesPerPage,
      ListEntityObserver<InvoiceItemEntity, InvoicesCountListEntity<InvoiceItemEntity>> observer) {
    InvoicesSearchParams params = new InvoicesSearchParams();
    // invoiceStatusType must be non-null. Only confirm_type is set before the private overload
    // adds the token, user and paging keys.
    params.setConfirm_type(invoiceStatusType.getType());
    invoicesList(params, page, pagesPerPage, observer);
  }

  /**
   * 车辆列表查询
   */
  public static void carsList(int page, int pagesPerPage, int usersGid,
      EntitiesObserver<CarItemEntity> observer) {
    // The usersGid argument selects the current-cars query. The two-argument overload below
    // queries all cars instead.
    ServiceManager.getFleetService()
        .carsListCurrent(getIdentityUsersGid(), page, pagesPerPage, usersGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 司机列表查询
   */
  public static void driversList(int page, int pagesPerPage, int usersGid,
      EntitiesObserver<DriverItemEntity> observer) {
    ServiceManager.getFleetService()
        .driversListCurrent(getIdentityUsersGid(), page, pagesPerPage, usersGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 车队列表（第 1 页，每页 1000 条）
   */
  public static void motorcadesList(int type,
      EntitiesObserver<MotorcadeItemEntity> observer) {
    // Always asks for page 1 with up to 1000 rows. Motorcades beyond the first 1000 are not
    // loaded, and there is no paging parameter.
    ServiceManager.getFleetService()
        .motorcadesListCurrent(getIdentityUsersGid(), type, 1, 1000)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 车主调价处理
   */
  private static void xbcPOrderTripFeeChangeHandle(TripFeeChangeHandleParams tripFeeChangeHandleParams,
      EntityObserver<Object> observer) {
    HashMap<String, String> hashMap = ReflectionUtil.getStringMap(tripFeeChangeHandleParams);
    // users_gid is added after the params are reflected into the map, so it overrides any field of
    // that name.
    hashMap.put("users_gid", getIdentityUsersGid());
    ServiceManager.getXbcPOrderService()
        .tripFeeChangePeerHandle(hashMap)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 开票列表
   */
  private static void invoicesList(InvoicesSearchParams params, int page, int pagesPerPage,
      ListEntityObserver<InvoiceItemEntity, InvoicesCountListEntity<InvoiceItemEntity>> observer) {
    // params must be non-null, since toMap is called on it directly. The fixed keys put afterwards
    // replace any matching keys from params.
    HashMap<String, String> hashMap = params.toMap();
    hashMap.put("token", getToken());
    hashMap.put("vehicle_users_gid", getUserGid());
    hashMap.put("page", page + "");
    hashMap.put("list_rows", pagesPerPage + "");

    ServiceManager.getInvoiceService()
        .invoicesList(hashMap)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  public static void logH5(String text) {
  }

  public static void modifyCalendar(String trusteeshipGid,
      final float totalMoney, final float prepaidAmount, String remark,
      EntityObserver<Object> observer) {
    ServiceManager.getVmTrusteeShipService()
        .modifyCalendar(getToken(), trusteeshipGid, totalMoney, prepaidAmount, remark)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 报价
   */
  public static void quotePrice(MiniProgramQuoteParams miniProgramQuoteParams,
      EntityObserver<TrusteeShipQuotionResultEntity> observer) {
    HashMap<String, String> map = ReflectionUtil.getStringMap(miniProgramQuoteParams);
    // The token is added after reflection, so it replaces any token field in the quote params.
    map.put("token", getToken());
    ServiceManager.getVmTrusteeShipService()
        .quotationPrice(map)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 查询车辆
   */
  public static void carsList(int page, int pagesPerPage,
      EntitiesObserver<ManageCarItemEntity> observer) {
    // Without a usersGid this calls the "all" variant, and each item is a ManageCarItemEntity
    // rather than a CarItemEntity.
    ServiceManager.getFleetService()
        .carsListCurrentAll(getIdentityUsersGid(), page, pagesPerPage)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }
}
