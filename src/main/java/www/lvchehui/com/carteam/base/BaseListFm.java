package www.lvchehui.com.carteam.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.ToastUtil;

/**
 * Fragment twin of BaseListAct: the same paged list over the xUtils API, without title bar and
 * submit button.
 */
@ContentView(R.layout.base_list_fm)
public abstract class BaseListFm<T> extends BaseFm
        implements Callback.CommonCallback<T>, SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.swipeRefreshLayout)
    private SwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    @ViewInject(R.id.emptyText)
    private TextView emptyText;

    private final List rows = new ArrayList();
    private BasePageAdapter adapter;
    private Callback.Cancelable request;
    private int page = 1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        if (!isDataGot()) {
            reloadData();
        }
    }

    protected void initViews() {
        emptyText.setText(R.string.hint_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (isNeedDivider()) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
        adapter = initAdapter();
        adapter.setItems(rows);
        recyclerView.setAdapter(adapter);
        adapter.setupRecyclerView(recyclerView, isPageEnabled());
        adapter.setOnLoadMoreListener(() -> requestPage(page + 1));
        swipeRefreshLayout.setEnabled(isSwipeRefreshLayoutEnabled());
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    protected void setEmptyHintMsg(String msg) {
        emptyText.setText(msg);
    }

    public BasePageAdapter getAdapter() {
        return adapter;
    }

    public void reloadData() {
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        requestPage(1);
    }

    private void requestPage(int page) {
        if (request != null) {
            request.cancel();
        }
        this.page = page;
        request = initRequest(page);
        if (request == null) {
            onFinished();
        }
    }

    @Override
    public void onSuccess(T result) {
        List list = result == null ? null : convertToBeanList(result);
        if (page == 1) {
            rows.clear();
        }
        if (list != null) {
            rows.addAll(list);
        }
        adapter.notifyDataSetChanged();
        adapter.finishLoad(isPageEnabled() && list != null && list.size() >= getSizeInPage());
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        if (page > 1) {
            page--;
        }
        adapter.finishLoad(isPageEnabled() && !rows.isEmpty());
        if (getContext() != null && !TextUtils.isEmpty(ex.getMessage())) {
            ToastUtil.showShortToast(getContext(), ex.getMessage());
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
        if (getView() == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        if (request != null) {
            request.cancel();
        }
        super.onDestroyView();
    }

    protected boolean isNeedDivider() {
        return true;
    }

    protected abstract BasePageAdapter initAdapter();

    protected abstract Callback.Cancelable initRequest(int page);

    protected abstract List convertToBeanList(T result);

    protected abstract int getSizeInPage();

    protected abstract boolean isPageEnabled();

    protected abstract boolean isSwipeRefreshLayoutEnabled();

    protected abstract boolean isDataGot();
}
