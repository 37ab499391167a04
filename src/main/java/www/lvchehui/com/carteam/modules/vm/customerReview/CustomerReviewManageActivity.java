/*
 * Hosts three review tabs in a tabbed pager (notices, waiting visits and finished visits) and
 * keeps their counts current. initTabData reads the starting tab from the intent, and
 * initViewPager then selects it. refreshReviewCounts fetches the counts on every resume and
 * whenever a tab fragment reports a change through onReviewEvent.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewsCountEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class CustomerReviewManageActivity extends SimpleTabFragmentActivity {

    private int fragmentIndex;

    @Override
    protected int getTabItemLayoutId() {
        return R.layout.layout_customer_review_tab_item;
    }

    @Override
    protected void initTabData() {
        super.initTabData();
        // Out-of-range values fall back to the first tab, so an extra of 3 or -1 becomes 0. A
        // missing extra also defaults to 0.
        fragmentIndex = getIntent().getIntExtra("EXTRA_FRAGMENT_INDEX", 0);
        if (fragmentIndex < 0 || fragmentIndex > 2) {
            fragmentIndex = 0;
        }
    }

    @Override
    protected void onEventReceived(EventType t) {
        ;
    }

    /**
     * fragmentIndex is the tab to open: 0 for notices, 1 for waiting and 2 for finished, matching
     * the order in createPagerAdapter.
     */
    public static Intent newIntent(final Context context, int fragmentIndex) {
        Intent intent = new Intent(context, CustomerReviewManageActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_INDEX", fragmentIndex);
        return intent;
    }

    @Override
    protected Integer[] getTabCounts() {
        // Fixed starting counts for the three tabs, in pager order. refreshReviewCounts later
        // passes the server's counts to updateTabCounts.
        final Integer[] tabCounts = new Integer[3];
        tabCounts[0] = 1;
        tabCounts[1] = 1;
        tabCounts[2] = 0;
        return tabCounts;
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        // Relies on fragmentIndex having been set in initTabData before this runs.
        setCurrentItem(fragmentIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made in screens opened from the tabs.
        refreshReviewCounts();
    }

    private void refreshReviewCounts() {
        XbcClient.customerReviewsCount(new EntityObserver<CustomerReviewsCountEntity>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(CustomerReviewsCountEntity entity, String body, int code) {
                if (entity != null) {
                    // The list order must match the tab order: notices, waiting, finished.
                    updateTabCounts(Arrays.asList(
                        entity.getRemind_count(),
                        entity.getVisits_waiting_count(),
                        entity.getVisits_finish_count()
                    ));
                } else {
                    // A null entity shows the raw response body as the message.
                    showToast(body);
                }
            }
        });
    }

    @Override
    protected String[] getTabTitles() {
        return getResources().getStringArray(R.array.arr_customer_review_tab_titles);
    }

    @Override
    protected String getDefaultTitle() {
        return  getString(R.string.title_customer_review_manage);
    }

    /**
     * Called by tab fragments after they change data. The counts are reloaded first, then the
     * event is posted on so other listeners can react.
     */
    public void onReviewEvent(EventType type) {
        refreshReviewCounts();
        if (type == EventType.CUSTOMER_REVIEW_HANDLE) {
            postEvent(EventType.CUSTOMER_REVIEW_HANDLE);
        } else {
            postEvent(type);
        }
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        final FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fs = new ArrayList<Fragment>();
        fs.add(CustomerReviewNoticesListFragment.newInstance());
        fs.add(CustomerReviewsWaitListFragment.newInstance());
        fs.add(CustomerReviewsCompletedListFragment.newInstance());
        return new SimpleFragmentsPagerAdapter(fm, getTabTitles(), fs);
    }
}
