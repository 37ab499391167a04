/*
 * Declares the Retrofit endpoints for the travel-agency side: order vehicle details, offline deal
 * and dispatch lists, wallet fund lists and statistics, local drivers and cars, order
 * cancellations, dispatch groups, SMS codes and pay passwords. Every method is a form-encoded
 * POST. Retrofit builds the body from the @Field or @FieldMap arguments and resolves each path
 * against the base URL of the Retrofit instance that creates this interface. A @Field argument
 * passed as null is left out of the body. Calls return RxJava Observables that send nothing until
 * subscribed, yielding a BasicBean for one result or a BasicListBean for lists.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.AssignCarItemEntity;
import www.lvchehui.com.carteam.entity.AssignDriverItemEntity;
import www.lvchehui.com.carteam.entity.CaptchaEntity;
import www.lvchehui.com.carteam.entity.OrderDemandVehicleDetailEntity;
import www.lvchehui.com.carteam.entity.QuoteCarDriverTempItemEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeUnBookItemEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeUnQuoteItemEntity;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundDetailDealNewResponse;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundDetailOutstandNewResponse;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundDetailStatisticsResponse;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundsDetailItemEntity;

/**
 * description:旅行社服务
 */

public interface TravelAgencyService {

  //查询订单订单需求车辆详情
  String GET_CHNAGE_DRIVER_OR_CAR_MSG = "quotation/getCarsInfo";
  //Http查询订单订单需求车辆详情
  @FormUrlEncoded @POST(GET_CHNAGE_DRIVER_OR_CAR_MSG) Observable<BasicBean<OrderDemandVehicleDetailEntity>>
      demandVehicleQuery(@Field("users_gid") String userGid, @Field("quotation_gid") String quotationGid);

  //获取实时待成交
  String REAL_TIME_UNQUOTE = "Underline_demand/getDemandDealList";
  //Http获取实时待成交
  @FormUrlEncoded @POST(REAL_TIME_UNQUOTE) Observable<BasicListBean<RealTimeUnQuoteItemEntity>>
      demandDealsOfflineList(@Field("users_gid") String userGid, @Field("page") int pageNo,
      @Field("list_rows") int pageSize);

  //获取实时待调度
  String REAL_TIME_UNSCHEDULED = "Underline_quotation/getQuotationListNew";
  //Http获取实时待调度
  @FormUrlEncoded @POST(REAL_TIME_UNSCHEDULED) Observable<BasicListBean<RealTimeUnBookItemEntity>>
      demandDealsUncheduledOfflineList(@Field("users_gid") String userGid, @Field("page") int pageNo,
      @Field("list_rows") int pageSize, @Field("quotation_status") String quotationStatus);

  //Http账户资金明细列表
  @FormUrlEncoded @POST("users_account_flow/getList") Observable<BasicListBean<FundsDetailItemEntity>>
      fundsDetailList(
      @Field("users_gid") String userGid,
      @Field("year") String year,
      @Field("month") String month,
      @Field("page") int pageNo, @Field("list_rows") int pageSize);

  //账户资金模块申请取现列表
  String MY_WALLET_FD_DEAL_NEW = "Apply_Cash/GetUsersList";
  //Http账户资金模块申请取现列表
  @FormUrlEncoded @POST(MY_WALLET_FD_DEAL_NEW)
  Observable<BasicListBean<FundDetailDealNewResponse>> myWalletFdDealNew(
      @Field("users_gid") String userGid,
      @Field("users_type") String usersType,
      @Field("apply_status") String applyStatus,
      @Field("page") int pageNo, @Field("list_rows") int pageSize);

  //账户资金模块登陆地下拉车卡片数据列表
  String MY_WALLET_FD_OUTSTAND_NEW = "quotation/unexpireList";
  //Http账户资金模块登陆地下拉车卡片数据列表
  @FormUrlEncoded @POST(MY_WALLET_FD_OUTSTAND_NEW) Observable<BasicListBean<FundDetailOutstandNewResponse>>
      myWalletFdOutstandNew(
      @Field("users_gid") String userGid,
      @Field("page") int pageNo, @Field("list_rows") int pageSize);

  //账户资金模块统计
  String MY_WALLET_FD_STATISTICS_NEW = "users_account_flow/getCount";
  //Http账户资金模块统计
  @FormUrlEncoded @POST(MY_WALLET_FD_STATISTICS_NEW) Observable<BasicBean<FundDetailStatisticsResponse>>
      myWalletFdStatisticsNew(
      @Field("users_gid") String userGid,
      @Field("year") String year,
      @Field("month") String month);

  //获取地接司机
  String GET_DRIVERS_LIST = "drivers_tmp/getAllList";
  //Http获取地接司机列表
  @FormUrlEncoded @POST(GET_DRIVERS_LIST)
  Observable<BasicListBean<AssignDriverItemEntity>> getDriversList(
      @Field("users_gid") String userGid);

  //获取小汽车列表
  String GET_CARS_LIST = "cars_tmp/getAllList";
  //Http获取小汽车列表
  @FormUrlEncoded @POST(GET_CARS_LIST)
  Observable<BasicListBean<AssignCarItemEntity>> getCarsList(@Field("users_gid") String userGid);

  /**
   * Path for cancelling a cost change. The request names the user by users_gid and the adjustment
   * record by quotation_adjuestment_gid, and the reply payload is typed only as Object.
   */
  String CANCEL_COST_CHANGE = "Quotation_Adjuestment/delAdjuestment";
  //Http取消费用变更
  @FormUrlEncoded @POST(CANCEL_COST_CHANGE) Observable<BasicBean<Object>> cancelCostChange(
      @Field("users_gid") String userGid,
      @Field("quotation_adjuestment_gid") String quotationAdjuestmentGid);

  //lxs取消订单
  String ORDER_CANCEL_LXS = "demand_cancel/lxsDriversSubmit";
  //Http lxs取消订单
  @FormUrlEncoded @POST(ORDER_CANCEL_LXS) Observable<BasicBean<Object>> orderCancelLXS(
      @Field("users_gid") String userGid,
      @Field("demand_gid") String demandGid);
  //new取消订单
  String ORDER_CANCEL_NEW = "demand_cancel/comDriversSubmit";
  //Http new取消订单
  @FormUrlEncoded @POST(ORDER_CANCEL_NEW) Observable<BasicBean<Object>> orderCancelNew(
      @Field("users_gid") String userGid,
      @Field("demand_gid") String demandGid, @Field("cancel_reason") String cancelReason,
      @Field("cancel_type") String cancelType, @Field("cancel_pics") String cancelPics);

  String ORDER_PSGER_CANCEL = "demand_cancel/comSubmit";
  //Http客户角色取消订单
  @FormUrlEncoded @POST(ORDER_PSGER_CANCEL) Observable<BasicBean<Object>> orderPsgerCancel(
      @FieldMap Map<String, String> params);



  /**
   * Submitting a dispatch group also takes a free-form map. Its values are typed Object, so each
   * is sent as its string form, and the same rejection of null entries applies.
   */
  String QUOTE_ADD_PRO = "Quotation/submitGroup";
  //Http添加调车明细
  @FormUrlEncoded @POST(QUOTE_ADD_PRO) Observable<BasicBean<Object>> quoteSubmit(
      @FieldMap Map<String, Object> params);

  /**
   * Modifying a group uses the same map-based signature as quoteSubmit on a different path, so one
   * params-building routine can serve both calls.
   */
  String QUOTE_MODIFY = "Quotation/modifyGroup";
  //Http修改调车明细
  @FormUrlEncoded @POST(QUOTE_MODIFY) Observable<BasicBean<Object>> quoteModify(
      @FieldMap Map<String, Object> params);

  /**
   * Lists the temporary car and driver entries for a quotation. quoteCarsDriversTempUpdate below
   * uses the same users_gid and quotation_gid pair and sends its tmpIdList argument as one string
   * in the groups field, so the client must serialize that list itself.
   */
  String QUOTE_CARS_DRIVERS_TEMP_LIST = "quotation/interimDriverCars";
  //Http获取调车明细列表
  @FormUrlEncoded @POST(QUOTE_CARS_DRIVERS_TEMP_LIST) Observable<BasicListBean<QuoteCarDriverTempItemEntity>>
      quoteCarsDriversTempList(
      @Field("users_gid") String userGid,
      @Field("quotation_gid") String quotationGid);

  //Http更新调车明细
  @FormUrlEncoded @POST("Drivers_Tmp/updateGroup")
  Observable<BasicBean<Object>> quoteCarsDriversTempUpdate(
      @Field("users_gid") String userGid,
      @Field("quotation_gid") String quotationGid,
      @Field("groups") String tmpIdList
      );

  /**
   * Requests an SMS verification code. The recipient goes in the to field alongside torz, both
   * passed through unchanged, and the reply is parsed as CaptchaEntity.
   */
  String SMS_CODE_SEND = "sendsms/sendtsst";
  //Http账号注册行为获取验证码
  @FormUrlEncoded @POST(SMS_CODE_SEND) Observable<BasicBean<CaptchaEntity>> smsCodeSend(
      @Field("to") String to, @Field("torz") String torz);

  //添加旅行社临时司机服务接口
  String TMP_DRIVER_ADD = "Drivers_Tmp/Add";
  //添加临时司机
  @FormUrlEncoded @POST(TMP_DRIVER_ADD) Observable<BasicBean<Object>> tmpDriverAdd(
      @FieldMap Map<String , String> params);

  //添加旅行社地接车服务接口
  String TMP_VEHICLE_ADD = "Cars_Tmp/Add";
  //添加地接车
  @FormUrlEncoded @POST(TMP_VEHICLE_ADD) Observable<BasicBean<Object>> tmpVehicleAdd(
      @FieldMap Map<String, String> params);

  /**
   * HAS_PAY_PASSWORD and QUERY_PWD_IS_SET below hold the same path, and usersHasPayPassword and
   * QueryPwdIsSet each send only users_gid, so the two methods issue identical requests. Changing
   * one constant does not change the other.
   */
  String HAS_PAY_PASSWORD = "Users/hasPayPassword";
  //查询是否创建支付密码
  @FormUrlEncoded @POST(HAS_PAY_PASSWORD)
  Observable<BasicBean<Object>> usersHasPayPassword(@Field("users_gid") String usersGid);
  //重置支付密码
  String RESET_PAY_PASSWORD = "Users/resetPayPassword";
  /**
   * Resetting the pay password identifies the account by username rather than users_gid, and sends
   * the new password and the SMS code as form fields in the same request.
   */
  @FormUrlEncoded @POST(RESET_PAY_PASSWORD)
  Observable<BasicBean<Object>> usersResetPayPassword(
      @Field("username") String userName,
      @Field("pay_password") String password,
      @Field("smscode") String smsCode);

  //判断用户是否设置支付密码
  String QUERY_PWD_IS_SET = "Users/hasPayPassword";
  /**
   * Matches usersHasPayPassword on the wire. Its payload is typed only as Object, so each caller
   * decides how to read whether a password is set.
   */
  @FormUrlEncoded @POST(QUERY_PWD_IS_SET)
  Observable<BasicBean<Object>> QueryPwdIsSet(@Field("users_gid") String usersGid);
}
