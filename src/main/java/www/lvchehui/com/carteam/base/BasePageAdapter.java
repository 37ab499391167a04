/*
 * Base RecyclerView adapter that adds one footer row, a LoadMoreView, after the data items and
 * asks for the next page when the user scrolls to the end. setupRecyclerView must be called before
 * any method that touches loadMoreView, since it creates that view. When the scroll listener fires
 * onLoadMore it sets loading to true. The caller then calls finishLoad once the page arrives,
 * passing false when there are no more pages. Subclasses supply item rows through
 * createItemViewHolder and bindItemViewHolder.
 */
package www.lvchehui.com.carteam.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import www.lvchehui.com.carteam.view.LoadMoreView;

public abstract class BasePageAdapter<TYPE> extends RecyclerView.Adapter {

    /**
     * paging 是否分页  loading 防止loadmore重复请求
     */
    private boolean loading;
    private boolean paging;

    private boolean loadMoreEnabled;//加载更多 是否可用
    protected List<TYPE> items; //数据数组
    private LinearLayoutManager layoutManager;
    private OnLoadMoreListener onLoadMoreListener;
    protected LoadMoreView loadMoreView;

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        // loadMoreView is created in setupRecyclerView, so calling this earlier throws a
        // NullPointerException.
        if (enabled) {
            loadMoreView.showLoadMore();
        } else {
            loadMoreView.reset();
        }

    }

    /**
     * 设置loading状态
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            loadMoreView.showLoading();
        } else {
            loadMoreView.showComplete();
        }
    }

    public void finishLoad(boolean loadMoreEnabled) {
        setLoading(false);
        setLoadMoreEnabled(loadMoreEnabled);
    }

    /**
     * 初始化分页设置 只支持LinearLayoutManager的分页
     */
    public void setupRecyclerView(RecyclerView recyclerView, boolean paging) {
        this.paging = paging;
        this.loadMoreView = new LoadMoreView(recyclerView.getContext(), paging);
        this.loading = false; //默认不正在加载
        // With any other layout manager, layoutManager stays null and the scroll listener never
        // triggers loading.
        if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }

        if (this.paging) {
            // The listener is attached only in paging mode, and it replaces any listener set
            // earlier through setOnScrollListener.
            recyclerView.setOnScrollListener(new PagingableScrollListener());
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the footer: 10 items give 11 rows, with the footer at
        // position 10. A null list gives 0 rows and no footer, while an empty list gives just the
        // footer.
        return this.items == null ? 0 : this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the footer. Other rows get the default type 0 unless a subclass overrides this
        // method.
        if (this.items != null && position == this.items.size())
            return -1;

        return super.getItemViewType(position);
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        private View footerView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer position is passed here too, so bindItemViewHolder must handle position ==
        // items.size().
        bindItemViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            // Every footer holder wraps the same single loadMoreView instance.
            return new FooterViewHolder(this.loadMoreView);
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    //***********************************************/
    //******************** setter getter*************/
    //***********************************************/

    public List<TYPE> getItems() {
        return items;
    }

    public void setItems(List<TYPE> items) {
        // The given list itself is stored, and the adapter is not notified.
        this.items = items;
    }

    public void clearItems() {
        // With a null list, nothing is cleared or refreshed.
        if (this.items != null) {
            this.loadMoreView.showComplete();
            this.items.clear();
            this.notifyDataSetChanged();
        }
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * 滑动到底部自动加载
     */
    public class PagingableScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (layoutManager == null)
                return;

            int value = layoutManager.findFirstVisibleItemPosition();
            int maxValue = layoutManager.getItemCount();
            int heightValue = layoutManager.getChildCount();

            // getItemCount includes the footer. For example, with the first visible position at 5,
            // 6 children on screen and 11 items in total, 5 + 6 >= 11 triggers a load.
            if (!loading && loadMoreEnabled && value + heightValue >= maxValue) {
                if (null != onLoadMoreListener) {
                    // loading is set before the callback so further scroll events do not fire a
                    // second request for the same page.
                    setLoading(true);
                    onLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    /**
     * 显示下一页监听
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
