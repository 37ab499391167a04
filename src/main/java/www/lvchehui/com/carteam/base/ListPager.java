package www.lvchehui.com.carteam.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

import www.lvchehui.com.carteam.R;

/**
 * The paging of BaseListAct and BaseListFm: the host's initRequest asks for one page with the host
 * as the callback, and the host hands the answer on here. Page 1 replaces the rows, later pages
 * (scrolling to the end) append, and a page shorter than the page size ends the paging.
 */
final class ListPager {

    /** The host's initRequest. */
    interface Request {
        Callback.Cancelable page(int page);
    }

    private final List rows = new ArrayList();
    private final Callback.CommonCallback<?> host;
    private final Request initRequest;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView emptyText;
    BasePageAdapter adapter;
    private Callback.Cancelable request;
    private int page = 1;

    ListPager(Callback.CommonCallback<?> host, Request initRequest) {
        this.host = host;
        this.initRequest = initRequest;
    }

    /** Sets up the list views found under root; the arguments are the host's hooks, in call order. */
    void setup(View root, boolean divider, BasePageAdapter adapter, boolean pageEnabled,
               boolean swipeEnabled, SwipeRefreshLayout.OnRefreshListener onRefresh) {
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        emptyText = root.findViewById(R.id.emptyText);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        emptyText.setText(R.string.hint_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        if (divider) {
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        }
        this.adapter = adapter;
        adapter.setItems(rows);
        recyclerView.setAdapter(adapter);
        adapter.setupRecyclerView(recyclerView, pageEnabled);
        adapter.setOnLoadMoreListener(() -> request(page + 1));
        swipeRefreshLayout.setEnabled(swipeEnabled);
        swipeRefreshLayout.setOnRefreshListener(onRefresh);
    }

    void request(int page) {
        cancel();
        this.page = page;
        request = initRequest.page(page);
        if (request == null) {
            host.onFinished();
        }
    }

    void onSuccess(List list, boolean pageEnabled, int sizeInPage) {
        if (page == 1) {
            rows.clear();
        }
        if (list != null) {
            rows.addAll(list);
        }
        adapter.notifyDataSetChanged();
        adapter.finishLoad(pageEnabled && list != null && list.size() >= sizeInPage);
    }

    void onError(boolean pageEnabled) {
        if (page > 1) {
            page--;
        }
        adapter.finishLoad(pageEnabled && !rows.isEmpty());
    }

    void onFinished() {
        swipeRefreshLayout.setRefreshing(false);
        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void cancel() {
        if (request != null) {
            request.cancel();
        }
    }
}
