/*
 * A Glide transformation whose cache identity depends only on its class name and radius, so
 * results for different radii are cached apart. equals, hashCode and updateDiskCacheKey all use
 * those same two values, which lets Glide reuse a result only for an equal radius.
 */
package www.lvchehui.com.carteam.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * A Glide transformation that runs the base class's transform(...) first and then clips that output to a
 * rounded rectangle with corners of radius pixels.
 */
public class RoundedCornerTransform extends CenterCrop {
    private static final String ID = RoundedCornerTransform.class.getName();
    /**
     * The bytes of the class name form the fixed part of the disk cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
    private int radius = 0;//圆角的大小

    /**
     * 设置圆角的弧度
     *
     */
    public RoundedCornerTransform(int radius){
        this.radius = radius;
    }

    @Override
    public boolean equals(Object o){
        return o instanceof RoundedCornerTransform && ((RoundedCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode(){
        // Consistent with equals: equal radii give equal hashes, for example radius 8 gives 31 *
        // ID.hashCode() + 8.
        return 31 * ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest){
        messageDigest.update(ID_BYTES);
        // The radius is written as 4 big-endian bytes, so radius 10 appends 00 00 00 0A after the
        // name bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    @Override
    protected Bitmap transform(BitmapPool pool,Bitmap toTransform,int outWidth,int outHeight){
        Bitmap transform = super.transform(pool,toTransform,outWidth,outHeight);
        return roundBitmap(pool,transform);
    }

    /**
     * 绘制圆角的矩形
     */
    private Bitmap roundBitmap(BitmapPool pool,Bitmap bitmap){
        if(bitmap == null){
            return null;
        }
        // pool.get returns a transparent bitmap of the cropped size. Only the rounded rectangle is
        // painted with the cropped pixels, so the corners stay transparent, and a radius of 0
        // gives square corners.
        Bitmap result = pool.get(bitmap.getWidth(),bitmap.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0,0,bitmap.getWidth(),bitmap.getHeight());
        canvas.drawRoundRect(rectF,radius,radius,paint);
        return result;
    }
}
