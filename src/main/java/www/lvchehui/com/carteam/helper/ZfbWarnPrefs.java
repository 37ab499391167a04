package www.lvchehui.com.carteam.helper;

/**
 * The "don't warn again" choice of the Alipay (zfb) withdraw warning.
 */
public class ZfbWarnPrefs {

    private static final String ZFB_NO_AGAIN_WARN = "zfb_no_again_warn";

    public static boolean isZfbNoAgainWarn() {
        return SharedPrefsStore.getInstance().getBooleanOrFalse(ZFB_NO_AGAIN_WARN);
    }

    public static void setZfbNoAgainWarn(boolean noAgainWarn) {
        SharedPrefsStore.getInstance().putBoolean(ZFB_NO_AGAIN_WARN, noAgainWarn);
    }
}
