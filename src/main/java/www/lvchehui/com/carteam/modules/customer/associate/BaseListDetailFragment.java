/*
 * Base for paged detail lists with pull-to-refresh, load-more and an optional bottom selection
 * bar. onCreate calls initEventAndData, and onCreateView builds the views and adapter, then
 * triggers onRefresh. Subclasses call super on refresh or next-page, then send a request with
 * getPage and getPageSize to refreshObserver or loadMoreObserver. Those observers route results
 * into onDataGot/onLoadMoreData, which fill the adapter and swap its empty view between the
 * loading, empty and error placeholders.
 */
package www.lvchehui.com.carteam.modules.customer.associate;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.base.SimpleListFragment;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesCountObserver;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.itemdecoration.SpacesItemDecoration;

public abstract class BaseListDetailFragment<T> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = SimpleListFragment.class.getSimpleName();
    /**
     * These fields are filled by BaseListDetailFragment_ViewBinding and cleared on unbind.
     */
    @BindView(R.id.recnote)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ctv_all_checked)
    CheckedTextView mCtvAllChecked;
    @BindView(R.id.tv_select_label)
    TextView mTvSelectLabel;
    @BindView(R.id.tv_select_count)
    TextView mTvSelectCount;
    /**
     * Called when a refresh request throws. It is empty here, and the subclasses shown do not
     * override it.
     */
    protected void onRefreshError(String errMsg) {

    }

    protected View rootView;
    protected View emptyView;
    protected View errorView;
    protected View loadingView;
    protected ImageView emptyImage;
    protected ImageView errorImage;
    protected TextView emptyText;
    protected TextView errorText;
    protected LinearLayoutManager layoutManager;
    /**
     * Created in initRecyclerView; the methods below assume onCreateView has already run.
     */
    private BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * 当前要请求加载的页码
     */
    private int page = 1;
    /**
     * 是否已没有更多数据
     */
    private boolean noMoreData = false;


    private void appendData(List<T> data) {
        // A short page marks the end. With a page size of 10, 7 rows end loading, while 10 rows
        // allow another request.
        noMoreData = data == null || data.size() < getPageSize();
        if (data != null && data.size() != 0) {
            adapter.addData(data);
        }
        if (noMoreData) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void updateBottomBar() {
        if (isSelectable()) {
            mViewLine.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.VISIBLE);
            mTvSelectLabel.setText(getSelectLabel());
        } else {
            mViewLine.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.GONE);
        }
    }

    private void initEmptyViews() {
        // Inflated against the RecyclerView's parent without attaching, then installed as the
        // adapter's empty view when needed.
        emptyView = getLayoutInflater().inflate(R.layout.v_empty,
                (ViewGroup) mRecyclerView.getParent(), false);
        emptyImage = emptyView.findViewById(R.id.iv_image);
        emptyText = emptyView.findViewById(R.id.tv_text);
        // 点击空数据页重新加载
        emptyView.setOnClickListener(view -> {
            onRefresh();
        });

        errorView = getLayoutInflater().inflate(R.layout.v_error,
                (ViewGroup) mRecyclerView.getParent(), false);
        errorImage = errorView.findViewById(R.id.iv_error_image);
        errorText = errorView.findViewById(R.id.tv_error_message);
        // 点击错误页重新加载
        errorView.setOnClickListener(view -> {
            onRefresh();
        });
    }

    private void initLoadingView() {
        loadingView = getLayoutInflater().inflate(R.layout.v_loading_list,
                (ViewGroup) mRecyclerView.getParent(), false);
    }

    /**
     * 设置下拉刷新的颜色和监听
     */
    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Resets paging; subclasses send their request after this returns. Load-more stays off
        // until finishLoading so a next-page call cannot run during the refresh.
        page = 1;
        showLoadingView();
        adapter.setEnableLoadMore(false);
    }

    private void showLoadingView() {
        // 判断是否正在刷新
        if (!mSwipeRefreshLayout.isRefreshing()) {
            // 显示加载中...
            adapter.setEmptyView(loadingView);
            adapter.setNewData(null);
        } else {
            LogUtils.logDebug(TAG, "showLoadingView: 正在刷新");
        }
    }

    // 刷新完成
    private void finishLoading() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // 恢复上拉加载更多
        adapter.setEnableLoadMore(true);
    }

    // 处理刷新得到的数据
    protected void onDataGot(List<T> entities, int count, String msg, int code) {
        // Empty or null results go to onEmptyData. count is not used here but is passed on for
        // subclasses.
        if (entities == null || entities.size() == 0) {
            onEmptyData(msg, code);
            return;
        }
        setData(entities);
    }

    /**
     * One observer instance serves every next-page request of this fragment.
     */
    protected EntitiesCountObserver<T> loadMoreObserver = new EntitiesCountObserver<T>() {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onLoadMoreError(e.getLocalizedMessage());
        }

        @Override
        public void onFailed(String errMsg) {
            super.onFailed(errMsg);
            onLoadMoreFailed(errMsg);
        }

        @Override
        protected void onGot(List<T> entities, int count, String msg, int code) {
            onLoadMoreData(entities, msg, code);
        }
    };

    public EntitiesCountObserver<T> getLoadMoreObserver() {
        return loadMoreObserver;
    }

    protected String getEmptyHintMsg() {
        // The resource string is read only while attached; otherwise a literal fallback is used.
        return getActivity() != null && isAdded()
                ? getString(R.string.empty_data_hint)
                : "暂无数据";
    }

    protected void onRefreshFailed(String errMsg) {
        showErrorView(errMsg);
    }

    protected void onLoadMoreError(String errMsg) {
        // Undoes loadNextPage's increment so a retry asks for the same page. For example, page 2
        // becomes 3 for the request, drops back to 2 on error, and the next scroll requests 3
        // again.
        page--;
        adapter.loadMoreFail();
    }

    protected void onLoadMoreFailed(String errMsg) {
        // A failure reported by the server ends load-more without rolling the page back.
        adapter.loadMoreEnd();
    }

    protected void loadInitialData() {
        onRefresh();
    }

    protected void loadNextPage() {
        // Subclasses call super first, then request getPage().
        page++;
    }

    protected void endLoadMore() {
        adapter.loadMoreEnd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m_crm_simple_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so subclass arguments are read before the first request.
        initEventAndData();
    }

    /**
     * 返回 视图
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views and adapter must exist before loadInitialData, because onRefresh touches the
        // adapter and loading view.
        initViews();
        loadInitialData();
        return rootView;
    }

    /**
     * Routes first-page results through onDataGot, so subclass overrides of onDataGot see every
     * refresh.
     */
    protected EntitiesCountObserver<T> refreshObserver = new EntitiesCountObserver<T>() {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onRefreshError(e.getLocalizedMessage());
        }

        @Override
        public void onFailed(String errMsg) {
            super.onFailed(errMsg);
            onRefreshFailed(errMsg);
        }

        @Override
        protected void onGot(List<T> entities, int count, String msg, int code) {
            BaseListDetailFragment.this.onDataGot(entities, count, msg, code);
        }
    };

    public EntitiesCountObserver<T> getRefreshObserver() {
        return refreshObserver;
    }

    protected int getPage() {
        return page;
    }

    protected int getPageSize() {
        // Used both as the request size and as the end-of-data threshold in appendData and
        // setData.
        return 10;
    }

    protected int getEmptyImg() {
        return R.drawable.ic_empty;
    }

    /**
     * 初始化底部栏、下拉刷新、列表以及空数据、错误和加载中的占位视图
     */
    protected void initViews() {
        updateBottomBar();

        initSwipeRefresh();
        initRecyclerView();
        initEmptyViews();
        initLoadingView();
    }

    protected void onEmptyData(String msg, int code) {
        // 显示默认的空白页面---数据为空
        showEmptyView();
    }

    // 显示错误页面
    public void showErrorView(String msg) {
        if (getActivity() != null) {
            // The error page reuses the empty-data image.
            errorImage.setBackground(getResources().getDrawable(getEmptyImg()));
        }
        // A non-empty msg takes priority over the hint text.
        errorText.setText(!TextUtils.isEmpty(msg) ? msg : getEmptyHintMsg());
        adapter.setEmptyView(errorView);
        adapter.setNewData(null);
        finishLoading();
    }

    private void setData(List<T> data) {
        // With page size 10, a first page of 4 rows sets noMoreData, so the first load-more
        // attempt ends at once.
        noMoreData = data == null || data.size() < getPageSize();
        if (data != null && data.size() > 0) {
            // Rows replace adapter data only on page 1, which onRefresh guarantees for refresh
            // results.
            if (page == 1) {
                adapter.setNewData(data);
            }
            // Stopping the spinner is skipped once detached.
            if (getActivity() != null) {
                finishLoading();
            }
        } else {
            showEmptyView();
        }
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /* 子类在此读取参数 */
    protected void initEventAndData() {

    }

    // 显示空数据页面
    protected void showEmptyView() {
        if (getActivity() != null) {
            emptyImage.setBackground(getResources().getDrawable(getEmptyImg()));
        }
        emptyText.setText(getEmptyHintMsg());

        // Clearing data makes the adapter display the installed empty view, and finishLoading
        // stops the spinner.
        adapter.setEmptyView(emptyView);
        adapter.setNewData(null);
        // 结束刷新
        finishLoading();
    }

    /**
     * 接收事件并交给子类处理
     *
     * @param event Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Event event) {
        LogUtils.logDebug(TAG, "receiveEvent: " + event);
        onEventGot(event.getType());
    }

    protected abstract void onEventGot(EventType type);

    protected void onLoadMoreData(List<T> entities, String msg, int code) {
        // An empty next page ends load-more without touching the page counter.
        if (entities == null || entities.size() == 0) {
            endLoadMore();
            return;
        }
        appendData(entities);
    }

    public void onSelectAllChanged(boolean isSelectedAll) {

    }

    public String getSelectLabel() {
        return "";
    }

    /**
     * 点击底部发送短信按钮时调用，由子类重写
     */
    public void sendSms() {
    }

    /**
     * Read once in initRecyclerView; overriding to false leaves no load-more listener.
     */
    protected boolean isLoadMoreEnabled(){
        return true;
    }

    /**
     * 是否显示底部的选择栏
     */
    protected abstract boolean isSelectable();

    @OnClick({R.id.ctv_all_checked, R.id.tv_send_sms})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ctv_all_checked:
                // Flips the check state before notifying, so onSelectAllChanged receives the new
                // value.
                mCtvAllChecked.setChecked(!mCtvAllChecked.isChecked());
                onSelectAllChanged(mCtvAllChecked.isChecked());
                break;
            case R.id.tv_send_sms:
                sendSms();
                break;
        }
    }

    protected void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // 列表分隔线
        SpacesItemDecoration decoration = new SpacesItemDecoration(Objects.requireNonNull(getContext()), LinearLayoutManager.VERTICAL);
        decoration.setNoShowDivider(0, 1);
        decoration.setParam(R.color.divider_text_color, 1, 12.0F, 12.0F);
        mRecyclerView.addItemDecoration(decoration);

        // Created here, after the layout manager and divider are set, and only after
        // initEventAndData has run.
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(isLoadMoreEnabled());
        if (isLoadMoreEnabled()) {
            adapter.setLoadMoreView(new SimpleLoadMoreView());
            // 上拉加载更多，没有更多数据时直接结束
            adapter.setOnLoadMoreListener(() -> {
                // Once a short page has arrived, further scrolls just end load-more instead of
                // requesting another page.
                if (noMoreData) {
                    adapter.loadMoreEnd();
                } else {
                    loadNextPage();
                }
            }, mRecyclerView);
        }
    }
}
