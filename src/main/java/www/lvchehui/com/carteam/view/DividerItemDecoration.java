/*
 * Draws 1-dp dividers between RecyclerView items and reserves matching space after each item. With
 * a vertical orientation it draws horizontal lines under the rows; with a horizontal orientation
 * it draws vertical lines to the right of the items. onDraw and getItemOffsets branch on the same
 * field, so the reserved space and the drawn lines stay on the same axis.
 */
package www.lvchehui.com.carteam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int     orientation   = LinearLayoutManager.VERTICAL;
    private int     dividerSize   = 1;
    private Paint   dividerPaint;
    private int     offset = 0;

    /**
     * Only the two LinearLayoutManager orientation constants are accepted; any other value throws.
     */
    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation is wrong");
        }
        // The unit argument is dividerSize's starting value of 1, which is TypedValue's dp unit,
        // so this converts 1 dp to whole pixels. For example, at density 2.0 the divider is 2 px
        // thick.
        dividerSize = (int) TypedValue.applyDimension(dividerSize, 1,
                context.getResources().getDisplayMetrics());
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(0xffe4e4e4);
        dividerPaint.setStyle(Paint.Style.FILL);
        offset = 0;
    }

    /**
     * The loop stops one short of the child count, so no line follows the last attached child.
     * Each line starts at the child's right edge plus its right margin and spans the parent's
     * height inside its padding.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount-1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    /**
     * Works like drawVertical on the other axis. The offset field, which stays 0 here, would
     * indent the left end of the lines.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft() + offset;
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount-1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

}
