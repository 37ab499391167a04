/*
 * Wraps TabLayout's page listener so that scroll offsets reach the tab strip only during
 * user-driven scrolling.
 */
package www.lvchehui.com.carteam.view;

import android.support.v4.view.ViewPager;

import android.support.design.widget.TabLayout;

// Page scroll offsets are only forwarded while the user is dragging.
public class FixedTabLayout$FixedTabLayoutOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

    private boolean dragging;

    protected FixedTabLayout$FixedTabLayoutOnPageChangeListener(TabLayout tabLayout) {
        super(tabLayout);
    }

    /**
     * The flag stays set through SETTLING and clears only at IDLE. As a result, the settle after a
     * fling still moves the indicator, while a settle started from code without a drag forwards no
     * offsets.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        if (ViewPager.SCROLL_STATE_DRAGGING == state) {
            dragging = true;
        } else if (ViewPager.SCROLL_STATE_IDLE == state) {
            dragging = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (dragging) super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
