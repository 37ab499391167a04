package www.lvchehui.com.carteam.tools;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * PNG is lossless, so the quality value is ignored. Recycling happens after compress has
     * filled the buffer, and bitmap must not be used afterwards when recycleOrigin is true.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycleOrigin) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycleOrigin) {
            bitmap.recycle();
        }
        byte[] bytes = out.toByteArray();
        try {
            out.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return bytes;
    }
}
