/*
 * Screen that shows real-time quote demands in two tabs, one pager page per list fragment, and
 * keeps the tab counts in step with the server. Each onResume and each REAL_TIME_COUNT event calls
 * refreshUnBookCount. It shows a progress indicator, asks XbcClient for the unbooked count of the
 * REAL_TIME chartered type and passes the entity's list form to updateTabCounts. onFinished hides
 * the indicator, so it goes away on success and on failure alike. REAL_TIME_ONE and REAL_TIME_TWO
 * events switch the pager to page 0 or 1, and the toolbar's end button opens the customer-service
 * list.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.real_time_quote;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.DemandsCountBeforeBookedEntity;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.order.unbook.RealTimesUnBookListFragment;
import www.lvchehui.com.carteam.modules.order.unquote.RealTimesUnQuoteListFragment;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.CustomToolbar;

/**
 * Function:实时报价
 */
public class RealTimeQuoteActivity extends SimpleTabFragmentActivity {
    private static final String TAG = RealTimeQuoteActivity.class.getSimpleName();
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.custom_toolbar)
    CustomToolbar mTitleView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Called from onResume and on REAL_TIME_COUNT events. The progress shown here is paired with
     * dismissProgress in onFinished, not in onGot or onFailed.
     */
    private void refreshUnBookCount() {
        showProgress();
        XbcClient.demandsUnBookCount(CharteredType.REAL_TIME.getType(), new EntityObserver<DemandsCountBeforeBookedEntity>() {
            @Override
            protected void onGot(DemandsCountBeforeBookedEntity entity, String message, int code) {
                // The count entity's list form goes to the base class's updateTabCounts.
                updateTabCounts(entity.toList());
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                // On failure the message is shown as a toast and updateTabCounts is not called, so
                // the tab counts keep their previous values.
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        });
    }

    @Override
    protected String getDefaultTitle() {
        return "实时报价";
    }

    @Override
    protected String getEndTitle() {
        return "咨询客服";
    }

    @Override
    public void setCurrentItem(final int id) {
        // Indexes outside 0..getTabCount()-1 are ignored. With two tabs, an id of 2 or -1 returns
        // here without touching the pager.
        if (id < 0 || id >= getTabCount()) {
            return;
        }
        LogUtils.logDebug(TAG, "");

        // Writes through the base class's pager field, not the mViewPager declared in this class.
        super.mViewPager.setCurrentItem(id);
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Page order is fixed: index 0 is the unquoted list and index 1 the unbooked list. The
        // REAL_TIME_ONE and REAL_TIME_TWO handling and the tab title array both rely on this
        // order.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(RealTimesUnQuoteListFragment.newInstance());
        fragmentList.add(RealTimesUnBookListFragment.newInstance());

        return new SimpleFragmentsPagerAdapter(fragmentManager, getTabTitles(), fragmentList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(RealTimeQuoteActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume also re-fetches the counts when the user returns from another
        // screen.
        refreshUnBookCount();
    }

    @Override
    protected String[] getTabTitles() {
        // Titles come from a string array resource, and its entries line up with fragmentList by
        // index.
        return getResources().getStringArray(R.array.real_time_quote_tabs);
    }

    @Override
    protected void initTabData() {
        super.initTabData();
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        startActivity(ConsultServersListActivity.createIntent(this));
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, RealTimeQuoteActivity.class);
        return intent;
    }

    @Override
    protected void onEventReceived(EventType event) {
        // Events are compared with equals, and any event other than these three is ignored.
        if (event.equals(EventType.REAL_TIME_ONE)) {
            setCurrentItem(0);
        } else if (event.equals(EventType.REAL_TIME_TWO)) {
            setCurrentItem(1);
        } else if (event.equals(EventType.REAL_TIME_COUNT)) {
            refreshUnBookCount();
        }
    }
}
