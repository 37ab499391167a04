// Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller) ConsecutiveViewPager: a ViewPager as tall as the scrolling layout minus the adjust height.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

public class ConsecutiveViewPager extends ViewPager {
    private int adjustHeight;

    public ConsecutiveViewPager(Context context) {
        super(context);
    }

    public ConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Height kept free above the pager (a sticky tab row, say) when it fills the screen. */
    public void setAdjustHeight(int adjustHeight) {
        this.adjustHeight = adjustHeight;
        requestLayout();
    }

    public int getAdjustHeight() {
        return adjustHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            int height = getResources().getDisplayMetrics().heightPixels;
            for (ViewParent p = getParent(); p instanceof View; p = p.getParent()) {
                if (p instanceof ConsecutiveScrollerLayout && ((View) p).getHeight() > 0) {
                    height = ((View) p).getHeight();
                    break;
                }
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height - adjustHeight), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
