/*
 * Shows a two-tab screen of notice lists (one tab per NoticeStatusType) and keeps the tab badges
 * in step with the server. refreshNoticesCount schedules a counts request one second later, and
 * the result is pushed into the tabs with updateTabCounts. The refresh runs on every resume and on
 * the NOTICE_SUCCEED and REFRESH_LIST events. An optional FRAGMENT_INDEX extra, set through
 * createIntent, chooses the tab that opens first.
 */
package www.lvchehui.com.carteam.modules.vm.notice;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.item.NoticeStatusType;
import www.lvchehui.com.carteam.entity.vm.VmNoticesCountEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.LogUtils;

public class VmNoticeManageActivity extends SimpleTabFragmentActivity {
    private int fragmentIndex;
    private static final String TAG = VmNoticeManageActivity.class.getSimpleName();
    /**
     * The inherited firstTask runnable is built once and then reused. removeCallbacks matches by
     * identity, so a new instance per call would never cancel the pending one.
     */
    private void refreshNoticesCount() {

        if (firstTask == null) {
            firstTask = new Runnable() {
                @Override
                public void run() {
                    XbcClient.noticesCount(new EntityObserver<VmNoticesCountEntity>() {
                        @Override
                        protected void onFailed(String msg) {
                            super.onFailed(msg);
                        }

                        @Override
                        protected void onFinished() {
                            super.onFinished();

                        }

                        @Override
                        protected void onGot(VmNoticesCountEntity vmNoticesCountEntity, String msg, int code) {
                            // When the body is null, only the message is logged and the current
                            // tab counts stay as they are.
                            if (vmNoticesCountEntity != null) {
                                // The two values follow the tab order from createPagerAdapter: the
                                // not-notified count goes to tab 0 and the not-confirmed count to
                                // tab 1.
                                updateTabCounts(Arrays.asList(vmNoticesCountEntity.no_notice, vmNoticesCountEntity.no_confirm));
                            } else {
                                LogUtils.logDebug(TAG, msg);
                            }
                        }
                    });
                }
            };
        }
        // Repeated calls within one second collapse into a single request
        getHandler().removeCallbacks(firstTask);

        getHandler().postDelayed(firstTask, 1000);
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        // Fragment order sets tab indexes: UN_NOTICE is 0 and UN_CONFIRM is 1. setCurrentItem(1)
        // in onEventReceived and getTabTitles both depend on this order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(NoticesListFragment.newInstance(NoticeStatusType.UN_NOTICE));
        fragments.add(NoticesListFragment.newInstance(NoticeStatusType.UN_CONFIRM));
        return new SimpleFragmentsPagerAdapter(getSupportFragmentManager(), getTabTitles(), fragments);
    }

    @Override
    protected Integer[] getTabCounts() {
        // One entry per tab, lined up with the two fragments. Real values arrive later from
        // updateTabCounts.
        return new Integer[]{1, 1};
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshNoticesCount();
    }

    @Override
    protected String[] getTabTitles() {
        // Titles must stay in the same order as the fragments in createPagerAdapter.
        return new String[]{"未通知", "未确认"};
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_activity_vm_notice_manage);
    }

    @Override
    protected void initTabData() {
        super.initTabData();
        // When the extra is absent this is 0, so the first tab opens.
        fragmentIndex = getIntent().getIntExtra("FRAGMENT_INDEX", 0);
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        // Applies the index read in initTabData once the pager has been built by super.
        setCurrentItem(fragmentIndex);
    }

    @Override
    protected int getTabItemLayoutId() {
        return R.layout.layout_view_pager_tab_notice;
    }

    public static Intent createIntent(Context context, int index) {
        Intent intent = new Intent(context, VmNoticeManageActivity.class);
        intent.putExtra("FRAGMENT_INDEX", index);
        return intent;
    }

    @Override
    protected void onEventReceived(EventType event) {
          // After a notice succeeds, the counts are refreshed and the not-confirmed tab (index 1)
          // is shown. REFRESH_LIST only refreshes the counts and leaves the current tab where it
          // is.
          if (event==EventType.NOTICE_SUCCEED) {
            refreshNoticesCount();
            setCurrentItem(1);
        }
        if (event==EventType.REFRESH_LIST) {
            refreshNoticesCount();
        }
    }
}
