/*
 * ViewPager that hides every touch event from its paging logic while scanScroll is false.
 */
package www.lvchehui.com.carteam.view.dragtop;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off with setScanScroll(false); pages still change
 * through setCurrentItem.
 */
public class BanSlidingViewPage extends ViewPager {
    private boolean scanScroll = true;

    public BanSlidingViewPage(Context context) {
        super(context);
    }

    public BanSlidingViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuiting skips super entirely, so while swiping is off the pager never
        // intercepts and children get the touches.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without calling super leaves the pager unmoved by drags.
        return scanScroll && super.onTouchEvent(ev);
    }
}
