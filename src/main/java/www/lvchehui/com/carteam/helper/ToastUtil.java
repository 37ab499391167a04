package www.lvchehui.com.carteam.helper;

import android.content.Context;

import www.lvchehui.com.carteam.tools.ToastUtils;

/**
 * Context-taking front of tools.ToastUtils, which shows every message through one shared Toast.
 */
public class ToastUtil {

    public static void showShortToast(Context context, String text) {
        ToastUtils.showShortToast(text);
    }

    public static void showLongToast(Context context, String text) {
        ToastUtils.showLongToast(text);
    }

    public static void showToastRes(Context context, int resId) {
        ToastUtils.showShortToast(context.getString(resId));
    }
}
