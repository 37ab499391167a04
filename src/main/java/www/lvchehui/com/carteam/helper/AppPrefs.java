/*
 * Static wrappers that read and write two fixed keys through SharedPrefsStore; each write is
 * applied asynchronously.
 */
package www.lvchehui.com.carteam.helper;

/**
 * App-wide flags kept in SharedPrefsStore (so a session reset clears them too).
 */
public class AppPrefs {

    private static final String NOTIFICATION_GUIDE_TIME = "notification_guide_time";
    private static final String LOGIN_AGREE_PRIVATE = "login_agree_private";

    public static void setNotificationGuideTime(int time) {
        SharedPrefsStore.getInstance().putInt(NOTIFICATION_GUIDE_TIME, time);
    }

    public static void setLoginAgreePrivate(boolean agreed) {
        SharedPrefsStore.getInstance().putBoolean(LOGIN_AGREE_PRIVATE, agreed);
    }

    public static boolean isLoginAgreePrivate() {
        // An absent key reads as false, so agreement must be saved before this returns true.
        return SharedPrefsStore.getInstance().getBooleanOrFalse(LOGIN_AGREE_PRIVATE);
    }
}
