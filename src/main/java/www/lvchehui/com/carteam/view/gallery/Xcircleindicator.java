/*
 * Page indicator that divides its width into count equal cells and draws one centred dot per cell.
 * The dot at index current is white and the rest are gray. Each change of page calls invalidate to
 * redraw.
 */
package www.lvchehui.com.carteam.view.gallery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, with the current page drawn solid.
 */
public class Xcircleindicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public Xcircleindicator(Context context) {
        super(context);
    }

    public Xcircleindicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Count is stored before setCurrentPage so the redraw it triggers uses the new count.
     */
    public void initData(int count, int current) {
        this.count = count;
        setCurrentPage(current);
    }

    public void setCurrentPage(int page) {
        current = page;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero count draws nothing, which also avoids dividing by zero below.
        if (count <= 0) return;
        // For width 300, count 3 and height 40, step is 100 and the radius is min(100, 40) / 4 =
        // 10, giving centres at x = 50, 150 and 250.
        float step = (float) getWidth() / count;
        float radius = Math.min(step, getHeight()) / 4;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(step * (i + 0.5f), getHeight() / 2f, radius, paint);
        }
    }
}
