/*
 * Base for invoice list tabs that load paged invoices filtered by a status that each subclass
 * supplies. loadData fetches the first page with the refresh observer and nextPage fetches later
 * pages with the load-more observer. Each loaded response is passed to the host with its status,
 * so the host can show per-status counts.
 */
package www.lvchehui.com.carteam.modules.vm.invoice;

import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.invoice.InvoiceItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoicesCountListEntity;
import www.lvchehui.com.carteam.entity.item.InvoiceStatusType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public abstract class BaseInvoicesListFragment extends BaseIncludeCountListFragment<InvoiceItemEntity, InvoicesCountListEntity<InvoiceItemEntity>> {

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        XbcClient.invoicesList(getStatusType(), getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // The refresh event is posted before the first-page request starts.
        postEvent(EventType.REFRESH_LIST);
        XbcClient.invoicesList(getStatusType(), getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected void onEntityLoaded(InvoicesCountListEntity<InvoiceItemEntity> data) {
        super.onEntityLoaded(data);
        // If no host implements InvoicesCountCallback, the counts are dropped without error.
        InvoicesCountCallback callback = FragmentHostFinder.findHost(this, InvoicesCountCallback.class);
        if (callback != null) {
            callback.onInvoicesCountGot(getStatusType(), data);
        }
    }

    protected abstract InvoiceStatusType getStatusType();

}
