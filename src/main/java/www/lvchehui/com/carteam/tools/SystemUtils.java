/*
 * Small device actions: placing a call, copying text to the clipboard, showing a toast with a
 * custom layout, and opening this app's system settings page. The toast helpers inflate
 * R.layout.toast_layout and place the text in its toast_content view. callPhone falls back to
 * showing the number as a long toast when the call is refused.
 */
package www.lvchehui.com.carteam.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import www.lvchehui.com.carteam.R;

public final class SystemUtils {

    /**
     * 打电话
     */
    public static void callPhone(final Context ctx, final String phoneNumber) {
        try {
            String number = "tel:" + phoneNumber;
            // 创建意图
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(number));
            //添加必须的标识符
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // ACTION_CALL dials immediately and needs the CALL_PHONE permission. Only
            // SecurityException is caught; other failures, such as no app handling the intent,
            // reach the caller.
            ctx.startActivity(intent);
        } catch (SecurityException e) {
            showToastLong(ctx, phoneNumber);
        }

    }

    public static void copyToClipboard(Context context ,String content) {
        // 得到剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is a fixed string; only the content is copied.
        ClipData clipData = ClipData.newPlainText("示例客服端", content);
        // If no clipboard service is returned, nothing is copied and no toast is shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clipData);

            ToastUtils.showShortToast("已成功复制到粘贴板!");
        }
    }


    /**
     * 快速显示长时长的Toast
     */
    public static void showToastLong(Context ctx, String txt) {
        SystemUtils.showToast(ctx, txt, Toast.LENGTH_LONG);
    }

    /**
     * 显示吐司
     *
     * @param ctx     上下文
     * @param content 内容
     * @param duration 时长
     */
    public static void showToast(Context ctx, String content, int duration) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View toastView = inflater.inflate(R.layout.toast_layout, null);
        // The text is null because the custom view carries it; the duration given here is replaced
        // by duration below.
        Toast toast = Toast.makeText(ctx, null, Toast.LENGTH_LONG);
        toast.setView(toastView);
        TextView text = toastView.findViewById(R.id.toast_content);
        text.setText(content);
        // duration is expected to be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        toast.setDuration(duration);
        toast.show();
    }

    public static void openAppSettings(Context context) {
        // The package URI opens this app's own details page; NEW_TASK lets the start succeed from
        // a non-Activity context.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
