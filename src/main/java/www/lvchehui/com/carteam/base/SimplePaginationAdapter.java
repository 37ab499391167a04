/*
 * RecyclerView adapter base that holds the item list plus paging flags and fires a load-more
 * callback when the user scrolls to the end. Creating and binding views is passed straight to
 * subclasses. setupPaging installs the scroll listener only when paging is on; the listener sets
 * loading before calling onLoadMore, and the owner must call finishLoading when the page arrives
 * or fails, which clears loading and records whether more pages exist.
 */
package www.lvchehui.com.carteam.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class SimplePaginationAdapter<T> extends RecyclerView.Adapter {

	/**
	 * View type reported for the position equal to items.size().
	 */
	private static final int VIEW_TYPE_PROGRESS = -1;

	protected List<T> items;
	private boolean paging;
	/**
	 * Starts false, so scrolling triggers nothing until finishLoading(true) follows a full page.
	 */
	private boolean hasMore;
	/**
	 * Stops onLoadMore from firing again while a page is still loading.
	 */
	private boolean loading;

	private OnLoadMoreListener loadMoreListener;

	/**
	 * Set only if the RecyclerView already has a LinearLayoutManager or a subclass of it;
	 * otherwise the listener returns early and no load-more fires.
	 */
	private LinearLayoutManager layoutManager;

	protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

	protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItemViewHolder(holder, position);
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	public void setupPaging(RecyclerView recyclerView, boolean forcePaginated) {
		paging = forcePaginated;
		loading = false;

		if (recyclerView.getLayoutManager() != null && (recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
			layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		}

		if (paging) {
			recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					if (layoutManager == null) {
						return;
					}

					int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
					int visibleItemCount = layoutManager.getChildCount();
					int totalItemCount = layoutManager.getItemCount();

					// Load more results if scrolled till end and there is more data and that we specify
					// such so!
					if (!loading && hasMore && pastVisibleItems + visibleItemCount >= totalItemCount) {
						if (loadMoreListener != null) {
							setLoading(true);
							loadMoreListener.onLoadMore();
						}
					}

				}
			});
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (items != null && position == items.size()) {
			return VIEW_TYPE_PROGRESS;
		}
		return super.getItemViewType(position);
	}

	public List<T> getItems() {
		return items;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public boolean isHasMore() {
		return hasMore;
	}

	public void finishLoading(boolean hasMore) {
		setLoading(false);
		setHasMore(hasMore);
	}

	/**
	 * Clears the list in place, so any other holder of the same list sees it emptied.
	 */
	public void clearItems() {
		if (items != null) {
			items.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * Stores the reference without copying or notifying; callers must call notifyDataSetChanged
	 * themselves.
	 */
	public void setItems(List<T> items) {
		this.items = items;
	}

	public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}
}
