/*
 * Runs on the IntentService worker thread, one queued intent at a time; startDownload queues an
 * intent carrying a directory and a URL. onHandleIntent creates the directory and streams the
 * response body into update.apk there. On any exception it logs the error, deletes the file and
 * stops. Only a finished copy reaches install, which opens the system installer through a
 * FileProvider URI on Android N and later, or through a file URI before that.
 */
package www.lvchehui.com.carteam.modules.update;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import www.lvchehui.com.carteam.tools.LogUtils;

/**
 * Downloads the new APK into the given directory off the main thread, then opens the system
 * installer on it. A failed download leaves no partial file behind.
 */
public class AppUpdateService extends IntentService {

    /**
     * Also names the worker thread, through super(TAG).
     */
    private static final String TAG = AppUpdateService.class.getSimpleName();
    private static final String EXTRA_DIR = "extra_dir";
    private static final String EXTRA_URL = "extra_url";

    public AppUpdateService() {
        super(TAG);
    }

    public static void startDownload(Context context, String dir, String url) {
        Intent intent = new Intent(context, AppUpdateService.class);
        intent.putExtra(EXTRA_DIR, dir);
        intent.putExtra(EXTRA_URL, url);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra(EXTRA_URL);
        File dir = new File(intent.getStringExtra(EXTRA_DIR));
        // The file name is fixed, so each download replaces the previous update.apk in that
        // directory.
        File apk = new File(dir, "update.apk");
        try {
            // If mkdirs fails, opening the output stream throws and the catch below cleans up.
            dir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // try-with-resources closes both streams before the finally block disconnects.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int read;
                // Copies 8 KB at a time until read returns -1 at the end of the stream.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            LogUtils.logDebug(TAG, "download failed: " + e.getLocalizedMessage());
            // Removes whatever is at the path, so no update.apk remains after a failure.
            apk.delete();
            return;
        }
        install(apk);
    }

    private void install(File apk) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a Service context, and the read grant
        // lets the installer open the content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(install);
    }
}
