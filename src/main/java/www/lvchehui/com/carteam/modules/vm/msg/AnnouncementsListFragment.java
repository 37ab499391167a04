/*
 * Shows a paged list of announcements in rows built from item_for_announcements: loadData requests
 * the page from getPage() through XbcClient.announcementsList, and nextPage sends the same request
 * after the base class's own paging step.
 */
package www.lvchehui.com.carteam.modules.vm.msg;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.vm.AnnouncementItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class AnnouncementsListFragment extends BaseListFragment<AnnouncementItemEntity> {
    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // The base step runs first, so getPage() in the request below reads whatever page value it
        // leaves.
        super.nextPage();
        // Pages after the first report through the load-more observer; only the first load in
        // loadData uses the refresh observer.
        XbcClient.announcementsList(getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.announcementsList(getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected BaseAdapter<AnnouncementItemEntity, BaseViewHolder> createAdapter() {
        // Each call returns a new adapter, and its constructor registers the adapter as its own
        // child-click listener.
        return new AnnouncementsListAdapter();
    }

    @Override
    protected void onEventGot(EventType event) {

    }

    public class AnnouncementsListAdapter extends BaseAdapter<AnnouncementItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
        AnnouncementsListAdapter() {
            super(R.layout.item_for_announcements);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, AnnouncementItemEntity item) {
            super.convert(helper, item);
            // A null item leaves the row with only what super.convert set, and no click id is
            // registered for it.
            if (item == null) {
                return;
            }
            // Taps on the button reach onItemChildClick only because its id is registered here.
            helper.addOnClickListener(R.id.button);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        }
    }
}
