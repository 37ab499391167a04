/*
 * Third tab of the invoice manager, listing invoices of STATUS_UN_PUBLISH with the plain
 * BaseInvoicesListAdapter, so rows get no extra blocks or buttons here. onEventGot reacts to no
 * event, so no event triggers a refresh from this class.
 */
package www.lvchehui.com.carteam.modules.vm.invoice;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.invoice.InvoiceItemEntity;
import www.lvchehui.com.carteam.entity.item.InvoiceStatusType;
import www.lvchehui.com.carteam.event.EventType;

public class InvoicesUnPublishListFragment extends BaseInvoicesListFragment {

    public static InvoicesUnPublishListFragment newInstance(){
        Bundle bundle = new Bundle();
        InvoicesUnPublishListFragment fragment = new InvoicesUnPublishListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected InvoiceStatusType getStatusType() {
        return InvoiceStatusType.STATUS_UN_PUBLISH;
    }

    @Override
    protected BaseAdapter<InvoiceItemEntity, BaseViewHolder> createAdapter() {
        return new BaseInvoicesListAdapter(getContext());
    }

    @Override
    protected void onEventGot(EventType eventType) {

    }
}
