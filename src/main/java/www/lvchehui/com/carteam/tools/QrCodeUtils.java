/*
 * Renders text as a QR code bitmap of the requested size through ZXing's QRCodeWriter. Optional
 * encoding hints are passed only when non-empty, so ZXing's defaults apply otherwise. It returns
 * null for empty text, negative sizes or an encoding failure, so callers must check for null.
 */
package www.lvchehui.com.carteam.tools;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {
    public static Bitmap createQrCode(String text, int widthPix, int heightPix,
                                      String character_set, String error_correction,
                                      String margin, int color_black, int color_white) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Zero sizes pass this check.
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }

        try {
            Hashtable<EncodeHintType, String> hashtable = new Hashtable<>();
            // Each hint is passed as a string and only when set.
            if (!TextUtils.isEmpty(character_set)) {
                hashtable.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hashtable.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            if (!TextUtils.isEmpty(margin)) {
                hashtable.put(EncodeHintType.MARGIN, margin);
            }
            // 图像数据转换，使用了矩阵转换
            // 第一个参数：二维码所包含的信息内容
            // 第二个参数：二维码码类型
            // 第三个参数：生成图片宽度
            // 第四个参数：生成图片高度
            // 第五个参数：二维码参数
            BitMatrix bitMatrix = new QRCodeWriter().encode(text,
                    BarcodeFormat.QR_CODE, widthPix,
                    heightPix, hashtable);
            // Row-major buffer: pixel (x = j, y = i) sits at i * widthPix + j, which is the layout
            // setPixels reads with stride widthPix.
            int[] pixels = new int[widthPix * heightPix];
            for (int i = 0; i < heightPix; i++) {
                for (int j = 0; j < widthPix; j++) {
                    // Colors are ARGB ints written as given, since the bitmap is ARGB_8888.
                    if (bitMatrix.get(j, i)) {
                        pixels[i * widthPix + j] = color_black;
                    } else {
                        pixels[i * widthPix + j] = color_white;
                    }
                }
            }
            // 生成二维码图片的格式
            Bitmap bitmap = Bitmap.createBitmap(
                    widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0,
                    widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding threw WriterException.
        return null;
    }
}
