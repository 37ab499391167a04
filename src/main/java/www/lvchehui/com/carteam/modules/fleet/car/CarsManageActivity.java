/*
 * Shows cars in three tabs, each a CarsEditListFragment for check status 3, 1 and 2 in that order.
 * The intent's check status picks the tab that opens first. A separate unpaged carsList call
 * counts the cars per audit state for the tab labels. The counts are reloaded whenever a car is
 * added, edited or deleted.
 */
package www.lvchehui.com.carteam.modules.fleet.car;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.CarItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class CarsManageActivity extends SimpleTabFragmentActivity {

    private static final String TAG = CarsManageActivity.class.getSimpleName();
    private int checkStatus;

    /**
     * Maps status 1 to tab 1 and status 2 to tab 2. Everything else, including 3 and the -1
     * default, goes to tab 0. This matches the fragment order in createPagerAdapter.
     */
    private int getInitialTab() {
        switch (getCheckStatus()) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    private void loadCarCounts() {
        XbcClient.carsList(new EntitiesObserver<CarItemEntity>() {
            @Override
            protected void onGot(List<CarItemEntity> result, String msg, int code) {
                // Counts come from the full car list, filtered on the client. They are handed to
                // updateTabCounts as one list in the order pending, passed, rejected.
                int pendingNum = OrderDisplayHelper.filterPendingItems(result).size();
                int passedNum = OrderDisplayHelper.filterPassedItems(result).size();
                int rejectNum = OrderDisplayHelper.filterRejectedItems(result).size();
                updateTabCounts(Arrays.asList(pendingNum, passedNum, rejectNum));
            }
        });
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        // This order fixes which status each tab shows. getInitialTab and the title array depend
        // on the same positions.
        fragments.add(CarsEditListFragment.newInstanceByStatus(3));
        fragments.add(CarsEditListFragment.newInstanceByStatus(1));
        fragments.add(CarsEditListFragment.newInstanceByStatus(2));
        return new SimpleFragmentsPagerAdapter(fragmentManager, getTabTitles(), fragments);
    }

    @Override
    protected String[] getTabTitles() {
        return getResources().getStringArray(R.array.driver_manage_titles);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.cars_list);
    }

    @Override
    protected void initTabData() {
        super.initTabData();
        // When the extra is missing, -1 makes getInitialTab choose tab 0.
        checkStatus = getIntent().getIntExtra("extra_check_status", -1);
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        // Runs after super.initViewPager, so the pager has its adapter before the current item is
        // set.
        setCurrentItem(getInitialTab());
        loadCarCounts();
    }

    @Override
    protected boolean isTabTextVisible() {
        return true;
    }

    @Override
    protected void onEventReceived(EventType eventType) {
        if (eventType == EventType.CAR_EDIT
                || eventType == EventType.CAR_ADD
                || eventType == EventType.CAR_DEL) {
            // Only the counts are reloaded here, because each list fragment refreshes itself on
            // the same events.
            loadCarCounts();
        }
    }
}
