/*
 * Tabbed order-management screen with five list fragments, each tab showing a count loaded from
 * the server. The counts reload on resume, on every page change and on refresh events. Intent
 * extras choose the starting tab and an inner index passed to the first two fragments. A
 * push-message event switches to the tab for its order type, and the end title button opens the
 * consult servers list.
 */
package www.lvchehui.com.carteam.modules.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.GetuiEntity;
import www.lvchehui.com.carteam.entity.QuotesCountEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.order.booked.OrdersBookedListFragment;
import www.lvchehui.com.carteam.modules.order.finished.OrdersFinishedListFragment;
import www.lvchehui.com.carteam.modules.order.ondriving.OrdersDrivingListFragment;
import www.lvchehui.com.carteam.modules.order.unbook.OrdersUnBookFragment;
import www.lvchehui.com.carteam.modules.order.unquote.OrdersUnQuoteFragment;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class OrdersManagerActivity extends SimpleTabFragmentActivity {
    private static final String TAG = OrdersManagerActivity.class.getSimpleName();
    /**
     * The starting tab, read from the intent. It is 0 when absent.
     */
    private int fragmentIndex;
    /**
     * Passed to the unquoted and unbooked fragments only, and 0 when absent.
     */
    private int innerFragmentIndex;


    private void startConsultServers() {
        startActivity(ConsultServersListActivity.createIntent(this));
    }


    /**
     * Fetches all five counts in one request and pushes them to the tab titles.
     */
    private void loadQuotesCount() {
        XbcClient.quotesCount(new EntityObserver<QuotesCountEntity>() {
            @Override
            protected void onGot(QuotesCountEntity data, String message, int code) {
                // A null body keeps the counts already shown.
                if (data == null) {
                    return;
                }
                int unQuoteCount = NumberUtils.parseIntOrDefault(data.unquot);
                int unBookCount = NumberUtils.parseIntOrDefault(data.unbook);
                int bookedCount = NumberUtils.parseIntOrDefault(data.booked);
                int runningCount = NumberUtils.parseIntOrDefault(data.running);
                int finishedCount = NumberUtils.parseIntOrDefault(data.finish);
                // The order here must match the fragments in createPagerAdapter and the title
                // array, so that each count lands on its own tab.
                List<Integer> numbers = new ArrayList<>();
                numbers.add(unQuoteCount);
                numbers.add(unBookCount);
                numbers.add(bookedCount);
                numbers.add(runningCount);
                numbers.add(finishedCount);
                updateTabCounts(numbers);
            }
        });
    }


    @Override
    protected void onPageSelected(int position) {
        super.onPageSelected(position);
        LogUtils.logDebug(TAG, position + " 列表发起请求");
        // Every page switch reloads the counts, so a tab shows fresh numbers even without a
        // refresh event.
        loadQuotesCount();
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        // The five fragments are listed in the same order as the counts and titles: unquoted,
        // unbooked, booked, driving, finished.
        fragments.add(OrdersUnQuoteFragment.newInstance(innerFragmentIndex));
        fragments.add(OrdersUnBookFragment.newInstance(innerFragmentIndex));
        fragments.add(OrdersBookedListFragment.newInstance());
        fragments.add(OrdersDrivingListFragment.newInstance());
        fragments.add(OrdersFinishedListFragment.newInstance());
        return new SimpleFragmentsPagerAdapter(fragmentManager, getTabTitles(), fragments);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        LogUtils.logDebug(TAG, "onAttachFragment: " + fragment.getClass().getSimpleName() + ", " + innerFragmentIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetuiGot(GetuiEntity entity) {
        LogUtils.logDebug(TAG, "Event到达Activity");
        int order_type = entity.order_type;
        // order_type is treated as 1-based. For example, 1 selects tab 0 (unquoted) and 5 selects
        // tab 4 (finished).
        order_type = order_type - 1;
        LogUtils.logDebug(TAG, "order_type:" + order_type);
        setCurrentItem(order_type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.logDebug(TAG, "onResume");
        // Reloads the counts whenever the screen returns to the foreground, such as after a quote
        // screen closes.
        loadQuotesCount();
    }

    @Override
    protected String[] getTabTitles() {
        return getResources().getStringArray(R.array.quote_orders_titles);
    }

    @Override
    protected String getEndTitle() {
        return getString(R.string.consult_servers);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.orders_management);
    }

    @Override
    protected void initTabData() {
        super.initTabData();
        // Both indices default to 0, and newIntent also passes 0 for each.
        fragmentIndex = getIntent().getIntExtra("extra_fragment_index", 0);
        innerFragmentIndex = getIntent().getIntExtra("extra_inner_fragment_index", 0);
    }

    @Override
    protected void onEndClick() {
        startConsultServers();
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        LogUtils.logDebug(TAG, "onViewCreated: " + fragmentIndex);
        // Runs after the base setup so the pager exists when the starting tab is selected.
        setCurrentItem(fragmentIndex);
    }

    public static Intent newIntent(Context context) {
        return newIndexedIntent(context, 0, 0);
    }

    public static Intent newIndexedIntent(Context context, int fragmentIndex, int innerFragmentIndex) {
        Intent intent = new Intent(context, OrdersManagerActivity.class);
        intent.putExtra("extra_fragment_index", fragmentIndex);
        intent.putExtra("extra_inner_fragment_index", innerFragmentIndex);
        return intent;
    }

    @Override
    protected void onEventReceived(EventType type) {
        // Both refresh event types reload the counts; all other types are ignored here.
        if (type == EventType.REFRESH_LIST_SECONDARY || type == EventType.REFRESH_LIST) {
            loadQuotesCount();
        }
    }
}
