/*
 * A ViewPager whose swipe paging can be switched off with setPagingEnabled.
 */
package www.lvchehui.com.carteam.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SimpleViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public SimpleViewPager(Context context) {
        super(context);
    }

    public SimpleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * With paging disabled, both overrides return false without calling super. The pager then
     * neither takes touches from its pages nor scrolls on swipes, and the flag does not block page
     * changes made from code.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
    
    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

}
