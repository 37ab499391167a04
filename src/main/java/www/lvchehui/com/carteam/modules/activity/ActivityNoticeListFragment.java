/*
 * Pages the activity notice list from the server into ActivityNoticeItemAdapter rows. The
 * inherited list fragment drives paging. loadData requests the current page and hands the reply to
 * the refresh observer. nextPage lets the base class step first, then requests the page it reports
 * and hands the reply to the load-more observer.
 */
package www.lvchehui.com.carteam.modules.activity;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.ActivityItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class ActivityNoticeListFragment extends BaseIncludeCountListFragment<ActivityItemEntity, IncludeCountListEntity<ActivityItemEntity>> {


    public static ActivityNoticeListFragment newInstance() {
        return new ActivityNoticeListFragment();
    }

    @Override
    protected BaseAdapter<ActivityItemEntity, BaseViewHolder> createAdapter() {
        return new ActivityNoticeItemAdapter();
    }

    /**
     * No event types are handled, so any event delivered here is ignored.
     */
    @Override
    protected void onEventGot(EventType type) {

    }

    @Override
    protected void initEventAndData() {
        // Only delegates to the base class, so setup is exactly the inherited list setup.
        super.initEventAndData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // The request is built after super.nextPage, so getPage is read once the base class has
        // done its own step.
        XbcClient.ActivityNoticeList(
                getPage(),
                getPageSize(),
                getLoadMoreObserver()

        );
    }

    /**
     * Same request as nextPage, but results go to getRefreshObserver instead of getLoadMoreObserver.
     */
    @Override
    protected void loadData() {
        // The page and size come from the base class as they stand at the time of the call, with
        // no stepping.
        XbcClient.ActivityNoticeList(
                getPage(),
                getPageSize(),
                getRefreshObserver()

        );
    }
}
