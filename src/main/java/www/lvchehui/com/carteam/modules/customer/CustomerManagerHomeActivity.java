/*
 * Hosts three customer tabs (car orderers, ride leaders, customer units) and shows a customer
 * count on each tab. Once the view pager is set up, a count query is scheduled one second later,
 * and its three numbers fill the tabs in tab order. A child fragment can also set one tab's count
 * through onSizeChanged. The back icon and the add-unit button go through onViewClicked.
 */
package www.lvchehui.com.carteam.modules.customer;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.CustomerCountEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.listener.SizeChangeListener;
import www.lvchehui.com.carteam.tools.DialogHelper;

/**
 * 客户管理
 */

public class CustomerManagerHomeActivity extends SimpleTabFragmentActivity implements SizeChangeListener {

    @OnClick({R.id.iv_back, R.id.left_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.left_button:
                //单位添加
                DialogHelper.showAddCustomerUnitDialog(getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        // Fragment order sets tab positions. It must match the title array and the order of the
        // count list, and CarOrdererFragment reports itself as position 0.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CarOrdererFragment.newInstance());
        fragments.add(RideLeaderFragment.newInstance());
        fragments.add(CustomerUnitFragment.newInstance());
        return new SimpleFragmentsPagerAdapter(getSupportFragmentManager(), getTabTitles(), fragments);
    }

    @Override
    protected String[] getTabTitles() {
        return getResources().getStringArray(R.array.title_customer_manager);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_customer_manager);
    }

    @Override
    protected int getTabItemLayoutId() {
        return R.layout.item_tab_customer_manager_home;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_customer_manager_home;
    }


    @Override
    protected void initViewPager() {
        super.initViewPager();
        scheduleCountRefresh();
    }

    // 延迟刷新各标签的客户数量
    private void scheduleCountRefresh() {
        // The runnable is created once and reused. Removing it before posting leaves only one
        // pending query when this runs again, and each call resets the 1000 ms delay.
        if (firstTask == null) {
            firstTask = new Runnable() {
                @Override
                public void run() {
                    XbcClient.queryCustomerCount(new EntityObserver<CustomerCountEntity>() {
                        @Override
                        protected void onGot(CustomerCountEntity data, String msg, int code) {
                            // Counts are added in tab order: contact_nums, car_users_nums,
                            // company_nums.
                            List<Integer> counts = new ArrayList<>();
                            counts.add(data.contact_nums);
                            counts.add(data.car_users_nums);
                            counts.add(data.company_nums);
                            CustomerManagerHomeActivity.this.updateTabCounts(counts);
                        }
                    });
                }
            };
        }
        getHandler().removeCallbacks(firstTask);
        getHandler().postDelayed(firstTask, 1000);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, CustomerManagerHomeActivity.class);
    }

    @Override
    public void onSizeChanged(int position, int newSize) {
        // position is the tab index and newSize the count shown on that tab.
        updateTabCount(position, newSize);
    }

    /**
     * Events are ignored on this screen.
     */
    @Override
    protected void onEventReceived(EventType type) {
    }
}
