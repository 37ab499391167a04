/*
 * Lays out a RecyclerView as a grid and, in onMeasure, sizes the RecyclerView from measured item
 * extents instead of the space offered, so it can wrap its content. onMeasure walks every adapter
 * position and calls measureChild, which writes a width and height, margins included, into the
 * shared two-slot array mMeasuredDimension. onMeasure then adds one extent per row or column. Any
 * dimension whose spec mode is EXACTLY replaces the computed value.
 */
package www.lvchehui.com.carteam.tools.ImgTools;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 按条目测量结果设置自身尺寸的网格布局管理器，用于包裹内容显示
 */
public class FullyGridLayoutManager extends GridLayoutManager {
	/**
	 * Scratch array reused across items: slot 0 holds width plus horizontal margins, slot 1 holds
	 * height plus vertical margins. When measureChild writes nothing, the previous values, or the
	 * initial zeros, stay in it.
	 */
	private int[] mMeasuredDimension = new int[2];
	public FullyGridLayoutManager(Context context) {
		// Defaults to three spans, vertical orientation and no reversed layout.
		this(context, 3, VERTICAL, false);
	}
	public FullyGridLayoutManager(Context context, int spanCount) {
		this(context, spanCount, VERTICAL, false);
	}


    private FullyGridLayoutManager(Context context, int spanCount, int orientation,
                                   boolean reverseLayout) {
        super(context, spanCount, orientation,
                reverseLayout);
    }

    /**
     * Proceeds only when position is below emptyState's item count. It takes the recycler's view
     * for position 0 and builds child specs that subtract this manager's padding and follow the
     * view's layout params. It then measures the view, stores the result in measuredDimension and
     * returns the view to the recycler. Any exception is printed and leaves measuredDimension as
     * it was.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension) {
        try {
            if (position < emptyState.getItemCount()) {
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();

                    final int widthPadding = getPaddingLeft() + getPaddingRight();
                    final int heightPadding = getPaddingTop() + getPaddingBottom();

                    int cWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, widthPadding, lp.width);
                    int cHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, heightPadding, lp.height);

                    view.measure(cWidthSpec, cHeightSpec);

                    measuredDimension[0] = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;

                    recycler.recycleView(view);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

	/**
	 * A State created here rather than the one onMeasure receives; measureChild checks positions
	 * against its item count.
	 */
	final RecyclerView.State emptyState = new RecyclerView.State();

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;

        int childCount = getItemCount();
        final int spanCount = getSpanCount();
        for (int i = 0; i < childCount; i++) {
            // Both specs use UNSPECIFIED mode, so the child may take whatever size it wants; the
            // size part carries the loop index.
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), mMeasuredDimension);

            if (getOrientation()==HORIZONTAL)
            {
                // In horizontal orientation, an index divisible by spanCount starts a new column,
                // so widths add once per column; the height comes from item 0 only.
                if (i % spanCount == 0) {
                    width = width + mMeasuredDimension[0];
                }
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                // Vertical rows add one height each: 7 items with 3 spans hit i = 0, 3 and 6,
                // giving 3 × the item height, while the width is item 0's width.
                if (i % spanCount == 0) {
                    height = height + mMeasuredDimension[1];
                }
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }
        // Only EXACTLY specs override the computed sizes; AT_MOST and UNSPECIFIED keep the summed
        // values.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }
}
