/*
 * Shows a paged list of log entries for one contact. newInstance stores the contact gid and user
 * type in the fragment arguments, and initEventAndData copies them into fields. loadData and
 * nextPage then send those fields, with the current page and page size, to
 * XbcClient.customerLogsList. Rows are drawn by CustomerLogsListAdapter.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.vm.CustomerLogItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class CustomerLogsListFragment extends BaseIncludeCountListFragment<CustomerLogItemEntity, IncludeCountListEntity<CustomerLogItemEntity>> {
    private static final String ARG_CONTACT_GID = "ARG_CONTACT_GID";
    private static final String ARG_USER_TYPE = "ARG_USER_TYPE";
    /**
     * Null until initEventAndData reads the arguments; it stays null if none were set, and the
     * requests still send it.
     */
    private String contactGid;
    /**
     * Defaults to 0 when there are no arguments or the key is absent, since Bundle.getInt returns
     * 0 for a missing key.
     */
    private int userType;
    public static CustomerLogsListFragment newInstance(String contactGid, int userType) {
        Bundle args = new Bundle();
        args.putString(ARG_CONTACT_GID, contactGid);
        args.putInt(ARG_USER_TYPE, userType);
        CustomerLogsListFragment fragment = new CustomerLogsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            contactGid = getArguments().getString(ARG_CONTACT_GID);
            userType = getArguments().getInt(ARG_USER_TYPE);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // The base class runs before the request is built, so getPage returns whatever page value
        // super.nextPage leaves.
        super.nextPage();
        XbcClient.customerLogsList(contactGid, userType, getPage(), getPageSize(), this.<IncludeCountListEntity<CustomerLogItemEntity>>getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // The first load passes the refresh observer. Later pages pass the load-more observer
        // with the same contact values.
        XbcClient.customerLogsList(contactGid, userType, getPage(), getPageSize(), this.<IncludeCountListEntity<CustomerLogItemEntity>>getRefreshObserver());
    }

    @Override
    protected BaseAdapter<CustomerLogItemEntity, BaseViewHolder> createAdapter() {
        return new CustomerLogsListAdapter();
    }

    /**
     * No event type is handled, so every event reaching this fragment is ignored.
     */
    @Override
    protected void onEventGot(EventType type) {

    }
}
