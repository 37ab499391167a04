/*
 * Abstract fragment with a TabLayout linked to a ViewPager, whose pages come from the subclass's
 * createPagerAdapter. initData caches the tab titles and creates the badge list. onCreateView then
 * calls setupTabLayout, which installs the adapter and gives each tab a custom view with a title
 * and a badge. It bolds the title of the selected tab and reports page changes to onPageSelected.
 * Badge numbers arrive through updateTabCounts. EventBus events received by receiveEvent are
 * forwarded to onEventGot as their type. setupTabLayout reads titles and tabTextViews, so initData
 * must have set both before that call.
 */
package www.lvchehui.com.carteam.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;

/**
 * Desc        :切换当前的Fragment中的各个界面
 */

public abstract class BaseTabFragment extends BaseFragment {

    @BindView(R.id.tl_base_tab_fragment)
    public TabLayout mTabLayout;

    @BindView(R.id.vp_base_tab_fragment)
    public ViewPager mViewPager;

    /**
     * Titles cached from getTabTitles() in initData. setupTabLayout indexes this array by tab
     * position, so it needs at least as many entries as the adapter has pages.
     */
    public String[] titles;

    private static final String TAG = BaseTabFragment.class.getSimpleName();

    /**
     * Holds the badge TextView of each tab, not the title view, in tab order. updateTabCounts
     * matches counts to these views by index.
     */
    public ArrayList<TextView> tabTextViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wires the tabs right after the superclass builds the root view, so mTabLayout and mViewPager
     * must already be bound when super.onCreateView returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        setupTabLayout();
        return rootView;
    }

    @Override
    protected void initData(Bundle intentData) {
        super.initData(intentData);
        tabTextViews = new ArrayList<>();
        titles = getTabTitles();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sell_car_tabs;
    }

    /**
     * Only indexes from 0 to getTabCount() - 1 move the pager. Others are logged at debug level
     * and ignored. Example: with three titles, index 3 is only logged.
     */
    public void setCurrentIndex(int index) {
        if (index >= 0 && index < getTabCount()) {
            mViewPager.setCurrentItem(index);
        } else {
            LogUtils.logDebug(TAG, "setCurrentIndex: " + index);
        }
    }

    /**
     * Counts the array returned by getTabTitles() on each call rather than the cached titles. A
     * null array gives 0.
     */
    protected int getTabCount() {
        if (getTabTitles() != null) {
            return getTabTitles().length;
        }
        return 0;
    }

    protected abstract String[] getTabTitles();

    /**
     * The offscreen page limit is set to the adapter's page count, so every page is kept alive
     * while the user switches tabs.
     */
    protected void setupTabLayout() {
        mViewPager.setAdapter(createPagerAdapter());
        mViewPager.setOffscreenPageLimit(mViewPager.getAdapter().getCount());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BaseTabFragment.this.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //do nothing
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //do nothing
            }
        });
        // setupWithViewPager creates one tab per adapter page. The loop below then replaces each
        // tab's content with a custom view.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Cleared so that a repeated setup, for example after the view is recreated, does not add
        // new badges after stale ones.
        tabTextViews.clear();

        //Load tab layout
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // For each tab, inflates getTabItemLayoutId(), sets the title from titles[i], sets the
            // badge's first visibility from isBadgeVisible(), and stores the badge so
            // updateTabCounts can reach it.
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null) {
                View view = LayoutInflater.from(getContext()).inflate(getTabItemLayoutId(), mTabLayout, false);
                TextView titleTextView = view.findViewById(R.id.tv_title);
                titleTextView.setText(titles[i]);
                TextView badgeTextView = view.findViewById(R.id.tv_badge_count);
                badgeTextView.setVisibility(isBadgeVisible() ? View.VISIBLE : View.GONE);
                tabTextViews.add(badgeTextView);
                tabAt.setCustomView(view);
            }
        }

        //TabLayout tab点击后的一些事件
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    // An unselected tab's title goes back to normal weight. A selected tab's title
                    // is bolded and the pager moves to that tab's position.
                    TextView titleTextView = tabView.findViewById(R.id.tv_title);
                    titleTextView.setSelected(false);
                    titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView textView = tabView.findViewById(R.id.tv_title);
                    textView.setSelected(true);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //do nothing
            }
        });

        // The listener was added after setupWithViewPager made the tabs, so the initial selection
        // did not pass through it. Tab 0 is therefore given the selected, bold style here by hand.
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if (tab != null) {
            View tabView = tab.getCustomView();
            if (tabView != null) {
                TextView textView = tabView.findViewById(R.id.tv_title);
                textView.setSelected(true);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

        }
    }


    /**
     * Overridable tab layout. Any replacement must contain views with the ids tv_title and
     * tv_badge_count, or the setup loop cannot find them.
     */
    protected int getTabItemLayoutId() {
        return R.layout.base_tab_item;
    }


    //定义最基本的Adapter
    protected abstract FragmentPagerAdapter createPagerAdapter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus subscriber that logs the event and passes only its type to onEventGot.
     */
    @Subscribe
    public void receiveEvent(Event event) {
        LogUtils.logDebug(TAG, "receiveEvent: " + event);
        onEventGot(event.getType());
    }

    protected abstract void onEventGot(EventType type);

    /**
     * Counts are applied only when both lists are non-empty and of the same size; otherwise
     * nothing changes. Example: with three tabs, counts [2, 0, 15] fill badges 0 to 2 in order,
     * while a list of two counts is ignored.
     */
    protected void updateTabCounts(List<Integer> counts) {
        if (counts != null && counts.size() != 0 && tabTextViews != null && tabTextViews.size() != 0 && counts.size() == tabTextViews.size()) {
            for (int i = 0; i < tabTextViews.size(); i++) {
                bindTabCount(tabTextViews.get(i), counts.get(i), i, tabTextViews.size());
            }
        }
    }

    /**
     * The text is the count formatted by NumberUtils.formatBadgeCount inside parentheses.
     * Visibility rule: when getBadgeVisibilities() is null or shorter than the tab count, every
     * badge is shown. Otherwise an entry of 1 shows the badge, and any other value makes it
     * INVISIBLE, which keeps its space. Example: {1, 0, 1} for three tabs hides only the middle
     * badge.
     */
    private void bindTabCount(TextView textView, int count, int position, int tabCount) {
        textView.setText(String.format("(%s)", NumberUtils.formatBadgeCount(count)));

        //未设置角标可见性或用户设置的角标数目小于Tab数目(若为前者情况直接把角标显示出来)
        if (getBadgeVisibilities() == null || getBadgeVisibilities().length < tabCount) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(getBadgeVisibilities()[position] == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Sets only the badges' visibility at setup time. bindTabCount applies its own rule once
     * counts arrive.
     */
    protected boolean isBadgeVisible() {
        return true;
    }

    /**
     * The default of null means every badge is shown once counts are bound.
     */
    protected Integer[] getBadgeVisibilities() {
        return null;
    }

    //页面切换事件
    protected void onPageSelected(int position) {
    }
}
