/*
 * First tab of the invoice manager, listing invoices of STATUS_UN_SET. Each row shows the delivery
 * type and a set-invoice button. A tap on that button picks the next screen from the row:
 * InvoiceSetActivity for an order gid, otherwise InvoiceAddActivity for the invoice gid. The list
 * reloads through onRefresh when an INVOICE_ADD event arrives.
 */
package www.lvchehui.com.carteam.modules.vm.invoice;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.invoice.InvoiceItemEntity;
import www.lvchehui.com.carteam.entity.item.InvoiceStatusType;
import www.lvchehui.com.carteam.event.EventType;

public class InvoicesUnSetListFragment extends BaseInvoicesListFragment {

    public static InvoicesUnSetListFragment newInstance(){
        Bundle bundle = new Bundle();
        InvoicesUnSetListFragment fragment = new InvoicesUnSetListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openInvoiceAdd(String invoiceGid){
        startActivity(InvoiceAddActivity.createIntent(getContext(), invoiceGid));
    }

    private void openInvoiceSet(String orderGid){
        startActivity(InvoiceSetActivity.newIntent(getContext(),orderGid));
    }

    /**
     * Only INVOICE_ADD reloads this list. INVOICE_SET, which the manage activity and the un-notice
     * tab react to, is ignored here.
     */
    @Override
    protected void onEventGot(EventType eventType) {
        if(eventType == EventType.INVOICE_ADD){
            onRefresh();
        }
    }

    @Override
    protected InvoiceStatusType getStatusType() {
        return InvoiceStatusType.STATUS_UN_SET;
    }

    @Override
    protected BaseAdapter<InvoiceItemEntity, BaseViewHolder> createAdapter() {
        return new UnSetListAdapter(getContext(),getStatusType());
    }

    private class UnSetListAdapter extends BaseInvoicesListAdapter{

        UnSetListAdapter(Context context, InvoiceStatusType type) {
            super(context);
        }

        @Override
        protected void convert(BaseViewHolder helper, InvoiceItemEntity item) {
            super.convert(helper, item);
            helper.setVisible(R.id.ll_invoice_delivery_type, true);
            helper.setVisible(R.id.btn_set_invoice,true);
            // Without this registration the button's taps would not reach onItemChildClick.
            helper.addOnClickListener(R.id.btn_set_invoice);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            InvoiceItemEntity item = getData().get(position);
            if(item == null) return;
            switch (view.getId()) {
                case R.id.btn_set_invoice:
                    // The set screen is chosen only for a non-empty order gid. An item whose
                    // order_data is null, or whose order_gid is empty, goes to the add screen with
                    // its invoice gid instead.
                    if(item.order_data != null && !TextUtils.isEmpty(item.order_data.order_gid)){
                        openInvoiceSet(item.order_data.order_gid);
                    }else {
                        openInvoiceAdd(item.invoice_gid);
                    }
                    break;
            }
        }
    }
}
