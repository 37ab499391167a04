/*
 * Base fragment for a paged list shown in a RecyclerView with pull-to-refresh. onRefresh resets
 * the page counter to 1, shows the loading view, turns load-more off and posts the subclass's
 * loadData one second later through a lazily created Handler. Results come back through
 * handleResult for a fresh load or handleMoreResult for appended pages. setData and appendData
 * decide from the page size whether everything is loaded, and switch the adapter between list,
 * empty, error and loading views. The adapter only exists after onCreateView runs initViews, so
 * result handlers must not run before that. Events from EventBus are registered in onCreate,
 * removed in onDestroy and passed to onEventGot as their type.
 */
package www.lvchehui.com.carteam.base;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.tools.LogUtils;

public abstract class AbstractListFragment<E> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = SimpleListFragment.class.getSimpleName();
    /**
     * Current page number: it starts at 1, onRefresh sets it back to 1 and nextPage increments it.
     * setData only replaces the list when it is 1.
     */
    private int page = 1;
    /**
     * Created by createAdapter inside initRecyclerView and null before that, so every method that
     * touches it needs the views to exist.
     */
    private BaseQuickAdapter<E, BaseViewHolder> adapter;
    /**
     * 根布局
     */
    protected View rootView;
    /**
     * 列表空布局
     */
    protected View emptyView;
    /**
     * 空布局图片
     */
    protected ImageView emptyImage;
    /**
     * 文字说明
     */
    protected TextView emptyText;
    /**
     * 列表错误布局
     */
    protected View errorView;
    /**
     * 错误布局图片
     */
    protected ImageView errorImage;
    /**
     * 文字说明
     */
    protected TextView errorText;
    /**
     * 等待加载
     */
    protected View loadingView;

    /**
     * Built in initRecyclerView with vertical orientation.
     */
    protected LinearLayoutManager layoutManager;

    /**
     * These four fields are filled by AbstractListFragment_ViewBinding from the root view and set
     * back to null on unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rlSubmit)
    RelativeLayout mRlSubmit;
    @BindView(R.id.mark)
    Button mBtnMark;

    /*刷新Handler
    */
    public Handler refreshHandler;
    /**
     * 页面是否已显示过
     */
    boolean resumed = false;

    /**
     * 刷新任务
     */
    public Runnable refreshRunnable;

    /**
     * True when the last page received had fewer items than getPageSize() or was null. While it is
     * true, the load-more listener ends loading instead of calling nextPage.
     */
    private boolean loadedAll;

    /**
     * The observer's callbacks pass an error's localized message to onLoadError, a failure message
     * to onLoadFailed, and any received list to handleMoreResult.
     */
    public AbstractListFragment() {
        //返回结果处理
        new EntitiesObserver<E>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AbstractListFragment.this.onLoadError(e.getLocalizedMessage());
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                AbstractListFragment.this.onLoadFailed(message);
            }

            @Override
            public void onGot(List<E> entities, String msg, int start) {
                AbstractListFragment.this.handleMoreResult(entities, msg, start);
            }
        };
    }

    /**
     * Inflating against the RecyclerView's parent with attach set to false gives each layout that
     * parent's layout params without adding it. A tap on the empty or error view starts onRefresh
     * again. This needs mRecyclerView to be bound first.
     */
    private void initEmptyViews() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_list_empty, (ViewGroup) mRecyclerView.getParent(), false);
        emptyImage = emptyView.findViewById(R.id.emptyImage);
        emptyText = emptyView.findViewById(R.id.emptyText);
        emptyView.setOnClickListener(v -> onRefresh());

        errorView = getLayoutInflater().inflate(R.layout.layout_list_error, (ViewGroup) mRecyclerView.getParent(), false);
        errorImage = errorView.findViewById(R.id.errorImage);
        errorText = errorView.findViewById(R.id.errorText);
        errorView.setOnClickListener(v -> onRefresh());

    }

    private void initLoadingView() {
        // Shown as the adapter's empty view while a refresh that was not started by swiping is
        // running.
        loadingView = getLayoutInflater().inflate(R.layout.layout_list_loading, (ViewGroup) mRecyclerView.getParent(), false);
    }

    /**
     * *******************初始化刷新控件*********************
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        // The fragment is its own listener, so a swipe gesture calls onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    //显示加载圈圈
    private void showLoadingView() {
        if (getActivity() == null) {
            return;
        }
        // If the swipe spinner is already visible, the list is left as it is. Otherwise the data
        // is cleared so that the adapter shows loadingView as its empty view.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            adapter.setEmptyView(loadingView);
            adapter.setNewData(null);
        } else {
            LogUtils.logDebug(TAG, "showLoadingView: 正在刷新");
        }
    }

    //停止刷新
    private void stopRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Load-more is turned back on here because onRefresh turned it off during the reload.
        adapter.setEnableLoadMore(true);
    }

    //数据处理
    protected void handleResult(List<E> entities, String msg, int start) {
        // A null or empty list goes to handleEmpty, which shows the empty view by default.
        // Anything else goes to setData.
        if (entities == null || entities.size() == 0) {
            handleEmpty(msg, start);
        } else {
            setData(entities);
        }
    }

    @Override
    public Handler getHandler() {
        // One Handler is created on first use and reused by every refresh post. onDestroy sets it
        // to null, so a later call creates a new one.
        if (refreshHandler == null) {
            refreshHandler = new Handler();
        }
        return refreshHandler;
    }

    protected String getEmptyHintMsg() {
        // getString needs the fragment to be attached, so a fixed text is returned when it is not.
        if (getActivity() == null || !isAdded()) {
            return "暂无数据";
        } else {
            return getString(R.string.hint_empty);
        }
    }

    /*用于重写*/
    protected void showFailed(String msg) {
        showError(msg);
    }

    protected void onLoadError(String msg) {
        // A load error marks load-more as failed. A reported failure (next method) ends load-more
        // instead. Subclasses may override either.
        adapter.loadMoreFail();
    }

    protected void onLoadFailed(String msg) {
        adapter.loadMoreEnd();
    }

    /**
     * 显示错误页面
     */
    public void showError(String msg) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() != null) {
            // The error page uses the same drawable as the empty page, taken from getEmptyImg.
            errorImage.setBackground(getResources().getDrawable(getEmptyImg()));
        }
        // The passed message is shown when it is not empty. Otherwise getEmptyHintMsg() is shown.
        errorText.setText(!TextUtils.isEmpty(msg) ? msg : getEmptyHintMsg());
        // The error layout is set as the empty view and the data is cleared so it becomes visible.
        // Then the refresh spinner stops and load-more is turned back on.
        adapter.setEmptyView(errorView);
        adapter.setNewData(null);
        this.stopRefreshing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister call in onDestroy. Events arrive on the main thread through
        // receiveEvent.
        EventBus.getDefault().register(this);
        initEventAndData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews uses mRecyclerView and the other bound fields, so it runs only after
        // super.onCreateView has produced rootView.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        initExtra();
        return rootView;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (refreshHandler != null) {
            // Removing the pending runnable stops loadData from running after the fragment is
            // destroyed.
            refreshHandler.removeCallbacks(refreshRunnable);
        }
        refreshHandler = null;
        refreshRunnable = null;

    }

    @Override
    public void onRefresh() {
        // Example: after two load-more steps page is 3, and a refresh sets it back to 1 so that
        // the next setData replaces the list instead of appending to it.
        page = 1;
        this.showLoadingView();
        adapter.setEnableLoadMore(false);
        if (refreshRunnable == null) {
            refreshRunnable = () -> AbstractListFragment.this.loadData();
        }
        // Removing the callback before posting again means quick repeated refreshes lead to one
        // loadData call, 1000 ms after the last refresh.
        getHandler().removeCallbacks(refreshRunnable);
        getHandler().postDelayed(refreshRunnable, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // By default shouldRefreshOnResume is false. A resume then reloads only when the page is
        // visible and the adapter holds no items, so going back to a filled list keeps it as it
        // is.
        if (shouldRefreshOnResume()) {
            if (getUserVisibleHint()) {
                onRefresh();
            }
        } else {
            if (getUserVisibleHint() && adapter != null && (adapter.getData() == null || adapter.getData().size() == 0)) {
                onRefresh();
            }
        }
        // Lets setUserVisibleHint run the resume logic again when the page becomes visible later.
        resumed = true;
    }

    protected void nextPage() {
        // Only advances the counter. Fetching the next page is left to subclasses.
        page++;
    }

    protected void finishLoadMore() {
        adapter.loadMoreEnd();
    }

    public boolean shouldRefreshOnResume() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Event event) {
        LogUtils.logDebug(TAG, "receiveEvent: " + event);
        onEventGot(event.getType());
    }

    protected abstract void onEventGot(EventType eventType);

    protected void setEmptyHintMsg(int hintMsg) {
        // hintMsg is a string resource id, passed to the setText(int) overload.
        emptyText.setText(hintMsg);
    }

    protected void setEmptyImg(int img) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() != null && isAdded()) {
            emptyImage.setBackground(getResources().getDrawable(img));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After the first resume, each time the page becomes visible again the onResume checks
        // run, so an empty visible page starts loading.
        if (resumed && isVisibleToUser) {
            onResume();
        }
    }

    protected boolean hasSubmitButton() {
        return false;
    }

    protected void onMarkClick() {
    }

    //初始化recycleView
    protected void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        this.adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
        // Example for the listener below: with a page size of 10, a first page of 7 items sets
        // loadedAll, so reaching the bottom calls loadMoreEnd. A full page of 10 calls nextPage
        // instead.
        adapter.setEnableLoadMore(isLoadMoreEnabled());
        if (isLoadMoreEnabled()) {
            adapter.setLoadMoreView(new SimpleLoadMoreView());
            adapter.setOnLoadMoreListener(() -> {
                if (loadedAll) {
                    adapter.loadMoreEnd();
                } else {
                    AbstractListFragment.this.nextPage();
                }
            }, mRecyclerView);
        }
    }

    protected void initExtra() {
    }

    protected void showEmptyView() {
        if (getActivity() == null) {
            return;
        }
        // Fills the empty layout from getEmptyImg and getEmptyHintMsg, then clears the data so the
        // adapter shows it, and stops refreshing.
        emptyImage.setBackground(getResources().getDrawable(getEmptyImg()));
        emptyText.setText(getEmptyHintMsg());
        adapter.setEmptyView(emptyView);
        adapter.setNewData(null);
        this.stopRefreshing();
    }

    protected int getEmptyImg() {
        return R.drawable.ic_list_error;
    }

    public BaseQuickAdapter<E, BaseViewHolder> getAdapter() {
        return adapter;
    }

    protected abstract BaseQuickAdapter<E, BaseViewHolder> createAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_recycleview;
    }

    protected String getMarkText() {
        return getString(R.string.commit);
    }

    protected int getPage() {
        return page;
    }

    public View getRootView() {
        return rootView;
    }

    protected void initViews() {
        initRefreshLayout();
        initRecyclerView();
        initEmptyViews();
        initLoadingView();
        // The submit bar is shown only when a subclass overrides hasSubmitButton. The button text
        // comes from getMarkText and a tap calls onMarkClick.
        if (hasSubmitButton()) {
            mRlSubmit.setVisibility(View.VISIBLE);
            mBtnMark.setText(getMarkText());
            mBtnMark.setOnClickListener(v -> onMarkClick());
        } else {
            mRlSubmit.setVisibility(View.GONE);
        }
    }

    //空数据处理
    protected void handleEmpty(String msg, int start) {
        showEmptyView();
    }

    //加载更多数据处理
    protected void handleMoreResult(List<E> entities, String msg, int start) {
        // An empty next page means there is nothing more to load, so load-more is ended.
        if (entities == null || entities.size() == 0) {
            finishLoadMore();
        } else {
            appendData(entities);
        }
    }

    //设置数据
    private void setData(List<E> data) {
        // Example: a page of 10 with getPageSize() at 10 leaves loadedAll false, while 7 items
        // make it true. The data is only shown when page is 1, and the spinner only stops while an
        // activity is attached.
        loadedAll = data == null || data.size() < getPageSize();
        if (data != null && data.size() > 0) {
            if (page == 1) {
                if (adapter != null) {
                    adapter.setNewData(data);
                }
            }
            if (getActivity() != null) {
                this.stopRefreshing();
            }
        } else {
            showEmptyView();
        }
    }

    //添加数据
    private void appendData(List<E> data) {
        // The same page-size test as setData is used. After the items are added, load-more either
        // ends for good or is marked complete so the next scroll can trigger it again.
        loadedAll = data == null || data.size() < getPageSize();
        if (data != null && data.size() != 0) {
            adapter.addData(data);
        }
        if (loadedAll) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    protected void initEventAndData() {
    }

    protected abstract void loadData();

    protected int getPageSize() {
        // Used by setData and appendData to tell whether a page was the last one.
        return 10;
    }

    protected void onMessage(String message) {
    }
}
