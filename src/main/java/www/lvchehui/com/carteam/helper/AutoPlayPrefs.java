package www.lvchehui.com.carteam.helper;

/**
 * Whether the clues video has already auto-played to its end once.
 */
public class AutoPlayPrefs {

    private static final String AUTO_PLAY_ENDED = "auto_play_ended";

    public static boolean isAutoPlayEnded() {
        return SharedPrefsStore.getInstance().getBooleanOrFalse(AUTO_PLAY_ENDED);
    }

    public static void setAutoPlayEnded(boolean ended) {
        SharedPrefsStore.getInstance().putBoolean(AUTO_PLAY_ENDED, ended);
    }
}
