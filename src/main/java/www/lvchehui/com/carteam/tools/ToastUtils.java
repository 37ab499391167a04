/*
 * Shows toasts through one shared, centred Toast built on the app context. Each new message
 * replaces the text and duration of the previous one instead of creating another toast.
 */
package www.lvchehui.com.carteam.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import www.lvchehui.com.carteam.app.App;

public class ToastUtils{
    private static Toast toast;
    private static Toast obtainToast(CharSequence text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(App.getContext(), text, duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        return toast;
    }


    public static void showShortToast(CharSequence text) {
        // Only this method skips null or empty text; the other two pass any text straight through.
        if (TextUtils.isEmpty(text)){
            return;
        }
        obtainToast(text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(CharSequence text) {
        obtainToast(text, Toast.LENGTH_LONG).show();
    }
    /**
     * The context argument is not used, because the shared toast keeps the app context.
     */
    public static void showToastWithDuration(Context context,String msg,int duration){
        obtainToast(msg,duration).show();
    }

}
