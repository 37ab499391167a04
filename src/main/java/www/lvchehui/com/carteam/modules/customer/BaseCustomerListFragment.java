/*
 * Base fragment for lists of customer items that combines a keyword search bar, an optional sort
 * popup, pull-to-refresh, paged loading into a BaseQuickAdapter and a select-all footer. A refresh
 * resets page to 1 and posts loadData after a one-second delay. Subclasses fetch the data and hand
 * results to refreshObserver or loadMoreObserver, which route them to the list, empty or error
 * state. The page and lastPage fields carry paging state between those callbacks. Views must be
 * bound before initViews runs, and the adapter must exist before any refresh or observer callback
 * touches it.
 */
package www.lvchehui.com.carteam.modules.customer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.CustomerSortTypeAdapter;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.entity.item.CustomerSortType;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesCountObserver;
import www.lvchehui.com.carteam.modules.customer.listener.SizeChangeListener;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderAddActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NavBarUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * 基础客户列表Fragment
 */
public abstract class BaseCustomerListFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = BaseCustomerListFragment.class.getSimpleName();

    @BindView(R.id.ll_search_sort)
    LinearLayout mLlSearchSort;
    @BindView(R.id.et_key_words)
    EditText mEtKeyWords;
    @BindView(R.id.view_v_line)
    View mViewVLine;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ctv_all_checked)
    CheckedTextView mCtvAllChecked;
    @BindView(R.id.tv_select_label)
    TextView mTvSelectLabel;
    @BindView(R.id.tv_select_count)
    TextView mTvSelectCount;

    protected View rootView;

    /**
     * Created once by initRecyclerView through createAdapter; the show, refresh and paging methods
     * below all dereference it, so none of them may run before initViews.
     */
    private BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * One-based number of the page last requested: onRefresh resets it to 1, nextPage advances it
     * and onLoadMoreFailed steps it back.
     */
    private int page = 1;
    /**
     * True when the last received page was null or had fewer than getPageSize items, e.g. 7 of 10;
     * the load-more listener then ends paging instead of advancing.
     */
    private boolean lastPage;

    /**
     * Set only when the host Context implements SizeChangeListener; otherwise it stays null, so
     * callers must null-check it.
     */
    protected SizeChangeListener listener;
    /**
     * Becomes true after the first onResume; setUserVisibleHint checks it so it re-runs onResume
     * only on a fragment that has already resumed.
     */
    boolean resumed = false;

    protected LinearLayoutManager layoutManager;

    protected View loadingView;

    protected View emptyView;
    protected ImageView emptyImage;
    protected TextView emptyText;

    protected View errorView;
    protected ImageView errorImage;
    protected TextView errorText;
    /**
     * Type code of the currently chosen sort; it decides which row is marked selected when the
     * popup opens.
     */
    protected int sortType = CustomerSortType.DEFAULT.getType();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SizeChangeListener) {
            listener = (SizeChangeListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered only in onDestroy, so receiveEvent can still fire after
        // the views are destroyed; onEventGot overrides must cope with that.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews reads the bound view fields, so they must already be set when
        // super.onCreateView returns.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        // Hook for subclasses, called once the search bar, adapter and state views have all been
        // set up.
        onAfterViewInit();
        return rootView;
    }

    protected void onAfterViewInit() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Cancels a queued delayed load so that loadData cannot run after the fragment is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacks(pendingTask);
        }
        handler = null;
        pendingTask = null;
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        // 显示加载中视图
        showLoadingView();
        // 设置不允许自动加载更多数据
        adapter.setEnableLoadMore(false);
        // The Runnable is created once and reused, so removeCallbacks can cancel an earlier post
        // of it; rapid refreshes collapse into a single loadData call one second after the last
        // one.
        if (pendingTask == null) {
            pendingTask = () -> loadData();
        }
        getHandler().removeCallbacks(pendingTask);
        getHandler().postDelayed(pendingTask, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefreshOnResume()) {
            // 每次onResume完成之后，如果可见则进行刷新
            if (getUserVisibleHint()) {
                onRefresh();
            }
        } else {
            // 每次onResume完成之后，如果可见，且没有数据则进行刷新
            if (getUserVisibleHint() && adapter != null && (adapter.getData() == null || adapter.getData().size() == 0)) {
                onRefresh();
            }
        }

        // Set after the refresh check, so setUserVisibleHint does nothing until the first onResume
        // has finished.
        resumed = true;
    }

    /**
     * Subclasses return true to reload on every visible resume instead of only when the list is
     * empty.
     */
    public boolean shouldRefreshOnResume() {
        return false;
    }

    @OnClick({R.id.tv_sort, R.id.ctv_all_checked, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                showSortPopup(sortType);
                break;
            case R.id.ctv_all_checked:

                // The checked state is flipped here by hand before the new value is reported to
                // onSelectAllChanged.
                mCtvAllChecked.setChecked(!mCtvAllChecked.isChecked());
                onSelectAllChanged(mCtvAllChecked.isChecked());
                break;
            case R.id.tv_delete:
                onBottomActionClicked();
                break;
        }
    }

    /**
     * In this class, advancing only increments page; no request is issued here.
     */
    protected void nextPage() {
        this.page++;
    }

    protected void endLoadMore() {
        adapter.loadMoreEnd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Event event) {
        LogUtils.logDebug(TAG, "receiveEvent: " + event);
        onEventGot(event.getType());
    }

    protected abstract void onEventGot(EventType eventType);

    protected abstract void loadData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-runs the onResume refresh checks when an already resumed fragment becomes visible to
        // the user.
        if (this.resumed && isVisibleToUser) {
            onResume();
        }
    }

    protected void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        this.adapter = createAdapter();
        mRecyclerView.setAdapter(this.adapter);
        this.adapter.setEnableLoadMore(isLoadMoreEnabled());
        if (isLoadMoreEnabled()) {
            this.adapter.setLoadMoreView(new SimpleLoadMoreView());
            // Called by the adapter as the list nears its end; on the last page it only shows the
            // end marker, otherwise it advances page through nextPage.
            this.adapter.setOnLoadMoreListener(() -> {
                if (lastPage) {
                    adapter.loadMoreEnd();
                } else {
                    nextPage();
                }
            }, mRecyclerView);
        }
    }

    /**
     * @return 是否允许自动加载更多
     */
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * Order matters: initRecyclerView creates the adapter, and the state views are inflated after
     * it against the RecyclerView's parent.
     */
    protected void initViews() {
        initSearchBar();
        initSwipeRefresh();
        initRecyclerView();
        initSelectLabel();

        initEmptyAndErrorViews();
        initLoadingView();
    }


    protected void initSelectLabel() {
        mTvSelectLabel.setText(getSelectLabel());
    }

    public abstract String getSelectLabel();


    private void initEmptyAndErrorViews() {
        // The RecyclerView's parent is used only for layout params (attach is false);
        // adapter.setEmptyView shows the view later. Tapping either the empty or the error view
        // retries through onRefresh.
        emptyView = getLayoutInflater().inflate(R.layout.layout_common_empty, (ViewGroup) mRecyclerView.getParent(), false);
        emptyImage = emptyView.findViewById(R.id.iv_empty);
        emptyText = emptyView.findViewById(R.id.tv_empty_content);
        emptyView.setOnClickListener(view -> onRefresh());

        errorView = getLayoutInflater().inflate(R.layout.layout_common_error, (ViewGroup) mRecyclerView.getParent(), false);
        errorImage = errorView.findViewById(R.id.iv_error);
        errorText = errorView.findViewById(R.id.tv_error_content);
        errorView.setOnClickListener(view -> onRefresh());
    }

    private void initLoadingView() {
        loadingView = getLayoutInflater().inflate(R.layout.layout_common_loading, (ViewGroup) mRecyclerView.getParent(), false);
    }

    protected void showEmptyView() {
        if (getActivity() != null) {
            // Skipped when detached, because getResources needs a host; the text and adapter
            // updates still run.
            emptyImage.setBackground(getResources().getDrawable(getEmptyImg()));
        }
        emptyText.setText(getEmptyHintMsg());
        adapter.setEmptyView(emptyView);
        // Clearing the data makes the adapter display the empty view just set.
        adapter.setNewData(null);

        finishRefresh();
    }

    protected int getEmptyImg() {
        return R.drawable.ic_nodata;
    }

    protected String getEmptyHintMsg() {
        if (getActivity() != null && isAdded()) {
            return getString(R.string.no_data);
        }
        // Fallback used when the fragment is not attached and getString cannot be used.
        return "暂无数据";
    }

    public void showErrorView(String errMsg) {
        if (getActivity() != null) {
            errorImage.setBackground(getResources().getDrawable(getEmptyImg()));
        }
        // A null or empty message falls back to the empty-hint text.
        errorText.setText(!TextUtils.isEmpty(errMsg) ? errMsg : getEmptyHintMsg());
        adapter.setEmptyView(errorView);
        adapter.setNewData(null);

        finishRefresh();
    }

    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void showLoadingView() {
        // While the swipe spinner is showing, the current rows stay visible and are not replaced
        // by the loading view.
        if (mSwipeRefreshLayout.isRefreshing()) {
            LogUtils.logDebug(TAG, "showLoadingView: 正在刷新");
        } else {
            adapter.setEmptyView(loadingView);
            adapter.setNewData(null);
        }
    }

    private void finishRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Re-enables load more, which onRefresh switched off.
        adapter.setEnableLoadMore(true);
    }

    protected int getPageSize() {
        // Also the threshold for lastPage: any page shorter than this is treated as the final one.
        return 10;
    }

    public EntitiesCountObserver<T> getRefreshObserver() {
        return refreshObserver;
    }

    /**
     * Callbacks for a page-1 request: a non-empty result replaces the list, an empty one goes to
     * onGotEmpty, a server failure goes to onRefreshFailed, and a transport error goes to
     * onRefreshError, which does nothing by default.
     */
    protected EntitiesCountObserver<T> refreshObserver = new EntitiesCountObserver<T>() {
        @Override
        protected void onGot(List<T> entities, int totalCount, String msg, int codeFromServer) {
            handleGotData(entities, totalCount, msg, codeFromServer);
        }

        @Override
        public void onFailed(String errorMsg) {
            super.onFailed(errorMsg);
            onRefreshFailed(errorMsg);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onRefreshError(e.getLocalizedMessage());
        }
    };

    protected void onGotEmpty(String message, int code) {
        showEmptyView();
    }

    protected void onRefreshError(String errMsg) {}

    protected void onRefreshFailed(String errMsg) {
        showErrorView(errMsg);
    }

    public EntitiesCountObserver<T> getLoadMoreObserver() {
        return loadMoreObserver;
    }

    /**
     * Callbacks for page 2 onward. A server failure ends paging with loadMoreEnd. A transport
     * error steps the page back and calls loadMoreFail, so a retry asks for the same page.
     */
    protected EntitiesCountObserver<T> loadMoreObserver = new EntitiesCountObserver<T>() {
        @Override
        protected void onGot(List<T> entities, int totalCount, String msg, int codeFromServer) {
            handleLoadMoreData(entities, msg, codeFromServer);
        }

        @Override
        public void onFailed(String errorMsg) {
            super.onFailed(errorMsg);
            onLoadMoreEnd(errorMsg);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onLoadMoreFailed(e.getLocalizedMessage());
        }
    };

    protected void onLoadMoreFailed(String errorMsg) {
        page--;
        adapter.loadMoreFail();
    }

    protected void onLoadMoreEnd(String errorMsg) {
        adapter.loadMoreEnd();
    }


    protected int getPage() {
        return page;
    }

    private void handleRefreshData(List<T> list) {
        // With the default page size of 10, a page of 10 items leaves lastPage false and a page of
        // 9 sets it true.
        lastPage = list == null || list.size() < getPageSize();
        if (list != null && list.size() > 0) {
            // Only page 1 replaces the adapter data; on any other page the list is left unchanged.
            if (this.page == 1) {
                this.adapter.setNewData(list);
            }
            // 判断Fragment是否还存在
            if (getActivity() != null) {
                finishRefresh();
            }
        } else {
            showEmptyView();
        }
    }

    private void appendData(List<T> list) {
        lastPage = list == null || list.size() < getPageSize();
        if (list != null && list.size() != 0) {
            adapter.addData(list);
        }

        // loadMoreEnd shows the end-of-list footer and stops further triggers, while
        // loadMoreComplete lets the next scroll request another page.
        if (lastPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    protected void handleGotData(List<T> list, int totalCount, String msg, int codeFromServer) {
        if (list == null || list.size() == 0) {
            onGotEmpty(msg, codeFromServer);
        } else {
            handleRefreshData(list);
        }
    }

    protected void handleLoadMoreData(List<T> list, String msg, int codeFromServer) {
        // An empty later page ends paging without updating lastPage.
        if (list == null || list.size() == 0) {
            endLoadMore();
        } else {
            appendData(list);
        }
    }

    /**
     * @return 搜索框提示
     */
    public abstract String getSearchHint();

    /**
     * 搜索框文本变化
     *
     * @param keyword 关键字
     */
    public abstract void onSearchTextChanged(String keyword);

    /**
     * @return true-表示有排序选项
     */
    public abstract boolean hasSortOption();

    /**
     * 排序类型选择了
     *
     * @param item 选中的排序类型
     */
    public void onSortTypeSelected(CustomerSortType item) {

    }

    /**
     * 显示排序弹框
     *
     * @param sortType 当前排序类型
     */
    private void showSortPopup(int sortType) {
        // Inflated without a parent because the PopupWindow hosts it; the window fills the screen
        // and takes focus.
        View contentViewParent = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_popup_customer_sort, null, false);
        PopupWindow popupWindow = new PopupWindow(contentViewParent, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        FrameLayout mFlClickEmpty = contentViewParent.findViewById(R.id.fl_click_empty);
        ListView lvSort = contentViewParent.findViewById(R.id.lv_sort);
        // Tapping the area around the list dismisses the popup.
        mFlClickEmpty.setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        lvSort.setOnItemClickListener((parent, view, position, id) -> {
            CustomerSortType item = (CustomerSortType) parent.getItemAtPosition(position);
            // The chosen type is stored before the hook runs, so the next popup marks it as
            // selected.
            this.sortType = item.getType();
            onSortTypeSelected(item);

            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        // Every type is re-flagged each time the popup opens, so only the one matching the current
        // sortType is marked and no flag from an earlier popup remains.
        List<CustomerSortType> customerSortTypes = new ArrayList<>(Arrays.asList(CustomerSortType.values()));
        for (CustomerSortType customerType : customerSortTypes) {
            customerType.setSelected(customerType.getType() == sortType);
        }
        lvSort.setAdapter(new CustomerSortTypeAdapter(getActivity(), customerSortTypes));
        popupWindow.setOutsideTouchable(true);
        // API 24及以上，弹框高度设为搜索栏下方的剩余高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            mLlSearchSort.getGlobalVisibleRect(rect);
            popupWindow.setHeight(getPopupHeight(rect));
        }
        // Anchored directly below the search and sort bar.
        popupWindow.showAsDropDown(mLlSearchSort, 0, 0, Gravity.BOTTOM);
    }

    public int getPopupHeight(Rect rect) {
        // Space below the bar: screen height, plus the navigation bar height when one exists,
        // minus the bar's bottom edge; e.g. 1920 + 126 - 400 = 1646 px, or 1920 - 400 = 1520 px
        // without a navigation bar.
        return NavBarUtils.hasNavigationBar() ? mLlSearchSort.getResources().getDisplayMetrics().heightPixels
                + NavBarUtils.getNavigationBarHeight(getActivity())
                - rect.bottom : mLlSearchSort.getResources().getDisplayMetrics().heightPixels
                - rect.bottom;
    }

    /**
     * 底部操作栏被点击
     */
    public abstract void onBottomActionClicked();


    /**
     * 选中全部
     */
    public void onSelectAllChanged(boolean mAllChecked) {

    }

    /**
     * 初始化搜索栏信息
     */
    private void initSearchBar() {
        mEtKeyWords.setHint(getSearchHint());
        mEtKeyWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, deletions included, and passes the full current text.
                onSearchTextChanged(s.toString());
            }
        });
        // The divider and the sort label are shown only when the subclass offers sorting.
        if (hasSortOption()) {
            mViewVLine.setVisibility(View.VISIBLE);
            mTvSort.setVisibility(View.VISIBLE);
        } else {
            mViewVLine.setVisibility(View.GONE);
            mTvSort.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_list;
    }

    protected void startOrderAdd(String customerGid, String customerName, String customerPhone) {
        // requireNonNull throws if the fragment is detached when this is called.
        startActivity(OrderAddActivity.createIntent(Objects.requireNonNull(getContext()), customerGid, customerName, customerPhone, false));
    }

    protected void bindDaysAgo(LinearLayout layout, TextView tvDays, long time) {
        if (time > 0) {
            // Whole days between the given time and the server clock in seconds, rounded down;
            // e.g. a difference of 200000 s gives 2 and shows "2天". A difference under one day
            // gives 0 and hides the row, as does a non-positive time.
            long now = (TimeUtils.getServerTimeSeconds() - time) / 86400L;
            if (now > 0) {
                layout.setVisibility(View.VISIBLE);

                tvDays.setText(String.format(Locale.getDefault(), "%d天", now));
            } else {
                layout.setVisibility(View.GONE);
            }
        } else {
            layout.setVisibility(View.GONE);
        }
    }

}
