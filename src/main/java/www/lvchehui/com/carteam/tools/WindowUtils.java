package www.lvchehui.com.carteam.tools;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Dims the screen behind a popup (0.2f) and restores it (1f).
 */
public final class WindowUtils {

    public static void setBackgroundAlpha(float alpha, Activity activity) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static void setWindowAlpha(float alpha, Activity activity) {
        setBackgroundAlpha(alpha, activity);
    }
}
