package www.lvchehui.com.carteam.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import www.lvchehui.com.carteam.app.App;

public final class AppUtils {
    private static final String TAG = AppUtils.class.getSimpleName();

    /**
     * 打开应用市场中的应用详情页
     *
     * @param pkgName 应用包名
     * @param appId   指定打开的应用市场包名，为空时由系统选择
     */
    public static void launchMarketDetail(String pkgName,String appId) {
        try {
            // A null or empty package name returns silently, so the caller gets no sign that
            // nothing opened.
            if (TextUtils.isEmpty(pkgName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + pkgName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(appId)) {
                //可指定启动的应用市场
                intent.setPackage(appId);
            }
            // NEW_TASK lets startActivity succeed when the context it runs on is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            App.getInstance().startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug(TAG, "launchAppDetail: " + e.getLocalizedMessage());
        }

    }

    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        // This is returned only when this package's own info cannot be found; the lookup itself
        // can still yield null if the manifest sets no version name.
        String versionName = "0.0.0";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
