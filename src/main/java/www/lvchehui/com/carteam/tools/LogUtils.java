package www.lvchehui.com.carteam.tools;

import c.d.a.a_2;
import c.d.a.f;
import c.d.a.h;

public class LogUtils {
    private static final String TAG = "e0";

    /**
     * Call this before logging. The adapter returns enabled for every priority and tag, so the
     * flag set here gates all output.
     */
    public static void initLogger(boolean enabled){
        h.b_2 st = h.a();
        st.a(false);
        st.a(0);
        st.b(7);
        st.a(TAG);

        h h1 = st.a();
        a_2 adapter = new a_2(h1) {
            @Override
            public boolean a(int priority, String tag) {
                return enabled;
            }
        };

        f.a(adapter);
    }

    public static void logDebug(String str){
        logDebug(TAG,str);
    }

    public static void logWarning(String wrn){
        logWarning(TAG,wrn);
    }
    public static void logDebug(String tag,String msg){
        // The tag is prefixed to the message text rather than passed separately.
        f.a(tag + ": " + msg, new Object[0]);
    }
    public static void logWarning(String tag,String wrn){
        f.b(tag + ": " + wrn);
    }

    public static void logInfo(String msg){
        logInfo(TAG,msg);
    }

    public static void logInfo(String tag,String msg){
        f.a(tag + ": " + msg);
    }
}
