package www.lvchehui.com.carteam.view.LongImg;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ScrollView;

import java.io.InputStream;

/**
 * Shows a long image at full width and scrolls it vertically.
 */
public class BigView extends ScrollView {
    private final ImageView imageView;

    public BigView(Context context) {
        this(context, null);
    }

    public BigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Decodes the stream at once; the caller may close it afterwards.
     */
    public void setImage(InputStream in) {
        imageView.setImageBitmap(BitmapFactory.decodeStream(in));
    }
}
