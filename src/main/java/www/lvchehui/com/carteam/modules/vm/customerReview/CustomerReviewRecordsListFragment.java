/*
 * Shows a paged list of review records for one contact, whose gid arrives through the fragment
 * arguments. The base list fragment drives paging: loadData sends the first-page request and
 * nextPage sends each later page. Both call XbcClient.customerReviewRecordsList with the same
 * contactGid, the current page and the page size. Rows are drawn by
 * CustomerReviewRecordsListAdapter.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewRecordItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class CustomerReviewRecordsListFragment extends BaseIncludeCountListFragment<CustomerReviewRecordItemEntity, IncludeCountListEntity<CustomerReviewRecordItemEntity>> {

    /**
     * 联系人 gid
     */
    private static final String ARG_CONTACT_GID = "ARG_CONTACT_GID";

    /**
     * Both requests read this field. It stays null when the fragment has no arguments, and null is
     * then sent as the contact gid.
     */
    private String contactGid;

    /**
     * Create the fragment through this method rather than the constructor, so the gid is kept in
     * the arguments Bundle that initEventAndData reads.
     */
    public static CustomerReviewRecordsListFragment newInstance(String contactGid) {
        Bundle args = new Bundle();
        args.putString(ARG_CONTACT_GID, contactGid);
        CustomerReviewRecordsListFragment fragment = new CustomerReviewRecordsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            contactGid = getArguments().getString(ARG_CONTACT_GID);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // super.nextPage() runs before getPage() is read, so the request uses whatever page the
        // base class leaves set.
        super.nextPage();
        XbcClient.customerReviewRecordsList(contactGid, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // The first load passes getRefreshObserver(), while later pages pass getLoadMoreObserver().
        XbcClient.customerReviewRecordsList(contactGid, getPage(), getPageSize(), getRefreshObserver());
    }

    /**
     * No event triggers a reload of this list.
     */
    @Override
    protected void onEventGot(EventType type) {

    }

    @Override
    protected BaseAdapter<CustomerReviewRecordItemEntity, BaseViewHolder> createAdapter() {
        return new CustomerReviewRecordsListAdapter(this);
    }
}
