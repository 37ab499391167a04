/*
 * Clips the children of a LinearLayout to a rounded rectangle that sits inside the layout's
 * padding. The corner radius comes from a styled attribute when the view is built, and setRound
 * can replace it later.
 */
package www.lvchehui.com.carteam.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.tools.ScreenUtils;

public class CornersLinearLayout extends LinearLayout {

    private float radius = 10f;

    public CornersLinearLayout(Context context) {
        this(context, null);
    }

    public CornersLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The radius read from the styleable entry at index 4, with a
     * default of 5 dp converted to pixels, therefore always replaces the field's starting value of
     * 10.
     */
    public CornersLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray  ta   = context.obtainStyledAttributes(attrs, R.styleable.CornersLinearLayout);
        radius = ta.getDimensionPixelSize(4, ScreenUtils.dpToPx(context, 5));
        ta.recycle();
    }

    /**
     * The clip is applied before super.dispatchDraw, so it limits only what the children draw, not
     * this layout's own background. A radius of zero or less skips clipping, and a radius set with
     * setRound takes effect on the next pass through here.
     */
    protected void dispatchDraw(Canvas canvas) {
        if (radius > 0) {
            Path roundPath = new Path();
            RectF rect = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            roundPath.addRoundRect(rect,radius, radius, Path.Direction.CW);
            canvas.clipPath(roundPath, Region.Op.INTERSECT);
        }
        super.dispatchDraw(canvas);
    }

    public void setRound(float radius){
        this.radius = radius;
    }

}
