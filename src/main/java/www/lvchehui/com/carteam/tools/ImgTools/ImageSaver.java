/*
 * Saves an image to the device off the main thread while a modal progress dialog is shown. save
 * stores the context and URL in static fields, shows the dialog, then starts a thread running
 * saveTask. saveTask downloads and decodes the image, writes it through StorageUtils under a
 * random UUID name and sets resultMessage. It then posts to a main-looper handler that dismisses
 * the dialog and shows resultMessage as a toast. All state is static and shared by every call.
 */
package www.lvchehui.com.carteam.tools.ImgTools;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

import www.lvchehui.com.carteam.tools.StorageUtils;

public class ImageSaver {
    private static Context appContext;
    private static String imageUrl;
    private static Bitmap bitmap;
    private static ProgressDialog progressDialog;
    /**
     * Overwritten by saveTask before the handler reads it.
     */
    private static String resultMessage = "失败";

    private static Runnable saveTask = new Runnable() {
        @Override
        public void run() {
            try {
                // With an empty URL nothing is downloaded, and whatever Bitmap the static field
                // already holds (initially null) is saved.
                if (!TextUtils.isEmpty(imageUrl)) {
                    InputStream inputStream = new URL(imageUrl).openStream();
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                }
                String picname = UUID.randomUUID().toString() + ".jpg";
                StorageUtils.savePicture(appContext, bitmap, picname);

                resultMessage = "图片已保存手机相册，打开微信分享给好友扫一扫";
            } catch (IOException e) {
                resultMessage = "图片保存失败！";
                e.printStackTrace();
            } catch (Exception ex) {
                resultMessage = "图片保存失败！";
                ex.printStackTrace();
            }
            // Sent after both success and failure, so the dialog is dismissed in every case that
            // reaches this line.
            resultHandler.sendMessage(resultHandler.obtainMessage());
        }
    };

    private static Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            Toast.makeText(appContext, resultMessage, Toast.LENGTH_SHORT).show();
        }
    };

    public static void save(Context context, String url) {
        appContext = context;
        imageUrl = url;
        // The fields and dialog must be set before the thread starts, because saveTask and the
        // handler read them.
        progressDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
        Thread saveThread = new Thread(saveTask);
        saveThread.start();
    }
}
