/*
 * Shows the paged customer-log list for one unit. The unit gid comes in through newInstance and
 * the fragment arguments. Each refresh or next-page call from the base class then asks
 * XbcClient.companyLogList for that gid's page, with results going to the base class's shared
 * observers. The bottom selection bar is hidden. The header shows the count delivered with the
 * response.
 */
package www.lvchehui.com.carteam.modules.customer.associate;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.entity.CustomerLogEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.adapter.CustomerLogAdapter;

/**
 * 关联单位详情中的客户日志列表
 */
public class AssociateUnitLogFragment extends BaseListDetailFragment<CustomerLogEntity> {
    /**
     * Bundle key shared by newInstance and initEventAndData; the two must stay equal.
     */
    private static final String ARG_CONTACT_GID = "ARG_CONTACT_GID";
    private String contactGid;

    public static AssociateUnitLogFragment newInstance(String contactGid) {
        AssociateUnitLogFragment fragment = new AssociateUnitLogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTACT_GID, contactGid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onDataGot(List<CustomerLogEntity> entities, int count, String msg, int code) {
        super.onDataGot(entities, count, msg, code);
        // Uses the count passed with the response, not entities.size(), so the header can exceed
        // the number of rows loaded.
        mTvCount.setText(String.format(Locale.getDefault(), "客户日志：%d条", count));
    }

    @Override
    protected BaseQuickAdapter<CustomerLogEntity, BaseViewHolder> createAdapter() {
        return new CustomerLogAdapter();
    }

    @Override
    protected boolean isSelectable() {
        // False hides the bottom selection bar and its separator line in the base class.
        return false;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Runs from the base onCreate, before onCreateView fires the first request, so
            // contactGid is set before onRefresh uses it.
            contactGid = bundle.getString(ARG_CONTACT_GID);
        }
    }

    @Override
    protected void loadNextPage() {
        super.loadNextPage();
        // super.loadNextPage has already incremented the page, so getPage() is the page being
        // requested.
        XbcClient.companyLogList(contactGid, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // super.onRefresh resets the page to 1 before this request is sent.
        XbcClient.companyLogList(contactGid, getPage(), getPageSize(), getRefreshObserver());
    }

    /**
     * Events are ignored on this screen.
     */
    @Override
    protected void onEventGot(EventType type) {

    }
}
