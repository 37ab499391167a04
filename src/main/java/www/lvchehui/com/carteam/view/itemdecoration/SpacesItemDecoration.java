/*
 * RecyclerView decoration for linear lists that reserves dividerSize pixels after each item in the
 * active range. It then paints that gap with the paint colour, inset by start and end margins.
 * getItemOffsets and onDraw both use hasDivider, so space is only reserved where a line is drawn.
 * The setters return this for chaining and should run before the list lays out.
 */
package www.lvchehui.com.carteam.view.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的分隔线：颜色、粗细、两端留白可设，开头和结尾若干项不画分隔线
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    /**
     * Compared only with LinearLayoutManager.VERTICAL; any other value is treated as horizontal.
     */
    private final int orientation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dividerSize = 1;
    private int startMargin;
    private int endMargin;
    private int headerNoShowSize;
    private int footerNoShowSize;

    public SpacesItemDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
        paint.setStyle(Paint.Style.FILL);
        // Until setParam is called the gap is reserved but painted transparent.
        paint.setColor(Color.TRANSPARENT);
    }

    /**
     * 前 headerNoShowSize 项与后 footerNoShowSize 项之后不画分隔线
     */
    public SpacesItemDecoration setNoShowDivider(int headerNoShowSize, int footerNoShowSize) {
        this.headerNoShowSize = headerNoShowSize;
        this.footerNoShowSize = footerNoShowSize;
        return this;
    }

    /**
     * @param colorRes    分隔线颜色资源
     * @param dividerSize 分隔线粗细（px）
     * @param startMargin 起始端留白（dp）
     * @param endMargin   结束端留白（dp）
     */
    public SpacesItemDecoration setParam(int colorRes, int dividerSize, float startMargin, float endMargin) {
        // ContextCompat resolves the colour resource to an ARGB value for the paint.
        paint.setColor(ContextCompat.getColor(context, colorRes));
        this.dividerSize = dividerSize;
        float density = context.getResources().getDisplayMetrics().density;
        // Margins come in as dp and are rounded to px; for example, 5 dp at density 1.5 gives 7.5
        // + 0.5 = 8.
        this.startMargin = (int) (startMargin * density + 0.5f);
        this.endMargin = (int) (endMargin * density + 0.5f);
        return this;
    }

    private boolean hasDivider(int position, RecyclerView parent) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // For 10 items with header 1 and footer 2, positions 1 to 7 get a divider. A child with no
        // adapter position (-1) gets none while the header count is not negative.
        return position >= headerNoShowSize && position < count - footerNoShowSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Vertical lists get the gap below the item and horizontal lists get it to the right.
        // Items outside the range get no gap at all.
        if (!hasDivider(parent.getChildAdapterPosition(view), parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts just past the child's bottom margin, inside the gap reserved
                // above.
                int top = child.getBottom() + params.bottomMargin;
                // The line spans the parent's inner width, shortened by the start and end margins.
                c.drawRect(parent.getPaddingLeft() + startMargin, top,
                        parent.getWidth() - parent.getPaddingRight() - endMargin, top + dividerSize, paint);
            } else {
                // Same as the vertical case, rotated: the line starts past the right margin and
                // spans the inner height.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + startMargin, left + dividerSize,
                        parent.getHeight() - parent.getPaddingBottom() - endMargin, paint);
            }
        }
    }
}
