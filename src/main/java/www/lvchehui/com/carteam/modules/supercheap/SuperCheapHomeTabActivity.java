/*
 * Hosts the unset and set car-model lists as two tabs in a ViewPager under a TabLayout; each tab
 * gets a custom view with a title, an indicator and a count. Tab counts come from
 * scheduleCountRefresh, which is called on resume and from each child list's loadData. The results
 * are passed to updateTabCounts in the order unset, then set. The rule dialog opens on entry until
 * UserSession records it as read. A SUPER_CHEAP event switches to the set tab.
 */
package www.lvchehui.com.carteam.modules.supercheap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapCountEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.StatusBarUtils;

public class SuperCheapHomeTabActivity extends SimpleTabFragmentActivity {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    // queries the tab counts one second after the last call
    public void scheduleCountRefresh() {
        // The Runnable is created once so that removeCallbacks finds the same instance. Example: a
        // call at 0s and another at 0.4s leave a single query at 1.4s.
        if (firstTask == null) {
            firstTask = new Runnable() {
                @Override
                public void run() {
                    XbcClient.querySuperCheapCount(new EntityObserver<SuperCheapCountEntity>() {
                        @Override
                        protected void onGot(SuperCheapCountEntity data, String message, int code) {
                            // With null data the tab counts keep their previous values.
                            if (data == null) {
                                return;
                            }
                            // The order must match the fragments in createPagerAdapter: unset
                            // count first, set count second.
                            updateTabCounts(Arrays.asList(data.unset_num, data.set_num));
                        }
                    });

                }
            };
        }
        getHandler().removeCallbacks(firstTask);
        getHandler().postDelayed(firstTask, 1000L);
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        // The list order fixes the tab positions: 0 is unset and 1 is set. This matches
        // getTabTitles and the setCurrentItem(1) in onEventReceived.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SuperCheapCarModelUnsetListFragment.newInstance());
        fragments.add(SuperCheapCarModelSetListFragment.newInstance());
        return new SimpleFragmentsPagerAdapter(getSupportFragmentManager(), getTabTitles(), fragments);
    }

    @OnClick({R.id.iv_back, R.id.tv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:

                // Same dialog and tag as the automatic first-visit display in initViewPager.
                SuperCheapRuleDialogFragment.newInstance()
                        .showDialog(getSupportFragmentManager(), "TrusteeShipRuleDialogFragment");
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume updates the counts after returning, for example from the calendar
        // screen.
        scheduleCountRefresh();
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"未设置", "已设置"};
    }

    @Override
    protected void initTabData() {
        super.initTabData();
    }

    @Override
    protected void initViewPager() {
        StatusBarUtils.setStatusBar(this);

        super.initViewPager();

        /* 初始化ViewPager */
        mViewPager.setAdapter(createPagerAdapter());
        // The limit equals the page count (2), so the pager keeps both list fragments instead of
        // recreating them on tab switches.
        mViewPager.setOffscreenPageLimit(mViewPager.getAdapter().getCount());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                SuperCheapHomeTabActivity.this.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        /* 初始化TabLayout */
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Rebuilt so that entry i is the count view of tab i. This relies on titles having at
        // least as many entries as the tab count.
        indicatorTexts.clear();
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            View itemView = LayoutInflater.from(this).inflate(getTabItemLayoutId(), mTabLayout, false);
            TextView titleText = itemView.findViewById(R.id.tv_tab_title);
            titleText.setText(titles[i]);
            TextView tv_count = itemView.findViewById(R.id.tv_count);
            tv_count.setVisibility(isTabTextVisible() ? View.VISIBLE : View.GONE);
            indicatorTexts.add(tv_count);
            tab.setCustomView(itemView);
        }

        // Selection styling lives here, and onTabSelected also moves the pager, which keeps the
        // tabs and pages in step.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View titleView = tab.getCustomView();
                if (titleView != null) {
                    TextView titleText = titleView.findViewById(R.id.tv_tab_title);
                    View indicatorView = titleView.findViewById(R.id.v_tab_indicator);
                    titleText.setSelected(false);
                    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    indicatorView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View titleView = tab.getCustomView();
                if (titleView != null) {
                    TextView titleText = titleView.findViewById(R.id.tv_tab_title);
                    View indicatorView = titleView.findViewById(R.id.v_tab_indicator);
                    titleText.setSelected(true);
                    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    indicatorView.setVisibility(View.VISIBLE);
                }
                mViewPager.setCurrentItem(tab.getPosition());
            }
        });

        // Tab 0 is styled by hand because the listener was added after the tabs existed, so it
        // never saw tab 0 become selected.
        TabLayout.Tab firstTab = mTabLayout.getTabAt(0);
        if (firstTab != null && firstTab.getCustomView() != null) {
            TextView titleText = ((TextView) firstTab.getCustomView().findViewById(R.id.tv_tab_title));
            View indicatorView = (firstTab.getCustomView().findViewById(R.id.v_tab_indicator));

            titleText.setSelected(true);
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            indicatorView.setVisibility(View.VISIBLE);
        }

        // The dialog's button calls UserSession.markSuperCheapRead, after which this automatic
        // display stops.
        if (!UserSession.isReadSuperCheap()) {
            SuperCheapRuleDialogFragment.newInstance()
                    .showDialog(getSupportFragmentManager(), "TrusteeShipRuleDialogFragment");
        }
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, SuperCheapHomeTabActivity.class);
    }

    @Override
    protected void onEventReceived(EventType eventType) {
        // Index 1 is the set list tab, as ordered in createPagerAdapter.
        if (eventType == EventType.SUPER_CHEAP) {
            setCurrentItem(1);
        }
    }

    @Override
    protected int getTabItemLayoutId() {
        return R.layout.item_window_manager_tab;
    }

    @Override
    protected int getContentLayoutId() {
        // This layout is shared with SuperCheapHomeManagerActivity.
        return R.layout.activity_super_cheap_home_manager;
    }

    @Override
    protected String getDefaultTitle() {
        return "优惠促销";
    }
}
