package www.lvchehui.com.carteam.http.rx;

import android.text.TextUtils;
import io.reactivex.t.b.a_2;
import io.reactivex.w.e;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.ContactAccountEntity;
import www.lvchehui.com.carteam.entity.GetuiEntity;
import www.lvchehui.com.carteam.entity.LoginEntity;
import www.lvchehui.com.carteam.entity.QuoteDetailRealTimeEntity;
import www.lvchehui.com.carteam.entity.SmsTemplateCountEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarPriceEntity;
import www.lvchehui.com.carteam.entity.UpdateEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.entity.item.MotorcadeFlowType;
import www.lvchehui.com.carteam.entity.item.OrderSourceType;
import www.lvchehui.com.carteam.entity.item.UserItem;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapStockParams;
import www.lvchehui.com.carteam.entity.vm.CustomerDetailEntity;
import www.lvchehui.com.carteam.entity.vm.DriverGatherDetailEntity;
import www.lvchehui.com.carteam.entity.vm.FeeOutputItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.MessageTemplateItemEntity;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VehicleSchedulePerDayItemEntity;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleSearchItemEntity;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleSearchListEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmFlowMotorcadeVehicleDriverEntity;
import www.lvchehui.com.carteam.entity.vm.VmGatherAccountItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmMoneyChannelItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderAddResultEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDepositDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.request.TmpDriverParams;
import www.lvchehui.com.carteam.request.TmpVehicleParams;
import www.lvchehui.com.carteam.request.VmCustomerParams;
import www.lvchehui.com.carteam.request.VmFeeParams;
import www.lvchehui.com.carteam.request.VmTripsParams;
import www.lvchehui.com.carteam.request.vm.ConfirmDriverGatherParams;
import www.lvchehui.com.carteam.request.vm.CustomerFlowParams;
import www.lvchehui.com.carteam.request.vm.MotorcadeFlowParams;
import www.lvchehui.com.carteam.request.vm.VehicleScheduleStatusModifyParams;
import www.lvchehui.com.carteam.request.vm.VmOrderFeeParams;
import www.lvchehui.com.carteam.tools.ReflectionUtil;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * Static request helpers. Each builds its arguments from the caller's values plus session values
 * from getToken, getUserGid or getIdentityUsersGid, starts the service call and returns at once.
 * Results arrive only through the given observer.
 */
public class XbcClient {

	public static void setSuperCheapCalendar(
        SuperCheapStockParams request,
        EntityObserver<Object> observer
    ) {
		// The session token is put after the reflected fields, so it replaces a token field from
		// the request.
		Map<String, String> params = ReflectionUtil.getStringMap(request);
		params.put("token", getToken());

        ServiceManager.getSuperCheapService()
            .setCarModelStock(params)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void smallAppCarPriceDetail(
        int id,
        EntityObserver<TrusteeShipCarPriceEntity> callback
	) {
        ServiceManager.getVmTrusteeShipService()
            .smallAppCarPriceDetail(getToken(), id)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(callback);
	}

	public static void smsTemplateCount(
        EntityObserver<SmsTemplateCountEntity> observer
    ) {
        ServiceManager.getCustomerService()
            .smsTemplateCount(getUserGid(), 1)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void smsTemplateList(
        EntitiesCountObserver<MessageTemplateItemEntity> observer
    ) {
        ServiceManager.getCustomerService()
            .smsTemplateList(getUserGid(), 1)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	// 确认收回金额
	public static void sureConfessRealTimemoney(
        String confessId,
        EntityObserver<BaseBean> observer
	) {
        ServiceManager.getOfflineBookingService()
            .sureConfessRealTimeMoney(confessId, getUserGid())
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 确认对公款到账
	 *
	 * @param flowGid 支付流水id
	 */
	public static void sureConfessmoney(
        String flowGid,
        EntityObserver<BaseBean> observer
	) {
        ServiceManager.getOfflineBookingService()
            .sureConfessmoney(flowGid, getUserGid())
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void syncUser(
        String cUserGid,
        String cEncryptedData,
        String cErrMsg,
        EntityObserver<Object> observer
	) {
        ServiceManager.getSmallAppService()
            .syncUser(getToken(), cUserGid, cEncryptedData, cErrMsg)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 车队通知回调。
	 */
	public static void sysNotifyBack(
        String params,
        EntityObserver<Object> observer
    ) {
		ServiceManager.getMoneyService()
            .sysNotifyBack(getToken(), params)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void sysSmsTemplateList(
        EntitiesCountObserver<MessageTemplateItemEntity> observer
	) {
        ServiceManager.getCustomerService()
            .sysSmsTemplateList(getUserGid(), 1)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void tmpDriverAdd(
        String token,
        TmpDriverParams request,
        EntityObserver<Object> observer
    ) {
        Map<String, String> map = request.toMap();
        // The token argument is sent as quotation_gid, not as a session token. Because it is put
        // after toMap, it replaces any quotation_gid the request already carried.
        map.put("quotation_gid", token);
        ServiceManager.getTravelAgencyService()
            .tmpDriverAdd(map)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void tmpVehicleAdd(
        String token,
        TmpVehicleParams request,
        EntityObserver<Object> observer
    ) {
		Map<String, String> map = request.toMap();
		// The token argument is sent as quotation_gid and, being put after toMap, replaces any
		// quotation_gid already in the request map.
		map.put("quotation_gid", token);
		ServiceManager.getTravelAgencyService()
            .tmpVehicleAdd(map)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void transmitMessage(
        String message,
        EntityObserver<GetuiEntity> observer
    ) {
		ServiceManager.getOrderService()
            .transmitMessage(message)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 开始出车
	 *
	 * @param quoteId 报价id
	 */
	public static void tripStart(
        String quoteId,
        EntityObserver<Object> observer
	) {
		ServiceManager.getQuoteService()
            .tripStart(getUserGid(), quoteId)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 检查app新版本
	 */
	public static void updateQuery(EntityObserver<UpdateEntity> observer) {
		Map<String, String> params = new HashMap<>();
		String gid = getUserGid();
		// users_gid is sent only when a gid exists. With an empty or null gid the query still goes
		// out with just ver_type and ver_app.
		if (!TextUtils.isEmpty(gid)) {
			params.put("users_gid", gid);
		}
		params.put("ver_type", "androi");
		params.put("ver_app", "drivers");
        ServiceManager.getSystemService()
            .updateQuery(params)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void userCheck(
        String __phone,
        EntityObserver<Object> observer
    ) {
		// trim() throws NullPointerException on a null phone; leading and trailing spaces are
		// stripped before sending.
		ServiceManager.getUserService()
            .userCheck(__phone.trim())
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void userLogin(
        String username,
        String pwd,
        EntityObserver<LoginEntity> observer
    ) {
        // Both username and password are trimmed, so neither may be null, and a password with edge
        // spaces is sent without them.
        ServiceManager.getUserService()
            .userLogin(username.trim(), pwd.trim(), 1)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void userMark(
        int flag,
        EntityObserver<Object> observer
    ) {
        ServiceManager.getUserService()
            .userMark(getUserGid(), flag)
            .b(io.reactivex.a0.a_2.b())
            .a(io.reactivex.a0.a_2.b())
            .a(observer);
	}

	public static void userQuery(EntityObserver<UserDetailEntity> observer) {
		// Uses the identity users gid, not getUserGid, as the user to query.
		userQuery(getIdentityUsersGid(), observer);
	}

	public static void userRegister(
        String __phone,
        String pwd,
        EntityObserver<LoginEntity> observer
    ) {
        // Phone and password are trimmed, so null input throws before any request is made.
        ServiceManager.getUserService()
            .userRegister(__phone.trim(), pwd.trim(), 5)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void userTypeQuery(EntityObserver<Integer> observer) {
		ServiceManager.getUserService()
            .userTypeQuery(getUserGid(), 2)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void usersAll(EntitiesObserver<UserItem> observer) {
        ServiceManager.getFleetService()
            .leadersListAll()
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	// 查询车队用户是否有支付密码
	public static void usersHasPayPassword(EntityObserver<Object> observer) {
		ServiceManager.getTravelAgencyService()
            .usersHasPayPassword(getUserGid())
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void usersResetPayPassword(
        String vOldPayPassword,
        String vNewPayPassword,
        EntityObserver<Object> observer
    ) {
        // The reset is keyed by the session user name, not by a gid or token.
        ServiceManager.getTravelAgencyService()
            .usersResetPayPassword(UserSession.getUserName(), vOldPayPassword, vNewPayPassword)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	// 车队资金支出类型
	public static void vehicleOutputTypesList(EntitiesObserver<FeeOutputItemEntity> observer) {
        ServiceManager.getVmExtraFundService()
            .vehicleOutputTypesList(getToken())
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void vehicleScheduleDetail(
        String startDay,
        String endDay,
        EntityObserver<VehicleScheduleDetailEntity> observer
    ) {
        ServiceManager.getVmScheduleService()
            .vehicleScheduleDetail(getUserGid(), startDay, endDay)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void vehicleScheduleSearchList(
        long beginTime,
        String endTime,
        int carsId,
        int driversId,
        ListEntityObserver<VehicleScheduleSearchItemEntity, VehicleScheduleSearchListEntity<VehicleScheduleSearchItemEntity>> callback
    ) {
        // The literal 1 and 15 are passed on every call; callers cannot choose other values for
        // those positions.
        ServiceManager.getVmScheduleService()
            .vehicleScheduleSearchList(getUserGid(), carsId, driversId, beginTime, 1, 15, endTime)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(callback);
	}

	public static void vehicleScheduleStatusModify(
        VehicleScheduleStatusModifyParams request,
        EntityObserver<Object> observer
    ) {
		Map<String, String> params = ReflectionUtil.getStringMap(request);
		// users_gid is put after the reflected fields, so the current user replaces any users_gid
		// taken from the request.
		params.put("users_gid", getUserGid());

        ServiceManager.getVmScheduleService()
            .vehicleScheduleStatusModify(params)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void vehicleSchedulesPerDayList(
        long beginTime,
        String endTime,
        int carId,
        int driverId,
        EntitiesObserver<VehicleSchedulePerDayItemEntity> observer
    ) {
        ServiceManager.getVmScheduleService()
            .vehicleSchedulesPerDayList(getUserGid(), beginTime, endTime, carId, driverId)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void verifyInfo(e<ResponseBody> onNext) {
        // The server time in seconds is sent as a decimal string, e.g. 12345 becomes "12345". Only
        // an onNext consumer is subscribed here, not an observer.
        ServiceManager.getVmService()
            .verifyInfo("" + TimeUtils.getServerTimeSeconds())
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .b(onNext);
	}

	/**
	 * 选择司机列表
	 */
	public static void vmAllDriversList(
        String cKeywords,
        int nPage,
        int nPageSize,
        ListEntityObserver<VmDriverItemEntity, IncludeCountListEntity<VmDriverItemEntity>> callback
    ) {
		// page and list_rows are sent as decimal strings, e.g. nPage 2 and nPageSize 20 give "2"
		// and "20". demand_sort is always "2", and keywords is left out when null or empty.
		Map<String, String> params = new HashMap<>(10);
		params.put("token", getToken());
		params.put("vehicle_users_gid", getUserGid());
		params.put("page", "" + nPage);
		params.put("list_rows", "" + nPageSize);
		params.put("demand_sort", "2");
		if (!TextUtils.isEmpty(cKeywords)) {
			params.put("keywords", cKeywords);
		}

        ServiceManager.getVmOrderService()
            .allDriversList(params)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(callback);
	}

	/**
	 * 根据车辆查询时间点空闲的订单列表
	 */
	public static void vmCarOrdersScheduleList(
        String cBeginTime,
        String nCarsGid,
        ListEntityObserver<VmOrderItemEntity, IncludeCountListEntity<VmOrderItemEntity>> callback
    ) {
		// Same endpoint as vmDriverOrdersScheduleList. The two differ only in filtering by
		// cars_gid instead of drivers_gid, with current_status fixed at "1".
		Map<String, String> params = new HashMap<>();
		params.put("vehicle_users_gid", getUserGid());
		params.put("current_status", "1");
		params.put("begin_time", cBeginTime);
		params.put("cars_gid", nCarsGid);
        ServiceManager.getVmOrderService()
            .ordersList(params)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(callback);
	}

	/**
	 * 确认待办
	 *
	 * @param todoGid 待办id
	 */
	public static void vmConfirmTodo(
		String todoGid,
        EntityObserver<Object> observer
    ) {
        ServiceManager.getVmTodoService()
            .confirmTodo(getUserGid(), todoGid)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 根据订单编号或车牌号获取联系人列表
	 */
	public static void vmContactAccount(
        String carNum,
        String orderNum,
        EntityObserver<ContactAccountEntity> observer
	) {
        ServiceManager.getVmOrderService()
            .contactAccount(carNum, orderNum)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 根据司机查询时间点空闲的订单列表
	 */
	public static void vmDriverOrdersScheduleList(
        String cBeginTime,
        String nDriversGid,
        ListEntityObserver<VmOrderItemEntity, IncludeCountListEntity<VmOrderItemEntity>> callback
    ) {
		// Same endpoint as vmCarOrdersScheduleList, filtered by drivers_gid instead of cars_gid.
		// current_status is fixed at "1".
		Map<String, String> params = new HashMap<>();
		params.put("vehicle_users_gid", getUserGid());
		params.put("current_status", "1");
		params.put("begin_time", cBeginTime);
		params.put("drivers_gid", nDriversGid);
        ServiceManager.getVmOrderService()
            .ordersList(params)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(callback);
	}

	/**
	 * 变更报价
	 *
	 * @param quoteId 报价id
	 */
	public static void vmFeeChangeDetail(
		String quoteId,
        EntityObserver<QuoteDetailRealTimeEntity> observer
    ) {
        // Queries with the identity users gid rather than getUserGid, the same id userQuery uses.
        ServiceManager.getQuoteService()
            .quoteDetail(getIdentityUsersGid(), quoteId)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 查询车队收支中车辆订单报价分账给司机的账单详情
	 *
	 * @param vehicleCargoQuoteGid 报价id
	 */
	public static void vmFlowMotorcadeVehicleDriverDetail(
		String vehicleCargoQuoteGid,
        EntityObserver<VmFlowMotorcadeVehicleDriverEntity> observer
    ) {
        ServiceManager.getVmOrderFlowService()
            .flowMotorcadeVehicleDriverDetail(getToken(), vehicleCargoQuoteGid)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 车辆订单-出车部分-收退定金-待收账户列表
	 */
	public static void vmGatherAccountsList(
        String carNum,
        String orderNum,
        int page,
        int pageSize,
        EntitiesObserver<VmGatherAccountItemEntity> observer
    ) {
		// Delegates to the wider overload with null for both extra arguments.
		vmGatherAccountsList(carNum, orderNum, null, null, page, pageSize, observer);
	}

	/**
	 * 客户手机号码是否存在
	 *
	 * @param customerPhone 手机号
	 * @param companyId     订单所属公司id
	 */
	public static void vmIsCustomerExist(
		String customerPhone,
		String companyId,
        EntityObserver<CustomerDetailEntity> observer
    ) {
		Map<String, String> params = new HashMap<>();
		params.put("token", getToken());
		params.put("phone", customerPhone);
		// company_gid is sent only when companyId is non-empty; otherwise the lookup is by phone
		// alone.
		if (!TextUtils.isEmpty(companyId)) {
			params.put("company_gid", companyId);
		}
        ServiceManager.getVmService()
            .isCustomerExist(params)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 资金渠道列表
	 */
	public static void vmMoneyChannelsList(EntitiesObserver<VmMoneyChannelItemEntity> observer) {
        ServiceManager.getVmOrderFlowService()
            .moneyChannelsList(getToken())
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 创建订单
	 * <p>
	 * 入参分为四部分，客户信息，费用信息，行程信息，其他，以键值对形式传递
	 * </p>
	 */
	public static void vmOrderAdd(
        VmCustomerParams customerParams,
        VmFeeParams feeParams,
        VmTripsParams tripsParams,
        String todoGid,
        EntityObserver<VmOrderAddResultEntity> observer
    ) {

		Map<String, String> params = new HashMap<>(20);
		params.put("token", getToken());
		params.put("vehicle_users_gid", getUserGid());
		params.put("source", "" + OrderSourceType.VM_ANDROID.getType());

		// Each part is optional; a null part adds no keys and the order is created from the
		// remaining ones.
		if (customerParams != null) {
			params.putAll(ReflectionUtil.getStringMap(customerParams));
		}

		if (feeParams != null) {
			params.putAll(feeParams.toMap());
		}

		if (tripsParams != null) {
			params.putAll(tripsParams.toMap());
		}

		if (!TextUtils.isEmpty(todoGid)) {
			params.put("todo_gid", todoGid);
		}

        ServiceManager.getVmOrderService()
            .orderAdd(params)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 取消订单
	 *
	 * @param demandGid 订单id
	 */
	public static void vmOrderCancel(
		String demandGid,
        EntityObserver<Object> observer
    ) {
        ServiceManager.getVmOrderService()
            .orderCancel(getToken(), getUserGid(), demandGid)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 订单完单
	 *
	 * @param demandGid 订单id
	 */
	public static void vmOrderComplete(
		String demandGid,
        EntityObserver<Object> observer
    ) {
        ServiceManager.getVmOrderService()
            .orderComplete(getToken(), demandGid)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 车辆订单-出车部分-确认给司机收款
	 */
	public static void vmOrderConfirmDriverGather(
        ConfirmDriverGatherParams request,
        EntityObserver<Object> observer
    ) {
		// token is put after the reflected fields and replaces any token field from the request.
		Map<String, String> params = ReflectionUtil.getStringMap(request);
		params.put("token", getToken());
		ServiceManager.getVmOrderFlowService()
            .confirmDriverGather(params)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 修改客户信息
	 */
	public static void vmOrderCustomerModify(
		String modifyCustomerPassword,
		VmCustomerParams customerParams,
        EntityObserver<Object> observer
    ) {
		Map<String, String> params = new HashMap<>(20);
		params.put("token", getToken());
		if (!TextUtils.isEmpty(modifyCustomerPassword)) {
			// The first argument is sent as vehicle_demand_gid. When it is null or empty the key
			// is left out and only the customer fields go along.
			params.put("vehicle_demand_gid", modifyCustomerPassword);
		}
		if (customerParams != null) {
			params.putAll(ReflectionUtil.getStringMap(customerParams));
		}
		ServiceManager.getVmOrderService()
            .orderCustomerModify(params)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 删除订单
	 *
	 * @param demandGid 订单id
	 */
	public static void vmOrderDel(
		String demandGid,
        EntityObserver<Object> observer
    ) {
		ServiceManager.getVmOrderService()
            .orderDel(getToken(), getUserGid(), demandGid)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 确认收定金人到账以车队到账
	 */
	public static void vmOrderDepositConfirm(
        CustomerFlowParams request,
        EntityObserver<Object> observer
    ) {
		// token is written after the reflected fields and takes precedence over a token field in
		// the request.
		Map<String, String> params = ReflectionUtil.getStringMap(request);
		params.put("token", getToken());
        ServiceManager.getVmOrderFlowService()
            .orderDepositConfirm(params)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void vmOrderDepositDetail(
		String nOrderNo,
        EntityObserver<VmOrderDepositDetailEntity> observer
    ) {
        ServiceManager.getVmOrderFlowService()
            .orderDepositDetail(nOrderNo)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 订单详情
	 */
	public static void vmOrderDetail(
		String nOrderNo,
        EntityObserver<VmOrderDetailEntity> observer
    ) {
        ServiceManager.getVmOrderService()
            .orderDetail(getToken(), getUserGid(), nOrderNo)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 获取司机给车队收款详情
	 */
	public static void vmOrderDriverGatherDetail(
		String vehicleCargoQuoteGid,
        EntityObserver<DriverGatherDetailEntity> observer
    ) {
        ServiceManager.getVmOrderFlowService()
            .driverGatherDetail(getToken(), vehicleCargoQuoteGid)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 修改订单费用
	 */
	public static void vmOrderFeeModify(
        VmOrderFeeParams request,
        EntityObserver<Object> observer
    ) {
		// token is written after the reflected fields and takes precedence over a token field in
		// the request.
		Map<String, String> params = ReflectionUtil.getStringMap(request);
		params.put("token", getToken());
        ServiceManager.getVmOrderService()
            .orderFeeModify(params)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void vmOrderFlowDel(
		String vCarsFlowGid,
        EntityObserver<Object> observer
    ) {
		ServiceManager.getVmOrderFlowService()
            .orderFlowDel(getToken(), vCarsFlowGid)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	/**
	 * 司机向客户收款时
	 */
	public static void vmOrderFlowFromCustomerAdd(
        CustomerFlowParams request,
        EntityObserver<Object> observer
    ) {
		// vehicle_users_gid is written after the reflected fields, so the current user replaces
		// any value from the request.
		Map<String, String> params = ReflectionUtil.getStringMap(request);
		params.put("vehicle_users_gid", getUserGid());
        ServiceManager.getVmOrderFlowService()
            .orderFlowFromCustomerAdd(params)
            .b(io.reactivex.a0.a_2.b())
            .a(a_2.a())
            .a(observer);
	}

	public static void vmOrderFlowFromMotorcadeAdd(
        MotorcadeFlowParams request,
        MotorcadeFlowType type,
        EntityObserver<Object> observer
    ) {
		// vehicle_users_gid and identity_users_gid are written after the reflected fields, so the
		// session values replace any same-named request fields.
		Map<String, String> params = ReflectionUtil.getStringMap(request);
		params.put("vehicle_users_gid", getUserGid());
		// identity_users_gid is sent alongside vehicle_users_gid; the two ids come from different
		// session getters.
		params.put("identity_users_gid", getIdentityUsersGid());

		// Only these two flow types send a request. For any other value, including null, the
		// method returns without a call, so the observer is never notified.
		if (type == MotorcadeFlowType.PAY_TO_MOTORCADE) {
            ServiceManager.getVmOrderFlowService()
                .flowToMotorcadeAdd(params)
                .b(io.reactivex.a0.a_2.b())
                .a(a_2.a())
                .a(observer);
		} else if (type == MotorcadeFlowType.GATHER_FROM_MOTORCADE) {
            ServiceManager.getVmOrderFlowService()
                .flowFromMotorcadeAdd(params)
                .b(io.reactivex.a0.a_2.b())
                .a(a_2.a())
                .a(observer);
		}
	}
	
}
