// Stand-in for Flexbox (com.google.android.flexbox) FlexboxLayoutManager on the support RecyclerView: items in wrapping rows.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the Flexbox library, which recycles views as they scroll and reads flexGrow, flexShrink
 * and similar settings from its own LayoutParams, this stub binds and measures every adapter item
 * on each layout pass. It breaks rows greedily by decorated width plus margins and places each row
 * by justifyContent and alignItems. BASELINE falls back to top alignment, and scrolling is only
 * vertical, clamped between zero and content height minus view height. Example: with width 300 and
 * items 120 wide, the rows hold 2 and 1 items, and SPACE_BETWEEN gives the first row a gap of 60.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    // justifyContent values
    public static final int FLEX_START = 0;
    public static final int FLEX_END = 1;
    public static final int CENTER = 2;
    public static final int SPACE_BETWEEN = 3;
    public static final int SPACE_AROUND = 4;
    // alignItems values (FLEX_START, FLEX_END and CENTER as above)
    public static final int BASELINE = 3;
    public static final int STRETCH = 4;

    private int flexDirection;
    private int flexWrap = 1;
    private int justifyContent = FLEX_START;
    private int alignItems = STRETCH;
    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    /** Only rows (0, 1) are laid out; columns are laid out as rows too. */
    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    /** 0 keeps every item on one row, anything else wraps. */
    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    public int getFlexDirection() {
        return flexDirection;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    private static int outerWidth(RecyclerView.LayoutManager lm, View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return lm.getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
    }

    private static int outerHeight(RecyclerView.LayoutManager lm, View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return lm.getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (state.getItemCount() == 0) {
            scrollOffset = 0;
            contentHeight = 0;
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        List<List<View>> lines = new ArrayList<>();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            int w = outerWidth(this, v);
            if (flexWrap != 0 && !line.isEmpty() && lineWidth + w > width) {
                lines.add(line);
                line = new ArrayList<>();
                lineWidth = 0;
            }
            line.add(v);
            lineWidth += w;
        }
        lines.add(line);
        int y = getPaddingTop();
        for (List<View> row : lines) {
            int used = 0;
            int lineHeight = 0;
            for (View v : row) {
                used += outerWidth(this, v);
                lineHeight = Math.max(lineHeight, outerHeight(this, v));
            }
            int free = Math.max(0, width - used);
            int n = row.size();
            float x = getPaddingLeft();
            float gap = 0;
            if (justifyContent == FLEX_END) {
                x += free;
            } else if (justifyContent == CENTER) {
                x += free / 2f;
            } else if (justifyContent == SPACE_BETWEEN && n > 1) {
                gap = free / (float) (n - 1);
            } else if (justifyContent == SPACE_AROUND) {
                gap = free / (float) n;
                x += gap / 2;
            }
            for (View v : row) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
                if (alignItems == STRETCH && outerHeight(this, v) < lineHeight) {
                    int inner = lineHeight - lp.topMargin - lp.bottomMargin;
                    v.measure(View.MeasureSpec.makeMeasureSpec(v.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(Math.max(0, inner - (getDecoratedMeasuredHeight(v) - v.getMeasuredHeight())), View.MeasureSpec.EXACTLY));
                }
                int h = outerHeight(this, v);
                int top = y;
                if (alignItems == FLEX_END) {
                    top += lineHeight - h;
                } else if (alignItems == CENTER) {
                    top += (lineHeight - h) / 2;
                }
                int left = Math.round(x);
                layoutDecoratedWithMargins(v, left, top - scrollOffset, left + outerWidth(this, v), top + h - scrollOffset);
                x += outerWidth(this, v) + gap;
            }
            y += lineHeight;
        }
        contentHeight = y + getPaddingBottom();
        int max = Math.max(0, contentHeight - getHeight());
        if (scrollOffset > max) {
            offsetChildrenVertical(scrollOffset - max);
            scrollOffset = max;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(max, scrollOffset + dy));
        int delta = target - scrollOffset;
        offsetChildrenVertical(-delta);
        scrollOffset = target;
        return delta;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }
}
