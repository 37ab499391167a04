/*
 * Sets up the orhanobut Logger at startup and forwards debug, warning and info messages to it,
 * each prefixed with a tag and a colon.
 */
package www.lvchehui.com.carteam.tools;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void initLogger(boolean enabled){
        PrettyFormatStrategy.Builder strategyBuilder = PrettyFormatStrategy.newBuilder();
        strategyBuilder.showThreadInfo(false);
        strategyBuilder.methodCount(0);
        strategyBuilder.methodOffset(7);
        strategyBuilder.tag(TAG);

        PrettyFormatStrategy formatStrategy = strategyBuilder.build();
        // isLoggable ignores priority and tag, so enabled turns all output on or off together;
        // each initLogger call adds another adapter alongside any added before.
        AndroidLogAdapter adapter = new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return enabled;
            }
        };

        Logger.addLogAdapter(adapter);
    }

    public static void logDebug(String msg){
        logDebug(TAG,msg);
    }

    public static void logWarning(String wrn){
        logWarning(TAG,wrn);
    }
    public static void logDebug(String tag,String msg){
        Logger.d(tag + ": " + msg, new Object[0]);
    }
    public static void logWarning(String tag,String wrn){
        Logger.w(tag + ": " + wrn);
    }

    public static void logInfo(String msg){
        logInfo(TAG,msg);
    }

    public static void logInfo(String tag,String msg){
        Logger.i(tag + ": " + msg);
    }
}
