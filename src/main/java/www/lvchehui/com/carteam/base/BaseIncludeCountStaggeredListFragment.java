/*
 * Works like the plain list base but feeds AbstarctListStaggeredFragment: one observer sends
 * refresh replies to its refresh handlers and another sends later pages to its load-more handlers.
 * Subclasses pass the returned observers to their requests and override onEntityLoaded to read the
 * whole ListEntity wrapper.
 */
package www.lvchehui.com.carteam.base;

import www.lvchehui.com.carteam.http.rx.ListEntity;
import www.lvchehui.com.carteam.http.rx.ListEntityObserver;

public abstract class BaseIncludeCountStaggeredListFragment<E,T extends ListEntity<E>> extends AbstarctListStaggeredFragment<E> {

    /**
     * A null wrapper is reported through onRefreshFailed with the message and code, and
     * onEntityLoaded runs after either branch, so it can receive null.
     */
    private ListEntityObserver<E, T> refreshObserver = new ListEntityObserver<E, T>() {
        @Override
        public void onError(Throwable error) {
            super.onError(error);
            onHintChanged(error.getLocalizedMessage());
        }

        @Override
        public void onFailed(String message) {
            super.onFailed(message);
            showErrorHint(message);
        }

        @Override
        protected void onGot(T tListEntity, String message, int code) {
            if (tListEntity == null) {
                onRefreshFailed(message, code);
            } else {
                onRefreshResult(tListEntity.list, message, code);
            }
            onEntityLoaded(tListEntity);
        }
    };
    /**
     * A null wrapper marks that there is no more data, not a failure, and onEntityLoaded is not
     * called for later pages.
     */
    private ListEntityObserver<E, T> loadMoreObserver = new ListEntityObserver<E, T>() {
        @Override
        public void onError(Throwable error) {
            super.onError(error);
            onLoadMoreFailed(error.getLocalizedMessage());
        }

        @Override
        public void onFailed(String message) {
            super.onFailed(message);
            // Server failures end load-more through onLoadMoreFinished, while thrown errors go to
            // onLoadMoreFailed.
            onLoadMoreFinished(message);
        }

        @Override
        protected void onGot(T tListEntity, String message, int code) {
            if (tListEntity == null) {
                markNoMoreData();
            } else {
                onLoadMoreResult(tListEntity.list, message, code);
            }
        }
    };

    /**
     * Called after every successful refresh reply, with null when the reply held no wrapper.
     */
    protected void onEntityLoaded(T dataEntity) {

    }

    public ListEntityObserver<E, T> getLoadMoreObserver() {
        return loadMoreObserver;
    }

    public ListEntityObserver<E, T> getRefreshObserver() {
        return refreshObserver;
    }



}
