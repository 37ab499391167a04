/*
 * Static facade over the SharedPrefsStore singleton that keeps the logged-in user's session and
 * one-time prompt flags, each accessor mapping to one fixed key. saveLogin and saveDriverGroup
 * write the identity data after login; getters such as getUsersGid and getToken read it back,
 * returning empty text when a key is unset. The stored user_type drives role checks: 2 is a fleet
 * owner, 3 a driver, and getLeaderGid picks whose gid leads based on it. resetSession clears
 * everything except the first-use flags, and logout also unbinds push and returns the app to the
 * login screen.
 */
package www.lvchehui.com.carteam.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import www.lvchehui.com.carteam.app.App;
import www.lvchehui.com.carteam.build.AppConfig;
import www.lvchehui.com.carteam.entity.DriverGroupDataEntity;
import www.lvchehui.com.carteam.entity.LoginEntity;
import www.lvchehui.com.carteam.entity.LoginUserEntity;
import www.lvchehui.com.carteam.modules.vm.LoginVmActivity;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.LogUtils;

public class UserSession {

    private static final String logTag = UserSession.class.getSimpleName();

    /**
     * Key for the membership and privacy agreement flag; resetSession sets it again after
     * clearing, so the agreement survives a logout.
     */
    private static final String APP_AGREE_MEMBERSHIP_AND_PRIVACY_RULE = "is_agreed_membership_agreement_privacy_rule";

    private static final String IS_READ_ORDER_SECRET = "is_read_order_secret";//是否阅读了加密信息
    private static final String IS_READ_SUPER_CHEAP = "is_read_super_cheap";//是否阅读了超值信息
    /**
     * The stored key text reads rustee; changing it would make isReadTrusteeRule report false for
     * users who already read the rule.
     */
    private static final String IS_READ_RUSTEE_RULE = "is_read_rustee_rule";//是否阅读了托管规则

    /**
     * True only when the stored user_type is 2; with no stored type the default 4 makes it false.
     */
    public static boolean isFleetOwner() {
        return isFleetOwnerType(getUserType());
    }

    /**
     * 是否已阅读加密订单提示信息
     */
    public static boolean isReadOrderSecret() {
        return SharedPrefsStore.getInstance()
                .getBooleanOrFalse(IS_READ_ORDER_SECRET);
    }

    /**
     * 是否已阅读超值线路提示信息
     */
    public static boolean isReadSuperCheap() {
        return SharedPrefsStore.getInstance()
                .getBooleanOrFalse(IS_READ_SUPER_CHEAP);
    }
    /**
     * 是否已阅读托管规则
     */
    public static boolean isReadTrusteeRule() {
        return SharedPrefsStore.getInstance()
                .getBooleanOrFalse(IS_READ_RUSTEE_RULE);
    }

    /**
     * 超管权限
     */
    public static boolean isSuperAdmin() {

        // The role name is written by saveLogin. Only the exact text 超级管理员 (super administrator)
        // yields true; an empty or missing role yields false before the comparison is made.
        String role_name = SharedPrefsStore.getInstance().getStringOrEmpty("role_name");

        return !TextUtils.isEmpty(role_name) && role_name.equals("超级管理员");
    }

    public static boolean isLoggedIn() {
        // Both users_gid and user_name must be non-empty; saveLogin writes both, so login data
        // lacking either one counts as logged out.
        return !TextUtils.isEmpty(getUsersGid()) && !TextUtils.isEmpty(getUserName());
    }

    public static boolean isWelcomed() {
        // False until setWelcomed stores true; resetSession puts it back to true after clearing.
        return SharedPrefsStore.getInstance()
                .getBooleanOrFalse("is_welcomed");
    }

    public static void markMembershipAgreementAgreed() {
        SharedPrefsStore.getInstance()
                .putBoolean(APP_AGREE_MEMBERSHIP_AND_PRIVACY_RULE, true);
    }

    public static void markLaunched() {
        SharedPrefsStore.getInstance()
                .putBoolean("is_launched", true);
    }

    public static void markOrderSecretRead() {
        SharedPrefsStore.getInstance()
                .putBoolean(IS_READ_ORDER_SECRET, true);
    }
    public static void markSuperCheapRead() {
        SharedPrefsStore.getInstance()
                .putBoolean(IS_READ_SUPER_CHEAP, true);
    }
    public static void markTrusteeRuleRead() {
        SharedPrefsStore.getInstance()
                .putBoolean(IS_READ_RUSTEE_RULE, true);
    }

    public static void setWelcomed(boolean isWelcomed) {
        SharedPrefsStore.getInstance()
                .putBoolean("is_welcomed", isWelcomed);
    }

    /**
     * Written by saveDriverGroup through setBelongUsersGid and read by getLeaderGid for drivers.
     */
    private static String getBelongUsersGid() {
        return SharedPrefsStore.getInstance()
                .getStringOrEmpty("belong_users_gid");
    }

    /**
     * Stores the users_gid of entity.userInfo, or null when userInfo is absent. The entity itself
     * must not be null, or reading entity.userInfo throws NullPointerException; saveDriverGroup
     * checks this before calling.
     */
    public static void setBelongUsersGid(DriverGroupDataEntity entity) {
        SharedPrefsStore.getInstance()
                .putString("belong_users_gid", entity.userInfo == null ? null : entity.userInfo.users_gid);
    }

    public static String getDriversGid() {
        return SharedPrefsStore.getInstance()
                .getStringOrEmpty("drivers_gid");
    }

    private static void setIdentityUsersGid(String id) {
        SharedPrefsStore.getInstance()
                .putString("identity_users_gid", id);
    }

    public static void setVehicleStatus(int status) {
        SharedPrefsStore.getInstance()
                .putInt("vehicle_status", status);
    }

    public static String getIdentityUsersGid() {
        return SharedPrefsStore.getInstance()
                .getStringOrEmpty("identity_users_gid");
    }

    /**
     * 获取负责人 gid
     */
    public static String getLeaderGid() {
        // Type 2 leads itself, while type 3 leads through the stored belong_users_gid. For
        // example, a driver saved by saveDriverGroup gets back the entity.userInfo.users_gid
        // stored then.
        if (isFleetOwnerType(getUserType())) { // 车队长
            return getUsersGid();
        } else if (isDriver()) {
            return getBelongUsersGid();
        } else {
            // Any other type, including the default 4 when none is stored, falls back to the
            // user's own gid after a debug log.
            LogUtils.logDebug(logTag, "getLeaderGid: 其他身份无法获取负责人 gid");
            return getUsersGid();
        }
    }

    public static void setSearchHistory(String history) {
        SharedPrefsStore.getInstance()
                .putString("search_history", history);
    }

    public static String getMotorcadeGid() {
        return SharedPrefsStore.getInstance()
                .getStringOrEmpty("motorcade_gid");
    }

    private static void setToken(String token) {
        // In debug builds the server token is replaced by #test# followed by the users_gid already
        // stored, so for a gid abc the token becomes #test#abc. saveLogin must therefore store
        // users_gid before calling setToken.
        SharedPrefsStore.getInstance()
                .putString("token", AppConfig.debugEnv ? "#test#" + getUsersGid() : token);
    }

    public static void setTracerGid(String tracerGid) {
        SharedPrefsStore.getInstance().putString("tracer_gid", tracerGid);
    }

    public static String getQrCode() {
        return SharedPrefsStore.getInstance()
                .getStringOrEmpty("QRCODE");
    }

    public static void setUseTrip(String useTrip) {
        SharedPrefsStore.getInstance()
                .putString("use_trip", useTrip);
    }

    private static void setUsersGid(String usersGid) {
        SharedPrefsStore.getInstance()
                .putString("users_gid", usersGid);
    }

    private static void setTrueName(String name) {
        SharedPrefsStore.getInstance()
                .putString("true_name", name);
    }

    public static String getToken() {
        return SharedPrefsStore.getInstance()
                .getStringOrEmpty("token");
    }

    private static void setRoleName(String roleName) {
        SharedPrefsStore.getInstance().putString("role_name", roleName);
    }

    private static void setUsersAccountGid(String usersAccountGid) {
        SharedPrefsStore.getInstance()
                .putString("users_account_gid", usersAccountGid);
    }

    public static String getUseTrip() {
        return SharedPrefsStore.getInstance()
                .getStringOrEmpty("use_trip");
    }

    public static String getUsersGid() {
        return SharedPrefsStore.getInstance()
                .getStringOrEmpty("users_gid");
    }

    /**
     * 登录用户的 id（登录返回的 user.id）
     */
    public static String getUserId() {
        return SharedPrefsStore.getInstance()
                .getStringOrEmpty("user_id");
    }

    private static void setUserId(String userId) {
        SharedPrefsStore.getInstance()
                .putString("user_id", userId);
    }

    public static String getTrueName() {
        return SharedPrefsStore.getInstance()
                .getStringOrEmpty("true_name");
    }

    public static String getUserName() {
        return SharedPrefsStore.getInstance()
                .getStringOrEmpty("user_name");
    }

    /**
     * Defaults to 4 when no type is stored, a value that matches neither isDriverType nor
     * isFleetOwnerType.
     */
    private static int getUserType() {
        return SharedPrefsStore.getInstance()
                .getInt("user_type", 4);
    }

    public static int getVehicleStatus() {
        return SharedPrefsStore.getInstance()
                .getInt("vehicle_status", 0);
    }

    public static boolean isAgreedMembershipPrivacyRule() {
        return SharedPrefsStore.getInstance()
                .getBooleanOrFalse(APP_AGREE_MEMBERSHIP_AND_PRIVACY_RULE);
    }

    public static boolean isDriver() {
        return isDriverType(getUserType());
    }

    public static void saveLogin(LoginEntity data) {
        // A null login leaves every stored value as it was.
        if (data == null) return;

        // Order matters: users_gid is stored before setToken, which reads it to build the debug
        // token.
        setUsersGid(data.gid);
        setUserName(data.username);
        setToken(data.token);

        LoginUserEntity user = data.user;
        // Without a user object only the gid, user name and token are written, so the account gid,
        // user id, identity gid and role name keep whatever values they had before.
        if (user != null) {
            setUsersAccountGid(user.users_account_gid);
            // The id is stored as text through String.valueOf and read back as text by getUserId.
            setUserId(String.valueOf(user.id));
            setIdentityUsersGid(data.user.identity_users_gid);
            setRoleName(data.user.role_name);
        }
    }

    public static void setFromWhereQuote(String fromWhereQuote) {
        SharedPrefsStore.getInstance()
                .putString("from_where_quote",fromWhereQuote);
    }

    private static void setBelongCityId(int id) {
        SharedPrefsStore.getInstance()
                .putInt("belong_city_id", id);
    }

    /**
     * Sets the type that isDriver, isFleetOwner and getLeaderGid read; 2 and 3 are the values they
     * recognise.
     */
    public static void setUserType(int lastUserType) {
        SharedPrefsStore.getInstance()
                .putInt("user_type", lastUserType);
    }

    public static String getIdentityGid() {
        return SharedPrefsStore.getInstance()
                .getStringOrEmpty("identity_gid");
    }

    public static void setOrderSearchHistory(String history) {
        SharedPrefsStore.getInstance()
                .putString("order_search_history", history);
    }

    public static AreaParams getLocatedArea() {
        String source = SharedPrefsStore.getInstance()
                .getStringOrEmpty("key_locate_province_city_county");

        // An unset or empty location returns null rather than an empty AreaParams.
        if(TextUtils.isEmpty(source)) {
            return null;
        }else {
            // Parses the JSON that saveLocatedArea wrote back into an AreaParams.
            return JsonUtils2.fromJson(source, AreaParams.class);
        }
    }

    /**
     * The key is spelled temp_money_amonut, and getTempMoneyAmount reads that same spelling, so
     * both must change together.
     */
    public static void setTempMoneyAmount(String amount) {
        SharedPrefsStore.getInstance().putString("temp_money_amonut",amount);
    }

    public static String getOrderType() {
        return SharedPrefsStore.getInstance().getStringOrEmpty("order_type");
    }

    public static void setTypeClick(String typeClick) {
        SharedPrefsStore.getInstance().putString("type_click",typeClick);
    }

    public static String getSearchHistory() {
        return SharedPrefsStore.getInstance().getStringOrEmpty("search_history");
    }

    public static String getTempMoneyAmount() {
        return SharedPrefsStore.getInstance().getString("temp_money_amonut","");
    }

    public static long getDeltaTimeSeconds() {
        // Reads 0 until setDeltaTimeSeconds has stored a value. The stored key keeps its old
        // "mills" name, although the offset is in seconds.
        return SharedPrefsStore.getInstance().getLong("delta_time_mills",0L);
    }

    private static void setUserName(String userName) {
        SharedPrefsStore.getInstance()
                .putString("user_name", userName);
    }

    public static String getTracerGid() {
        return SharedPrefsStore.getInstance().getStringOrEmpty("tracer_gid");
    }

    public static String getTypeClick() {
        return SharedPrefsStore.getInstance().getStringOrEmpty("type_click");
    }

    public static void setIdentityGid(String identityGid) {
        SharedPrefsStore.getInstance().putString("identity_gid",identityGid);
    }

    public static String getFromWhereQuote() {
        return SharedPrefsStore.getInstance().getStringOrEmpty("from_where_quote");
    }

    private static void setMotorcadeGid(String motorcadeGid) {
        SharedPrefsStore.getInstance().putString("motorcade_gid", motorcadeGid);
    }

    public static String getOrderSearchHistory() {
        return SharedPrefsStore.getInstance().getStringOrEmpty("order_search_history");
    }

    public static void setOrderType(String orderType) {
        SharedPrefsStore.getInstance().putString("order_type",orderType);
    }

    public static void setQrCode(String qrCode) {
        SharedPrefsStore.getInstance().putString("QRCODE",qrCode);
    }

    public static void setDeltaTimeSeconds(long deltaSeconds) {
        SharedPrefsStore.getInstance().putLong("delta_time_mills",deltaSeconds);
    }

    /**
     * 存储登录司机信息
     */
    public static void saveDriverGroup(DriverGroupDataEntity entity) {
        // A null entity stores nothing; otherwise each field is copied as it arrives.
        if (entity != null) {
            setTracerGid(entity.gendan_manage_gid);
            setTrueName(entity.identity_true_name);
            setBelongCityId(entity.motorcade_city_id);
            setMotorcadeGid(entity.motorcade_gid);
            // Passes the whole entity so setBelongUsersGid can handle a missing userInfo; the
            // value it stores is what getLeaderGid returns for drivers.
            setBelongUsersGid(entity);
        }
    }

    public static void saveLocatedArea(AreaParams areaParams) {
        // A null area writes null under the key instead of serialising an object.
        if (areaParams == null) {
            SharedPrefsStore.getInstance().putString("key_locate_province_city_county", null);
        } else {
            SharedPrefsStore.getInstance().putString("key_locate_province_city_county", JsonUtils2.toJson(areaParams));
        }
    }

    /**
     * 重置
     */
    public static void resetSession() {
        // Clears every stored value first, then writes back the launch, agreement, welcome and
        // login privacy flags. Those first-use flags survive, while login data, role, user type
        // and the read-prompt flags are dropped.
        SharedPrefsStore.getInstance().clear();
        UserSession.markLaunched();
        UserSession.markMembershipAgreementAgreed();
        UserSession.setWelcomed(true);
        AppPrefs.setLoginAgreePrivate(true);
    }

    /**
     * 清除并重置
     */
    public static void logout(Activity context) {
        // Makes no changes when no one is logged in, so a repeated call does nothing.
        if (!UserSession.isLoggedIn()) {
            return;
        }

        // Unbinds the push account. Both callbacks are empty, and the session reset below runs
        // without waiting for the result.
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {

            @Override

            public void onSuccess(String s) {

            }

            @Override

            public void onFailed(String s, String s1) {

            }

        });

        // The session is reset before the login screen opens, so that screen starts with cleared
        // session data.
        UserSession.resetSession();
        PreferencesMigrator.migrate(context);

        Intent intent = LoginVmActivity.newIntent(context);

        // CLEAR_TOP closes any activities above an existing login activity in the task instead of
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(intent);

        App.getInstance().finishAllActivities();

    }

    // 司机
    public static boolean isDriverType(int type) {
        // Type 3 marks a driver; isDriver and getLeaderGid use this check.
        return type == 3;
    }

    // 车队长
    public static boolean isFleetOwnerType(int type) {
        // Type 2 marks a fleet owner; getLeaderGid returns the user's own gid for it.
        return type == 2;
    }

}
