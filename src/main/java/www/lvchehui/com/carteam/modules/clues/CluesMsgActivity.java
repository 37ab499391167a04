/*
 * Hosts two tabs of clue messages, CluesMsgNewFragment and CluesMsgUnlockFragment, and opens on
 * the index passed to newIntent. After the pager is set up it schedules a count query whose lock
 * and unlock totals go to updateTabCounts, and it plays an intro video unless AutoPlayPrefs says
 * playback has already ended. Events trigger another count refresh or switch to the unlock tab,
 * and a new intent broadcasts a list refresh. The video url is fetched on first use and reused for
 * later taps on the right title view.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.helper.AutoPlayPrefs;
import www.lvchehui.com.carteam.entity.CluesMsgTotal;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.comm.PlayerVideoActivity;

public class CluesMsgActivity extends SimpleTabFragmentActivity {

    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * The first tab to show, read from extra_fragment_index with a default of 0 and applied in
     * initViewPager.
     */
    private int fragmentIndex;

    /**
     * Cached after the server returns it, so only the first playVideo call per activity instance
     * fetches it.
     */
    private String videoUrl = null;

    private void playVideo() {
        // A null or empty cached url triggers the fetch. Both branches mark auto play as ended
        // before starting the player, so initViewPager skips the automatic start once a playback
        // has begun.
        if (TextUtils.isEmpty(videoUrl)) {
            showProgress();
            XbcClient.getCluesMsgVideo(new EntityObserver<String>() {
                @Override
                protected void onGot(String url, String msg, int code) {
                    videoUrl = url;
                    AutoPlayPrefs.setAutoPlayEnded(true);
                    startActivity(PlayerVideoActivity.createIntent(CluesMsgActivity.this, videoUrl));
                    overridePendingTransition(2130771984, 2130771985);
                }

                @Override
                protected void onFinished() {
                    super.onFinished();
                    dismissProgress();
                }
            });
        } else {
            AutoPlayPrefs.setAutoPlayEnded(true);
            startActivity(PlayerVideoActivity.createIntent(this, videoUrl));
            overridePendingTransition(2130771984, 2130771985);
        }

    }


    private void refreshMsgTotal() {
        // The runnable is built once and reused so that removeCallbacks can find the pending copy.
        if (firstTask == null) {
            firstTask = new Runnable() {
                @Override
                public void run() {
                    XbcClient.queryCluesMsgTotal(new EntityObserver<CluesMsgTotal>() {
                        @Override
                        protected void onGot(CluesMsgTotal entity, String msg, int code) {
                            // The list is lock then unlock; unlock sits at index 1, the same index
                            // as CluesMsgUnlockFragment in createPagerAdapter.
                            List<Integer> items = new ArrayList<>();
                            items.add(entity.lock);
                            items.add(entity.unlock);
                            updateTabCounts(items);
                        }
                    });
                }
            };
        }
        // Removing before posting merges bursts. For example, three CLUES_MSG_TOTAL events within
        // one second produce a single query, one second after the last event.
        getHandler().removeCallbacks(firstTask);
        getHandler().postDelayed(firstTask, 1000);
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        List<Fragment> fragments = new ArrayList<>();
        // This order sets the tab indexes that setCurrentItem and the count list rely on.
        fragments.add(CluesMsgNewFragment.newInstance());
        fragments.add(CluesMsgUnlockFragment.newInstance());
        return new SimpleFragmentsPagerAdapter(getSupportFragmentManager(), getTabTitles(), fragments);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A repeat launch into the existing instance broadcasts CLUES_MSG_LIST_REFRESH to the
        // lists.
        postEvent(EventType.CLUES_MSG_LIST_REFRESH);
    }

    @OnClick({R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                playVideo();
                break;
        }
    }

    @Override
    protected String[] getTabTitles() {
        return getResources().getStringArray(R.array.clues_msg_tabs);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_clues_msg);
    }

    @Override
    protected void initTabData() {
        super.initTabData();
        Intent intent = getIntent();
        if (intent != null) {
            fragmentIndex = intent.getIntExtra("extra_fragment_index", 0);
        }
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        // Placed after super.initViewPager so the pager is set up before its page is chosen.
        mViewPager.setCurrentItem(fragmentIndex);
        refreshMsgTotal();
        // Auto play depends on a stored flag, so it happens until some playback sets the flag.
        if (!AutoPlayPrefs.isAutoPlayEnded()) {
            playVideo();
        }
    }

    /**
     * Its extra key must match the one read in initTabData.
     */
    public static Intent newIntent(Context context, int fragmentIndex) {
        Intent intent = new Intent(context, CluesMsgActivity.class);
        intent.putExtra("extra_fragment_index", fragmentIndex);
        return intent;
    }

    @Override
    protected void onEventReceived(EventType type) {
        // Other event types are ignored here.
        if (type == EventType.CLUES_MSG_TOTAL) {
            refreshMsgTotal();
        } else if (type == EventType.CLUES_MSG_UNLOCK_LIST) {
            // Index 1 is CluesMsgUnlockFragment in createPagerAdapter.
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected int getTabItemLayoutId() {
        return R.layout.item_clues_msg_tab;
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_clues_msg;
    }

}
