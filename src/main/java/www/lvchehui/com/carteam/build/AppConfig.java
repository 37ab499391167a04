/*
 * Mutable environment switches; ApiUrls reads demoEnv once, when it loads.
 */
package www.lvchehui.com.carteam.build;

public class AppConfig {

    public static boolean sandboxEnv = true;
    public static boolean demoEnv = false;
    public static boolean debugEnv = false;

}
