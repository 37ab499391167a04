/*
 * Shows a paged list of review records for one small-app user, with the gid taken from the
 * fragment arguments. It uses the same paging steps as the contact records list. Here both
 * loadData and nextPage call XbcClient.customerReviewRecordsSmallAppList, and rows reuse
 * CustomerReviewRecordsListAdapter. From the completed reviews list, the gid it gets is
 * smallapp_users_gid of an entry with an empty contact_gid.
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

public class CustomerReviewRecordsSmallAppListFragment extends BaseIncludeCountListFragment<CustomerReviewRecordItemEntity, IncludeCountListEntity<CustomerReviewRecordItemEntity>> {

    /**
     * 联系人 gid
     */
    private static final String ARG_CONTACT_GID = "ARG_CONTACT_GID";

    /**
     * This is null when no arguments were set, and that null is then passed to both requests.
     */
    private String contactGid;

    public static CustomerReviewRecordsSmallAppListFragment newInstance(String contactGid) {
        Bundle args = new Bundle();
        args.putString(ARG_CONTACT_GID, contactGid);
        CustomerReviewRecordsSmallAppListFragment fragment = new CustomerReviewRecordsSmallAppListFragment();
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
        // super.nextPage() is called before getPage() is read, so the request uses the page the
        // base class leaves set.
        super.nextPage();
        XbcClient.customerReviewRecordsSmallAppList(contactGid, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // The first load uses getRefreshObserver(), while later pages use getLoadMoreObserver().
        XbcClient.customerReviewRecordsSmallAppList(contactGid, getPage(), getPageSize(), getRefreshObserver());
    }

    /**
     * No event reloads this list.
     */
    @Override
    protected void onEventGot(EventType type) {

    }

    @Override
    protected BaseAdapter<CustomerReviewRecordItemEntity, BaseViewHolder> createAdapter() {
        return new CustomerReviewRecordsListAdapter(this);
    }
}
