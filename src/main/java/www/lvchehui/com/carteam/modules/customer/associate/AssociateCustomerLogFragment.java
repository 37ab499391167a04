/*
 * Shows a paged list of log entries for one contact, drawn by CustomerLogAdapter, with no row
 * selection. newInstance stores its arguments and initEventAndData reads them back. Refresh and
 * load-more both call XbcClient.customerLogList with the stored contact gid and user type, and
 * differ only in the observer that gets the result. onDataGot then writes the reported total into
 * the count label.
 */
package www.lvchehui.com.carteam.modules.customer.associate;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.entity.CustomerLogEntity;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.adapter.CustomerLogAdapter;

public class AssociateCustomerLogFragment extends BaseListDetailFragment<CustomerLogEntity> {
    private String contactGid;
    private int userType;//类型

    /**
     * Puts both values into the argument Bundle under keys that initEventAndData reads back.
     */
    public static AssociateCustomerLogFragment newInstance(String contactGid, int userType) {
        AssociateCustomerLogFragment fragment = new AssociateCustomerLogFragment();
        Bundle args = new Bundle();
        args.putString("ARG_CONTACT_GID", contactGid);
        args.putInt("ARG_USER_TYPE", userType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onDataGot(List<CustomerLogEntity> list, int count, String nextUrl, int page) {
        super.onDataGot(list, count, nextUrl, page);
        // Shows the total count from the response, not the size of this page. With count 37, the
        // label shows 37 even when only 20 rows are loaded.
        mTvCount.setText(String.format(Locale.getDefault(), "客户日志：%d条", count));
    }

    @Override
    protected BaseQuickAdapter<CustomerLogEntity, BaseViewHolder> createAdapter() {
        return new CustomerLogAdapter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Bundle args = getArguments();
        // Without arguments the gid stays null and the user type stays 0, and later requests are
        // sent with those values.
        if (args != null) {
            contactGid = args.getString("ARG_CONTACT_GID");
            userType = args.getInt("ARG_USER_TYPE", CustomerUserType.UNKNOW.getType());
        }
    }

    @Override
    protected void onEventGot(EventType event) {

    }

    @Override
    protected void loadNextPage() {
        super.loadNextPage();
        // The page number and page size come from the base class, and the load-more observer
        // receives the result.
        XbcClient.customerLogList(contactGid, userType, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected boolean isSelectable() {
        return false;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Sends the same request as loadNextPage, after super.onRefresh has run, but hands the
        // result to the refresh observer.
        XbcClient.customerLogList(contactGid, userType, getPage(), getPageSize(), getRefreshObserver());
    }
}
