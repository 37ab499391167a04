package www.lvchehui.com.carteam.tools;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * PNG is lossless, so the quality value is ignored. Recycling happens after compress has
     * filled the buffer, and b must not be used afterwards when recycleOrigin is true.
     */
    public static byte[] bitmapToPngBytes(Bitmap b, boolean recycleOrigin) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycleOrigin) {
            b.recycle();
        }
        byte[] res = out.toByteArray();
        try {
            out.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return res;
    }
}
