/*
 * Fragment list that pages through the xUtils API with a ListPager built on initRequest. Once the
 * view exists, initViews hands the root view and adapter to the pager, and reloadData asks for
 * page 1 unless isDataGot reports rows already there. As the request's CommonCallback, the
 * fragment converts each answer with convertToBeanList, and the pager shows the rows or handles
 * the error.
 */
package www.lvchehui.com.carteam.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.ToastUtil;

/**
 * Fragment twin of BaseListAct: the same paged list (ListPager) over the xUtils API, without title
 * bar and submit button.
 */
@ContentView(R.layout.base_list_fm)
public abstract class BaseListFm<T> extends BaseFm
        implements Callback.CommonCallback<T>, SwipeRefreshLayout.OnRefreshListener {

    private final ListPager pager = new ListPager(this, this::initRequest);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        if (!isDataGot()) {
            reloadData();
        }
    }

    protected void initViews() {
        // Relies on running from onViewCreated, when getView() already returns the root that the
        // pager searches for its views.
        pager.setup(getView(), isNeedDivider(), initAdapter(), isPageEnabled(),
                isSwipeRefreshLayoutEnabled(), this);
    }

    protected void setEmptyHintMsg(String msg) {
        pager.emptyText.setText(msg);
    }

    public BasePageAdapter getAdapter() {
        return pager.adapter;
    }

    public void reloadData() {
        pager.swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pager.request(1);
    }

    @Override
    public void onSuccess(T result) {
        // A null answer reaches the pager as a null list, and convertToBeanList is not called for
        // it.
        pager.onSuccess(result == null ? null : convertToBeanList(result), isPageEnabled(), getSizeInPage());
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        pager.onError(isPageEnabled());
        // The answer can arrive after the fragment is detached, so the toast needs a context and a
        // non-empty message.
        if (getContext() != null && !TextUtils.isEmpty(ex.getMessage())) {
            ToastUtil.showShortToast(getContext(), ex.getMessage());
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
        // A callback that comes after the view is gone leaves the pager and its views alone.
        if (getView() == null) {
            return;
        }
        pager.onFinished();
    }

    @Override
    public void onDestroyView() {
        // Cancels the request in flight when the view goes. onFinished still checks getView in
        // case a callback comes later.
        pager.cancel();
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

    /**
     * When this is true, onViewCreated skips the first load.
     */
    protected abstract boolean isDataGot();
}
