/*
 * An ImageView whose content is clipped to a rounded rectangle over its full bounds, padding
 * included. The default radius is 20 px, and setRadius replaces it.
 */
package www.lvchehui.com.carteam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    private int radius = 20;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The clip is applied before super.onDraw, so only the image content is rounded. The
     * background, which View.draw paints earlier, keeps square corners. A new radius shows on the
     * next draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Path        roundPath   = new Path();
        RectF rect        = new RectF(0, 0, this.getWidth(), this.getHeight());
        roundPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(roundPath);
        super.onDraw(canvas);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }


}
