/*
 * Supplies two ready-made EntitiesObserver instances for list screens, one for pull-to-refresh
 * results and one for load-more results. Each observer first runs the base EntitiesObserver
 * handling, then routes errors, failures and received data to its own set of hooks on
 * AbstractListFragment. Subclasses pass these observers to their requests through the two getters.
 */
package www.lvchehui.com.carteam.base;

import java.util.List;

import www.lvchehui.com.carteam.http.rx.EntitiesObserver;

public abstract class BaseListFragment<T> extends AbstractListFragment<T> {

    protected EntitiesObserver<T> refreshObserver = new EntitiesObserver<T>() {
        @Override
        public void onError(Throwable e) {
            // The base handling runs even when the fragment has gone, so only the screen update
            // below is skipped.
            super.onError(e);

            // getActivity() is null once the fragment is detached, so results arriving late do not
            // touch a screen that no longer exists.
            if (getActivity() != null) {
                onMessage(e.getLocalizedMessage());
            }
        }

        @Override
        public void onFailed(String msg) {
            super.onFailed(msg);

            if (getActivity() != null) {
                showFailed(msg);
            }
        }

        @Override
        public void onGot(List<T> data, String msg, int newCount) {
            if (getActivity() != null) {
                handleResult(data, msg, newCount);
            }
        }
    };

    /**
     * 下拉刷新初始化
     */
    public EntitiesObserver<T> getRefreshObserver() {
        return refreshObserver;
    }

    protected EntitiesObserver<T> loadMoreObserver = new EntitiesObserver<T>() {
        @Override
        public void onError(Throwable e) {
            // Same attach check as the refresh observer, but errors go to the load-more hooks so
            // paging state is handled separately from a full refresh.
            super.onError(e);

            if (getActivity() != null) {
                onLoadError(e.getLocalizedMessage());
            }
        }

        @Override
        public void onFailed(String msg) {
            super.onFailed(msg);

            if (getActivity() != null) {
                onLoadFailed(msg);
            }
        }

        @Override
        public void onGot(List<T> data, String msg, int newCount) {
            if (getActivity() != null) {
                handleMoreResult(data, msg, newCount);
            }
        }
    };

    /**
     * 加载更多初始化
     */
    public EntitiesObserver<T> getLoadMoreObserver() {
        return loadMoreObserver;
    }
}
