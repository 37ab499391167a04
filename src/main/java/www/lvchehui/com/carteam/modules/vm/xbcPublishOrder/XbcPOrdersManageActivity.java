/*
 * Hosts four tabbed lists of published orders (to confirm, to execute, in progress, completed),
 * with toolbar buttons for back, a filter dialog and search. The base tab activity calls
 * createPagerAdapter, getTabTitles, initTabData and initViewPager. initTabData reads the starting
 * tab from the intent that newIntent builds, and initViewPager then selects that tab and asks for
 * tab counts. queryCount debounces a count request whose result feeds updateTabCounts; it runs on
 * start, on tab switches and on REFRESH_LIST events. A tab switch also refreshes that tab's list
 * through the typed getters, which read fragments back from pagerAdapter by fixed position.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrdersCountEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.XbcPOrdersFilterParams;
import www.lvchehui.com.carteam.tools.LogUtils;

/**
 * 发单子的管理
 */
public class XbcPOrdersManageActivity extends SimpleTabFragmentActivity implements XbcPOrdersFilterDialogFragment.FilterCallback {
    /**
     * Intent extra key written by newIntent and read by initTabData, so both sides must use this
     * constant.
     */
    private static final String EXTRA_FRAGMENT_INDEX = "EXTRA_FRAGMENT_INDEX";
    private static final String logTag = XbcPOrdersManageActivity.class.getSimpleName();

    //<editor-fold desc="分页标签">

    /**
     * 初始要显示的fragment页数
     */
    private int fragmentIndex = 0;
    //</editor-fold>

    //<editor-fold desc="分页 筛选框">

    /**
     * 筛选条件,用于打开筛选框时默认显勾选项
     */
    private XbcPOrdersFilterParams filterParams = new XbcPOrdersFilterParams();

    //</editor-fold>

    //<editor-fold desc="视图相关">

    @BindView(R.id.tv_toolbar_back)
    TextView mTvToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    /**
     * Its checked state tracks the filter toggle; onViewClicked flips it on every tap before
     * choosing what to do.
     */
    @BindView(R.id.tv_toolbar_filter)
    CheckedTextView mTvToolbarFilter;
    @BindView(R.id.tv_toolbar_search)
    TextView mTvToolbarSearch;
    @BindView(R.id.ll_toolbar_operators)
    LinearLayout mLlToolbarOperators;
    /**
     * Its bottom edge is passed to the filter dialog as an offset, so the dialog can be placed
     * below the toolbar.
     */
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;

    //</editor-fold>


    //<editor-fold desc="Adapter">
    private SimpleFragmentsPagerAdapter pagerAdapter;

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        // The order of adds fixes tab positions 0 to 3, which getTabTitles, onPageSelected and the
        // get...ListFragment getters all assume. Reordering one of these without the others
        // mismatches titles and refreshes the wrong list.
        List<Fragment> mFragments = new ArrayList<>();
        // 待确认
        mFragments.add(XbcPOrdersUnBookedListFragment.newInstance());
        // 待执行
        mFragments.add(XbcPOrdersBookedListFragment.newInstance());
        // 执行中
        mFragments.add(XbcPOrdersDrivingListFragment.newInstance());
        // 已完成
        mFragments.add(XbcPOrdersCompletedListFragment.newInstance());

        // Kept in a field because the fragment getters read items back from this adapter by
        // position.
        pagerAdapter = new SimpleFragmentsPagerAdapter(getSupportFragmentManager(), getTabTitles(), mFragments);
        return pagerAdapter;
    }
    //</editor-fold>

    //<editor-fold desc="重写父类方法">

    @Override
    protected String[] getTabTitles() {
        // Must stay in the same order as the fragments in createPagerAdapter, four titles for four
        // pages.
        return new String[]{
                getString(R.string.xbc_order_type_unbooked),
                getString(R.string.xbc_order_type_booked),
                getString(R.string.xbc_order_type_driving),
                getString(R.string.xbc_order_type_completed)
        };
    }

    @Override
    protected Integer[] getTabCounts() {
        // One entry per tab, in the same tab order as the titles, handed to the base class for the
        // tab items.
        return new Integer[]{1, 1, 1, 0};
    }

    @Override
    protected int getTabItemLayoutId() {
        return R.layout.include_tablayout_item2;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fragments;
    }


    @Override
    protected void initTabData() {
        super.initTabData();
        // Runs before initViewPager, so fragmentIndex already holds the requested tab when it is
        // selected. An intent without the extra opens tab 0.
        fragmentIndex = getIntent().getIntExtra(EXTRA_FRAGMENT_INDEX, 0);
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        mTvToolbarTitle.setText(R.string.xbc_order_manager);
        // Selects the tab from the intent once the base pager setup has run.
        this.setCurrentItem(fragmentIndex);
        // 数量刷新
        queryCount();
    }

    @Override
    protected void onEventReceived(EventType receivedEventType) {
        // Only REFRESH_LIST starts a recount; other event types are ignored here.
        if (receivedEventType == EventType.REFRESH_LIST) {
            // 数量刷新
            queryCount();
        }
    }


    @Override
    protected void onPageSelected(int position) {
        super.onPageSelected(position);
        // 当列表被切换到前台时 刷新其数据
        switch (position) {
            // Each case first checks that its fragment can be fetched. If the getter returns null,
            // neither the counts nor that list are refreshed for this switch. For example,
            // switching to position 2 queues a recount and calls onRefresh on the in-progress
            // list.
            case 0:
                if (getUnBookedListFragment() != null) {
                    queryCount();
                    getUnBookedListFragment().onRefresh();
                }
                break;
            case 1:
                if (getBookedListFragment() != null) {
                    queryCount();
                    getBookedListFragment().onRefresh();
                }
                break;
            case 2:
                if (getDrivingListFragment() != null) {
                    queryCount();
                    getDrivingListFragment().onRefresh();
                }
                break;
            case 3:
                if (getCompletedListFragment() != null) {
                    queryCount();
                    getCompletedListFragment().onRefresh();
                }
            default:
                break;
        }
    }

    //</editor-fold>

    //<editor-fold desc="其它方法">

    public static Intent newIntent(Context context, int index) {
        // Callers pass a tab position from 0 to 3. This class does not check the range and hands
        // the value straight to setCurrentItem.
        Intent intent = new Intent(context, XbcPOrdersManageActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_INDEX, index);
        return intent;
    }

    //</editor-fold>


    //<editor-fold desc="筛选框">

    @Override
    public void onFilterApplied(XbcPOrdersFilterParams filterParams) {
        // Only stores the applied conditions, so the next showFilterDialog opens with them ticked.
        // No list is reloaded from here.
        this.filterParams = filterParams;

    }

    private void refreshFilterDialog() {
        // Looks the dialog up by the same TAG that showFilterDialog uses. The instanceof check
        // also covers the case where no dialog is showing and the lookup returns null.
        Fragment filterDialog = getSupportFragmentManager().findFragmentByTag(XbcPOrdersFilterDialogFragment.TAG);
        if (filterDialog instanceof XbcPOrdersFilterDialogFragment) {
            ((XbcPOrdersFilterDialogFragment) filterDialog).refresh();
        }
    }


    /**
     * 打开筛选框
     */
    private void showFilterDialog(XbcPOrdersFilterParams filterParams) {
        // The toolbar's bottom is passed as the dialog's offset and the current filterParams as
        // its initial selection. The TAG lets refreshFilterDialog find this instance later.
        XbcPOrdersFilterDialogFragment
                .newInstance(mRlToolbar.getBottom(), false, filterParams)
                .show(getSupportFragmentManager(), XbcPOrdersFilterDialogFragment.TAG);
    }

    //</editor-fold>

    //<editor-fold desc="搜索框">

    /**
     * 打开搜索框
     */
    private void openSearch() {
        Intent i = XbcPOrdersSearchActivity.newIntent(this);
        startActivity(i);
    }

    //</editor-fold>

    //<editor-fold desc="处理View数量刷新 start">

    /**
     * 列表 单子数量
     */
    private void queryCount() {
        // The Runnable is built once and reused, because removeCallbacks only cancels a pending
        // post of that same instance.
        if (firstTask == null) {
            firstTask = new Runnable() {
                @Override
                public void run() {

                    XbcClient.xbcPOrdersCount(new EntityObserver<XbcPOrdersCountEntity>() {
                        @Override
                        protected void onGot(XbcPOrdersCountEntity data, String msg, int responseCode) {
                            // A null entity means no counts arrived. The message is only logged
                            // and the tab counts stay as they were.
                            if (data != null) {
                                updateTabCounts(data.toList());
                            } else {
                                LogUtils.logDebug(logTag, "queryCount: " + msg);
                            }
                        }

                        @Override
                        protected void onFailed(String errorMsg) {
                            super.onFailed(errorMsg);
                        }
                    });
                }
            };
        }
        // 执行该方法时 会先排队刷新其它标签下单子的数量
        getHandler().removeCallbacks(firstTask);
        // Cancelling and then reposting debounces the request. Calls less than one second apart,
        // such as onPageSelected followed by a REFRESH_LIST event, collapse into one request sent
        // a second after the last call.
        getHandler().postDelayed(firstTask, 1000);
    }

    //</editor-fold>

    //<editor-fold desc="获取  fragment 数据刷新">

    /**
     * 获取 xbcPOrdersBooked 列表
     */
    XbcPOrdersBookedListFragment getBookedListFragment() {
        // Returns null and logs when the item at this position is not of this type, or not added
        // yet (opened on this tab, onPageSelected runs in onCreate before the pager adds its
        // pages). onPageSelected then skips the refresh for the tab.
        Fragment fragment = pagerAdapter.getItem(1);
        if (fragment instanceof XbcPOrdersBookedListFragment && fragment.isAdded()) {
            return (XbcPOrdersBookedListFragment) fragment;
        }
        LogUtils.logDebug(logTag, "getXbcPOrdersBookedListFragment: XbcPOrdersBookedListFragment 获取数据失败");
        return null;
    }

    /**
     * 获取 xbcPOrdersCompleted 列表
     */
    XbcPOrdersCompletedListFragment getCompletedListFragment() {
        // Unlike getBookedListFragment, this checks only the type and not isAdded, so it can
        // return a fragment that is not yet attached.
        Fragment fragment = pagerAdapter.getItem(3);
        if (fragment instanceof XbcPOrdersCompletedListFragment) {
            return (XbcPOrdersCompletedListFragment) fragment;
        }
        LogUtils.logDebug(logTag, "getXbcPOrdersCompletedListFragment: XbcPOrdersCompletedListFragment 获取数据失败");
        return null;
    }


    /**
     * 获取 xbcPOrdersDriving 列表
     */
    XbcPOrdersDrivingListFragment getDrivingListFragment() {
        // Position 2 must hold the in-progress list; any other type makes this log and return
        // null.
        Fragment fragment = pagerAdapter.getItem(2);
        if (fragment instanceof XbcPOrdersDrivingListFragment) {
            return (XbcPOrdersDrivingListFragment) fragment;
        }
        LogUtils.logDebug(logTag, "getXbcPOrdersDrivingListFragment: XbcPOrdersDrivingListFragment 获取数据失败");
        return null;
    }


    /**
     * 获取 xbcPOrdersUnBooked 列表
     */
    public XbcPOrdersUnBookedListFragment getUnBookedListFragment() {
        // Public, unlike the other getters. It returns null with a log when position 0 is not an
        // unbooked list.
        Fragment fragment = pagerAdapter.getItem(0);
        if (fragment instanceof XbcPOrdersUnBookedListFragment) {
            return (XbcPOrdersUnBookedListFragment) fragment;
        }
        LogUtils.logDebug(logTag, "getXbcPOrdersUnBookedListFragment: XbcPOrdersUnBookedListFragment 获取数据失败");
        return null;
    }

    //</editor-fold>

    //<editor-fold desc="事件">
    @OnClick({R.id.tv_toolbar_back, R.id.tv_toolbar_filter, R.id.tv_toolbar_search})
    public void onViewClicked(View view) {
        // The binding class routes only the back, filter and search ids here; any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.tv_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_toolbar_filter:

                // The toggle runs before the check, so the branch sees the new state. A tap from
                // unchecked makes it checked and only refreshes a dialog already present. A tap
                // from checked unchecks it and opens a new dialog with filterParams.
                mTvToolbarFilter.toggle();
                if (mTvToolbarFilter.isChecked()) {
                    // 列表被打开了 让筛选框 显示已选条件
                    refreshFilterDialog();
                } else {
                    showFilterDialog(filterParams);
                }
                break;
            case R.id.tv_toolbar_search:
                openSearch();
                break;
            default:
                break;
        }
    }
    //</editor-fold>


}
