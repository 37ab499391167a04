/*
 * Loads images into ImageView widgets through Glide, saves a Bitmap as a JPEG under
 * StorageUtils.imageDir, and applies small Bitmap transforms such as overlay, scale and view
 * capture. saveBitmap writes the file first, then inserts it into MediaStore, then broadcasts a
 * media scan. Each step reports its result with a toast through ToastUtils. The transform methods
 * are independent: each returns a new Bitmap and leaves its input unchanged.
 */
package www.lvchehui.com.carteam.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import www.lvchehui.com.carteam.R;

public class ImageUtils {

    /**
     * A null view throws IllegalArgumentException, while an empty or null URL returns without
     * starting a load. Otherwise Glide caches at every disk level, center-crops, shows the
     * placeholder while loading and the error image if the load fails.
     */
    public static void loadImage(ImageView image, String url) {
        if (image == null) {
            throw new IllegalArgumentException("argument error");
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestBuilder<?> options = Glide.with(image.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.mipmap.img_loading_placeholder)
                .error(R.mipmap.img_load_error);
        options.into(image);
    }

    public static void saveBitmap(Context context, Bitmap bitmap) {

        // mkdir creates only the last directory, and its result is not checked. If the parent is
        // missing, the FileOutputStream below throws FileNotFoundException and the method toasts
        // and returns.
        File path = new File(StorageUtils.imageDir);
        if (!path.exists()) {
            path.mkdir();
        }

        // The name is the current time in milliseconds plus ".jpg". It is also used as the
        // MediaStore title.
        String photoDate = System.currentTimeMillis() + ".jpg";
        File fileName = new File(path, photoDate);
        FileOutputStream fos = null;
        boolean saved = false;
        // A failed write toasts and returns before the gallery insert and scan broadcast below.
        try {
            fos = new FileOutputStream(fileName);
            // Quality 100 is the highest JPEG quality. A false result means the bitmap could not
            // be encoded, and the toast below is shown.
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            ToastUtils.showShortToast("保存失败");
            e.printStackTrace();
            return;
        } catch (IOException e) {
            ToastUtils.showShortToast("保存失败");
            e.printStackTrace();
            return;
        }
        if (!saved) {
            ToastUtils.showShortToast("保存失败");
            return;
        }

        // A failed gallery insert shows the failure toast but does not return, so the scan
        // broadcast is still sent for the file already written.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), fileName.getAbsolutePath(), photoDate, null);
            ToastUtils.showShortToast("保存成功");
        } catch (FileNotFoundException e) {
            ToastUtils.showShortToast("保存失败");
            e.printStackTrace();
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(fileName.getPath()))));
    }

    /**
     * Copies bmp1 into a mutable ARGB_8888 bitmap and draws bmp2 onto the copy, centered
     * horizontally and starting at 40% of bmp1's height plus 5 pixels.
     */
    public static Bitmap overlayBitmap(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = bmp1.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bmOverlay);
        Paint paint = new Paint();

        int bmp1Width = bmp1.getWidth();
        int bmp1Height = bmp1.getHeight();
        int bmp2Width = bmp2.getWidth();
        int bmp2Height = bmp2.getHeight();

        // Integer division happens before the float conversion. For example, a 200-wide base and a
        // 51-wide overlay give 100 - 25 = 75.
        float left = bmp1Width / 2 - bmp2Width / 2;
        float top = (float) (bmp1Height * 0.40) + 5;
        canvas.drawBitmap(bmp2, left, top, paint);

        canvas.save();
        canvas.restore();
        return bmOverlay;
    }


    /**
     * Scales both axes by the same factor with filtering. For example, a 200x100 bitmap at 0.5
     * becomes about 100x50.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap viewToBitmap(View view) {

        Bitmap screenshot;
        // The view must already be laid out. A width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        view.draw(canvas);
        return screenshot;
    }
}
