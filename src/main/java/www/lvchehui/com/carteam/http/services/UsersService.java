/*
 * Declares the user-side Retrofit endpoints: SMS login and registration, user type and profile
 * lookup, login-identity marking, fund flow and withdrawal lists, staff and support contact lists,
 * and X credit integral queries. Each method is a form-encoded POST returning an RxJava Observable
 * of BasicBean or BasicListBean. Paged lists send page and list_rows.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.ConsultServerEntity;
import www.lvchehui.com.carteam.entity.FundFlowEntity;
import www.lvchehui.com.carteam.entity.IntegralItemEntity;
import www.lvchehui.com.carteam.entity.LoginEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.entity.WithdrawItemEntity;
import www.lvchehui.com.carteam.entity.XLevelEntity;

/**
 * description:用户服务
 */

public interface UsersService {


  //旅行社、司机、车队报价资金流水统计
  String QUOTES_FUND_STATISTICS = "Quotation/GetFunFlowCount";

  //旅行社、司机    查询司机的GID
  String QUERY_DRIVER_GID = "Users/getDriverGid";

  //旅行社、司机、车队报价资金流水列表
  String QUOTES_FUND_FLOWS_LIST = "Quotation/GetFundFlow";

  //Http旅行社、司机、车队报价资金流水列表
  @FormUrlEncoded @POST("Quotation/GetFundFlow")
  Observable<BasicListBean<FundFlowEntity>> QuoteFundFlowList(@Field("users_gid") String userGid, @Field("identity") String identity,
      @Field("page") int pageNo, @Field("list_rows") int pageSize);

  //信用积分明细列表
  String CREDIT_FLOWS_LIST = "Credit_flow/getCreditList";

  /**
   * USER_TYPE is the path for userTypeQuery further down, whose reply payload is a bare Integer
   * rather than an entity.
   */
  String USER_TYPE = "Users/getType";
  /**
   * CONSULT_SERVERS_LIST backs consultServersList, which sends its userGid argument as manage_gid
   * and its demandGid argument as users_gid. Callers must pass values according to the wire field,
   * not the parameter name.
   */
  String CONSULT_SERVERS_LIST = "admin_user_phone/getzixunkefu";
  //Http车队管理人员列表
  @FormUrlEncoded @POST("admin_user_phone/getVehicleManage")
  Observable<BasicListBean<ConsultServerEntity>>
      getVehicleManage(
      @Field("token") String token, @Field("manage_gid") String userGid,
      @Field("demand_gid") String demandGid);

  //Http咨询客服列表
  @FormUrlEncoded @POST(CONSULT_SERVERS_LIST) Observable<BasicListBean<ConsultServerEntity>>
      consultServersList(
      @Field("manage_gid") String userGid, @Field("users_gid") String demandGid,
      @Field("page") int pageNo,
      @Field("list_rows") int pageSize);

  //Http合作客服列表
  @FormUrlEncoded @POST("admin_user_phone/getKefu") Observable<BasicListBean<ConsultServerEntity>>
      getKefu(
      @Field("users_gid") String userGid);

  //信用积分明细详情
  String CREDIT_ITEM_QUERY = "credit_flow/GetOnceOnowCreditStatus";

  /**
   * Marks the login identity for a user. user_type is sent as an int, and the reply has no typed
   * payload.
   */
  String CALL_ON_USER_LOGIN = "Users/callUserLogin";
  //Http标志用户登陆身份(车队标记)
  @FormUrlEncoded @POST(CALL_ON_USER_LOGIN) Observable<BasicBean<Object>> userMark(
      @Field("users_gid") String userGid, @Field("user_type") int userType);

  //Http用户登陆
  @FormUrlEncoded @POST("Vehicle_User_Identity/smslogin") Observable<BasicBean<LoginEntity>> userLogin(
      @Field("username") String phone,
      @Field("smscode") String captcha, @Field("app_status") int type);

  /**
   * Registration and userLogin both send username and smscode and both return LoginEntity. The int
   * argument is sent as source here but as app_status in userLogin.
   */
  String USER_REGISTER = "Vehicle_User_Identity/regOne";
  //Http用户注册
  @FormUrlEncoded @POST(USER_REGISTER) Observable<BasicBean<LoginEntity>> userRegister(
      @Field("username") String phone,
      @Field("smscode") String captcha, @Field("source") int type);

  //Http查询用户类型
  @FormUrlEncoded @POST(USER_TYPE) Observable<BasicBean<Integer>> userTypeQuery(
      @Field("users_gid") String userGid, @Field("client_type") int type);

  /**
   * Profile lookup keys the user by a field named gid, not users_gid like most calls here.
   */
  String USER_QUERY = "Users/userInfo";
  //Http查询用户信息
  @FormUrlEncoded @POST(USER_QUERY) Observable<BasicBean<UserDetailEntity>> userQuery(
      @Field("gid") String gid);

  /**
   * Checks a username on its own. No gid is sent, and the reply is untyped.
   */
  String USER_CHECK = "Users/checkUserName";
  //Http登陆用户非法检查
  @FormUrlEncoded @POST(USER_CHECK) Observable<BasicBean<Object>> userCheck(
      @Field("username") String phone);

  String X_LEVEL_QUERY = "Quotation/GetOrderStatuAndCount";

  //查询用户卡列表
  String USER_CARDS_LIST = "users_cards/getlist";

  //添加用户卡
  String USER_CARD_ADD = "users_cards/AddCards";

  //删除用户卡
  String USER_CARD_DEL = "users_cards/DelCards";

  /**
   * Uses the same path as MY_WALLET_FD_DEAL_NEW in TravelAgencyService, but this call sends
   * users_type as an int, omits apply_status and parses rows as WithdrawItemEntity.
   */
  String WITHDRAW_APPLIES_LIST = "Apply_Cash/GetUsersList";
  //Http提现申请列表
  @FormUrlEncoded @POST(WITHDRAW_APPLIES_LIST) Observable<BasicListBean<WithdrawItemEntity>>
      outputsList(
      @Field("users_gid") String userGid, @Field("users_type") int identity,
      @Field("page") int pageNo,
      @Field("list_rows") int pageSize);

  //学习信用车规则
  String LEARN_XBC_RULES = "users/DriverLearning";

  //设置收款账户
  String SET_PAY_ACCOUNT = "Users/setPayAccount";

  //检验支付密码
  String VERIFY_PAY_PASSWORD = "users/ValiDatePayPwd";

  //设置支付密码
  String SET_PAY_PASSWORD = "Users/setPayPassword";






  /**
   * Paged list of X integral items for one user, using page and list_rows like the other lists.
   */
  String X_LEVEL_INTEGRALS_LIST = "Motorcade_Score/GetList";
  //Http获取X积分列表
  @FormUrlEncoded @POST(X_LEVEL_INTEGRALS_LIST) Observable<BasicListBean<IntegralItemEntity>>
      xLevelIntegralsList(
      @Field("users_gid") String userGid, @Field("page") int pageNo,
      @Field("list_rows") int pageSize);

  /**
   * Fetches X credit level info as a single XLevelEntity. The similarly named X_LEVEL_QUERY above
   * points at a different path.
   */
  String X_LEVEL_QUERY_PRO = "Motorcade_Score/getClassInfo";
  //Http获取X信用等级信息
  @FormUrlEncoded @POST(X_LEVEL_QUERY_PRO) Observable<BasicBean<XLevelEntity>> xLevelQuery(
      @Field("users_gid") String userGid);

}
