/*
 * Manages fetched orders after booking in three tabs, booked, driving and finished, each a list
 * fragment, and shows a floating badge with the team's assessment score. Opening the pager selects
 * the tab passed in the intent, then schedules a tab count reload and loads the assessment.
 * Selecting a tab or receiving a REFRESH_LIST event repeats both, and tab selection also refreshes
 * that tab's list. The assessment response stores its URL as the badge's tag and keeps the level
 * in assessLevel, which the assist button reads to open that URL in an H5 page.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.DriverGroupDataEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrdersCountEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.tools.LogUtils;

public class XbcFOrdersAfterBookedManageActivity extends SimpleTabFragmentActivity {

    private static final String TAG = XbcFOrdersAfterBookedManageActivity.class.getSimpleName();
    @BindView(R.id.float_layout)
    RelativeLayout floatLayout;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_evaluation_desc)
    TextView tvEvaluationDesc;

    private SimpleFragmentsPagerAdapter pagerAdapter;
    /**
     * The tab to open first, read from EXTRA_FRAGMENT_INDEX; it defaults to the first tab.
     */
    private int fragmentIndex = 0;
    /**
     * The assessment level from the last response; -1 means none has arrived yet, and the assist
     * button then does nothing.
     */
    private int assessLevel = -1;

    @Override
    protected String[] getTabTitles() {
        return new String[]{getString(R.string.forder_tab1_title_va), getString(R.string.forder_tab2_title_va), getString(R.string.forder_tab3_title_va)};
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
    protected int getContentLayoutId() {
        return R.layout.activity_xbc_forders_after_booked_manage;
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
        loadAssessInfo();
    }

    /**
     * Index 0, 1 or 2 picks the booked, driving or finished tab, in the order createPagerAdapter
     * adds them.
     */
    public static Intent newIntent(Context context, int fragmentIndex) {
        Intent intent = new Intent(context, XbcFOrdersAfterBookedManageActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_INDEX", fragmentIndex);
        return intent;
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        List<Fragment> list = new ArrayList<>();

        // The fragment getters below fetch fragments by these positions, so this order cannot
        // change without changing them too.
        list.add(XbcFOrdersBookedListFragment.newInstance());
        list.add(XbcFOrdersDrivingListFragment.newInstance());
        list.add(XbcFOrdersFinishedListFragment.newInstance());

        pagerAdapter = new SimpleFragmentsPagerAdapter(getSupportFragmentManager(),
                getTabTitles(),
                list);

        return pagerAdapter;
    }

    @Override
    protected Integer[] getTabCounts() {
        return new Integer[]{1, 1, 0};
    }

    /**
     * Debounces the tab count request: the task is created once and reused, so removeCallbacks can
     * find a pending copy and drop it before posting again. Several calls within one second, for
     * example opening the screen and then switching tabs at once, send a single request one second
     * after the last call.
     */
    private void scheduleCountRefresh() {
        if (firstTask == null) {
            firstTask = () -> {
                XbcClient.xbcFOrdersCount(new EntityObserver<XbcFOrdersCountEntity>() {
                    @Override
                    protected void onGot(XbcFOrdersCountEntity entity, String msg, int code) {
                        // A null entity leaves the current counts in place.
                        if (entity == null) return;
                        // Only the after-booking counts are pushed to the tabs.
                        updateTabCounts(entity.toListAfterBooked());
                    }
                });
            };
        }

        getHandler().removeCallbacks(firstTask);
        getHandler().postDelayed(firstTask, 1000);
    }

    /**
     * Returns null when the adapter holds no fragment of the expected type at position 0,
     * including a null fragment, since instanceof is false for null.
     */
    public XbcFOrdersBookedListFragment getBookedListFragment() {
        Fragment fragment = pagerAdapter.getFragment(0);
        if (fragment instanceof XbcFOrdersBookedListFragment) {
            return (XbcFOrdersBookedListFragment) fragment;
        }

        LogUtils.logDebug(TAG, "getXbcFOrdersBookedListFragment: XbcFOrdersBookedListFragment 获取数据失败");
        return null;
    }

    XbcFOrdersDrivingListFragment getDrivingListFragment() {

        Fragment fragment = pagerAdapter.getFragment(1);
        if (fragment instanceof XbcFOrdersDrivingListFragment) {
            return (XbcFOrdersDrivingListFragment) fragment;
        }

        LogUtils.logDebug(TAG, "getXbcFOrdersDrivingListFragment: XbcFOrdersDrivingListFragment 获取数据失败");
        return null;
    }

    XbcFOrdersFinishedListFragment getFinishedListFragment() {
        Fragment fragment = pagerAdapter.getFragment(2);
        if (fragment instanceof XbcFOrdersFinishedListFragment) {
            return (XbcFOrdersFinishedListFragment) fragment;
        }

        LogUtils.logDebug(TAG, "getXbcFOrdersFinishedListFragment: XbcFOrdersFinishedListFragment 获取数据失败");
        return null;
    }

    /**
     * Each branch bails out when its fragment is not available, which also skips the count and
     * assessment reloads; otherwise it reloads both and refreshes only the selected list.
     */
    @Override
    protected void onPageSelected(int position) {
        super.onPageSelected(position);

        switch (position) {
            case 0:
                if (getBookedListFragment() == null) return;
                scheduleCountRefresh();
                loadAssessInfo();
                getBookedListFragment().onRefresh();
                break;
            case 1:
                if (getDrivingListFragment() == null) return;
                scheduleCountRefresh();
                loadAssessInfo();
                getDrivingListFragment().onRefresh();
                break;
            case 2:
                if (getFinishedListFragment() == null) return;
                scheduleCountRefresh();
                loadAssessInfo();
                getFinishedListFragment().onRefresh();
                break;
        }
    }

    @Override
    protected void onEventReceived(EventType eventType) {
        // Only REFRESH_LIST triggers reloads here; every other event is ignored.
        if (eventType == EventType.REFRESH_LIST) {
            scheduleCountRefresh();
            loadAssessInfo();
        }
    }

    /**
     * 查询评价信息
     */
    private void loadAssessInfo() {
        // Fetches the leader home data and maps its assessment level to a badge: level 1, 2 or 3
        // picks its own background, score colour and count colour, while any other level leaves
        // the badge as it was, though the URL tag and assessLevel are still updated. For example
        // zhassess 4.56 and assess_counts 12 give the texts 4.6分 and 12条评价.
        XbcClient.leaderHome(new EntityObserver<DriverGroupDataEntity>() {

            @Override
            protected void onGot(DriverGroupDataEntity data, String msg, int code) {
                // A null payload keeps the previous tag, level and badge.
                if (data == null) return;
                floatLayout.setTag(data.assess_url);
                assessLevel = data.assess_level;

                switch (assessLevel) {
                    case 1:
                        showAssessBadge(R.mipmap.assess_badge_good,
                                String.format(Locale.getDefault(), "%.1f分", data.zhassess),
                                R.color.assessLow,
                                String.format(Locale.getDefault(), "%d条评价", data.assess_counts),
                                R.color.assessLowEvaluation);
                        break;
                    case 2:
                        showAssessBadge(R.mipmap.assess_badge_mid,
                                String.format(Locale.getDefault(), "%.1f分", data.zhassess),
                                R.color.assessMid,
                                String.format(Locale.getDefault(), "%d条评价", data.assess_counts),
                                R.color.assessMidEvaluation);
                        break;
                    case 3:
                        showAssessBadge(R.mipmap.assess_badge_bad,
                                String.format(Locale.getDefault(), "%.1f分", data.zhassess),
                                R.color.assessHigh,
                                String.format(Locale.getDefault(), "%d条评价", data.assess_counts),
                                R.color.assessHighEvaluation);
                        break;
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Opens the assessment URL only when both a String tag and a known level are present; a null
     * assess_url leaves a null tag, which fails the instanceof check. Levels 1 and 2 get their own
     * title colour, and every other level, 3 included, falls back to the third colour.
     */
    @OnClick({R.id.btn_valuation_assist})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_valuation_assist) {
            Object tag = floatLayout.getTag();
            if (!(tag instanceof String)) return;
            if (assessLevel == -1) return;
            int bgRes;
            if (assessLevel == 1) {
                bgRes = R.color.eval_web_title1_color;
            } else if (assessLevel == 2) {
                bgRes = R.color.eval_web_title2_color;
            } else {
                bgRes = R.color.eval_web_title3_color;
            }
            startActivity(H5PageActivity.newIntentWithBgColor(this, (String) tag, getString(R.string.valuation_assist), bgRes));
        }
    }

    /**
     * Shows the badge and draws the last character of the score at 13dp; for example, in 4.6分, of
     * length 4, the span covers index 3 to 4. The colour arguments are resource ids resolved here.
     * The span needs a non-empty score text, which the format calls above always produce.
     */
    private void showAssessBadge(int bgResId, String scoreText, int scoreTextColor,
                                 String evaluationText, int evaluationTextColor) {
        floatLayout.setVisibility(View.VISIBLE);
        floatLayout.setBackgroundResource(bgResId);
        SpannableString ss = new SpannableString(scoreText);
        ss.setSpan(new AbsoluteSizeSpan(13, true), ss.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvScore.setText(new SpannedString(ss));
        tvScore.setTextColor(ContextCompat.getColor(this, scoreTextColor));
        tvEvaluationDesc.setText(evaluationText);
        tvEvaluationDesc.setTextColor(ContextCompat.getColor(this, evaluationTextColor));
    }
}
