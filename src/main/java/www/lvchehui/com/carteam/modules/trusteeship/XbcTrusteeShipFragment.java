/*
 * Shows a two-tab pager that pairs a list of trusteeship entries not yet in effect with a list of
 * those in effect, each tab carrying a custom view with a title, a selection indicator and a count
 * badge. setupTabLayout builds the pager from the two child fragments, inflates the tab views and
 * keeps bold text and the indicator in step with the selection. loadProfile fetches the counts on
 * every resume and on refresh. refresh also notifies the optional listener and asks both child
 * lists to reload. initData reads the starting tab from the arguments bundle, and setupTabLayout
 * applies it.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseTabFragment;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.entity.TrusteeShipProfileEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class XbcTrusteeShipFragment extends BaseTabFragment {

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int initialTabIndex = 0;
    /**
     * Both child fragments are created at field initialisation, so the adapter and refresh work on
     * the same instances.
     */
    private TrusteeShipInEffectListFragment inEffectFragment = TrusteeShipInEffectListFragment.newInstance();
    private TrusteeShipEffectListFragment effectFragment = TrusteeShipEffectListFragment.newInstance();
    /**
     * May be null, so refresh checks it before calling.
     */
    public RefreshListener listener;

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        // The list order must match getTabTitles and the count order in loadProfile, with index 0
        // for not-yet-effective and index 1 for effective.
        List<Fragment> listFragment = new ArrayList<>();
        listFragment.add(inEffectFragment);
        listFragment.add(effectFragment);
        return new SimpleFragmentsPagerAdapter(getChildFragmentManager(),
                getTabTitles(),
                listFragment);
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{
                "未生效",
                "已生效"

        };
    }

    @Override
    protected void setupTabLayout() {
        mViewPager.setAdapter(createPagerAdapter());
        // With the limit equal to the page count of two, the pager keeps both pages alive instead
        // of destroying the one that is off screen.
        mViewPager.setOffscreenPageLimit(mViewPager.getAdapter().getCount());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Forwards page changes to the outer fragment's own onPageSelected.
                XbcTrusteeShipFragment.this.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Clears the list so that, if setup runs again, badge views do not pile up and list
        // position i stays tab i's badge.
        tabTextViews.clear();
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            final View customTabView = LayoutInflater.from(getContext()).inflate(R.layout.view_custome_tab,
                    mTabLayout, false);
            final TextView tabText = (TextView) customTabView.findViewById(R.id.view_custome_tab_title);
            // Assumes titles holds an entry for every tab position.
            tabText.setText(titles[i]);
            final TextView textView = (TextView) customTabView.findViewById(R.id.bgaqbv_point_count_tv);
            textView.setVisibility(isBadgeVisible() ? View.VISIBLE : View.GONE);
            tabTextViews.add(textView);
            tab.setCustomView(customTabView);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                final View customTabView = tab.getCustomView();
                if (customTabView != null) {
                    final TextView tabText = (TextView) customTabView.findViewById(R.id.view_custome_tab_title);
                    final View indicator = customTabView.findViewById(R.id.custom_tab_title_indicator);
                    tabText.setSelected(false);
                    tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    indicator.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final View customTabView = tab.getCustomView();
                if (customTabView != null) {
                    final TextView tabText = (TextView) customTabView.findViewById(R.id.view_custome_tab_title);
                    final View indicator = customTabView.findViewById(R.id.custom_tab_title_indicator);
                    tabText.setSelected(true);
                    tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    indicator.setVisibility(View.VISIBLE);
                }
                // Keeps the pager in step when a tab is tapped rather than swiped.
                mViewPager.setCurrentItem(tab.getPosition());
            }
        });

        //update first
        final TabLayout.Tab firstTab = mTabLayout.getTabAt(0);
        // The listener was attached after setupWithViewPager had already selected tab 0, so it got
        // no callback for that selection and the first tab is styled here by hand.
        if (firstTab != null && firstTab.getCustomView() != null) {
            final TextView tabText = (TextView) firstTab.getCustomView().findViewById(R.id.view_custome_tab_title);
            final View indicator = firstTab.getCustomView().findViewById(R.id.custom_tab_title_indicator);
            tabText.setSelected(true);
            tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            indicator.setVisibility(View.VISIBLE);
        }

        // A non-zero start index changes the selection, and the listener then restyles both the
        // old tab and the new one.
        setCurrentIndex(initialTabIndex);
    }

    /**
     * Reloads the counts, notifies the listener, then has each child list refresh itself.
     */
    public void refresh(){
        loadProfile();
        if (listener != null) {
            listener.onChanged();
        }

        if (inEffectFragment != null) {
            inEffectFragment.onRefresh();
        }

        if (effectFragment != null) {
            effectFragment.onRefresh();
        }
    }

    public void loadProfile() {
        XbcClient.queryTrusteeShipProfile(new EntityObserver<TrusteeShipProfileEntity>() {
            @Override
            protected void onGot(TrusteeShipProfileEntity trusteeShipProfileEntity, String msg, int code) {
                if (trusteeShipProfileEntity != null) {
                    // un_online_num goes to tab 0 and online_num to tab 1. A null entity leaves
                    // the existing badges unchanged.
                    updateTabCounts(Arrays.asList(trusteeShipProfileEntity.un_online_num, trusteeShipProfileEntity.online_num));
                }
            }
        });
    }

    public static interface RefreshListener {
        void onChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the counts each time the fragment becomes visible again, so the badges reflect
        // changes made elsewhere.
        loadProfile();
    }

    /**
     * The tab index travels in the arguments bundle, while the listener is kept only in a field.
     */
    public static XbcTrusteeShipFragment newInstance(int initialTabIndex, RefreshListener listener) {
        final Bundle args = new Bundle();
        args.putInt("EXTRA_FRAGMENT_INDEX", initialTabIndex);
        final XbcTrusteeShipFragment fragment = new XbcTrusteeShipFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The guard stops a second registration on the default bus if initData runs again.
        if (EventBus.getDefault().isRegistered(this) == false) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            // getInt yields 0 when the key is absent.
            initialTabIndex = getArguments().getInt("EXTRA_FRAGMENT_INDEX");
        }
    }

    @Override
    protected void onEventGot(EventType event) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_tab;
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }
}
