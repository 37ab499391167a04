/*
 * Declares the wallet and payment HTTP calls as a Retrofit interface. Each constant is a path
 * relative to the client's base URL. Each method posts its arguments as an
 * application/x-www-form-urlencoded body and returns an RxJava Observable of the parsed reply.
 * Bank cards, cash withdrawal, deposit flows, top-up and SMS package purchase all follow this
 * pattern: the caller passes users_gid or a token, subscribes, and reads a BasicBean, or a
 * BasicListBean for the paged lists. No state is kept here, so any order between calls is up to
 * the callers.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.PaySmsMealSignatureResponse;
import www.lvchehui.com.carteam.entity.SMSMealListEntity;
import www.lvchehui.com.carteam.entity.WarrantyFlowEntity;
import www.lvchehui.com.carteam.entity.wallet.AccountItemEntity;
import www.lvchehui.com.carteam.entity.wallet.ApplyCashInfoResponse;
import www.lvchehui.com.carteam.entity.wallet.PaymentSignatureResponse;
import www.lvchehui.com.carteam.entity.wallet.SubmitRechargeResponse;

/**
 * Retrofit builds the implementation when this interface is passed to Retrofit.create. Nothing is
 * sent until the returned Observable is subscribed, and each new subscription sends the request
 * again. The paths are declared as fields because annotation values must be compile-time
 * constants, and interface fields are implicitly public static final.
 */
public interface MoneyService {
    /**
     * Used by addAccount, which sends the same eight card fields as editAccount except card_gid.
     */
    String ADD_ACCOUNT = "users_cards/submit";// 新增账户

    /**
     * Used by editAccount, where card_gid picks the card and every other card field is also a
     * parameter. Retrofit leaves out any field whose value is null.
     */
    String EDIT_ACCOUNT = "users_cards/editCards";// 修改账户

    /**
     * Used by defaultAccount, which sends card_gid, users_gid and an is_default flag as text.
     */
    String DEFAULT_ACCOUNT = "users_cards/setCards";// 设为默认账户

    /**
     * Used by deleteAccount. Retrofit sends the path with its casing exactly as written, such as
     * DelCards here and getlist in the next path.
     */
    String DELETE_ACCOUNT = "users_cards/DelCards";// 删除账户

    String USER_CARDS_LIST = "users_cards/getlist";// 用户银行卡列表

    /**
     * Used by ApplyCashInfo, which takes only users_gid and returns an ApplyCashInfoResponse.
     */
    String FEELT_CASH_DATA = "Apply_Cash/applyCashInfo";// 提现初始数据

    /**
     * Used by applyCashAddApplyCashOrigin. The amount travels in money as a String, so the caller
     * decides its formatting, for example "100.00". Both account and card_gid are sent alongside
     * it.
     */
    String APPLY_CASH_ADD = "Apply_Cash/AddApplyCash";// 提交提现申请

    String APPLY_CASH_QUERY = "Apply_Cash/GetApplyInfo";// 提现申请查看

    String APPLY_CASHES_LIST = "Apply_Cash/GetUsersList";// 查看申请表列表

    /**
     * Used by warrantyFlowsList, which pages with page and list_rows like QueryAccountList.
     */
    String WARRANTY_FLOWS_LIST = "identity_account_flow/getList";// 用户保证金流水列表

    String WARRANTY_REFUND = "Identity/reduceIdentityAccount";// 退还保证金账户金额

    /**
     * Used by paymentSignature. The Java parameter amout is sent under the form key amount, and
     * the reply is a PaymentSignatureResponse.
     */
    String PAYMENT_SIGNATURE = "Prepare_Pay_recharge/submitOneStepVehicle";// 快捷充值，点击下一步按钮请求

    /**
     * Used by VerificationPassword, which puts the password in the pay_pwd field of the request
     * body rather than in the URL.
     */
    String VERIFY_PAY_PASSWORD = "users/ValiDatePayPwd";// 校验用户支付密码

    /**
     * Used by submitRecharge, which sends users_gid and the amount under the key amount and
     * returns a SubmitRechargeResponse.
     */
    String SUBMIT_RECHARGE = "Users_Account_Recharge/submit";// 账户充值提交接口

    /**
     * Used by queryPayStatus, keyed by users_account_recharge_gid. Its data type is Object, so no
     * payload shape is declared for the reply beyond the BasicBean envelope.
     */
    String QUERY_PAY_STATUS = "users_account_recharge/QueryPay";// 查询交易支付状态

    /**
     * Used by sysNotifyBack, which passes token and out_trade_no. SMSMealPayNotifyBack sends the
     * same two fields, but to a path written inline rather than a constant.
     */
    String SYS_NOTIFY_BACK = "online_pay_recharge/sys_notify_back";// 订单充值成功

    /***
     * 用户账户修改
     */
    @FormUrlEncoded
    @POST(EDIT_ACCOUNT)
    Observable<BasicBean<Object>> editAccount(
            @Field("card_gid") String card_gid,
            @Field("users_gid") String users_gid,
            @Field("number_type") String number_type,
            @Field("card_number") String card_number,
            @Field("cardholder") String cardholder,
            @Field("belong_area") String belong_area,
            @Field("bank_name") String bank_name,
            @Field("card_type") String card_type,
            @Field("bind_phone") String bind_phone
    );

    /***
     * 提交提现申请
     * @param users_gid   司机用户id  users_type 用户类型  apply_type 申请类型  money 申请提现的金额  account 银行卡号  card_gid 提现银行id
     */
    @FormUrlEncoded
    @POST(APPLY_CASH_ADD)
    Observable<BasicBean<Object>> applyCashAddApplyCashOrigin(
            @Field("users_gid") String users_gid,
            @Field("money") String money,
            @Field("account") String account,
            @Field("apply_type") String apply_type,
            @Field("users_type") String users_type,
            @Field("card_gid") String card_gid
    );

    /**
     * 新增账户
     *
     * @param users_gid   number_type  card_number  cardholder  belong_area  bank_name  card_type bind_phone
     */
    @FormUrlEncoded
    @POST(ADD_ACCOUNT)
    Observable<BasicBean<Object>> addAccount(
            @Field("users_gid") String users_gid,
            @Field("number_type") String number_type,
            @Field("card_number") String card_number,
            @Field("cardholder") String cardholder,
            @Field("belong_area") String belong_area,
            @Field("bank_name") String bank_name,
            @Field("card_type") String card_type,
            @Field("bind_phone") String bind_phone
    );

    /**
     * 设为默认账户
     *
     * @param users_gid
     * @param is_default
     * @return
     */
    @FormUrlEncoded
    @POST(DEFAULT_ACCOUNT)
    Observable<BasicBean<Object>> defaultAccount(
            @Field("card_gid") String card_gid,
            @Field("users_gid") String users_gid,
            @Field("is_default") String is_default
    );

    /**
     * 删除账户
     *
     * @param users_gid
     * @param card_gid
     * @return
     */
    @FormUrlEncoded
    @POST(DELETE_ACCOUNT)
    Observable<BasicBean<Object>> deleteAccount(
            @Field("users_gid") String users_gid,
            @Field("card_gid") String card_gid);

    /**
     * 初始钱包账户数据
     *
     * @param users_gid
     * @return
     */
    @FormUrlEncoded
    @POST(FEELT_CASH_DATA)
    Observable<BasicBean<ApplyCashInfoResponse>> ApplyCashInfo(
            @Field("users_gid") String users_gid
    );

    /**
     * 查询银行账户列表
     *
     * @param users_gid
     * @return
     */
    @FormUrlEncoded
    @POST(USER_CARDS_LIST)
    Observable<BasicListBean<AccountItemEntity>> QueryAccountList(
            @Field("users_gid") String users_gid,
            @Field("page") int page,
            @Field("list_rows") int pageSize
    );

    /**
     * 查询保证金账户流水
     *
     * @param users_gid
     * @return
     */
    @FormUrlEncoded
    @POST(WARRANTY_FLOWS_LIST)
    Observable<BasicListBean<WarrantyFlowEntity>> warrantyFlowsList(
            @Field("users_gid") String users_gid,
            @Field("page") int page,
            @Field("list_rows") int pageSize
    );

    /***
     * 快捷充值，点击下一步按钮请求（支付宝与微信公用）
     * @param users_gid 用户id
     * @param amout 充值金额
     * @param online_pay_category
     * @param wxsaoma
     * @param recharge_type
     * @return
     */
    @FormUrlEncoded
    @POST(PAYMENT_SIGNATURE)
    Observable<BasicBean<PaymentSignatureResponse>> paymentSignature(
            @Field("users_gid") String users_gid,
            @Field("amount") String amout,
            @Field("online_pay_category") String online_pay_category,
            @Field("wxsaoma") String wxsaoma,
            @Field("recharge_type") String recharge_type
    );

    /***
     * 校验用户支付密码
     * @param users_gid
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST(VERIFY_PAY_PASSWORD)
    Observable<BasicBean<Object>> VerificationPassword(
            @Field("users_gid") String users_gid,
            @Field("pay_pwd") String password
    );

    /***
     * 账户充值提交
     * @param users_gid
     * @param amout
     * @return
     */
    @FormUrlEncoded
    @POST(SUBMIT_RECHARGE)
    Observable<BasicBean<SubmitRechargeResponse>> submitRecharge(
            @Field("users_gid") String users_gid,
            @Field("amount") String amout
    );

    /***
     * 查询交易支付状态
     * @param users_gid
     * @param users_account_recharge_gid
     * @return
     */
    @FormUrlEncoded
    @POST(QUERY_PAY_STATUS)
    Observable<BasicBean<Object>> queryPayStatus(
            @Field("users_gid") String users_gid,
            @Field("users_account_recharge_gid") String users_account_recharge_gid
    );

    /***
     * 订单充值成功
     * @param token
     * @param out_trade_no
     * @return
     */
    @FormUrlEncoded
    @POST(SYS_NOTIFY_BACK)
    Observable<BasicBean<Object>> sysNotifyBack(
            @Field("token") String token,
            @Field("out_trade_no") String out_trade_no
    );

    /**
     * 查询套餐信息
     * @param token
     * @param users_gid
     * @param payment_method
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_sms/getSmsNumberAndMealList")
    Observable<BasicBean<SMSMealListEntity>> mealList(
            @Field("token") String token,
            @Field("users_gid") String users_gid,
            @Field("type") int payment_method
    );

    /**
     * 套餐支付签名
     * @param users_gid
     * @param meal_id
     * @param online_pay_category
     * @param wxsaoma
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_sms/smsMealPay")
    Observable<BasicBean<PaySmsMealSignatureResponse>> payMealSignture(
            @Field("users_gid") String users_gid,
            @Field("meal_id") String meal_id,
            @Field("online_pay_category") String online_pay_category,
            @Field("wxsaoma") String wxsaoma
    );

    /**
     * 套餐支付成功通知
     * @param token
     * @param out_trade_no
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_sms/smsMealPayNotifyBack")
    Observable<BasicBean<Object>> SMSMealPayNotifyBack(
            @Field("token") String token,
            @Field("out_trade_no") String out_trade_no
    );
}
