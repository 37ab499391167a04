/*
 * Base fragment for a two-column staggered list with pull-to-refresh and paged load-more. onCreate
 * registers with EventBus and runs initEventAndData. onCreateView builds the views and then calls
 * startLoading, which by default runs onRefresh to reset to page one and show the loading view.
 * Fetching is left to subclasses, which pass page-one results to onRefreshResult and later pages
 * to onLoadMoreResult. Those set or append data, decide isLastPage from the page size, or fall
 * back to the empty view. Reaching the list end calls loadNextPage.
 */
package www.lvchehui.com.carteam.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class AbstarctListStaggeredFragment<E> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = SimpleListFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    protected StaggeredGridLayoutManager layoutManager;
    protected View emptyView;
    protected View loadingView;
    protected View errorView;
    protected TextView emptyText;
    protected TextView errorText;
    protected ImageView emptyIcon;
    protected ImageView errorIcon;
    protected View rootView;
    /**
     * The adapter is created in initRecyclerView. Any method that touches it needs initViews to
     * have run first.
     */
    private BaseQuickAdapter<E, BaseViewHolder> adapter;
    /**
     * 配置此页面是不是最后一页 如果是最后一页 就会禁用加载更多功能
     */
    private boolean isLastPage;
    /**
     * 加载页数
     */
    private int pageIndex = 1;

    public AbstarctListStaggeredFragment() {
        new EntitiesObserver<E>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadMoreFailed(e.getLocalizedMessage());
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                onLoadMoreFinished(msg);
            }

            @Override
            public void onGot(List<E> data, String msg, int code) {
                onLoadMoreResult(data, msg, code);
            }
        };
    }

    /**
     * A non-empty list replaces the shown data. A null or empty list goes to onRefreshFailed,
     * which shows the empty view by default.
     */
    protected void onRefreshResult(List<E> data, String msg, int code) {
        if (data != null && data.size() != 0) {
            setData(data);
        } else {
            onRefreshFailed(msg, code);
        }
    }

    /**
     * 处理加载更多的回调事件
     *
     * @param data
     * @param msg
     * @param code
     */
    protected void onLoadMoreResult(List<E> data, String msg, int code) {
        // An empty page means there is nothing further, so the footer switches to its end state.
        if (data == null || data.size() == 0) {
            markNoMoreData();
        } else {
            appendData(data);
        }
    }

    /**
     * @return 获得目前请求的页数
     */
    protected int getPageIndex() {
        return pageIndex;
    }

    /**
     * 加载布局的时候调用
     */
    protected void initViews() {
        //初始化刷新组件
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        // The fragment is its own refresh listener, so a pull-down calls onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //初始化recyclerView
        initRecyclerView();
        //初始化空页面和错误页面的布局
        initHintViews();
        //初始化加载的布局
        initLoadingView();
    }

    /**
     * 返回一个默认的空数据提示文案,也可以重写返回一个自定义的默认提示文案
     *
     * @return 默认空数据提示文案
     */
    protected String getEmptyHintMsg() {
        // getString needs the fragment to be attached, so the fixed text is returned while it is
        // detached.
        if (getActivity() == null || !isAdded()) {
            return "暂无数据";
        }
        return getString(R.string.empty_result_hint);
    }

    /**
     * 当加载出错时需要展示的提示视图
     *
     * @param hint 需要显示的提示文案
     */
    protected void showErrorHint(String hint) {
        showErrorView(hint);
    }

    /**
     * 加载失败
     *
     * @param msg 错误信息
     */
    protected void onLoadMoreFailed(String msg) {
        // The footer switches to its failed state, and the message is ignored by default.
        adapter.loadMoreFail();
    }

    /**
     * 加载失败
     *
     * @param msg 错误信息
     */
    protected void onLoadMoreFinished(String msg) {
        // A failure reported with a message ends load-more instead of offering a retry.
        adapter.loadMoreEnd();
    }

    /**
     * 标记没有更多数据了
     */
    protected void markNoMoreData() {
        adapter.loadMoreEnd();
    }

    protected int getPageSize() {
        // This page size decides the last page: a page with fewer than 10 items sets isLastPage.
        return 10;
    }

    protected void initRecyclerView() {
        // Two spans, stacked vertically.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
        // The load-more view and listener are attached only when isLoadMoreEnabled() returns
        // true.
        adapter.setEnableLoadMore(isLoadMoreEnabled());
        if (isLoadMoreEnabled()) {
            adapter.setLoadMoreView(new SimpleLoadMoreView());
            // When isLastPage is set, the listener ends load-more without asking for another page.
            adapter.setOnLoadMoreListener(() -> {
                // 已是最后一页时不再加载
                if (isLastPage) {
                    adapter.loadMoreEnd();
                } else {
                    loadNextPage();
                }
            }, mRecyclerView);
        }
    }

    /**
     * 获取默认空数据图片
     *
     * @return 默认空数据图片资源id
     */
    protected int getEmptyImg() {
        return R.drawable.ic_opps_3;
    }

    /**
     * 加载空布局和错误布局
     */
    private void initHintViews() {
        // The parent is passed only for layout params, with attachToRoot false, because the
        // adapter places the view itself.
        emptyView = getLayoutInflater()
                .inflate(R.layout.view_custom_empty, (ViewGroup) mRecyclerView.getParent(), false);
        emptyIcon = emptyView.findViewById(R.id.iconImageView);
        emptyText = emptyView.findViewById(R.id.emptyText);
        // Tapping the empty view starts a fresh refresh, and the error view below does the same.
        emptyView.setOnClickListener(v -> {
            onRefresh();
        });


        errorView = getLayoutInflater().inflate(R.layout.view_custom_error,
                (ViewGroup) mRecyclerView.getParent(), false);
        errorIcon = errorView.findViewById(R.id.iv_error);
        errorText = errorView.findViewById(R.id.error_text);
        errorView.setOnClickListener(v -> onRefresh());
    }

    /**
     * 显示空布局
     */
    protected void showEmptyView() {
        if (getActivity() != null) {
            // getResources needs an attached activity, so the icon is only set while attached.
            emptyIcon.setBackground(getResources().getDrawable(getEmptyImg()));
        }
        emptyText.setText(getEmptyHintMsg());
        adapter.setEmptyView(emptyView);
        // Clearing the data lets the adapter show the empty view that was just set.
        adapter.setNewData(null);
        //收起下拉的图标
        finishRefresh();
    }

    /**
     * 初始化加载中的布局
     */
    private void initLoadingView() {
        loadingView = getLayoutInflater()
                .inflate(R.layout.view_custom_loading, (ViewGroup) mRecyclerView.getParent(), false);
    }

    /**
     * 当请求开始时的操作:显示加载中的布局
     */
    private void showLoadingView() {
        // While the swipe spinner is already showing, the loading view is not swapped in.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            adapter.setEmptyView(loadingView);
            adapter.setNewData(null);
        } else {
            LogUtils.logDebug(TAG, "showLoadingView: 正在刷新");
        }
    }

    /**
     * 当请求结束时的操作:恢复刷新按钮，恢复加载更多功能
     */
    private void finishRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // This re-enables load-more, which onRefresh turned off.
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        initEventAndData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // initViews must come before startLoading, because onRefresh uses the swipe layout and the
        // adapter.
        initViews();
        startLoading();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to page one and disabling load-more keeps a scroll-triggered next page from
        // running during a refresh.
        pageIndex = 1;
        showLoadingView();
        adapter.setEnableLoadMore(false);
    }

    /**
     * Events are delivered on the main thread, so onEventGot can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Event event) {
        LogUtils.logDebug(TAG, "receiveEvent: " + event);
        onEventGot(event.getType());
    }

    /**
     * 创建一个适配器
     *
     * @return 适配器
     */
    protected abstract BaseQuickAdapter<E, BaseViewHolder> createAdapter();

    /**
     * 开始加载数据
     */
    protected void startLoading() {
        onRefresh();
    }

    /**
     * 添加新数据
     *
     * @param list 新数据
     */
    private void appendData(List<E> list) {
        // For example, a page of 10 items keeps load-more open, while a page of 7 marks the last
        // page and shows the end footer.
        isLastPage = list == null || list.size() < getPageSize();
        if (list != null && list.size() != 0) {
            adapter.addData(list);
        }
        if (isLastPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 刷新数据失败
     *
     * @param msg
     * @param code
     */
    protected void onRefreshFailed(String msg, int code) {
        showEmptyView();
    }

    /**
     * 设置数据
     *
     * @param list 数据
     */
    private void setData(List<E> list) {
        // The list is applied only when pageIndex is 1, but the refresh still finishes for any
        // non-empty list.
        isLastPage = list == null || list.size() < getPageSize();
        if (list != null && list.size() > 0) {
            if (pageIndex == 1) {
                adapter.setNewData(list);
            }
            if (getActivity() != null) {
                finishRefresh();
            }
        } else {
            showEmptyView();
        }
    }

    /**
     * 是否启用加载更多
     *
     * @return 是否启用
     */
    protected boolean isLoadMoreEnabled() {
        // This is read in initRecyclerView to decide whether the load-more footer and listener are
        // attached.
        return true;
    }

    protected abstract void onEventGot(EventType type);

    protected void onHintChanged(String s) {
    }

    protected void initEventAndData() {

    }

    protected void loadNextPage() {
        // The base version only advances the counter. An override that fetches reads the new value
        // through getPageIndex.
        pageIndex++;
    }

    public void showErrorView(String msg) {
        if (getActivity() != null) {
            // The error view reuses the empty-state image.
            errorIcon.setBackground(getResources().getDrawable(getEmptyImg()));
        }
        // The passed message is shown when it is not empty. Otherwise getEmptyHintMsg() is shown.
        errorText.setText(!TextUtils.isEmpty(msg) ? msg : getEmptyHintMsg());
        adapter.setEmptyView(errorView);
        adapter.setNewData(null);
        //收起下拉的图标
        finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_swiperefresh;
    }
}
