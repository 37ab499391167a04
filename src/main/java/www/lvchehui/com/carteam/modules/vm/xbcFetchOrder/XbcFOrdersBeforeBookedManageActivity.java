/*
 * Manages fetched orders before booking in two tabs, unquoted and unbooked, each a list fragment.
 * Opening the pager selects the tab from the intent, schedules a tab count reload and queries the
 * user; a zero credit_score_owner shows a blocking dialog, and either of its buttons closes the
 * screen. Tab selection refreshes the chosen list and the counts, and events can reload counts or
 * switch tabs. As a quotation dialog listener, a positive answer closes the screen and opens the
 * recharge screen, while a negative one just closes it.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrdersCountEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.funddetailnew.RechargeQualityActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.ui.MessageDialogBuilder;

public class XbcFOrdersBeforeBookedManageActivity extends SimpleTabFragmentActivity
        implements QuotationDialogFragment.PositiveListener, QuotationDialogFragment.NegativeListener {

    private static final String TAG = XbcFOrdersBeforeBookedManageActivity.class.getSimpleName();
    private SimpleFragmentsPagerAdapter pagerAdapter;
    /**
     * The starting tab from EXTRA_FRAGMENT_INDEX: 0 for unquoted, 1 for unbooked; it defaults to
     * 0.
     */
    private int fragmentIndex = 0;

    @Override
    protected String[] getTabTitles() {
        return new String[]{getString(R.string.forder_tab1_title), getString(R.string.forder_tab2_title)};
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.carteam_xbc_fetch_order);
    }

    @Override
    protected void initTabData() {
        super.initTabData();
        fragmentIndex = getIntent().getIntExtra("EXTRA_FRAGMENT_INDEX", 0);
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
    }

    @Override
    protected int getTabItemLayoutId() {
        return R.layout.item_tab;
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        setCurrentItem(fragmentIndex);
        scheduleCountRefresh();
        // The user query runs on every initViewPager call, and the dialog appears only when the
        // reply is non-null and credit_score_owner is exactly 0.
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(UserDetailEntity entity, String msg, int code) {
                if (entity == null) return;
                if (entity.credit_score_owner == 0) {
                    // Title, message and buttons are set after build() and before show(); the
                    // dialog cannot be cancelled, so the user must pick a button.
                    MessageDialogBuilder builder = new MessageDialogBuilder(XbcFOrdersBeforeBookedManageActivity.this);
                    builder.build();
                    builder.setTitle(getResources().getString(R.string.charge_driver_title));
                    builder.setMessage(getResources().getString(R.string.deposit_is_required));
                    builder.setPositiveButton(getResources().getString(R.string.btn_appeal_submit), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Both buttons finish this screen; the positive one then opens the
                            // consult servers list.
                            finish();
                            startActivity(ConsultServersListActivity.createIntent(XbcFOrdersBeforeBookedManageActivity.this));
                        }
                    });
                    builder.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                    builder.setCancelable(false);
                    builder.show();

                }
            }
        });
    }

    public static Intent newIntent(Context context, int fragmentIndex) {
        Intent intent = new Intent(context, XbcFOrdersBeforeBookedManageActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_INDEX", fragmentIndex);
        return intent;
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        List<Fragment> list = new ArrayList<>();

        // The fragment getters and the XBC_FORDER_ONE and XBC_FORDER_TWO events rely on positions
        // 0 and 1.
        list.add(XbcFOrdersUnQuoteListFragment.newInstance());
        list.add(XbcFOrdersUnBookedListFragment.newInstance());
        pagerAdapter = new SimpleFragmentsPagerAdapter(getSupportFragmentManager(),
                getTabTitles(),
                list);

        return pagerAdapter;
    }

    @Override
    protected Integer[] getTabCounts() {
        return new Integer[]{1, 1};
    }

    /**
     * Reuses one lazily created task so that removeCallbacks can cancel a pending run. Calls
     * within one second collapse into a single count request sent one second after the last call,
     * and only the before-booking counts are applied.
     */
    public void scheduleCountRefresh() {
        if (firstTask == null) {
            firstTask = () -> {
                XbcClient.xbcFOrdersCount(new EntityObserver<XbcFOrdersCountEntity>() {
                    @Override
                    protected void onGot(XbcFOrdersCountEntity entity, String msg, int code) {
                        if (entity == null) return;
                        updateTabCounts(entity.toListBeforeBooked());
                    }
                });
            };
        }

        getHandler().removeCallbacks(firstTask);
        getHandler().postDelayed(firstTask, 1000);
    }

    @Override
    protected void onEventReceived(EventType eventType) {

        // A new quote or a list refresh reloads the counts; XBC_FORDER_ONE and XBC_FORDER_TWO
        // switch to the first or second tab.
        if (eventType == EventType.REFRESH_LIST || eventType == EventType.XBC_FORDER_QUOTE_ADD) {
            scheduleCountRefresh();
        }

        if (eventType.equals(EventType.XBC_FORDER_ONE)) {
            setCurrentItem(0);
        } else if (eventType.equals(EventType.XBC_FORDER_TWO)) {
            setCurrentItem(1);
        }
    }

    @Override
    protected void onPageSelected(int position) {
        super.onPageSelected(position);

        // A missing fragment at the selected position skips both the count reload and the list
        // refresh.
        switch (position) {
            case 0:
                if (getUnQuoteListFragment() == null) return;
                scheduleCountRefresh();
                getUnQuoteListFragment().onRefresh();
                break;
            case 1:
                if (getUnBookedListFragment() == null) return;
                scheduleCountRefresh();
                getUnBookedListFragment().onRefresh();
                break;
        }
    }

    /**
     * Finishes before starting the recharge screen, so going back from there does not return here.
     */
    @Override
    public void onPositive(int id, Bundle args) {
        finish();
        startActivity(RechargeQualityActivity.newIntent(XbcFOrdersBeforeBookedManageActivity.this));
    }

    @Override
    public void onNegative(int id, Bundle args) {
        finish();
    }

    /**
     * Returns null when position 0 holds no unquoted list fragment, including when it holds none
     * at all.
     */
    private XbcFOrdersUnQuoteListFragment getUnQuoteListFragment() {
        Fragment fragment = pagerAdapter.getFragment(0);
        if (fragment instanceof XbcFOrdersUnQuoteListFragment) {
            return (XbcFOrdersUnQuoteListFragment) fragment;
        }

        LogUtils.logDebug(TAG, "getXbcFOrdersUnQuoteListFragment: XbcFOrdersUnQuoteListFragment 获取数据失败");
        return null;
    }

    /**
     * The same contract as the getter above, for position 1.
     */
    private XbcFOrdersUnBookedListFragment getUnBookedListFragment() {
        Fragment fragment = pagerAdapter.getFragment(1);
        if (fragment instanceof XbcFOrdersUnBookedListFragment) {
            return (XbcFOrdersUnBookedListFragment) fragment;
        }

        LogUtils.logDebug(TAG, "getXbcFOrdersUnBookedListFragment: XbcFOrdersUnBookedListFragment 获取数据失败");
        return null;
    }
}
