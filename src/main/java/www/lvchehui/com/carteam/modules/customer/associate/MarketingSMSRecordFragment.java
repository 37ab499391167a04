/*
 * Shows a paged, non-selectable list of marketing SMS records for one contact, with a total count
 * in the header. The contact gid goes into the arguments in newInstance and is read back in
 * initEventAndData. Refresh and load-more send the same XbcClient request with the base class's
 * current page and page size. They differ only in which base observer receives the result, which
 * then reaches onDataGot.
 */
package www.lvchehui.com.carteam.modules.customer.associate;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.entity.MarketingSmsRecordEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.adapter.MarketingSmsRecordAdapter;

public class MarketingSMSRecordFragment extends BaseListDetailFragment<MarketingSmsRecordEntity> {
    private String contactGid;

    public static MarketingSMSRecordFragment newInstance(String contactGid) {

        Bundle args = new Bundle();
        // The key must match the one read in initEventAndData, or contactGid stays null.
        args.putString("ARG_CONTACT_GID", contactGid);

        MarketingSMSRecordFragment fragment = new MarketingSMSRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        final Bundle arguments = this.getArguments();

        // With no arguments, contactGid stays null and is passed to both list requests as-is.
        if (arguments != null) {
            contactGid = arguments.getString("ARG_CONTACT_GID");
        }
    }

    /**
     * 最底层刷新加载数据..
     */
    @Override
    protected void loadNextPage() {
        super.loadNextPage();
        // getPage() is read after super.loadNextPage() returns, so any page change made there is
        // included in this request.
        XbcClient.marketingSmsRecordList(contactGid, 2, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        XbcClient.marketingSmsRecordList(contactGid, 2, getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected void onDataGot(List<MarketingSmsRecordEntity> list, int count, String msg, int code) {
        super.onDataGot(list, count, msg, code);
        // count is the total reported with the response, not the size of this page, e.g. count 25
        // shows "短信记录：25条".
        mTvCount.setText(String.format(Locale.getDefault(), "短信记录：%d条", count));
    }

    @Override
    protected void onEventGot(EventType type) {
    }

    @Override
    protected boolean isSelectable() {
        // Rows in this list can't be selected.
        return false;
    }

    /**
     * 默认创建出的适配器
     */
    @Override
    protected BaseQuickAdapter<MarketingSmsRecordEntity, BaseViewHolder> createAdapter() {
        return new MarketingSmsRecordAdapter();
    }
}
