/*
 * Supplies two ready observers for list requests whose reply wraps the items in a ListEntity,
 * sending refresh replies to AbstractListFragment's refresh handlers and later pages to its
 * load-more handlers. Subclasses pass getRefreshObserver or getLoadMoreObserver to their requests
 * and override onEntityLoaded to read the whole wrapper.
 */
package www.lvchehui.com.carteam.base;

import www.lvchehui.com.carteam.http.rx.ListEntity;
import www.lvchehui.com.carteam.http.rx.ListEntityObserver;

public abstract class BaseIncludeCountListFragment<E, T extends ListEntity<E>> extends AbstractListFragment<E> {

    /**
     * A null wrapper is reported through handleEmpty, and onEntityLoaded runs after either branch,
     * so it can receive null.
     */
    private ListEntityObserver<E, T> refreshObserver = new ListEntityObserver<E, T>() {
        @Override
        public void onError(Throwable error) {
            super.onError(error);
            // Errors show the throwable's localized message through onMessage, while server
            // failures go to showFailed.
            onMessage(error.getLocalizedMessage());
        }

        @Override
        public void onFailed(String message) {
            super.onFailed(message);
            showFailed(message);
        }

        @Override
        protected void onGot(T tListEntity, String message, int code) {
            if (tListEntity == null) {
                handleEmpty(message, code);
            } else {
                handleResult(tListEntity.list, message, code);
            }
            onEntityLoaded(tListEntity);
        }
    };
    /**
     * A null wrapper just finishes load-more, and onEntityLoaded is never called for later pages.
     */
    private ListEntityObserver<E, T> loadMoreObserver = new ListEntityObserver<E, T>() {
        @Override
        public void onError(Throwable error) {
            super.onError(error);
            onLoadError(error.getLocalizedMessage());
        }

        @Override
        public void onFailed(String message) {
            super.onFailed(message);
            onLoadFailed(message);
        }

        @Override
        protected void onGot(T tListEntity, String message, int code) {
            if (tListEntity == null) {
                finishLoadMore();
            } else {
                handleMoreResult(tListEntity.list, message, code);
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
