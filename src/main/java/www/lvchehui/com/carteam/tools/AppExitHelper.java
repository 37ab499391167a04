package www.lvchehui.com.carteam.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationManagerCompat;

import www.lvchehui.com.carteam.helper.AppPrefs;
import www.lvchehui.com.carteam.helper.SharedPrefsStore;

/**
 * Leaving the app, and the home screens' guide to the system settings that keep push messages
 * coming (notifications, auto start).
 */
public final class AppExitHelper {
    /**
     * Request code of the notification settings opened from the guide.
     */
    public static final int REQUEST_NOTIFICATION_SETTINGS = 2001;
    private static final String KEY_NOTIFICATION_GUIDE_TIME = "notification_guide_time";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Closes every screen of the task and ends the process.
     */
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Called once a home screen is up: when notifications are off, the notification guide is
     * shown, at most once a day (the day is kept in AppPrefs; logout resets it).
     */
    public static void init(Activity activity, FragmentManager manager) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        int today = (int) (System.currentTimeMillis() / DAY_MILLIS);
        if (SharedPrefsStore.getInstance().getInt(KEY_NOTIFICATION_GUIDE_TIME, 0) == today) {
            return;
        }
        AppPrefs.setNotificationGuideTime(today);
        DialogHelper.showNotificationGuideDialog(manager);
    }

    /**
     * Back from the notification settings opened by the guide: the auto-start guide follows.
     */
    public static void handleActivityResult(Activity activity, int requestCode) {
        if (requestCode == REQUEST_NOTIFICATION_SETTINGS && activity instanceof FragmentActivity) {
            DialogHelper.showAutoOpenGuideDialog(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }

    /**
     * The auto-start guide closed (or returned from its settings) for the guide's request code:
     * the guide is done for today.
     */
    public static void handleRequestCode(Activity activity, int requestCode) {
        if (requestCode == REQUEST_NOTIFICATION_SETTINGS) {
            AppPrefs.setNotificationGuideTime((int) (System.currentTimeMillis() / DAY_MILLIS));
        }
    }

    public static void openNotificationSettings(Activity activity) {
        startOrAppDetails(activity, notificationSettingsIntent(activity), -1);
    }

    public static void openNotificationSettingsForResult(Activity activity, int requestCode) {
        startOrAppDetails(activity, notificationSettingsIntent(activity), requestCode);
    }

    /**
     * There is no common auto-start screen: the app's details page in the system settings is
     * where the user allows it.
     */
    public static void openAutoStartSettings(Activity activity) {
        startOrAppDetails(activity, appDetailsIntent(activity), -1);
    }

    /**
     * Copies the official account's id for pasting into WeChat's search, then opens WeChat when
     * it is installed.
     */
    public static void openOfficialAccount(Activity activity, String accountId) {
        SystemUtils.copyToClipboard(activity, accountId);
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    private static Intent notificationSettingsIntent(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        }
        return appDetailsIntent(context);
    }

    private static Intent appDetailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    private static void startOrAppDetails(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            activity.startActivityForResult(appDetailsIntent(activity), requestCode);
        }
    }
}
