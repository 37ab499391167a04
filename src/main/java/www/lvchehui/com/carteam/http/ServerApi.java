/*
 * Turns each backend call into a map of form fields and hands it to XUtilsClient, which posts it
 * and reports the parsed bean to the caller's callback; no method here waits for or inspects the
 * reply. The class is a lazily created singleton. The first getInstance call copies the users and
 * drivers gids from UserSession into static fields, and most requests send those cached copies. A
 * few methods read UserSession on every call instead: the leader gid, the identity users gid or
 * the user name. The session must therefore be filled before the first getInstance, or
 * initUsersGid and initDriversGid must be called again whenever it changes.
 */
package www.lvchehui.com.carteam.http;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

import org.xutils.common.Callback;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.bean.ApplyCashInfoResultBean;
import www.lvchehui.com.carteam.bean.BankcardsListBean;
import www.lvchehui.com.carteam.bean.CarsListBean;
import www.lvchehui.com.carteam.bean.CreditFlowGetCreditListBean;
import www.lvchehui.com.carteam.bean.DemandBean;
import www.lvchehui.com.carteam.bean.DemandDealGetLostListBean;
import www.lvchehui.com.carteam.bean.DriverGetListProListBean;
import www.lvchehui.com.carteam.bean.DriverPermissionGetListBean;
import www.lvchehui.com.carteam.bean.DriverPermissionResultBean;
import www.lvchehui.com.carteam.bean.DriversGetListBean;
import www.lvchehui.com.carteam.bean.FundFlowsListBean;
import www.lvchehui.com.carteam.bean.GetCreditStatusBean;
import www.lvchehui.com.carteam.bean.GetFunFlowCountResultBean;
import www.lvchehui.com.carteam.bean.MenuGetListBean;
import www.lvchehui.com.carteam.bean.MotorcadeScoreGetListBean;
import www.lvchehui.com.carteam.bean.PictureUploadBean;
import www.lvchehui.com.carteam.bean.PushDetailGetListBean;
import www.lvchehui.com.carteam.bean.QuotationCarsGetListBean;
import www.lvchehui.com.carteam.bean.QuotationCarsSubmitBean;
import www.lvchehui.com.carteam.bean.QuoteDetailRealTimeBean;
import www.lvchehui.com.carteam.bean.QuoteSubmitBean;
import www.lvchehui.com.carteam.bean.SetReadBean;
import www.lvchehui.com.carteam.bean.ValueResultBean;
import www.lvchehui.com.carteam.bean.WarrantyFlowsListBean;
import www.lvchehui.com.carteam.bean.WithdrawAppliesListBean;
import www.lvchehui.com.carteam.bean.WithdrawApplySucceedResultBean;
import www.lvchehui.com.carteam.entity.BankcardEntity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.helper.XUtilsClient;
import www.lvchehui.com.carteam.request.QuotationSubmitProParams;
import www.lvchehui.com.carteam.request.QuoteSubmitParams;
import www.lvchehui.com.carteam.tools.LogUtils;

public class ServerApi {

    /**
     * Log tag that submitQuote passes with its parameter dump; submitQuotationPro logs without it.
     */
    private static final String TAG = "ServerApi";
    /**
     * Created on the first getInstance call and kept for the life of the process; the
     * check-then-assign has no locking.
     */
    private static ServerApi instance = null;

    private ServerApi() {}

    /**
     * Cached copies of the session gids, shared by all callers because they are static. They start
     * as empty strings and stay unchanged until an init method copies them from UserSession again.
     */
    private static String usersGid = "";
    private static String driversGid = "";

    /**
     * The gids are copied only on the call that creates the instance, so later calls return the
     * same object without refreshing them.
     */
    public static ServerApi getInstance() {
        if (instance == null) {
            instance = new ServerApi();
            initUsersGid();
            initDriversGid();
        }
        return instance;
    }

    /**
     * Reads the leader gid fresh from UserSession on each call, unlike the cached usersGid field.
     */
    private String getCurrentUsersGid() {
        return UserSession.getLeaderGid();
    }

    /**
     * Public so callers can refresh the cache after the session changes; every later request that
     * sends drivers_gid uses the new value.
     */
    public static void initDriversGid() {
        driversGid = UserSession.getDriversGid();
    }

    public static void initUsersGid() {
        usersGid = UserSession.getUsersGid();
    }

    /**
     * 上传图片附件
     *
     * @param path 文件路径
     */
    public Callback.Cancelable uploadPicture(String path, ResponseCallback<PictureUploadBean> callback) {
        // The path is wrapped in a File and sent under the "file" key. The Cancelable is returned
        // so the caller can abort a large upload.
        HashMap<String, Object> hashMap = new HashMap<>();
        File upFile = new File(path);
        hashMap.put("file", upFile);
        return XUtilsClient.postMultipart("picture/uploadAttachment", hashMap, callback);
    }

    /**
     * 获取资金记录
     */
    public Callback.Cancelable getFundFlows(int page, int listRows, int identity_gid, Callback.CommonCallback<FundFlowsListBean> callback){
        // The paging size goes under "list_row" here, while most other list calls use "list_rows".
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        // The int argument is sent as "identity", not under a gid key.
        hashMap.put("identity", identity_gid);
        hashMap.put("page", page);
        hashMap.put("list_row", listRows);
        return XUtilsClient.postRequest("Quotation/GetFundFlow", hashMap, callback);
    }

    /**
     * 删除银行卡
     *
     * @param cardGid 银行卡gid
     */
    public void deleteBankCard(String cardGid, ResponseCallback<BaseBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("card_gid", cardGid);
        // The Cancelable from XUtilsClient is dropped, so callers of this and the other void
        // methods cannot cancel their requests.
        XUtilsClient.postRequest("users_cards/DelCards", hashMap, callback);
    }

    /**
     * 设置支付密码
     *
     * @param pay_password 支付密码
     */
    public void setPayPassword(String pay_password, ResponseCallback<BaseBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("pay_password", pay_password);
        XUtilsClient.postRequest("Users/setPayPassword", hashMap, callback);
    }

    /**
     * 验证支付密码
     *
     * @param pay_password 支付密码
     */
    public void validatePayPassword(String pay_password, ResponseCallback<BaseBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("pay_pwd", pay_password);
        XUtilsClient.postRequest("users/ValiDatePayPwd", hashMap, callback);
    }

    /**
     * 获取接口返回的配置
     */
    public void getConfigValue(String key, ResponseCallback<ValueResultBean> callback) {
        // Sends only the key and no user gid, so it works before a session gid is cached.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("key", key);
        XUtilsClient.postRequest("config/getValuesByKey", hashMap, callback);
    }

    /**
     * 获取授信流列表
     *
     * @param page    当前页
     * @param listRow 每页条数
     * @param type    用户类型
     */
    public Callback.Cancelable getCreditList(int page, int listRow, int type, Callback.CommonCallback<CreditFlowGetCreditListBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The user gid goes under the key "gid" here rather than "users_gid".
        hashMap.put("gid", usersGid);
        hashMap.put("page", page);
        hashMap.put("list_rows", listRow);
        // "type" is always sent as 2. The caller's type argument goes only into "user_type".
        hashMap.put("type", 2);
        hashMap.put("user_type", type);
        return XUtilsClient.postRequest("Credit_flow/getCreditList", hashMap, callback);
    }

    /**
     * 删除某司机下的某 门店＋用车 权限
     *
     * @param driverPermissionGid 用车权限gid
     */
    public void deleteDriverPermission(String driverPermissionGid, ResponseCallback<BaseBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("driver_permission_gid", driverPermissionGid);
        XUtilsClient.postRequest("Driver_Permission/del", hashMap, callback);
    }

    /**
     * 获取推送列表
     *
     * @param page    当前页
     * @param listRow 每页条数
     */
    public Callback.Cancelable getPushDetailList(int page, int listRow, int type, Callback.CommonCallback<PushDetailGetListBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("page", page);
        hashMap.put("list_rows", listRow);
        // The caller's type is sent under "usertype", with no underscore.
        hashMap.put("usertype", type);
        return XUtilsClient.postRequest("Push_detail/getListPro", hashMap, callback);
    }

    /**
     * 获取司机权限
     */
    public Callback.Cancelable getDriverPermission(ResponseCallback<DriverPermissionResultBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        // The only method here that sends the cached driversGid, so it depends on initDriversGid
        // having read a drivers gid from the session.
        hashMap.put("drivers_gid", driversGid);
        return XUtilsClient.postRequest("Driver_Permission/getDriverPermission", hashMap, callback);
    }

    /**
     * 提交申请提现
     *
     * @param money   金额
     * @param account 账号
     */
    public void applyWithdraw(double money, String account, ResponseCallback<WithdrawApplySucceedResultBean> callback) {
        // Withdrawal without a card: apply_type 1, users_type 2 and a null card gid. Compare
        // applyWithdrawWithCard, which uses apply_type 3.
        submitWithdraw(money, account, 1, 2, null, callback);
    }

    /**
     * 获取司机列表
     *
     * @param page    当前页
     * @param listRow 每页条数
     */
    public Callback.Cancelable getDriversList(int page, int listRow, int status, Callback.CommonCallback<DriversGetListBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Sends the leader gid read from the session on each call rather than the cached usersGid.
        hashMap.put("users_gid", UserSession.getLeaderGid());
        hashMap.put("page", page);
        hashMap.put("list_rows", listRow);
        hashMap.put("check_status", status);
        return XUtilsClient.postRequest("Drivers/getList", hashMap, callback);
    }

    /**
     * 申请提现至银行卡
     *
     * @param money   提现金额
     * @param account 账号
     * @param cardId  银行卡编号
     */
    public void applyWithdrawWithCard(double money, String account, String cardId, ResponseCallback<WithdrawApplySucceedResultBean> callback) {
        // Same body as applyWithdraw except apply_type 3 and the card gid, so the two differ only
        // in those fields.
        submitWithdraw(money, account, 3, 2, cardId, callback);
    }

    /**
     * Fetches one quotation's details by its gid on behalf of the cached user.
     */
    public void getQuoteDetail(String gid, ResponseCallback<QuoteDetailRealTimeBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("quotation_gid", gid);
        XUtilsClient.postRequest("Quotation/getInfo", hashMap, callback);
    }

    /**
     * 提交提现
     *
     * @param money     提现金额
     * @param account   账号
     * @param apply     提现方式 apply_type
     * @param usersType 用户类型 users_type
     */
    private void submitWithdraw(double money, String account, int apply, int usersType,
                                String cards_gid, ResponseCallback<WithdrawApplySucceedResultBean> callback) {
        // Shared body of both withdrawal calls. Only apply_type, users_type and card_gid vary
        // between them.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        // Money goes as the string of the double. For example, 100 becomes "100.0" and 0.1 + 0.2
        // becomes "0.30000000000000004", since there is no rounding to cents.
        hashMap.put("money", String.valueOf(money));
        hashMap.put("account", account);
        hashMap.put("apply_type", apply);
        hashMap.put("users_type", usersType);
        // For applyWithdraw, card_gid is put into the map with a null value.
        hashMap.put("card_gid", cards_gid);
        XUtilsClient.postRequest("Apply_Cash/AddApplyCash", hashMap, callback);
    }

    /**
     * 获取车队可信度/违章评分列表
     *
     * @param page    当前页
     * @param listRow 每页条数
     */
    public Callback.Cancelable getMotorcadeScoreList(int page, int listRow, Callback.CommonCallback<MotorcadeScoreGetListBean> callback) {
        // Delegates with the cached usersGid. getMyMotorcadeScoreList makes the same request with
        // the leader gid instead.
        return getMotorcadeScoreListByUser(usersGid, page, listRow, callback);
    }

    /**
     * 获取需求详情
     *
     * @param demandGid 需求编号
     */
    public void getDemandInfo(String demandGid, ResponseCallback<DemandBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("demand_gid", demandGid);
        XUtilsClient.postRequest("Demand/info", hashMap, callback);
    }

    /**
     * 获取车辆列表
     *
     * @param page        当前页
     * @param limitRows   每页条数
     * @param checkStatus 审核状态
     */
    public Callback.Cancelable getCarsList(int page, int limitRows, int checkStatus, Callback.CommonCallback<CarsListBean> callback) {
        // Despite the plain name, this passes the leader gid. getMyCarsList is the variant that
        // passes the cached usersGid.
        return getCarsListByUser(getCurrentUsersGid(), page, limitRows, checkStatus, callback);
    }

    /**
     * 获取当前报价下的车辆列表
     *
     * @param quotationGid 报价gid
     * @param page         当前页
     * @param limitRows    每页条数
     */
    public Callback.Cancelable getQuotationCarsList(String quotationGid, int page, int limitRows, Callback.CommonCallback<QuotationCarsGetListBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("page", page);
        hashMap.put("list_rows", limitRows);
        hashMap.put("quotation_gid", quotationGid);

        // 车队信息 车辆信息
        hashMap.put("append[0]", "motorcade_type");
        hashMap.put("append[1]", "cars_info");
        return XUtilsClient.postRequest("Quotation_Cars/getList", hashMap, callback);
    }

    /**
     * 获取保证金流列表
     *
     * @param page    当前页
     * @param listRow 每页条数
     */
    public Callback.Cancelable getWarrantyFlows(int page, int listRow, Callback.CommonCallback<WarrantyFlowsListBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("page", page);
        // Uses "list_row", like getFundFlows, rather than "list_rows".
        hashMap.put("list_row", listRow);
        return XUtilsClient.postRequest("identity_account_flow/getList", hashMap, callback);
    }

    /**
     * 获取车队可信度/违章评分列表
     *
     * @param page    当前页
     * @param listRow 每页条数
     */
    public Callback.Cancelable getMyMotorcadeScoreList(int page, int listRow, Callback.CommonCallback<MotorcadeScoreGetListBean> callback) {
        // Same request as getMotorcadeScoreList but with the leader gid read from UserSession.
        return getMotorcadeScoreListByUser(getCurrentUsersGid(), page, listRow, callback);
    }

    /**
     * 获取车队可信度/违章评分列表
     *
     * @param gid     用户ID
     * @param page    当前页
     * @param listRow 每页条数
     */
    private Callback.Cancelable getMotorcadeScoreListByUser(String gid, int page, int listRow, Callback.CommonCallback<MotorcadeScoreGetListBean> callback) {
        // Common body of both score-list methods. Only the gid sent as users_gid differs.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", gid);
        hashMap.put("page", page);
        hashMap.put("list_rows", listRow);
        return XUtilsClient.postRequest("Motorcade_Score/GetList", hashMap, callback);
    }

    /**
     * 获取提现信息
     *
     * @param gid 提现编号
     */
    public void getApplyCashInfo(String gid, ResponseCallback<ApplyCashInfoResultBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        // The cash-apply gid goes under the key "appli_cash_gid", spelled as the endpoint expects
        // here.
        hashMap.put("appli_cash_gid", gid);
        XUtilsClient.postRequest("Apply_Cash/GetApplyInfo", hashMap, callback);
    }

    /**
     * 获取提现申请列表
     *
     * @param page      当前页
     * @param listRows  每页条数
     * @param usersType 用户类型 users_type
     */
    public Callback.Cancelable getWithdrawAppliesList(int page, int listRows, int usersType, Callback.CommonCallback<WithdrawAppliesListBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("users_type", usersType);
        hashMap.put("page", page);
        hashMap.put("list_rows", listRows);
        return XUtilsClient.postRequest("Apply_Cash/GetUsersList", hashMap, callback);
    }

    /**
     * 提交司机学习记录
     */
    public void submitDriverLearning(ResponseCallback<BaseBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Sends only the cached users gid; the endpoint receives no other details.
        hashMap.put("users_gid", usersGid);
        XUtilsClient.postRequest("users/DriverLearning", hashMap, callback);
    }

    /**
     * 减少身份账户金额
     *
     * @param identityGid 身份gid
     */
    public void reduceIdentityAccount(String identityGid, Callback.CommonCallback<BaseBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("identity_gid", identityGid);
        XUtilsClient.postRequest("Identity/reduceIdentityAccount", hashMap, callback);
    }

    /**
     * Sends an empty parameter map, so the menu list does not depend on any session gid.
     */
    public void getMenuList(ResponseCallback<MenuGetListBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        XUtilsClient.postRequest("Menu/getList", hashMap, callback);
    }

    /**
     * 获取授信状态
     */
    public void getCreditStatus(ResponseCallback<GetCreditStatusBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Uses the identity users gid from the session, not the cached usersGid.
        hashMap.put("users_gid", UserSession.getIdentityUsersGid());
        XUtilsClient.postRequest("credit_flow/GetOnceOnowCreditStatus", hashMap, callback);
    }

    /**
     * 获取当前车队的丢单列表
     *
     * @param page    当前页
     * @param listRow 每页数量
     */
    public Callback.Cancelable getDemandDealLostList(int page, int listRow, Callback.CommonCallback<DemandDealGetLostListBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("page", page);
        hashMap.put("list_rows", listRow);
        return XUtilsClient.postRequest("Demand_deal/GetLostList", hashMap, callback);
    }

    /**
     * 重置支付密码
     *
     * @param payPassword 新密码
     * @param code        短信验证码
     */
    public void resetPayPassword(String payPassword, String code, ResponseCallback<BaseBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Identifies the account by the session user name plus the SMS code rather than by a users
        // gid.
        hashMap.put("username", UserSession.getUserName());
        hashMap.put("pay_password", payPassword);
        hashMap.put("smscode", code);
        XUtilsClient.postRequest("Users/resetPayPassword", hashMap, callback);
    }

    /**
     * 提交司机权限
     *
     * @param menuGid     菜单编号
     * @param driversGids 司机编号
     * @param callback    回调接口
     */
    public void submitDriverPermission(String menuGid, String driversGids, ResponseCallback<BaseBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("menu_gid", menuGid);
        // Several driver gids travel in one string under "drivers_gid". Its format is whatever the
        // caller built.
        hashMap.put("drivers_gid", driversGids);
        XUtilsClient.postRequest("Driver_Permission/submit", hashMap, callback);
    }

    /**
     * 获取某菜单权限列表
     *
     * @param menuGid  菜单gid
     * @param page     分页-当前页
     * @param listRows 分页-每页数量
     */
    public Callback.Cancelable getDriverPermissionList(String menuGid, int page, int listRows, Callback.CommonCallback<DriverPermissionGetListBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("menu_gid", menuGid);
        hashMap.put("page", page);
        hashMap.put("list_rows", listRows);
        return XUtilsClient.postRequest("Driver_Permission/getList", hashMap, callback);
    }

    /**
     * 司机管理
     *
     * @param page         分页-当前页
     * @param listRows     分页-每页数量
     * @param checkStatus  审核状态
     * @param menuGid      菜单gid
     */
    public Callback.Cancelable getDriversListPro(int page, int listRows, int checkStatus, String menuGid, Callback.CommonCallback<DriverGetListProListBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("page", page);
        hashMap.put("list_rows", listRows);
        hashMap.put("check_status", checkStatus);
        // The menu gid is sent under the key "menuval", not "menu_gid" as in
        // getDriverPermissionList.
        hashMap.put("menuval", menuGid);
        return XUtilsClient.postRequest("Drivers/getListpro", hashMap, callback);
    }

    /**
     * 获取车辆列表
     *
     * @param page        当前页
     * @param limitRows   每页条数
     * @param checkStatus 审核状态
     */
    public Callback.Cancelable getMyCarsList(int page, int limitRows, int checkStatus, Callback.CommonCallback<CarsListBean> callback) {
        return getCarsListByUser(usersGid, page, limitRows, checkStatus, callback);
    }

    /**
     * Shared body of getCarsList and getMyCarsList; the id argument decides whose cars are listed.
     */
    private Callback.Cancelable getCarsListByUser(String id, int page, int limitRows, int checkStatus, Callback.CommonCallback<CarsListBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", id);
        hashMap.put("page", page);
        hashMap.put("list_rows", limitRows);
        hashMap.put("check_status", checkStatus);
        return XUtilsClient.postRequest("Cars/getList", hashMap, callback);
    }

    /**
     * 消息已读
     * @param pushDetailGid 推送详情gid
     */
    public void setPushDetailRead(String pushDetailGid, Callback.CommonCallback<SetReadBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("push_detail_gid", pushDetailGid);
        // Unlike the other endpoints here, this path starts with a slash.
        XUtilsClient.postRequest("/Push_detail/setReadVehicle", hashMap, callback);
    }

    /**
     * 为报价推荐车辆
     * @param motorcadeGid 车队编号
     * @param carsGid 车辆编号
     * @param quotationGid 报价编号
     */
    public void submitQuotationCars(String motorcadeGid, String carsGid, String quotationGid,
                                    ResponseCallback<QuotationCarsSubmitBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid",usersGid);
        hashMap.put("motorcade_gid", motorcadeGid);
        hashMap.put("cars_gid", carsGid);
        hashMap.put("quotation_gid", quotationGid);
        XUtilsClient.postRequest("Quotation_cars/submit", hashMap, callback);
    }

    /**
     * 获取身份资金记录条数
     * @param identity 身份
     */
    public void getFunFlowCount(int identity, Callback.CommonCallback<GetFunFlowCountResultBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Reads the identity users gid from the session, like getCreditStatus, rather than the
        // cached usersGid.
        hashMap.put("users_gid", UserSession.getIdentityUsersGid());
        hashMap.put("identity", identity);
        XUtilsClient.postRequest("Quotation/GetFunFlowCount", hashMap, callback);
    }

    /**
     * 报价提交
     * @param params 服务器接口要求的参数
     */
    public void submitQuote(QuoteSubmitParams params, ResponseCallback<BaseBean> callback) {
        // Identifier, car, flag and booking-time fields are put in as given, even when null. Text
        // fields checked with TextUtils.isEmpty are left out when null or "". For example, a blank
        // remark sends no quotation_remark key at all.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("demand_deal_gid", params.demand_deal_gid);
        hashMap.put("demand_gid", params.demand_gid);
        hashMap.put("cars_gids", params.cars_gids);
        hashMap.put("is_change_car", params.is_change_car);
        hashMap.put("is_daily", params.is_daily);
        if (!TextUtils.isEmpty(params.day_detail)) {
            hashMap.put("day_detail", params.day_detail);
        }
        if (!TextUtils.isEmpty(params.quotation_remark)) {
            hashMap.put("quotation_remark", params.quotation_remark);
        }
        // Money and booking times are sent unconditionally, so an empty value reaches the server
        // as an empty field.
        hashMap.put("motorcade_quotation_money", params.motorcade_quotation_money);
        hashMap.put("end_booking_time", params.end_booking_time);
        if (!TextUtils.isEmpty(params.loss_percent)) {
            hashMap.put("loss_percent", params.loss_percent);
        }
        hashMap.put("start_booking_time", params.start_booking_time);
        hashMap.put("use_type", params.use_type);
        hashMap.put("begin_time", params.begin_time);

        if (!TextUtils.isEmpty(params.midway_address)) {
            hashMap.put("midway_address", params.midway_address);
        }
        if (!TextUtils.isEmpty(params.begin_address)) {
            hashMap.put("begin_address", params.begin_address);
        }
        if (!TextUtils.isEmpty(params.end_address)) {
            hashMap.put("end_address", params.end_address);
        }
        if (!TextUtils.isEmpty(params.end_time)) {
            hashMap.put("end_time", params.end_time);
        }
        // The whole parameter map, including money and addresses, is written to the debug log.
        LogUtils.logDebug(TAG,hashMap.toString());
        XUtilsClient.postRequest("Quotation/submitGroup", hashMap, callback);
    }

    /**
     * Every field is optional here: each one is added only when TextUtils.isEmpty is false, so
     * only users_gid is always sent. The request goes to "Quotation/submitGroupOld" with a
     * QuoteSubmitBean result.
     */
    public void submitQuotationPro(QuotationSubmitProParams params, ResponseCallback<QuoteSubmitBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        if (!TextUtils.isEmpty(params.is_table)) {
            hashMap.put("is_table", params.is_table);
        }
        if (!TextUtils.isEmpty(params.is_lodging)) {
            hashMap.put("is_lodging", params.is_lodging);
        }
        if (!TextUtils.isEmpty(params.is_gasoline)) {
            hashMap.put("is_gasoline", params.is_gasoline);
        }
        if (!TextUtils.isEmpty(params.is_road_and_bridge)) {
            hashMap.put("is_road_and_bridge", params.is_road_and_bridge);
        }
        if (!TextUtils.isEmpty(params.is_parking)) {
            hashMap.put("is_parking", params.is_parking);
        }
        if (!TextUtils.isEmpty(params.is_change_car)) {
            hashMap.put("is_change_car", params.is_change_car);
        }
        if (!TextUtils.isEmpty(params.is_daily)) {
            hashMap.put("is_daily", params.is_daily);
        }
        if (!TextUtils.isEmpty(params.quotation_remark)) {
            hashMap.put("quotation_remark", params.quotation_remark);
        }
        if (!TextUtils.isEmpty(params.start_booking_time)) {
            hashMap.put("start_booking_time", params.start_booking_time);
        }
        if (!TextUtils.isEmpty(params.end_booking_time)) {
            hashMap.put("end_booking_time", params.end_booking_time);
        }
        if (!TextUtils.isEmpty(params.loss_percent)) {
            hashMap.put("loss_percent", params.loss_percent);
        }
        if (!TextUtils.isEmpty(params.motorcade_quotation_money)) {
            hashMap.put("motorcade_quotation_money", params.motorcade_quotation_money);
        }
        if (!TextUtils.isEmpty(params.demand_gid)) {
            hashMap.put("demand_gid", params.demand_gid);
        }
        if (!TextUtils.isEmpty(params.midway_address)) {
            hashMap.put("midway_address", params.midway_address);
        }
        if (!TextUtils.isEmpty(params.begin_address)) {
            hashMap.put("begin_address", params.begin_address);
        }
        if (!TextUtils.isEmpty(params.end_address)) {
            hashMap.put("end_address", params.end_address);
        }
        if (!TextUtils.isEmpty(params.begin_time)) {
            hashMap.put("begin_time", params.begin_time);
        }
        if (!TextUtils.isEmpty(params.end_time)) {
            hashMap.put("end_time", params.end_time);
        }
        if (!TextUtils.isEmpty(params.use_type)) {
            hashMap.put("use_type", params.use_type);
        }
        if (!TextUtils.isEmpty(params.cars_gids)) {
            hashMap.put("cars_gids", params.cars_gids);
        }
        if (!TextUtils.isEmpty(params.demand_deal_gid)) {
            hashMap.put("demand_deal_gid", params.demand_deal_gid);
        }
        // The log label names "Quotation/submitGroup", while the request below posts to
        // "Quotation/submitGroupOld".
        LogUtils.logDebug("Quotation/submitGroup：" + hashMap);
        XUtilsClient.postRequest("Quotation/submitGroupOld", hashMap, callback);
    }

    /**
     * 保存支付账号
     *
     * @param payAccount  支付账号
     * @param accountType 帐号类型 pay_account_type
     */
    public void setPayAccount(String payAccount, int accountType, ResponseCallback<BaseBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("pay_account", payAccount);
        hashMap.put("pay_account_type", accountType);
        XUtilsClient.postRequest("Users/setPayAccount", hashMap, callback);
    }

    /**
     * 获取银行卡列表
     */
    public Callback.Cancelable getBankcardsList(Callback.CommonCallback<BankcardsListBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        // Page and row count are fixed at 1 and 10, so only the first ten cards are requested.
        hashMap.put("page", 1);
        hashMap.put("list_rows", 10);
        return XUtilsClient.postRequest("users_cards/getlist", hashMap, callback);
    }

    /**
     * 添加银行卡
     */
    public void addBankcard(BankcardEntity bankcardEntity, ResponseCallback<BaseBean> callback) {
        // Copies the entity's fields one by one into the map without checking them, so null fields
        // are sent as they are.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("users_gid", usersGid);
        hashMap.put("card_number", bankcardEntity.card_number);
        hashMap.put("bank_name", bankcardEntity.bank_name);
        hashMap.put("cardholder", bankcardEntity.cardholder);
        hashMap.put("belong_area", bankcardEntity.belong_area);
        hashMap.put("open_bank_add", bankcardEntity.open_bank_add);
        hashMap.put("card_type", bankcardEntity.card_type);
        XUtilsClient.postRequest("users_cards/AddCards", hashMap, callback);
    }

}
