/*
 * Keeps app storage paths in public static fields and saves bitmaps to the shared picture
 * collection. initPaths must run before the path fields are read; until then each is null. It
 * resolves the external files and cache directories, derives subfolders of the files directory and
 * creates any that are missing through ensureDirectory. savePicture works apart from those fields:
 * it creates an app-named folder under public Pictures, inserts a MediaStore row, writes a JPEG
 * into it, and removes the row and rethrows if writing fails.
 */
package www.lvchehui.com.carteam.tools;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import www.lvchehui.com.carteam.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class StorageUtils {
    private static final String TAG = "StorageUtils";

    /**
     * Set only by initPaths. The derived subfolder paths end with a slash so a file name can be
     * appended directly, while filesDir and cacheDir do not.
     */
    public static String filesDir;
    public static String cacheDir;
    public static String tmpDir;
    public static String downloadDir;
    public static String audioDir;
    public static String logDir;
    public static String imageDir;

    public static void initPaths(Context context){
        // These directory getters return null when shared storage is unavailable, and
        // requireNonNull then throws, leaving every field after the failing one unset.
        filesDir = Objects.requireNonNull(context.getExternalFilesDir("")).getAbsolutePath();
        cacheDir = Objects.requireNonNull(context.getExternalCacheDir()).getAbsolutePath();
        ensureDirectory(cacheDir);
        tmpDir = filesDir + "/tmp/";
        ensureDirectory(tmpDir);
        downloadDir = filesDir + "/downloads/";
        ensureDirectory(downloadDir);
        audioDir = filesDir + "/audio/";
        ensureDirectory(audioDir);
        logDir = filesDir + "/log/";
        ensureDirectory(logDir);
        imageDir = filesDir + "/image/";
        ensureDirectory(imageDir);
    }

    /**
     * Null and empty paths are skipped. mkdirs also creates missing parent folders, and its result
     * is discarded.
     */
    public static void ensureDirectory(String path) {
        if (path == null || "".equals(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
    /**
     * Writes bitmap as a quality-100 JPEG into a new MediaStore image row whose DATA path points into
     * the app-named folder under public Pictures.
     */
    public static void savePicture(Context context,Bitmap bitmap,String fileName){

        String app_name = context.getResources().getString(R.string.app_name);
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app_name);
        OutputStream outputStream = null;
        Uri uri = null;
        try {
            if (appDir.exists()){
                LogUtils.logDebug(TAG, "savePicture: " + appDir.getAbsolutePath() + " exists");
            }else {
                LogUtils.logDebug(TAG, "savePicture: " + appDir.getAbsolutePath() + " not exists");
                appDir.mkdirs();
            }
            // The DATA column carries the absolute path inside the app folder. The bytes
            // themselves go to the stream opened from the returned uri.
            String filePath = new File(appDir, fileName).getAbsolutePath();
            ContentValues mediaValues = new ContentValues();
            mediaValues.put(MediaStore.MediaColumns.DATA, filePath);
            mediaValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            mediaValues.put("description", fileName);
            mediaValues.put(MediaStore.MediaColumns.MIME_TYPE,"image/jpeg");
            // datetaken is stored as the text form of the current time in milliseconds.
            mediaValues.put("datetaken", System.currentTimeMillis() + "");
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaValues);
            // A null uri is only logged: nothing is written, no toast shows and no exception
            // reaches the caller.
            if (uri != null) {
                outputStream = context.getContentResolver().openOutputStream(uri);
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream)) {
                    throw new IOException("savePicture: compress returned false");
                }
                // The confirmation shows only when context is an Activity. It is posted to the UI
                // thread, so this method may run off the main thread.
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(() -> {
                        Toast.makeText(context, "保存成功，已保存在" + appDir + "文件夹中", Toast.LENGTH_SHORT).show();
                    });
                }
            }else{
                LogUtils.logDebug(TAG, "savePicture: uri == null");
            }
        } catch(Exception e){
            e.printStackTrace();
            // Deleting the inserted row keeps a failed write from leaving an empty entry. A
            // failure to delete is only printed and does not replace the original error.
            if (uri != null) {
                try {
                    context.getContentResolver().delete(uri, null, null);
                } catch (Exception deleteError) {
                    deleteError.printStackTrace();
                }
            }
            // Rethrown so the caller reports the failure instead of a success.
            throw new IllegalStateException("savePicture failed", e);
        }finally{
            // Runs after success and failure alike, before the wrapped exception propagates, so
            // the stream is flushed and closed in both cases.
            if(outputStream != null){
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
