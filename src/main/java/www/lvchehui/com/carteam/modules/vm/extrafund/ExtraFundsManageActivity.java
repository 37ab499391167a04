/*
 * Hosts the four extra-fund tabs (unapproved, unconfirmed, rejected or rolled back, confirmed) and
 * keeps their counts current. refreshCounts runs on resume, after a successful add, and whenever a
 * child fragment posts an event through postEvent, and calls close together collapse into one
 * request. The toolbar buttons go back, open the search screen with no request order, or open the
 * add screen. An OK result from the add screen triggers a count refresh and an add event.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundsCountItemEntity;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.CollectionUtils;

public class ExtraFundsManageActivity extends SimpleTabFragmentActivity {

    private void openSearch() {
        // A null request order opens the search screen without a preset keyword.
        startActivity(ExtraFundsSearchActivity.newIntent(this, null));
    }

    private void openAddFund() {
        startActivityForResult(ExtraFundAddActivity.createIntent(this), 100);
    }

    /**
     * Debounced count reload. The runnable is created once and kept in secondTask, and each call
     * removes any pending post before scheduling it again 1000 ms later. For example, three calls
     * 200 ms apart send a single request about a second after the last call.
     */
    private void refreshCounts() {
        if (secondTask == null) {
            secondTask = new Runnable() {
                @Override
                public void run() {
                    XbcClient.extraFundCounts(new EntitiesObserver<ExtraFundsCountItemEntity>() {

                        @Override
                        protected void onFailed(String msg) {
                            super.onFailed(msg);
                        }

                        @Override
                        protected void onFinished() {
                            super.onFinished();
                        }

                        @Override
                        protected void onGot(List<ExtraFundsCountItemEntity> data, String msg, int code) {
                            // Response entries are matched to tabs by type: tab 0 gets type 0, tab
                            // 1 type 1, tab 2 type 3 and tab 3 type 2. This follows the order the
                            // fragments are added below, and a type missing from the response
                            // shows 0.
                            updateTabCounts(Arrays.asList(countOfType(data, 0), countOfType(data, 1), countOfType(data, 3),countOfType(data, 2)));
                        }
                    });
                }
            };
        }
        getHandler().removeCallbacks(secondTask);
        getHandler().postDelayed(secondTask, 1000);

    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        FragmentManager fm = getSupportFragmentManager();
        // The fragment order must match the titles from the tab string array and the count list
        // built above, because all three are indexed by position.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ExtraFundsUnApproveListFragment.newInstance()); // 未审批
        fragments.add(ExtraFundsUnConfirmListFragment.newInstance()); // 未确认
        fragments.add(ExtraFundsRejectedRollbackListFragment.newInstance()); // 已驳回/回滚
        fragments.add(ExtraFundsConfirmedListFragment.newInstance()); // 已确认
        return new SimpleFragmentsPagerAdapter(fm, getTabTitles(), fragments);
    }

    @Override
    protected Integer[] getTabCounts() {
        return new Integer[]{1,1,0,0};
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, the one openAddFund uses, with an OK result triggers work here. A
        // cancelled or other result changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            refreshCounts();
            postEvent(EventType.VM_EXTRA_FUND_ADD);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshCounts();
    }

    @OnClick({R.id.ivBack, R.id.ivSearch, R.id.extraFundAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivSearch:
                openSearch();
                break;
            case R.id.extraFundAdd:
                openAddFund();
                break;
        }
    }

    @Override
    protected String[] getTabTitles() {
        return getResources().getStringArray(R.array.extrafunds_manage_tabs);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.extra_fund_title);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vm_fund_manange;
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ExtraFundsManageActivity.class);
    }

    @Override
    protected int getTabItemLayoutId() {
        return R.layout.custom_tab_item;
    }

    @Override
    protected void onEventReceived(EventType eventType) {
        // This event switches the pager to index 1, the unconfirmed tab.
        if (eventType == EventType.CHOICE_NO_CONFIRM) {
            setCurrentItem(1);
        }
    }

    /**
     * Returns the count of the first entry with the given type, or 0 when the list is empty or has
     * no such type. A later duplicate of the same type is ignored.
     */
    private int countOfType(List<ExtraFundsCountItemEntity> dd, int type) {
        if (CollectionUtils.isEmpty(dd)) return 0;
        for (ExtraFundsCountItemEntity feed : dd) {
            if (feed.getType() == type) {
                return feed.getCount();
            }
        }
        return 0;
    }

    /**
     * The tag is not used. Every event goes to the default EventBus so that all its subscribers
     * see it, and then a count refresh is scheduled.
     */
    public void postEvent(String tag, EventType eventType) {
        EventBus.getDefault().post(new Event(eventType));
        refreshCounts();
    }
}
