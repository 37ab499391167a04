/*
 * Searches driver schedules for one begin time and shows the results as a paged list, with a
 * keyword history stored in UserSession. onCreate reads the begin time from the intent, sets up
 * the history grid and the result list, and loads page 1 at once with an empty keyword. Three
 * actions go through onRefresh, which resets to page 1: the search button, a tap on a history
 * item, and swipe-to-refresh. Reaching the end of the list calls onLoadMoreRequested, which moves
 * to the next page. Both post loadSearchResult 500 ms later. Its callbacks read the shared
 * mLoadType and mPageIndex to decide whether to replace or append results and whether to roll the
 * page back.
 */
package www.lvchehui.com.carteam.modules.vm.driverScheduling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleItemEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleSearchItemEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleSearchListEntity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.ListEntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.search.OrderSearchHistoryAdapter;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * 驾驶员排班搜索
 */

@ContentView(R.layout.activity_car_schedule_search)
public class DriverScheduleSearchActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Log tag used when a keyword is rejected for the history.
     */
    private static final String TAG = DriverScheduleSearchActivity.class.getSimpleName();

    @ViewInject(R.id.header_tv_title)
    TextView mTvTitle;

    @ViewInject(R.id.et_keyword)
    EditText mEtKeyword;

    @ViewInject(R.id.iv_clear)
    ImageView mIvClear;

    /**
     * History panel: shown when the keyword field is touched, hidden as soon as a search starts.
     */
    @ViewInject(R.id.layout_search_history)
    LinearLayout mLlSearchHistory;

    @ViewInject(R.id.rcv_search_history)
    RecyclerView mRcvHistory;

    /**
     * Loading overlay, made visible just before a search is started.
     */
    @ViewInject(R.id.layout_loading)
    FrameLayout mFlLoading;

    @ViewInject(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    @ViewInject(R.id.rcv_car_schedule_list)
    RecyclerView mRcvResult;

    /**
     * Shown in place of the result list when page 1 comes back empty.
     */
    @ViewInject(R.id.tv_empty)
    TextView mTvEmpty;

    // 加载更多的类型：1 刷新，2 加载更多
    private int mLoadType = 1;
    /**
     * 1-based page sent to the server. It is reset to 1 on refresh and incremented before a
     * load-more request. On a failed load-more it is decremented again, so a retry asks for the
     * same page.
     */
    private int mPageIndex = 1;
    /**
     * A page with fewer items than this ends paging; for example, 7 items with size 10 leads to
     * loadMoreEnd.
     */
    private int mPageSize = 10;

    /**
     * Created on first use in initSearchHistory, so the methods that touch it check for null
     * first.
     */
    private OrderSearchHistoryAdapter mHistoryAdapter;
    private DriverScheduleSearchResultAdapter mResultAdapter;
    /**
     * Begin time sent with every search and given to the detail screen on a whole-row click; it
     * falls back to TimeUtils.getServerTimeSeconds when the intent has none.
     */
    private long mBeginTime;

    /**
     * 查找搜索历史记录
     *
     * @param content 搜索关键词
     * @return 该词在搜索历史记录中的索引，不存在时为 -1
     */
    private int findHistoryIndex(String content) {
        // No adapter or no data gives the same -1 as a keyword that is not found, so the caller
        // treats it as new.
        if (mHistoryAdapter == null || CollectionUtils.isEmpty(mHistoryAdapter.getData()))
            return -1;
        for (int i = 0; i < mHistoryAdapter.getData().size(); i++) {
            // TextUtils.equals is an exact, case-sensitive match, so "ABC" and "abc" count as
            // different entries.
            if (TextUtils.equals(mHistoryAdapter.getData().get(i), content)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * History is stored as one "#"-joined string whose first segment is the user gid. For example,
     * with empty history, gid "g1" and keyword "abc" it becomes "g1#abc", and then "def" makes it
     * "g1#abc#def". Blank or whitespace-only keywords, and keywords containing "#", are never stored.
     */
    private void saveSearchHistory(String keywords) {
        if (TextUtils.isEmpty(keywords) || TextUtils.isEmpty(keywords.trim()) || keywords.contains("#")) {
            LogUtils.logDebug(TAG, "saveSearchHistory: keywords == null");
            return;
        }
        if (TextUtils.isEmpty(UserSession.getSearchHistory())) {
            UserSession.setSearchHistory(UserSession.getUsersGid() + "#" + keywords);
        } else {
            UserSession.setSearchHistory(UserSession.getSearchHistory() + "#" + keywords);
        }

        // Keeps the grid in step with the stored string; if the adapter does not exist yet, only
        // the stored string changes.
        if (mHistoryAdapter != null) {
            mHistoryAdapter.addData(keywords);
            mHistoryAdapter.notifyDataSetChanged();
        }
    }

    @Event({R.id.img_header_back, R.id.tv_search, R.id.tv_clear_search_history})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_header_back:
                finish();
                break;
            case R.id.tv_search:
                // An empty keyword shows the search hint as an error instead of starting a search.
                if (!TextUtils.isEmpty(getKeyword())) {
                    // Only keywords not already in the history are saved, so repeated searches add
                    // no duplicates.
                    if (findHistoryIndex(getKeyword()) == -1)
                        saveSearchHistory(getKeyword());
                    mLlSearchHistory.setVisibility(View.GONE);
                    mFlLoading.setVisibility(View.VISIBLE);
                    // onRefresh resets paging and posts the request, which reads the keyword again
                    // when it runs.
                    onRefresh();
                } else {
                    showError(getSearchHint());
                }
                break;
            case R.id.tv_clear_search_history:
                clearSearchHistory();
                break;
        }
    }

    private void clearSearchHistory() {
        // Stores an empty string, so the next saved keyword starts a fresh string with the gid
        // prefix again.
        UserSession.setSearchHistory("");
        if (mHistoryAdapter != null) {
            mHistoryAdapter.setNewData(null);
            mHistoryAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initSearchHistory() {
        // The adapter and its 3-column grid are created only once; a later call only reloads the
        // data.
        if (mHistoryAdapter == null) {
            mHistoryAdapter = new OrderSearchHistoryAdapter(new ArrayList<>());
            mRcvHistory.setLayoutManager(new GridLayoutManager(this, 3));
            mRcvHistory.setAdapter(mHistoryAdapter);
        }
        if (!TextUtils.isEmpty(UserSession.getSearchHistory())) {
            List<String> persistedData = new ArrayList<>();
            // 第一段为用户标识，从第二段开始才是关键词
            String[] split = UserSession.getSearchHistory().split("#");
            for (int i = 0; i < split.length; i++) {
                // Index 0 is the gid and is skipped, and blank segments are dropped; for example,
                // "g1##abc" splits into "g1", "", "abc", and only "abc" is kept.
                if (i != 0 && !TextUtils.isEmpty(split[i]) && !TextUtils.isEmpty(split[i].trim())) {
                    persistedData.add(split[i]);
                }
            }
            mHistoryAdapter.setNewData(persistedData);
        }

        // Any touch on the field reveals the history; returning false lets the EditText still
        // handle the touch for focus and the cursor.
        mEtKeyword.setOnTouchListener((v, event) -> {
            mLlSearchHistory.setVisibility(View.VISIBLE);
            return false;
        });

        // A history keyword is copied into the field and searched directly; it is not saved again
        // because it is already in the history.
        mHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            mLlSearchHistory.setVisibility(View.GONE);
            mFlLoading.setVisibility(View.VISIBLE);
            mEtKeyword.setText(mHistoryAdapter.getItem(position));
            onRefresh();
        });
    }

    private void initResultList() {
        // A whole-row click opens the detail screen at this screen's begin time. A day-cell click
        // opens it at that day's begin_date, parsed with NumberUtils.parseLongOrDefault.
        mResultAdapter = new DriverScheduleSearchResultAdapter(new ArrayList<>(), new DriverScheduleSearchResultAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int position, DriverScheduleSearchItemEntity item) {
                openScheduleDetail(mBeginTime, item);
            }

            @Override
            public void onItemDateClick(int position, DriverScheduleSearchItemEntity item, String begin_date) {
                openScheduleDetail(NumberUtils.parseLongOrDefault(begin_date), item);
            }
        });
        mRcvResult.setLayoutManager(new LinearLayoutManager(this));
        mRcvResult.setAdapter(mResultAdapter);
        // Binds this activity as the load-more listener for the result list.
        mResultAdapter.setOnLoadMoreListener(this, mRcvResult);
    }

    /**
     * Also used as the error text when the search button is pressed with an empty keyword.
     */
    protected String getSearchHint() {
        return getString(R.string.search_header_car_hint);
    }

    protected String getKeyword() {
        return EditTextUtils.getText(mEtKeyword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the current server time when the caller gave no begin time.
        mBeginTime = getIntent().getLongExtra("EXTRA_BEGIN_TIME", TimeUtils.getServerTimeSeconds());

        // 标题
        mTvTitle.setText(getString(R.string.title_query_car_schedule));

        // 输入框
        mIvClear.setVisibility(View.INVISIBLE);
        mEtKeyword.setHint(getSearchHint());
        // Limits the keyword field's width to about 9 ems.
        mEtKeyword.setMaxEms(9);

        // 初始化历史记录
        initSearchHistory();

        // 初始化搜索结果
        mSwipeRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefresh.setOnRefreshListener(this);
        initResultList();
        // The initial load starts with history hidden and the loading overlay visible.
        mLlSearchHistory.setVisibility(View.GONE);
        mFlLoading.setVisibility(View.VISIBLE);

        // Initial load: page 1 with an empty keyword, while mLoadType is still 1, so the response
        // replaces the list.
        XbcClient.driverScheduleSearchList(mBeginTime, "", mPageIndex, mPageSize, new ListEntityObserver<DriverScheduleSearchItemEntity, DriverScheduleSearchListEntity<DriverScheduleSearchItemEntity>>() {
            @Override
            protected void onGot(DriverScheduleSearchListEntity<DriverScheduleSearchItemEntity> entity, String message, int code) {
                // Code 1 means success; any other code, or a null body, shows the server message
                // and leaves the list as it is.
                if (code != 1 || entity == null) {
                    showError(message);
                    return;
                }

                if (mLoadType == 1) {
                    if (mSwipeRefresh != null) {
                        mSwipeRefresh.setRefreshing(false);
                        mSwipeRefresh.setEnabled(true);
                    }
                    // An empty first page swaps the list for the empty-text view and clears the
                    // adapter.
                    if (CollectionUtils.isEmpty(entity.list)) {
                        mRcvResult.setVisibility(View.GONE);
                        mTvEmpty.setVisibility(View.VISIBLE);
                        mResultAdapter.setNewData(null);
                    } else {
                        mRcvResult.setVisibility(View.VISIBLE);
                        mTvEmpty.setVisibility(View.GONE);
                        mResultAdapter.setNewData(entity.list);
                    }
                } else if (mLoadType == 2) {
                    mResultAdapter.addData(entity.list);
                    mResultAdapter.loadMoreComplete();
                    if (entity.list == null || entity.list.size() < mPageSize) {
                        mResultAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                mResultAdapter.loadMoreFail();
                showError(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();

                hideLoading();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page moves forward before the request; loadSearchResult steps it back if the request
        // fails.
        mLoadType = 2;
        mPageIndex++;
        // The keyword is read when the delayed task runs, 500 ms later, not when load-more fires.
        new Handler().postDelayed(() -> loadSearchResult(getKeyword()), 500);
    }

    @Override
    public void onRefresh() {
        mLoadType = 1;
        mPageIndex = 1;
        // Load-more is switched off while page 1 reloads, so reaching the end of the list cannot
        // request another page in the middle of a refresh.
        mResultAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(() -> loadSearchResult(getKeyword()), 500);
    }

    private void loadSearchResult(String keyword) {
        // The loading state is shown here and hidden in onFinished, whether the request succeeded
        // or failed.
        showLoading();
        XbcClient.driverScheduleSearchList(mBeginTime, keyword, mPageIndex, mPageSize, new ListEntityObserver<DriverScheduleSearchItemEntity, DriverScheduleSearchListEntity<DriverScheduleSearchItemEntity>>() {
            @Override
            protected void onGot(DriverScheduleSearchListEntity<DriverScheduleSearchItemEntity> entity, String message, int code) {
                // On a rejected response, a load-more rolls its page back and shows the retry
                // state, while a refresh stops the spinner and re-enables swipe.
                if (code != 1 || entity == null) {
                    showError(message);
                    if (mLoadType == 2) {
                        mPageIndex--;
                        mResultAdapter.loadMoreFail();
                    } else if (mSwipeRefresh != null) {
                        mSwipeRefresh.setRefreshing(false);
                        mSwipeRefresh.setEnabled(true);
                    }
                    return;
                }
                // A refresh replaces the whole list, or shows the empty view when the page has no
                // items.
                if (mLoadType == 1) {
                    if (mSwipeRefresh != null) {
                        mSwipeRefresh.setRefreshing(false);
                        mSwipeRefresh.setEnabled(true);
                    }
                    if (CollectionUtils.isEmpty(entity.list)) {
                        mRcvResult.setVisibility(View.GONE);
                        mTvEmpty.setVisibility(View.VISIBLE);
                        mResultAdapter.setNewData(null);
                    } else {
                        mRcvResult.setVisibility(View.VISIBLE);
                        mTvEmpty.setVisibility(View.GONE);
                        mResultAdapter.setNewData(entity.list);
                    }
                } else if (mLoadType == 2) {
                    // A load-more appends only a non-null page, then marks the load as complete.
                    if (entity.list != null) mResultAdapter.addData(entity.list);
                    mResultAdapter.loadMoreComplete();
                }

                // Checked for both load types; for example, a refresh returning 4 of 10 items
                // calls loadMoreEnd at once, so no page 2 is ever requested.
                if (entity.list == null || entity.list.size() < mPageSize) {
                    mResultAdapter.loadMoreEnd();
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                // A network failure also rolls back a load-more page, so the retry asks for the
                // same page.
                if (mLoadType == 2) {
                    mPageIndex--;
                } else if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
                mResultAdapter.loadMoreFail();
                showError(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();

                hideLoading();
            }
        });
    }

    /**
     * Puts the begin time under the same extra key that onCreate reads.
     */
    public static Intent newIntent(Context context, long beginTime) {
        Intent intent = new Intent(context, DriverScheduleSearchActivity.class);
        intent.putExtra("EXTRA_BEGIN_TIME", beginTime);

        return intent;
    }

    /**
     * Copies the id, name, phone, status and user gid from the search item into the
     * DriverScheduleItemEntity that the detail screen takes.
     */
    private void openScheduleDetail(long beginTime, DriverScheduleSearchItemEntity item) {
        DriverScheduleItemEntity entity = new DriverScheduleItemEntity();
        entity.setGid(item.getGid());
        entity.setTrue_name(item.getTrue_name());
        entity.setPhone(item.getPhone());
        entity.setDrivers_status(item.getDrivers_status());
        entity.setUsers_gid(item.getUsers_gid());

        // The gid is passed both on its own and inside the entity.
        startActivity(DriverScheduleDetailActivity.createIntent(this, beginTime, entity.getGid(), entity));
    }
}
