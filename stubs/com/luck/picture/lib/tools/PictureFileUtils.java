// Stand-in for PictureSelector 2.x (com.luck.picture.lib) tools.PictureFileUtils: a file path for a content Uri.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureFileUtils {
    /** The file behind the Uri; content without a readable file is copied into the cache first. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception ignored) {
            // no DATA column: copy below
        }
        return copyToCache(context, uri);
    }

    public static String copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        String type = context.getContentResolver().getType(uri);
        String ext = type != null && type.startsWith("video") ? ".mp4" : ".jpg";
        File file = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ext);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
