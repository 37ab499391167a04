/*
 * Debounces clicks with one static timestamp shared by every caller in the process.
 */
package www.lvchehui.com.carteam.tools;

public class ClickThrottle {
    private static long lastClickTime = 0L;

    /**
     * 快速点击（距上次有效点击不足1秒）
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long elapsed = time - lastClickTime;
        if (elapsed < 1000) {
            return true;
        }
        // Only accepted clicks move the window: clicks at 0, 600 and 1100 ms return false, true,
        // false.
        lastClickTime = time;
        return false;
    }
}
