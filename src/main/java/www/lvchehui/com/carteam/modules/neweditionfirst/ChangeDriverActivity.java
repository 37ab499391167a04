/*
 * Shows the driver-list screen as a two-tab pager with the same two fragments as the vehicle list,
 * fund flows then outputs. Only the tab titles, read from a different string array, and the
 * default title differ. The base tab activity drives setup through these overrides, and indicator
 * text is switched off after its extra data is initialised.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.modules.finance.OutputsListFragment;
import www.lvchehui.com.carteam.modules.finance.QuoteFundFlowsListFragment;
import www.lvchehui.com.carteam.view.CustomToolbar;

public class ChangeDriverActivity extends SimpleTabFragmentActivity {
    @BindView(R.id.title_view)
    CustomToolbar mTitleView;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        FragmentManager fm = getSupportFragmentManager();
        // The tab order is fund flows first and outputs second, and the fragments are paired with
        // the titles returned by getTabTitles.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(QuoteFundFlowsListFragment.newInstance());
        fragments.add(OutputsListFragment.newInstance());
        return new SimpleFragmentsPagerAdapter(fm , getTabTitles(),fragments);
    }

    @Override
    protected String[] getTabTitles() {
        return getResources().getStringArray(R.array.driver_change_tab_item);
    }

    @Override
    protected void initTabData() {
        super.initTabData();
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
    }


    @Override
    protected String getDefaultTitle() {
        return "司机列表";
    }

    @Override
    protected void onEventReceived(EventType type) {

    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // This assignment must come after super.initExtraData() to override whatever value the
        // base class sets there.
        indicatorTextVisible = false;
    }
}
