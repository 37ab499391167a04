/*
 * Shows a paged list of return-visit records for one contact, drawn by VisitLogAdapter, with no
 * row selection. newInstance stores the gid and initEventAndData reads it back. Refresh and
 * load-more both call XbcClient.contactVisitLogList with that gid, and differ only in the observer
 * that gets the result. onDataGot shows the server's total in the count label.
 */
package www.lvchehui.com.carteam.modules.customer.associate;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.entity.VisitLogEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.adapter.VisitLogAdapter;

public class AssociateReturnVisitRecordFragment extends BaseListDetailFragment<VisitLogEntity> {
    private String contactGid;

    /**
     * Puts the gid into the argument Bundle under the key that initEventAndData reads back.
     */
    public static AssociateReturnVisitRecordFragment newInstance(String contactGid) {
        AssociateReturnVisitRecordFragment fragment = new AssociateReturnVisitRecordFragment();
        Bundle args = new Bundle();
        args.putString("ARG_CONTACT_GID", contactGid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onDataGot(List<VisitLogEntity> list, int count, String nextUrl, int page) {
        super.onDataGot(list, count, nextUrl, page);
        // Uses the reported total rather than the number of rows on this page. A total of 12 with
        // 10 rows loaded still shows 12.
        mTvCount.setText(String.format(Locale.getDefault(), "回访记录：%d条", count));
    }

    @Override
    protected BaseQuickAdapter<VisitLogEntity, BaseViewHolder> createAdapter() {
        return new VisitLogAdapter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Bundle args = getArguments();
        // Without arguments contactGid stays null for every later request.
        if (args != null) {
            contactGid = args.getString("ARG_CONTACT_GID");
        }
    }

    @Override
    protected void loadNextPage() {
        super.loadNextPage();
        // The request takes only the gid and paging values, with no user type.
        XbcClient.contactVisitLogList(contactGid, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void onEventGot(EventType event) {

    }

    @Override
    protected boolean isSelectable() {
        return false;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Sends the same request as loadNextPage, after super.onRefresh, but hands the result to
        // the refresh observer.
        XbcClient.contactVisitLogList(contactGid, getPage(), getPageSize(), getRefreshObserver());
    }
}
